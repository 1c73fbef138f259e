package com.dravadex.yunduoketang.view.event;

/**
 * An EventBus event identified by an int flag; subclasses add their data.
 */
public class BaseEvent {

    private int flag;

    public BaseEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
