/*
 * Holds the headline values of one coupon, such as its thresholds, discount, time limit and usage
 * text.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put into an Intent or Bundle extra.
 */
public class CouponTopDetailBean implements Serializable{

  public int couponId;
  public double overNum;
  public double overCutNum;
  public double discountNum;
  public double insCashNum;
  public String timeLimitTo;
  public String useWay;

}
