package com.dravadex.yunduoketang.view.event;

/**
 * Hides the red dot of a "mine" entry; type is the entry's route.
 */
public class EventGoneDotEvent {

    private String type;

    public EventGoneDotEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
