/*
 * Asks the question-bank service for the payment state of one exam paper and hands the parsed
 * Tk2PayStatusBean to a callback. It runs without a progress host or indicator. A failed result
 * code is shown with BaseActivity.noticeError, and in that case the callback is not called.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.Tk2PayStatusBean;

import java.util.Map;

/**
 * 考试的特殊web服务
 */
public class YdTk2ExamPresenter  {

    /**
     * 查询试卷的支付信息
     * @param id
     * @param mInterface 结果后的接口
     */
    public static void queryPayInfo(Context context,String id, final QueryPayInfoInterface mInterface){
        Map<String,String> map= BasicBean.getBaseMap();
        // The paper id is a path segment, so id "15" requests
        // question/api/v1/examUser/queryPayInfo/15.
        String url="question/api/v1/examUser/queryPayInfo/"+id;
        DaggerAppComponent.builder().build().getNetTikuManager();

        // A null host with false means no progress indicator is shown.
        NetTikuManager.getApiDataNoCache(url, map).subscribe(new GartaroProgressSubscriber< Response< String> >(null, false) {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2PayStatusBean>>(){});
                if (result.getCode()==1){
                    // With a null callback, a successful result is parsed and dropped.
                    if(mInterface!=null){
                        mInterface.onResult((Tk2PayStatusBean) result.getData());
                    }
                }else{
                    // Any code other than 1 shows the server's message with the given context and
                    // skips the callback.
                    BaseActivity.noticeError(context, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Network errors get only the subscriber's default handling, and the callback is
                // never called.
                super.onHandleError(e);

            }
        });
    }
    public interface QueryPayInfoInterface{
        void onResult(Tk2PayStatusBean payStatus);
    }

}
