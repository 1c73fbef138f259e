/*
 * Contract between the phone-change screen and its presenter: the presenter takes phone, code,
 * user name and captcha requests, and the view receives the SMS-send result and captcha image
 * through callbacks and shows messages through noticeError.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

public abstract interface PhoneChangeContract
{
  public static abstract interface Presenter
    extends BasePresenter<PhoneChangeContract.View>
  {
    public abstract void bindMobile(String phone, String code);
    
    public abstract void bindUserName(String userName);
    
    public abstract void detectionAccount(String phone, String code);
    
    /**
     * The activity passes "updatePhone" as the type, with the text from the captcha input.
     */
    public abstract void sendVerification(String phone, String type, String captcha);

    public abstract void toGetCaptcha();
    
  }

  public static abstract interface View
    extends BaseView<PhoneChangeContract.Presenter>, IProgressDialog
  {
    public abstract Activity getActivity();

    /**
     * The activity resets its countdown on failure and loads a new captcha when the error is 8.
     */
    void updateSMSCode(boolean success, int error);

    void updateImageCaptcha(Bitmap bitmap);

    public abstract void noticeError(String error);
  }
}
