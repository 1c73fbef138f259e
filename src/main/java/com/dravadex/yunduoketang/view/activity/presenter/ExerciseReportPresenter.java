/*
 * Fetches a finished exercise's report and its score. These are two independent static calls with
 * no stored state. Results go to caller-supplied listener interfaces instead of an attached view.
 * The report call uses a separately built network manager. It treats code 1 as success and reports
 * request failures to the listener as REQUESTFAIL. The score call goes through NetManager with a
 * different result wrapper and success rule. Both calls show the server's message as a toast when
 * the result is not a success.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.Tk2ExerciseReportBean;
import com.dravadex.yunduoketang.view.bean.TkGetScoreBean;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;

import java.util.Map;

public class ExerciseReportPresenter {
    public static void getExerciseReport(BaseActivity activity, long recordId, ExerciseReportInterface mainView) {
        Map<String, String> mBaseMap = BasicBean.getBaseMap();
        // The record id becomes part of the path. For example, recordId 42 yields
        // "question/v1/exercise/report/42". The query parameters come from the BasicBean base map.
        String getExerciseReportUrl = String.format("question/v1/exercise/report/%s", recordId);
        // A new Dagger component is built on every call to get the network manager used here. The
        // request bypasses the cache. The subscriber is tied to the activity passed in, with the
        // true flag.
        DaggerAppComponent.builder().build().getNetTikuManager().getApiDataNoCache(getExerciseReportUrl, mBaseMap).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult tkApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2ExerciseReportBean>>() {
                });
                // Only code 1 counts as success. The cast is needed because tkApiResult is held as
                // a raw TkApiResult, so getData is untyped. If the listener is null, the data is
                // parsed but dropped.
                if (tkApiResult.getCode() == 1) {
                    if (mainView != null) {
                        mainView.updateExerciseReport((Tk2ExerciseReportBean) tkApiResult.getData());
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                // The superclass error handling runs first. The listener is then told the request
                // failed, so it can show its empty or failed state.
                super.onHandleError(e);
                if (mainView != null) {
                    mainView.updateNullView(RequestType.REQUESTFAIL);
                }
            }
        });
    }

    /**
     * This callback is implemented by report screens. It receives either the parsed report or a
     * request-failure state.
     */
    public interface ExerciseReportInterface {
        void updateExerciseReport(Tk2ExerciseReportBean tk2ExerciseReportBean);

        void updateNullView(RequestType requestfail);
    }


    /**
     * This call uses a different API from the report. Success is flag 0 in a GartaroApiResult, not
     * code 1.
     */
    public static void getScore(long recordId, ScoreInterface scoreInterface) {
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("recordId", recordId);
        NetManager.getApiData("user/getscore", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        com.dravadex.yunduoketang.net.response.GartaroApiResult<TkGetScoreBean> mGartaroApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<TkGetScoreBean>>() {
                        });
                        // The score is passed on only when the flag is 0 and both the data and the
                        // listener pass CheckUtil's non-empty check. Otherwise the listener gets
                        // nothing, and a non-zero flag shows the server's message instead.
                        if (mGartaroApiResult.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(mGartaroApiResult.getData()) && CheckUtil.isNotEmpty(scoreInterface)) {
                                scoreInterface.getScoreData(mGartaroApiResult.getData().getScore());
                            }
                        } else {
                            YDToastUtil.show(mGartaroApiResult.getMsg());
                        }
                    }
                });

    }

    public interface ScoreInterface {
        void getScoreData(int score);
    }

}
