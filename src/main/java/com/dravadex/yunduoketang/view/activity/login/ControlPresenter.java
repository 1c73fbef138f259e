/*
 * Drives the login and account screens. Each public method builds a JSON request from the shared
 * Setting singleton, sends it through NetManager, and reports the result to the attached
 * ControlContract.View or through EventBus. A successful password, SMS or WeChat login stores the
 * user's ids in Setting and then reaches toGetUseToken through a TokenPresenter callback.
 * toGetUseToken saves the new token, starts the study-progress, download and socket services, and
 * then chains getMarqueeHttpData, getUserInfo, getPasswordUpdateData and checkMobileBind, each
 * started from the previous one's callback. takeView must run before any request, and dropView
 * clears the view that those callbacks read.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.PerfectUserInfoUtils;
import com.dravadex.yunduoketang.database.bean.JpushDetailBean;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.helper.Callback;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.LoginBean;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.net.response.bean.WeiXinLoginBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSocketService;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.JpushJumpUtils;
import com.dravadex.yunduoketang.util.RSAUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;
import com.dravadex.yunduoketang.view.bean.CheckAccountBean;
import com.dravadex.yunduoketang.view.bean.CheckBindBean;
import com.dravadex.yunduoketang.view.bean.PasswordUpdateBean;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.SetPasswordEvent;
import com.dravadex.yunduoketang.view.event.ToCheckPhoneEvent;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ControlPresenter implements ControlContract.Presenter {

    /**
     * The view being served. takeView sets it and dropView clears it to null, and asynchronous
     * callbacks read it, so it can change between sending a request and handling its reply.
     */
    ControlContract.View  mView;
    private NetManager netManager;
    /**
     * Local database session, used to cache the current user, the marquee row and downloaded-video
     * records, and read by resetPwd for the stored password.
     */
    private DaoSession daoSession;

    /**
     * Built by dependency injection; the netManager field is only stored here, while every request
     * below goes through NetManager's static methods.
     */
    @Inject
    ControlPresenter(NetManager netManager, DaoSession daoSession) {
        this.netManager = netManager;
        this.daoSession = daoSession;
    }

    @Override
    public void getRegisterConfig() {

        JsonObject jsonObject = BasicBean.newInstance();
        // Token and school id are read from the Setting singleton at call time.
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager
                .getApiData("user/registerConfig", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<RegisterConfigBean>(mView) {
                    @Override
                    protected void onHandleSuccess(RegisterConfigBean registerConfigBean) {
                        // Both view methods receive the same config object one after the other,
                        // and nothing happens if the view has been dropped meanwhile.
                        if (mView != null) {
                            mView.updateRegisterConfig(registerConfigBean);
                            mView.initConfig(registerConfigBean);
                        }
                    }
                });
    }

    /**
     * Public password login; it always passes isRegister as false, so the question-bank submit
     * step and the registration notice are skipped. register reaches the private overload with
     * true instead.
     */
    @Override
    public void loginIn(String loginKey, String loginValue, boolean isNeedBindWX) {
        loginIn(loginKey, loginValue, false, isNeedBindWX);
    }

    /**
     * 登录
     */
    private void loginIn(String loginKey, String loginValue, boolean isRegister, boolean isNeedBindWX) {
        // Unlike most requests here, this BasicBean is built with the application context.
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        jsonObject.addProperty("mobile", loginKey);
        // The password is not added with addProperty; RSAUtils.addRSAData places it under the
        // "password" key and returns the object that is actually sent.
        NetManager
                .getApiData("user/login", RSAUtils.addRSAData(jsonObject, "password", loginValue), CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<LoginBean>(mView) {
                    @Override
                    protected void onHandleSuccess(LoginBean loginBean) {
                        // Like the other callbacks, this one stops if the view is detached.
                        if (mView == null) return;
                        // The application is cast to YunApplation so its DRM server can be stopped
                        // and started again on every successful login.
                        Activity activity = mView.getActivity();
                        YunApplation yunApplation = (YunApplation) activity.getApplication();

                        //刷新DRM验证码
                        yunApplation.stopDRMServer();
                        ((YunApplation) activity.getApplication()).startDRMServer();

                        // These Setting values must be written before appJPushReg and
                        // toGetUseToken run, since both read the user id from Setting and
                        // toGetUseToken also reads the token sign.
                        Setting.getInstance().setPhoneNum(loginKey);
                        Setting.getInstance().setUserId(loginBean.getUserId());
                        Setting.getInstance().setTokenSign(loginBean.getSign());
                        // getStuId returns a boxed number that is narrowed to int with intValue.
                        Setting.getInstance().setStuId(loginBean.getStuId().intValue());
                        //设置vip，先存下来，判断隐藏课程后，再设置
                        Setting.getInstance().setVipFlag(loginBean.getVipFlag());

                        //jpush 登录成功后再向服务器注册
                        appJPushReg();
                        //判断跳转
                        checkJump();

                        //登录后绑定微信
                        if (isNeedBindWX){
                            // Only reached when the caller asked for a WeChat binding; the view
                            // starts that binding itself.
                            mView.loginBindWX();
                        }
                        // The question-bank token is emptied before the TokenPresenter is created,
                        // and the rest of the login chain continues only from the callback passed
                        // to it.
                        Setting.getInstance().setTiKu2Token("");
                        new TokenPresenter((BaseActivity) activity, true, false, null, (o) -> {
                            //是否注册
                            if (isRegister && Setting.getInstance().getUseQuestionBank() == 1) {
                                PerfectUserInfoUtils.doSubmit((o1) -> toGetUseToken(isRegister));
                            } else {
                                toGetUseToken(isRegister);
                            }
                        });
                    }
                });
    }

    /**
     * APP 推送 注册（登录，注册 后再注册记录）
     */
    final void appJPushReg() {
        // Registers this device's push registration id with the server after login or
        // registration; the reply is deliberately ignored.
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // User ids above 1 are sent as numbers; otherwise the string "0" is sent, so both 1 and
        // the logged-out value -1 become "0".
        if (Setting.getInstance().getUserId() > 1) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        } else {
            jsonObject.addProperty("userId", "0");
        }
        // The registration id is read from JPush using the application instance, not the activity.
        jsonObject.addProperty("registrationId", JPushInterface.getRegistrationID(YunApplation.getYunApplation()));
        NetManager
                .getApiData("appPush/reg", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        //不处理
                    }
                });
    }

    /**
     * 判断跳转
     */
    final void checkJump() {
        // Replays a pending push-notification jump once the user is logged in.
        JpushDetailBean jpushBean = YunApplation.jpushDetailBean;
        // Runs only when push details are stored and the notification was tapped; resetting
        // isClick afterwards keeps a later login from jumping again.
        if (CheckUtil.isNotEmpty(jpushBean) && YunApplation.isClick) {
            JpushJumpUtils.INSTANCE.jump(jpushBean);
            YunApplation.isClick = false;
        }
    }

    /**
     * 单点登录调用
     */
    final void toGetUseToken(boolean isRegister) {
        // Exchanges company id, user id and sign for the session token used by every later request
        // in the chain.
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("companyId", Setting.getInstance().getCompanyId());
        // With userId -1 neither userId nor sign is sent, and sign is added only when it is
        // non-empty.
        if (Setting.getInstance().getUserId() != -1) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
            if (CheckUtil.isNotEmpty(Setting.getInstance().getTokenSign())) {
                jsonObject.addProperty("sign", Setting.getInstance().getTokenSign());
            }
        }

        NetManager.getApiDataFirstNet("company/getUserToken", jsonObject)
                .subscribe(new ApiSubscriber<String>(mView) {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The returned string replaces the stored token, so every request after
                        // this point, including the rest of this chain, carries the new token.
                        Setting.getInstance().setToken(s);

                        //启动 提交课程学习进度长连接服务
                        GartaroSubimtStudyProgresdService.startSubimtStudyService(mView.getActivity());
                        // 初始化已经下载完成的任务进度
                        GartaroDownloadService.getInstance().reset();
                        // The download service is reset first, then loaded with the finished
                        // downloads recorded for the current user id and company id pair.
                        GartaroDownloadService.initDownData(VideoDataConversion.List2Bean2(SqlUtil.getDownLoadVideoListWithUserAndCompany(daoSession, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId())));
                        // 启动 netty 接受通知
                        GartaroSocketService.getInstance().initSocketServiceParamMap();
                        // Socket parameters are initialised right before the socket starts, after
                        // the new token has been stored.
                        GartaroSocketService.getInstance().startSocket();

                        // Continues the post-login chain; getMarqueeHttpData moves on to
                        // getUserInfo whether its own request succeeds or fails.
                        getMarqueeHttpData(isRegister);

                        // For a new registration the success text is shown through noticeError.
                        if (isRegister && mView != null)
                            mView.noticeError("注册成功");
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(boolean isRegister) {
        // A logged-out user (-1) stops the chain here.
        if (Setting.getInstance().getUserId() == -1) return;
        JsonObject requestBean = BasicBean.newInstance();
        requestBean.addProperty("token", Setting.getInstance().getToken());
        requestBean.addProperty("userId", Setting.getInstance().getUserId());
        NetManager
                .getApiData("user/getCurrentUser", requestBean )
                .subscribe(new ApiSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onHandleSuccess(UserInfo userInfo) {
                        // The user table is emptied before the insert, leaving only this user
                        // after this step; resetPwd later reads the first row for the old
                        // password.
                        daoSession.getUserInfoDao().deleteAll();
                        daoSession.getUserInfoDao().insert(userInfo);
                        // Password status is fetched only after the user row has been saved.
                        getPasswordUpdateData(isRegister);
                    }
                });
    }

    /**
     * 获取密码修改状态
     */
    private void getPasswordUpdateData(boolean isRegister) {
        // Unlike getUserInfo, which stops only on -1, this stops for any id of 0 or below.
        if (Setting.getInstance().getUserId() <= 0) return;
        JsonObject jsonObject = BasicBean.newInstance(mView.getActivity());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager
                .getApiData("user/checkPwdUpdate", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {

                        // The raw response body is parsed here with a TypeToken; with a non-zero
                        // flag nothing else happens, checkMobileBind included.
                        GartaroApiResult<PasswordUpdateBean> data = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<PasswordUpdateBean>>() {
                        });
                        // On flag 0 the course-refresh, login-success and netty log-on events are
                        // posted in that order, and then the mobile binding check runs.
                        if (data.getFlag() == 0) {

                            // The password validity check is skipped right after registration.
                            if (!isRegister)
                                ModeController.checkPasswordValide(data.getData(), mView.getActivity());

                            //更新课程中心标志
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            //登录成功
                            EventBus.getDefault().post(new RegisterLoginEvent());
                            //netty 登录
                            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_LOG_ON_REQ));

                            //检查是否需要绑定手机号
                            checkMobileBind();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed request still goes on to checkMobileBind after the base error
                        // handling.
                        checkMobileBind();
                    }
                });
    }

    /**
     * 检查是否需要手机绑定
     */
    private void checkMobileBind() {

        try {

            // System config is read from the application's own DAO session rather than from the
            // injected daoSession.
            List<SysConfigService> mSysConfigServiceList = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();

            //未开启验证码登录
            if (CheckUtil.isNotEmpty(mSysConfigServiceList) && mSysConfigServiceList.get(0).getAppVerifyCodeLoginFlag() != 1) {

                // The check is skipped when config exists and its first row's verify-code-login
                // flag is not 1; an empty config list does not stop it.
                return;
            }
            //未登录
            if (Setting.getInstance().getUserId() <= 0) return;
            // A missing view makes getActivity throw, which the surrounding catch absorbs.
            JsonObject jsonObject = BasicBean.newInstance(mView.getActivity());
            jsonObject.addProperty("token", Setting.getInstance().getToken());
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());

            NetManager
                    .getApiData("user/check/mobile/bind", jsonObject, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {

                            // The body is parsed straight into CheckBindBean, not wrapped in
                            // GartaroApiResult like the other raw replies.
                            CheckBindBean mCheckBindBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<CheckBindBean>() {
                            });

                            // Any non-zero flag ends the check without telling the user.
                            if (mCheckBindBean.getFlag() != 0) {
                                return;
                            }

                            // Only a data value of false asks the app, through ToCheckPhoneEvent,
                            // to bind a phone number.
                            if (!mCheckBindBean.isData()) {
                                //发送 需要绑定手机号 event
                                EventBus.getDefault().post(new ToCheckPhoneEvent());
                            }
                        }
                    });

        } catch (Exception e) {
            // Any exception inside the check, whether from the database read, the view or the
            // request setup, is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 公司跑马灯信息更新
     */
    private void getMarqueeHttpData(boolean isRegister) {
        // Fetches the company marquee and keeps a single cached row of it.
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // The user id is sent only when it is positive.
        if (Setting.getInstance().getUserId() > 0) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager
                .getApiData("company/marquee", jsonObject)
                .subscribe(new ApiSubscriber<MarqueeBean>() {
                    @Override
                    protected void onHandleSuccess(MarqueeBean marqueeBean) {
                        //添加公司跑马灯信息
                        getUserInfo(isRegister);
                        daoSession.getMarqueeBeanDao().deleteAll();
                        daoSession.getMarqueeBeanDao().insert(marqueeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUserInfo(isRegister);
                    }
                });
    }

    /**
     * 注册
     */
    @Override
    public void register(final String mobile, final String userName, final String pwd, String smsCode,
                         final String code, String platformId, String nickName, String headImgUrl) {

        // Registers an account by mobile or username, optionally with WeChat data, and on success
        // logs straight in with the same credentials.
        final JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        if (CheckUtil.isNotEmpty(mobile))
            jsonObject.addProperty("mobile", mobile);
        if (CheckUtil.isNotEmpty(userName))
            jsonObject.addProperty("username", userName);

        //微信登陆注册用到的
        if (!TextUtils.isEmpty(platformId))
            jsonObject.addProperty("platformType", "weixin");
        if (CheckUtil.isNotEmpty(code))
            jsonObject.addProperty("code", code);
        if (CheckUtil.isNotEmpty(nickName))
            jsonObject.addProperty("thirdNickName", nickName);
        if (CheckUtil.isNotEmpty(headImgUrl))
            jsonObject.addProperty("headImgUrl", headImgUrl);

        // The password goes through RSAUtils.addRSAData, and smsCode is added to the returned
        // object afterwards.
        JsonObject jo = RSAUtils.addRSAData(jsonObject, "password", pwd);
        jo.addProperty("smsCode", smsCode);

        NetManager.getApiData("user/register", jo, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<Object>(mView) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        //登录
                        if (CheckUtil.isNotEmpty(mobile)) {
                            // The mobile number is preferred as the login key, and with neither
                            // mobile nor username no login follows; isRegister true enables the
                            // question-bank submit and the registration notice later in the chain.
                            loginIn(mobile, pwd, true, false);
                        } else if (CheckUtil.isNotEmpty(userName)) {
                            loginIn(userName, pwd, true, false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The view is told about registration from onComplete rather than from
                        // onHandleSuccess.
                        if (mView != null) mView.updateRegister(true);
                    }
                });

    }

    @Override
    public void detectionAccount(String username, String mobile, String smsCode, String remakeWX) {

        // Asks the server about the given username and/or mobile; only a LoginNewView receives the
        // answer.
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());

        if (!TextUtils.isEmpty(username))
            jsonObject.addProperty("username", username);
        // The SMS code is sent only together with a mobile number.
        if (!TextUtils.isEmpty(mobile)) {
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("smsCode", smsCode);
        }

        NetManager
                .getApiData("user/checkUserNameAndMobile", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<CheckAccountBean>() {
                    @Override
                    protected void onHandleSuccess(CheckAccountBean o) {
                        // Any other view type gets no result.
                        if (mView instanceof LoginNewView) {
                            ((LoginNewView) mView).checkAccountExist(o, smsCode,
                                    DeviceInfoManager.getInstance(YunApplation.context).getUUID(), remakeWX);
                        }
                    }
                });
    }

    /**
     * 发送手机验证码
     *
     * @param mobile
     * @param type
     */
    @Override
    public void sendVerification(final String mobile, String type, String captcha) {

        // Logs the requested SMS type under its own tag.
        Logger.t("---smsCode---").i(type);
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // The mobile number goes through RSAUtils.addRSAData, while type and captcha are added as
        // plain properties.
        JsonObject jo = RSAUtils.addRSAData(jsonObject, "mobile", mobile);
        jo.addProperty("type", type);
        jo.addProperty("captcha", captcha);

        NetManager
                .getApiData("user/v3/sendSms", jo, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<SmsCode>(mView) {
                    @Override
                    protected void onHandleSuccess(SmsCode smsCode) {
                        if (null != mView) {
                            // A success reaches the view with a code of 0.
                            mView.updateSMSCode(smsCode, 0);
                        }
                    }

                    @Override
                    protected boolean onDataFail(int i) {
                        if (null != mView) {
                            // On a data failure the view gets null with failure code i, and the
                            // return value is left to the base class.
                            mView.updateSMSCode(null, i);
                        }
                        return super.onDataFail(i);
                    }
                });

    }

    @Override
    public void resetPwd(final String mobile, final String newPwd, String smsCode) {
        // Changes the password after SMS verification and clears the cached user once the server
        // accepts.
        final JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("mobile", mobile);

        JsonObject jo;
        try {
            // oldPwd comes from the first cached UserInfo row; with an empty table get(0) throws
            // IndexOutOfBoundsException and the request goes without oldPwd.
            jo = RSAUtils.addRSAData(jsonObject, "oldPwd", daoSession.getUserInfoDao().loadAll().get(0).getPassword());
        } catch (IndexOutOfBoundsException e) {
            jo = jsonObject;
        }
        // secret is always 1 and type always 0 for this request.
        jo.addProperty("secret", 1);
        jo = RSAUtils.addRSAData(jo, "newPwd", newPwd);
        jo.addProperty("smsCode", smsCode);
        jo.addProperty("type", 0);

        NetManager.getApiData("user/changePwd", jo, CacheMode.NO_CACHE)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onHandleSuccess(Object str) {
                        if (null != mView) {
                            mView.noticeError("重置成功");
                        }

                        //删除所有用户信息
                        daoSession.getUserInfoDao().deleteAll();

                        // The cached user is deleted before SetPasswordEvent is posted.
                        EventBus.getDefault().post(new SetPasswordEvent());
                    }
                });

    }

    /**
     * 图形验证码
     */
    @Override
    public void toGetCaptcha() {

        // Loads the image captcha tied to this device's UUID.
        String uuuid = DeviceInfoManager.getInstance(mView.getActivity()).getUUID();
        // The current time in the query makes every captcha URL different, so two taps a second
        // apart request two distinct URLs.
        String url = UrlList.getApiUrl("user/captcha") + "?time=" + System.currentTimeMillis() + "&&uuid=" + uuuid;
        // The dialog is taken once here, shown on start, and cancelled on error or success.
        final Dialog iProgressDialog = mView.getIProgressDialog();
        NetManager
                .downLoadBitmap(url, new BitmapCallback() {
                    @Override
                    public void onStart(Request<Bitmap, ? extends Request> request) {
                        iProgressDialog.show();
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        iProgressDialog.cancel();
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        iProgressDialog.cancel();
                        // The bitmap reaches the view only if it is still attached.
                        if (mView != null) mView.updateImageCaptcha(bitmap);
                    }

                });
    }

    @Override
    public void getWeiXinInfo(String codeWX) {
        // Exchanges a WeChat authorization code for account data, then either logs in or opens the
        // binding screen.
        final JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("code", codeWX);
        jsonObject.addProperty("companyId", Setting.getInstance().getCompanyId());
        jsonObject.addProperty("platformType", "weixin");

        NetManager
                .getApiData("user/getWeiXinInfo",jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView){
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<WeiXinLoginBean> data = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<WeiXinLoginBean>>() {
                        });
                        if (data.getFlag() == 0) {
                            //成功
                            WeiXinLoginBean weiXinLoginBean = data.getData();
                            //判断用户是否存在，存在就解析并且直接登录，不存在就调转微信绑定界面
                            if (weiXinLoginBean == null || TextUtils.isEmpty(weiXinLoginBean.getUserId())) {
                                if (weiXinLoginBean==null){
                                    weiXinLoginBean = new WeiXinLoginBean();
                                }
                                weiXinLoginBean.setRemark(codeWX);
                                ((LoginNewView)mView).goToWeiXinBindView(weiXinLoginBean);
                            }else {
                                //解析
                                Activity activity = mView.getActivity();
                                YunApplation yunApplation = (YunApplation) activity.getApplication();

                                //刷新DRM验证码
                                yunApplation.stopDRMServer();
                                ((YunApplation) activity.getApplication()).startDRMServer();

                                Setting.getInstance().setPhoneNum(weiXinLoginBean.getMobile());
                                // The user id arrives here as a string and is parsed with
                                // Long.parseLong.
                                Setting.getInstance().setUserId(Long.parseLong(weiXinLoginBean.getUserId()));
                                Setting.getInstance().setTokenSign(weiXinLoginBean.getUserSign());
                                Setting.getInstance().setStuId(weiXinLoginBean.getStuId());
                                //设置vip，先存下来，判断隐藏课程后，再设置
                                Setting.getInstance().setVipFlag( weiXinLoginBean.getVipFlag());

                                // Unlike the password login, this path skips push registration and
                                // the notification jump, and goes to toGetUseToken(false) with no
                                // question-bank step.
                                new TokenPresenter((BaseActivity)activity,true,false,null, o -> toGetUseToken(false));

                            }

                        }else {
                            // A non-zero flag shows the server message as a toast.
                            YDToastUtil.showStringToast(mView.getActivity(), data.getMsg());
                        }
                    }
                });

    }

    @Override
    public void bindWx(String code) {
        // Binds a WeChat code to the user id currently stored in Setting.
        final JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("code", code);
        NetManager.postApiDataNoCache("user/wechat/binding", jsonObject)
                .subscribe(new ApiSubscriber<String>(mView) {
                    @Override
                    protected void onHandleSuccess(String str) {
                            // The success text comes from the wx_bind_succeed string resource.
                            mView.noticeError(YunApplation.context.getString(R.string.wx_bind_succeed));
                    }
                });
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param smsCode
     */
    @Override
    public void smsLogin(String mobile, String smsCode) {
        // Logs in with an SMS code; the success path matches loginIn and adds a check for missing
        // profile fields.
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        if (CheckUtil.isNotEmpty(mobile))
            jsonObject.addProperty("mobile", mobile);//如果是用手机登录，就带上手机号
        jsonObject.addProperty("smsCode",smsCode);
        NetManager
                .getApiData("user/login/verify", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView){
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The raw body is parsed here with a TypeToken, and the flag decides
                        // between login and an error notice.
                        GartaroApiResult<LoginBean> data = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<LoginBean>>() {
                        });
                        if (data.getFlag() == 0) {//登录成功
                            LoginBean loginBean  = data.getData();
                            Activity activity = mView.getActivity();
                            YunApplation yunApplation = (YunApplation) activity.getApplication();

                            //刷新DRM验证码
                            yunApplation.stopDRMServer();
                            ((YunApplation) activity.getApplication()).startDRMServer();

                            Setting.getInstance().setPhoneNum(mobile);
                            Setting.getInstance().setUserId(loginBean.getUserId());
                            Setting.getInstance().setTokenSign(loginBean.getSign());
                            Setting.getInstance().setStuId(loginBean.getStuId().intValue());
                            //设置vip，先存下来，判断隐藏课程后，再设置
                            Setting.getInstance().setVipFlag(loginBean.getVipFlag());
                            //jpush 登录成功后再向服务器注册
                            appJPushReg();

                            //判断跳转
                            checkJump();
                            Setting.getInstance().setTiKu2Token("");
                            // The profile check below starts right after the TokenPresenter is
                            // created, without waiting for its callback.
                            new TokenPresenter((BaseActivity) activity, true, false, null, (o) -> {

                                // Unlike loginIn, this depends only on the question-bank setting
                                // being 1, since an SMS login is never a registration.
                                if (Setting.getInstance().getUseQuestionBank() == 1) {
                                    PerfectUserInfoUtils.doSubmit(new Callback() {
                                        @Override
                                        public void onResult(Object obj) {
                                            toGetUseToken(false);
                                        }
                                    });

                                } else {
                                    toGetUseToken(false);
                                }
                            });

                            //检测完善信息
                            PerfectUserInfoUtils.check2perfectUserInfo(0, 1, new Callback() {
                                @Override
                                public void onResult(Object obj) {
                                    PerfectResBean data = (PerfectResBean) obj;
                                    // PerfectInfoActivity opens only when data is non-empty and
                                    // its field list has at least one entry.
                                    if (CheckUtil.isNotEmpty(data) && Objects.requireNonNull(data.getFields()).size() > 0) {
                                        PerfectInfoActivity.startPerfectInfo(mView.getActivity(), "注册", 0, 1);
                                    }
                                }
                            });
                        }else {
                            // A failed login shows the server message through noticeError.
                            mView.noticeError(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void takeView(ControlContract.View view) {
        // Must be called before any request, since request builders and callbacks read mView.
        this.mView = view;
    }

    @Override
    public void dropView() {
        // After this, callbacks that check mView skip their view updates.
        mView = null;
    }
}
