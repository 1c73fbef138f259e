/*
 * Carries only an int code, which it passes to the BaseEvent constructor.
 */
package com.dravadex.yunduoketang.view.event;

public class CourseCommitCommentsEventbus extends BaseEvent {
    public CourseCommitCommentsEventbus(int code) {
        super(code);
    }
}
