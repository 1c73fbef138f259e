/*
 * Decides how a course lecture is shown and then shows it. Lectures go to an in-page player
 * fragment, to FileDisplayActivity, or only to a toast. toPlayCacheVD first looks for a completed
 * download; it plays offline only after the server or a stored permission allows it, and otherwise
 * falls back to play(lecture). play(lecture) adds a face-verification request for logged-in video.
 * play(lecture, isNextVideo) marks the lecture as playing, posts EventBus events and branches on
 * file type and storage type. currentFragment, playingType and mPlayingBean are shared across
 * these calls, and setCallback must run before any play, since the callback is invoked without a
 * null check.
 */
package com.dravadex.yunduoketang.data;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.BJYPlayerSDK;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.VideoListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.FaceAuthenticationRules;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.course.FileDisplayActivity;
import com.dravadex.yunduoketang.view.bean.ValidateCourseValidityBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.InitVideoEvent;
import com.dravadex.yunduoketang.view.event.VideoPlayFalgEvent;
import com.dravadex.yunduoketang.view.fragment.video.VideoBjyFragment;
import com.dravadex.yunduoketang.view.fragment.video.VideoCCNewFragment;
import com.dravadex.yunduoketang.view.fragment.video.VideoPolyvFragment;
import com.dravadex.yunduoketang.view.fragment.video.VideoWebFragment;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class CourseVideoPlayManager {

    /**
     * Codes written to playingType to record which player branch ran last; PLAY_TYPE_DEFAULT is
     * the value before any branch has run.
     */
    private static final int CC = 0;
    private static final int LETV = 1;
    private static final int WEB = 2;
    private static final int BLVS = 3;
    private static final int BJY = 4;
    private static final int PLAY_TYPE_DEFAULT = -1;

    private ConfirmDialog mConfirmDialog;
    /**
     * Activity
     */
    private BaseActivity activity;
    /**
     * 播放视频的类型
     */
    private int playingType = PLAY_TYPE_DEFAULT;
    /**
     * 显示视频的实例
     */
    public Fragment currentFragment = null;
    /**
     * 回调
     */
    private CourseVideoPlayManagerCallback callback;
    /**
     * 当前课程
     */
    private CourseBean mCourseDetail;
    /**
     * 当前播放视频，设置playing标志
     */
    private GartaroLecture mPlayingBean;
    /**
     * Used for downloaded-video lookups and for reading and storing per-lesson offline viewing
     * permissions.
     */
    private DaoSession mDaoSession;
    /**
     * Supplies the lecture list handed to every player fragment, and the image host used to build
     * SCORM URLs.
     */
    VideoListResult<VideoCourseBean> videoListResult;

    /**
     * The callback is not set here, so setCallback must follow before any play method runs.
     */
    public CourseVideoPlayManager(BaseActivity activity, CourseBean detail, VideoListResult<VideoCourseBean> videoListResult) {
        this.activity = activity;
        mCourseDetail = detail;
        this.videoListResult = videoListResult;
        mConfirmDialog = new ConfirmDialog(this.activity);
        this.mDaoSession = YunApplation.getYunApplation().getMDaoSession();
    }

    /**
     * Required before playing, because restPlayBean and the video branch call the callback
     * unguarded.
     */
    public void setCallback(CourseVideoPlayManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Face verification runs only when a user is logged in (id not -1) and the file type maps to
     * the video enum; every other case plays directly with isNextVideo false.
     */
    private void play(GartaroLecture lecture) {

        //人脸识别使用
        if (Setting.getInstance().getUserId() != -1 && VideoFileTypeEnum.FILE_TYPE_VIDEO == VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType())) {
            getFaceCheck(lecture);
        } else {
            play(lecture, false);
        }
    }

    /**
     * Face_Check
     */
    protected void getFaceCheck(final GartaroLecture lecture) {
        // Builds the face-check request with the lecture's class type and id plus the session
        // token and user id; lessonType and videoInFlag are sent as fixed values.
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("classTypeId", lecture.getClassTypeId());
        jsonObject.addProperty("lessonId", lecture.getId());
        jsonObject.addProperty("lessonType", 2);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("videoInFlag", 0);
        NetManager.getApiData("faceverify/check", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<FaceAuthenticationRules> result = JsonUtil.json2Bean(
                        response.body(), new TypeToken<GartaroApiResult<FaceAuthenticationRules>>() {
                        });
                // Only flag 0 is handled; any other flag shows nothing and the lecture does not
                // play.
                if (result.getFlag() == 0) {

                    // Status 3 only shows a toast and status 2 opens the face authentication
                    // screen; in both cases nothing plays. Any other status attaches the returned
                    // rules to the lecture before playing it.
                    if (result.getData().getStatus() == 3) {
                        YDToastUtil.show("前服务数量不足，请联系机构老师");
                    } else if (result.getData().getStatus() == 2) {

                        ARouterUtils.getARouterPostcardInstance("/yd/FaceAuthenticationIDActivity").navigation();
                    } else {
                        lecture.setFaceAuthenticationRules(result.getData());
                        play(lecture, false);
                    }
                }
            }
        });
    }

    /**
     * The main dispatcher: the file type string picks the branch, and for video the storage type
     * picks the player. isNextVideo only matters when an existing Polyv fragment is reused.
     */
    private void play(GartaroLecture lecture, boolean isNextVideo) {
        // Marks this lecture as the playing one before any branch runs, so the list refreshes even
        // for types that end in a toast.
        restPlayBean(lecture);
        Setting.getInstance().setBooleanSp("VIDEO_PLAY", true);
        // When a player fragment already exists, a video-out request is posted before switching,
        // whatever the new file type is.
        if (CheckUtil.isNotEmpty(currentFragment)) {
            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_VIDEO_OUT_REQ));
        }
        // Compared case-insensitively against the literal "video", unlike the enum lookup used in
        // play(lecture).
        if ("video".equalsIgnoreCase(lecture.getFileType())) {
            callback.isPlayed(true);
            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_VIDEO_IN_REQ));
            // SCORM content is not played in-page; FileDisplayActivity opens with a URL joined
            // from the image host and the web video id.
            if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_SCORM.getName())) {
                // The URL is built as image host plus "/" plus web video id, e.g. "host" and "abc"
                // give "host/abc".
                toFileDisplay(FileDisplayActivity.TYPE_SCROME, videoListResult.getImgHost() + "/" + lecture.getWebVideoId(), lecture);
            } else if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BJY.getName())) {
                // Any exception thrown while preparing the BJY player is caught and reported as a
                // configuration error toast.
                try {
                    // CUSTOM_DOMAIN is a static SDK field that is set only when a private domain
                    // exists, so an earlier lecture's domain stays in place otherwise.
                    if (CheckUtil.isNotEmpty(lecture.getPrivateDomain())) {
                        //设置私有化域名
                        BJYPlayerSDK.CUSTOM_DOMAIN = lecture.getPrivateDomain();
                    }
                    BJYPlayerSDK.IS_DEVELOP_MODE = false;
                    playingType = BJY;
                    // An existing VideoBjyFragment is reused by swapping its data and restarting
                    // playback, so no fragment transaction happens; each play still gets a new
                    // play UUID.
                    if (CheckUtil.isEmpty(currentFragment) || !(currentFragment instanceof VideoBjyFragment)) {
                        currentFragment = VideoBjyFragment.newInstance(mCourseDetail, lecture, (ArrayList<VideoCourseBean>) videoListResult.getData(), CommonUtil.toCreatePlayUUID());
                        prepareVideoPlay(currentFragment);
                    } else {
                        ((VideoBjyFragment) currentFragment).changeData(mCourseDetail, lecture, videoListResult.getData(), CommonUtil.toCreatePlayUUID());
                        ((VideoBjyFragment) currentFragment).playByBjy();
                    }
                } catch (Exception e) {
                    YDToastUtil.showToast(activity, R.string.config_info_is_error);
                }
            } else if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS.getName())) {
                // Polyv playback sets the VIDEO_TYPE preference and posts InitVideoEvent before
                // the fragment is built or reused.
                Setting.getInstance().setBooleanSp("VIDEO_TYPE", true);
                EventBus.getDefault().post(new InitVideoEvent());
                try {
                    playingType = BLVS;
                    // Agent courses always get a fresh Polyv fragment; other courses reuse one
                    // that is already showing.
                    if (mCourseDetail.isAgentCourseFlag() || CheckUtil.isEmpty(currentFragment) || !(currentFragment instanceof VideoPolyvFragment)) {
                        currentFragment = VideoPolyvFragment.newInstance(mCourseDetail, lecture, (ArrayList<VideoCourseBean>) videoListResult.getData(), CommonUtil.toCreatePlayUUID());
                        prepareVideoPlay(currentFragment);
                    } else {
                        ((VideoPolyvFragment) currentFragment).changeData(mCourseDetail, lecture, videoListResult.getData(), CommonUtil.toCreatePlayUUID());
                        ((VideoPolyvFragment) currentFragment).playNextVideo(isNextVideo);
                    }
                } catch (Exception e) {
                    YDToastUtil.showToast(activity, R.string.config_info_is_error);
                }
                // Posted after the try block, so it goes out even when fragment setup failed.
                EventBus.getDefault().post(new VideoPlayFalgEvent(0));
            } else if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC.getName())) {
                Setting.getInstance().setBooleanSp("VIDEO_TYPE", true);
                EventBus.getDefault().post(new InitVideoEvent());
                try {
                    // CC playback always replaces the fragment and never reuses an existing one.
                    playingType = CC;
                    currentFragment = VideoCCNewFragment.newInstance(false, mCourseDetail, lecture, (ArrayList<VideoCourseBean>) videoListResult.getData(), CommonUtil.toCreatePlayUUID());
                    prepareVideoPlay(currentFragment);
                } catch (Exception e) {
                    YDToastUtil.showToast(activity, R.string.config_info_is_error);
                }
                EventBus.getDefault().post(new VideoPlayFalgEvent(0));
            } else {
                // Any storage type not matched above falls back to a web fragment loaded from the
                // lecture's web video domain.
                playingType = WEB;
                currentFragment = VideoWebFragment.newInstance(lecture.getWebVideoDomain());
                prepareVideoPlay(currentFragment);
            }
        } else if ("flash".equalsIgnoreCase(lecture.getFileType())) {
            // Flash is refused: the view is reset and the fragment reference is dropped.
            YDToastUtil.showStringToast(activity, "暂不支持此类文件的播放");
            callback.PrepareResetView();
            currentFragment = null;
        } else if ("doc".equalsIgnoreCase(lecture.getFileType()) || "ppt".equalsIgnoreCase(lecture.getFileType())) {
            // Doc and ppt open FileDisplayActivity once the path arrives.
            // currentFragment is kept.
            getCourseVideoPath(FileDisplayActivity.TYPE_PPT_DOC, lecture);
            // The reset is called right away, before the asynchronous path request returns and
            // opens the viewer.
            callback.PrepareResetView();
        } else if ("tests".equalsIgnoreCase(lecture.getFileType()) || "test".equalsIgnoreCase(lecture.getFileType())) {
            // Tests are not opened from here; prepareTest is the separate entry for them.
            YDToastUtil.showToast(activity, R.string.bar_no_open);
            callback.PrepareResetView();
            currentFragment = null;
        } else if ("audio".equalsIgnoreCase(lecture.getFileType())) {
            // Audio fetches its path first; toFileDisplay then sends TYPE_AUDIO back to toPlayMp3
            // for in-page playback.
            Setting.getInstance().setBooleanSp("VIDEO_TYPE", true);
            getCourseVideoPath(FileDisplayActivity.TYPE_AUDIO, lecture);
        }
    }

    /**
     * to刷新列表状态
     */
    private void refreshVideoStatus() {
        // Lets the host redraw list items after the playing flags change.
        callback.RefreshAllVideoStatus();
    }


    /**
     * 刷新播放的音频
     *
     * @param lecture
     * @param mediaURL
     */
    public void toPlayMp3(String mediaURL, GartaroLecture lecture) {
        // Audio reuses the CC fragment with its first argument set to true and the fetched media
        // URL, so playingType records CC.
        EventBus.getDefault().post(new InitVideoEvent());
        playingType = CC;
        currentFragment = VideoCCNewFragment.newInstance(true, mediaURL, mCourseDetail, lecture, (ArrayList<VideoCourseBean>) videoListResult.getData(), CommonUtil.toCreatePlayUUID());
        prepareVideoPlay(currentFragment);
    }

    /**
     * 刷新当前播放的fragment
     *
     * @param fragment
     */
    private void prepareVideoPlay(Fragment fragment) {
        // The callback runs before the replace so the host can prepare its layout. commit() is
        // asynchronous, so the fragment attaches later.
        FragmentManager mFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        callback.PrepareVideoFragment();
        transaction.replace(R.id.yd_fl_detail_show_view, fragment);
        transaction.commit();
    }

    /**
     * 设置当前播放的bean
     *
     * @param lecture
     */
    private void restPlayBean(GartaroLecture lecture) {
        // Clears the flag on the previous lecture unless it is the same object. For example, if A
        // is playing and B is chosen, A becomes false and B true; if A is chosen again, A stays
        // true.
        if (mPlayingBean != null) {
            if (mPlayingBean != lecture) mPlayingBean.setPlaying(false);
            mPlayingBean = null;
        }
        mPlayingBean = lecture;
        mPlayingBean.setPlaying(true);
        refreshVideoStatus();
    }

    /**
     * 切换到测试时竖屏并移除当前播放的fragment
     */
    public void prepareTest(GartaroLecture lecture) {
        // Forces portrait and clears the stored landscape flag before the test takes the screen.
        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        Setting.getInstance().isLandSpace(false);
        restPlayBean(lecture);
        FragmentManager mFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The transaction is committed only when a fragment exists to remove, so nothing is
        // committed otherwise.
        if (CheckUtil.isNotEmpty(currentFragment)) {
            transaction.remove(currentFragment);
            transaction.commit();
            currentFragment = null;
        }
    }

    /**
     *恢复修改后的视图
     */
    public void prepareRestView() {
        // Same removal as prepareTest, but orientation and playing flags are left as they are.
        FragmentManager mFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (CheckUtil.isNotEmpty(currentFragment)) {
            transaction.remove(currentFragment);
            transaction.commit();
            currentFragment = null;
        }
    }

    /**
     * 进入文件播放界面
     *
     * @param fileType
     * @param url
     * @param lecture
     */
    public void toFileDisplay(int fileType, String url, GartaroLecture lecture) {
        // Audio stays in-page; every other type resets the view and starts FileDisplayActivity
        // with the URL, lecture id, study status and course id.
        if (fileType == FileDisplayActivity.TYPE_AUDIO) {
            toPlayMp3(url, lecture);
        } else {
            callback.PrepareResetView();
            Intent intent = new Intent(activity, FileDisplayActivity.class);
            intent.putExtra(FileDisplayActivity.KEY_TYPE, fileType);
            intent.putExtra(FileDisplayActivity.KEY_URL, url);
            intent.putExtra(FileDisplayActivity.KEY_LECTRUE_ID, lecture.getId());
            intent.putExtra(FileDisplayActivity.KEY_LECTRUE_STATE, lecture.getStudyStatus());
            // The course id travels under the class-type-id key.
            intent.putExtra(FileDisplayActivity.KEY_CLASS_TYPE_ID, mCourseDetail.getId());
            activity.startActivity(intent);
        }
    }

    /**
     * 查询当前课程文件路径
     *
     * @param fileType
     * @param lecture
     */
    public void getCourseVideoPath(final int fileType, final GartaroLecture lecture) {
        // userId is added only for a logged-in user; NO_CACHE makes each call request a fresh
        // path.
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("fileId", lecture.getFileId());
        if (Setting.getInstance().getUserId() != -1)
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("course/getCourseVideoPath", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiResult<JsonObject>>() {
                        });
                if (result.getFlag() == 0) {
                    JsonObject jsonObject = result.getData();
                    // A successful response without filePath does nothing: no viewer opens and no
                    // message appears.
                    if (jsonObject.has("filePath")) {
                        String url = jsonObject.get("filePath").getAsString();
                        toFileDisplay(fileType, url, lecture);
                    }
                } else {
                    // Any non-zero flag shows the server's message instead of opening the file.
                    YDToastUtil.showStringToast(activity, result.getMsg());
                }
            }
        });
    }

    /**
     * PrepareVideoFragment runs before each fragment replace, and PrepareResetView when content
     * leaves the in-page player. RefreshAllVideoStatus runs after playing flags change, and
     * isPlayed(true) on every video branch.
     */
    public interface CourseVideoPlayManagerCallback {

        void PrepareVideoFragment();

        void PrepareResetView();

        void RefreshAllVideoStatus();

        void isPlayed(boolean isPlayed);
    }

    /**
     * 离线观看
     *
     * @param lecture
     */
    public void toPlayCacheVD(GartaroLecture lecture) {
        // Stays true unless toVDPage hands the lecture to the offline path; if it stays true,
        // online play runs.
        boolean shouldCheackValidate = true;
        String ids = "";
        String cachePlayType = lecture.getStorageType();
        VideoFileTypeEnum lectureFileType = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
        // Only video with Polyv, CC or BJY storage continues past this switch; every other case
        // goes straight to play(lecture), including its face check.
        switch (lectureFileType) {
            case FILE_TYPE_VIDEO:
                VideoStorageTypeEnum typeEnumByName = VideoStorageTypeEnum.getTypeEnumByName(cachePlayType);
                switch (typeEnumByName) {
                    case VIDEO_STORAGE_TYPE_BLVS:
                        ids = lecture.getWebVideoId();
                        break;
                    case VIDEO_STORAGE_TYPE_CC:
                        ids = lecture.getVideoCcId();
                        break;
                    case VIDEO_STORAGE_TYPE_BJY:
                        // BJY gets an empty id, so the download lookup below is skipped and the
                        // lecture always plays online.
                        ids = "";
                        break;
                    default:
                        play(lecture);
                        return;
                }
                break;
            default:
                play(lecture);
                return;
        }

        // 没有已下载的可用视频时在线播放
        if (CheckUtil.isNotEmpty(ids)) {
            // Looks up the download by lecture id, provider video id and user. For example, a CC
            // lecture with a completed, valid download returns true here, so online play is
            // skipped.
            shouldCheackValidate = !toVDPage(SqlUtil.getDownLoadVideoByVid(activity, mDaoSession, lecture.getId(), ids, Setting.getInstance().getUserId()), lecture);
        }
        if (shouldCheackValidate) {
            play(lecture);
        }
    }

    /**
     * Returns true only when it has started offline validation. That requires a record that
     * exists, a COMPLETED state, valid course data and a stored storage type of Polyv or CC.
     */
    private boolean toVDPage(DownLoadVideo video, GartaroLecture lecture) {
        if (CheckUtil.isEmpty(video)) {
            return false;
        }
        if (DownloadState.getTypeEnumByName(video.getState()) != DownloadState.COMPLETED) {
            return false;
        }
        if (!mCourseDetail.isDataValid()) {
            return false;
        }
        VideoStorageTypeEnum videoStorageTypeEnum = VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType());
        if (videoStorageTypeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS || videoStorageTypeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
            toNextPlayPage(video, lecture);
            return true;
        }
        return false;
    }

    /**
     * to获取课程视频离线观看
     *
     * @param video
     * @param lecture
     */
    private void toNextPlayPage(final DownLoadVideo video, final GartaroLecture lecture) {
        // Guards against a missing record, since its lesson id is needed for the request.
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // The validity request carries a one-element array holding this download's lesson id.
        JsonArray lessonIds = new JsonArray();
        lessonIds.add(video.getLessonId());
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("courseId", mCourseDetail.getId());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.add("lessonIds", lessonIds);
        NetManager.postApiDataNoCache("course/validateCourseValidity", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<ValidateCourseValidityBean> result = JsonUtil.json2Bean(
                        response.body(), new TypeToken<GartaroApiResult<ValidateCourseValidityBean>>() {
                        });
                // Only the first returned lesson is handled, because the loop breaks. If the
                // lesson list is empty, nothing plays and no message appears.
                if (result.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(result.getData())) {
                        ValidateCourseValidityBean courseValidityBean = result.getData();
                        for (ValidateCourseValidityBean.LessonsBean bean : courseValidityBean.getLessons()) {
                            //获取本地保存的观看权限
                            DownLoadVideoPermission downLoadVideoPermissionByFilter = SqlUtil.getDownLoadVideoPermissionByFilter(mDaoSession, Setting.getInstance().getUserId(), mCourseDetail.getId(), bean.getLessonId());
                            // Creates a permission record keyed by user, course and lesson when
                            // none is stored locally.
                            if (CheckUtil.isEmpty(downLoadVideoPermissionByFilter)) {
                                downLoadVideoPermissionByFilter = new DownLoadVideoPermission();
                                downLoadVideoPermissionByFilter.setCourseId(mCourseDetail.getId());
                                downLoadVideoPermissionByFilter.setUserId(Setting.getInstance().getUserId());
                                downLoadVideoPermissionByFilter.setLessonId(bean.getLessonId());
                            }
                            // Refreshes the remaining view count and course status from the server
                            // and persists them, so onError can use them later.
                            downLoadVideoPermissionByFilter.setResidueDegree(bean.getResidueDegree());
                            downLoadVideoPermissionByFilter.setCourseStatus(courseValidityBean.getCourseStatus());
                            mDaoSession.insertOrReplace(downLoadVideoPermissionByFilter);
                            // The freshly stored permission decides whether playback goes ahead.
                            toPlayPage(downLoadVideoPermissionByFilter, video, lecture);
                            break;
                        }
                    }
                } else {
                    YDToastUtil.showStringToast(activity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求失败时按本地保存的权限播放
                DownLoadVideoPermission downLoadVideoPermissionByFilter = SqlUtil.getDownLoadVideoPermissionByFilter(mDaoSession, Setting.getInstance().getUserId(), mCourseDetail.getId(), video.getLessonId());
                toPlayPage(downLoadVideoPermissionByFilter, video, lecture);
                // Completes the subscriber by hand after the fallback has run.
                onComplete();
            }
        });
    }

    /**
     * to播放界面
     *
     * @param downLoadVideoPermission
     * @param video
     * @param lecture
     */
    private void toPlayPage(DownLoadVideoPermission downLoadVideoPermission, final DownLoadVideo video, final GartaroLecture lecture) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // Result 1 means the course has expired and 2 means the view count is used up; each shows
        // a toast and stops. Any other result plays.
        int check = CommonUtil.toCheackVideoPermission(downLoadVideoPermission);
        if (check == 1) {
            YDToastUtil.showStringToast(activity, "课程已过期");
            return;
        } else if (check == 2) {
            YDToastUtil.showStringToast(activity, "视频观看次数已用完");
            return;
        }
        // Starts the study-progress submit service, then plays through play(lecture, true), which
        // does not run the face check in play(lecture).
        GartaroSubimtStudyProgresdService.startSubimtStudyService(activity);
        play(lecture, true);
    }
}
