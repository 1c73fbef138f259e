package com.dravadex.yunduoketang.view.event;

/**
 * Tells the meet pages that a chosen lesson hour was removed.
 */
public class MeetDeleteEvent {
}
