package com.dravadex.yunduoketang.view.event;

/**
 * Asks the main page to hide its bottom tab bar.
 */
public class CourseGoneMainActivityBottomBarEvent {
}
