/*
 * One screen serves several account flows, picked by the integer mType: password login (1000 and
 * any unlisted type), registration (1001), forgot-password phone check (1002), new password
 * (1003), password after registration (1004), WeChat bind by registering (1005) or by logging in
 * (1006), and SMS-code login (1007). Static starters put the type and its data in intent extras,
 * and onCreate reads them back and either uses a passed RegisterConfigBean or asks the presenter
 * for one. initConfig records the rows for the type in a NewLoginStatus, and initViewVisibility
 * applies it. The next button dispatches on mType to the injected ControlPresenter, which answers
 * through callbacks such as checkAccountExist and updateSMSCode. Several flows chain by starting a
 * new instance of this screen with another type, and EventBus events close it after login or a
 * password reset.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.data.PerfectUserInfoUtils;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.net.response.bean.WeiXinLoginBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DesUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.UiHandler;
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoView;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectInfoBean;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean;
import com.dravadex.yunduoketang.view.bean.CheckAccountBean;
import com.dravadex.yunduoketang.view.bean.NewLoginStatus;
import com.dravadex.yunduoketang.view.event.LoginRefreshEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.SetPasswordEvent;
import com.dravadex.yunduoketang.view.event.WeiXinGetInfoEvent;
import com.dravadex.yunduoketang.view.event.WeiXinLoginEvent;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.ProvincePicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 新建的登录注册页顶部包含一个title
 */
@Route(path = "/yd/LoginNewActivity", extras = 65537)
public class LoginNewActivity extends BaseTakePhotoActivity implements LoginNewView {
    /**
     * Intent extra key for the flow code, and also the name under which the router fills mType.
     */
    protected static final String TYPE = "login_type";       //登录，注册类型
    /**
     * onCreate accepts the value under this key only when it is a RegisterConfigBean instance.
     */
    protected static final String CONFIG = "config";         //服务端返回的配置信息
    private static final String UUID = "uuid";
    private static final String MOBILE = "mobile";           //电话号码
    private static final String CODE = "code";               //短信验证码
    private static final String USER_NAME = "userName";       //用户name
    /**
     * Bound by ButterKnife.bind in onCreate, so these view fields stay null until that call.
     */
    @BindView(R.id.ll_phone) LinearLayout llPhone;
    @BindView(R.id.ll_pwd) LinearLayout llPwd;
    @BindView(R.id.ll_pwd_confirm) LinearLayout llPwdConfirm;
    @BindView(R.id.ll_username) LinearLayout llUsername;
    @BindView(R.id.ll_verifyCode) LinearLayout llVerifyCode;
    @BindView(R.id.ll_validate) LinearLayout ll_validate;
    @BindView(R.id.tv_forgotPwd) TextView tvForgotPwd;
    @BindView(R.id.tv_toLogin) TextView tvToLogin;
    @BindView(R.id.yd_tv_user_protocol) TextView tvUserProtocol;
    @BindView(R.id.yd_tv_hide_protocol) TextView tvHideProtocol;
    @BindView(R.id.yd_tv_agree_protocol) TextView tvAgreeProtocol;
    @BindView(R.id.yd_ll_protocol) LinearLayout llProtocol;
    @BindView(R.id.img_back) ImageButton imgBack;
    @BindView(R.id.edit_phone) EditText editPhone;
    @BindView(R.id.edit_username) EditText editUsername;
    @BindView(R.id.edit_verifyCode) EditText editVerifyCode;
    @BindView(R.id.edit_validate) EditText edit_validate;
    @BindView(R.id.img_txverify) ImageView img_txverify;
    @BindView(R.id.edit_pwd) EditText editPwd;
    @BindView(R.id.edit_pwd_confirm) EditText editPwdConfirm;
    @BindView(R.id.btn_phone_clear) ImageButton btnPhoneClear;
    @BindView(R.id.btn_username_clear) ImageButton btnUsernameClear;
    @BindView(R.id.btn_pwd_visible) CheckBox btnPwdVisible;
    @BindView(R.id.btn_pwd_visible_confirm) CheckBox btnPwdVisibleConfirm;
    /**
     * Snapshot of the form, taken on each tap of the next button. checkAccountExist reads these
     * later when the presenter replies, so they hold the values from the last tap.
     */
    String inputUserName;
    String inputCode;
    String mobile;
    /**
     * Injected through the application component in onCreate. takeView attaches this screen and
     * dropView in onDestroy detaches it.
     */
    @Inject ControlPresenter mPresenter;
    @Inject DaoSession mDaoSession;
    @BindView(R.id.btn_next) TextView btnNext;
    @BindView(R.id.tv_verifyCode_send) TextView tvVerifyCodeSend;
    /**
     * A letter followed by 3 to 15 word characters, so 4 to 16 characters in all. For example
     * "a123" passes, and "abc" and "1abc" fail.
     */
    private final Pattern userNamePattern = Pattern.compile("^[a-zA-Z]\\w{3,15}$");
    @BindView(com.gartaro.video.R.id.tv_title) TextView mTitle;
    @BindView(R.id.user_login_wx_login) ImageView wxLoginIV;
    @BindView(R.id.yd_cb_agreed)    CheckBox ydCbAgreed;
    @BindView(R.id.activity_bind_wei_xin_layout) RelativeLayout BindWxLayout;
    @BindView(R.id.user_login_tip) LinearLayout BindWxTextLayout;
    @BindView(R.id.activity_login_new_login) TextView loginBindWx;
    @BindView(R.id.activity_login_new_register) TextView registerBindWx;
    /**
     * Set only by regToWx, which initConfig calls for the SMS login and password login layouts.
     */
    private IWXAPI api;
    /**
     * Holds the registration profile fields, student groups and agencies returned by
     * requestRegisterPerfectInfo. Group and agency choices are written back into it.
     */
    private PerfectResBean dataRes;
    @BindView(R.id.newlogin_tv_start) TextView newLoginTvStart;
    @BindView(R.id.tv_tips_title) TextView tvTipsTitle;
    /**
     * Starts as the literal "remake" and also serves as an extra key. onCreate replaces it with
     * the value stored under that key, and goToWeiXinBindView writes under whatever it holds at
     * that moment.
     */
    private String remakeWX = "remake";
    /**
     * The last SmsCode from updateSMSCode, or null after a failed send. SMS login compares its
     * decrypted code with the typed one.
     */
    private SmsCode mSmsCode;
    /**
     * Read from the MOBILE and USER_NAME extras. Flows 1003 and 1004 submit these because their
     * phone row is hidden.
     */
    private String mMobile;
    private String mUserName;
    private LinearLayout vg_improve_container;
    private LinearLayout vg_improve_container_bottom;
    /**
     * Recomputed by initViewVisibility. When true, password login, registration and WeChat
     * register stop until the agreement box is ticked.
     */
    boolean showProtocol = false;
    @Autowired(name = "KEY_ROUTER_BUNDLE_NEWPAGEPATH") String nextPagePath; //需要跳转到的path

    public String getNextPagePath() {
        return nextPagePath;
    }

    /**
     * Opens password login without a config, so the new screen asks the presenter for one.
     */
    public static void startLoginActivity(Context context) {
        startActivity(context, 1000, null);
    }

    /**
     * The registration and forgot-password starters differ only in the type code. A null bean
     * makes the new screen fetch the config itself.
     */
    public static void startRegisterActivity(Context context, RegisterConfigBean bean) {
        startActivity(context, 1001, bean);
    }

    public static void startForgotPWDActivity(Context context, RegisterConfigBean bean) {
        startActivity(context, 1002, bean);
    }

    /**
     * Flow 1003 carries the verified SMS code and phone forward, and confirmOrNext submits both
     * with the new password.
     */
    public static void startSetNewPwdActivity(Context context, String code, String mobile, RegisterConfigBean bean) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra(TYPE, 1003);
        intent.putExtra(CODE, code);
        intent.putExtra(MOBILE, mobile);
        if (bean != null) {
            intent.putExtra(CONFIG, bean);
        }
        context.startActivity(intent);
    }

    /**
     * Set from the CONFIG extra in onCreate, or later by updateRegisterConfig.
     */
    protected RegisterConfigBean mConfigBean;                //服务端的配置信息
    @Autowired(name = TYPE) public int mType;                //要执行的操作代码

    /**
     * Flow 1004 carries everything the final register call needs. The remakeWX argument is stored
     * under the literal "remakeWX" key, and confirmOrNext reads that key to decide between a
     * WeChat registration and a plain one.
     */
    public static void startSetPwdActivity(Context context, String code, String mobile, String userName, RegisterConfigBean bean, String uuid, String remakeWX) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra(TYPE, 1004);
        intent.putExtra(CODE, code);
        intent.putExtra(MOBILE, mobile);
        intent.putExtra(UUID, uuid);
        intent.putExtra("remakeWX", remakeWX);
        intent.putExtra(USER_NAME, userName);
        if (bean != null) {
            intent.putExtra(CONFIG, bean);
        }
        context.startActivity(intent);
    }

    /**
     * Only the two "star" starters set this extra to true. Without it, onCreate may switch
     * password login to SMS login.
     */
    private boolean isHand;//是否手动选择的登录方式

    /**
     * Neither star starter passes a config, so the reopened screen fetches it again.
     */
    public static void starSMSLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra(TYPE, 1007);
        intent.putExtra("isHand", true);
        context.startActivity(intent);
    }

    public static void starLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra(TYPE, 1000);
        intent.putExtra("isHand", true);
        context.startActivity(intent);
    }

    /**
     * Always writes CONFIG, even when it is null. onCreate's instanceof check treats a null extra
     * as absent.
     */
    public static void startActivity(Context context, int type, RegisterConfigBean bean) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(CONFIG, bean);
        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_login_new;
    }

    @Override public Activity getActivity() {
        return this;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注入方式，必须写
        ARouterUtils.getARouter().inject(this);

        // Reading TYPE here, with 1000 as the default, overwrites the value the router injection
        // just put in mType.
        Intent intent = getIntent();
        mType = intent.getIntExtra(TYPE, 1000);
        isHand = intent.getBooleanExtra("isHand", false);
        try {
            // Reads the locally stored system config, and only the first row's SMS-login flag
            // matters.
            List<SysConfigService> list = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(list)) {
                // With the flag at 1, a password login opened without isHand becomes SMS login.
                // For example, startLoginActivity passes 1000 and no isHand, so mType ends as
                // 1007.
                if (list.get(0).getAppVerifyCodeLoginFlag() == 1) {
                    //mType=1000 表示第一次进入密码登录 isHand 判断点击进入哪种登陆 点击直接传入1007，不点的话默认验证码登陆
                    if (mType == 1000) {
                        if (!isHand) {
                            mType = 1007;
                        }
                        newLoginTvStart.setVisibility(View.VISIBLE);
                    } else {
                        newLoginTvStart.setVisibility(View.GONE);
                    }
                } else {
                    newLoginTvStart.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the config falls back to password login.
            mType = 1000;
        }
        // Looks for the key named by remakeWX's initial value, which is the key goToWeiXinBindView
        // writes under.
        if (intent.hasExtra(remakeWX)) {
            remakeWX = intent.getStringExtra(remakeWX);
        }
        mMobile = intent.getStringExtra(MOBILE);
        mUserName = intent.getStringExtra(USER_NAME);

        // Views and the presenter are only available after these two calls.
        ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);
        // The next button starts disabled and grey. checkNext enables it once every visible field
        // is filled.
        btnNext.setEnabled(false);
        CommonUtil.setGradientDrawable(btnNext, R.color.gray_login_btn);
        Serializable serializableExtra = intent.getSerializableExtra(CONFIG);
        if (serializableExtra instanceof RegisterConfigBean) {
            mConfigBean = (RegisterConfigBean) serializableExtra;
        }
        // takeView comes before getRegisterConfig and initConfig, which send requests through the
        // presenter.
        mPresenter.takeView(this);
        // Without a config in the intent, the presenter is asked for one. updateRegisterConfig
        // only stores the result and does not lay out the form.
        if (mConfigBean == null) {
            mPresenter.getRegisterConfig();
        } else {
            initConfig(mConfigBean);
        }
        /*
        服务条款 设置监听
         */
        ydCbAgreed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // agreedFlag mirrors the box as 1 or 0, and isCheck lets onResume restore the box.
            isCheck = isChecked;
            if (isChecked) {
                agreedFlag = 1;
            } else {
                agreedFlag = 0;
            }
        });
        // onDestroy unregisters only if this registration is still in place.
        EventBus.getDefault().register(this);
    }


    /**
     * Applies the status bar and navigation bar style 500 ms later, through a Handler on the
     * calling thread's looper.
     */
    @Override protected void initStatusBarMode(ThemeModeEnum themeModeEnum) {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                mImmersionBar.reset().navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)).init();
                mImmersionBar.statusBarDarkFont(true).init();
            }
        }, 500);

    }

    /**
     * Picks the title, hints, button text and rows for mType and records them in a NewLoginStatus
     * for initViewVisibility. Flags that a case leaves unset keep whatever NewLoginStatus starts
     * with.
     */
    @Override public void initConfig(RegisterConfigBean bean) {
        boolean closeRegister = bean.isCloseRegister();
        boolean mobileRegister = bean.isMobileRegister();
        boolean usernameRegister = bean.isUsernameRegister();
        NewLoginStatus status = new NewLoginStatus();
        // The protocol row starts hidden. Only registration, WeChat register and password login
        // turn it on.
        status.setProtocol(false);
        // The back arrow is the default icon. The WeChat-bind and login layouts replace it with a
        // close icon.
        imgBack.setImageResource(R.mipmap.icon_login_back);
        switch (mType) {
            case 1001: //注册
                mTitle.setText("注册账号");
                editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                editPhone.setHint(getString(R.string.please_enter_phoneNumber));
                btnNext.setText(getString(R.string.next));
                // The phone and SMS rows follow the server's mobileRegister flag, and the username
                // row follows usernameRegister, so a config with both on shows both.
                status.setPoneLogin(mobileRegister);
                status.setPassWord(false);
                status.setPassWordConfirm(false);
                status.setUsername(usernameRegister);
                status.setVerifyCode(mobileRegister);
                status.setForgotPWD(false);
                status.setToLogin(true);
                tvToLogin.setText("登录账号");
                status.setProtocol(true);
                // The agreement is cleared each time this layout is built, so the user has to tick
                // it again.
                agreedFlag = 0;
                isCheck = false;
                ydCbAgreed.setChecked(isCheck);
                // Also loads the extra profile fields and the group and agency pickers for
                // registration.
                requestRegisterPerfectInfo();
                break;
            case 1002: //忘记密码
                mTitle.setText("设置新密码");
                btnNext.setText(getString(R.string.next));
                editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                editPhone.setHint(getString(R.string.please_enter_phoneNumber));
                // Shows only the phone, captcha and SMS code rows. The next button then checks
                // that the account exists.
                status.setPoneLogin(true);
                status.setPassWord(false);
                status.setPassWordConfirm(false);
                status.setUsername(false);
                status.setVerifyCode(true);
                status.setForgotPWD(false);
                status.setToLogin(false);
                break;
            case 1003: //设置新密码
                mTitle.setText("设置新密码");
                btnNext.setText(getString(R.string.confirm));
                // Shows only the two password rows. The phone comes from the MOBILE extra.
                status.setPoneLogin(false);
                status.setPassWord(true);
                status.setPassWordConfirm(true);
                status.setUsername(false);
                status.setVerifyCode(false);
                status.setForgotPWD(false);
                status.setToLogin(false);
                break;
            case 1004: //注册设置密码
                mTitle.setText("设置密码");
                btnNext.setText(getString(R.string.register));
                status.setPoneLogin(false);
                status.setPassWord(true);
                status.setPassWordConfirm(true);
                status.setUsername(false);
                status.setVerifyCode(false);
                status.setForgotPWD(false);
                status.setToLogin(false);
                status.setProtocol(false);
                agreedFlag = 0;
                isCheck = false;
                ydCbAgreed.setChecked(isCheck);
                break;
            case 1005: //微信注册绑定
                mTitle.setText("完善信息");
                imgBack.setImageResource(R.mipmap.icon_delete);
                editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                editPhone.setHint(getString(R.string.please_enter_phoneNumber));
                btnNext.setText(getString(R.string.next));
                status.setBindWXTitleLayout(true);
                status.setPoneLogin(mobileRegister);
                status.setUsername(usernameRegister);
                status.setPassWord(false);
                status.setVerifyCode(mobileRegister);
                status.setProtocol(true);
                agreedFlag = 0;
                isCheck = false;
                ydCbAgreed.setChecked(isCheck);
                requestRegisterPerfectInfo();
                break;
            // Removes any registration profile views before switching to account login.
            case 1006: //微信登录绑定
                //完善信息
                vg_improve_container_remove_child_view();
                // 设置标题栏叉号
                imgBack.setImageResource(R.mipmap.icon_delete);
                mTitle.setText("完善信息");
                // 电话号码或者用户名输入框
                editPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                // Restricts typing to ASCII letters, digits and underscore, so the same field can
                // take a phone number or a username.
                editPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_"));
                editPhone.setHint(getString(R.string.please_enter_phoneNumberOrUsername));
                // 下一步/登录 button
                btnNext.setText(getString(R.string.login));
                status.setBindWXTitleLayout(true);
                status.setPoneLogin(true);
                status.setPassWord(true);
                status.setUsername(false);
                status.setForgotPWD(true);
                break;
            case 1007: //验证码登录
                mTitle.setText("欢迎登录");
                btnNext.setText(getString(R.string.login));
                newLoginTvStart.setText("密码登录");
                newLoginTvStart.setVisibility(View.VISIBLE);
                tvTipsTitle.setVisibility(View.VISIBLE);
                editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                editPhone.setHint(getString(R.string.please_enter_phoneNumber));
                // The WeChat button shows only when the config has an app id.
                if (TextUtils.isEmpty(bean.getAppid())) {
                    status.setLoginWXIV(false);
                } else {
                    status.setLoginWXIV(true);
                }
                status.setPoneLogin(true);
                status.setPassWord(false);
                status.setPassWordConfirm(false);
                status.setUsername(false);
                status.setVerifyCode(true);
                status.setForgotPWD(false);
                status.setToLogin(false);
                imgBack.setImageResource(R.mipmap.icon_delete);
                // Registers with the WeChat SDK using the config's app id. toLoginWX needs this
                // before it can send an auth request.
                regToWx(bean.getAppid());
                break;
            default: //密码登录
                mTitle.setText("欢迎登录");
                btnNext.setText(getString(R.string.login));
                newLoginTvStart.setText("验证码登录");
                if (TextUtils.isEmpty(bean.getAppid())) {
                    status.setLoginWXIV(false);
                } else {
                    status.setLoginWXIV(true);
                }
                status.setPoneLogin(true);
                status.setPassWord(true);
                status.setPassWordConfirm(false);
                status.setUsername(false);
                status.setVerifyCode(false);
                status.setForgotPWD(true);
                // The register link is hidden when the server closes registration.
                status.setToLogin(!closeRegister);
                tvToLogin.setText("注册账号");
                imgBack.setImageResource(R.mipmap.icon_delete);
                regToWx(bean.getAppid());
                status.setProtocol(true);
                agreedFlag = 0;
                isCheck = false;
                ydCbAgreed.setChecked(isCheck);
                break;
        }
        initViewVisibility(status);
    }

    /**
     * Stores the app id application-wide so loginBindWX can build its own API object later, then
     * creates and registers this screen's instance.
     */
    private void regToWx(String appid) {
        YunApplation.appId = appid;
        api = WXAPIFactory.createWXAPI(this, appid, true);
        api.registerApp(appid);
    }

    /**
     * 根据状态改变布局
     *
     * @param status 状态bean
     */
    private void initViewVisibility(NewLoginStatus status) {
        // Rows are hidden with GONE, so a hidden field reports isShown as false, and
        // isNotEmptyContent relies on that to skip it.
        llPhone.setVisibility(status.isPoneLogin() ? View.VISIBLE : View.GONE);
        llPwd.setVisibility(status.isPassWord() ? View.VISIBLE : View.GONE);
        llPwdConfirm.setVisibility(status.isPassWordConfirm() ? View.VISIBLE : View.GONE);
        llUsername.setVisibility(status.isUsername() ? View.VISIBLE : View.GONE);
        wxLoginIV.setVisibility(status.isLoginWXIV() ? View.VISIBLE : View.GONE);
        BindWxTextLayout.setVisibility(status.isLoginWXIV() ? View.VISIBLE : View.GONE);
        BindWxLayout.setVisibility(status.isBindWXTitleLayout() ? View.VISIBLE : View.GONE);
        ll_validate.setVisibility(status.isVerifyCode() ? View.VISIBLE : View.GONE);
        // Showing the verification rows also requests a fresh image captcha, so every layout with
        // an SMS code row loads one.
        if (status.isVerifyCode()) {
            mPresenter.toGetCaptcha();
        }
        llVerifyCode.setVisibility(status.isVerifyCode() ? View.VISIBLE : View.GONE);
        // These two links use INVISIBLE, which keeps their space. SMS login removes both with
        // GONE.
        tvForgotPwd.setVisibility(status.isForgotPWD() ? View.VISIBLE : View.INVISIBLE);
        tvToLogin.setVisibility(status.isToLogin() ? View.VISIBLE : View.INVISIBLE);
        if (mType == 1007) {
            tvToLogin.setVisibility(View.GONE);
            tvForgotPwd.setVisibility(View.GONE);
        }
        // The agreement row needs the layout flag, a config and a protocol URL. If any of these is
        // missing, the checkbox is not required.
        showProtocol = status.isProtocol() && CheckUtil.isNotEmpty(mConfigBean) && CheckUtil.isNotEmpty(mConfigBean.getProtocolUrl());
        llProtocol.setVisibility(showProtocol ? View.VISIBLE : View.INVISIBLE);
        if(showProtocol){
            tvAgreeProtocol.setTextColor(CommonUtil.getColor(R.color.gray_four));
            tvUserProtocol.setTextColor(CommonUtil.getColor(R.color.blue));
            tvHideProtocol.setTextColor(CommonUtil.getColor(R.color.blue));
        }
    }

    /**
     * 跳转
     */
    @OnClick(R.id.newlogin_tv_start) void setIntentJump() {
        // Switches between password and SMS login by finishing and reopening with isHand set, so
        // onCreate does not redirect again. Other types ignore the tap.
        if (mType == 1000) {
            finish();
            LoginNewActivity.starSMSLoginActivity(this);
        } else if (mType == 1007) {
            finish();
            LoginNewActivity.starLoginActivity(this);
        }
    }

    /**
     * 微信注册绑定
     */
    @OnClick(R.id.activity_login_new_register) void setRegisterBindWx() {
        // Rebuilds this same screen in place as WeChat register-bind. changeTextStyle also clears
        // the inputs.
        mType = 1005;
        changeTextStyle(registerBindWx, loginBindWx);
        initConfig(mConfigBean);
    }

    /**
     * 微信登录绑定
     */
    @OnClick(R.id.activity_login_new_login) void setLoginBindWx() {
        mType = 1006;
        changeTextStyle(loginBindWx, registerBindWx);
        // Profile field state is released before switching to account login, which has no profile
        // section.
        PerfectInfoView.release();
        initConfig(mConfigBean);
    }

    /**
     * 微信登录
     */
    @OnClick(R.id.user_login_wx_login) void toLoginWX(View view) {
        // api is only set by regToWx, which runs for the two login layouts that show this button.
        if (!api.isWXAppInstalled()) {
            YDToastUtil.showStringToast(LoginNewActivity.this, "您还未安装微信客户端");
            return;
        }
        // Only the login layouts send the auth request. Making the button unclickable blocks
        // repeat taps until onResume enables it again.
        if (mType == 1000 || mType == 1007) {
            wxLoginIV.setClickable(false);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            api.sendReq(req);
        }
    }


    /**
     * 换图形验证码
     */
    @OnClick(R.id.img_txverify) void getImgTxverify() {
        // Clears an old answer only when the captcha field is on screen.
        if (edit_validate.isShown()) {
            edit_validate.setText("");
        }
        mPresenter.toGetCaptcha();
    }

    /**
     * 注册账号
     */
    @OnClick(R.id.tv_toLogin) void toLogin() {
        // From password login this link opens registration. From registration it finishes this
        // screen.
        if (mType == 1000) {
            LoginNewActivity.startRegisterActivity(LoginNewActivity.this, mConfigBean);
        } else if (mType == 1001) {
            finish();
        }
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forgotPwd) void forgotPwd() {
        LoginNewActivity.startForgotPWDActivity(LoginNewActivity.this, mConfigBean);
    }

    public boolean isCheck = false;
    public int agreedFlag = 0;

    /**
     * 确认注册
     */
    @OnClick(R.id.btn_next) void confirmOrNext() {
        // The code and phone are stored in fields before dispatch because checkAccountExist uses
        // them when the presenter replies.
        Intent intent = getIntent();
        inputCode = StringUtils.getEditTextText(editVerifyCode);
        mobile = StringUtils.getEditTextText(editPhone);
        switch (mType) {
            default: //密码登录
                // Blocks login only when the agreement row is shown and the box is unticked.
                if (agreedFlag == 0 && showProtocol) {
                    ToastUtils.showShort("请阅读并同意" + "用户协议和隐私政策");
                    return;
                }
                // The last argument is false for a plain login. The WeChat login-bind case passes
                // true.
                mPresenter.loginIn(mobile, StringUtils.getTextViewText(editPwd), false);
                break;
            case 1001:
                if (agreedFlag == 0 && showProtocol) {
                    ToastUtils.showShort("请阅读并同意" + "用户协议和隐私政策");
                    return;
                }
                // If no config has arrived yet, the tap does nothing.
                if (CheckUtil.isNotEmpty(mConfigBean)) {
                    inputUserName = StringUtils.getEditTextText(editUsername);
                    // Each identifier is validated only when the server allows registering with
                    // it.
                    if (mConfigBean.isMobileRegister() && !PhoneUtils.isPhone(StringUtils
                            .getEditTextText(editPhone))) {
                        noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
                        return;
                    }
                    if (mConfigBean.isUsernameRegister() && !isUserNameValid(inputUserName)) {
                        return;
                    }
                    // Publishes the chosen groups as JSON in PerfectInfoView.markGroupJson before
                    // the account check.
                    checkCreateSaveGroupJson();
                    // The presenter answers through checkAccountExist, which either reports a
                    // taken account or opens the set-password step.
                    mPresenter.detectionAccount(inputUserName, mobile, inputCode,"");
                }
                break;
            case 1002:
                // Forgot-password requires a valid phone and a non-empty captcha answer before the
                // account check.
                if (checkPhoneInput()) {
                    mPresenter.detectionAccount("", mobile, inputCode,"");
                } else {
                    noticeError(StringUtils.getStringByKey(this, R.string.code_error));
                }
                break;
            case 1003:
                // An exact string match of both fields. Empty passwords are not rejected here, but
                // the next button stays disabled while any visible field is empty.
                if (editPwd.getText().toString().equals(editPwdConfirm.getText().toString())) {
                    String code = intent.getStringExtra(CODE);
                    mPresenter.resetPwd(mMobile, editPwd.getText().toString(), code);

                } else {
                    noticeError("两次密码输入不同");
                }
                break;
            case 1004:
                if (editPwd.getText().toString().equals(editPwdConfirm.getText().toString())) {
                    String code = intent.getStringExtra(CODE);
                    // A non-empty "remakeWX" extra sends that value together with "weixin" to
                    // register.
                    if (intent.hasExtra("remakeWX") && !TextUtils.isEmpty(intent.getStringExtra("remakeWX"))) {
                        mPresenter.register(mMobile, mUserName, editPwd.getText().toString(), code, intent.getStringExtra("remakeWX"), "weixin","","");
                    } else {
                        mPresenter.register(mMobile, mUserName, editPwd.getText().toString(), code, "", "","","");
                    }
                } else {
                    noticeError("两次密码输入不同");
                }
                break;
            case 1005:
                if (agreedFlag == 0 && showProtocol) {
                    ToastUtils.showShort("请阅读并同意" + "用户协议和隐私政策");
                    return;
                }
                if (CheckUtil.isNotEmpty(mConfigBean)) {
                    inputUserName = StringUtils.getEditTextText(editUsername);
                    if (mConfigBean.isMobileRegister() && !PhoneUtils.isPhone(StringUtils
                            .getEditTextText(editPhone))) {
                        noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
                        return;
                    }
                    if (mConfigBean.isUsernameRegister() && !isUserNameValid(inputUserName)) {
                        return;
                    }
                    checkCreateSaveGroupJson();
                    if (llVerifyCode.getVisibility() == View.VISIBLE && CheckUtil.isNotEmpty(mSmsCode)) {
                        mSmsCode.getUuid();
                    }
                    // remakeWX holds the value from goToWeiXinBindView, and checkAccountExist
                    // forwards it to the set-password step.
                    mPresenter.detectionAccount(inputUserName, mobile, inputCode, remakeWX);
                }
                break;
            case 1006:
                // true marks this as the WeChat-bind login.
                mPresenter.loginIn(mobile, StringUtils.getTextViewText(editPwd), true);
                break;
            case 1007:
                // The SMS code is checked on the device: the code from the last updateSMSCode is
                // decrypted and compared with the typed code before the presenter is called. If
                // decryption throws, decrypt stays empty, which never equals a non-empty input, so
                // the error toast shows.
                String decrypt = "";
                if (CheckUtil.isNotEmpty(inputCode)) {
                    try {
                        decrypt = DesUtil.decrypt(mSmsCode.getSmsCode(), "YOUR_DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (decrypt.equals(inputCode)) {
                        mPresenter.smsLogin(mobile, inputCode);
                    } else {
                        YDToastUtil.showStringToast(mCtx, "短信验证码输入错误");
                    }
                } else {
                    YDToastUtil.showStringToast(mCtx, "短信验证码输入错误");
                }
                break;
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.img_back) void back() {
        // Hides the soft keyboard before the screen closes.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * 手机号码或者用户名的清除
     */
    @OnClick(R.id.btn_phone_clear) void phoneOrUsernameClear() {
        editPhone.setText("");
    }

    /**
     * 用户名的清除
     */
    @OnClick(R.id.btn_username_clear) void usernameClear() {
        editUsername.setText("");
    }

    /**
     * 注册协议
     */
    @OnClick(R.id.yd_tv_user_protocol) void toRegisterProtocol() {
        // Argument 1 opens the registration agreement and 2 opens the personal information rules,
        // as the comments on these two handlers state.
        RegisterProtocolActivity.startActivity(LoginNewActivity.this, 1);
    }


    /**
     * 个人信息收集规则
     */
    @OnClick(R.id.yd_tv_hide_protocol) void toHideProtocol() {
        RegisterProtocolActivity.startActivity(LoginNewActivity.this, 2);
    }

    /**
     * 文本改变监听
     */
    @OnTextChanged(R.id.edit_verifyCode) void textChanged() {
        // Every watched input re-runs checkNext, so the next button follows each edit.
        checkNext();
    }

    @OnTextChanged(R.id.edit_phone) void phoneChanged(Editable editable) {
        // The clear button shows only while the field has text.
        btnPhoneClear.setVisibility(editable.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }

    @OnTextChanged(R.id.edit_username) void usernameChanged(Editable editable) {
        btnUsernameClear.setVisibility(editable.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }

    @OnTextChanged(R.id.edit_pwd) void pwdChanged(Editable editable) {
        btnPwdVisible.setVisibility(editable.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }

    @OnTextChanged(R.id.edit_pwd_confirm) void pwdConfirmChanged(Editable editable) {
        btnPwdVisibleConfirm.setVisibility(editable.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }

    @OnCheckedChanged(R.id.btn_pwd_visible) void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state decides whether the password shows as plain text or masked.
        isShowPwd(isChecked, editPwd);
    }

    @OnCheckedChanged(R.id.btn_pwd_visible_confirm) void onCheckedChangedPwdConfirm(CompoundButton buttonView, boolean isChecked) {
        isShowPwd(isChecked, editPwdConfirm);
    }

    @Override public void updateRegister(boolean flag) {

    }

    /**
     * The first argument gets the plain background with blue text, and the second gets the filled
     * background with white text. The form is then emptied so values do not carry over between
     * bind modes.
     */
    private void changeTextStyle(TextView baseline, TextView highlight) {
        baseline.setBackground(getResources().getDrawable(R.drawable.shape_btn_login_new_blue_tv_bg));
        highlight.setBackground(getResources().getDrawable(R.drawable.shape_btn_login_new_blue_tv_bg1));
        baseline.setTextColor(CommonUtil.getColor(R.color.blue));
        highlight.setTextColor(Color.WHITE);

        editPhone.setText("");
        editPwd.setText("");
        editVerifyCode.setText("");
        editUsername.setText("");
    }

    /**
     * The selection is saved first because switching the transformation method can move the
     * cursor, and it is restored afterward.
     */
    private void isShowPwd(boolean check, EditText text) {
        int begin = text.getSelectionStart();
        int end = text.getSelectionEnd();

        if (check) {
            text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        text.setSelection(begin, end);
    }

    /**
     * The button is blue and enabled only when isNotEmptyContent passes, and grey and disabled
     * otherwise.
     */
    public void checkNext() {
        boolean canClick = isNotEmptyContent();
        btnNext.setEnabled(canClick);
        CommonUtil.setGradientDrawable(btnNext, canClick ? R.color.blue : R.color.gray_login_btn);
    }

    /**
     * The first letter is checked separately to give a specific message. For example, "9user"
     * fails here, while "ab" passes this check but fails the length rule below.
     */
    private boolean isUserNameValid(String userName) {
        if (!Pattern.compile("^[a-zA-Z]").matcher(userName).lookingAt()) {
            noticeError("用户名必须以字母开头");
            return false;
        }
        if (!userNamePattern.matcher(userName).matches()) {
            noticeError(getString(R.string.user_name_regex));
            return false;
        }
        return true;
    }

    private boolean isNotEmptyContent() {
        // A field that is not shown counts as filled. For example, in SMS login the password rows
        // are gone, so only the phone and code matter.
        boolean resultPhone = !editPhone.isShown() || CheckUtil.isNotEmpty(editPhone.getText().toString());
        boolean resultPwd = !editPwd.isShown() || CheckUtil.isNotEmpty(editPwd.getText().toString());
        boolean resultPwdConfirm = !editPwdConfirm.isShown() || CheckUtil.isNotEmpty(editPwdConfirm.getText()
                .toString());
        boolean resultUserName = !editUsername.isShown() || CheckUtil.isNotEmpty(editUsername.getText().toString());
        boolean resultVerify = !editVerifyCode.isShown() || CheckUtil.isNotEmpty(editVerifyCode.getText().toString());

        boolean result = resultPhone && resultPwd && resultPwdConfirm && resultUserName && resultVerify;
        // The group and agency inputs exist only after check2showStudentGroupInfo finds their
        // lists, so null means there is nothing to check.
        boolean result2 = groupEtInput == null
                || !groupEtInput.isShown()
                || CheckUtil.isNotEmpty(groupEtInput.getText().toString());
        boolean result3 = ccposEtInput == null
                || !ccposEtInput.isShown()
                || CheckUtil.isNotEmpty(ccposEtInput.getText().toString());
        // The dynamic profile fields added by requestRegisterPerfectInfo are checked through
        // PerfectInfoView.
        return result && result2 && result3 && PerfectInfoView.checkAllDataComplete(false);
    }

    /***
     * 绑定微信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WeiXinLoginEvent event) {
        // Only the WeChat login-bind layout forwards the auth result for binding.
        if (mType == 1006) {
            mPresenter.bindWx(event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onGetMessage(
            WeiXinGetInfoEvent event) {
        // Each WeiXinGetInfoEvent goes to the presenter, whatever the current type.
        mPresenter.getWeiXinInfo(event.message);
    }

    @Override protected void onResume() {
        super.onResume();
        // Makes the WeChat button clickable again after toLoginWX disabled it for the auth
        // request.
        wxLoginIV.setClickable(true);
        // Restores the agreement box from isCheck.
        setCheBoxState();
    }

    private void setCheBoxState() {
        ydCbAgreed.setChecked(isCheck);
    }

    /**
     * 成功登录后销毁当前页面
     *
     * @param event 登录成功进行注册的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {

        SqlUtil.upNoLoginUserExercise2LoginUserExercise(mDaoSession, mCtx);//所有未登录情况下的数据同步到本地
        EventBus.getDefault().post(new LoginRefreshEvent());

        // When a route path was passed in, the original extras go on to that page so the caller's
        // flow continues after login. The screen closes either way.
        if (CheckUtil.isNotEmpty(nextPagePath)) {
            //执行登录后的操作
            ARouterUtils.getARouterPostcardInstance(nextPagePath)
                    .with(getIntent().getExtras())  //透传到下个页面
                    .navigation();
        }
        finish();
    }

    /**
     * 忘记密码设置新密码成功后销毁当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetPasswordEvent(SetPasswordEvent event) {
        // Each screen in the forgot-password chain, first 1002 and then 1003, receives this event
        // and finishes.
        if (mType == 1003 | mType == 1002) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Releases PerfectInfoView state for registration and for both WeChat-bind types.
        if (mType == 1001 || mType == 1005 || mType == 1006) {
            PerfectInfoView.release();
        }
    }

    @Override public void updateRegisterConfig(RegisterConfigBean configBean) {
        mConfigBean = configBean;
    }

    @Override
    public void updateSMSCode(final SmsCode smsCode, int registerStatus) {
        mSmsCode = smsCode;
        if (CheckUtil.isNotEmpty(smsCode)) {
            noticeError(StringUtils.getStringByKey(this, R.string.sms_send_success));
        } else {
            initValidate();
            if (registerStatus == 8) {
                getImgTxverify();
            }
        }
    }

    /**
     * A null bitmap leaves the previous captcha on screen.
     */
    @Override public void updateImageCaptcha(Bitmap bitmap) {
        if (CheckUtil.isNotEmpty(bitmap)) {
            img_txverify.setImageBitmap(bitmap);
        }
    }

    /**
     * Builds its own API object from the app id that regToWx stored in YunApplation, so it does
     * not depend on this screen's api field.
     */
    @Override public void loginBindWX() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, YunApplation.appId, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yun_duo_ke_tang_bind_wx";
        wxapi.registerApp(YunApplation.appId);
        wxapi.sendReq(req);
    }

    /**
     * Reply to detectionAccount. In forgot-password, an existing phone moves on to
     * set-new-password. Otherwise an existing phone or username is shown as an error, and a free
     * account goes to set-password with the returned smsCode and uuid. For example, mobileExist 1
     * in type 1001 shows bean.getMsg().
     */
    @Override //mPresenter.detectionAccount()
    public void checkAccountExist(CheckAccountBean bean, String smsCode, String uuid,String remakeWX) {
        if (CheckUtil.isEmpty(bean)) {
            return;
        }
        int isPhoneExist = bean.getMobileExist();
        int isUsernameExist = bean.getUserNameExist();
        if (isPhoneExist == 1 && mType == 1002) {
            // Forgot-password passes the code the user typed, while a new registration passes the
            // smsCode from the reply.
            LoginNewActivity.startSetNewPwdActivity(LoginNewActivity.this, inputCode, mobile, mConfigBean);
        } else if (isUsernameExist == 1 || isPhoneExist == 1) {
            noticeError(bean.getMsg());
        } else {
            startSetPwdActivity(this, smsCode, mobile, inputUserName, mConfigBean, uuid,remakeWX);
        }
    }

    /**
     * @return 是否是正确的电话号码 忘记密码
     */
    private boolean checkPhoneInput() {
        // The phone is checked first, and the captcha only once the phone is valid, so one message
        // shows at a time.
        if (!PhoneUtils.isPhone(StringUtils.getEditTextText(editPhone))) {
            noticeError("请输入正确手机号");
            return false;
        } else if (CheckUtil.isEmpty(StringUtils.getEditTextText(edit_validate))) {
            noticeError("请输入图形验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_verifyCode_send) void sendVerifyCode() {
        // The send button is disabled and the countdown starts at once, before the presenter
        // replies. A failed send resets it through updateSMSCode.
        if (checkPhoneInput()) {
            editVerifyCode.setText("");
            String hasCode = StringUtils.getEditTextText(edit_validate);
            tvVerifyCodeSend.setEnabled(false);
            mPresenter.sendVerification(editPhone.getText().toString(), getType(mType), hasCode);
            refreshVerification();

        }
    }

    /**
     * Maps the type to the verification purpose sent to the server. Registration, WeChat register
     * and any other type use "regist".
     */
    private String getType(int mType) {
        switch (mType) {
            case 1002:
                return "findPwd";
            case 1007:
                return "verifyCode";
            default:
                return "regist";
        }

    }

    /**
     * Seconds left in the resend countdown. It returns to 60 whenever the countdown finishes or is
     * reset.
     */
    private int second = 60;
    /**
     * Each delayed message runs one countdown tick on this screen.
     */
    private UiHandler<LoginNewActivity> handler = new UiHandler<LoginNewActivity>(this) {
        @Override public void handleMessage(Message msg, LoginNewActivity activity) {
            activity.refreshVerification();
        }
    };

    /**
     * Shows the current count, then decrements it and schedules the next tick a second later.
     * Starting at 60, the label reads 60, 59 and so on down to 1, and the call after that finds 0
     * and resets the button.
     */
    public void refreshVerification() {
        if (second == 0) {
            tvVerifyCodeSend.setText(R.string.get_verifyCode);
            tvVerifyCodeSend.setTextColor(CommonUtil.getColor(R.color.blue));
            tvVerifyCodeSend.setEnabled(true);
            second = 60;
        } else {
            tvVerifyCodeSend.setText(String.format(getString(R.string.resend_verifyCode_new), second--));
            tvVerifyCodeSend.setTextColor(CommonUtil.getColor(R.color.gray_four));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void initValidate() {
        // Removing pending ticks stops the countdown before the button is reset.
        handler.removeMessages(0);
        tvVerifyCodeSend.setText(R.string.get_verifyCode);
        tvVerifyCodeSend.setTextColor(CommonUtil.getColor(R.color.blue));
        tvVerifyCodeSend.setEnabled(true);
        second = 60;
    }

    /**
     * Releases old profile state, hides the bottom section and shows a progress dialog while
     * PerfectUserInfoUtils fetches the fields. The callback then adds one PerfectInfoView per
     * returned field.
     */
    private void requestRegisterPerfectInfo() {
        PerfectInfoView.release();
        vg_improve_container = (LinearLayout) findViewById(R.id.vg_improve_container);
        vg_improve_container_bottom = (LinearLayout) findViewById(R.id.vg_vg_improve_container_bottom);
        vg_improve_container_bottom.setVisibility(View.GONE);
        getIProgressDialog().show();
        PerfectUserInfoUtils.check2perfectUserInfo(0, 1, object -> {
            // A reply that arrives after the screen began finishing is ignored.
            if (isFinishing()) {
                return;
            }
            if (object instanceof PerfectResBean) {
                dataRes = (PerfectResBean) object;
                // Sets up the group and agency pickers before the field views are added.
                check2showStudentGroupInfo();
                if (dataRes.getFields() != null) {
                    if (dataRes.getFields().size() > 0) {
                        vg_improve_container.setVisibility(View.VISIBLE);
                        List<PerfectInfoBean> list = dataRes.getFields();
                        vg_improve_container.removeAllViews();
                        if (list != null) {
                            for (int index = 0; index < list.size(); index++) {
                                PerfectInfoBean bean = list.get(index);
                                try {
                                    // Each field records its position in the list before its view
                                    // is built.
                                    bean.setIndex(index);
                                    String infoType = bean.getField().getFieldType();
                                    //个人信息，获取相应的值
                                    PerfectInfoView fieldView = new PerfectInfoView(LoginNewActivity.this, infoType,
                                            bean, 1,true);
                                    vg_improve_container.addView(fieldView);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
            // The dialog and the bottom section are restored whether or not the reply held any
            // fields.
            getIProgressDialog().dismiss();
            vg_improve_container_bottom.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Empties the profile container without releasing PerfectInfoView state. setLoginBindWx does
     * that release itself.
     */
    private void vg_improve_container_remove_child_view() {
        vg_improve_container = (LinearLayout) findViewById(R.id.vg_improve_container);
        vg_improve_container.removeAllViews();
    }

    private EditText groupEtInput;//分组信息EditText
    private EditText ccposEtInput;//代理机构信息EditText.

    /**
     * For each non-empty list, reveals a picker row whose input cannot be typed into. Tapping it
     * opens the group or agency picker, and any change to its text re-runs checkNext.
     */
    private void check2showStudentGroupInfo() {
        List<PerfectResBean.Group> studentGroupList = dataRes.getStudentGroup();
        List<PerfectResBean.Company> ccposList = dataRes.getCcpos();
        if (studentGroupList != null && !studentGroupList.isEmpty()) {
            View view = findViewById(com.teldadex.app_inteaching2018323.R.id.vg_student_group);
            view.setVisibility(View.VISIBLE);
            view.findViewById(com.teldadex.app_inteaching2018323.R.id.vg_register).setVisibility(View.VISIBLE);
            vg_improve_container.setVisibility(View.VISIBLE);
            ImageView ivLabel = (ImageView) view.findViewById(com.teldadex.app_inteaching2018323.R.id.iv_register_label);
            ImageView ivAction = (ImageView) view.findViewById(com.teldadex.app_inteaching2018323.R.id.iv_register_action);
            ivLabel.setImageResource(R.mipmap.improve_select);
            ivAction.setImageResource(R.mipmap.improve_arrow_right);
            groupEtInput = (EditText) view.findViewById(com.teldadex.app_inteaching2018323.R.id.et_register_input);
            // Cursor and focus are turned off so the input responds only to taps.
            groupEtInput.setCursorVisible(false);
            groupEtInput.setFocusable(false);
            groupEtInput.setFocusableInTouchMode(false);
            groupEtInput.setHint("请选择分组信息");
            groupEtInput.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override public void afterTextChanged(Editable s) {
                    checkNext();
                }
            });
            groupEtInput.setOnClickListener(v -> {
                setGroupDialog(dataRes.getStudentGroup(), (oneGroup, twoGroup, threeGroup, fourGroup,
                        fiveGroup) -> {
                    //保存数据
                    List<Integer> values = new ArrayList<>();
                    // Stores one id per level, five slots in all, with null for levels that were
                    // not chosen. setRefreshInput walks them from the top.
                    values.add(oneGroup == null ? null : Integer.valueOf(oneGroup.getId()));
                    values.add(twoGroup == null ? null : Integer.valueOf(twoGroup.getId()));
                    values.add(threeGroup == null ? null : Integer.valueOf(threeGroup.getId()));
                    values.add(fourGroup == null ? null : Integer.valueOf(fourGroup.getId()));
                    values.add(fiveGroup == null ? null : Integer.valueOf(fiveGroup.getId()));
                    dataRes.setStudentGroupValue(values);
                    setRefreshInput();
                    YDLog.upd("选择分组信息 - " + values);
                });
            });
        }

        if (ccposList != null && !ccposList.isEmpty()) {
            View view = findViewById(com.teldadex.app_inteaching2018323.R.id.vg_ccpos);
            view.setVisibility(View.VISIBLE);
            view.findViewById(com.teldadex.app_inteaching2018323.R.id.vg_register).setVisibility(View.VISIBLE);
            vg_improve_container.setVisibility(View.VISIBLE);
            ImageView ivLabel = (ImageView) view.findViewById(com.teldadex.app_inteaching2018323.R.id.iv_register_label);
            ImageView ivAction = (ImageView) view.findViewById(com.teldadex.app_inteaching2018323.R.id.iv_register_action);
            ivLabel.setImageResource(R.mipmap.improve_select);
            ivAction.setImageResource(R.mipmap.improve_arrow_right);
            ccposEtInput = (EditText) view.findViewById(com.teldadex.app_inteaching2018323.R.id.et_register_input);
            ccposEtInput.setCursorVisible(false);
            ccposEtInput.setFocusable(false);
            ccposEtInput.setFocusableInTouchMode(false);
            ccposEtInput.setHint("请选择代理机构信息");
            ccposEtInput.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override public void afterTextChanged(Editable s) {
                    checkNext();
                }
            });
            // Tapping opens the agency picker. The setRefreshInput call that follows fills in any
            // agency already stored in dataRes.
            ccposEtInput.setOnClickListener(v -> showCCposDialog());
            //设置填入信息
            setRefreshInput();
        }
    }

    private void showCCposDialog() {
        // Lists dataRes's agencies starting at index 0. Picking one stores its id and refreshes
        // the label.
        ProvincePicker<PerfectResBean.Company> picker = new ProvincePicker<>(this, dataRes.getCcpos(), 0);
        picker.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getBottomDialogHeight
                (LoginNewActivity.this));
        picker.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        picker.setLineColor(ContextCompat.getColor(this, R.color.tab_underline_color));
        picker.setWheelModeEnable(true);
        picker.setCanLoop(false);
        picker.setItemWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        picker.setOnItemPickListener((OnItemPickListener<PerfectResBean.Company>) (index, item) -> {
            dataRes.setProxyId(item.getId());
            setRefreshInput();
        });
        picker.show();
    }

    /**
     * Rebuilds both labels from dataRes: the agency whose id matches the stored proxy id, and the
     * group path joined with full-width commas.
     */
    private void setRefreshInput() {
        List<PerfectResBean.Company> ccposList = dataRes.getCcpos();
        if (ccposList != null && !ccposList.isEmpty()) {
            for (PerfectResBean.Company entity : ccposList) {
                if (entity.getId() == dataRes.getProxyId()) {
                    ccposEtInput.setText(entity.getName());
                    break;
                }
            }
        }

        List<PerfectResBean.Group> studentGroupList = dataRes.getStudentGroup();
        List<Integer> studentGroupValue = dataRes.getStudentGroupValue();
        if (studentGroupList != null && !studentGroupList.isEmpty() && studentGroupValue != null && !studentGroupValue.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            List<PerfectResBean.Group> currentGroupList = studentGroupList;
            // Each id is looked up among the children of the previous match, and the walk stops at
            // the first id getGroupById does not find. For example, ids [3, 7, null, null, null]
            // give "A，B" when group 3 is named A and its child 7 is named B.
            for (Integer value : studentGroupValue) {
                PerfectResBean.Group entity = PerfectResBean.getGroupById(value, currentGroupList);
                if (entity != null) {
                    currentGroupList = entity.getChildGroup();
                    builder.append(entity.getGroupName());
                    builder.append("，");
                } else {
                    break;
                }
            }
            if (builder.length() > 0) {
                // Drops the trailing comma.
                builder.setLength(builder.length() - 1);
            }
            groupEtInput.setText(builder.toString());
        }
    }

    /**
     * Builds the group JSON from dataRes and leaves it in PerfectInfoView.markGroupJson for the
     * registration steps that follow.
     */
    private void checkCreateSaveGroupJson() {
        JsonObject jsonObject = PerfectResBean.createGroupJson(dataRes);
        YDLog.upd("学员分组保存 - " + jsonObject);
        PerfectInfoView.markGroupJson = jsonObject;
    }

    /**
     * Opens a new instance in WeChat register-bind mode. It passes the server's remark under the
     * key held in remakeWX, and onCreate reads it back into that field.
     */
    @Override public void goToWeiXinBindView(WeiXinLoginBean bean) {
        Intent intent = new Intent(mCtx, LoginNewActivity.class);
        intent.putExtra(TYPE, 1005);
        intent.putExtra(CONFIG, mConfigBean);
        intent.putExtra(remakeWX, bean.getRemark());
        startActivity(intent);
    }


}
