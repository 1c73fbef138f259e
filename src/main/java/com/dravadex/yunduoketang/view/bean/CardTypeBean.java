/*
 * Parsed reply holding a status flag, a message and a list of identity types. Each type pairs an
 * itemCode with an itemValue.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of user/queryIdentityType: the identity card types to choose from.
 */
public class CardTypeBean {

    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the list itself, not a copy, so changes to it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String itemCode;
        private String itemValue;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemValue() {
            return itemValue;
        }
    }
}
