// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.doc;

public enum DrawMode {
    PEN, ERASE, ERASE_ALL
}
