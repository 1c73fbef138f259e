package com.dravadex.yunduoketang.view.event;

/**
 * Tells the course list pages to reload; the code names the list.
 */
public class CourseRreshListenerEvent extends BaseEvent {

    public CourseRreshListenerEvent(int code) {
        super(code);
    }
}
