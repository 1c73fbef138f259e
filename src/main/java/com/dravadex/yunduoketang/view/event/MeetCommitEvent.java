package com.dravadex.yunduoketang.view.event;

/**
 * Tells the meet pages that the booked hours were submitted.
 */
public class MeetCommitEvent {
}
