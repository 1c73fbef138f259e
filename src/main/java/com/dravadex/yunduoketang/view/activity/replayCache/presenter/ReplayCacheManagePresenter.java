/*
 * Drives the replay-cache screen. getCourseDetail stores the course and, only on success, chains
 * into getHttpListData, which passes the playback records with the stored course to the view.
 * generateData merges locally cached lessons into those records by moduleId. Playing a cached
 * lesson runs checkAgreementSign, then the liveCanPlay permission request, then toPlayPage.
 * starAll starts downloads of all cached lessons after network checks. The request callbacks
 * report through mView, so takeView must come first.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.player.BjyVideoSDKFun;
import com.bokecc.dwlivedemo.activity.LocalReplayPlayActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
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
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.gartaro.video.live_replay.bean.LessonsBean2;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DataConversion;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.contract.RepalyCacheManageContract;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReplayCacheManagePresenter implements RepalyCacheManageContract.Presenter {
    /**
     * Used to read this user's cached lesson records for the current course.
     */
    private DaoSession mDaoSession;
    private RepalyCacheManageContract.View mView;
    /**
     * Set from the course id in getHttpListData and sent as classTypeId by liveCanPlay.
     */
    private String classTypeId;
    /**
     * Sent as the order id in the agreement check; it stays 0 unless setOrderId is called.
     */
    private int orderId;
    /**
     * Set when the course detail request succeeds; checkAgreementSign reads its name, company id
     * and product fields, so the detail must be loaded before that call.
     */
    CourseBean mCourseDetail;

    public static final int MSG_STOP_ALL = 100;

    /**
     * Injected by Dagger; only the DaoSession is kept, for local cache queries.
     */
    @Inject
    public ReplayCacheManagePresenter(NetManager netManager,DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setClassTypeId(String classTypeId) {
        this.classTypeId = classTypeId;
    }

    @Override
    public void getCourseDetail(long courseid) {
        // BasicBean supplies the common request fields; userId is added only when the stored user
        // id is not -1.
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("classTypeId", courseid);
        if (Setting.getInstance().getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("course/queryCourseDetail", params, CacheMode.NO_CACHE).subscribe(
                new GartaroProgressSubscriber<Response<String>>(mView,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> tResponse) {
                        GartaroApiResult<CourseBean> listResult = JsonUtil.json2Bean(tResponse.body(), new TypeToken<GartaroApiResult<CourseBean>>() {
                        });
                        // Flag 0 marks success. The course is stored before the playback request
                        // so that setHttpListData receives it.
                        if (listResult.getFlag() == 0) {
                            mCourseDetail = listResult.getData();
                            getHttpListData(courseid);
                        } else {
                            mView.errorData();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        mView.errorData();
                    }
                }
        );
    }

    public void getHttpListData(long courseId) {
        // Keeps the course id as a string for the later permission request.
        setClassTypeId(String.valueOf(courseId));
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("appType", 1);
        params.addProperty("tSchoolId", Setting.getInstance().getSchoolId());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("stuId", Setting.getInstance().getStuId());
        params.addProperty("classTypeId", courseId);

        NetManager.postApiDataNoCache("course/getLivePlayBackRecords", params).subscribe(
                new GartaroProgressSubscriber<Response<String>>(mView,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> tResponse) {
                        GartaroApiListResult<LivePlayBean> listResult = JsonUtil.json2Bean(tResponse.body(), new TypeToken<GartaroApiListResult<LivePlayBean>>() {
                        });
                        // Every failure branch calls errorData and shows a toast. A missing result
                        // or an empty list gets the fixed no-downloadable-videos text; a non-zero
                        // flag gets the server's message.
                        if (CheckUtil.isNotEmpty(listResult)) {
                            if (listResult.getFlag() == 0) {
                                List<LivePlayBean> muClassRooms = listResult.getData();
                                if (CheckUtil.isNotEmpty(muClassRooms)) {
                                    mView.setHttpListData(muClassRooms,mCourseDetail);
                                } else {
                                    mView.errorData();
                                    YDToastUtil.showStringToast(YunApplation.context, "暂无可下载视频");
                                }
                            } else {
                                mView.errorData();
                                YDToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                            }
                        } else {
                            mView.errorData();
                            YDToastUtil.showStringToast(YunApplation.context, "暂无可下载视频");
                        }
                    }
                }
        );
    }

    @Override
    public void showDeleteDialog(Context context) {
        // The dialog only confirms. The right button tells the view to carry out the deletion
        // through showDeleteDialogViewState, and the left button just closes.
        final ExamDialog mExamDialog = new ExamDialog(context);
        mExamDialog.setGreenTitle("删除所选内容").setContent("确定删除所选内容吗？").setLeftWithColor("取消", CommonUtil.getColor(R.color.blue)).setLeftClick(new ExamDialog.LeftClick() {
            @Override
            public void clickLeft(ExamDialog mExamDialog) {
                mExamDialog.dismiss();
            }
        }).setRightWithColor("确定", CommonUtil.getColor(R.color.blue)).setRightClick(new ExamDialog.RightClick() {
            @Override
            public void clickRight(ExamDialog mExamDialog) {
                mExamDialog.dismiss();
                mView.showDeleteDialogViewState();
            }
        }).show();
    }


    /**
     * Builds the flat multi-item list the adapter expands. Each record keeps only the cached
     * lessons with its moduleId, those lessons become its subitems, and records left with no
     * lessons are dropped. For example, records A and B with cached lessons only under A give a
     * list holding just A.
     */
    public ArrayList<MultiItemEntity> generateData(List<LivePlayBean> muClassRooms, List<LessonsBean> mTViewDownLoadVos) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        muClassRooms = getLiveData(muClassRooms, mTViewDownLoadVos);
        for (LivePlayBean g : muClassRooms) {
            if (CheckUtil.isNotEmpty(g.getLessons())) {
                for (LessonsBean p : g.getLessons()) {
                    g.addSubItem(p);
                }
                res.add(g);
            }
        }
        return res;
    }

    /**
     * Clears each record's lessons in place and refills them from the cached list, so the same
     * beans are changed and returned. A null or empty cache leaves every record with no lessons.
     */
    private List<LivePlayBean> getLiveData(List<LivePlayBean> list, List<LessonsBean> listVideo) {
        if (CheckUtil.isNotEmpty(list)) {
            for (LivePlayBean item : list) {
                item.getLessons().clear();
                if (CheckUtil.isNotEmpty(listVideo)) {
                    for (LessonsBean video : listVideo) {
                        if (video.getModuleId().equals(item.getModuleId())) {
                            item.getLessons().add(video);
                        }
                    }
                }
            }
        }
        return list;
    }

    public void toPlayPage(BaseActivity activity, LessonsBean data) {
        if (CheckUtil.isEmpty(data)) {
            return;
        }
        // The lesson's liveType string selects the player. BJY needs a numeric room number,
        // because Long.parseLong throws otherwise; CC opens only when a local file path exists;
        // other types do nothing.
        LiveCompanyTypeEnum cTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(data.getLiveType());

        switch (cTypeEnum) {
            case LIVE_COMPANY_TYPE_BJY:
                BjyVideoSDKFun.getSingleton().bjyToPlay(YunApplation.context, Long.parseLong(data.getLiveRoomNo()), 0);
                break;
            case LIVE_COMPANY_TYPE_HT:
                TalkFunConfig.getInstance().TalkFunBack(activity, data.getLiveRoomNo(), data.getAssessToken(), "0", String.valueOf(data.getLessonId()), true);
                break;
            case LIVE_COMPANY_TYPE_CC:
                if (CheckUtil.isNotEmpty(data.getLocalUrl())) {
                    Intent intent = new Intent(activity, LocalReplayPlayActivity.class);
                    intent.putExtra("fileName", data.getLocalUrl());
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     * With no connection only a toast is shown. When NetworkUtils.isGSM reports true and
     * YunApplation.downloadHint is unset, the user must confirm first; confirming sets the flag,
     * so later calls skip the dialog.
     */
    public void starAll(final Activity activity) {
        if (!NetworkUtils.isConnected(YunApplation.context)) {
            YDToastUtil.showToast(YunApplation.context, R.string.network_unactive);
        } else {
            if (NetworkUtils.isGSM(YunApplation.context) && !YunApplation.downloadHint) {
                new ExamDialog(activity)
                        .setGreenTitle(YunApplation.context.getResources().getString(R.string.download_hint_title))
                        .setContent(YunApplation.context.getResources().getString(R.string.download_hint_content))
                        .setLeft("取消")
                        .setLeftClick(new ExamDialog.LeftClick() {
                            @Override
                            public void clickLeft(ExamDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setRight("确定")
                        .setRightClick(new ExamDialog.RightClick() {
                            @Override
                            public void clickRight(ExamDialog dialog) {
                                YunApplation.downloadHint = true;
                                dialog.dismiss();
                                ReplayCacheManagePresenter.this.downLoadPermissions(null, 1);
                            }
                        })
                        .show();
            } else {
                ReplayCacheManagePresenter.this.downLoadPermissions(null, 1);
            }
        }
    }

    /**
     * Loads the cached lessons for the current course, user and company, converts them to the
     * download service's bean type and starts them all. An empty result starts nothing.
     */
    private void downLoadPermissions(List<DownLoadVideo> microLessonResponses, int type) {
        List<LessonsBean> mTViewDownLoadVos = SqlUtil.getReVideoListData(mDaoSession, mView.getCourseID(), Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
        if (CheckUtil.isEmpty(mTViewDownLoadVos)) return;
        List<LessonsBean2> vos = DataConversion.List2Bean2(mTViewDownLoadVos);
        GartaroReplayDownloadService.getInstance().startAllDownLoadVideo(vos);
    }

    @Override
    public void takeView(RepalyCacheManageContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Registers a ProtocolManager callback that continues to liveCanPlay once the agreement step
     * passes, then starts the check with the stored order id and course detail. The other callback
     * branches do nothing on this screen.
     */
    public void checkAgreementSign(LessonsBean data, BaseActivity activity) {
        long id = data.getLessonId();
        ProtocolManager.setCallback(new ProtocolManager.ProtocolManageCallback() {
            @Override
            public void toNextStep() {
                liveCanPlay(activity,data);
            }

            @Override
            public void gotoBuy(BaseActivity activity, String type, String desc) {

            }
            @Override
            public void toShowPopupWindow() {

            }

            @Override
            public void toShowReplayPopupWindow() {

            }

            @Override
            public void buyZero(String typeEid) {

            }
        });
        ProtocolManager.payOrderCheckHasProtocol(activity, "2", "2", String.valueOf(orderId), 1, id, mCourseDetail.getName(), String.valueOf(mCourseDetail.getComId()), mCourseDetail.getProductType(), mCourseDetail.getProductId());
    }

    public void liveCanPlay(BaseActivity activity,LessonsBean data) {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance().getToken());
        // The url is the room number for the live types zs, gh, ht and bjy; any other type is sent
        // without a url.
        param.addProperty("classTypeId", classTypeId);
        if (data.getLiveType().equals("zs")) {
            param.addProperty("url", data.getLiveRoomNo());
        } else if (data.getLiveType().equals("gh")) {
            param.addProperty("url", data.getLiveRoomNo());
        } else if (data.getLiveType().equals("ht")) {
            param.addProperty("url", data.getLiveRoomNo());
        } else if (data.getLiveType().equals("bjy")) {
            param.addProperty("url", data.getLiveRoomNo());
        }
        param.addProperty("lessonId", data.getLessonId());
        param.addProperty("status", 2);
        param.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("course/checkLivePermission", param, CacheMode.NO_CACHE).subscribe(
                new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<CheckLivePermissionBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<CheckLivePermissionBean>>() {
                        });
                        CheckLivePermissionBean checkLivePermissionBean;
                        // Both the envelope flag and the permission result's own flag must be 0 to
                        // play; otherwise the view shows the matching reason or message, and
                        // nothing opens.
                        if (apiResult.getFlag() == 0) {
                            checkLivePermissionBean = apiResult.getData();
                            if (checkLivePermissionBean.getFlag() == 0) {
                                toPlayPage(activity,data);
                            } else {
                                mView.noticeError(checkLivePermissionBean.getReason());
                            }
                        } else {
                            mView.noticeError(apiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then playback proceeds as if
                        // permitted.
                        super.onError(t);
                        // play anyway when the permission check request fails
                        toPlayPage(activity,data);
                    }
                });
    }
}
