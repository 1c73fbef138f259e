package com.dravadex.yunduoketang.view.event;

/**
 * Tells the course list pages to load the next page; the code names the list.
 */
public class CourseLoadMoreEvent extends BaseEvent {

    public CourseLoadMoreEvent(int code) {
        super(code);
    }
}
