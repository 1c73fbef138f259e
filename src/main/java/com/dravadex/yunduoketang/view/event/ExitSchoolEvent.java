package com.dravadex.yunduoketang.view.event;

/**
 * Tells the main page that the user left the current school.
 */
public class ExitSchoolEvent {
}
