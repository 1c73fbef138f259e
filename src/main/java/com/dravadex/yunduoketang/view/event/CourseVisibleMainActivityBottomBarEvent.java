package com.dravadex.yunduoketang.view.event;

/**
 * Asks the main page to show its bottom tab bar again.
 */
public class CourseVisibleMainActivityBottomBarEvent extends BaseEvent {

    public CourseVisibleMainActivityBottomBarEvent(int code) {
        super(code);
    }
}
