/*
 * Carries only an int code, given unchanged to the BaseEvent constructor.
 */
package com.dravadex.yunduoketang.view.event;

public class VideoPlayFalgEvent extends BaseEvent {


    public VideoPlayFalgEvent(int code) {
        super(code);
    }
}
