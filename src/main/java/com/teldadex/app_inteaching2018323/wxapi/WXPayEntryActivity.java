package com.teldadex.app_inteaching2018323.wxapi;

/**
 * 微信支付回调页面，处理逻辑在 BaseWXPayEntryActivity 中.
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
