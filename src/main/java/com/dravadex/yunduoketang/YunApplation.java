/*
 * Starts the app's third-party SDKs, shared HTTP client, logging and UI defaults, and tracks live
 * activities and foreground state. onCreate only registers the lifecycle callbacks and sets up the
 * base module and root URL. The heavier setup in initApp runs only when it is invoked separately,
 * and only in the process that passes the process-name check. Static fields such as context,
 * drmServer and the config flags are reached through static accessors. The static exit and
 * navigation helpers walk the activity list from ApplicationUtils, while activityStack is filled
 * by the callbacks and shared with the base module.
 */
package com.dravadex.yunduoketang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.sollavo.yunduoketang.ydappstatistics.StatisticsApplication;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.config.AppBuildConfig;
import com.dravadex.yunduoketang.config.YDCsvFormatStrategy;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.JpushDetailBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.helper.AppInfo;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.interceptor.TokenOutTimeInterceptor;
import com.dravadex.yunduoketang.util.ApplicationUtils;
import com.dravadex.yunduoketang.util.DebuggerUtils;
import com.dravadex.yunduoketang.util.DynamicTimeFormat;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.home.SplashActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class YunApplation extends Application {
    public static final String TAG = "YunApplation";

    private AppComponent appComponent;

    /**
     * Replaced with a fresh instance in initAppBuild; stays null until initApp has run.
     */
    public static AppBuildConfig config;
    /**
     * Set in attachBaseContext, before onCreate, so getYunApplation can cast it back to this
     * application from the earliest point.
     */
    public static Context context;
    public String ROOT_TIKU_URL;
    public static String appId = "";
    public static String appIdForWXLogin = "";

    public static JpushDetailBean jpushDetailBean;
    public static boolean isTikuSyning = false;

    public static IWXAPIEventHandler eventHandler;

    /**
     * 保利威视频配置是否完成
     */
    private static boolean initBlvsConfiged = false;
    /**
     * CC视频配置是否完成
     */
    private static boolean initCCConfiged = false;

    public static boolean isClick = false;

    /**
     * Created lazily in startDRMServer and cleared by stopDRMServer; the reset and disconnect
     * helpers at the end do nothing while it is null.
     */
    private static DRMServer drmServer;//CC授权服务器
    /**
     * Updated only after a successful start; if start throws, it keeps its previous value, which
     * is 0 before any successful start.
     */
    private static int drmServerPort;//CC授权服务器端口

    public static boolean downloadHint = false;

    private String UMENG_APPKEY = "UMENG_APPKEY_PLACEHOLDER";
    /**
     * Filled in by initMobclickAgent just before it is passed to UMConfigure.init.
     */
    private String UMENG_CHANNEL = "";
    /**
     * 用于记录应用是否位于前台
     */
    private int activityCount = 0;
    /**
     * Written only by the lifecycle callbacks, when activityCount moves between 0 and 1.
     */
    public boolean isForeground = false;

    /**
     * This same Stack instance is handed to the base module in initModuleApplication, so the base
     * module sees every add and remove that the callbacks make.
     */
    private Stack<Activity> activityStack = new Stack<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    /**
     * 初始化极光
     */
    private void initJiGuang() {
        String alias = "";
        // The user ID comes from saved settings; it both builds the push alias and decides below
        // whether the alias is sent at all.
        long userId = Setting.getInstance().getUserId();

        JPushInterface.init(this);

        // This prefix, with no underscore, is kept when ROOT_URL is empty or contains none of the
        // three domain endings checked below.
        alias = "ts" + userId;

        String ROOT_URL = UrlList.ROOT_URL;
        // The checks run in the order .cn, .org, .com and the first match wins; for example, user
        // 42 with a .cn root becomes alias "ts_42" and turns on push debug mode.
        if (CheckUtil.isNotEmpty(ROOT_URL)) {
            if (ROOT_URL.contains(".cn")) {
                JPushInterface.setDebugMode(true);
                alias = "ts_" + userId;
            } else if (ROOT_URL.contains(".org")) {
                JPushInterface.setDebugMode(false);
                alias = "qs_" + userId;
            } else if (ROOT_URL.contains(".com")) {
                JPushInterface.setDebugMode(false);
                alias = "ps_" + userId;
            }
        }

        // User IDs of 0 and 1 never register an alias; the alias call passes sequence number 0.
        if (userId > 1) {
            //设置极光别名
            JPushInterface.setAlias(this, 0, alias);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        preInitApp();
    }
    private void preInitApp() {
        // Registered first so that every activity created after this point is counted and pushed
        // onto activityStack.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        initModuleApplication();
        // Runs after initModuleApplication because setRootUrl goes through
        // BaseModuleApplication.getInstance(), which that call sets up.
        initSDKEnvironment();
    }
    /**
     * Not called from onCreate, so the full SDK setup happens only when something triggers it
     * after launch.
     */
    public void initApp() {
        // The whole setup is skipped in any process that fails this process-name check, so helper
        // processes start none of these SDKs.
        if (AppInfo.isYDProcess(this, "com.teldadex.app_inteaching2018323")) {
            // Skin, logger and router are set up before the first YDLog call and before any later
            // step that might log or route.
            initSkin();

            initLogger();
            initARouter();

            YDLog.logSeparator(TAG);
            YDLog.logTime(TAG, "应用启动--- onCreate-start", true);

            StatisticsApplication.initApplication(this);

            QbSdk.initX5Environment(this, null);
            YDLog.logTime(TAG, "应用启动--- onCreate-x5");

            Utils.init(this);
            // Both flags reset to false on every run of initApp, so their getters report false
            // until they are set again.
            setInitBlvsConfiged(false);
            setInitCCConfiged(false);

            initThird();
            initAutoSize();
            initUtils();
            initAppBuild();

            YDLog.logTime(TAG, "应用启动--- onCreate-end");
        }
    }

    private void initARouter() {
        ARouterUtils.registerRouteTables();
        ARouter.init(this);
    }

    private void initAppBuild() {
        // Each call discards the previous config and builds a new one.
        config = new AppBuildConfig();
    }

    private void initUtils() {
        YDAutoSizeUtils.init(this);
        YDToastUtil.init(this);
    }

    private void initAutoSize() {
        // Multi-process support is set before checkAndInit; sizing is then scaled by screen width
        // without using the full device size.
        AutoSize.initCompatMultiProcess(this);
        AutoSize.checkAndInit(this);
        AutoSizeConfig.getInstance().setUseDeviceSize(false).setBaseOnWidth(true);
    }

    private void initThird() {
        // initModuleApplication and initSDKEnvironment already ran in preInitApp; here they pass
        // the same activity stack, storage settings and root URL again.
        initModuleApplication();
        initOkGo();
        YDLog.logTime(TAG, "应用启动--- onCreate-initOkGo");

        initSDKEnvironment();
        closeAndroidPDialog();

        initPlaybackDownLoader();
        YDLog.logTime(TAG, "应用启动--- onCreate-initPlaybackDownLoader");

        initMobclickAgent();
        YDLog.logTime(TAG, "应用启动--- onCreate-initMobclickAgent");

        initBlvsConfiged();
        DebuggerUtils.checkDebuggableInNotDebugModel(this);

        // Push setup runs after the module and root URL setup, since the alias prefix it builds
        // depends on ROOT_URL.
        initJiGuang();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // These defaults apply to every SmartRefreshLayout created afterwards: automatic load-more
        // on, over-scroll drag off but bounce on, and load-more allowed even when the content does
        // not fill the view.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableAutoLoadMore(true);
            layout.setEnableOverScrollDrag(false);
            layout.setEnableOverScrollBounce(true);
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableScrollContentWhenRefreshed(true);
        });

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.gray_two);
            // The header shows the last refresh time, with the timestamp inserted at %s through
            // DynamicTimeFormat.
            return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("最后更新： %s"));
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.gray_two);
            // The footer takes the same white and gray colors as the header but shows no time.
            return new ClassicsFooter(context);
        });
    }

    private void initModuleApplication() {
        BaseModuleApplication.initApplication(this);
        BaseModuleApplication.getInstance().setActivityStack(activityStack);
        // Passes the object-storage endpoint and bucket name that the base module stores for later
        // uploads.
        BaseModuleApplication.getInstance().setOssInfo("http://oss-cn-beijing.aliyuncs.com", "yunduoketang");
    }

    /**
     * Does not touch the initBlvsConfiged flag; it only writes a true boolean into the default
     * SharedPreferences, and apply() saves it in the background.
     */
    private void initBlvsConfiged() {
        //设置保利威视频硬解配置
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("polyv.pref.using_media_codec", true).apply();
    }

    /**
     * On API 28 and up, uses reflection to set ActivityThread's private mHiddenApiWarningShown to
     * true, so the hidden-API warning is treated as already shown. Each block has its own try, so
     * a failure in the first does not skip the second, and errors are only printed.
     */
    private void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            try {
                // This block only looks up a private constructor and makes it accessible; no
                // instance is ever created.
                Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
                Constructor<?> declaredConstructor = clazz.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                // invoke(null) works because currentActivityThread is static; the object it
                // returns is the one whose field is set below.
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initSkin() {
        SkinCompatManager.withoutActivity(this)                         // 基础控件换肤初始化
                .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(new SkinCardViewInflater())                // CardView v7 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(false)                     // 关闭状态栏换肤，默认打开[可选]
                .setSkinWindowBackgroundEnable(false)                   // 关闭windowBackground换肤，默认打开[可选]
                .loadSkin();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Cookies are kept only in memory, so they are lost whenever the process ends.
        CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
        builder.cookieJar(cookieJar);

        //        token过期拦截器
        builder.addInterceptor(new TokenOutTimeInterceptor());
        // 60000 ms is 60 seconds, applied equally to read, write and connect.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        //设置代理
        if (Setting.getInstance().getCanProxy()) {
            // When the saved setting returns true, NO_PROXY makes every request go direct and
            // ignore any system proxy.
            builder.proxy(Proxy.NO_PROXY);
        }

        HttpHeaders headers = new HttpHeaders();
        // The User-Agent built by NetworkUtils is added as a common header, so it goes on every
        // OkGo request.
        headers.put("User-Agent", NetworkUtils.getUserAgent(this));

        OkGo.getInstance().init(this)   //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .addCommonHeaders(headers)                      //全局公共头
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)          //全局缓存模式
                .setRetryCount(2);


    }

    private void initSDKEnvironment() {
        //SDK初始化配置
        BaseModuleApplication.getInstance().setRootUrl(UrlList.ROOT_URL);
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)                  //（可选）是否显示线程信息。 默认值为true
                .methodCount(0)                         //（可选）显示多少方法行。默认2
                .methodOffset(3)                        //（可选）设置调用堆栈的函数偏移值，0的话则从打印该Log的函数开始输出堆栈信息，默认是0
                .tag("GartaroTag")                             //（可选）自定义标签。 默认PRETTY_LOGGER
                .build();

        // This disk adapter accepts every priority and tag, so all Logger output is written to
        // disk in the CSV format built by YDCsvFormatStrategy.
        Logger.addLogAdapter(new DiskLogAdapter(YDCsvFormatStrategy.newBuilder().build()) {

            @Override public boolean isLoggable(int priority, String tag) {
                return true;
            }

        });
        // The logcat adapter rejects every message, so the pretty format built above is configured
        // but never printed.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {

            @Override public boolean isLoggable(int priority, String tag) {
                return false;
            }

        });
    }

    private void initMobclickAgent() {
        //推广渠道统计 通道名 取包名为名称
        if (getApplicationInfo().packageName.equals("com.dravadex.yunduoketang")) {
            // The base package uses a fixed channel name; any other package ID becomes the channel
            // itself, so a renamed build reports under its own package name.
            UMENG_CHANNEL = "gartaro_public";
        } else {
            UMENG_CHANNEL = getApplicationInfo().packageName;
        }
        UMConfigure.init(this, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }



    public void initPlaybackDownLoader() {
        // getInstance() is called only to create the replay download service at this point; its
        // return value is discarded.
        GartaroReplayDownloadService.getInstance();

    }

    /**
     * 退出应用
     * 停止DRMServer
     */
    public static void exitAPP() {
        // Errors from the cleanup steps are swallowed, so the activities are still finished and
        // the process still ends.
        try {
            stopDRMServer();
            GartaroDownloadService.stopAllDownLoadVideo();
            PlaybackDownloader.getInstance().destroy();
        } catch (Exception e) {

        }
        // finishActivity already calls killProcess on this process; killApp's System.exit is a
        // second exit path after it.
        finishActivity();
        killApp();
    }

    /**
     * 关闭app进程
     */
    public static void killApp() {
        System.exit(0);
    }

    /**
     * 关闭除MainActivity外的所有Activity
     */
    public static void popAllActivityExceptMain() {
        // Activities are matched by simple class name, ignoring case, so an activity named
        // MainActivity in any package is kept. The inner try means one failing finish does not
        // stop the rest.
        try {
            List<Activity> list = ApplicationUtils.getActivities();
            if (CheckUtil.isEmpty(list)) {
                return;
            }
            for (Activity activity : list) {
                try {
                    if (!MainActivity.class.getSimpleName().equalsIgnoreCase(activity.getClass().getSimpleName())) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取MainActivity
     */
    public static MainActivity getMaiActivity() {
        try {
            List<Activity> list = ApplicationUtils.getActivities();
            if (CheckUtil.isEmpty(list)) {
                return null;
            }
            for (Activity activity : list) {
                // Returns the first activity whose simple name matches; the cast relies on that
                // name belonging to MainActivity.
                if (MainActivity.class.getSimpleName().equalsIgnoreCase(activity.getClass().getSimpleName())) {
                    return (MainActivity) activity;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按类名获取某个activity页面
     */
    public static BaseActivity getBaseActivity(String name) {
        try {
            List<Activity> list = ApplicationUtils.getActivities();
            if (CheckUtil.isEmpty(list)) {
                return null;
            }
            for (Activity activity : list) {
                // Returns the first activity whose simple name equals name, ignoring case. A
                // matching activity that is not a BaseActivity throws ClassCastException, and a
                // null name throws NullPointerException once the list is non-empty; the catch
                // turns both into null.
                if (name.equalsIgnoreCase(activity.getClass().getSimpleName())) {
                    return (BaseActivity) activity;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 关闭程序
     */
    public static void finishActivity() {
        // All activities are finished first, then this process is killed by its own PID.
        removePreActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 移除除了SplashActivity，之外所有Activity
     */
    public static void removePreActivityExceptSplash() {
        try {
            // There is no empty check here: a null list makes the loop throw, and the outer catch
            // turns that into a no-op. SplashActivity is matched by simple name, ignoring case.
            List<Activity> list = ApplicationUtils.getActivities();
            for (Activity activity : list) {
                try {
                    if (activity != null && !SplashActivity.class.getSimpleName().equalsIgnoreCase(activity.getClass().getSimpleName())) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除所有Activity
     */
    public static void removePreActivity() {
        try {
            // Null entries are skipped, and each finish has its own try so one failure does not
            // stop the rest.
            List<Activity> list = ApplicationUtils.getActivities();
            for (Activity activity : list) {
                try {
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public static void stopDRMServer() {
        if (drmServer != null) {
            drmServer.stop();
        }
        // The field is cleared even when it was already null, so the next startDRMServer builds a
        // fresh server.
        drmServer = null;
    }

    public void startDRMServer() {
        // An existing server is reused; the retry count of 10 is set only when a new one is
        // created.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(10);
        }

        try {
            // The port is stored only after start succeeds; on failure a long toast is shown and
            // the old port is kept.
            drmServer.start();
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "启动解密服务失败，请检查网络限制情况", Toast.LENGTH_LONG).show();
        }
    }

    public static YunApplation getYunApplation() {
        // Casts the static context set in attachBaseContext; it returns null if called before that
        // point.
        return (YunApplation) context;
    }

    public DaoSession getMDaoSession() {
        return DaoInstance.getInstance().getDaoSession();
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) {
            // Built on the first call with an AppModule for this application; later calls return
            // the same component.
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    public static boolean isInitBlvsConfiged() {
        return initBlvsConfiged;
    }

    public static void setInitBlvsConfiged(boolean initBlvsConfiged) {
        YunApplation.initBlvsConfiged = initBlvsConfiged;
    }




    public static boolean isInitCCConfiged() {
        return initCCConfiged;
    }

    public static void setInitCCConfiged(boolean initCCConfiged) {
        YunApplation.initCCConfiged = initCCConfiged;
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    public static void setDrmServerPort(int drmServerPort) {
        YunApplation.drmServerPort = drmServerPort;
    }

    @Override
    public void onTerminate() {
        // The DRM server is stopped before super.onTerminate, and the replay downloader is
        // destroyed after it; System.exit then ends the process.
        stopDRMServer();
        super.onTerminate();
        PlaybackDownloader.getInstance().destroy();
        System.exit(0);
    }

    /**
     * 显示退出弹窗
     */
    public static void showExitDialog(int staus) {
        // MainActivity is looked up once; if none is found, nothing is posted. Otherwise the
        // dialog is shown on its UI thread.
        MainActivity mainActivity = getMaiActivity();
        if (mainActivity != null) {
            mainActivity.runOnUiThread(() -> {
                if (mainActivity != null) {
                    mainActivity.showExitDialog(staus);
                }
            });
        }
    }

    /**
     * activityCount counts activities that have started but not yet stopped. For example: A starts
     * (1), B starts (2), A stops (1), B stops (0). The last stop sets isForeground to false and
     * posts the enter-background event once.
     */
    android.app.Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override public void onActivityStarted(Activity activity) {
            // A count of 0 before this increment means the app is coming to the foreground from no
            // visible activity.
            if (activityCount == 0) {
                isForeground = true;
            }
            activityCount++;
        }

        @Override public void onActivityResumed(Activity activity) {
        }

        @Override public void onActivityPaused(Activity activity) {
        }

        @Override public void onActivityStopped(Activity activity) {
            activityCount--;
            if (activityCount == 0) {
                isForeground = false;
                // Posted on EventBus's default bus only when the count reaches 0, so switching
                // between activities does not send it.
                EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_ENTER_BACK_REQ));
            }
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
            // Removal on destroy keeps the shared stack limited to activities that have been
            // created and not yet destroyed.
            activityStack.remove(activity);
        }
    };
    /***
     * 清理Cc启播
     */
    public static void resetDRMServer() {
        if (drmServer != null) {
            // These three helpers act only on an existing server and create none; each one is a
            // no-op after stopDRMServer.
            drmServer.reset();
        }
    }
    /**
     * 清理上个直播流
     */
    public static void disconnectCurStreamDRMServer() {
        if (drmServer != null) {
            drmServer.disconnectCurrentStream();
        }
    }

    /**
     * 当前是本地播放重置
     */
    public static void resetLocalPlayDRMServer() {
        if (drmServer != null) {
            drmServer.resetLocalPlay();
        }
    }
}
