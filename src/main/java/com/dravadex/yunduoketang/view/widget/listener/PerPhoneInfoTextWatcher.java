/*
 * Keeps a phone field fixed to its starting text and turns any edit into navigation to the
 * phone-change screen. afterTextChanged writes the original text back with jumping switched off,
 * so the watcher's own write does not start a second navigation. It then opens the route with
 * isUserNameType set to false.
 */
package com.dravadex.yunduoketang.view.widget.listener;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;

/**
 * 完善资料里的手机号输入框：还没有手机号时（canJump 为 true），一开始输入就恢复原内容并打开
 * 验证手机号的页面，手机号只能经短信验证后填写。已有号码时由页面关掉跳转，直接编辑。
 */
public class PerPhoneInfoTextWatcher implements TextWatcher {

    private final String mPrePhone;
    private final EditText mEditText;
    private final Activity mActivity;
    private boolean mCanJump = true;

    public PerPhoneInfoTextWatcher(String prePhone, EditText editText, Activity activity) {
        // Null is treated as empty, so an empty field counts as unchanged.
        mPrePhone = prePhone == null ? "" : prePhone;
        mEditText = editText;
        mActivity = activity;
    }

    public void setCanJump(boolean canJump) {
        mCanJump = canJump;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text equal to the original is ignored, which also covers the restored text below.
        if (!mCanJump || mActivity.isFinishing() || mPrePhone.equals(s.toString())) {
            return;
        }
        // setText calls this watcher again right away, and the cleared flag makes that nested call
        // return.
        mCanJump = false;
        mEditText.setText(mPrePhone);
        mCanJump = true;
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/PhoneChangeActivity");
        postcard.withBoolean("isUserNameType", false);
        postcard.navigation(mActivity);
    }
}
