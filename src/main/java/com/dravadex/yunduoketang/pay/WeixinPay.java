/*
 * Starts a WeChat App payment from the prepay parameters in AppUnionPayBean. pay stores the app id
 * and the result handler in static fields of YunApplation, then registers the app with the WeChat
 * SDK and sends a PayReq built field by field from the bean. The payment result does not come back
 * from pay; it arrives later through the stored handler.
 */
package com.dravadex.yunduoketang.pay;

import android.app.Activity;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 App 支付：用服务器返回的预支付参数调起微信，结果由 WXPayEntryActivity 交给 eventHandler。
 */
public class WeixinPay {
    private final Activity activity;
    private final AppUnionPayBean bean;
    private final IWXAPIEventHandler eventHandler;

    public WeixinPay(Activity activity, AppUnionPayBean bean, IWXAPIEventHandler eventHandler) {
        this.activity = activity;
        this.bean = bean;
        this.eventHandler = eventHandler;
    }

    public void pay() {
        // With no bean, the call does nothing, and the handler is neither stored nor ever called.
        if (bean == null) {
            return;
        }
        // These statics are shared app-wide, so a second pay() replaces the first call's app id
        // and handler before its result arrives.
        YunApplation.appId = bean.getAppid();
        YunApplation.eventHandler = eventHandler;
        // The last argument, true, asks the SDK to check the WeChat app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid(), true);
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // The return value of sendReq is ignored, so a request that is not sent produces no error
        // here.
        api.sendReq(req);
    }
}
