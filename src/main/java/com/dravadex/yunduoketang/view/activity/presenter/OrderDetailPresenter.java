/*
 * Presenter for the order detail screen. It loads one order and can cancel it, and reports both
 * results to the view attached with takeView. Neither request checks for a missing view. The
 * detail request hands the raw response to the view without parsing it. The cancel request parses
 * only the flag and the message: a flag of 0 tells the view to update, and any other flag shows
 * the server message as a toast.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.OrderDetailContract;

import javax.inject.Inject;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    private DaoSession daoSession;

    private OrderDetailContract.View mView;
    private NetManager netManager;

    @Inject
    public OrderDetailPresenter(DaoSession daoSession, NetManager netManager) {
        this.daoSession = daoSession;
        this.netManager = netManager;
    }

    @Override
    public void getHttpOrderDetailData(int orderId) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("orderId", orderId);
        // The progress subscriber gets the view attached at call time, so takeView has to come
        // before this request.
        NetManager.getApiData("order/detail", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The raw response goes to the view, so flag checks and parsing happen in the
                // view.
                mView.setHttpOrderDetailData(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                // This override replaces the base error handling with a short toast of the
                // exception message.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 取消订单
     * @param orderId
     */
    @Override
    public void getHttpCancelOrderData(int orderId) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("order/abolishOrder", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // Parsed as a raw GartaroApiResult, because only the flag and the message are read.
                GartaroApiResult<Object> allClassType = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<GartaroApiResult>() {
                        });
                // If the body cannot be parsed, the result is ignored with no toast and no view
                // update.
                if (CheckUtil.isNotEmpty(allClassType)) {
                    if (allClassType.getFlag() == 0) {
                        mView.setHttpCancelOrderData();
                    } else {
                        ToastUtils.showShort(allClassType.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void takeView(OrderDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void dropView() {
        this.mView = null;
    }
}
