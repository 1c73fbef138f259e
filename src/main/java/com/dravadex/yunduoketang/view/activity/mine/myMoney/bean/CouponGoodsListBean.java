/*
 * Holds one page of goods a coupon applies to: paging numbers such as page, pageSize and
 * totalPages, next to fields of a single product such as name, prices and sell type.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney.bean;

import java.util.List;

public class CouponGoodsListBean {

    public int firstIndex;
    public int totalRecords;
    public int pageSize;
    public int lastPageNo;
    public int page;
    public int start;
    public int totalPages;
    public int nextPageNo;
    public int previousPageNo;
    public int limit;
    public String coverUrl;
    public int productType;
    public int sellType;
    public int id;
    public String name;
    public int classTypeId;
    public double realPrice;
    public int comId;
    public int buyNum;
    public int isHideOriginalPrice;
    public String sellTypeStr;
    public int memberFlag;
    /**
     * Boxed, unlike realPrice, so it can be null when no original price is present.
     */
    public Double originalPrice;
    public int actualNum;
    public int companyId;
    public List<?> courseIds;
}
