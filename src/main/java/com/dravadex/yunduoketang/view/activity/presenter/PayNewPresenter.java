package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.AppCreateOrderBean;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.response.bean.ValidateSignPriceBean;
import com.dravadex.yunduoketang.net.subsciber.ApiTikuSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.pay.WeixinPay;
import com.dravadex.yunduoketang.util.AlipayUtil;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayResultNewActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamPayResultActivity;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.CheckCouponsBean;
import com.dravadex.yunduoketang.view.bean.LBFSageBean;
import com.dravadex.yunduoketang.view.bean.LBFStatusBean;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.bean.PayFavourableInfoBean;
import com.dravadex.yunduoketang.view.bean.Tk2ExamOrderBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.yunduoketang.view.widget.PayFavourableView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PayNewPresenter {
    /**
     * The screen this presenter serves. The current order id, the AppPayNewBean, the selected
     * coupons, balance and points are all read from it or written to it, and most flows end by
     * finishing it.
     */
    private PayNewActivity activity;
    /**
     * Built once in the constructor and shown by validateSignPrice when the server asks for
     * re-signing; its right button starts signing again through the protocol view.
     */
    ExamDialog mExamDialog;

    /**
     * Used for the instance calls (order info, union pay, order status, order creation); the other
     * requests go through static NetManager or NetTikuManager methods.
     */
    NetManager mNetManager;

    public PayNewPresenter(PayNewActivity activity, NetManager mNetManager){
        this.activity = activity;
        this.mNetManager = mNetManager;

        // The dialog is built up front so validateSignPrice only has to show it; its text asks the
        // user to cancel or re-sign because the pay amount differs from the agreed amount.
        mExamDialog = new ExamDialog(activity)
                .setGreenTitle("重新签署协议")
                .setContent("您的支付金额与协议中的实付金额不一致，请重新签署协议")
                .setLeft("取消")
                .setRight("重新签署")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed before signing restarts with the arguments 1001
                        // and 0; PayNewPresenter.this reaches the outer field from inside the
                        // anonymous class.
                        PayNewPresenter.this.activity.getYd_payprotocolview().doProtocol(1001,0);
                    }
                });

    }

    /**
     * 根据选课状态链接，生成支付订单
     *
     * @param bundle
     */
    public void checkAndGenPayType(Bundle bundle) {
        // Each int key defaults to -1 and each string key may come back empty; the branches below
        // treat -1, non-positive or empty values as absent.
        int orderId = BundleUtil.getIntFormBundle(bundle, "orderId",-1);
        String commodityId = BundleUtil.getStringFormBundle(bundle, "comId");
        int packageId = BundleUtil.getIntFormBundle(bundle, Common.PAY_KEY_PACKAGEID, -1);
        int payType = BundleUtil.getIntFormBundle(bundle, Common.PAY_KEY_STAGEID, -1);
        String memberType = BundleUtil.getStringFormBundle(bundle, Common.PAY_KEY_MEMBERTYPE);
        int memberId = BundleUtil.getIntFormBundle(bundle,  Common.PAY_KEY_MEMBERID,-1);
        int intengral = BundleUtil.getIntFormBundle(bundle, "key_integralnum",-1);
        int cost = BundleUtil.getIntFormBundle(bundle, "key_cost",-1);
        int exerciseId = BundleUtil.getIntFormBundle(bundle, "exerciseId", -1);

        // Base parameters for createAppOrder; each branch adds commodityType and the fields that
        // type needs. The userId is concatenated with an empty string so every value is a String,
        // matching createAppOrder's Map<String, String>.
        Map map = new HashMap();
        map.put("token", Setting.getInstance().getToken());
        map.put("userId", Setting.getInstance().getUserId()+"");
        map.put("agentCourseFlag", "1");
        map.put("currentDomain", Setting.getInstance().getSchoolUrl());

        // Branch order sets the priority: an existing order id wins, then a points purchase, a
        // top-up, an exercise, a membership, and finally a course or package. For example, a
        // bundle with orderId 42 and key_cost 100 only loads order 42 and creates nothing. A
        // bundle with none of these keys does nothing.
        if(orderId!=-1){
            orderedPay(orderId);
        } else if(intengral>0) {//积分
            map.put("integralNum", intengral+"");
            map.put("commodityType", "INTEGRAL");
            createAppOrder(map);
        } else if(cost>0) {//充值
            map.put("rechargeNum", cost+"");
            map.put("commodityType", "YUER");
            createAppOrder(map);
        } else if (exerciseId > 0) {
            makePayOrder(exerciseId);
        } else if (CheckUtil.isNotEmpty(memberType) && memberId!=-1){
            map.put("commodityId", memberId+"");
            map.put("commodityType", "MEMBER");
            map.put("memberType", memberType);
            createAppOrder(map);
        } else if(CheckUtil.isNotEmpty(commodityId)){
            map.put("commodityId", commodityId);
            // A package id turns the commodity into a package, and only then is the value read
            // under PAY_KEY_STAGEID sent as stageId. That value is ignored when no package id is
            // given.
            if (packageId != -1) {
                map.put("commodityType", "COMMODITY_PACKAGE");
                if (payType != -1) {
                    map.put("stageId", "" + payType);
                }
            } else {
                map.put("commodityType", "COMMODITY_CLASS");
            }
            createAppOrder(map);
        }

    }

    /**
     * 获取订单支付信息
     *
     * @param orderId
     */
    public void orderedPay(int orderId) {
        // The id is stored on the activity before the fetch, so later calls that read getMOrderId,
        // such as appOrderStatus, act on this order.
        activity.setMOrderId(orderId);
        orderInfo(orderId, false, true);
    }

    /**
     *  订单信息
     * @param orderId
     * @param onlyShowmAppPayNewBean
     * @param getNetDate
     */
    public void orderInfo(int orderId, boolean onlyShowmAppPayNewBean, boolean getNetDate) {
        // Without a network fetch the activity redraws from the AppPayNewBean it already holds;
        // otherwise the order is fetched again, sending the activity's current actual payment as
        // the signed price.
        if(!getNetDate){
            activity.showOrderInfo(activity.getMAppPayNewBean(), onlyShowmAppPayNewBean, getNetDate);
        }else {
            JsonObject object = BasicBean.newInstance(activity);
            object.addProperty("token",Setting.getInstance().getToken());
            object.addProperty("userId", Setting.getInstance().getUserId());
            object.addProperty("singPrice",CommonUtil.covertYuanToString(activity.getActual_payment()));
            String url = UrlList.getPayorderApppaynew(orderId+"");
            mNetManager.postApiDataWithAllUrl(url,object, CacheMode.NO_CACHE)
                    .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<AppPayNewBean>>(){});
                            // Flag 0 carries the pay info. Flag 10 goes straight to the result
                            // page with 1000, the code toPayResultPage treats as paid. Any other
                            // flag shows the message and closes the screen.
                            if(result.getFlag()==0){
                                AppPayNewBean tmp = (AppPayNewBean) result.getData();
                                if(CheckUtil.isNotEmpty(tmp)){
                                    // The protocol view is set up only after showOrderInfo has
                                    // drawn the fresh order; an empty data object leaves the
                                    // screen as it was.
                                    activity.showOrderInfo(tmp, onlyShowmAppPayNewBean, getNetDate);
                                    activity.getYd_payprotocolview().initProtocalByorderInfo(activity);
                                }
                            }else if (result.getFlag() == 10){
                                toPayResultPage(1000);
                            }else {
                                activity.noticeError( result.getMsg());
                                activity.finish();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable throwable) {
                            // After the default error handling the screen closes, since there is
                            // no order info to pay against.
                            super.onHandleError(throwable);
                            activity.finish();
                        }
                    });
        }

    }

    /**
     * 获取联合支付链接
     *
     * @param isZeroPay 是否是用券或积分后支付金额为0
     * @param orderId
     * @param payName
     * @param selectList 已选优惠券
     * @param intergralValue 积分
     * @param rechargeValue 余额
     */
    public void appUnionPay(boolean isZeroPay, int orderId, String payName, Set<String> selectList, double intergralValue, double rechargeValue) {
        // Parameters are built and the pay type is resolved from payName before the request, so
        // the switch in the callback uses the method chosen at call time.
        JsonObject object = getAppUnionPayParams(payName, selectList, intergralValue, rechargeValue);
        PayTypeInfoEnum payTypeInfoEnum = PayTypeInfoEnum.getTypeEnumByName(payName);
        String url = getAppUnionPayUrl(orderId);
        mNetManager.postApiDataWithAllUrl(url,object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<AppUnionPayBean>>(){});
                        if(result.getFlag()==0) {
                            // When coupons, balance or points cover the whole price, no payment
                            // app is started; a flag-0 reply alone counts as paid.
                            if (isZeroPay) {
                                toPayResultPage(1000);
                            } else {
                                // Each supported method receives the same AppUnionPayBean: the
                                // alipays jump, the activity's toZfbPay, or the WeChat SDK. Any
                                // other type does nothing, so the user stays on the screen.
                                switch (payTypeInfoEnum) {
                                    case PAY_TYPE_HF_ZFB:
                                        toHFZFBPay((AppUnionPayBean) result.getData());
                                        break;
                                    case ALIPAY:
                                        activity.toZfbPay((AppUnionPayBean) result.getData());
                                        break;
                                    case WECHAT:
                                        toWXPay((AppUnionPayBean) result.getData());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }else if(result.getFlag()==10){
                            // Flag 10 is handled as in orderInfo and opens the result page as
                            // paid. Unlike orderInfo, other flags only show the message and keep
                            // the screen open.
                            toPayResultPage(1000);
                        }else {
                            activity.noticeError( result.getMsg());
                        }

                    }
                });


    }

    /**
     *  轮回去订单状态，来同步
     */
    public void appOrderStatus() {
        // Uses the order id stored on the activity, so orderedPay must have run first.
        String url = UrlList.getApiUrl("order/status") + "/" + activity.getMOrderId();
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        mNetManager.postApiDataWithAllUrl(url, object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult result =  JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<JsonObject>>(){});
                        if(result.getFlag()==0){
                            JsonObject obj = (JsonObject) result.getData();
                            // Inside a flag-0 reply, data.flag 1 opens the result page with 1000
                            // (paid); any other value opens it with 1001.
                            int flag = obj.get("flag").getAsInt();
                            if(flag==1){
                                toPayResultPage(1000);
                            }else {
                                toPayResultPage(1001);
                            }
                        }else {
                            activity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 需要传给后台,进行联合支付的参数
     * @param payName
     * @param selectList
     * @param intergralValue
     * @param rechargeValue
     * @return
     */
    public JsonObject getAppUnionPayParams(String payName, Set<String> selectList, double intergralValue, double rechargeValue) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("payType", payName);
        // Coupon codes are joined with commas and the trailing comma is cut, so the set {A, B}
        // gives "A,B," and then "A,B". The set's iteration order decides the order of the codes,
        // and an empty set sends no couponCodes field.
        if(CheckUtil.isNotEmpty(selectList)) {
            StringBuffer sb = new StringBuffer();
            for (String str : selectList) {
                sb.append(str + ",");
            }
            String tmp = sb.toString();
            object.addProperty("couponCodes", tmp.substring(0, tmp.length() - 1));
        }
        // Balance and points are sent as the text of a double, so 30 becomes "30.0". Zero or
        // negative values are left out entirely.
        if (intergralValue > 0) {
            object.addProperty( "usedIntegral",  ""+intergralValue);
        }
        if (rechargeValue > 0) {
            object.addProperty("recharge",  ""+rechargeValue);
        }
        return object;
    }

    /**
     * 获取联合支付链接
     *
     * @param orderId
     * @return
     */
    public String getAppUnionPayUrl(int orderId) {
        return UrlList.getPaymentAppUnionPay(orderId+"");
    }

    /**
     * 创建订单
     *
     * @param map
     */
    private void createAppOrder(Map<String, String> map) {
        // On success the new order goes through orderedPay, which stores its id and fetches its
        // pay info; an empty data object does nothing. Failure shows the server message and closes
        // the screen unless it is already finishing.
        mNetManager.postApiData("payOrder/createAppOrder", map)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<AppCreateOrderBean>>(){});
                        if(result.getFlag() == 0) {
                            AppCreateOrderBean createOrderBean = (AppCreateOrderBean) result.getData();
                            if(CheckUtil.isNotEmpty(createOrderBean)){
                                OrderBean orderBean = createOrderBean.getOrder();
                                orderedPay(orderBean.getId());
                            }
                        }else {
                            activity.noticeError( result.getMsg());
                            if(!activity.isFinishing())
                               activity.finish();

                        }
                    }
                });
    }

    /**
     * 校验所选优惠券，通过后再校验签约金额
     *
     * @param list
     * @param orderId
     * @param payPrice
     */
    public void checkCouponsStar(Set<String> list, long orderId, double payPrice) {
        // The codes are joined the same way as in getAppUnionPayParams, so {C1, C2} gives "C1,C2".
        // With no coupons, sb and couponCodes stay null and only the price is validated.
        StringBuffer sb = null;
        if (CheckUtil.isNotEmpty(list)) {
            sb = new StringBuffer();
            for (String str : list) {
                sb.append(str + ",");
            }
        }
        String couponCodes = null;
        if (sb != null) {
            couponCodes = sb.toString().substring(0, sb.toString().length() - 1);
        }
        if (CheckUtil.isEmpty(couponCodes)) {
            validateSignPrice(orderId, payPrice);
        } else {
            JsonObject object = BasicBean.newInstance(activity);
            object.addProperty("token", Setting.getInstance().getToken());
            object.addProperty("couponCodes", couponCodes);
            object.addProperty("orderId", orderId);

            // The coupons are checked first, and validateSignPrice runs only when data.flag is 1,
            // so the price check only ever follows a coupon set the server accepted. Otherwise the
            // server message is toasted, if there is one, and nothing else happens.
            NetManager.getApiDataFirstNet("payOrder/validateSignCoupons", object)
                    .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            CheckCouponsBean checkCouponsBean = JsonUtil.json2Bean(response.body(), new TypeToken<CheckCouponsBean>(){});
                            if(CheckUtil.isNotEmpty(checkCouponsBean)){
                                if(checkCouponsBean.getData().getFlag() == 1){
                                    validateSignPrice(orderId, payPrice);
                                }else {
                                    if (CheckUtil.isNotEmpty(checkCouponsBean.getData().getMsg())) {
                                        ToastUtils.showShort(checkCouponsBean.getData().getMsg());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     *  获取测试订单
     * @param exerciseId
     */
    private void makePayOrder(int exerciseId) {
        // The path embeds the exercise id and the school domain; Locale.CHINA fixes how %d is
        // formatted. The new order id then goes through the same orderedPay path as every other
        // order.
        NetTikuManager.postApiDataNoCache(String.format(Locale.CHINA, "question/api/v1/front/question/makePayOrder/%d?domain=%s", exerciseId, Setting.getInstance().getSchoolUrl()), new JsonObject())
                .subscribe(new ApiTikuSubscriber<Tk2ExamOrderBean>() {
                    @Override
                    protected void onHandleSuccess(Tk2ExamOrderBean orderBean) {
                        if (CheckUtil.isNotEmpty(orderBean)) {
                            orderedPay(orderBean.getOrderId());
                        }
                    }
                });
    }

    /**
     * 检测支付
     *
     * @param orderId
     * @param payPrice
     */
    public void validateSignPrice(long orderId, double payPrice) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        // Sends the price the user is about to pay. If the reply sets reSign, the re-sign dialog
        // opens instead; otherwise the activity continues with toFirstBuy. A non-zero flag only
        // shows the message.
        object.addProperty("payPrice", CommonUtil.covertYuanToString(payPrice));
        object.addProperty("orderId", orderId);
        NetManager.getApiDataFirstNet("payOrder/validateSignPrice", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<ValidateSignPriceBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<ValidateSignPriceBean>>(){});
                        if(result.getFlag() == 0){
                            if(result.getData().isReSign()){
                                mExamDialog.show();
                            }else {
                                activity.toFirstBuy();
                            }
                        }else {
                            activity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     *  初始化 付款方式
     * @param tmpAppPayNewBean
     * @return
     */
    public List<PayTypeInfoEnum> initPayTypeInfoList(AppPayNewBean tmpAppPayNewBean) {
        // Returns the supported methods sorted by sortby and enables the buy button. A null bean
        // or an empty support list returns an empty list and disables the button at half opacity.
        List<PayTypeInfoEnum> list = new ArrayList<>();
        if (!CheckUtil.isEmpty(tmpAppPayNewBean) && !CheckUtil.isEmpty(tmpAppPayNewBean.getPayTypeSupportList())) {
            activity.getTv_buy().setEnabled(true);
            activity.getTv_buy().setAlpha(1.0f);
            for (String str : tmpAppPayNewBean.getPayTypeSupportList()) {
                // Each server name is mapped through getTypeEnumByName, so a duplicate name gives
                // a duplicate entry.
                list.add(PayTypeInfoEnum.getTypeEnumByName(str));
            }
            Collections.sort(list, new Comparator<PayTypeInfoEnum>() {
                @Override
                public int compare(PayTypeInfoEnum o1, PayTypeInfoEnum o2) {
                    // Sorts in ascending sortby order; for sortby values 3 and 1 the comparator
                    // returns 2, so the second item comes first.
                    return o1.getSortby() - o2.getSortby();
                }
            });
            // A default is chosen only while the activity has no selection, so reloading the order
            // info keeps the user's choice.
            if (CheckUtil.isEmpty(activity.getSelectPayTypeInfoBean())) {
                OrderBean orderBean = tmpAppPayNewBean.getPayOrder();
                if (CheckUtil.isNotEmpty(orderBean) && CheckUtil.isNotEmpty(orderBean.getPayType())) {
                    PayTypeInfoEnum checkType = PayTypeInfoEnum.getTypeEnumByName(orderBean.getPayType());
                    int tmpPostion = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // The method saved on the order is preselected. If it is not in the list
                        // the loop leaves position 0, which is the same first sorted method the
                        // else branch picks.
                        if (checkType == list.get(i)) {
                            tmpPostion = i;
                            break;
                        }
                    }
                    activity.changeCanBuy(list.get(tmpPostion), tmpPostion);
                } else {//否则强制第一个可选
                    activity.changeCanBuy(list.get(0), 0);
                }
            }

        } else {
            activity.getTv_buy().setEnabled(false);
            activity.getTv_buy().setAlpha(0.5f);
        }
        return list;
    }


    /**
     * @param tmpAppPayNewBean
     * @param isAfterSign      当前是否是选择优惠券到 签署协议之后
     * @return
     */
    public List<PayFavourableInfoBean> initPayFavourableInfoBeanList(AppPayNewBean tmpAppPayNewBean, boolean isAfterSign, PayFavourableView payfavourableview) {
        // Builds up to three rows in this order: coupons (type 1000), balance (1001) and points
        // (1002). Each row appears only when its server flag is true, and a null flag counts as
        // off. Each row's text is taken from the first of these that applies: the view's current
        // selection when isAfterSign, the amount already saved on the order, the amount available.
        List<PayFavourableInfoBean> list = new ArrayList<>();
        if (!CheckUtil.isEmpty(tmpAppPayNewBean)) {
            OrderBean orderBean = tmpAppPayNewBean.getPayOrder();
            if (CheckUtil.isNotEmpty(tmpAppPayNewBean.getCouponsOpenFlag()) && tmpAppPayNewBean.getCouponsOpenFlag()) {
                SpanUtils spanUtils = new SpanUtils();
                // After signing, the count comes from the view's current selection; two selected
                // codes show a selected count of 2.
                if (isAfterSign && CheckUtil.isNotEmpty(payfavourableview.getSelectPayFavourableBeanList())) {
                    spanUtils.append("已选择").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(payfavourableview.getSelectPayFavourableBeanList().size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append("张").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12));
                } else if (CheckUtil.isNotEmpty(orderBean.getCouponCode())) {
                    // Codes saved on the order, such as "A,B,A", are split on commas into a set,
                    // so a duplicate counts once (2 here). The set is pushed to the view as its
                    // selection so later coupon checks see it.
                    String str = orderBean.getCouponCode();
                    String[]  selectArray  =  str.split(",");
                    Set<String> couponsSelectSet = new HashSet();
                    if(CheckUtil.isNotEmpty(selectArray)){
                        for (int i = 0; i < selectArray.length; i++) {
                            couponsSelectSet.add(selectArray[i]);
                        }
                    }
                    payfavourableview.setSelectPayFavourableBeanList(couponsSelectSet);
                    spanUtils.append("已选择").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(couponsSelectSet.size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append("张").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else {
                    // With nothing selected or saved, the row shows how many coupons the server
                    // allows; an empty or missing list shows a grey zero.
                    List<MyCouponBean.DataBean> mcouponsDate = tmpAppPayNewBean.getAllowUsedCoupons();

                    if (CheckUtil.isNotEmpty(mcouponsDate)) {
                        spanUtils.append(mcouponsDate.size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                                .append("张可用").setForegroundColor(activity.getResources().getColor(R.color.black)).setFontSize(YDAutoSizeUtils.sp2px(12));
                    } else {
                        spanUtils.append("0张可用").setForegroundColor(activity.getResources().getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12));
                    }
                }
                PayFavourableInfoBean mPayFavourableInfoBean = new PayFavourableInfoBean();
                mPayFavourableInfoBean.setType(1000);
                mPayFavourableInfoBean.setName("优惠劵");
                mPayFavourableInfoBean.setSpCoupon(spanUtils.create());
                list.add(mPayFavourableInfoBean);
            }
            if (CheckUtil.isNotEmpty(tmpAppPayNewBean.getRechargeUseFlag()) && tmpAppPayNewBean.getRechargeUseFlag()) {
                SpanUtils spanUtils = new SpanUtils();
                // Balance follows the same priority: the view's selected amount after signing,
                // then the order's used balance, which is also copied into the view, then the
                // available balance, then a grey zero.
                if (isAfterSign && payfavourableview.getSelectPayCoupon() > 0) {
                    spanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(payfavourableview.getSelectPayCoupon() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append("元").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else if (orderBean.getUsedRecharge() > 0) {
                    payfavourableview.setSelectPayCoupon(orderBean.getUsedRecharge());
                    spanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(orderBean.getUsedRecharge() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append("元").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else if (tmpAppPayNewBean.getRechargeNum() > 0) {
                    spanUtils.append(tmpAppPayNewBean.getRechargeNum() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append("元可用").setForegroundColor(activity.getResources().getColor(R.color.black)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else {
                    spanUtils.append("0元可用").setForegroundColor(activity.getResources().getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12));
                }
                PayFavourableInfoBean mPayFavourableInfoBean = new PayFavourableInfoBean();
                mPayFavourableInfoBean.setType(1001);
                mPayFavourableInfoBean.setName("余额");
                mPayFavourableInfoBean.setSpCoupon(spanUtils.create());
                list.add(mPayFavourableInfoBean);
            }
            if (CheckUtil.isNotEmpty(tmpAppPayNewBean.getIntegralUseFlag()) && tmpAppPayNewBean.getIntegralUseFlag()) {

                SpanUtils spanUtils = new SpanUtils();
                // The points label comes from CommonUtil.getIntegralName, so both the row name and
                // its text use that name.
                String integral = CommonUtil.getIntegralName();
                if (isAfterSign && payfavourableview.getSelectPayIntegral() > 0) {
                    spanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(payfavourableview.getSelectPayIntegral() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append(integral).setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else if (orderBean.getIntegralUsed() > 0) {
                    // The order's used points are copied into the view, so later price checks
                    // count them as already applied.
                    payfavourableview.setSelectPayIntegral(orderBean.getIntegralUsed());
                    spanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(orderBean.getIntegralUsed() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append(integral).setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else if (tmpAppPayNewBean.getIntegralNum() > 0) {
                    // Available points are cast to int for display, so 120.7 shows as 120.
                    spanUtils.append((int) tmpAppPayNewBean.getIntegralNum() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(YDAutoSizeUtils.sp2px(12)).setBold()
                            .append(integral + "可用").setForegroundColor(activity.getResources().getColor(R.color.black)).setFontSize(YDAutoSizeUtils.sp2px(12));

                } else {
                    spanUtils.append("0" + integral + "可用").setForegroundColor(activity.getResources().getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12));
                }
                PayFavourableInfoBean mPayFavourableInfoBean = new PayFavourableInfoBean();
                mPayFavourableInfoBean.setType(1002);
                mPayFavourableInfoBean.setName(integral);
                mPayFavourableInfoBean.setSpCoupon(spanUtils.create());
                list.add(mPayFavourableInfoBean);
            }
        }
        return list;
    }


    /**
     *  华付通支付
     */
    public void checkHFPay() {
            // Acts once per jump: toHFZFBPay sets the flag and this method clears it before
            // polling, so a second call without a new jump does nothing.
            if (!toHFPay) {
                return;
            }
            toHFPay = false;
            appOrderStatus();

    }

    /**
     * Set after the alipays link is handed to goAlipays and cleared by checkHFPay; it marks that
     * an order-status poll is due.
     */
    boolean toHFPay = false;

    public  void toHFZFBPay(AppUnionPayBean bean){
        if(CheckUtil.isEmpty(bean)){
            return;
        }
        String tmpPayUrl  = bean.getPayUrl();
        if(CheckUtil.isNotEmpty(tmpPayUrl)){
            String paysUrl = "";
            if (!tmpPayUrl.startsWith("alipays://")) {
                paysUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + tmpPayUrl;
            } else {
                paysUrl = tmpPayUrl;
            }
            AlipayUtil.goAlipays(activity, paysUrl);
            // Set only after goAlipays returns, so checkHFPay polls only after a jump was
            // attempted.
            toHFPay = true;

        }else {
            YDToastUtil.showStringToast(activity,"支付地址为空");
        }

    }

    public void toWXPay(AppUnionPayBean bean) {
        // The shared handler is passed along so the WeChat pay reply reaches onResp and opens the
        // result page.
        WeixinPay weixinPay = new WeixinPay(activity, bean,iwxapiEventHandler);
        weixinPay.pay();
    }

    @NonNull
    public  String getAliPayUrl(OrderBean orderBean) {
        // Builds a payOrder/sdkpay URL carrying the order id, paytype ZFB and the token. The token
        // is URL-encoded first, and the raw token is kept if encoding throws.
        Map map = new HashMap();
        String token = Setting.getInstance().getToken();
        try {
            token = URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("orderId", orderBean.getId()+"");
        map.put("paytype", "ZFB");
        map.put("token", token);
        return UrlList.getApiUrl("")  + "payOrder/sdkpay?" + CommonUtil.getUrlParamsByStrMap(map);
    }


    /**
     * Shared by toWXPay, getWXCode and toWXMiniProgram; the last two also store it in
     * YunApplation.eventHandler.
     */
    IWXAPIEventHandler iwxapiEventHandler = new IWXAPIEventHandler() {
        public void onReq(final BaseReq req) {
        }


        public void onResp(BaseResp baseResp) {
            // For pay replies, errCode 0 maps to 1000 and any other code to 1001. Auth replies
            // only log the code or toast a failure. Mini-program replies only log extMsg, and a
            // null reply is ignored.
            if(!CheckUtil.isEmpty(baseResp) && baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
                Logger.d("weixin BaseResper rCode" + baseResp.errCode);
                if (baseResp.errCode != 0) {
                    toPayResultPage(1001);
                } else {
                    toPayResultPage(1000);
                }
            }else if(!CheckUtil.isEmpty(baseResp) && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
                if(baseResp.errCode == 0){
                    String wxCode = ((SendAuth.Resp) baseResp).code;
                    Logger.d("codecodecode:", wxCode);
                }else {
                    String openId = baseResp.openId;
                    YDToastUtil.showStringToast(activity,"获取授权码失败");
                }
            } else if(!CheckUtil.isEmpty(baseResp) && baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
                String extraData =((WXLaunchMiniProgram.Resp) baseResp).extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                Logger.d("extraDataextraData:", extraData);
            }
        }

    };

    public  void toPayResultPage(int resultCode) {
        // Exam purchases, marked by a positive exerciseId extra on the launching intent, go to the
        // exam result screen with a flag that is true only for 1000. All other orders go to
        // PayResultNewActivity with the raw code and isFromOrder. Either way the pay screen is
        // finished afterwards.
        int excerciseId = activity.getIntent().getIntExtra("exerciseId", -1);
        if (excerciseId > 0) {
            String title = activity.getIntent().getStringExtra("tikuTitle");
            YdTk2ExamPayResultActivity.startActivity(activity, title, resultCode == 1000);
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, PayResultNewActivity.class);
        intent.putExtra(PayResultNewActivity.KEY_RESULT, resultCode);
        intent.putExtra(PayResultNewActivity.KEY_ISFROMORDER, activity.isFromOrder());//是否是从订单过来的，
        activity.startActivity(intent);
        activity.finish();
        return;
    }

    /**
     * Multi-select runs three checks in order: the total does not exceed the price, there is no
     * second coupon of the same type, and the reduction is at least 0.01. Single-select skips the
     * type check. The first failing check toasts its message and returns false.
     */
    public boolean isValideForCouponsCanSelectWithPrice(boolean isMulti, Set<String> selectList, MyCouponBean.DataBean checkBean) {
        if(isMulti){
            if(!isCouponsCanSelect(checkBean)){
                YDToastUtil.showStringToast(activity,"该优惠券减免金额大于支付金额");
                return false;
            }
            if (!isCouponsCanSelectWithType(selectList, checkBean)) {
                YDToastUtil.showStringToast(activity,"相同类型的优惠券只能用一张");
                return false;
            }
            if (!isCouponsCanSelectWithPrice(checkBean)) {
                YDToastUtil.showStringToast(activity,"优惠券减免金额必须大于0.01元");
                return false;
            }
        }else{
            if(!isCouponsCanSelect(checkBean)){
                YDToastUtil.showStringToast(activity,"该优惠券减免金额大于支付金额");
                return false;
            }
            if (!isCouponsCanSelectWithPrice(checkBean)) {
                YDToastUtil.showStringToast(activity,"优惠券减免金额必须大于0.01元");
                return false;
            }
        }
        return true;
    }

    /**
     * @return true 能选择 false不能选择
     */
    public boolean isCouponsCanSelectWithType(Set<String> selectList, MyCouponBean.DataBean checkBean) {
        activity.getMAppPayNewBean().getPayOrder();
        boolean isSelect = true;
        CouponTypeEnum mCouponTypeEnum = CouponTypeEnum.getTypeEnumByType(checkBean.getUseWay());
        // When couponsUseWay is 0, any coupon passes. Otherwise the candidate is refused if an
        // already-selected coupon maps to the same CouponTypeEnum.
        if (activity.getMAppPayNewBean().getCouponsUseWay() != 0) {
            List<MyCouponBean.DataBean> tmpCouponList = activity.getCouponBeanByCode(selectList);
            boolean mSelect = false;
            for (MyCouponBean.DataBean mTempdataBean : tmpCouponList) {
                CouponTypeEnum mTempCouponTypeEnum = CouponTypeEnum.getTypeEnumByType(mTempdataBean.getUseWay());
                if (mTempCouponTypeEnum == mCouponTypeEnum) {
                    mSelect = true;
                    break;
                }
            }
            isSelect = !mSelect;
        }
        return isSelect;
    }

    /**
     * 考虑全场代金券门槛
     *
     * @param checkBean
     * @return
     */
    public boolean isCouponsCanSelectWithPrice(MyCouponBean.DataBean checkBean) {
        OrderBean orderBean = activity.getMAppPayNewBean().getPayOrder();
        boolean isSelect = true;
        CouponTypeEnum mCouponTypeEnum = CouponTypeEnum.getTypeEnumByType(checkBean.getUseWay());
        double cutValue = 0;
        double serverDiscountPrice = 0;
        switch (mCouponTypeEnum) {
            case DISCOUNT://直接使用折扣
                // cutValue is payPrice × discountNum / 10, so a pay price of 200 with discountNum
                // 8 gives 160.
                serverDiscountPrice = orderBean.getPayPrice() * checkBean.getDiscountNum() / 10;
                cutValue = serverDiscountPrice;
                break;
            case CASH:
            case OKBUY:
                cutValue = checkBean.getInsCashNum();
                break;
            case CUT:
                cutValue = checkBean.getOverCutNum();
                break;
        }
        // A value below 0.01 makes the coupon unselectable; this includes an enum value with no
        // case above, whose cutValue stays 0.
        if (cutValue >= 0.01) {
        } else {

            isSelect = false;
        }
        return isSelect;
    }
    /**
     * 考虑全场代金券门槛
     *
     * @param checkBean
     * @return
     */
    public boolean isCouponsCanSelect(MyCouponBean.DataBean checkBean) {
        OrderBean orderBean = activity.getMAppPayNewBean().getPayOrder();
        boolean result = true;
        CouponTypeEnum mCouponTypeEnum = CouponTypeEnum.getTypeEnumByType(checkBean.getUseWay());
        double cutValue = 0;
        switch (mCouponTypeEnum) {
            case CUT:
                cutValue = checkBean.getOverCutNum();
                break;
            case CASH:
            case OKBUY:
                cutValue = checkBean.getInsCashNum();
                break;
            case DISCOUNT:
                cutValue = orderBean.getPayPrice() * checkBean.getDiscountNum() / 10;
                break;
        }

        // Balance and points already applied count against the price together with the coupon.
        double moneyValue = activity.getRechargeValue() + activity.getIntegralValue();
            //没有使用多选时，包含已使用的优惠券
        if (activity.getMAppPayNewBean().getCouponsUseWay() == 0) {
            if((cutValue + moneyValue)>orderBean.getPayPrice()){
                result = false;
            }
        } else {
            // Multi-coupon mode copies the view's selection into a new set before adding the
            // candidate, so the check leaves the view's set unchanged; the activity then totals
            // every code in the copy.
            Set<String>  selectList =  activity.getPayfavourableview().getSelectPayFavourableBeanList();
            Set<String>  selectTmpLlst = new HashSet<>();
            selectTmpLlst.addAll(selectList);
            selectTmpLlst.add(checkBean.getCode());
            double allSelect = activity.getPayFavourableListAllValue(selectTmpLlst);
            if(allSelect+moneyValue>orderBean.getPayPrice()){
                result = false;
            }
        }
        return result;
    }

    public void getStageStatus(){
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("studentStage/stageStatus", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> njb) {
                        GartaroApiResult result = JsonUtil.json2Bean(njb.body(), new TypeToken<GartaroApiResult<LBFStatusBean>>(){});
                        if (CheckUtil.isNotEmpty(result)){
                            LBFStatusBean lbfStatusBean = (LBFStatusBean) result.getData();
                            if (CheckUtil.isNotEmpty(lbfStatusBean)){
                                // Only flag 0 with stageType 1 fills the instalment picker. Any
                                // other stageType shows a toast that instalments are not
                                // supported, and a non-zero flag toasts the server message.
                                if (lbfStatusBean.getFlag()==0){
                                    if (1==lbfStatusBean.getStageType()){
                                        activity.setPickViewData(lbfStatusBean);
                                    }else {
                                        ToastUtils.showShort("不支持分期");
                                    }
                                }else {
                                    ToastUtils.showShort(lbfStatusBean.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    public void getLbfStage(String txnAmt, String txnTerms,
                            String orderId, Set<String> selectList,
                            double intergralValue, double rechargeValue){
        // Reuses the union-pay parameters for coupons, balance and points and adds the amount,
        // term count and order id. userId and payType are then removed so they are not sent.
        JsonObject object = getAppUnionPayParams("", selectList, intergralValue, rechargeValue);
        object.addProperty("txnAmt", txnAmt);
        object.addProperty("txnTerms", txnTerms);
        object.addProperty("orderId", orderId);
        object.remove("userId");
        object.remove("payType");
        NetManager.getApiData("studentStage/lbfStage", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<LBFSageBean>>(){});
                        if (CheckUtil.isNotEmpty(result)){
                            LBFSageBean lbfSageBean = (LBFSageBean) result.getData();
                            if(CheckUtil.isNotEmpty(lbfSageBean)){
                                if (lbfSageBean.getFlag()==0){
                                    // On flag 0 the returned access value is handed to the
                                    // activity as the pay URL; otherwise the server message is
                                    // toasted.
                                    activity.setLBFPayUrl(lbfSageBean.getAccess());
                                }else {
                                    ToastUtils.showShort(lbfSageBean.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    public void getWXCode(){
        //发起授权
        YunApplation.appId = "YOUR_WECHAT_APP_ID";
        // The handler is stored with the app id so the auth reply can reach onResp, which only
        // logs the returned code.
        YunApplation.eventHandler = iwxapiEventHandler;

        IWXAPI api= WXAPIFactory.createWXAPI(activity, YunApplation.appId, true);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//固定
        req.state = "yunduoketang_state";
        // The app is registered under the same app id before the auth request is sent.
        api.registerApp(YunApplation.appId);
        api.sendReq(req);
    }

    //跳转小程序支付（预览版）
    public void toWXMiniProgram(int orderId, String payName, Set<String> selectList, double intergralValue, double rechargeValue ){
        // Returns quietly without an activity or loaded pay info, since the mini-program ids come
        // from that bean.
        if(CheckUtil.isEmpty(activity)) return;
        if(CheckUtil.isEmpty(activity.getMAppPayNewBean())) return;
        JsonObject object = getAppUnionPayParams(payName, selectList, intergralValue, rechargeValue);
        String root = UrlList.ROOT_URL;
        String tmp = root.substring(root.indexOf("://") + 3);
        String domain = tmp.substring(0, tmp.indexOf("/"));
        StringBuffer buffer = new StringBuffer().append("pages/wxPay/wxPay?").
                append("domain=").append(domain).
                append("&orderId=").append(orderId);
        String payParams = "";
        try {
            // The whole union-pay JSON, with token, coupons, balance and points, is URL-encoded
            // into one payParams value; if encoding throws, an empty payParams is appended.
            payParams = URLEncoder.encode( object.toString(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        buffer.append("&payParams=").append(payParams);

        // The app id comes from the order's WeChat open-platform id, and the shared handler is
        // stored so the reply reaches onResp.
        YunApplation.appId = activity.getMAppPayNewBean().getWechatOpenPlatformAppId();
        YunApplation.eventHandler = iwxapiEventHandler;
        IWXAPI api= WXAPIFactory.createWXAPI(activity, YunApplation.appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = activity.getMAppPayNewBean().getWechatMiniOriginId();
        req.path = buffer.toString();
        // Opens the preview build of the mini-program named by its original id, at the wxPay page
        // path built above.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

}
