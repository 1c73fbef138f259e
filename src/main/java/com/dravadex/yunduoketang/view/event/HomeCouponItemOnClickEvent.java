/*
 * Carries only an int code, handed straight to the BaseEvent constructor.
 */
package com.dravadex.yunduoketang.view.event;

public class HomeCouponItemOnClickEvent extends BaseEvent {
    public HomeCouponItemOnClickEvent(int code) {
        super(code);
    }
}
