/*
 * Hosts the bottom-tab shell of the app: it reads the footer menu rows from the local database,
 * builds one fragment and one tab entry for each known page code, and records each page's index in
 * tabMap so other code can switch tabs by a string resource id. On creation it injects its DAO
 * session and network manager, saves session cookies for each configured base URL, refreshes the
 * cached course config, loads filter keywords and starts an update check. The update check leads
 * to a password check, then a phone-binding check, then the home ad dialog, and finally any
 * pending push jump. EventBus events from other screens switch tabs, toggle the dot on the
 * personal tab, hide or show the bottom bar and queue study-progress uploads, while showExitDialog
 * carries out a forced logout.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.BJYPlayerSDK;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.sollavo.yunduoketang.ydappstatistics.event.CloseConnectEvent;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.CookieManager;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.data.ApkInstallManage;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.UserSetting;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.JpushDetailBean;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.helper.icon.IconMainNavEntity;
import com.dravadex.yunduoketang.helper.icon.IconManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.response.bean.YdAppUpdateBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSocketService;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.JpushJumpUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseInRoomActivity;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.YdTk2ExamPresenter;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2MySubjectActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamIntroduceActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamPayActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamResultActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.CheckBindBean;
import com.dravadex.yunduoketang.view.bean.PasswordUpdateBean;
import com.dravadex.yunduoketang.view.bean.Tk2PayStatusBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.HomeAdDialog;
import com.dravadex.yunduoketang.view.event.CourseGoneMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.event.ExitSchoolEvent;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.event.ToCheckPhoneEvent;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.event.ToMoveTableEvent;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.course.OpenCourseListFragment;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageFragment;
import com.dravadex.yunduoketang.view.fragment.home.QaListFragment;
import com.dravadex.yunduoketang.view.fragment.mine.VipAreaFragment;
import com.dravadex.yunduoketang.view.fragment.news.NewsListFragment;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectListFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2SubjectListFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.MediaLoader;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path, which is how other code opens the main shell; the class also
 * serves fragments through the MenuBarTab getters for its network manager and DAO session.
 */
@Route(path = "/yd/MainActivity" , extras = 65537
)
public class MainActivity extends BaseInRoomActivity implements MenuBarTab{

    /**
     * Filled by mMainActivityComponent.inject in onCreate, so it is null until then; initView,
     * which queries the menu rows through it, must run after that call.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * Injected together with mDaoSession and passed to the timetable fragment when initTab builds
     * it, so it must be set before initTab runs.
     */
    @Inject
    NetManager mNetManager;

    /**
     * Built by createComponent; onCreate calls inject on it directly, so it must already exist by
     * then, while getComponent builds it on demand if it is still null.
     */
    MainActivityComponent mMainActivityComponent;
    /**
     * Used as the logger tag for the download progress lines in downLoadApk.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Static flag that onCreate sets and onDestroy clears, so other code can ask whether a main
     * screen is currently alive without holding a reference to it.
     */
    public static boolean isAlive = false;

    /**
     * Intent extra key; when it is true, initTab opens the personal tab instead of tab 0.
     */
    public static String KEY_IS_FIND_TAB_BY_NAME = "key_find_tab_by_name";

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    /**
     * Common bottom tab bar, used in every home mode except MODE_FOUR; setBottomType hides it in
     * that mode.
     */
    @BindView(R.id.tab_bottom)
    CommonTabLayout tab;

    @BindView(R.id.tab_linear)
    LinearLayout tab_linear;

    /**
     * Sliding tab bar used only in MODE_FOUR, made visible through its container tab_linear.
     */
    @BindView(R.id.tab_bottom_mode4)
    Home4SlidingTabLayout tabBottomMode4;

    /**
     * Outer container of the whole bottom bar, hidden and shown by the course bottom-bar events.
     */
    @BindView(R.id.bottom_tab)
    LinearLayout bottomTab;

    /**
     * Pager over the fragments list; its page is set only from selectTab and from the tab
     * listener, with the same indexes that tabMap stores.
     */
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;

    /**
     * Last update payload from the primary update endpoint; it stays null when only the fallback
     * endpoint answers.
     */
    YdAppUpdateBean ydAppUpdateBean;
    /**
     * The page-code 1 fragment built by initTab, kept so other methods can reach the home page
     * directly.
     */
    HomeBaseFragment homeFragment;
    /**
     * Logout countdown created by setDialogContent; onDestroy cancels it so onFinish does not
     * fetch a token and open login after this screen is gone.
     */
    CountDownTimer countDownTimer;

    //更新
    String changeLog = "";
    /**
     * Download URL from whichever update endpoint succeeded; updateListener passes it to
     * downLoadApk.
     */
    private String mUpdateUrl;
    /**
     * Remote version number; it stays 0 until a version check succeeds, so a call to checkUpdate
     * made before that never sees a newer version.
     */
    int versionCode;
    /**
     * Byte size read from the fallback endpoint's binary.fsize, used only to build the
     * updateFilesize text.
     */
    long apkSize = 0;
    /**
     * Maps a string resource id that names a page, such as R.string.course, to that page's index
     * in fragments and in the tab bars; initTab fills it in tab order.
     */
    Map<Integer, Integer> tabMap = new HashMap<>();

    public Map<Integer, Integer> getTabMap() {
        return tabMap;
    }

    private int examType;

    private String examId;

    private ThemeModeEnum homeMode = ThemeModeEnum.MODE_ONE;
    private ThemeModeEnum userMode = ThemeModeEnum.MODE_ONE;

    /**
     * Example: footer rows for home, course and me give indexPage to 0, course to 1 and my to 2,
     * so getTabPosition(R.string.my) returns 2, and a page that is not in the footer returns -1.
     */
    public int getTabPosition(int attr) {
        return tabMap.containsKey(attr) ? tabMap.get(attr) : -1;
    }

    /**
     * Clears the local session before any dialog shows: it removes the push alias, hides the
     * message and work dots, closes every other activity, wipes the user and search tables and the
     * user settings, and unbinds push for the old user. Type 0 shows a one-button notice that the
     * account logged in elsewhere; any other type shows a countdown with no buttons. Both paths
     * end by clearing the token and calling getUserToken.
     */
    public void showExitDialog(int type) {
        JPushInterface.deleteAlias(this, 0);
        EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyMsgActivity"));
        EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyWorkActivity"));
        YunApplation.popAllActivityExceptMain();

        // The early return comes after the alias removal and dot events but before the local data
        // is cleared, so a second call while the dialog is open does not wipe data or unbind push
        // again.
        if (CheckUtil.isNotEmpty(exitDialog) && exitDialog.isShowing()) return;

        // Read before the user tables and settings are cleared, so appPushUnbind receives the id
        // of the user being logged out.
        long currentUserId = Setting.getInstance().getUserId();

        YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().deleteAll();
        YunApplation.getYunApplation().getMDaoSession().getSearchHistoryDao().deleteAll();
        YunApplation.getYunApplation().getMDaoSession().getSearchSubjectHistoryDao().deleteAll();
        UserSetting.getInstance().clearUserInfo(this);
        appPushUnbind(currentUserId);

        // A new dialog is built on each forced logout; exitListener sets this field back to null
        // so the showing check above does not block the next one.
        exitDialog = new ConfirmDialog(this);

        if (type == 0) {
            exitDialog.setContentText("您的账号已在其他位置登录，请重新登录");
            exitDialog.setOnlyOnclick(exitListener);
        } else {
            exitDialog.setNoButton();
            setDialogContent(exitDialog);
        }
        exitDialog.show();
    }

    private void setDialogContent(ConfirmDialog exitDialog) {
        // Four seconds in total with one tick per second; the seconds value uses integer division,
        // so 2999 ms left shows as 2s.
        countDownTimer = new CountDownTimer((long) (4 * 1000), 1000) {
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                exitDialog.setContentText(second + "s"+"\n账号已被禁用！您将被强制登出");
            }

            // When the countdown ends the dialog closes by itself, the token and sign are cleared,
            // and a new token is requested, because this dialog has no button to do it.
            public void onFinish() {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                if (countDownTimer != null) countDownTimer.cancel();
                Setting.getInstance().setToken("");
                Setting.getInstance().setTokenSign("");
                MainActivity activity = MainActivity.this;
                getUserToken(activity);
            }
        };
        countDownTimer.start();
    }

    /**
     * Handles the single button of the type 0 dialog: it clears the token and sign, dismisses the
     * dialog and drops the reference, then requests a new token the same way the countdown does.
     */
    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Setting.getInstance().setToken("");
            Setting.getInstance().setTokenSign("");
            if (CheckUtil.isNotEmpty(exitDialog)){
                if (exitDialog.isShowing())
                {
                    exitDialog.dismiss();
                }
                exitDialog = null;
            }
            MainActivity activity = MainActivity.this;
            getUserToken(activity);
        }
    };

    /**
     * Requests a token for the company; userId is added only while a user id is still stored (not
     * -1), and the sign only when CheckUtil finds it non-empty. On flag 0 the returned token is
     * saved and the login screen opens; any other flag shows the server message through
     * noticeError on the given activity.
     */
    private void getUserToken(MainActivity activity) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("companyId", Setting.getInstance().getCompanyId());
        if (Setting.getInstance().getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance().getUserId());
            if (CheckUtil.isNotEmpty(Setting.getInstance().getTokenSign())) {
                object.addProperty("sign", Setting.getInstance().getTokenSign());
            }
        }
        NetManager.getApiDataFirstNet("company/getUserToken", object)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<String> stringGartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<String>>() {
                        });
                        if (stringGartaroApiResult.getFlag() == 0) {
                            Setting.getInstance().setToken(stringGartaroApiResult.getData());
                            ModeController.startLogin(mCtx);
                        } else {
                            activity.noticeError(stringGartaroApiResult.getMsg());
                        }
                    }
                });
    }

    int tabPosition = 0;
    boolean isYdUpdate = true;

    String updateFilesize = "";

    /**
     * Order matters here: initThemeMode sets homeMode, userMode and the theme before the layout is
     * inflated, ButterKnife binds the views before any are touched, and injection must come before
     * initView because initTab queries mDaoSession and hands mNetManager to a fragment.
     * setBottomType runs after initView, so the bar is chosen once its tab data exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initThemeMode();
        setContentView(R.layout.activity_main);
        // Set only after super.onCreate and the theme setup have run; onDestroy clears it again.
        isAlive = true;
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Registered before the tabs and network calls start, so events posted while startup is
        // running reach the subscriber methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mMainActivityComponent.inject(this);
        initView();
        initCoookie();
        getCourseData();
        checkVersion();
        setBottomType();
        getWordsFilter();
        initThird();
    }

    /**
     * 处理推送跳转
     */
    private void checkJump() {
        // Reads the push payload kept on the application object; it jumps only when the
        // notification was clicked, and isClick is reset first so the same payload causes at most
        // one jump.
        JpushDetailBean jpushDetailBean = YunApplation.jpushDetailBean;
        if (CheckUtil.isNotEmpty(jpushDetailBean) && YunApplation.isClick) {
            YunApplation.isClick = false;
            JpushJumpUtils.INSTANCE.jump(jpushDetailBean);
        }
    }

    /**
     * 第三方
     */
    private void initThird() {
        // 极光向后台注册
        appJPushReg();

        // The player SDK is configured once with the application context, with encryption on and
        // develop mode off.
        new BJYPlayerSDK.Builder(getApplication())
                .setDevelopMode(false)//可选择 true or false 是否打印错误
                .setCustomDomain("demo123") // 替换成您申请的CustomDomain
                .setEncrypt(true) //视频是否加密
                .build();

        // The album picker gets MediaLoader for loading images and the device's default locale.
        AlbumConfig albumConfig = AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .setLocale(Locale.getDefault())
                .build();

        Album.initialize(albumConfig);

        YDAutoSizeUtils.cancelSomeActivityAdapter();
    }

    /**
     * Reports the push registration id to the backend together with the current token; the success
     * handler only writes a log line.
     */
    private void appJPushReg() {
        JsonObject objectAppJPushReg = BasicBean.newInstance(this);
        objectAppJPushReg.addProperty("token", Setting.getInstance().getToken());
        // Example: user id 57 is sent as the number 57, while an id of 1, 0 or -1 is sent as the
        // string "0".
        if (Setting.getInstance().getUserId() > 1) {
            objectAppJPushReg.addProperty("userId", Setting.getInstance().getUserId());
        } else {
            objectAppJPushReg.addProperty("userId", "0");
        }
        objectAppJPushReg.addProperty("registrationId", JPushInterface.getRegistrationID(mCtx));
        YDLog.d("registrationId", JPushInterface.getRegistrationID(mCtx));
        NetManager.getApiData("appPush/reg", objectAppJPushReg, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        Log.e("stringResponse", "-----");
                    }
                });
    }

    /**
     * Saves the same two cookie values, the device UUID as SESSION and the company id, for each
     * base URL that is set. The question-bank root and the environment URL get them only when
     * getUseQuestionBank() returns 1; ROOT_URL gets them whenever it is non-empty.
     */
    private void initCoookie() {
        if (Setting.getInstance().getUseQuestionBank() == 1) {
            if (CheckUtil.isNotEmpty(YunApplation.getYunApplation().ROOT_TIKU_URL)) {
                Map<String, String> headMap = new HashMap<>();
                headMap.put("SESSION", DeviceInfoManager.getInstance(this).getUUID());
                headMap.put("companyId", "" + Setting.getInstance().getCompanyId());
                CookieManager.saveCookie(headMap, YunApplation.getYunApplation().ROOT_TIKU_URL);
            }

            if (CheckUtil.isNotEmpty(Setting.getInstance().getEnvironment())) {
                Map<String, String> headMap = new HashMap<>();
                headMap.put("SESSION", DeviceInfoManager.getInstance(this).getUUID());
                headMap.put("companyId", "" + Setting.getInstance().getCompanyId());
                CookieManager.saveCookie(headMap, Setting.getInstance().getEnvironment());
            }
        }

        if (CheckUtil.isNotEmpty(UrlList.ROOT_URL)) {
            Map<String, String> headMap = new HashMap<>();
            headMap.put("SESSION", DeviceInfoManager.getInstance(this).getUUID());
            headMap.put("companyId", "" + Setting.getInstance().getCompanyId());
            CookieManager.saveCookie(headMap, UrlList.ROOT_URL);
        }
    }

    /**
     * MODE_FOUR styles the sliding bar with its own text colors, two background drawables for the
     * selected and unselected states, text size 16 growing to bold 18 when selected and tabs of
     * equal width, then shows it; every other mode hides that container and shows the common bar.
     */
    public void setBottomType() {
        if (homeMode == ThemeModeEnum.MODE_FOUR) {
            tabBottomMode4.setTextUnselectColor(CommonUtil.getColor(R.color.home4_bottom_text_color));
            tabBottomMode4.setTextSelectColor(CommonUtil.getColor(R.color.search_history_text_color));
            tabBottomMode4.setCustommSelectTextView(true);
            tabBottomMode4.setBackRes(new int[]{R.drawable.home_bottom_shape_table_select_title_bg, R.drawable.home_bottom_shape_table_select_title_no_bg});
            tabBottomMode4.setTextsize(16F);
            tabBottomMode4.setSelectTextBold(true);
            tabBottomMode4.setCustommUnSelectTextViewBold(true);
            tabBottomMode4.setmSelectTextsize(18F);
            tabBottomMode4.setTabSpaceEqual(true);
            tab_linear.setVisibility(View.VISIBLE);
            tab.setVisibility(View.GONE);
        } else {
            tab_linear.setVisibility(View.GONE);
            tab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no template row or no theme color, both home and personal pages use MODE_ONE with wrap
     * off and the themeBlue color. Otherwise the template's index and personal-center style codes
     * are mapped, any unknown code falling back to MODE_ONE, and wrapFlag 1 turns wrap on. The
     * color is stored on the homeMode constant, where initStatusBarMode reads it back through
     * getThemeColor.
     */
    @Override
    protected void initThemeMode() {
        String themeColorCode;
        TemplateStyle templateStyle = ModeController.queryTemplateStyle();
        ThemeModeEnum defaultType = ThemeModeEnum.MODE_ONE;

        if (templateStyle == null || !CheckUtil.isNotEmpty(templateStyle.getThemeColor())) {
            homeMode = defaultType;
            userMode = defaultType;
            homeMode.setWrap(false);
            themeColorCode = "themeBlue";
            homeMode.setThemeColor("themeBlue");
        } else {
            homeMode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(templateStyle.indexTemplateStyle, defaultType);
            userMode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(templateStyle.personalCenterTemplateStyle, defaultType);
            homeMode.setWrap((templateStyle.wrapFlag == 1) ? true : false);
            themeColorCode = templateStyle.getThemeColor();
            homeMode.setThemeColor(templateStyle.getThemeColor());
        }
        initTheme(themeColorCode);
    }

    /**
     * Posted 140 ms later on a Handler tied to the calling thread. It first resets the bar to the
     * navigation color and then styles the status bar by page type: a personal page in MODE_ONE
     * gets a translucent bar over yd_stu_bar_view with light text and other user modes get dark
     * text; home pages get dark text except in MODE_THREE, which keeps the reset style.
     */
    private void initStatusBarMode(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = fragments.get(position);

                mImmersionBar.reset().navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)).init();

                if (fragment instanceof UserBaseFragment) {
                    switch (userMode) {
                        case MODE_ONE:
                            mImmersionBar
                                    .statusBarView(R.id.yd_stu_bar_view)
                                    .statusBarColor(R.color.transparent15)
                                    .statusBarDarkFont(false)
                                    .init();
                            break;
                        default:
                            mImmersionBar
                                    .statusBarDarkFont(true, 0.2f)
                                    .init();
                            break;
                    }
                } else if (fragment instanceof HomeBaseFragment) {
                    switch (homeMode) {
                        case MODE_THREE:
                            break;
                        default:
                            mImmersionBar
                                    .statusBarDarkFont(true, 0.2f)
                                    .init();
                    }
                } else {
                    // Example: a theme color code containing "Two" gives dark status bar text,
                    // while "themeBlue" gives light text.
                    if (homeMode.getThemeColor().contains("Two")) {
                        mImmersionBar.statusBarDarkFont(true).init();
                    } else {
                        mImmersionBar.statusBarDarkFont(false).init();
                    }
                }
            }
        }, 140L);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (CheckUtil.isNotEmpty(homeFragment)){

        }
    }

    /**
     * Icon of the tab that is tinted right now, remembered so setTabSelectedColor can clear its
     * tint when another tab is chosen.
     */
    private ImageView colorFilterTabView;
    /**
     * Created once in initView and reused by every checkUpdate call, including the ones from
     * onResume.
     */
    private ConfirmDialog mUpdateDialog;
    /**
     * Null until the first forced logout; showExitDialog checks it so two logout dialogs never
     * stack.
     */
    ConfirmDialog exitDialog;

    /**
     * Index order matches the tab order in both bars and the values in tabMap; initTab clears and
     * rebuilds it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Fetches the filter keywords and stores them joined into one string, each word preceded by a
     * newline, so ["a","b"] is stored as "\na\nb". The body is parsed only when a "[" appears
     * after its first character; otherwise, on a non-zero flag or on an empty list, the stored
     * value stays unchanged.
     */
    public void getWordsFilter() {

        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("course/getZskeywords", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        if (stringResponse.body().indexOf("[") > 0) {
                            GartaroApiResult<List<String>> stringGartaroApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<List<String>>>() {
                            });
                            if (stringGartaroApiResult.getFlag() == 0) {
                                List<String> wordsList = stringGartaroApiResult.getData();
                                if (!wordsList.isEmpty()) {
                                    String wordsStr = "";
                                    for (String word : wordsList) {
                                        wordsStr = wordsStr + "\n" + word;
                                    }
                                    Setting.getInstance().setScreenWord(wordsStr);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Time of the last back press that showed the exit warning; it starts at 0, so the first press
     * always warns.
     */
    private long backtime = 0;

    /**
     * Loads the school's config items and, on flag 0, replaces the local course list table with
     * them through writeData; errors and completion are left to the base subscriber.
     */
    public void getCourseData() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiData("system/queryConfigItem", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        SubjectResponse stringGartaroApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<SubjectResponse>() {
                        });
                        if (stringGartaroApiResult.getFlag() == 0) {
                            writeData(stringGartaroApiResult);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                    }

                    @Override
                    protected void onHandleComplete() {
                        super.onHandleComplete();
                    }

                });
    }

    /**
     * 检查是否需要修改密码（首次登录或密码过期）
     */
    public void getPasswordUpdateData() {
        // Runs only for a logged-in user (id above 0). If the server reports a first login or an
        // expired password, ModeController.checkPasswordValide takes over and the startup chain
        // stops here; otherwise, and also when the request fails, the chain goes on to
        // checkMobileBind. A non-zero flag ends the chain with no further step.
        if (!(Setting.getInstance().getUserId() > 0)) {
            return;
        }
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/checkPwdUpdate", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(){
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<PasswordUpdateBean> stringGartaroApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<PasswordUpdateBean>>() {
                        });
                        if (stringGartaroApiResult.getFlag() == 0) {
                            PasswordUpdateBean passwordData = stringGartaroApiResult.getData();
                            if (CheckUtil.isNotEmpty(passwordData) && (passwordData.getFirstLoginFlag() == 1 || passwordData.getPwdExpiredFlag() == 1)){
                                ModeController.checkPasswordValide(stringGartaroApiResult.getData(), mCtx);
                            } else {
                                checkMobileBind();
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        checkMobileBind();
                    }
                });
    }

    /**
     * 把返回值数据写入数据库
     *
     * @param subjectResponse
     */
    private void writeData(SubjectResponse subjectResponse) {
        // Runs on a background thread so the database writes stay off the UI thread; every row is
        // deleted first and each response item is then inserted, so the table ends up holding
        // exactly the response data.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                mDaoSession.getCourseListDao().deleteAll();
                for (int i = 0; i < subjectResponse.getData().size(); i++) {
                    mDaoSession.getCourseListDao().insertOrReplace(subjectResponse.getData().get(i));
                }
                return null;
            }
        }.execute();
    }

    /**
     * Switches to the course tab when the footer has one; otherwise it opens the standalone course
     * screen, titled with the course string, through the router.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCourseListEvent(ToCourseListEvent toCourseListEvent) {
        if (tabMap.containsKey(R.string.course)) {
            selectTab(getTabPosition(R.string.course));
        } else {
            Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CourseActivity");
            postcard.withString("homeTabTitle", getResources().getString(R.string.course));
            postcard.navigation();
        }
    }

    /**
     * Resets the static CourseFragment.mCourseTypeBean, which would otherwise outlive this
     * activity, and then closes the shell.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExitSchoolEvent(ExitSchoolEvent exitSchoolEvent) {
        CourseFragment.mCourseTypeBean = null;
        finish();
    }


    /**
     * The dot is shown on the personal tab only when that tab exists; see showMineTabDot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDotEvent(EventShowDotEvent eventShowDotEvent) {
        showMineTabDot(eventShowDotEvent.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoneDotEvent(EventGoneDotEvent eventShowDotEvent) {
        goneMineTabDot();
    }

    /**
     * Queues the playback progress as a local row marked unsynced and starts the upload service,
     * then may use up one download-permission view for this lecture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitStudyEvent(SubmitStudyEvent submitStudyEvent) {
        //播放数据上传
        SubmitStudyProgressBean submitStudyProgressBean = new SubmitStudyProgressBean();
        submitStudyProgressBean.setClassTypeId(submitStudyEvent.getClassTypeId());
        submitStudyProgressBean.setLectureId(submitStudyEvent.getLectureId());
        submitStudyProgressBean.setStudyLength(submitStudyEvent.getStudyLength());
        submitStudyProgressBean.setTotalMills(submitStudyEvent.getTotalMills());
        submitStudyProgressBean.setUserId(Setting.getInstance().getUserId());
        submitStudyProgressBean.setPalyUUID(submitStudyEvent.getPlayUUID());
        submitStudyProgressBean.setActualTime(submitStudyEvent.getActualTime());
        submitStudyProgressBean.setIsSync(0);//设置执行上传
        YunApplation.getYunApplation().getMDaoSession().getSubmitStudyProgressBeanDao().insert(submitStudyProgressBean);
        GartaroSubimtStudyProgresdService.startSubimtStudyService(MainActivity.this);
        //控制是否为第一次扣减权限 如果为第一次扣减权限则剩余对数-1
        DownLoadVideoPermission downLoadVideoPermission = SqlUtil.getDownLoadVideoPermissionByFilter(mDaoSession, Setting.getInstance().getUserId(), submitStudyEvent.getClassTypeId(), submitStudyEvent.getLectureId());
        // The decrement needs all of these: a stored permission for this user, class type and
        // lecture, an event that asks for a tally, and a play UUID that differs from the one last
        // recorded.
        if (CheckUtil.isNotEmpty(downLoadVideoPermission) && submitStudyEvent.isTallyDown() && submitStudyEvent.getPlayUUID() != downLoadVideoPermission.getPlayUUID()) {
            if (CheckUtil.isNotEmpty(downLoadVideoPermission.getResidueDegree())) {
                // Example: a residue of 5 with a new playback becomes 4, and the event's play UUID
                // is recorded, so the next comparison is made against this playback.
                downLoadVideoPermission.setResidueDegree(downLoadVideoPermission.getResidueDegree() - 1);
                downLoadVideoPermission.setPlayUUID(submitStudyEvent.getPlayUUID());
                mDaoSession.getDownLoadVideoPermissionDao().update(downLoadVideoPermission);
            }
        }
    }

    /**
     * Built in initView; showAdDialog shows it only when it is not already on screen.
     */
    private HomeAdDialog homeAdDialog;

    /**
     * The guard avoids unregistering a subscriber that is not registered, and the countdown is
     * cancelled so no pending logout fires after destruction. Both static flags are reset after
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        isAlive = false;
        YdTk2MySubjectActivity.isShowExperienceDay = true;
    }

    /**
     * Builds the component on first use, so callers get a usable component even before onCreate
     * has made one.
     */
    public MainActivityComponent getComponent() {
        if (mMainActivityComponent == null) createComponent();
        return mMainActivityComponent;
    }


    /**
     * initTab runs first and may call finish when no footer rows exist; the update and ad dialogs
     * are created afterwards in either case.
     */
    private void initView() {
        initTab();
        mUpdateDialog = new ConfirmDialog(this);
        homeAdDialog = new HomeAdDialog(MainActivity.this, R.style.comment_dialog);
    }

    /**
     * Wraps a menu row into a tab entry made of its display name, the icon key string and the home
     * mode used for the icon style; tabs are appended in call order.
     */
    private void setItem(List<CustomTabEntity> customTabEntities,
                         MenuBarBean menuBarBean, String openBuyIconRes, ThemeModeEnum themeModeEnum) {
        IconMainNavEntity itemOneUserEntity = new IconMainNavEntity(
                menuBarBean.getName(),
                openBuyIconRes,
                themeModeEnum);
        customTabEntities.add(itemOneUserEntity);
    }

    /**
     * Builds the pages from the menu rows whose pageType is "appFoot", sorted by sequence. Each
     * known pageCode appends a tab entry, a fragment and a tabMap entry at the same index; rows
     * with any other code add nothing, so the three stay aligned. Example: codes 1, 2, 8 and 4
     * give home at 0, course at 1 and my at 2. With no rows at all, a toast is shown and the
     * activity finishes.
     */
    public void initTab() {
        fragments.clear();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        List<MenuBarBean> menuBarBeans = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();

        if (CheckUtil.isNotEmpty(menuBarBeans)) {
            for (int i = 0; i < menuBarBeans.size(); i++) {
                MenuBarBean menuBarBean = menuBarBeans.get(i);

                if (menuBarBean.getPageCode() == 1) {
                    setItem(customTabEntities, menuBarBean, "main_home",homeMode);
                    homeFragment = HomeBaseFragment.newInstance(menuBarBean.getName(), homeMode);
                    fragments.add(homeFragment);
                    tabMap.put(R.string.indexPage, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 2) {
                    setItem(customTabEntities, menuBarBean, "main_kech",homeMode);
                    fragments.add(CourseFragment.newInstance(menuBarBean.getName()));
                    tabMap.put(R.string.course, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 4) {
                    setItem(customTabEntities, menuBarBean, "main_mine",homeMode);
                    // The personal page is given the fixed title "Me" and userMode, not the row
                    // name and homeMode that the other pages receive.
                    fragments.add(UserBaseFragment.newInstance("Me", userMode));
                    tabMap.put(R.string.my, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 10) {
                    setItem(customTabEntities, menuBarBean, "main_kechbiao",homeMode);
                    fragments.add(ModeController.getTimeTableFragment(mDaoSession, mNetManager, menuBarBean.getName()));
                    tabMap.put(R.string.my_timetable, fragments.size() - 1);
                }
                else if (menuBarBean.getPageCode() == 3) {
                    setItem(customTabEntities, menuBarBean, "bottom_tiku",homeMode);
                    // With the new question bank on, code 3 gets the newer subject list fragment;
                    // otherwise it gets the older one.
                    if (Setting.getInstance().getUseQuestionBank() == 1) {
                        fragments.add(YdTk2SubjectListFragment.newInstance(menuBarBean.getName()));
                    } else {
                        fragments.add(SubjectListFragment.newInstance(menuBarBean.getName()));
                    }
                    tabMap.put(R.string.my_tiku, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 5) {
                    setItem(customTabEntities, menuBarBean, "bottom_qa",homeMode);
                    fragments.add(QaListFragment.newInstance(menuBarBean.getName()));
                    tabMap.put(R.string.my_qa, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 6) {
                    setItem(customTabEntities, menuBarBean, "bottom_opencourese",homeMode);
                    fragments.add(OpenCourseListFragment.newInstance(menuBarBean.getName()));
                    tabMap.put(R.string.openCourse, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 9) {
                    setItem(customTabEntities, menuBarBean, "bottom_vip",homeMode);
                    fragments.add(VipAreaFragment.newInstance(menuBarBean.getName()));
                    tabMap.put(R.string.membersarea, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 11) {
                    setItem(customTabEntities, menuBarBean, "bottom_news",homeMode);
                    fragments.add(NewsListFragment.newInstance(menuBarBean.getName()));
                    tabMap.put(R.string.news, fragments.size() - 1);
                } else if (menuBarBean.getPageCode() == 7) {
                    setItem(customTabEntities, menuBarBean, "bottom_pkg",homeMode);
                    fragments.add(CoursePackageFragment.newInstance(null, menuBarBean.getName()));
                    tabMap.put(R.string.coursepackage, fragments.size() - 1);
                }
                // Styles the status bar while the tabs are being built; selectTab below styles it
                // again for the tab that is actually chosen.
                if (i == 0) {
                    initStatusBarMode(i);
                }
            }


            // Keeps up to three pages on each side of the current one alive, so switching between
            // nearby tabs does not rebuild their fragments.
            viewPager.setOffscreenPageLimit(3);

            BasePagerAdapter mBasePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(mBasePagerAdapter);

            // MODE_FOUR binds the sliding bar to the pager with a plain title array, while every
            // other mode feeds the common bar the full entries with icons; both bars report taps
            // to MyOnTabSelectListener.
            if (homeMode == ThemeModeEnum.MODE_FOUR) {
                for (CustomTabEntity customTabEntity : customTabEntities) {
                    titleList.add(customTabEntity.getTabTitle());
                }
                String[] tabTitlesArray = titleList.toArray(new String[0]);
                tabBottomMode4.setViewPager(viewPager, tabTitlesArray);
                tabBottomMode4.setOnTabSelectListener(new MyOnTabSelectListener());
            } else {
                tab.setTabData(customTabEntities);
                tab.setTextSelectColor(CommonUtil.getColor(R.color.blue));
                tab.setTextUnselectColor(CommonUtil.getColor(R.color.home_bottom_text_def_color));
                tab.setOnTabSelectListener(new MyOnTabSelectListener());
            }

            try {
                //需要时定位到“我的”标签
                if (BundleUtil.getBooleanFormBundle(getIntent().getExtras(), KEY_IS_FIND_TAB_BY_NAME)) {
                    // Falls back to tab 0 when the footer has no personal page.
                    tabPosition = getTabPosition(R.string.my) != -1 ? getTabPosition(R.string.my) : 0;
                }
                selectTab(tabPosition);

                // The flag is cleared before any use so a URL launch is handled only once. A
                // TokenPresenter fetches a token and, when it succeeds with the plugin web
                // question bank, routes to an exam screen using examId and examType from the
                // launching intent; without the plugin web it shows an error notice.
                if (Common.IS_URL_STARTAPP) {
                    Common.IS_URL_STARTAPP = false;
                    // The click handler given to the presenter runs this screen's back handling,
                    // so it goes through the double-press exit check in onBackPressed.
                    new TokenPresenter(this, false, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.this.onBackPressed();
                        }
                    }, new TokenPresenter.GetTokenSuccess() {
                        @Override
                        public void tokenSuccess(boolean isUsePluginWeb) {
                            if (isUsePluginWeb) {
                                Intent intent = getIntent();
                                examId = intent.getStringExtra("examId");
                                examType = intent.getIntExtra("examType", -1);

                                // A user without a valid login is sent to the login screen, and
                                // nothing else opens.
                                if (Setting.getInstance().isUnValidUser()) {
                                    ModeController.startLogin(mCtx);
                                    return;
                                }

                                ARouterUtils.toNavigationByPath("/yd/YdTk2MyExamActivity");

                                if (!Setting.getInstance().isUnValidUser()) {
                                    // Only paid exams query pay info first; every other exam type
                                    // opens the introduction screen directly with the waiting
                                    // status.
                                    if (examType == YdTk2ExamTypeEnum.EXAM_STATE_PAY.getCode()) {
                                        YdTk2ExamPresenter.queryPayInfo(MainActivity.this, examId, new YdTk2ExamPresenter.QueryPayInfoInterface() {
                                            @Override
                                            public void onResult(Tk2PayStatusBean bean) {
                                                // Example: a record id of 12 with markStatus 4 or 5
                                                // opens the pay screen, the same id with markStatus
                                                // 6 opens the result screen marked invalid, and
                                                // record id 0 or any other status opens the
                                                // introduction screen.
                                                if (bean.getRecordId() != 0 && (bean.getMarkStatus() == 5 || bean.getMarkStatus() == 4)) {
                                                    YdTk2ExamPayActivity.startActivity(MainActivity.this, bean.getRecordId());
                                                } else if (bean.getRecordId() != 0 && bean.getMarkStatus() == 6) {
                                                    YdTk2ExamResultActivity.start(MainActivity.this, bean.getRecordId(), YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE, YdTk2ExamStatusEnum.EXAM_INVALID.getCode());
                                                } else
                                                    YdTk2ExamIntroduceActivity.startActivity(MainActivity.this, examId, YdTk2ExamStatusEnum.EXAM_WAIT_EXAM.getCode(), examType);
                                            }
                                        });
                                    } else
                                        YdTk2ExamIntroduceActivity.startActivity(MainActivity.this, examId, YdTk2ExamStatusEnum.EXAM_WAIT_EXAM.getCode(), examType);
                                } else
                                    YdTk2ExamIntroduceActivity.startActivity(MainActivity.this, examId, YdTk2ExamStatusEnum.EXAM_WAIT_EXAM.getCode(), examType);
                            } else {
                                noticeError("此操作只支持新版题库");
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            YDToastUtil.showToast(mCtx, R.string.home_tabs_is_empty);
            finish();
        }
    }

    /**
     * Keeps the active bar, the icon tint, the pager page and the status bar style in step for one
     * position; the tab listener does the same on taps except for moving the bar, which has
     * already moved.
     */
    public void selectTab(int position) {
        if (homeMode == ThemeModeEnum.MODE_FOUR) {
            tabBottomMode4.setCurrentTab(position);
        } else {
            tab.setCurrentTab(position);
        }
        setTabSelectedColor(position);
        viewPager.setCurrentPostion(position);
        initStatusBarMode(position);
    }


    /**
     * Returns quietly when the footer has no personal tab. MODE_FOUR places the dot at margins 32
     * and 5 and refreshes the bar; the other modes offset it by the length of the title.
     */
    public void showMineTabDot(int count) {
        int position = getTabPosition(R.string.my);
        if (position < 0) return;
        if (homeMode == ThemeModeEnum.MODE_FOUR) {
            tabBottomMode4.showDot(position);
            tabBottomMode4.setMsgMargin(position, 32, 5);
            tabBottomMode4.notifyDataSetChanged();
        } else {
            tab.showDot(position);
            resetHotPosition(position);
        }
    }

    /**
     * Moves the dot left further for longer titles: 3 characters give -2 dp, 4 give -4, 5 give -6
     * and 6 give -8, each converted to pixels with a vertical margin of 2; other lengths keep the
     * default margin, and a missing title view leaves it untouched.
     */
    private void resetHotPosition(int relative) {
        if (tab.getTitleView(relative) == null) return;

        int count = tab.getTitleView(relative).getText().length();
        if (count == 6) {
            tab.setMsgMargin(relative, CommonUtil.dip2px(mCtx, -8), 2);
        } else if (count == 5) {
            tab.setMsgMargin(relative, CommonUtil.dip2px(mCtx, -6), 2);
        } else if (count == 4) {
            tab.setMsgMargin(relative, CommonUtil.dip2px(mCtx, -4), 2);
        } else if (count == 3) {
            tab.setMsgMargin(relative, CommonUtil.dip2px(mCtx, -2), 2);
        }
    }

    /**
     * Mirrors showMineTabDot: nothing happens without a personal tab, and the active bar hides the
     * dot at that position.
     */
    public void goneMineTabDot() {
        int position = getTabPosition(R.string.my);
        if (position < 0) return;

        if (homeMode == ThemeModeEnum.MODE_FOUR) {
            tabBottomMode4.hideMsg(position);
        } else {
            tab.hideMsg(position);
        }
    }


    /**
     * Creates the activity subcomponent from the application component with a module bound to this
     * activity; onCreate's inject and getComponent both use the result.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        mMainActivityComponent = ((YunApplation) getApplication()).getAppComponent()
                .plus(new MainActivityModule(this));
    }

    /**
     * 判断手机号是否绑定
     */
    private void checkMobileBind() {
        // When the first system config row exists and its appVerifyCodeLoginFlag is not 1, the
        // phone check is skipped and the ad dialog shows. Otherwise, including when no config rows
        // exist, a logged-in user is asked whether a phone is bound: if bound the ad dialog shows,
        // and if not a ToCheckPhoneEvent opens the phone change screen. Request errors and local
        // exceptions also fall through to the ad dialog.
        try {
            List<SysConfigService> sysConfigServices = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(sysConfigServices) && sysConfigServices.get(0).getAppVerifyCodeLoginFlag() != 1) {
                showAdDialog();
            } else {
                //未登录  不做操作
                if (!(Setting.getInstance().getUserId() > 0)) {
                    return;
                }
                JsonObject object = BasicBean.newInstance(this);
                object.addProperty("token", Setting.getInstance().getToken());
                object.addProperty("userId", Setting.getInstance().getUserId());
                NetManager.getApiData("user/check/mobile/bind", object, CacheMode.NO_CACHE)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                CheckBindBean checkBindBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<CheckBindBean>() {
                                });
                                if (checkBindBean.getFlag() == 0) {
                                    if (checkBindBean.isData()) {
                                        showAdDialog();
                                    } else {
                                        EventBus.getDefault().post(new ToCheckPhoneEvent());
                                    }
                                }
                            }

                            @Override
                            protected void onHandleError(Throwable e) {
                                super.onHandleError(e);
                                showAdDialog();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAdDialog();
        }
    }

    /**
     * Queries the primary update endpoint first while isYdUpdate is true; a request error, a
     * non-zero flag or a parse failure sets it to false and calls this method once more against
     * the fallback endpoint. On the fallback, an error or a parse failure moves on to
     * getPasswordUpdateData. Either success stores the version number, URL, size text and
     * changelog and then calls checkUpdate(true).
     */
    private void checkVersion() {
        mNetManager.getAppUpdateData(getPackageName(), "YOUR_UPDATE_API_TOKEN", isYdUpdate)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                        if (isYdUpdate) {
                            isYdUpdate = false;
                            checkVersion();
                        } else {
                            getPasswordUpdateData();
                        }
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        if (isYdUpdate) {
                            try {
                                GartaroApiResult<YdAppUpdateBean> ydAppUpdateBeanGartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<YdAppUpdateBean>>() {
                                });
                                if (ydAppUpdateBeanGartaroApiResult.getFlag() == 0) {
                                    ydAppUpdateBean = ydAppUpdateBeanGartaroApiResult.getData();
                                    // A version code that is not a number throws here and is
                                    // caught below, which switches to the fallback endpoint.
                                    versionCode = Integer.parseInt(ydAppUpdateBean.getVersionCode());
                                    mUpdateUrl = ydAppUpdateBean.getDownloadPath();
                                    updateFilesize = ydAppUpdateBean.getSize();
                                    String log = ydAppUpdateBean.getUpdateLog();
                                    if (CheckUtil.isNotEmpty(log)) {
                                        // Html.fromHtml turns the HTML update log into plain text
                                        // for the dialog.
                                        changeLog = Html.fromHtml(log).toString();
                                    }
                                    checkUpdate(true);
                                } else {
                                    isYdUpdate = false;
                                    checkVersion();
                                }
                            } catch (Exception e) {
                                //云朵更新解析异常，改用另一更新接口
                                isYdUpdate = false;
                                checkVersion();
                            }
                        } else {
                            /**
                             * {
                             * 	"update_url": "...",
                             * 		"install_url": "...",
                             * 		"version": "1",
                             * 		"changelog": "...",
                             * 		"update_status": 0,
                             * 		"binary": {
                             * 	"fsize": 24
                             * }
                             * }
                             */
                            JsonObject jsonObject = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                            });
                            try {
                                // Example: version "12" becomes versionCode 12 and fsize 24 gives
                                // apkSize 24 before formatting. A missing key makes get return
                                // null, and the resulting exception is caught below.
                                String versionCodeStr = jsonObject.get("version").getAsString();
                                versionCode = Integer.parseInt(versionCodeStr);
                                mUpdateUrl = jsonObject.get("install_url").getAsString();
                                changeLog = jsonObject.get("changelog").getAsString();
                                JsonObject jsonObjectSize = jsonObject.getAsJsonObject("binary");
                                apkSize = jsonObjectSize.get("fsize").getAsLong();
                                updateFilesize = FileUtils.getFileSizeBySize(apkSize);
                                checkUpdate(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                getPasswordUpdateData();
                            }
                        }
                    }
                });
    }

    /**
     * Last step of the startup chain. If the ad dialog exists and is not showing, it loads its ad
     * data and registers a callback that runs checkJump unless noJump is true; otherwise checkJump
     * runs at once.
     */
    private void showAdDialog() {
        if (CheckUtil.isNotEmpty(homeAdDialog) && !homeAdDialog.isShowing()) {
            homeAdDialog.getAdData();
            homeAdDialog.setDialogListener(new HomeAdDialog.HomeAdDialogListener() {
                @Override
                public void onCallBack(boolean noJump) {
                    if (!noJump){
                        checkJump();
                    }
                }
            });
        } else {
            checkJump();
        }
    }

    @Override
    protected void onResume() {
        // Does something only when a forced update is set, so a pending forced update is offered
        // again each time the screen comes back.
        checkUpdate(false);
        super.onResume();
    }

    /**
     * Runs when an update is forced or right after a version check. A remote version above the
     * installed one shows the dialog with the size text and changelog: one button when forced, two
     * buttons otherwise. When the remote version is not newer, the startup chain continues with
     * getPasswordUpdateData, and while a download is already running nothing happens. Example:
     * remote 12 and installed 11 show the dialog; remote 11 goes on to the password check.
     */
    protected void checkUpdate(boolean comeFromCheckButton) {

        boolean needForce = Setting.getInstance().getForceUpdate();
        if (needForce || comeFromCheckButton) {
            if (versionCode > getPackageInfo()) {
                if (ApkInstallManage.isApkLoading) {
                    return;
                }
                try {
                    mUpdateDialog.show();
                    mUpdateDialog.setText("发现新版本,是否更新？" + "\n" + updateFilesize, changeLog);
                    if (needForce) {
                        mUpdateDialog.setOnlyOnclick(updateListener);
                    } else {
                        mUpdateDialog.setOnclick(updateListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getPasswordUpdateData();
            }
        }
    }

    /**
     * Starts the download and continues the startup chain at once, without waiting for the
     * download to finish.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            downLoadApk(mUpdateUrl);
            getPasswordUpdateData();
        }
    };

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws.
     */
    private int getPackageInfo() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 后台下载apk
     *
     * @param url 地址
     */
    private void downLoadApk(String url) {
        // Saves the file in the device's file path, named after the current time in milliseconds
        // with an .apk suffix, so each download gets a fresh name. On success it cancels the
        // progress notification and opens the installer for the file.
        NetManager.downLoadFile(url, new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(), System.currentTimeMillis() + ".apk") {  //文件下载时需要指定下载的文件目录和文件名
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                ApkInstallManage.newInstance().cancelNotify();
                // From Android N on, passing a file URI to another app is rejected, so the file is
                // shared as a FileProvider content URI whose authority is the package name; that
                // authority must match the provider declared in the manifest.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName(), file);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                mCtx.startActivity(intent);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Set on the first progress callback; checkUpdate reads it and does not show the
                // update dialog again while this is true.
                ApkInstallManage.isApkLoading = true;
                long downloadLength = progress.currentSize; //当前下载的字节数
                long totalLength = progress.totalSize;      //总字节数
                // The fraction runs from 0 to 1, so 0.375 becomes 37 percent after truncation.
                int percent = (int) (progress.fraction * 100);
                ApkInstallManage.newInstance().notifyProgress(percent);
                Logger.t(TAG).d(downloadLength + "---->" + totalLength + ";" + progress.filePath);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoneBottomBar(CourseGoneMainActivityBottomBarEvent courseGoneMainActivityBottomBarEvent) {
        // Checks for a bound bar first; the whole bottom bar is hidden while a course page asks
        // for it.
        if (bottomTab != null) {
            runOnUiThread(() -> bottomTab.setVisibility(View.GONE));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVisibleBottomBar(CourseVisibleMainActivityBottomBarEvent courseGoneMainActivityBottomBarEvent) {
        if (bottomTab != null) {
            runOnUiThread(() -> bottomTab.setVisibility(View.VISIBLE));
        }
    }

    /**
     * Opens the phone change screen in the TYPE_OVERPHONE mode and not as a user-name change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCheckPhoneEvent(ToCheckPhoneEvent toCheckPhoneEvent) {
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/PhoneChangeActivity");
        postcard.withBoolean("isUserNameType", false);
        postcard.withInt("currentType", Common.TYPE_OVERPHONE);
        postcard.navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToMoveTableEvent(ToMoveTableEvent toMoveTableEvent) {
        // The event carries a tabMap key, which is turned into a position before the tab is
        // selected.
        selectTab(getTabPosition(toMoveTableEvent.getName()));
    }

    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Shows the base class's progress dialog and does nothing else.
     */
    public void clearAllView() {
        getIProgressDialog().show();
    }

    /**
     * Only modes two, three and five tint the selected icon with the theme color; the previous
     * icon's tint is cleared first, so exactly one icon is tinted at a time. MODE_FOUR has no
     * icons in its bar, so it is left out.
     */
    private void setTabSelectedColor(int position) {
        if(homeMode == ThemeModeEnum.MODE_TWO || homeMode == ThemeModeEnum.MODE_THREE || homeMode == ThemeModeEnum.MODE_FIVE) {
            if(colorFilterTabView != null) {
                colorFilterTabView.setColorFilter(null);
            }
            colorFilterTabView =  tab.getIconView(position);
            colorFilterTabView.setColorFilter(CommonUtil.getThemeColor());
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2500 ms: a press at time t warns, a press at t+2000
        // exits, and a press at t+3000 warns again. On exit it posts CloseConnectEvent, ends the
        // socket, releases the icon manager and finishes.
        if (System.currentTimeMillis() - backtime > 2500) {
            noticeError("再按一次退出" + getString(R.string.app_name));
            backtime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            EventBus.getDefault().post(new CloseConnectEvent());
            GartaroSocketService.getInstance().endSocket();
            IconManager.INSTANCE.release();
            finish();
        }
    }

    /**
     * Handles taps on either bar; the bar has already moved by itself, so only the pager, the
     * status bar and the icon tint are updated, and a tap on the tab that is already selected does
     * nothing.
     */
    private class MyOnTabSelectListener implements OnTabSelectListener {

        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentPostion(position);
            initStatusBarMode(position);
            setTabSelectedColor(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    }
}
