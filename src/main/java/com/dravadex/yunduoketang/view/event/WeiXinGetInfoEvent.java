/*
 * Carries a message string and an isBindWX flag, and always passes a code of 0 to BaseEvent. Both
 * constructors are private, so outside code builds it through getInstance.
 */
package com.dravadex.yunduoketang.view.event;

public class WeiXinGetInfoEvent extends BaseEvent {
    public String message;
    public boolean isBindWX;
    public static WeiXinGetInfoEvent getInstance(String msg, boolean isBindWX){
        return new WeiXinGetInfoEvent(msg, isBindWX);
    }

    private WeiXinGetInfoEvent(String message) {
        super(0);
        this.message = message;
    }

    private WeiXinGetInfoEvent(String message, boolean isBindWX) {
        super(0);
        this.message = message;
        this.isBindWX = isBindWX;
    }
}
