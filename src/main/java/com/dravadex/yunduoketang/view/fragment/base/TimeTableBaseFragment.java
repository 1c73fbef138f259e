/*
 * Adds course-schedule actions on top of BaseFragment. A tapped schedule entry goes through
 * toHandleClick: live and meet lessons first fetch their live/face record and then either hand it
 * to mCourseLive or open the course detail page, while other types open the detail page at once.
 * getProtocolIsAgree puts a protocol check in front of that same path. Cancelling an appointed
 * lesson flows from cancelViewClickListener to a cancel request that refreshes the subclass's data
 * and closes the popup on success. The activity, mDialog and mCourseLive fields are not assigned
 * here and must be set before these methods run.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.data.live.NormalCourseLive;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.popup.CancelMeetHourPopup;
import com.dravadex.yunduoketang.view.typeEnum.CourseTypeEnum;

import java.util.List;

/**
 * <p>
 * 时间表基类
 */

public abstract class TimeTableBaseFragment extends BaseFragment {


    public String titleContent = "";
    /**
     * Closed by dismissPopup after a successful cancel.
     */
    public CancelMeetHourPopup cancelMeetHourPopup;
    protected Activity activity;
    protected ProgressDialog mDialog;
    /**
     * Takes over when a fetched live record has a status of 0 or 1.
     */
    protected NormalCourseLive mCourseLive;
    protected NetManager mNetManager;
    protected DaoSession mDaoSession;


    /**
     * Called after a lesson is cancelled successfully so the subclass can reload its data.
     */
    public abstract void refreshData();

    /**
     * mDialog must be non-null here. Checking isShowing first makes repeated show or hide calls
     * harmless; toCheckLiveFace and its caller both hide the dialog, and the second call does
     * nothing.
     */
    public void loading(boolean isLoading) {
        if (isLoading) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } else {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void notice(String message) {
        // Uses activity rather than the inherited context and drops the toast once the activity is
        // finishing; only this String form is overridden, and the no-argument notice keeps the
        // base behaviour.
        if (!activity.isFinishing()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toHandleClick(CourseScheduleBean courseToday) {
        // Returns quietly on a null entry and on one whose own isEmpty reports no content.
        if (CheckUtil.isEmpty(courseToday)) {
            return;
        }

        if (courseToday.isEmpty()) {
            return;
        }
        CourseTypeEnum courseTypeEnum = CourseTypeEnum.getTypeEnumByName(courseToday.getType());

        // Only live and meet lessons need the server check; the type is looked up again from
        // getType for the call.
        if (courseTypeEnum == CourseTypeEnum.TEACH_METHOD_LIVE || courseTypeEnum == CourseTypeEnum.TEACH_METHOD_MEET) {
            queryLiveAndFace(courseToday.getClassTypeId(), courseToday.getLessonId(), CourseTypeEnum.getTypeEnumByName(courseToday.getType()));

        } else {
            // 直接跳转
            toCourseDetail(courseToday.getClassTypeId(), CourseTypeEnum.getTypeEnumByName(courseToday.getType()));
        }
    }


    private void toCourseDetail(long classTypeId, CourseTypeEnum courseTypeEnum) {
        ModeController.startCourseDetailActivity(activity, 0, classTypeId);
    }


    /**
     * 获取直播信息
     *
     * @param id
     * @param courseTypeEnum
     */
    private void queryLiveAndFace(final long classTypeId, long id, final CourseTypeEnum courseTypeEnum) {
        loading(true);

        // The lesson id goes out as lessonId, alongside the stored token and user id.
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("lessonId", id);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", classTypeId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("course/liveAndFace/list", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiListResult<LiveFace> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiListResult<LiveFace>>() {
                });

                // Flag 0 means success, and only the first returned record is checked; an empty
                // list leaves the user on this screen with the dialog closed. Any other flag shows
                // the server's message.
                if (result.getFlag() == 0) {
                    List<LiveFace> data = result.getData();


                    if (CheckUtil.isNotEmpty(data)) {
                        LiveFace liveFace = data.get(0);

                        toCheckLiveFace(liveFace, classTypeId, courseTypeEnum);
                    }
                } else {
                    notice(result.getMsg());
                }

                // Runs after toCheckLiveFace, so the dialog stays up until that hand-off returns.
                loading(false);

            }

            @Override
            protected void onHandleError(Throwable throwable) {
                // Network and parse failures share one generic message.
                loading(false);
                notice("数据错误");
            }
        });

    }

    /**
     * Given to the cancel popup; it passes the chosen lesson and reason straight to
     * cancleMeetHour.
     */
    protected CancelMeetHourPopup.CancelMeetHourClickListener cancelViewClickListener = new CancelMeetHourPopup.CancelMeetHourClickListener() {
        @Override
        public void onCancelMeetHourClickListener(long lessonId, String str) {
            cancleMeetHour(lessonId, str);

        }
    };


    /**
     * 取消约课
     *
     * @param lessonId
     */
    private void cancleMeetHour(long lessonId, String str) {
        loading(true);
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("lessonId", lessonId);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("cancelReason", str);

        NetManager.getApiData("course/cancleMeetHour", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult>() {
                });

                // On success the data reloads before the popup closes; on failure the popup stays
                // open and the server message is shown.
                if (result.getFlag() == 0) {

                    refreshData();
                    dismissPopup();

                } else {
                    notice(result.getMsg());
                }

                loading(false);

            }

            @Override
            protected void onHandleError(Throwable throwable) {
                loading(false);
                notice("数据错误");
            }
        });
    }

    public void dismissPopup() {
        if (cancelMeetHourPopup != null && cancelMeetHourPopup.isShowing()) {
            cancelMeetHourPopup.dismiss();
        }
    }

    /***
     * 校验直播间
     * @param liveFace
     * @param classTypeId
     * @param courseTypeEnum
     */
    private void toCheckLiveFace(LiveFace liveFace, long classTypeId, CourseTypeEnum courseTypeEnum) {
        // 直播/互动课
        if (liveFace.getStatus() == 0 || liveFace.getStatus() == 1) {
            // Status 0 or 1 goes to mCourseLive with the class type id, and any other status opens
            // the course detail page instead.
            mCourseLive.liveCanPlay(liveFace, false, classTypeId);
        } else {
            // 跳转课程详情页
            toCourseDetail(classTypeId, courseTypeEnum);
            loading(false);
        }
    }


    /**
     * 检查协议是否已同意
     *
     * @param courseSchedule
     */
    public void getProtocolIsAgree(CourseScheduleBean courseSchedule) {

        // Only toNextStep reacts, resuming with toHandleClick on the same entry, and the other
        // callbacks are left empty. The callback is set before the check starts so it is in place
        // when the check reports back.
        ProtocolManager.setCallback(new ProtocolManager.ProtocolManageCallback() {
            @Override
            public void toShowPopupWindow() { }

            @Override
            public void toShowReplayPopupWindow() { }

            @Override
            public void gotoBuy(BaseActivity context, String orderNo, String productName) { }

            @Override
            public void buyZero(String orderSuccess) { }

            @Override
            public void toNextStep() {
                toHandleClick(courseSchedule);
            }
        });

        // The activity is cast to BaseActivity, so this needs a BaseActivity host or it throws
        // ClassCastException; the order id is sent as text.
        ProtocolManager.payOrderCheckHasProtocol((BaseActivity) activity, "1", "2",
                String.valueOf(courseSchedule.getOrderId()), 1, courseSchedule.getLessonId(),
                courseSchedule.getName(), "", courseSchedule.getProductType(),
                courseSchedule.getProductId());
    }


}
