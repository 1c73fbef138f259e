/*
 * Loads question bank statistics for the current user and passes them to a MySubjectInterface
 * listener. Each of the two public methods sends its own request and reports through its own
 * callback: weekly statistics go to updateStatisticsView and counts go to updateCountView. Here
 * success means a result code of 1. On failure the server message is shown as a toast through the
 * application context, because the presenter holds no view context.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.bean.Tk2CountBean;
import com.dravadex.yunduoketang.view.bean.Tk2WeekBean;

import java.util.Map;

public class MySubjectPresenter {
    /**
     * May be null. Each success callback checks it before use, so results for a missing listener
     * are dropped.
     */
    MySubjectInterface mInterface;

    public interface MySubjectInterface {
        void updateStatisticsView(Tk2WeekBean weekBean);
        void updateCountView(Tk2CountBean tk2CountBean);

    }
    public MySubjectPresenter(MySubjectInterface mInterface){
        this.mInterface = mInterface;
    }

    public void getUserStatistics(){
        NetTikuManager netTikuManager;
        Map<String,String> map = BasicBean.getBaseMap();
        // Each call builds a new Dagger component just to get a NetTikuManager, so nothing is kept
        // between requests.
        netTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        netTikuManager.getApiDataNoCache("question/v1/question/front/user/statistics",map).subscribe(new GartaroProgressSubscriber<Response<String>>(null,false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2WeekBean> weekBeanApiResult = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<TkApiResult<Tk2WeekBean>>(){});
                // Here success is code 1, not the flag 0 used by the Gartaro-style presenters.
                // Data arrives only with code 1.
                if (weekBeanApiResult.getCode()==1){
                    if (MySubjectPresenter.this.mInterface!=null){
                        MySubjectPresenter.this.mInterface.updateStatisticsView(weekBeanApiResult.getData());
                    }
                }else{
                    YDToastUtil.showStringToast(YunApplation.context,weekBeanApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // The override only calls the base handler, so errors are handled exactly as in
                // GartaroProgressSubscriber.
                super.onHandleError(e);
            }
        });
    }

    //获取题库计数
    public void getTikuCount(){
        NetTikuManager netTikuManager;
        Map<String,String> map = BasicBean.getBaseMap();
        netTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        // Same flow as getUserStatistics, but with the count endpoint, Tk2CountBean and
        // updateCountView.
        netTikuManager.getApiDataNoCache("question/v1/question/front/user",map).subscribe(new GartaroProgressSubscriber<Response<String>>(null,false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2CountBean> weekBeanApiResult = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<TkApiResult<Tk2CountBean>>(){});
                if (weekBeanApiResult.getCode()==1){
                    if (MySubjectPresenter.this.mInterface!=null){
                        MySubjectPresenter.this.mInterface.updateCountView(weekBeanApiResult.getData());
                    }
                }else{
                    YDToastUtil.showStringToast(YunApplation.context,weekBeanApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }
}
