/*
 * Sends and loads course comment data for the comment-editing screen. The constructor ties it to a
 * PushCommentsActivity, which receives the teacher list, rating dimensions and existing comments
 * and is closed after a successful post. Every request starts from BasicBean's base JSON, adds the
 * user and class type ids, and bypasses the cache. A successful post is announced on the default
 * EventBus.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.course.PushCommentsActivity;
import com.dravadex.yunduoketang.view.bean.CommentRatingBarBean;
import com.dravadex.yunduoketang.view.bean.CommentSelectTeacherBean;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;
import com.dravadex.yunduoketang.view.event.CommentSuccessEvent;
import com.dravadex.yunduoketang.view.event.CourseCommitCommentsEventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter whose results go straight to the activity's methods instead of to a view interface.
 */
public class EditCommentActivityPrenter {
    private NetManager mNetManager;
    private PushCommentsActivity activity;

    /**
     * context must be a PushCommentsActivity or the cast throws ClassCastException. That activity
     * also serves as the progress host for every request.
     */
    public EditCommentActivityPrenter(NetManager mNetManager, Context context) {
        this.mNetManager = mNetManager;
        activity = (PushCommentsActivity) context;
    }

    public void getHttpTeacherData(long classTypeId) {
        // A classTypeId of -1 means there is no class type, so no teacher request is made.
        if (classTypeId == -1) {
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("classTypeId", classTypeId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());

        mNetManager.getApiData("teacher/getMeetClassTeacher", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        CommentSelectTeacherBean bean = JsonUtil.json2Bean(t.body(), new TypeToken<CommentSelectTeacherBean>() {
                        });
                        // The teacher list is passed on only when parsing succeeded, the flag is 0
                        // and the data is not empty. Other cases show the server message.
                        if (CheckUtil.isNotEmpty(bean) && bean.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(bean.getData())) {
                                activity.setTeacherData(bean.getData());
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates or updates a comment. Optional fields are sent only when set: a nonzero commentId, a
     * non-empty teacherId, a nonzero avgScore and a non-empty detail string.
     */
    public void pushCommentData(int commentId, long classTypeId, String teacherId, String comment,
                                int hideUser, float avgScore, String commentDetailStr) {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        if (commentId != 0) {
            // A commentId of 0 leaves the field out of the request.
            jsonObject.addProperty("commentId", commentId);
        }
        if (!TextUtils.isEmpty(teacherId)) {
            jsonObject.addProperty("teacherId", teacherId);
        }
        jsonObject.addProperty("classTypeId", classTypeId);
        jsonObject.addProperty("comment", comment);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("hideUser", hideUser);
        // A score of exactly 0 is not sent, so an unrated comment carries no avgscore field.
        if (avgScore != 0) {
            jsonObject.addProperty("avgscore", avgScore);
        }
        if (CheckUtil.isNotEmpty(commentDetailStr)) {
            jsonObject.addProperty("commentDetailStr", commentDetailStr);
        }

        mNetManager.getApiData("course/addOrUpadteCourseComment", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        JsonObject apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                        });
                        // Success needs a parsed body with flag 0; anything else shows the msg
                        // field as a toast.
                        if (CheckUtil.isNotEmpty(apiResult) && apiResult.get("flag").getAsInt() == 0) {
                            ToastUtils.showShort("发布成功");
                            // Two events are posted before finish, so screens that listen for
                            // either can refresh before this one closes.
                            EventBus.getDefault().post(new CourseCommitCommentsEventbus(0));
                            EventBus.getDefault().post(new CommentSuccessEvent(0));
                            activity.finish();
                        } else {
                            ToastUtils.showShort(apiResult.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * Loads the rating dimensions and builds the activity's rating bars when the list is not
     * empty.
     */
    public void getHttpCourseCommentDimension() {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        mNetManager.getApiData("course/getCourseCommentDimension", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        CommentRatingBarBean bean = JsonUtil.json2Bean(t.body(), new TypeToken<CommentRatingBarBean>() {
                        });
                        if (CheckUtil.isNotEmpty(bean) && bean.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(bean.getData())) {
                                activity.initRatingBarGroup(bean.getData());
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads comments for the class type from index 0 with myCommentFlag set to 1, then passes the
     * whole response bean to the activity.
     */
    public void getHttpCourseCommentsData(long classTypeId) {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("classTypeId", classTypeId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("firstIndex", 0);
        jsonObject.addProperty("myCommentFlag", 1);

        mNetManager.getApiData("course/getCourseComments", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        CourseCommetnsBean bean = JsonUtil.json2Bean(t.body(), new TypeToken<CourseCommetnsBean>() {
                        });
                        // The bean reaches the activity only on flag 0; otherwise its msg is
                        // shown.
                        if (CheckUtil.isNotEmpty(bean) && bean.getFlag() == 0) {
                            activity.getCommData(bean);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }
}
