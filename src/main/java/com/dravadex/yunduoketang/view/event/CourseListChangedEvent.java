package com.dravadex.yunduoketang.view.event;

/**
 * Tells the course list that the chosen category changed, so it reloads.
 */
public class CourseListChangedEvent {
}
