/*
 * Decides whether a tapped lesson can be played live or as a replay, asks the server for
 * permission, then hands playback to a CourseLiveManager. toLiveOrReplay screens the status and
 * replay flag locally, liveCanPlay sends the permission request, and on a double success flag
 * gotoLive runs checkNet before calling the manager's live method. The one ConfirmDialog built in
 * the constructor is shared by every call, and its click listener is replaced each time it is
 * shown, so confirming starts playback for the most recent request.
 */
package com.dravadex.yunduoketang.data.live;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

/**
 * 直播、回放的公共部分.
 */

public class NormalCourseLive {

    private BaseActivity mActivity;
    private DaoSession mDaoSession;
    private NetManager mNetManager;
    private CourseLiveManager mLiveManager;
    private ConfirmDialog mConfirmDialog;

    public NormalCourseLive(BaseActivity activity, DaoSession daoSession, NetManager netManager) {
        mActivity = activity;
        mDaoSession = daoSession;
        mNetManager = netManager;
        mLiveManager = CourseLiveManager.newInstance(activity, daoSession, 1);

        // Built once and reused; checkNet sets its text and listener again before every show.
        mConfirmDialog = new ConfirmDialog(activity);
        mConfirmDialog.setText("确认在非WIFI网络下播放吗");
    }

    /**
     * 判断点击的是回放还是直播.
     */
    public void toLiveOrReplay(final LiveFace liveFace, final long classTypeId) {

        //直播尚未开始
        if (liveFace.getStatus() == 3) {
            mActivity.noticeError(mActivity.getString(R.string.class_no_begin));
            return;
        }

        // Becomes true only on the status 2 path after the replay check passes, and is passed to
        // liveCanPlay as enter; every other status leaves it false.
        boolean result = false;
        //检查学生是否可以看回放
        if (liveFace.getStatus() == 2) {
            LiveCompanyTypeEnum liveCompanyType = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
            // Replay is refused only when the company type is one of these eight and the replay
            // flag is not 1; any other company type skips the flag check and goes straight to the
            // permission request.
            if ((liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BJY
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC_CLOUD_CLASS
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_YS_CLASS
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT
            || liveCompanyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY)
            && liveFace.isHasReplay() != 1) {
                mActivity.noticeError(mActivity.getString(R.string.no_playback));
                return;
            }
            result = true;
        }

        if (liveFace == null) return;
        liveCanPlay(liveFace, result, classTypeId);
    }

    public void liveCanPlay(final LiveFace liveFace, final
    boolean enter, final long classTypeId) {
        // Returns before building the request when the activity is already closing, so no progress
        // subscriber or notice is attached to a finishing screen.
        if (mActivity.isFinishing()) {
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", classTypeId);
        // Picks the url value by company type: zs and ht send the room number, gh and bjy send the
        // gh room id, and any other type sends no url field at all.
        if (liveFace.getLiveCompanyType().equals("zs")) {
            jsonObject.addProperty("url", liveFace.getLiveroomNo());
        } else if (liveFace.getLiveCompanyType().equals("gh")) {
            jsonObject.addProperty("url", liveFace.getLiveroomIdGh());
        } else if (liveFace.getLiveCompanyType().equals("ht")) {
            jsonObject.addProperty("url", liveFace.getLiveroomNo());
        } else if (liveFace.getLiveCompanyType().equals("bjy")) {
            jsonObject.addProperty("url", liveFace.getLiveroomIdGh());
        }
        jsonObject.addProperty("lessonId", liveFace.getLessonId());
        jsonObject.addProperty("status", liveFace.getStatus());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("course/checkLivePermission", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mActivity) {
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    GartaroApiResult<CheckLivePermissionBean> result1 = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<CheckLivePermissionBean>>() {
                    });
                    // Both flags must be 0 to play: the outer one from the API envelope, whose msg
                    // is shown otherwise, and the inner one from the permission data, whose reason
                    // is shown otherwise.
                    if (result1.getFlag() == 0) {
                        CheckLivePermissionBean liveBean = result1.getData();
                        if (liveBean.getFlag() == 0) {
                            gotoLive(liveFace, enter, liveBean, classTypeId);
                        } else {
                            mActivity.noticeError(liveBean.getReason());
                        }
                    } else {
                        mActivity.noticeError(result1.getMsg());
                    }
                }
            });
    }

    private void gotoLive(final LiveFace liveFace, final boolean enter,
                          final CheckLivePermissionBean liveBean, final long classTypeId) {
        // If checkNet returns true, playback starts now; if it shows the non-WIFI dialog it
        // returns false and the listener starts the same playback on confirm; with no network it
        // returns false with no listener, so nothing plays.
        if (checkNet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveManager.live(liveFace, enter, liveBean, classTypeId);
            }
        })) {
            mLiveManager.live(liveFace, enter, liveBean, classTypeId);
        }
    }

    private boolean checkNet(View.OnClickListener listener) {
        //-1：无网络
        if (DeviceInfoManager.getInstance(YunApplation.context).isWifi() == -1) {
            mActivity.noticeError("无网络");
            return false;
        }

        //记住选择在非WIFI网络下播放后，不再提示非WIFI网络播放弹窗，直接播放视频。
        if (Setting.getInstance().isUnWifiPlay() == false
                && DeviceInfoManager.getInstance(YunApplation.context).isWifi() == 1) {
            mConfirmDialog.setText("确认在非WIFI网络下播放吗");
            mConfirmDialog.setOnclick(listener);
            mConfirmDialog.show();
            return false;
        }
        return true;
    }
}
