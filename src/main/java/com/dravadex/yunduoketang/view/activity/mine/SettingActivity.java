/*
 * Drives the settings screen: views are bound with ButterKnife, the network, database and
 * presenter objects are injected in createComponent, and preferences are read and written through
 * the Setting singleton. onCreate binds the views, attaches this view to SettingPresenter, builds
 * the dialogs and widgets in initView, and then asks the presenter for register, contact and
 * mobile-change configuration. The answers come back through the SettingContract.View callbacks,
 * which store fields and toggle rows. onResume refreshes the notification and login-dependent
 * rows. Logout, leaving a school, clearing the cache, switching school and WeChat binding run from
 * click handlers; a successful school switch sets isChangeSchooled, and leaving the screen then
 * rebuilds MainActivity.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.sollavo.yunduoketang.ydappstatistics.event.CloseConnectEvent;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.OssUploadUtils;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLoggerHandler;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.UserSetting;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.Mechanism;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSocketService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.SettingContract;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.login.RegisterProtocolActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SettingPresenter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.WXBindBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.ExitSchoolEvent;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.widget.CustomPicker;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：设置页面
 */
@Route(extras = 65537, path = "/yd/SettingActivity")
public class SettingActivity extends BaseActivity implements SettingContract.View {

    /**
     * The three injected fields are filled through the application component in createComponent.
     * mPresenter is attached in onCreate and detached in onDestroy, and its answers arrive through
     * the View callbacks at the end of this class.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    SettingPresenter mPresenter;
    /**
     * This id comes from a different generated R class than every other binding in this activity.
     */
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.setting_auto_play_switch)
    SwitchButton mAutoPlay;
    @BindView(R.id.setting_unwifi_play_switch)
    SwitchButton mUnWifi;
    @BindView(R.id.setting_user_login)
    UserInfoView mLogin;
    @BindView(R.id.setting_modify_layout)
    View mModifyLayout;
    @BindView(R.id.setting_logout_btn)
    Button mLogoutBtn;
    @BindView(R.id.setting_cache_size)
    TextView mCacheSize;
    @BindView(R.id.setting_user_logo)
    ImageView mLogo;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.yd_tv_xy)
    TextView yd_tv_xy;
    @BindView(R.id.setting_change_phone_num)
    UserInfoView mChangePhone;
    @BindView(R.id.setting_change_pwd)
    UserInfoView mChangePwd;
    @BindView(R.id.li_change_school)
    UserInfoView li_change_school;
    @BindView(R.id.tv_oss_info)
    TextView tv_oss_info;
    @BindView(R.id.setting_wx_bind)
    UserInfoView mWxBind;
    @BindView(R.id.tv_notification_set)
    TextView tv_notification_set;
    @BindView(R.id.ll_contactUs_part)
    View mContactUsPart;
    @BindView(R.id.ll_push)
    LinearLayout ll_push;
    @BindView(R.id.setting_logoff_btn)
    Button setting_logoff_btn;
    /**
     * Copied from Setting once in initView; initUser shows the account-deletion button to a
     * logged-in user only while this is true.
     */
    boolean isAuditStatus = false;
    /**
     * Filled by updateWXInfo and null until that callback runs. While it is null, hasBindWx is
     * false, so bindToWX starts authorization, but onResp then drops the returned code.
     */
    private WXBindBean mWxBindBean;
    /**
     * Shared by the clear-cache prompt and both logout prompts. Each caller sets the text and the
     * click listener again before show, so the prompt always runs the listener of the caller that
     * last showed it.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Account-deletion prompt, configured once in initView. The listener given to setOnCancelClick
     * is the one that asks the presenter to delete the account.
     */
    private ConfirmDialog mLogoutOffDialog;
    private ExamDialog mExamDialog;

    /**
     * When a school was switched on this screen, MainActivity is rebuilt before this activity
     * finishes.
     */
    @OnClick(R.id.toolbar_back)
    void back() {
        if (isChangeSchooled) {
            reCreateMainActivity();
        }
        finish();
    }

    /**
     * The hardware back key takes the same path as the toolbar button, and the event is still
     * passed on to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChangeSchooled) {
                reCreateMainActivity();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.setting_modify_layout)
    void userSetting() {
        ARouterUtils.toNavigationByPath("/yd/ModifyUserInfoActivity");
    }

    /**
     * 上传log文件
     */
    @OnClick(R.id.ll_upload_log)
    void uploadLog() {
        // The zip folder is set to the device file path first, so that the send action that
        // follows works on that folder.
        YDLoggerHandler.setLoggerZipFolder(DeviceInfoManager.getInstance(mCtx).getFilePath());
        YDLoggerHandler.sendZipAction();
    }

    /**
     * 缓存清除
     */
    @OnClick(R.id.setting_clear_cache)
    void clearCache() {
        // mSize is computed in bytes by initCache. Zero means the cache folder is missing or holds
        // no bytes, so a notice is shown instead of the confirm prompt.
        if (mSize == 0) {
            noticeError("暂无缓存");
        } else {
            mConfirmDialog.setText("确认清除缓存吗?");
            mConfirmDialog.setOnclick(clearListener);
            mConfirmDialog.show();
        }
    }

    @OnClick(R.id.setting_contractUs_layout)
    void contactUs() {
        // Passes mContactUsBean, which stays null until updateContact runs; updateContact hides
        // this row when the bean is empty.
        ARouterUtils.getARouterPostcardInstance("/yd/ContactUsActivity")
                .greenChannel().withObject("KEY_PARAME_BUNDLE_CONTACTUSBEAN", mContactUsBean)
                .navigation();
    }

    @OnClick(R.id.setting_develop_setting_layout)
    protected void toDevelopSetting() {
        // Navigates only when Common.IS_DEVELOP is set; otherwise the click does nothing.
        if (Common.IS_DEVELOP) {
            ARouterUtils.toNavigationByGreenChannelPath("/yd/DevelopSettingActivity");
        }
    }

    /**
     * Sums file lengths in bytes, recursing into subfolders. For example, a folder holding a
     * 100-byte file and a subfolder with a 50-byte file returns 150. If listFiles returns null,
     * the exception is caught and the total gathered so far is returned.
     */
    public long getFolderSize(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes depth-first. A file is removed directly, and an empty directory is removed at once.
     * A non-empty directory has each child deleted first, and then the directory itself is passed
     * back in, which reaches the empty branch once its children are gone. A path that is neither a
     * file nor a directory is left alone.
     */
    private void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            delete(file);
        }
    }

    /**
     * Deletes the whole device file folder and then reruns initCache, so mSize and the size label
     * are recomputed from what is left on disk.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(
                View v) {
            File file = new File(DeviceInfoManager.getInstance(SettingActivity.this).getFilePath());

            if (file.exists()) {
                delete(file);

            }
            initCache();
        }
    };

    /**
     * isLogin separates a user session from a school-only session. The same dialog gets either the
     * user-logout listener or the leave-school listener.
     */
    @OnClick(R.id.setting_logout_btn)
    void logout() {
        //判断是否是普通用户登录
        if (isLogin()) {
            mConfirmDialog.setText("确认退出登录吗?");
            mConfirmDialog.setOnclick(logoutListener);
            mConfirmDialog.show();
        } else {
            mConfirmDialog.setText("确定退出网校吗?");
            mConfirmDialog.setOnclick(logoutSchoolListener);
            mConfirmDialog.show();
        }
    }

    /**
     * Leave-school flow. The push unbind runs before clearLoginSchool wipes the local school data,
     * and this screen finishes only after the chooser has been opened and ExitSchoolEvent has been
     * posted.
     */
    private View.OnClickListener logoutSchoolListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //退出企业后解绑角标
            appPushUnbind(0);
            clearLoginSchool();
            ARouterUtils.toNavigationByGreenChannelPath("/yd/ChoseLoginActivity");
            EventBus.getDefault().post(new ExitSchoolEvent());
            finish();
        }
    };

    /**
     * Empties the school-scoped greenDAO tables, stops the realtime request channel and the
     * socket, and finally clears the stored school login through UserSetting.
     */
    protected void clearLoginSchool() {
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSchoolDao().deleteAll();
        mDaoSession.getCourseDao().deleteAll();
        mDaoSession.getCourseListDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getOpenCourseDao().deleteAll();
        //退出网校后关闭实时接口的请求
        EventBus.getDefault().post(new CloseConnectEvent());
        // 关闭socket
        GartaroSocketService.getInstance().endSocket();
        //清除所有设置
        UserSetting.getInstance().clearLoginSchool(SettingActivity.this);
    }

    /**
     * Confirming the user-logout prompt runs the same toLogoutUser path that a successful account
     * deletion uses.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(
                View v) {
            toLogoutUser();
        }
    };

    /**
     * The download and DRM steps each swallow their exceptions, so a failure there never stops the
     * rest of the logout. getInstance is called before the static stop call.
     */
    private void toLogoutUser() {
        try {
            GartaroDownloadService.getInstance();
            GartaroDownloadService.stopAllDownLoadVideo();
        } catch (Exception e) {
        }

        try {
            YunApplation app = (YunApplation) getApplication();
            YunApplation.stopDRMServer();
        } catch (Exception e) {
        }
        //清除用户信息
        mDaoSession.getUserInfoDao().deleteAll();
        //清除搜索记录
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getSearchSubjectHistoryDao().deleteAll();
        //清除用户数据
        long currentUserid = Setting.getInstance().getUserId();
        // initUser runs right after clearing, so the rows switch to the logged-out layout whenever
        // the stored user id is now -1.
        UserSetting.getInstance().clearUserInfo(SettingActivity.this);
        initUser();
        getUserToken(currentUserid);
    }

    /**
     * Requests a fresh token for the company. userId, and sign when one is stored, are added only
     * while a user id is set, so after a logout that cleared it the request carries the company id
     * only.
     */
    private void getUserToken(long currentUserid) {
        JsonObject jo = BasicBean.newInstance(this);
        jo.addProperty("companyId", Setting.getInstance().getCompanyId());
        if (Setting.getInstance().getUserId() != -1) {
            jo.addProperty("userId", Setting.getInstance().getUserId());
            if (CheckUtil.isNotEmpty(Setting.getInstance().getTokenSign())) {
                jo.addProperty("sign", Setting.getInstance().getTokenSign());
            }
        }
        NetManager.getApiDataFirstNet("company/getUserToken", jo).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                GartaroApiResult<String> gartaroApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<String>>() {
                });
                // Flag 0 means success: the new token is saved, and then the events for logout,
                // both dot-hiding routes and the transport log-off are posted. Any other flag
                // shows the server message. In both cases the push unbind runs afterwards with the
                // old user id.
                if (gartaroApiResult.getFlag() == 0) {
                    //保存token
                    Setting.getInstance().setToken(gartaroApiResult.getData());
                    EventBus.getDefault().post(new LoginOutEvent()); //退出账号
                    EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyMsgActivity"));
                    EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyWorkActivity"));
                    EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_LOG_OFF_REQ));
                } else {
                    noticeError(gartaroApiResult.getMsg());
                }
                //退出账号后解绑角标
                appPushUnbind(currentUserid);
            }
        });
    }

    /**
     * A user id of -1 marks that no user is logged in; only a school may be selected.
     */
    protected boolean isLogin() {
        return Setting.getInstance().getUserId() != -1;
    }

    /**
     * Set by the presenter callback isOpenUserName and false until it arrives; read by
     * isToUserNameBind.
     */
    private boolean isOpenUserName;//是否用户名登录
    /**
     * Set by result_isCanUpMobile and false until the server answers, so the phone icon depends
     * only on the stored mobile until then.
     */
    private boolean isCanUpMobile;

    private ContactUsBean mContactUsBean;

    /**
     * Views are bound before initView because initView uses the bound fields. The three
     * configuration requests go out last and answer asynchronously through the View callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        butterKnifeUnBinder = ButterKnife.bind(this);
        mPresenter.takeView(this);
        initView();
        mPresenter.getRegisterConfig();
        mPresenter.getContactConfig();// 获取联系我们配置
        mPresenter.isCanUpMobile();  //  从服务器获取是否能修改手机号
    }

    /**
     * Runs on every return to this screen, so changes made elsewhere to notification permission or
     * user info are shown. The WeChat binding configuration is fetched only for a logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initNotificationState();
        initUser();
        if (isLogin()) {
            mPresenter.getWXBindConfig();
        }
    }

    private void initNotificationState() {
        // Shows whether the app may post notifications at all, as reported by
        // NotificationManagerCompat.
        String stateStr = NotificationManagerCompat.from(mCtx).areNotificationsEnabled() ? "已开启" : "未开启";
        tv_notification_set.setText(stateStr);
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(SettingActivity.this);
    }

    /**
     * 初始化主题化的界面
     */
    private void initThemeView() {
        // Re-run by getFootNew after a school switch, so the back icon and switch tint follow the
        // new theme.
        mBack.setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.fanhui, R.color.navigation_title_color), null, null, null);
        mUnWifi.setTintColor(CommonUtil.getColor(R.color.blue));
    }

    private void initView() {
        mTitle.setText(R.string.setting);
        initThemeView();
        isAuditStatus = Setting.getInstance().isAuditStatus();
        // The initial checked states are applied before the listeners are attached, so restoring
        // them does not write the same values back to Setting.
        if (Setting.getInstance().isUnWifiPlay()) {
            mUnWifi.setChecked(true);
        }
        if (Setting.getInstance().isAutoPlay()) {
            mAutoPlay.setChecked(true);
        }

        mUnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    CompoundButton buttonView,
                    boolean isChecked) {
                // Each toggle is written to Setting immediately; there is no save step.
                Setting.getInstance().setUnWifiPlay(isChecked);
            }
        });

        mAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    CompoundButton buttonView,
                    boolean isChecked) {
                Setting.getInstance().setAutoPlay(isChecked);
            }
        });

        // The cache size is computed once here and again only after a clear.
        initCache();
        mConfirmDialog = new ConfirmDialog(SettingActivity.this);
        mLogoutOffDialog = new ConfirmDialog(this);
        // The deletion prompt is built once, with fixed title, button texts and colors, and then
        // reused on each click of the deletion button.
        mLogoutOffDialog.setText("重要提示", "一旦注销将清空当前账户所有数据，请谨慎操作，确认注销当前账户？");
        mLogoutOffDialog.setLeftBtnText(mCtx.getResources().getString(R.string.ok));
        mLogoutOffDialog.setRightBtnText(mCtx.getResources().getString(R.string.cancel));
        mLogoutOffDialog.setTextColorWithResourceColor(mCtx.getResources().getColor(R.color.black), mCtx.getResources().getColor(R.color.black), CommonUtil.getColor(R.color.blue), mCtx.getResources().getColor(R.color.free_color));
        mLogoutOffDialog.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销账号
                mPresenter.logOffAccount();
            }
        });
        mExamDialog = new ExamDialog(this);

        // If the package lookup fails, the stack trace is printed and the version label keeps its
        // layout text.
        PackageManager pckMan = getPackageManager();
        try {
            PackageInfo packageInfo = pckMan.getPackageInfo(getPackageName(), 0);
            TextViewUtils.setText(tv_version, "V " + packageInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Both links use one clickable span text. The privacy policy opens
        // RegisterProtocolActivity with type 2, and the user agreement opens it with type 1.
        int paleBlue = CommonUtil.getColor(R.color.blue);
        SimplifySpanBuild spb = new SimplifySpanBuild();
        spb.append(new SpecialTextUnit("《隐私政策》").setTextColor(paleBlue).setClickableUnit(new SpecialClickableUnit(yd_tv_xy, new OnClickableSpanListener() {
            @Override
            public void onClick(
                    TextView textView,
                    String clickText) {
                RegisterProtocolActivity.startActivity(SettingActivity.this, 2);

            }
        }))).append("和").append(new SpecialTextUnit("《用户协议》").setTextColor(paleBlue).setClickableUnit(new SpecialClickableUnit(yd_tv_xy, new OnClickableSpanListener() {
            @Override
            public void onClick(
                    TextView textView,
                    String clickText) {
                RegisterProtocolActivity.startActivity(SettingActivity.this, 1);
            }
        })));
        yd_tv_xy.setText(spb.build());
        //初始化切换网校
        initChangeSchool();
        //长按标题开启或关闭代理模式
        mTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press flips the stored proxy flag. Returning false leaves the long
                // click unconsumed.
                if (Setting.getInstance().getCanProxy()) {
                    YDToastUtil.showStringToast(mCtx, "网络代理模式已打开");
                    Setting.getInstance().setCanProxy(false);
                } else {
                    YDToastUtil.showStringToast(mCtx, "网络代理模式已关闭");
                    Setting.getInstance().setCanProxy(true);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.li_change_school, R.id.setting_logoff_btn})
    protected void onViewClick(View view) {
        // The school condition is checked again at click time against the current database, so a
        // row left visible still does nothing if the condition no longer holds.
        switch (view.getId()) {
            case R.id.li_change_school:
                if (isEnableChangeSchool()) {
                    showChangeSchoolDialog();
                }
                break;
            case R.id.setting_logoff_btn:
                mLogoutOffDialog.show();
                break;
        }
    }

    @OnClick(R.id.setting_change_pwd)
    void modifyPassWord() {
        // The screen title is passed in as an extra rather than set by the target route.
        ARouterUtils.getARouterPostcardInstance("/yd/ModifyPWdActivity").withString("title", getString(R.string
                .title_passWord)).navigation();
    }

    @OnClick(R.id.setting_change_phone_num)
    void changePhoneNum() {
        // The icon doubles as the permission flag: resetStudentCanUpMobile shows it only when a
        // change is allowed, so a hidden icon blocks this click.
        if (mChangePhone.getIconVisibility() != View.VISIBLE)
            return;
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/PhoneChangeActivity");
        // Tells the phone screen to use the username-binding mode when isToUserNameBind holds.
        if (isToUserNameBind()) {
            postcard.withBoolean("isUserNameType", true);
        } else {
            postcard.withBoolean("isUserNameType", false);
        }
        postcard.navigation();
    }

    @OnClick(R.id.setting_wx_bind)
    void bindToWX() {
        // A bound account gets an unbind confirmation that passes the current bean to the
        // presenter. Otherwise the handler is placed in YunApplation.eventHandler and an auth
        // request is sent with the app id stored by updateWXInfo.
        if (hasBindWx()) {
            mExamDialog.setGreenTitle("解绑微信").setContent("确定解绑微信吗?").setLeft("取消").setRight("确定").setRightClick((v) -> {
                mPresenter.unBindWx(mWxBindBean);
                v.dismiss();
            }).show();
        } else {
            YunApplation.eventHandler = iwxapiEventHandler;
            final IWXAPI api = WXAPIFactory.createWXAPI(this, YunApplation.appId, true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "yunduoketang_state";
            api.registerApp(YunApplation.appId);
            api.sendReq(req);
        }
    }


    /**
     * Only a successful SendAuth response is used. Its code is put on mWxBindBean and sent to
     * bindWx. Any other response type or error code, cancelling included, shows the failure
     * message.
     */
    IWXAPIEventHandler iwxapiEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {
        }

        @Override
        public void onResp(BaseResp baseResp) {
            if (!CheckUtil.isEmpty(baseResp) && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH
                    && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) baseResp).code;
                if (mWxBindBean != null) {
                    mWxBindBean.setWxCode(code);
                    mPresenter.bindWx(mWxBindBean);
                }
            } else {
                noticeError(getString(R.string.wx_bind_failure));
            }
        }
    };

    /**
     * Builds parallel lists: names for the picker and the matching School objects, so a picked
     * index maps back to its school. Schools without a name are skipped in both lists, which keeps
     * them aligned. For stored schools A, a nameless one and B, with B current, the names are [A,
     * B] and selectItem is 1. No picker is shown when no named school exists.
     */
    private void showChangeSchoolDialog() {
        int selectItem = 0;
        List<String> schoolNames = new ArrayList<>();
        List<School> shownSchools = new ArrayList<>();
        List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        if (CheckUtil.isNotEmpty(schoolList)) {
            Mechanism mechanism = new Mechanism();
            mechanism.setSchool(schoolList);
            School currentSchool = mechanism.getSchool((int) Setting.getInstance().getSchoolId());
            for (int i = 0; i < schoolList.size(); i++) {
                School school = schoolList.get(i);
                if (CheckUtil.isNotEmpty(school) && CheckUtil.isNotEmpty(school.getSchoolName())) {
                    schoolNames.add(school.getSchoolName());
                    shownSchools.add(school);
                    if (currentSchool != null && school.getId().equals(currentSchool.getId())) {
                        selectItem = schoolNames.size() - 1;
                    }
                }
            }
        }
        if (CheckUtil.isNotEmpty(schoolNames)) {
            CustomPicker picker = new CustomPicker(this, schoolNames, selectItem);
            picker.setOnItemPickListener(new OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // The index is into the filtered list, so it must be looked up in shownSchools
                    // and not in the full DAO list.
                    School school = shownSchools.get(index);
                    getFootNew(school);
                }
            });
            picker.show();
            picker.setSubmitTextColor(CommonUtil.getColor(R.color.black));
            picker.setCancelTextColor(CommonUtil.getColor(R.color.black));
        }
    }

    /**
     * Picking the current school returns without a request. Otherwise the menu template of the
     * target school is loaded. The school id is switched, the menu replaced, the flag set and the
     * theme reapplied only when the flag is 0 and the data is non-empty. Empty data leaves
     * everything unchanged without a message.
     */
    private void getFootNew(School school) {
        //这个判断是为了防止网校切到同一个网校
        if (school.getId().intValue() == Setting.getInstance().getSchoolId()) {
            return;
        }
        JsonObject jo = BasicBean.newInstanceIncludeMore(this);
        jo.addProperty("token", Setting.getInstance().getToken());
        jo.addProperty("schoolId", school.getId());

        NetManager.getApiDataFirstNet("company/loadMenuBar", jo).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                GartaroApiResult<TemplateStyle> gartaroApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<TemplateStyle>>() {
                });
                if (gartaroApiResult.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(gartaroApiResult.getData())) {
                        Setting.getInstance().setSchoolId(school.getId().intValue());
                        li_change_school.setText(school.getSchoolName());
                        modifyMenuData(gartaroApiResult.getData());
                        isChangeSchooled = true;
                        initBaseThemeMode();
                        initThemeView();
                    }
                } else {
                    noticeError(gartaroApiResult.getMsg());
                }
            }
        });
    }

    /**
     * Delete-then-insert on both tables replaces the stored menu rather than merging it. The
     * navigators go to the menu-bar table, and the template itself goes to its own table.
     */
    private void modifyMenuData(TemplateStyle templateStyle) {
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(templateStyle.getNavigators());
        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);
    }

    /**
     * Set only after a successful school switch; read by back() and onKeyDown to decide whether
     * MainActivity is rebuilt.
     */
    boolean isChangeSchooled = false;

    /**
     * Finishes the MainActivity instance held by YunApplation and starts a fresh one that looks up
     * its tab by name.
     */
    private void reCreateMainActivity() {
        if (isChangeSchooled) {
            YunApplation.getMaiActivity().finish();
            Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/MainActivity");
            postcard.withBoolean(MainActivity.KEY_IS_FIND_TAB_BY_NAME, true);
            postcard.greenChannel().navigation();
        }
    }

    /**
     * The row shows only when a school id is set, the build is not private with a positive
     * PRIVATE_SCHOOL_ID, and isEnableChangeSchool holds. It then shows the current school's name
     * when that school is found.
     */
    private void initChangeSchool() {
        List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        Mechanism mechanism = new Mechanism();
        mechanism.setSchool(schoolList);
        if (Setting.getInstance().getSchoolId() != -1 && (!Common.IS_PRIVATE || Common.PRIVATE_SCHOOL_ID <= 0)) {
            if (!isEnableChangeSchool()) {
                li_change_school.setVisibility(View.GONE);
            } else {
                li_change_school.setVisibility(View.VISIBLE);
                School school = mechanism.getSchool((int) Setting.getInstance().getSchoolId());
                if (CheckUtil.isNotEmpty(school)) {
                    li_change_school.setText(school.getSchoolName());
                }
            }
        } else {
            li_change_school.setVisibility(View.GONE);
        }
    }

    /**
     * 显示切换网校
     */
    private boolean isEnableChangeSchool() {
        // Needs at least two stored schools and a first SysConfigService row whose
        // serviceSchoolIndependence is exactly 1. A null value, any other value or no config rows
        // give false; for example, three schools with a value of 0 return false.
        List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        List<SysConfigService> sysConfigServiceList = mDaoSession.getSysConfigServiceDao().loadAll();
        boolean isOpenSchool = false;
        if (CheckUtil.isNotEmpty(sysConfigServiceList)) {
            SysConfigService sysConfigService = sysConfigServiceList.get(0);
            Integer serviceSchoolIndependence = sysConfigService.getServiceSchoolIndependence();
            if (serviceSchoolIndependence != null && serviceSchoolIndependence.intValue() == 1)
                isOpenSchool = true;
        }
        if (CheckUtil.isEmpty(schoolList) || schoolList.size() < 2 || !isOpenSchool)
            return false;
        else
            return true;
    }

    /**
     * Total cache bytes from the last initCache run; clearCache uses it to decide between the
     * notice and the prompt.
     */
    private long mSize = 0;

    private void initCache() {
        File file = new File(DeviceInfoManager.getInstance(this).getFilePath());
        if (file.exists()) {
            mSize = getFolderSize(file);
        } else {
            mSize = 0;
        }
        // The byte count is formatted for display by FileUtils.
        mCacheSize.setText(FileUtils.getFileSizeBySize(mSize));
    }

    /**
     * Reads the first stored user row when logged in. When logged out, private builds hide both
     * buttons; other builds relabel the logout button to leave the school, which logout() maps to
     * logoutSchoolListener.
     */
    private void initUser() {
        if (isLogin()) {
            List<UserInfo> userInfoList = mDaoSession.getUserInfoDao().loadAll();
            UserInfo userInfo = userInfoList.get(0);
            mLogin.setTitle(CommonUtil.getShowUserName(userInfo));
            mLogin.setText("");
            GlideApp.with(this)
                    .load(userInfo.getHeadPicMax())
                    .placeholder(R.mipmap.head_big2)
                    .error(R.mipmap.head_big2)
                    .apply(new RequestOptions().circleCrop())
                    .into(mLogo);
            mLogoutBtn.setText(R.string.logout_user);
            mLogoutBtn.setVisibility(View.VISIBLE);
            // Even for a logged-in user, the deletion button shows only when the audit status read
            // in initView is set.
            setting_logoff_btn.setVisibility(isAuditStatus ? View.VISIBLE : View.GONE);
            mModifyLayout.setVisibility(View.VISIBLE);
            mChangePhone.setText(userInfo.getMobile());
            // Runs after the mobile text is set, because it reads that text to decide whether the
            // icon shows.
            resetStudentCanUpMobile();
        } else {
            mLogin.setTitle(getResources().getText(R.string.nick));
            mLogin.setText(getResources().getText(R.string.click_login));
            mLogo.setImageResource(R.mipmap.head_big2);
            mModifyLayout.setVisibility(View.GONE);
            if (Common.IS_PRIVATE) {
                mLogoutBtn.setVisibility(View.GONE);
                setting_logoff_btn.setVisibility(View.GONE);
            } else {
                mLogoutBtn.setVisibility(View.VISIBLE);
                setting_logoff_btn.setVisibility(View.GONE);
                mLogoutBtn.setText(R.string.logoutSchool);
            }
        }
        // Set in both branches, so the upload name is refreshed on every initUser call.
        tv_oss_info.setText(OssUploadUtils.getSingleUploadName());
    }

    /**
     * 判断是否是用户名登录
     */
    private boolean isToUserNameBind() {
        // True only when username login is enabled and the first stored user has no username.
        List<UserInfo> userInfoList = mDaoSession.getUserInfoDao().loadAll();
        String userName = userInfoList.get(0).getUsername();
        return isOpenUserName && CheckUtil.isEmpty(userName);
    }

    private boolean hasBindWx() {
        return mWxBindBean != null && mWxBindBean.isBinding();
    }

    @Override
    public void updateWXInfo(WXBindBean wxBindBean) {
        mWxBindBean = wxBindBean;
        YunApplation.appId = wxBindBean.getAppId();
        boolean show = wxBindBean.isOpenSwitch() && CheckUtil.isNotEmpty(wxBindBean.getAppId());
        mWxBind.setVisibility(show ? View.VISIBLE : View.GONE);
        mWxBind.setText(hasBindWx() ? wxBindBean.getUserNickname() : getString(R.string.wx_unbind));
    }

    @Override
    public void isOpenUserName(boolean isOpen) {
        isOpenUserName = isOpen;
    }

    @Override
    public void updateContact(ContactUsBean contactUsBean) {
        // An empty bean hides the contact row; a non-empty one shows it and is passed on by
        // contactUs.
        mContactUsBean = contactUsBean;
        mContactUsPart.setVisibility(CheckUtil.isEmpty(contactUsBean) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void logOffAccount(boolean isSuccess) {
        // A successful deletion reuses the normal logout path; a failure changes nothing here.
        if (isSuccess) {
            toLogoutUser();
        }
    }

    @Override
    protected void onDestroy() {
        // A deletion prompt that is still showing is dismissed before the activity goes away. The
        // presenter is detached after super.onDestroy.
        if (CheckUtil.isNotEmpty(mLogoutOffDialog) && mLogoutOffDialog.isShowing()) {
            mLogoutOffDialog.dismiss();
            mLogoutOffDialog = null;
        }
        super.onDestroy();
        mPresenter.dropView();
    }

    /**
     * 初始化是否能修改手机号
     */
    @Override
    public void result_isCanUpMobile(boolean isCanUpMobile) {
        // Stores the server answer and re-evaluates the phone icon at once, because this may
        // arrive after initUser has already run.
        this.isCanUpMobile = isCanUpMobile;
        resetStudentCanUpMobile();
    }

    /**
     * The icon shows when the server allows a change or no mobile is stored. With isCanUpMobile
     * false, a stored number hides it, while an empty number still shows it, so changePhoneNum
     * proceeds.
     */
    private void resetStudentCanUpMobile() {
        CharSequence charSequence = mChangePhone.getText();
        mChangePhone.setIconVisibility(isCanUpMobile || charSequence == null || charSequence.toString().isEmpty());
    }

}
