/*
 * Presenter for taking a homework assignment as an exam. It fetches the assignment details and the
 * score of a submitted record, and sends each result to the attached view. The view is attached
 * with takeView and cleared with dropView. getDetailData uses the view without a null check and
 * also hands it to its progress subscriber, so takeView must come first. The score callback checks
 * for a missing view and simply drops the result.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.MyWorkToExaminationContract;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.TkGetScoreBean;

import javax.inject.Inject;

public class MyWorkToExaminationPresenter implements MyWorkToExaminationContract.Presenter {
    /**
     * The view is null until takeView runs and again after dropView.
     */
    private MyWorkToExaminationContract.View mView;
    @Inject
    public MyWorkToExaminationPresenter(){

    }

    @Override
    public void getDetailData(String homeworkId) {
        // Unlike the invite-code requests, this one uses the no-argument BasicBean and sends only
        // the token and the homework id, with no user id.
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("homeworkId", homeworkId);
        // NO_CACHE forces a network request, so the detail view never shows a cached copy.
        NetManager.getApiData("wapHomewrok/queryMyHomeworkDetail", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {

                    @Override
                    protected void onHandleSuccess(Response<String> st) {
                        GartaroApiResult<MyWorkDetailBean> gartaroApiResult = JsonUtil.json2Bean(st.body(), new TypeToken<GartaroApiResult<MyWorkDetailBean>>() {
                        });
                        // The flag is not checked here: the view gets data whenever data is
                        // present. A missing result gives the "data error" toast, and a result
                        // without data shows the server message.
                        if (CheckUtil.isNotEmpty(gartaroApiResult)) {
                            if (CheckUtil.isNotEmpty(gartaroApiResult.getData())) {
                                mView.setDetailData(gartaroApiResult.getData());
                            } else {
                                YDToastUtil.showStringToast(YunApplation.context, gartaroApiResult.getMsg());
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, "数据错误");
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                    }
                });
    }

    /**
     * 获取提交记录的得分
     * @param recordId
     */
    @Override
    public void getScore(long recordId) {
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("recordId", recordId);
        // BaseSubscriber shows no progress UI, so the score loads quietly in the background.
        NetManager.getApiData("user/getscore", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> st) {
                GartaroApiResult<TkGetScoreBean> gartaroApiResult = JsonUtil.json2Bean(st.body(), new TypeToken<GartaroApiResult<TkGetScoreBean>>() {
                });
                // A flag of 0 with no data, or with no attached view, shows nothing at all.
                if (gartaroApiResult.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(gartaroApiResult.getData()) && mView != null) {
                        //接口调用成功
                        mView.setScoreData(gartaroApiResult.getData());

                    }
                } else {
                    // This toast needs no context, unlike the YunApplation.context toasts in
                    // getDetailData.
                    YDToastUtil.show(gartaroApiResult.getMsg());
                }
            }
        });
    }


    @Override
    public void takeView(MyWorkToExaminationContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void dropView() {
        this.mView = null;
    }
}
