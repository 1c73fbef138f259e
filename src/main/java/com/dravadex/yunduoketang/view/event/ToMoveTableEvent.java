/*
 * Wraps one int called name, set once and exposed only through a getter.
 */
package com.dravadex.yunduoketang.view.event;

public class ToMoveTableEvent {
    int name;

    public ToMoveTableEvent(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
