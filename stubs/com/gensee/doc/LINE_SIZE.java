// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.doc;

/** Stroke widths of the annotation pen. */
public enum LINE_SIZE {
    M, H
}
