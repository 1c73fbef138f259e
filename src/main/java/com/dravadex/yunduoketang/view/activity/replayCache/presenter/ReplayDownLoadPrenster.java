package com.dravadex.yunduoketang.view.activity.replayCache.presenter;

import android.content.Intent;
import android.os.Handler;

import com.baijiayun.player.BjyVideoSDKFun;
import com.bokecc.dwlivedemo.activity.LocalReplayPlayActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.talkfun.cloudlive.core.TalkFunConfig;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.DataConversion;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCourseDownLoadActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

import java.util.List;

public class ReplayDownLoadPrenster {
    /**
     * Serves as the context for toasts, dialogs and requests, and as the view that receives the
     * setData, updateListView and noticeError calls.
     */
    private ReplayCourseDownLoadActivity mContext;
    /**
     * Supplies the course id for the permission check, and the order id, name, com id, product
     * type and product id for the agreement check.
     */
    private final CourseBean mCourseDetail;

    public ReplayDownLoadPrenster(ReplayCourseDownLoadActivity mContext, CourseBean mCourseDetail) {
        this.mContext = mContext;
        this.mCourseDetail = mCourseDetail;
    }

    /**
     * 下载全部视频
     *
     * @param data 课程列表
     */
    public void downLoadAll(List<LessonsBean> data, LiveCompanyTypeEnum currentType) {
        // With no connection at all the call only shows a toast and queues nothing.
        if (!NetworkUtils.isConnected(mContext)) {
            YDToastUtil.showToast(mContext, R.string.network_unactive);
            return;
        }
        // The flag is static and app-wide and is set before the dialog shows, so even a Cancel
        // counts as the warning given, and later calls on a GSM network queue at once. On other
        // networks the dialog never appears.
        if (NetworkUtils.isGSM(mContext) && !YunApplation.downloadHint) {
            YunApplation.downloadHint = true;
            new ExamDialog(mContext).setGreenTitle(mContext.getResources().getString(R.string.download_hint_title))
                    .setContent(mContext.getResources().getString(R.string.download_hint_content)).setLeft("取消").setLeftClick(new ExamDialog.LeftClick() {
                        @Override
                        public void clickLeft(ExamDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setRight("确定").setRightClick(new ExamDialog.RightClick() {
                        @Override
                        public void clickRight(ExamDialog dialog) {
                            dialog.dismiss();
                            // Only the confirm button goes on to queue the lessons; Cancel just
                            // closes the dialog.
                            toDownload(data, currentType);
                        }
                    }).show();
        } else {
            toDownload(data, currentType);
        }
    }

    /**
     * 录播课直播列表
     */
    public void getReplayData(final long classTypeId) {
        // Builds the common request body and adds the school, login and student identifiers plus
        // the course id; the request skips the cache, so each call asks the server afresh.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("appType", 1); // int类型，app类型
        object.addProperty("tSchoolId", Setting.getInstance().getSchoolId()); // long类型，机构Id
        object.addProperty("token", Setting.getInstance().getToken()); // string类型，登录凭证
        object.addProperty("userId", Setting.getInstance().getUserId()); // long类型，用户ID
        object.addProperty("stuId", Setting.getInstance().getStuId()); // long类型，学员ID
        object.addProperty("classTypeId", classTypeId); // long类型，课程Id
        NetManager.postApiDataNoCache("course/getLivePlayBackRecords", object).subscribe(new GartaroProgressSubscriber<Response<String>>(mContext) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiListResult<LivePlayBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiListResult<LivePlayBean>>() {
                        });
                // There are three outcomes: a parsed result with flag 0 and a non-empty list goes
                // to the activity; a flag other than 0 shows the server's message; a null result
                // or an empty list shows the same no-video toast.
                if (CheckUtil.isNotEmpty(result)) {
                    if (result.getFlag() == 0) {
                        List<LivePlayBean> data = result.getData();
                        if (CheckUtil.isNotEmpty(data)) {
                            mContext.setData(data);
                        } else {
                            YDToastUtil.showStringToast(mContext, "暂无可下载视频");
                        }
                    } else {
                        YDToastUtil.showStringToast(mContext, result.getMsg());
                    }
                } else {
                    YDToastUtil.showStringToast(mContext, "暂无可下载视频");
                }
            }
        });
    }

    /**
     * 录播一键缓存
     *
     * @param data 数据
     */
    private void toDownload(List<LessonsBean> data, LiveCompanyTypeEnum type) {
        // Null or empty input queues nothing and also skips the list refresh.
        if (CheckUtil.isEmpty(data)) {
            return;
        }
        // Lessons of the HT type go through a separate queueing call on the service, and all other
        // types share addDownLoadVideoList; both calls take the list after
        // DataConversion.List2Bean2 converts it.
        if (type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT) {
            //欢拓视频单独加入下载列表
            GartaroReplayDownloadService.getInstance().addHTDownLoadVideoList(DataConversion.List2Bean2(data));
        } else {
            GartaroReplayDownloadService.getInstance().addDownLoadVideoList(DataConversion.List2Bean2(data));
        }
        // The refresh is posted 300 ms later on the calling thread's looper instead of running
        // inline, so updateListView runs only after this method and both queueing calls have
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mContext.updateListView();
            }
        }, 300);
    }

    /**
     * 播放录播视频
     *
     * @param bean 数据
     */
    private void toPlayPage(BaseActivity activity, LessonsBean bean) {
        // A null lesson opens nothing.
        if (CheckUtil.isEmpty(bean)) {
            return;
        }
        // The player is chosen by mapping the lesson's live type name to the enum; any type other
        // than the three handled cases does nothing.
        LiveCompanyTypeEnum companyType = LiveCompanyTypeEnum.getTypeEnumByName(bean.getLiveType());
        switch (companyType) {
            case LIVE_COMPANY_TYPE_BJY:
                // The room number must be a numeric string, for example "12345" becomes 12345L;
                // Long.parseLong throws NumberFormatException for anything else.
                BjyVideoSDKFun.getSingleton().bjyToPlay(YunApplation.context, Long.parseLong(bean.getLiveRoomNo()), 0);
                break;
            case LIVE_COMPANY_TYPE_CC:
                String localUrl = bean.getLocalUrl();
                // This type plays a downloaded file, so nothing opens without a local path; the
                // path goes to LocalReplayPlayActivity under the "fileName" extra.
                if (CheckUtil.isNotEmpty(localUrl)) {
                    Intent intent = new Intent(mContext, LocalReplayPlayActivity.class);
                    intent.putExtra("fileName", localUrl);
                    mContext.startActivity(intent);
                }
                break;
            case LIVE_COMPANY_TYPE_HT:
                // Passes the room number, the access token and the lesson id as a string to the
                // TalkFunConfig playback call.
                TalkFunConfig.getInstance().TalkFunBack(activity, bean.getLiveRoomNo(), bean.getAssessToken(), "0", String.valueOf(bean.getLessonId()), true);
                break;

            default:
                break;
        }
    }

    /**
     * 播放录播之前弹出协议说明
     *
     * @param activity
     * @param lesson
     */
    public void checkAgreementSign(BaseActivity activity, LessonsBean lesson) {
        // The lesson id, passed as the id argument of the protocol check below.
        long zero = lesson.getLessonId();
        // The callback is stored in ProtocolManager before the check starts, so the check's
        // outcome can reach it. Only toNextStep does anything, continuing to the permission check;
        // the purchase and popup callbacks are left empty here.
        ProtocolManager.setCallback(new ProtocolManager.ProtocolManageCallback() {

            @Override
            public void toNextStep() {
                liveCanPlay(activity, lesson);
            }

            @Override
            public void buyZero(String orderQrCodeUrl) {

            }

            @Override
            public void gotoBuy(BaseActivity activity, String string, String canUseVoucherId) {

            }

            @Override
            public void toShowPopupWindow() {

            }

            @Override
            public void toShowReplayPopupWindow() {

            }

        });
        // Starts the agreement check for this course's order; playback continues only if
        // ProtocolManager later calls toNextStep.
        ProtocolManager.payOrderCheckHasProtocol(mContext, "2", "2", String.valueOf(mCourseDetail.getOrderId()), 1, zero
                , mCourseDetail.getName(), String.valueOf(mCourseDetail.getComId()), mCourseDetail.getProductType(), mCourseDetail.getProductId());
    }

    /**
     * 学员当前课程是否可以播放的接口
     */
    public void liveCanPlay(BaseActivity activity, LessonsBean live) {
        // A finishing activity sends no request, so no player opens while the screen is closing.
        if (mContext.isFinishing()) {
            return;
        }
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());//string类型，登录凭证
        object.addProperty("classTypeId", mCourseDetail.getId());//课程id
        // The room number is sent as url only for the zs, gh, ht and bjy live types, and any other
        // type sends no url field; equals is called on the live type, so it must not be null.
        if (live.getLiveType().equals("zs")) {
            object.addProperty("url", live.getLiveRoomNo());
        } else if (live.getLiveType().equals("gh")) {
            object.addProperty("url", live.getLiveRoomNo());
        } else if (live.getLiveType().equals("ht")) {
            object.addProperty("url", live.getLiveRoomNo());
        } else if (live.getLiveType().equals("bjy")) {
            object.addProperty("url", live.getLiveRoomNo());
        }
        object.addProperty("lessonId", live.getLessonId());//课次id
        object.addProperty("status", 2);//int类型，状态
        object.addProperty("userId", Setting.getInstance().getUserId());
        //验证当前课程的播放权限
        NetManager.getApiData("course/checkLivePermission", object, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mContext) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<CheckLivePermissionBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<CheckLivePermissionBean>>() {
                });
                // Playback needs both the outer result flag and the inner permission flag to be 0;
                // otherwise the activity shows the inner reason or the outer message.
                if (result.getFlag() == 0) {
                    CheckLivePermissionBean data = result.getData();
                    if (data.getFlag() == 0) {
                        toPlayPage(activity, live);
                    } else {
                        mContext.noticeError(data.getReason());
                    }
                } else {
                    mContext.noticeError(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a request error the base subscriber's handling runs first and the player then
                // opens anyway, so a failed permission request does not block playback.
                super.onError(e);
                toPlayPage(activity,live);
            }
        });
    }


}
