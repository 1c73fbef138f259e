/*
 * Holds a public message and isBindWX flag and always passes a code of 0 to BaseEvent.
 * Construction from outside goes only through getInstance, because both constructors are private.
 */
package com.dravadex.yunduoketang.view.event;

public class WeiXinLoginEvent extends BaseEvent {
    public String message;
    public boolean isBindWX;
    public static WeiXinLoginEvent getInstance(String msg, boolean isBindWX){
        return new WeiXinLoginEvent(msg, isBindWX);
    }

    private WeiXinLoginEvent(String message) {
        super(0);
        this.message = message;
    }

    private WeiXinLoginEvent(String message, boolean isBindWX) {
        super(0);
        this.message = message;
        this.isBindWX = isBindWX;
    }
}
