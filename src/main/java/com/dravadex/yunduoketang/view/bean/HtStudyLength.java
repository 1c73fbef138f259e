/*
 * Holds a response as public fields: a flag, a message, an int data value, a token and a total
 * count.
 */
package com.dravadex.yunduoketang.view.bean;

public class HtStudyLength {
    public int flag;
    public String msg;
    public int data;
    public String token;
    public int totalCount;
}
