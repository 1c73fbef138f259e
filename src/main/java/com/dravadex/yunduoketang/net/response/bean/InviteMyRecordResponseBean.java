/*
 * Wraps a page of invitation records with total integral and voucher sums; records are reached via
 * getPage().getData(), and the non-static inner PageBean needs an enclosing instance to exist.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

public class InviteMyRecordResponseBean {

    public PageBean getPage() {
        return page;
    }

    PageBean page;

    public int getTotalIntegral() {
        return totalIntegral;
    }

    int totalIntegral;
    double totalVoucher;

    public double getTotalVoucher() {
        return totalVoucher;
    }




    public class PageBean{
        List<InviteMyRecordBean> data;

        public List<InviteMyRecordBean> getData() {
            return data;
        }
    }

}
