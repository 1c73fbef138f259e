// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.pdu;

/** An annotation drawn on a document page. */
public abstract class AbsAnno {
}
