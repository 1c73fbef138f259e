package com.dravadex.yunduoketang.view.event;

/**
 * Tells course pages that the user's access to a course changed (bought, joined), so they reload.
 */
public class CourseStateChangeEvent {
}
