// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.pdu;

/** One page of a shared document. */
public class PduPage {
}
