/*
 * Sends a student into a live class or its replay by choosing a live SDK entry point from the
 * lesson's live company type. Callers go through a live overload, which first asks for storage,
 * audio and camera permissions. The overload that takes a class type may run a server
 * face-verification check, fetch a face config, run FaceLiveUtil and upload the result before
 * toLive is reached. toLive checks the provider-specific parameters, starts an SDK room or an
 * Activity, and calls createTransportRequestEvent, which posts a TransportRequestEvent on EventBus
 * and also applies it to the hosting BaseInRoomActivity. The Activity, DaoSession and class type
 * given at construction are shared by every step.
 */
package com.dravadex.yunduoketang.data.live;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.live.ui2.LiveSDKWithUI2;
import com.bokecc.ccsskt.example.CCApplication;
import com.bokecc.dwlivedemo.CCLive;
import com.easefun.polyv.cloudclassdemo.PolyvLiveConfig;
import com.gensee.rtdemo.MutiVideoActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.talkfun.cloudlive.core.TalkFunConfig;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDPermission;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.facelivemodule.FaceLiveInterface;
import com.dravadex.yunduoketang.facelivemodule.FaceLiveUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.FaceAuthentication;
import com.dravadex.yunduoketang.net.response.bean.FaceAuthenticationRules;
import com.dravadex.yunduoketang.net.response.bean.GartaroBjy;
import com.dravadex.yunduoketang.net.response.bean.GartaroBlvs;
import com.dravadex.yunduoketang.net.response.bean.GartaroBlvsParam;
import com.dravadex.yunduoketang.net.response.bean.GartaroCCCloudClassParams;
import com.dravadex.yunduoketang.net.response.bean.GartaroCcLiveParams;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseInRoomActivity;
import com.dravadex.yunduoketang.view.activity.web.GartaroWebH5Activity;
import com.dravadex.yunduoketang.view.bean.BasicLive;
import com.dravadex.yunduoketang.view.bean.HtStudyLength;
import com.dravadex.yunduoketang.view.bean.ZsAuthBean;
import com.dravadex.yunduoketang.view.dialog.ReplayDialog;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 进入课程直播
 */
public class CourseLiveManager {
    /**
     * Used to start screens, show dialogs and build request bodies, both right away and later
     * inside network and dialog callbacks.
     */
    private Activity mContext;
    /**
     * Only read by getNickName, which falls back to the first stored user record.
     */
    private DaoSession mDaoSession;

    private boolean isThrid = false;
    /**
     * Sent as a string in every transport event and passed to the room activity's init methods;
     * the face-check methods take their own long classType parameter, which shadows this field
     * inside them.
     */
    int classType;
    /**
     * Captures the alphanumeric run between a slash and the next question mark; for a replay URL
     * containing "/abc123?x=1", group 1 is "abc123", which becomes the room number.
     */
    private static Pattern KEY_LIVEROMM_PATTERN = Pattern.compile("/([0-9a-zA-Z]+)\\?");
    /**
     * Created lazily and reused; each multi-video replay replaces its listener.
     */
    private ReplayDialog<String> mBlvsReplayDialog;
    /**
     * Same lazy reuse for the multi-record replay list shown by checkZsReplay.
     */
    private ReplayDialog<CheckLivePermissionBean.AllReplayUrl.ZsRecord> mReplayDialog;

    private CourseLiveManager(Activity activity, DaoSession daoSession, int classType) {
        this.mContext = activity;
        this.mDaoSession = daoSession;
        this.classType = classType;
    }

    public static CourseLiveManager newInstance(Activity activity, DaoSession daoSession, int classType) {
        return new CourseLiveManager(activity, daoSession, classType);
    }

    /**
     * Applies a transport event to the hosting screen, but only when the Activity is a
     * BaseInRoomActivity and the event is non-empty. A live-in request sets up live-room
     * parameters, a replay-in request sets up replay-room parameters, and any other type is
     * ignored.
     */
    public void onTransportRequestEvent(TransportRequestEvent transportEvent, BasicLive basicLive) {
        if (CheckUtil.isNotEmpty(mContext) && mContext instanceof BaseInRoomActivity) {
            BaseInRoomActivity activity = (BaseInRoomActivity) mContext;
            if (!CheckUtil.isNotEmpty(transportEvent)) {
                return;
            }
            switch (transportEvent.getReqTypeMsg()) {
                case NETTY_LIVE_IN_REQ:
                    activity.initInLiveRoomParam(classType, basicLive.getClassLessonId());
                    break;
                case NETTY_REPLAY_IN_REQ:
                    activity.initInREPLAYRoom(classType, basicLive.getClassLessonId());
                    break;
                default:
            }
        }

    }

    /**
     * Builds the event with the class type and lesson id as strings and posts it to EventBus
     * subscribers. It then handles the same event directly, so the hosting Activity is set up
     * whether or not a subscriber exists.
     */
    private void createTransportRequestEvent(TransportReqTypeMsg transportReqTypeMsg, BasicLive basicLive) {

        Map<String, String> param = new HashMap<>();
        param.put("classType", "" + classType);
        param.put("classLessonId", basicLive.getClassLessonId());
        TransportRequestEvent transportEvent = new TransportRequestEvent(transportReqTypeMsg, param);
        //发送注册请求事件
        EventBus.getDefault().post(transportEvent);

        onTransportRequestEvent(transportEvent, basicLive);
    }

    /**
     * This entry point never runs face verification: once permissions are granted it goes straight
     * to toLive, for live and replay alike.
     */
    public void live(final BasicLive basicLive, final boolean back, final CheckLivePermissionBean cb) {
        YDPermission.justRequest(() -> {
            //授权同意之后调用
            toLive(basicLive, back, cb);
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);


    }

    /**
     * Replay requests skip face verification; live requests go through getFaceCheck, which decides
     * whether toLive runs at all.
     */
    public void live(BasicLive basicLive, boolean back, CheckLivePermissionBean cb, long classType) {
        YDPermission.justRequest(() -> {
            //授权同意之后调用
            if (back) {
                toLive(basicLive, back, cb);
            } else {
                getFaceCheck(basicLive, back, cb, classType);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);


    }

    /**
     * Asks the server whether this live lesson needs face verification; lessonType 1 and
     * videoInFlag 0 are fixed in the request.
     */
    protected void getFaceCheck(BasicLive basicLive, boolean back, CheckLivePermissionBean cb, long classType) {
        final JsonObject jsObj = BasicBean.newInstance(mContext);
        jsObj.addProperty("classTypeId", classType);
        jsObj.addProperty("lessonId", basicLive.getClassLessonId());
        jsObj.addProperty("lessonType", 1);
        jsObj.addProperty("token", Setting.getInstance().getToken());
        jsObj.addProperty("userId", Setting.getInstance().getUserId());
        jsObj.addProperty("videoInFlag", 0);
        NetManager.getApiData("faceverify/check", jsObj).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiResult<FaceAuthenticationRules> jsonBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<FaceAuthenticationRules>>() {
                });
                // Only flag 0 is acted on by status: 3 shows a shortage toast and stops, 2 opens
                // the identity page, 1 starts face verification, and any other status enters the
                // room directly. Any non-zero flag just shows the server message.
                if (jsonBean.getFlag() == 0) {
                    if (jsonBean.getData().getStatus() == 3) {
                        YDToastUtil.show("前服务数量不足，请联系机构老师");
                    } else if (jsonBean.getData().getStatus() == 2) {
                        ARouterUtils.getARouterPostcardInstance("/yd/FaceAuthenticationIDActivity").navigation();
                    } else if (jsonBean.getData().getStatus() == 1) {
                        getFaceConfig(basicLive, back, cb, classType);
                    } else {
                        toLive(basicLive, back, cb);
                    }
                } else {
                    YDToastUtil.show(jsonBean.getMsg());
                }
            }
        });
    }

    /**
     * Runs face verification before a live room is entered, throttled by the failure list stored
     * in Setting.
     */
    protected void getFaceConfig(BasicLive basicLive, boolean back, CheckLivePermissionBean cb, long classType) {
        String[] failInfo = Setting.getInstance().getFaceVerifyFailInfo();
        // With five or more stored failures, the time of the first entry is compared with now. For
        // an entry 3 minutes old the difference is 180000 ms, below 5 * 60 * 1000 = 300000, so the
        // attempt is refused without contacting the server.
        if (failInfo.length >= 5) {
            long lastFailTime = DateUtil.getDate(failInfo[0]).getTime();
            long nowTime = new Date().getTime();//当前时间
            if (nowTime - lastFailTime < 5 * 60 * 1000) {//5分钟内
                YDToastUtil.show("验证过于频繁，请稍后再试");
                return;
            }
        }
        final JsonObject jsObj = BasicBean.newInstance(mContext);
        jsObj.addProperty("token", Setting.getInstance().getToken());
        jsObj.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("faceverify/getConfig", jsObj).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiResult<FaceAuthentication> jsonBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<FaceAuthentication>>() {
                });
                FaceAuthentication faceAuthentication = jsonBean.getData();
                // Flag 0 starts face capture with the server-issued values; flag 2 sends the user
                // to the identity page; any other flag shows the server message and nothing else
                // happens.
                if (jsonBean.getFlag() == 0) {
                    new FaceLiveUtil(mContext, new FaceLiveInterface() {
                        @Override
                        public void onSuccess(String photo) {
                            // A success clears the failure list so the throttle starts over, then
                            // enters the room and reports code "0" with the captured photo.
                            Setting.getInstance().clearFaceVerifyFailInfo();
                            toLive(basicLive, back, cb);
                            // Room entry is started before the upload, so it does not wait for the
                            // record to be saved.
                            postAuthenticationResult("0", photo, faceAuthentication, basicLive.getClassLessonId(), classType);
                        }

                        @Override
                        public void onFail(String message) {
                            // Failures are timestamped for the throttle except when the message is
                            // exactly "41000". Every failure, including that one, is reported with
                            // the message as its code and an empty photo.
                            if (!"41000".equals(message)) {
                                Setting.getInstance().setFaceVerifyFailInfo(DateUtil.getString(new Date().getTime()));
                            }
                            postAuthenticationResult(message, "", faceAuthentication, basicLive.getClassLessonId(), classType);
                        }
                    }, faceAuthentication.getAppId(), faceAuthentication.getNonce(), "" + Setting.getInstance().getUserId(), faceAuthentication.getLicense(), faceAuthentication.getOrderNo(), faceAuthentication.getFaceId(), faceAuthentication.getFacetype(), faceAuthentication.getSign(), faceAuthentication.getVerifyType());
                } else if (jsonBean.getFlag() == 2) {
                    ARouterUtils.getARouterPostcardInstance("/yd/FaceAuthenticationIDActivity").navigation();
                } else {
                    YDToastUtil.show(jsonBean.getMsg());
                }
            }
        });
    }

    /**
     * 识别结果上传
     */
    private void postAuthenticationResult(String code, String photo, FaceAuthentication faceAuthentication, String classLessonId, long classType) {
        // Bundles the face result with identity fields from the config response; terminalType 2
        // and lessonType 1 are fixed. The success handler is empty, so the upload's outcome has no
        // effect on room entry.
        final JsonObject jsObj = BasicBean.newInstance(mContext);
        jsObj.addProperty("code", code);//返回码
        jsObj.addProperty("photo", photo);
        jsObj.addProperty("userId", faceAuthentication.getUserId());
        jsObj.addProperty("name", faceAuthentication.getName());
        jsObj.addProperty("orderNo", faceAuthentication.getOrderNo());
        jsObj.addProperty("identityId", faceAuthentication.getIdentityId());
        jsObj.addProperty("token", Setting.getInstance().getToken());
        jsObj.addProperty("verifyType", faceAuthentication.getVerifyType());
        jsObj.addProperty("classTypeId", classType);
        jsObj.addProperty("lessonId", classLessonId);
        jsObj.addProperty("terminalType", 2);
        jsObj.addProperty("lessonType", 1);
        NetManager.getApiData("faceverify/addrecord", jsObj).subscribe(new ApiSubscriber<String>() {
            @Override
            protected void onHandleSuccess(String stringResponse) {
            }
        });
    }

    /**
     * Fetches how long the user has already studied this lesson, with caching turned off, then
     * opens the TalkFunConfig playback with that value.
     */
    private void getHtPlayTime(final BasicLive basicLive, final String assessToken) {
        final JsonObject jsObj = BasicBean.newInstance(mContext);
        jsObj.addProperty("token", Setting.getInstance().getToken());
        jsObj.addProperty("userId", Setting.getInstance().getUserId());
        jsObj.addProperty("lessonId", basicLive.getClassLessonId());
        jsObj.addProperty("lessonType", "1");
        NetManager.getApiData("course/study/length", jsObj, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                HtStudyLength jsonBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<HtStudyLength>() {
                });
                // Stays 0 when the body does not parse into a bean or the flag is not 0, so
                // playback still opens, with "0".
                int studyTimeLenght = 0;
                if (CheckUtil.isNotEmpty(jsonBean) && jsonBean.flag == 0) {
                    studyTimeLenght = jsonBean.data;
                }
                TalkFunConfig.getInstance().TalkFunBack(mContext, basicLive.getLiveroomNo(), assessToken, String.valueOf(studyTimeLenght), basicLive.getClassLessonId(), false);

                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            }

            @Override
            protected void onHandleError(Throwable e) {
                // A network error also opens playback, with study length "0", so a failed lookup
                // does not block the replay.
                TalkFunConfig.getInstance().TalkFunBack(mContext, basicLive.getLiveroomNo(), assessToken, "0", basicLive.getClassLessonId(), false);

                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            }
        });
    }

    /**
     * Dispatches on the live company type. Past the first check, resultBean must be non-null
     * because its getters are called directly; a type that matches none of the branches starts
     * nothing.
     */
    private void toLive(BasicLive basicLive, boolean back, CheckLivePermissionBean resultBean) {
        // A replay with viewReplayFlag 0 stops here with a no-replay toast; live requests are
        // never blocked by this flag.
        if (CheckUtil.isNotEmpty(resultBean) && back && (resultBean.getViewReplayFlag() == 0)) {
            YDToastUtil.show("暂无回放视频");
            return;
        }
        if (isThrid) {
            intentNext(basicLive, back, resultBean);
            return;
        }
        // Read before the type dispatch: only the HT branch uses the token, and only the ZS branch
        // uses the auth bean.
        String assessToken = resultBean.getAssessToken();
        ZsAuthBean zsAuth = resultBean.getZsAuth();
        resultBean.getReplayUrl();
        resultBean.getTkyAccount();
        String nick = getNickName(resultBean);
        LiveCompanyTypeEnum liveCompanyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(basicLive.getLiveCompanyType());
        if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BJY) {
            if (!back) {
                GartaroBjy bjy = basicLive.getBjy();
                // Live entry needs a room id and a user role; if either is missing, the
                // config-empty toast is shown before any event is posted.
                if (CheckUtil.isEmpty(bjy) || CheckUtil.isEmpty(bjy.getRoomId()) || CheckUtil.isEmpty(bjy.getUserRole())) {
                    YDToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                    return;
                }
                // A private domain, when present, sets the SDK's environment prefix before the
                // room is entered.
                if (CheckUtil.isNotEmpty(bjy.getPrivateDomain())) {
                    LiveSDKWithUI2.setCustomEnvironmentPrefix(bjy.getPrivateDomain());
                }
                // The live-in event is posted before the room is entered, while the replay path
                // below posts its event after playback starts.
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_IN_REQ, basicLive);

                String userName = bjy.getUserName();
                String avatar = bjy.getUserAvatar();
                String userNumber = bjy.getUserNumber();
                // The room id must be a decimal number string, or Long.parseLong throws
                // NumberFormatException.
                long roomId = Long.parseLong(bjy.getRoomId());
                // The class type picks the room template. "BJY_CLOUD_SMALL_CLASS" uses the
                // interactive class UI, "LIVE_ONE_TO_ONE_ROOM" the one-to-one template, and
                // anything else, including empty, the standard room with the speak-queue
                // placeholder turned off. Enter-room messages from the SDK are shown as toasts.
                if (CheckUtil.isNotEmpty(basicLive.getClassType()) && basicLive.getClassType().equals("BJY_CLOUD_SMALL_CLASS")) {
                    LiveSDKWithUI2.InteractiveClassUI(mContext, roomId, bjy.getSign(), userName, avatar, userNumber, LiveSDKWithUI2.getUserType(bjy.getUserRole()));
                } else if (CheckUtil.isNotEmpty(basicLive.getClassType()) && basicLive.getClassType().equals("LIVE_ONE_TO_ONE_ROOM")) {
                    LiveSDKWithUI2.LiveRoomUserModel liveRoomUserModel = new LiveSDKWithUI2.LiveRoomUserModel(userName, avatar, userNumber, LiveSDKWithUI2.getUserType(bjy.getUserRole()));
                    LiveSDKWithUI2.LiveSDKEnterRoomListener enterRoomListener = s -> YDToastUtil.showStringToast(YunApplation.context, s);
                    LiveSDKWithUI2.enterRoomWithOne2OneTemplate(mContext, roomId, bjy.getSign(), liveRoomUserModel, enterRoomListener);
                } else {
                    LiveSDKWithUI2.disableSpeakQueuePlaceholder();
                    LiveSDKWithUI2.LiveRoomUserModel liveRoomUserModel = new LiveSDKWithUI2.LiveRoomUserModel(userName, avatar, userNumber, LiveSDKWithUI2.getUserType(bjy.getUserRole()));
                    LiveSDKWithUI2.LiveSDKEnterRoomListener enterRoomListener = s -> YDToastUtil.showStringToast(YunApplation.context, s);
                    LiveSDKWithUI2.enterRoom(mContext, roomId, bjy.getSign(), liveRoomUserModel, enterRoomListener);
                }

            } else {
                GartaroBjy bjy = basicLive.getBjy();
                // Replay needs a room id and a token instead of a user role.
                if (CheckUtil.isEmpty(bjy) || CheckUtil.isEmpty(bjy.getRoomId()) || CheckUtil.isEmpty(bjy.getToken())) {
                    YDToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                    return;
                }
                LiveSDKWithUI2.PBRoomUIBack(mContext,
                        bjy.getPrivateDomain(),
                        false,
                        bjy.getRoomId(),
                        bjy.getToken(),
                        "0");
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            }

        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
            // The raw address is kept as a fallback if domain extraction throws; otherwise the
            // extracted domain has its slashes removed.
            String domain = basicLive.getAddress();
            try {
                domain = CommonUtil.getDomain(basicLive.getAddress());
                domain = domain.replace("/", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Whenever an auth bean is present, its nickname replaces getNickName's result, even
            // if that nickname is empty.
            if (CheckUtil.isNotEmpty(resultBean)) {
                ZsAuthBean authBean = resultBean.getZsAuth();
                if (CheckUtil.isNotEmpty(authBean)) {
                    nick = authBean.getNickname();
                }
            }


            // Replays open the web page Activity and live sessions open MutiVideoActivity; both
            // get the same extras.
            Class<?> clazz = back ? GartaroWebH5Activity.class : MutiVideoActivity.class;
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("address", domain);
            intent.putExtra("passWord", basicLive.getWatchPassword());
            intent.putExtra("type", basicLive.getServiceType());
            intent.putExtra("title", basicLive.getLessonName());
            intent.putExtra("nick", nick);
            intent.putExtra("screenWord", Setting.getInstance().getScreenWord());
            intent.putExtra("user_id", Setting.getInstance().getUserId());

            intent.putExtra("web_load_url", resultBean.getReplayUrl());
            intent.putExtra("is_show_title", true);

            // For live entry checkZsReplay is never called. For replays, true means the record
            // dialog is showing and its listener will start the Activity, so the direct start
            // below is skipped. False (one record or none) starts the intent here with the single
            // replay URL set above.
            if (!back || !checkZsReplay(resultBean, intent, basicLive)) {
                intent.putExtra("liveromm", basicLive.getLiveroomNo());
                // uid and k are added only when the auth bean is present.
                if (CheckUtil.isNotEmpty(zsAuth)) {
                    intent.putExtra("uid", zsAuth.getUid());
                    intent.putExtra("k", zsAuth.getK());
                }
                if (back) {
                    createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
                } else {
                    createTransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_IN_REQ, basicLive);
                }
                // The transport event is posted before the Activity is started.
                mContext.startActivity(intent);
            }


        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT) {
            // Both live and replay need the access token; without it an error toast is shown and
            // nothing starts.
            if (CheckUtil.isEmpty(assessToken)) {
                noticeError(mContext.getString(R.string.no_playback));
                return;
            }
            if (back) {
                getHtPlayTime(basicLive, assessToken);
            } else {
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_IN_REQ, basicLive);
                // An empty class type defaults to "LIVE_BIG_CLASS_ROOM".
                String liveType = CheckUtil.isEmpty(basicLive.getClassType()) ? "LIVE_BIG_CLASS_ROOM" : basicLive.getClassType();
                TalkFunConfig.getInstance().talkFunLive(mContext, liveType, basicLive.getModetype(), basicLive.getMaxUsers(), assessToken);
            }

        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS) {
            // Room parameters come from the lesson; the app credentials are chosen by
            // initPolvLive.
            toPolyvsLive(resultBean, basicLive.getBlvsParam(), back, basicLive);
        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
            // This type and the last two in the chain get the same unsupported-platform toast and
            // post no event.
            YDToastUtil.show("暂不支持此直播平台");
        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC) {
            // These parameters come from the permission result, unlike the cloud-class branch
            // below, which reads its parameters from the lesson.
            GartaroCcLiveParams ccParams = resultBean.getCcPaream();

            if (CheckUtil.isEmpty(ccParams)) {
                noticeError("参数错误");
                return;
            }

            if (back) {
                // Replay passes the lesson id and "0" as the last argument, then posts the replay
                // event.
                CCLive.getSingleton(YunApplation.getYunApplation()).toBack(mContext, ccParams.getUserId(),
                        ccParams.getLiveRoomId(), ccParams.getLiveId(), ccParams.getRePlayId(),
                        ccParams.getViewername(), ccParams.getPassWord(), basicLive.getClassLessonId(), "0");
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            } else {
                ccToLive(basicLive, ccParams, true);
            }

        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC_CLOUD_CLASS) {
            // The viewer name passed in both paths is getNickName's result, not a value from these
            // parameters.
            GartaroCCCloudClassParams ccParams = basicLive.getCCCloudClassParams();
            if (CheckUtil.isEmpty(ccParams)) {
                noticeError("参数错误");
                return;
            }
            if (back) {
                CCLive.getSingleton(YunApplation.getYunApplation()).toBack(mContext,
                        ccParams.getCcUserId(),
                        ccParams.getLiveRoomId(),
                        ccParams.getLiveId(),
                        ccParams.getRePlayId(),
                        nick,
                        ccParams.getCcPassWord(),
                        basicLive.getClassLessonId(),
                        "0");
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            } else {
                // Live entry goes through CCApplication rather than CCLive, and the event is
                // posted after the room call.
                CCApplication.getSingleton(YunApplation.context).gotoRoom(
                        mContext,
                        ccParams.getCcUserId(),
                        ccParams.getLiveRoomId(),
                        nick,
                        ccParams.getCcPassWord());
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_IN_REQ, basicLive);
            }
        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_YS_CLASS) {
            YDToastUtil.show("暂不支持此直播平台");
        } else if (liveCompanyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_YD_CLASS) {
            YDToastUtil.show("暂不支持此直播平台");
        }
    }

    /**
     * Hands the whole request to an explicit MainActivity component in another package, as a new
     * task. The extras carry the app id and secret from Setting, the replay flag, the nickname,
     * and both beans serialized to JSON.
     */
    private void intentNext(BasicLive basicLive, boolean back, CheckLivePermissionBean resultBean) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.dravadex.yunduoketang.livesdk", "com.dravadex.yunduoketang.view.activity.livesdk.MainActivity");
        intent.setComponent(cn);
        intent.setAction("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String appId = Setting.getInstance().getBlvsLiveAppId();
        String appSecret = Setting.getInstance().getBlvsLiveAppSecret();
        intent.putExtra("appId", appId);
        intent.putExtra("appSecret", appSecret);
        intent.putExtra("back", back);
        intent.putExtra("nick", getNickName(resultBean));
        intent.putExtra("BasicLive", JsonUtil.bean2Json(basicLive));
        intent.putExtra("CheckLivePermissionBean", JsonUtil.bean2Json(resultBean));
        mContext.startActivity(intent);
    }


    /**
     * Joins a live room through CCLive, passing the flag through unchanged, then posts the live-in
     * event.
     */
    private void ccToLive(BasicLive basicLive, GartaroCcLiveParams ccParams, boolean back) {

        CCLive.getSingleton(YunApplation.getYunApplation()).toLive(mContext, ccParams.getLiveRoomId(),
                ccParams.getUserId(), ccParams.getPassWord(), ccParams.getViewername(), back);

        createTransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_IN_REQ, basicLive);
    }

    /**
     * @param resultBean
     * @return false：不是多记录列表
     */
    private boolean checkZsReplay(CheckLivePermissionBean resultBean, Intent intent, BasicLive basicLive) {
        // Returns false, so the caller starts the single replay itself, when the list is missing
        // or empty or holds only one record.
        CheckLivePermissionBean.AllReplayUrl allReplayUrl = resultBean.getAllReplayUrl();
        if (!CheckUtil.isNotEmpty(allReplayUrl) || !CheckUtil.isNotEmpty(allReplayUrl.getZsRecordList()) || allReplayUrl.getZsRecordList().size() <= 1) {
            return false;
        }
        if (mReplayDialog == null) {
            mReplayDialog = new ReplayDialog<>();
        }

        // The dialog is shown before its listener is set. The listener is replaced on every call,
        // so only the latest call's intent and lesson are used.
        mReplayDialog.showDialog(mContext.getFragmentManager(), allReplayUrl.getZsRecordList());
        mReplayDialog.setListener(record -> {

            String replayUrl = record.getUrl();

            // For each match in the chosen record's URL, the intent gets that URL and the captured
            // room number, is started, and a replay event is posted. A URL with no match starts
            // nothing.
            Matcher matcher = KEY_LIVEROMM_PATTERN.matcher(replayUrl);
            while (matcher.find()) {
                String liveroomNo = matcher.group(1);

                intent.putExtra("web_load_url", replayUrl);
                intent.putExtra("liveromm", liveroomNo);

                mContext.startActivity(intent);
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            }
        });
        return true;
    }

    private void checkBlvsReplay(CheckLivePermissionBean resultBean, GartaroBlvsParam data, PolyvLiveConfig config, BasicLive basicLive) {
        // The vid array becomes a fixed-size list; an empty list stops with a toast.
        List<String> replayUrl = Arrays.asList(resultBean.getVids());

        if (!CheckUtil.isNotEmpty(replayUrl) || replayUrl.size() <= 0) {
            YDToastUtil.showStringToast(mContext, "暂无回放视频!");
            return;
        }


        // Several vids show a chooser and play the one picked; a single vid plays at once. Either
        // way the replay event is posted after playback starts.
        if (replayUrl.size() > 1) {

            if (mBlvsReplayDialog == null) {
                mBlvsReplayDialog = new ReplayDialog<>();
            }

            mBlvsReplayDialog.showDialog(mContext.getFragmentManager(), replayUrl);

            mBlvsReplayDialog.setListener(vid -> {
                config.toPolyVodPlay(mContext, data.getChannelId(), data.getBlvsUserId(), vid, data.getChatUserId(),
                        getNickName(resultBean));

                createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
            });

        } else {

            config.toPolyVodPlay(mContext, data.getChannelId(), data.getBlvsUserId(), replayUrl.get(0), data.getChatUserId(),
                    getNickName(resultBean));
            createTransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_IN_REQ, basicLive);
        }
    }

    private void toPolyvsLive(CheckLivePermissionBean resultBean, GartaroBlvsParam data, boolean back, BasicLive basicLive) {
        // When no app id is found, nothing happens, not even a toast.
        if (initPolvLive(resultBean)) {
            PolyvLiveConfig config = PolyvLiveConfig.getInstance();
            if (back) {
                checkBlvsReplay(resultBean, data, config, basicLive);
            } else {
                config.toPolyLivePlay(mContext, data.getBlvsUserId(), data.getChannelId(), false,
                        data.getChatUserId(), getNickName(resultBean));
                createTransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_IN_REQ, basicLive);
            }

        }
    }

    /**
     * Chooses the credentials and initialises the player config; returns false only when neither
     * source has an app id.
     */
    private boolean initPolvLive(CheckLivePermissionBean resultBean) {
        String appId = Setting.getInstance().getBlvsLiveAppId();
        String appSecret = Setting.getInstance().getBlvsLiveAppSecret();
        GartaroBlvs gartaroBlvs = resultBean.getBlvs();
        // An app id in the result bean replaces both stored values, so the bean's secret is used
        // even if it is empty.
        if (CheckUtil.isNotEmpty(gartaroBlvs) && CheckUtil.isNotEmpty(gartaroBlvs.getAppId())) {
            appId = resultBean.getBlvs().getAppId();
            appSecret = resultBean.getBlvs().getAppSecret();
        }
        if (CheckUtil.isNotEmpty(appId)) {
            PolyvLiveConfig config = PolyvLiveConfig.getInstance();
            config.setApplication(mContext.getApplication());
            // Called on every entry through toPolyvsLive, not just the first.
            config.init(appId, appSecret);//初始化
            return true;
        }
        return false;
    }

    /**
     * Returns the first non-empty name in this order: the public user name, the auth nickname, the
     * first stored user's nickname, that user's name, then the stored phone number.
     */
    private String getNickName(CheckLivePermissionBean resultBean) {
        ZsAuthBean zsAuthBean = resultBean.getZsAuth();

        String nick = "";
        // A non-empty public user name is URL-decoded and returned, so "a%20b" becomes "a b". If
        // decoding throws, "" is returned and the other sources are not tried.
        if (CheckUtil.isNotEmpty(resultBean.getPublicUserName())) {
            try {
                nick = URLDecoder.decode(resultBean.getPublicUserName());
            } catch (Exception e) {
            }
            return nick;
        }

        if (CheckUtil.isNotEmpty(zsAuthBean)) {
            nick = zsAuthBean.getNickname();
        }

        if (TextUtils.isEmpty(nick)) {
            try {
                // Each lookup loads all stored users and takes the first. On an empty table get(0)
                // throws, which is caught and leaves nick empty for the next fallback.
                nick = mDaoSession.getUserInfoDao().loadAll().get(0).getNickName();
            } catch (Exception e) {
                nick = "";
            }
        }
        if (TextUtils.isEmpty(nick)) {
            try {
                nick = mDaoSession.getUserInfoDao().loadAll().get(0).getName();
            } catch (Exception e) {
                nick = "";
            }
        }

        if (TextUtils.isEmpty(nick)) {
            try {
                nick = Setting.getInstance().getPhoneNum();
            } catch (Exception e) {
                nick = "";
            }
        }
        return nick;
    }

    /**
     * Uses the application context, so the toast does not depend on this Activity.
     */
    private void noticeError(String message) {
        YDToastUtil.showStringToast(YunApplation.context, message);
    }
}
