package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * One page of a question bank list: the records of the page and the total count.
 */
public class Tk2ListBean<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
