package com.dravadex.yunduoketang.view.event;

/**
 * Tells the homework list to reload; the code tells where it came from (0 submitted, 1 exam done).
 */
public class RefreshMyWorkEvent extends BaseEvent {

    public RefreshMyWorkEvent(int code) {
        super(code);
    }
}
