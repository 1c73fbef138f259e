/*
 * Carries an int code for BaseEvent plus an optional int action and String speed. The shorter
 * constructors leave action at 0 and speed null.
 */
package com.dravadex.yunduoketang.view.event;

public class GartaRoPlayUiEvent extends BaseEvent {

    int action;
    String speed;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Speed is stored as a String, so any parsing into a number is up to whoever reads it.
     */
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public GartaRoPlayUiEvent(int code) {
        super(code);
    }

    public GartaRoPlayUiEvent(int code, int action) {
        super(code);
        this.action = action;
    }

    public GartaRoPlayUiEvent(int code, int action, String speed) {
        super(code);
        this.action = action;
        this.speed = speed;
    }
}
