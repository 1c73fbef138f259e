package com.dravadex.yunduoketang.view.event;

/**
 * Asks the question page to hand in the paper (sent from the answer card and when time runs out).
 */
public class AutoSubmitTopicEvent {
}
