package com.dravadex.yunduoketang.view.event;

/**
 * Tells the pages that the user left the question page.
 */
public class TopicBackEvent {
}
