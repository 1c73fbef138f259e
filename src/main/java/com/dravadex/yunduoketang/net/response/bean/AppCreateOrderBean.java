package com.dravadex.yunduoketang.net.response.bean;

/**
 * Reply of payOrder/createAppOrder: the order just created.
 */
public class AppCreateOrderBean {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }
}
