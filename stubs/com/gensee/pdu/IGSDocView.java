// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.pdu;

public interface IGSDocView {
    /** Shows the page at its original scale. */
    void showSourceScall();
}
