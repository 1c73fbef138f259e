// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.routine;

/** Publish state of the room. */
public enum State {
    S_RUNNING(1);

    private final int value;

    State(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
