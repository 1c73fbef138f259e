package com.dravadex.yunduoketang.view.event;

/**
 * The pay time of an order in the list ran out: its position and the list's pay state.
 */
public class OrderTimeEndEvent {

    private int position;
    private String type;

    public OrderTimeEndEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
