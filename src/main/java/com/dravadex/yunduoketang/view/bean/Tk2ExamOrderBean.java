/*
 * Read-only holder of an order ID. With no setter, the package-private orderId keeps Java's
 * default of 0 until something assigns it from outside.
 */
package com.dravadex.yunduoketang.view.bean;

public class Tk2ExamOrderBean {
    int orderId; //订单id

    public int getOrderId() {
        return orderId;
    }
}
