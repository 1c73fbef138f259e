package com.dravadex.yunduoketang.view.event;

/**
 * Tells the course package list that the chosen category changed, so it reloads.
 */
public class CoursePkListChangedEvent {

    private String categoryCode;

    public CoursePkListChangedEvent(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
