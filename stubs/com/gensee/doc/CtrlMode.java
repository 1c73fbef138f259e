// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.doc;

/** SIGHT only views the document, EDIT lets the user annotate it. */
public enum CtrlMode {
    SIGHT, EDIT
}
