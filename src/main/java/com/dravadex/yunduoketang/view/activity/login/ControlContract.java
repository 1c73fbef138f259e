package com.dravadex.yunduoketang.view.activity.login;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

/**
 * Contract between the login/register screens and ControlPresenter.
 */
public interface ControlContract {

    interface View extends BaseView<Presenter>, IProgressDialog {

        Activity getActivity();

        void updateRegisterConfig(RegisterConfigBean configBean);

        void initConfig(RegisterConfigBean configBean);

        void loginBindWX();

        void noticeError(String msg);

        void updateRegister(boolean flag);

        /**
         * smsCode is null when sending failed; registerStatus is then the failure code (0 on
         * success).
         */
        void updateSMSCode(SmsCode smsCode, int registerStatus);

        void updateImageCaptcha(Bitmap bitmap);
    }

    interface Presenter extends BasePresenter<View> {

        void getRegisterConfig();

        void loginIn(String loginKey, String loginValue, boolean isNeedBindWX);

        void register(String mobile, String userName, String pwd, String smsCode,
                      String code, String platformId, String nickName, String headImgUrl);

        void detectionAccount(String username, String mobile, String smsCode, String remakeWX);

        void sendVerification(String mobile, String type, String captcha);

        void resetPwd(String mobile, String newPwd, String smsCode);

        void toGetCaptcha();

        void getWeiXinInfo(String codeWX);

        void bindWx(String code);

        void smsLogin(String mobile, String smsCode);
    }
}
