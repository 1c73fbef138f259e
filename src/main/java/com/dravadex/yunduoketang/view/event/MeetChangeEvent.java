package com.dravadex.yunduoketang.view.event;

/**
 * Tells the meet (booking) pages that the chosen lesson hours changed.
 */
public class MeetChangeEvent {
}
