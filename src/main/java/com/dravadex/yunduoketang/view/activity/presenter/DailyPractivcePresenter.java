/*
 * Fetches a daily practice and its ranking list from the question-bank service and passes the
 * parsed results to callback interfaces. Each request builds the base parameter map, adds category
 * and subject ids, and gets a network manager from a new Dagger component. A response code of 1
 * counts as success here. The rank request also reports failure through the inherited null-view
 * callback.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiListResult;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.Tk2RankingDailyBean;
import com.dravadex.yunduoketang.view.bean.Tk2TodayPracticeBean;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;

import java.util.List;
import java.util.Map;

public class DailyPractivcePresenter {
    /**
     * Loads today's practice for a category and subject and hands the bean to the callback. A null
     * callback only drops the result.
     */
    public void getTodayPractice(long categoryId, long subjectId, final DailyPractivceInterface dailyPractivceInterface) {
        Map<String, String> hashMap = BasicBean.getBaseMap();
        hashMap.put("categoryId", String.valueOf(categoryId));
        hashMap.put("subjectId", String.valueOf(subjectId));
        // A new component is built on each call to get the question-bank manager, and the request
        // bypasses the cache.
        DaggerAppComponent.builder().build().getNetTikuManager().getApiDataNoCache("question/v1/question/front/dalipractice/findTodayPractice", hashMap)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        TkApiResult<Tk2TodayPracticeBean> apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<Tk2TodayPracticeBean>>() {
                        });
                        // Code 1 is success; any other code shows the server message as a toast
                        // and does not notify the callback.
                        if (apiResult.getCode() == 1) {
                            if (dailyPractivceInterface != null) {
                                dailyPractivceInterface.updateTodayPractice(apiResult.getData());
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, apiResult.getMessage());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                    }
                });
    }


    /**
     * Loads one page of the daily practice ranking and passes the list to the callback, or marks
     * the view as failed.
     */
    public void getRankData(long categoryId, long subjectId, long dailyPracticeId, int page, final DailyPractivceRankInterface mInterface) {
        Map<String, String> hashMap = BasicBean.getBaseMap();
        hashMap.put("categoryId", String.valueOf(categoryId));
        hashMap.put("subjectId", String.valueOf(subjectId));
        hashMap.put("dailyPracticeId", String.valueOf(dailyPracticeId));
        // The caller's page number starts at 1 and the server's index starts at 0. For example,
        // page 3 sends pageIndex "2", and with the fixed size of 16 that covers rows 33 to 48.
        hashMap.put("pageIndex", String.valueOf(page - 1));
        hashMap.put("pageSize", String.valueOf(16));
        DaggerAppComponent.builder().build().getNetTikuManager().getApiDataNoCache("question/v1/question/front/dalipractice/findDPRank", hashMap)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(null, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        TkApiListResult<Tk2RankingDailyBean> apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiListResult<Tk2RankingDailyBean>>() {
                        });
                        if (apiResult.getCode() == 1) {
                            if (mInterface != null) {
                                mInterface.updateTodayPracticeRank(apiResult.getData());

                            }
                        } else {
                            // A non-1 code both shows the message and switches the view to its
                            // request-failed state.
                            BaseActivity.noticeError(YunApplation.context, apiResult.getMessage());
                            if (mInterface != null) {
                                mInterface.updateNullView(RequestType.REQUESTFAIL);
                            }
                        }
                    }

                    // Network or parse errors also set the failed state after the base handling,
                    // so the list never waits without a result.
                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        if (mInterface != null) {
                            mInterface.updateNullView(RequestType.REQUESTFAIL);
                        }
                    }
                });
    }

    /**
     * Callback for the practice result. It also carries the null-view method inherited from
     * SubjectDetailPresenter.
     */
    public interface DailyPractivceInterface extends SubjectDetailPresenter.BaseNullViewInterface {
        void updateTodayPractice(Tk2TodayPracticeBean dailyPractice);
    }

    /**
     * Callback for the ranking page, which gets the same inherited failure method.
     */
    public interface DailyPractivceRankInterface extends SubjectDetailPresenter.BaseNullViewInterface {
        void updateTodayPracticeRank(List<Tk2RankingDailyBean> list);
    }
}
