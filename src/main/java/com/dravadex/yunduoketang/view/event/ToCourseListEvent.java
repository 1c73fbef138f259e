package com.dravadex.yunduoketang.view.event;

/**
 * Asks the main page to switch to the course tab.
 */
public class ToCourseListEvent {
}
