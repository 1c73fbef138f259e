/*
 * Base for course detail screens that keeps the orientation, status bar and video flags in the
 * shared Setting in step with the activity lifecycle. Most public methods are hooks with default
 * results of null, 0, false or no action. onCreate resets the landscape and VIDEO_PLAY flags,
 * onResume applies the stored orientation, onPause forces portrait, and onDestroy clears the
 * flags, releases the shared player and reports leaving video when isPlayed is set. A result with
 * request code 1001 and result code 1002 carries a lesson id and play time, which are posted to
 * the server.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseInRoomActivity;
import com.dravadex.yunduoketang.view.activity.common.IjkHelper;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import ru.noties.scrollable.ScrollableLayout;

public class MeetCourseDetailBaseActivity extends BaseInRoomActivity {
    public long playUUID = 0l;
    boolean isRefreshData = false;
    /**
     * Decides whether onDestroy posts the video-out event. This class only ever resets it to
     * false.
     */
    boolean isPlayed = false;

    public void setRefreshData(boolean refreshData) {
        isRefreshData = refreshData;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each detail screen starts in portrait with video play marked off, so flags left over
        // from an earlier screen do not carry over.
        Setting.getInstance().isLandSpace(false);
        Setting.getInstance().setBooleanSp("VIDEO_PLAY", false);
    }

    public DaoSession getMDaoSession() {
        return null;
    }

    public NetManager getMNetManager() {
        return null;
    }

    public CourseBean getmCourseDetail() {
        return null;
    }

    public boolean isOnlyShowOneItem() {
        return false;
    }

    /**
     * Returns true when the student is authorized (stuAuth 1), when type is 1, or when a counsel
     * mobile or QR code is present. For example, stuAuth 0 with type 2 and no counsel info gives
     * false, and the same case with a counsel mobile gives true. mCourseDetail must not be null.
     */
    public boolean isShowVideoSetDialog(CourseBean mCourseDetail, int type) {
        boolean stuAuth = mCourseDetail.getStuAuth() == 1;
        if (type == 1) {
            stuAuth = true;
        }
        if (CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile())
                || CheckUtil.isNotEmpty(mCourseDetail.getCounselQrCode())) {
            stuAuth = true;
        }
        return stuAuth;
    }

    public void initData(
            ArrayList<CustomTabEntity> tabEntityList,
            ArrayList<Integer> positionList,
            CourseBean mCourseDetail) {

    }

    public MeetDetail2Presenter getPresenter2() {
        return null;
    }

    public ScrollableLayout getScrollableLayout() {
        return null;
    }

    public void refreshData() {
    }

    public MeetDetailPresenter getPresenter() {
        return null;
    }

    public void initData(BasePagerAdapter adapter) {

    }

    public void reSetDetailShowView() {

    }

    public void changeOnlyShowOneItem() {
    }

    public Fragment getCurrentFragment() {
        return null;
    }

    public int getCoursePkgId() {
        return 0;
    }

    public long getClassTypeId() {
        return 0;
    }

    public void setCourseDetail(CourseBean mCourseDetail) {

    }

    public void setMeetBottomViewPhone(ContactUsBean contactUsBean) {

    }

    public void toLivePage() {

    }

    public void isShowGartaroSortView() {

    }

    public void onLiveClick(LiveFace face) {

    }

    public void play(VideoCourseBean chapter, GartaroLecture gartaroLecture) {
    }

    public void onVideoClick(VideoCourseBean videoCourseBean, GartaroLecture lecture, boolean isTryExam) {

    }

    public void toPlayMp3(String url) {
    }

    public void prepareTest(GartaroLecture gartaroLecture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation is read from the shared Setting, so the mode chosen before the pause is
        // restored. The status bar is shown in portrait and hidden in landscape.
        boolean isLandSpace = Setting.getInstance().getLandSpace();
        Logger.e("lastPortrait=onResume-" + isLandSpace);
        if (!isLandSpace) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            BarUtils.setStatusBarVisibility(this, true);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Portrait is requested on every pause whatever the stored flag says, and onResume then
        // reapplies the stored mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears landscape mode and both video flags and releases the shared IjkHelper player, so
        // no playback outlives this screen.
        Setting.getInstance().isLandSpace(false);
        IjkHelper.INSTANCE.release();
        // The video-out event is posted only if playback happened, and isPlayed is reset
        // afterwards.
        if (isPlayed) {
            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_VIDEO_OUT_REQ));
        }
        isPlayed = false;
        Setting.getInstance().setBooleanSp("VIDEO_PLAY", false);
        Setting.getInstance().setBooleanSp("VIDEO_TYPE", false);
    }

    public void flagStudyLength(long currentTime, long duration, GartaroLecture lecture,long playUUID, long actualTime) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1001/1002 pair with data that CheckUtil accepts is handled. The lesson id and
        // play time arrive as string extras and are forwarded unchanged, and any other result
        // reaches only the superclass.
        if (requestCode == 1001 && resultCode == 1002 && CheckUtil.isNotEmpty(data)) {
            String lessonId = data.getStringExtra("lessonId");
            String videoCurrentTime = data.getStringExtra("videoCurrentTime");
            postHtPlayTime(lessonId, videoCurrentTime);
            return;
        }


    }

    /**
     * Sends the play time as studyLength with lessonType "1", together with the stored token and
     * user id. Both the success and error callbacks are empty, so the outcome is not acted on.
     */
    private void postHtPlayTime(String lessonId, String videoCurrentTime) {
        JsonObject basicbean = BasicBean.newInstance(this);
        basicbean.addProperty("token", Setting.getInstance().getToken());
        basicbean.addProperty("userId", Setting.getInstance().getUserId());
        basicbean.addProperty("lessonId", lessonId);
        basicbean.addProperty("lessonType", "1");
        basicbean.addProperty("studyLength", videoCurrentTime);
        NetManager.postApiDataNoCache("course/save/study/length", basicbean)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleError(Throwable e) {
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                    }
                });
    }
}
