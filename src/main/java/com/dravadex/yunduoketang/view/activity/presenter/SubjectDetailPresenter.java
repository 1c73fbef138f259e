/*
 * Sends question-bank HTTP requests for a subject detail screen and turns each JSON reply into
 * callbacks. Every request starts from BasicBean's base parameter map, goes through
 * NetTikuManager, and is observed by a GartaroProgressSubscriber that is bound to an activity, to
 * a supplied progress dialog, or to null. Each reply is read for its code, where 1 means success
 * and its data goes to a callback; any other code shows the server message as a toast, a dialog or
 * an error notice. The two static methods take their callback as an argument, and
 * getLastExerciseRecord does too. The other instance methods report to mInterface, so with the
 * no-argument constructor their results are dropped.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiListResult;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.BaseTkApi;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.Tk2LastExerciseBean;
import com.dravadex.yunduoketang.view.bean.Tk2NameBean;
import com.dravadex.yunduoketang.view.bean.Tk2WeekBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 科目详情页面Presenter
 */
public class SubjectDetailPresenter {

    /**
     * Receives the week, name, quick-paper and empty-view results. It stays null when the
     * no-argument constructor is used, and each use checks for null before calling it.
     */
    SubjectDetailInterface mInterface;

    public SubjectDetailPresenter(SubjectDetailInterface anInterface) {
        mInterface = anInterface;
    }

    public SubjectDetailPresenter() {

    }

    /**
     * Puts categoryId in the query and subjectId in the path, so subjectId 42 gives
     * "question/v1/question/front/subjects/42". On code 1 it passes kbName, subjectName and
     * hasDailyPractice to showTitle.
     */
    public static void getSubjectAllow(BaseActivity activity, long categoryId, long subjectId, SubjectAllowUseInterface subjectAllowUseInterface) {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("categoryId", String.valueOf(categoryId));

        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(String.format("question/v1/question/front/subjects/%s", subjectId), map).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The body is parsed once as BaseTkApi to read only the code and message. On
                // success it is parsed again with the typed JsonObject result.
                BaseTkApi baseTkApi = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<BaseTkApi>() {
                });
                if (baseTkApi.getCode() == 1) {
                    TkApiResult<JsonObject> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<JsonObject>>() {
                    });
                    if (subjectAllowUseInterface != null) {
                        JsonObject data = result.getData();
                        // The reply data must hold all three keys. JsonObject.get returns null for
                        // an absent key, and the getAs call that follows would then throw.
                        String kbName = data.get("kbName").getAsString();
                        String subjectName = data.get("subjectName").getAsString();
                        boolean hasDailyPractice = data.get("hasDailyPractice").getAsBoolean();
                        subjectAllowUseInterface.showTitle(kbName, subjectName, hasDailyPractice);
                    }
                } else {
                    ExamDialog examDialog = new ExamDialog(activity);
                    // On a failure code the user only sees the server message in a one-button
                    // dialog that dismisses itself. No callback is made.
                    examDialog.setContent(baseTkApi.getMessage()).setSingleButton().setButtonClick(dialog -> {
                        dialog.dismiss();
                    }).show();
                }
            }

            // Transport errors go to the base subscriber alone, so showTitle is never called for
            // them.
            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

    /**
     * Fetches one fixed config entry: with type 1 the path becomes "question/v1/config/bytype/1".
     * On success the integer configItem is passed to config; on any other code the message goes
     * through BaseActivity.noticeError.
     */
    public static void checkTkConfig(BaseActivity activity, SubjectConfigInterface subjectConfigInterface) {
        Map<String, String> map = BasicBean.getBaseMap();
        int type = 1;
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(String.format("question/v1/config/bytype/%s", type), map).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                BaseTkApi baseTkApi = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<BaseTkApi>() {
                });
                if (baseTkApi.getCode() == 1) {
                    TkApiResult<JsonObject> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<JsonObject>>() {
                    });
                    if (subjectConfigInterface != null) {
                        JsonObject data = result.getData();
                        int configItem = data.get("configItem").getAsInt();
                        subjectConfigInterface.config(configItem);
                    }
                } else {
                    BaseActivity.noticeError(activity, baseTkApi.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

    /**
     * 题库 获取周期列表
     */
    public void getWeeks(long subjectId, IProgressDialog iProgressDialog) {
        // Only the base map is sent, with subjectId in the path. Progress is tied to the dialog
        // the caller supplies, not to an activity.
        Map<String, String> map = BasicBean.getBaseMap();
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(String.format("question/v1/question/front/subjects/%s/statistics/weeks", subjectId), map).subscribe(new GartaroProgressSubscriber<Response<String>>(iProgressDialog, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2WeekBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2WeekBean>>() {
                });
                // On code 1 the week data goes to updateWeek. Otherwise the user gets a toast, and
                // the view is switched to the REQUESTFAIL empty state, the same state used for
                // transport errors below.
                if (bean.getCode() == 1) {
                    if (mInterface != null) {
                        mInterface.updateWeek(bean.getData());
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, bean.getMessage());
                    if (mInterface != null) {
                        mInterface.updateNullView(RequestType.REQUESTFAIL);
                    }
                }
            }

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
     * 获取模块名字
     */
    public void getByGroup() {
        Map<String, String> map = BasicBean.getBaseMap();
        // The group number is placed in the path, giving "question/v1/config/byGroup/8". This
        // request has no progress host.
        int i = 8; // 8 模块名字分组
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(String.format("question/v1/config/byGroup/%s", i), map).subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiListResult<Tk2NameBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiListResult<Tk2NameBean>>() {
                });
                if (bean.getCode() == 1) {
                    if (mInterface != null) {
                        // Builds a map from configType to configValue, and a repeated configType
                        // keeps the later value: (1,"A") then (1,"B") gives {1:"B"}. If CheckUtil
                        // rejects the list, updateName is not called at all.
                        Map<Integer, String> nameMap = new HashMap<>();
                        List<Tk2NameBean> list = bean.getData();
                        if (CheckUtil.isNotEmpty(list)) {
                            for (Tk2NameBean tk2NameBean : list) {
                                nameMap.put(tk2NameBean.getConfigType(), tk2NameBean.getConfigValue());
                            }
                            mInterface.updateName(nameMap);
                        }
                    }
                } else {
                    // A failure code only shows a toast here. Unlike getWeeks, no empty-view state
                    // is set.
                    YDToastUtil.showStringToast(YunApplation.context, bean.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

    /**
     * 题库 获取上次练习记录
     */
    public void getLastExerciseRecord(long kbId, long subjectId, SubjectLastExerciseInterface subjectLastExerciseInterface) {
        Map<String, String> map = BasicBean.getBaseMap();
        // Sends platform as the fixed value "3", with kbId and subjectId in the path, for example
        // "lastExerciseRecord/5/42".
        map.put("platform", "3");
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(String.format("question/v1/exercise/lastExerciseRecord/%s/%s", kbId, subjectId), map).subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2LastExerciseBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2LastExerciseBean>>() {
                });
                // A failure code and a transport error both call updateLastExercise(null).
                // Receivers must therefore read null as "no record available", not as a missing
                // call.
                if (bean.getCode() == 1) {
                    if (subjectLastExerciseInterface != null) {
                        subjectLastExerciseInterface.updateLastExercise(bean.getData());
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, bean.getMessage());
                    if (subjectLastExerciseInterface != null) {
                        subjectLastExerciseInterface.updateLastExercise(null);
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                if (subjectLastExerciseInterface != null) {
                    subjectLastExerciseInterface.updateLastExercise(null);
                }
            }
        });
    }


    /**
     * 题库 生成快速作答试卷
     */
    public void generateQuick(BaseActivity activity, long kbId, long subjectId) {
        Map<String, String> map = BasicBean.getBaseMap();
        // The device UUID from DeviceInfoManager is sent as clientId with the POST. Unlike the
        // other methods, this request is made on the manager instance the component returns.
        map.put("clientId", DeviceInfoManager.getInstance(YunApplation.context).getUUID());
        DaggerAppComponent.builder().build().getNetTikuManager().postApiDataNoCache(String.format("question/v1/exercise/quick/paper/generate/%s/%s", kbId, subjectId), map).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<String> result = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<String>>() {
                });
                // On code 1 the data string from the reply is passed to generateQuickSuccess. A
                // failure code only shows a toast, and a transport error makes no callback at all.
                if (result.getCode() == 1) {
                    if (mInterface != null) {
                        mInterface.generateQuickSuccess(result.getData());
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

    /**
     * Receives the configItem integer read by checkTkConfig.
     */
    public interface SubjectConfigInterface {
        void config(int config);
    }

    /**
     * Receives the bank name, subject name and daily-practice flag parsed by getSubjectAllow.
     */
    public interface SubjectAllowUseInterface {
        void showTitle(String bankName, String subject, boolean hasDailyPractice);
    }

    /**
     * The screen-level callback set. Besides its own methods, it also inherits the last-exercise
     * and empty-view callbacks, so one implementer can serve every instance method.
     */
    public interface SubjectDetailInterface extends SubjectLastExerciseInterface, BaseNullViewInterface {
        void updateWeek(Tk2WeekBean bean);

        void updateName(Map<Integer, String> nameMap);

        void generateQuickSuccess(String bean);
    }

    /**
     * Takes REQUESTFAIL when the week request fails or returns a non-1 code.
     */
    public interface BaseNullViewInterface {
        void updateNullView(RequestType requestType);
    }

    /**
     * The bean is null whenever no record could be fetched.
     */
    public interface SubjectLastExerciseInterface {
        void updateLastExercise(Tk2LastExerciseBean bean);
    }
}
