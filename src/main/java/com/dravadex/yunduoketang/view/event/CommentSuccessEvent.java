package com.dravadex.yunduoketang.view.event;

/**
 * Tells the comment list that a comment was published.
 */
public class CommentSuccessEvent extends BaseEvent {

    public CommentSuccessEvent(int code) {
        super(code);
    }
}
