// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.pdu;

/** A document shared in the room. */
public class PduDoc {
}
