/*
 * Presenter for the phone-number and username change screen. Each request builds JSON parameters
 * that carry the stored token, sends them through NetManager, and reports the outcome to the
 * attached view. takeView must run before toGetCaptcha, bindUserName or bindMobile, because those
 * methods use mView without a null check. Asynchronous callbacks check mView first, since dropView
 * can clear it while a request is pending. detectionAccount's result goes to checkAccountExist,
 * which calls bindMobile only when the server reports the account free, and a successful bind
 * rewrites the first locally stored UserInfo row and finishes the activity.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.UserInfoDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.RSAUtils;
import com.dravadex.yunduoketang.view.bean.CheckAccountBean;

import java.util.List;

import javax.inject.Inject;

public class PhoneChangePresenter implements PhoneChangeContract.Presenter {

    /**
     * Injected through the constructor; after a successful bind it is used to rewrite the locally
     * stored user record.
     */
    private DaoSession mDaoSession;
    /**
     * Null before takeView and after dropView, which is why the asynchronous callbacks test it
     * before use.
     */
    private PhoneChangeContract.View mView;

    @Inject
    PhoneChangePresenter(DaoSession daoSession) {
        this.mDaoSession = daoSession;
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendVerification(String mobile, String useType, String captcha) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());

        // The mobile number goes in through RSAUtils.addRSAData instead of addProperty, and params
        // is replaced by the returned object, so type and captcha are added to that object.
        params = RSAUtils.addRSAData(params, "mobile", mobile);
        params.addProperty("type", useType);
        params.addProperty("captcha", captcha);

        // On success the view gets updateSMSCode(true, 0); on failure it gets false with the
        // server's error code.
        NetManager.getApiData("user/v3/sendSms", params, CacheMode.NO_CACHE).subscribe(new ApiSubscriber<SmsCode>(mView) {
            @Override
            protected void onHandleSuccess(SmsCode data) {
                if (mView != null) {
                    mView.updateSMSCode(true, 0);
                }
            }

            @Override
            protected boolean onDataFail(int errorCode) {
                if (mView != null) {
                    mView.updateSMSCode(false, errorCode);
                }
                // Returning the base result leaves the base subscriber's decision on further
                // failure handling unchanged.
                return super.onDataFail(errorCode);
            }
        });
    }

    /**
     * Asks the server whether the mobile is already taken. Mobile and smsCode are sent only for a
     * non-empty mobile, so an empty one sends just the token. The subscriber is built without the
     * view, and any success result is passed to checkAccountExist.
     */
    @Override
    public void detectionAccount(String mobile, String smsCode) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        if (!TextUtils.isEmpty(mobile)) {
            params.addProperty("mobile", mobile);
            params.addProperty("smsCode", smsCode);
        }

        NetManager.getApiData("user/checkUserNameAndMobile", params, CacheMode.NO_CACHE).subscribe(new ApiSubscriber<CheckAccountBean>() {
            @Override
            protected void onHandleSuccess(CheckAccountBean data) {
                checkAccountExist(data, mobile, smsCode);
            }
        });
    }

    /**
     * Does nothing when the view is detached or the result is empty. If either flag equals 1, the
     * server message is shown; for example, userNameExist 0 and mobileExist 1 shows the error and
     * skips binding. Otherwise bindMobile runs with the same mobile and code.
     */
    public void checkAccountExist(CheckAccountBean urlCheckAccountResult, String mobile, String smsCode) {
        if (mView != null && CheckUtil.isNotEmpty(urlCheckAccountResult)) {
            int mobileExist = urlCheckAccountResult.getMobileExist();
            //用户名或手机号已存在时提示错误
            if (urlCheckAccountResult.getUserNameExist() == 1 || mobileExist == 1) {
                mView.noticeError(urlCheckAccountResult.getMsg());
            } else {
                bindMobile(mobile, smsCode);
            }
        }
    }

    /**
     * Downloads the image captcha as a bitmap. The current time in milliseconds goes in the query,
     * so each request URL differs, and the device UUID is added as well. The bitmap reaches the
     * view only if it is still attached.
     */
    @Override
    public void toGetCaptcha() {
        String url = UrlList.getApiUrl("user/captcha");

        String timestamp = System.currentTimeMillis() + "";
        url = url + "?time=" + timestamp;
        url += "&&uuid=" + DeviceInfoManager.getInstance(mView.getActivity()).getUUID();

        // Captured before the request, so every callback shows and cancels this same dialog even
        // if mView is cleared in between.
        Dialog iProgressDialog = mView.getIProgressDialog();
        NetManager.downLoadBitmap(url, new BitmapCallback() {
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
                if (mView != null) {
                    mView.updateImageCaptcha(bitmap);
                }
            }
        });
    }


    /**
     * Sends the new username with bindUser 1 and the stored user id to modifyUser. The raw body is
     * parsed into GartaroApiResult: flag 0 stores the username locally, opens PhoneChangeActivity
     * and finishes this one. Any other flag shows the server message, and an unparseable body does
     * nothing.
     */
    @Override
    public void bindUserName(String username) {
        JsonObject params = BasicBean.newInstance(mView.getActivity());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("username", username);
        params.addProperty("bindUser", 1);
        long userId = Setting.getInstance().getUserId();
        params.addProperty("userId", userId);

        NetManager.getApiData("user/modifyUser", params, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {

                GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                });
                if (result != null) {
                    if (result.getFlag() == 0) {
                        UserInfoDao userInfoDao = mDaoSession.getUserInfoDao();
                        List<UserInfo> userInfoList = userInfoDao.loadAll();
                        // Only the first row from loadAll is updated, and at least one stored row
                        // is expected, since get(0) on an empty list throws
                        // IndexOutOfBoundsException.
                        UserInfo userInfo = userInfoList.get(0);
                        userInfo.setUsername(username);
                        userInfoDao.update(userInfo);

                        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/PhoneChangeActivity");
                        // The target screen opens with isUserNameType false, so it starts in the
                        // phone-number mode rather than the username one.
                        postcard.withBoolean("isUserNameType", false);
                        postcard.navigation();
                        if (mView != null) {
                            mView.getActivity().finish();
                        }
                    } else if (mView != null) {
                        mView.noticeError(result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Sends school id, user id, the new mobile, the SMS code and the device UUID to bindMobile. It
     * is reached either directly or from checkAccountExist after the availability check. On flag 0
     * the success text is shown, the first stored UserInfo gets the new mobile, and the activity
     * finishes.
     */
    @Override
    public void bindMobile(String mobile, String phoneSmsCode) {
        JsonObject params = BasicBean.newInstance(mView.getActivity());
        params.addProperty("token", Setting.getInstance().getToken());
        long schoolId = Setting.getInstance().getSchoolId();
        params.addProperty("schoolId", schoolId);
        params.addProperty("mobile", mobile);
        long userId = Setting.getInstance().getUserId();
        params.addProperty("userId", userId);
        params.addProperty("smsCode", phoneSmsCode);
        String uuId = DeviceInfoManager.getInstance(mView.getActivity()).getUUID();
        params.addProperty("uuid", uuId);

        NetManager.getApiData("user/bindMobile", params, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                });
                if (result != null) {
                    if (result.getFlag() == 0) {
                        if (mView != null) {
                            // The success text goes through noticeError, the same channel used for
                            // server error messages.
                            mView.noticeError("手机号修改成功");
                        }

                        UserInfoDao userInfoDao = mDaoSession.getUserInfoDao();
                        List<UserInfo> userInfoList = userInfoDao.loadAll();
                        UserInfo userInfo = userInfoList.get(0);
                        userInfo.setMobile(mobile);
                        userInfoDao.update(userInfo);
                        if (mView != null) {
                            mView.getActivity().finish();
                        }
                    } else if (mView != null) {
                        mView.noticeError(result.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void takeView(PhoneChangeContract.View view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        this.mView = null;
    }
}
