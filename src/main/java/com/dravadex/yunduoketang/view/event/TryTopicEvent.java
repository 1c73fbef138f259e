package com.dravadex.yunduoketang.view.event;

/**
 * Tells the course detail page that a trial test was finished.
 */
public class TryTopicEvent {
}
