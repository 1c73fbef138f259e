/*
 * Fetches paper details and generates mock papers or daily practice sessions from the
 * question-bank API, reporting results through callback interfaces. getPaperTypeList is static and
 * takes its own listener plus an activity for the progress subscriber. generatePaper and
 * generateDailypractice use the PaperTypeInterface given to the constructor and pass a null owner.
 * Each call builds a fresh NetTikuManager from a new DaggerAppComponent, parses the body into a
 * TkApiResult and treats code 1 as success; any other code toasts the server message. Only the
 * detail request also reports failures to its listener through updateNullView.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListPaperType;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.Tk2PaperTypeBean;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;

import java.util.Map;

/**
 * 试卷类型请求
 */

public class PaperTypePresenter {

    /**
     * Extends the detail callbacks, so one listener can receive paper details as well as the ids
     * of generated papers and practices.
     */
    public interface PaperTypeInterface extends PaperDetailInterface {
        void generatePaper(String getdata);

        void generateDailypractice(String getdata);
    }

    public interface PaperDetailInterface {
        void updateNullView(RequestType requestType);

        void updatePaperView(Tk2ListPaperType getdata);
    }

    /**
     * May be null. Every callback checks it first, so a presenter built with null still sends its
     * requests but reports nothing back.
     */
    PaperTypeInterface mInterface;

    public PaperTypePresenter(PaperTypeInterface mInterface) {
        this.mInterface = mInterface;
    }

    /**
     * 模拟试卷/每日练习 详情获取
     *
     * @param paperId 试卷id
     */
    public static void getPaperTypeList(final BaseActivity baseActivity, long paperId, final PaperDetailInterface mInterface) {
        Map<String, String> param = BasicBean.getBaseMap();
        // qsDetailFlag is always sent as "0", added to the base parameters from
        // BasicBean.getBaseMap.
        param.put("qsDetailFlag", "0");
        // paperId is formatted into the path. For example, 42 gives
        // "question/v1/question/front/paper/findPaperById/42".
        String TypeId = String.format("question/v1/question/front/paper/findPaperById/%s", paperId);
        NetTikuManager mNetTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        mNetTikuManager.getApiDataNoCache(TypeId, param).subscribe(new GartaroProgressSubscriber<Response<String>>(baseActivity, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The anonymous TypeToken carries the full nested generic type, so Gson can build
                // a Tk2ListPaperType of Tk2PaperTypeBean. Because the result variable is a raw
                // TkApiResult, its data needs the cast below.
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<TkApiResult<Tk2ListPaperType<Tk2PaperTypeBean>>>() {
                        });
                // Only code 1 counts as success. Any other code shows the server message and
                // reports REQUESTFAIL, so the listener can show its empty state.
                if (result.getCode() == 1) {
                    if (mInterface != null) {
                        mInterface.updatePaperView((Tk2ListPaperType) result.getData());
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                    if (mInterface != null) {
                        mInterface.updateNullView(RequestType.REQUESTFAIL);
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Calling super keeps the subscriber's default error handling before the listener
                // is told the request failed.
                super.onHandleError(e);
                if (mInterface != null) {
                    mInterface.updateNullView(RequestType.REQUESTFAIL);
                }
            }
        });
    }

    /**
     * 生成试卷
     */
    public void generatePaper(long paperId) {
        Map<String, String> param = BasicBean.getBaseMap();
        // clientId is the device UUID from DeviceInfoManager, sent along with the base parameters.
        param.put("clientId", DeviceInfoManager.getInstance(YunApplation.context).getUUID());
        String generatePaper = String.format("question/v1/exercise/paper/generate/%s", paperId);
        NetTikuManager mNetTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        mNetTikuManager.postApiDataNoCache(generatePaper, param).subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<TkApiResult<String>>() {
                        });
                // The data is read as a plain String and passed to generatePaper. On a non-1 code
                // there is only a toast, and the listener receives no callback.
                if (result.getCode() == 1) {
                    if (mInterface != null) {
                        mInterface.generatePaper((String) result.getData());
                    }

                } else {
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // This only delegates to super, so network errors are never forwarded to the
                // listener.
                super.onHandleError(e);
            }
        });
    }

    /**
     * 生成每日练习
     */
    public void generateDailypractice(long paperId) {
        Map<String, String> param = BasicBean.getBaseMap();
        // Unlike generatePaper, no clientId is added; only the base parameters and the paperId in
        // the path are sent.
        String generateDailypractice = String.format("question/v1/exercise/dailypractice/generate/%s", paperId);
        NetTikuManager mNetTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        mNetTikuManager.postApiDataNoCache(generateDailypractice, param).subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<TkApiResult<String>>() {
                        });
                if (result.getCode() == 1) {
                    if (mInterface != null) {
                        mInterface.generateDailypractice((String) result.getData());
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

}
