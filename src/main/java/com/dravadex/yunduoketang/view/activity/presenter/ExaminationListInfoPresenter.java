/*
 * Fetches the current user's sign-up list one page at a time for a list view. getHttpExamListData
 * builds a paged request from the stored token and user id. It passes the response, together with
 * the refresh flag, to the view.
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
import com.dravadex.yunduoketang.view.activity.component.ExaminationListInfoContract;

public class ExaminationListInfoPresenter implements ExaminationListInfoContract.Presenter {

    private ExaminationListInfoContract.View mView;

    @Override
    public void takeView(ExaminationListInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpExamListData(int page, boolean isRefresh) {
        // A refresh always reloads from the first page, whatever page was passed. For example,
        // page 3 with isRefresh true requests page 1 with pageSize 20. The view also receives
        // true, so it can replace its list instead of appending to it.
        if (isRefresh) {
            page = 1;
        }
        JsonObject mBasicBean = BasicBean.newInstance(YunApplation.context);
        mBasicBean.addProperty("token", Setting.getInstance().getToken());
        mBasicBean.addProperty("userId", Setting.getInstance().getUserId());
        mBasicBean.addProperty("page", page);
        mBasicBean.addProperty("pageSize", 20);
        NetManager.getApiData("signup/page", mBasicBean, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The view may have been dropped while the request was in flight. In that
                        // case the response is discarded rather than delivered to a null view.
                        if (mView == null) {
                            return;
                        }
                        mView.setHttpExamListData(response, isRefresh);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
