/*
 * Wraps one int hiddleFlag with a getter and setter; the value is 0 until it is set.
 */
package com.dravadex.yunduoketang.view.bean;

public class LiveHiddleFlagBean {
       private int hiddleFlag;

    public int getHiddleFlag() {
        return hiddleFlag;
    }

    public void setHiddleFlag(int hiddleFlag) {
        this.hiddleFlag = hiddleFlag;
    }
}
