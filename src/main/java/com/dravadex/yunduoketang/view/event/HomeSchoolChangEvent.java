package com.dravadex.yunduoketang.view.event;

/**
 * Tells the home page that the school changed; the code tells how.
 */
public class HomeSchoolChangEvent extends BaseEvent {

    public HomeSchoolChangEvent(int code) {
        super(code);
    }
}
