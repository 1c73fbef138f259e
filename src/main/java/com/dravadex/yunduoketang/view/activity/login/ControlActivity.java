package com.dravadex.yunduoketang.view.activity.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 旧版登录页：账号密码登录，登录后的流程全部由 ControlPresenter 完成。
 */
public class ControlActivity extends BaseActivity implements ControlContract.View {
    @Inject
    DaoSession mDaoSession;
    @Inject
    ControlPresenter mPresenter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.control_account_edit)
    EditText mAccount;
    @BindView(R.id.control_password_edit)
    EditText mPassword;
    @BindView(R.id.control_login_btn)
    Button mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle(getString(R.string.login));
        CommonUtil.setGradientDrawable(mLogin, R.color.blue);
        mPresenter.takeView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.control_login_btn)
    void login() {
        String account = StringUtils.getEditTextText(mAccount);
        String password = StringUtils.getEditTextText(mPassword);
        if (TextUtils.isEmpty(account)) {
            noticeError(getString(R.string.please_enter_phoneNumberOrUsername));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            noticeError("请输入密码");
            return;
        }
        mPresenter.loginIn(account, password, false);
    }

    /**
     * The presenter posts this once the whole login chain has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // This screen only logs in with a password; the presenter calls the methods below from the
    // register, SMS, captcha and WeChat flows, which are never started here.

    @Override
    public void updateRegisterConfig(RegisterConfigBean configBean) {
    }

    @Override
    public void initConfig(RegisterConfigBean configBean) {
    }

    @Override
    public void loginBindWX() {
    }

    @Override
    public void updateRegister(boolean flag) {
    }

    @Override
    public void updateSMSCode(SmsCode smsCode, int registerStatus) {
    }

    @Override
    public void updateImageCaptcha(Bitmap bitmap) {
    }
}
