package com.dravadex.yunduoketang.view.event;

/**
 * Shows the red dot with a count on a "mine" entry; type is the entry's route.
 */
public class EventShowDotEvent {

    private String type;
    private int count;

    public EventShowDotEvent(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
