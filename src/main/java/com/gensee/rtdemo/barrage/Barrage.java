/*
 * Holds the text of one barrage message that BarrageView displays.
 */
package com.gensee.rtdemo.barrage;

/**
 * 一条弹幕
 */
public class Barrage {

    private String content;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
