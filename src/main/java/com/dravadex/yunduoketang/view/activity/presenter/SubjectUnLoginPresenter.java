/*
 * Sends exercise data recorded while the user was not logged in to the question service.
 * submitCache posts one record's JSON together with the school, record and device identifiers, and
 * on success hands the caller's own object back through SubjectUnLoginInterface. syncUnLoginRecord
 * collects the stored records through SqlUtilsTk2 and reads each one's saved JSON from a file
 * named by its id. It posts them together, clears the local table and announces the outcome as a
 * YdTK2UnLoginSyncFinish event. Both methods are static and keep no state between calls.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2ExerciseResultActivity;
import com.dravadex.yunduoketang.view.event.YdTK2UnLoginSyncFinish;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 未登录做题结果的缓存提交与同步上传
 */
public class SubjectUnLoginPresenter {

    /**
     * data must be a JSON object, or the parse throws. The device UUID goes in as clientId and id
     * as recordId. On code 1 the callback receives id and beans unchanged. Any other code only
     * shows the server message, and a transport error gets just the subscriber's default handling.
     */
    public static void submitCache(final BaseActivity activity, long id, final String data, final Object beans, final SubjectUnLoginInterface mInterface) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(data).getAsJsonObject();
        String path = "question/v1/exercise/unlogin/data/cache?schoolId=" + Setting.getInstance().getSchoolId() + "&recordId=" + id + "&clientId=" + DeviceInfoManager.getInstance(YunApplation.context).getUUID();

        DaggerAppComponent.builder().build().getNetTikuManager().postApiDataNoCache(path, jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                TkApiResult<String> tkApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<String>>() {
                });
                if (tkApiResult.getCode() == 1) {
                    if (mInterface != null) {
                        mInterface.submitCacheSuccess(id, beans);
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });

    }

    //同步存储在本地的数据
    public static void syncUnLoginRecord() {
        // Runs once the stored records are loaded. An empty list ends the sync with no request and
        // no event.
        SqlUtilsTk2.getAllRecord(new LoadFinishInterface() {
            @Override
            public void loadFinish(List<Tk2UnLoginSubject> list) {
                if (CheckUtil.isEmpty(list)) {
                    return;
                }
                JsonArray jsonElements = new JsonArray();
                for (Tk2UnLoginSubject tk2UnLoginSubject : list) {
                    // Records whose file content is null or empty are skipped, so the array can be
                    // shorter than the list. If none remain, nothing is sent.
                    String record = FileUtils.getFileContent(String.valueOf(tk2UnLoginSubject.getId()));
                    if (!TextUtils.isEmpty(record)) {
                        jsonElements.add(new JsonParser().parse(record).getAsJsonObject());
                    }
                }
                if (jsonElements.size() == 0) {
                    return;
                }
                // When a YdTk2ExerciseResultActivity is open, its record id is appended as
                // currentId; otherwise the query ends after schoolId.
                BaseActivity baseActivity = YunApplation.getBaseActivity(YdTk2ExerciseResultActivity.class.getSimpleName());
                String currentId = baseActivity == null ? "" : "&currentId=" + ((YdTk2ExerciseResultActivity) baseActivity).getRecordId();

                Logger.d("同步数据 " + jsonElements.toString());
                String path = "question/v1/exercise/unlogin/sync?schoolId=" + Setting.getInstance().getSchoolId() + currentId;
                DaggerAppComponent.builder().build().getNetTikuManager().postApiDataNoCache(path, jsonElements).subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        TkApiResult<String> tkApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<String>>() {
                        });
                        if (tkApiResult.getCode() == 1) {
                            // On code 1, the data field is parsed as a long and sent in the event
                            // together with 2.
                            SqlUtilsTk2.deleteAll();
                            EventBus.getDefault().post(new YdTK2UnLoginSyncFinish(Long.parseLong(tkApiResult.getData()), 2));
                        } else {
                            // A rejected upload also clears the local table, so those records are
                            // not sent again; the event carries 3.
                            SqlUtilsTk2.deleteAll();
                            YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                            EventBus.getDefault().post(new YdTK2UnLoginSyncFinish(3));
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // A transport error posts 3 but leaves the table intact, so the records
                        // are sent again on the next sync.
                        EventBus.getDefault().post(new YdTK2UnLoginSyncFinish(3));
                    }
                });
            }
        });
    }


    public interface SubjectUnLoginInterface {
        void submitCacheSuccess(long pid, Object lis);
    }

    /**
     * Callback that SqlUtilsTk2.getAllRecord uses to deliver the stored records.
     */
    public interface LoadFinishInterface {
        void loadFinish(List<Tk2UnLoginSubject> list);
    }
}
