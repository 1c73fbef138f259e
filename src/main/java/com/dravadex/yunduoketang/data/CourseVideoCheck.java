/*
 * Checks with the server whether the user may play or download course lessons, stores the returned
 * permissions in the local database, and then hands control back through static callbacks. For
 * playback, setCheckCallBack runs first, then toNextPlayPage. That method validates one lesson,
 * saves its permission and refreshes the marquee data. toPlayPage then either shows an expiry or
 * quota toast, or starts the study-progress service and calls the callback. For downloads,
 * setCheckDownCallBack runs first, then downLoadPermission. That method validates all the given
 * lessons, saves each permission and calls toNextPage. Each callback is cleared once used, so it
 * must be set again before every request.
 */
package com.dravadex.yunduoketang.data;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.ValidateCourseValidityBean;

import java.util.List;

/**
 * @description 视频判断
 */
public class CourseVideoCheck {

    /**
     * Static, so only one pending callback exists at a time; setting another before the response
     * arrives replaces the first.
     */
    private static CourseVideoCheckCallBack checkCallBack;
    private static CourseDownVideoCheckCallBack checkDownCallBack;

    public static void setCheckCallBack(CourseVideoCheckCallBack callBack) {
        checkCallBack = callBack;
    }

    public static void setCheckDownCallBack(CourseDownVideoCheckCallBack cb) {
        checkDownCallBack = cb;
    }

    /**
     * An instance method, but it clears the static fields, so it affects every caller.
     */
    public void release() {
        checkCallBack = null;
        checkDownCallBack = null;
    }

    /**
     * Sends a lessonIds array holding only lesionId.
     */
    public static void toNextPlayPage(BaseActivity activity, long lesionId, long courseId) {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(lesionId);
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("courseId", courseId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.add("lessonIds", jsonArray);
        NetManager.postApiDataNoCache("course/validateCourseValidity", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<ValidateCourseValidityBean> apiResult = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<ValidateCourseValidityBean>>() {
                                });
                        // Flag 0 counts as success; any other flag shows the server's message. If
                        // the data is empty, nothing further happens and no play page opens.
                        if (apiResult.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(apiResult.getData())) {
                                ValidateCourseValidityBean validate = apiResult.getData();
                                // only the first lesson is handled
                                for (ValidateCourseValidityBean.LessonsBean bean : validate.getLessons()) {
                                    DownLoadVideoPermission permission = SqlUtil.getDownLoadVideoPermissionByFilter(YunApplation.getYunApplation().getMDaoSession(),
                                            Setting.getInstance().getUserId(), courseId, bean.getLessonId());
                                    // Looks up the stored permission by user, course and lesson. A
                                    // new record is created only when none is stored yet.
                                    if (CheckUtil.isEmpty(permission)) {
                                        permission = new DownLoadVideoPermission();
                                        permission.setCourseId(courseId);
                                        permission.setUserId(Setting.getInstance().getUserId());
                                        permission.setLessonId(bean.getLessonId());
                                    }
                                    // The remaining count and course status are overwritten from
                                    // the server every time, then saved with insertOrReplace.
                                    permission.setResidueDegree(bean.getResidueDegree());
                                    permission.setCourseStatus(validate.getCourseStatus());
                                    YunApplation.getYunApplation().getMDaoSession().insertOrReplace(permission);
                                    // The marquee request completes, or fails, before the play
                                    // page is reached.
                                    getHttpMarqueeData(activity, permission);
                                    return;
                                }
                            }
                        } else {
                            YDToastUtil.showStringToast(activity, apiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error, the permission cached by an earlier check is used
                        // instead. It can be empty if this lesson was never validated, and it is
                        // still passed on to toPlayPage.
                        DownLoadVideoPermission permission = SqlUtil.getDownLoadVideoPermissionByFilter(YunApplation.getYunApplation().getMDaoSession(),
                                Setting.getInstance().getUserId(), courseId, lesionId);
                        getHttpMarqueeData(activity, permission);
                    }
                });
    }

    /**
     * Adds userId only for a positive id. On flag 0 it continues to toPlayPage even when no
     * marquee data came back. A non-zero flag or an unparsed response shows a toast and stops, so
     * the play page does not open. A transport error still continues.
     */
    private static void getHttpMarqueeData(final Activity activity, final DownLoadVideoPermission dPermission) {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        if (Setting.getInstance().getUserId() > 0) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("company/marquee", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<MarqueeBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MarqueeBean>>() {
                });
                if (apiResult != null && apiResult.getFlag() == 0) {
                    if (apiResult.getData() != null) {
                        MarqueeBean bean = apiResult.getData();
                        // Deleting before inserting leaves the marquee table holding just the
                        // latest returned row.
                        YunApplation.getYunApplation().getMDaoSession().getMarqueeBeanDao().deleteAll();
                        YunApplation.getYunApplation().getMDaoSession().getMarqueeBeanDao().insert(bean);
                    }
                    toPlayPage(activity, dPermission);
                } else if (apiResult != null) {
                    YDToastUtil.showStringToast(activity, apiResult.getMsg());
                } else {
                    YDToastUtil.showToast(activity, R.string.network_error);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                toPlayPage(activity, dPermission);
            }
        });
    }


    /**
     * Type 1 (expired) and type 2 (watch count used up) stop with a toast. Any other value opens
     * playback.
     */
    private static void toPlayPage(Activity activity, final DownLoadVideoPermission permission) {
        int type = CommonUtil.toCheackVideoPermission(permission);
        if (type == 1) {
            YDToastUtil.showStringToast(activity, "课程已过期");
            return;
        }
        if (type == 2) {
            YDToastUtil.showStringToast(activity, "视频观看次数已用完");
            return;
        }
        // Starts the study-progress service before the callback opens the player.
        GartaroSubimtStudyProgresdService.startSubimtStudyService(activity);
        checkCallBack.toPlayPage(permission);
        // Cleared after one use; setCheckCallBack must run again before the next toNextPlayPage.
        checkCallBack = null;
    }

    /**
     * An empty list returns without a request and leaves checkDownCallBack as it is. Otherwise all
     * lesson ids go out in a single request.
     */
    public static void downLoadPermission(BaseActivity activity, final long courseId, final List<DownLoadVideo> dvs, int dquality) {
        if (CheckUtil.isEmpty(dvs)) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for (DownLoadVideo video : dvs) {
            jsonArray.add(video.getLessonId());
        }
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("courseId", courseId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.add("lessonIds", jsonArray);
        NetManager.postApiDataNoCache("course/validateCourseValidity", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<ValidateCourseValidityBean> apiResult = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiResult<ValidateCourseValidityBean>>() {
                        });
                if (apiResult.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(apiResult.getData())) {
                        ValidateCourseValidityBean validate = apiResult.getData();
                        // Unlike the playback check, every returned lesson's permission is saved.
                        for (ValidateCourseValidityBean.LessonsBean bean : validate.getLessons()) {
                            DownLoadVideoPermission permission = SqlUtil.getDownLoadVideoPermissionByFilter(YunApplation.getYunApplation().getMDaoSession(),
                                    Setting.getInstance().getUserId(), courseId, bean.getLessonId());
                            if (CheckUtil.isEmpty(permission)) {
                                permission = new DownLoadVideoPermission();
                                permission.setCourseId(courseId);
                                permission.setUserId(Setting.getInstance().getUserId());
                                permission.setLessonId(bean.getLessonId());
                            }
                            permission.setResidueDegree(bean.getResidueDegree());
                            permission.setCourseStatus(validate.getCourseStatus());
                            YunApplation.getYunApplation().getMDaoSession().insertOrReplace(permission);
                        }
                    }
                    // Called on flag 0 even when the data is empty. It receives the original list,
                    // not one filtered by the server's answer.
                    checkDownCallBack.toNextPage(dvs);
                } else {
                    YDToastUtil.showStringToast(activity, apiResult.getMsg());
                }
                // Cleared after either outcome of a parsed response.
                checkDownCallBack = null;
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                // On a transport error toNextPage is not called, and the callback is dropped.
                checkDownCallBack = null;
            }
        });

    }

    public interface CourseVideoCheckCallBack {
        void toPlayPage(DownLoadVideoPermission permission);
    }

    public interface CourseDownVideoCheckCallBack {
        void toNextPage(List<DownLoadVideo> videos);
    }
}
