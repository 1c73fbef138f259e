/*
 * Loads the stored sign-up data for one sign-up record and hands the raw HTTP response to an
 * attached detail view. A view is registered with takeView and cleared with dropView.
 * getHttpDetailData uses the view held at call time and hands the success response to it through
 * setHttpDetailData. A failure shows only a short toast with the error message.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.ExaminationInfoDetailContract;

public class ExaminationInfoDetailPresenter implements ExaminationInfoDetailContract.Presenter {

    private ExaminationInfoDetailContract.View mView;

    @Override
    public void takeView(ExaminationInfoDetailContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpDetailData(int signUpUserId) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("signUpUserId", signUpUserId);
        NetManager.getApiData("signup/data", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        mView.setHttpDetailData(response);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
