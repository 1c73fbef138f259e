/*
 * Shows a practice page in a bridge WebView and reacts to the messages the page sends over the
 * JavaScript bridge. initView reads the launch extras, configures and loads the WebView, and
 * registers the receiving handler. A failed load is retried once before an error view with a retry
 * action appears. Each page message can close the activity, open a result screen, switch day or
 * night colours, track the answer card, or, for unvalidated users, save progress to a file and the
 * database. On back press, those users go through a "return" exchange with a 3 s fallback. The
 * activity also serves the page's file inputs: after a permission check, a dialog leads to a
 * TakePhoto capture or gallery pick, and the compressed image path is handed to the pending
 * WebView callback.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDPermission;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DialogUtils;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamResultActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.RefreshMyWorkEvent;
import com.dravadex.yunduoketang.view.event.YdTK2TopicDone;
import com.dravadex.yunduoketang.view.event.YdTK2UpdateExerciseStatus;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeHandler;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebViewClient;
import com.dravadex.yunduoketang.view.widget.jsbridge.CallBackFunction;
import com.dravadex.yunduoketang.view.widget.jsbridge.DefaultHandler;
import com.dravadex.yunduoketang.view.widget.jsbridge.MyWebChromeClient;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * @description 题库2.0做题界面
 */
public class YdTk2TopicActivity extends BaseActivity implements MyWebChromeClient.OpenFileChooserCallBack, TakePhoto.TakeResultListener, InvokeListener ,CancelAdapt{
    public static final String TAG = "YdTk2TopicActivity";
    /**
     * These extra keys are read in initView, so callers must put their values under exactly these
     * names.
     */
    public static final String KEY_TYPEENUM_CODE = "key_typeenum_code";
    public static final String KEY_RECORDID = "key_recordId";
    public static final String URL = "url";
    public static final String KEY_UNLOGIN_SUBJECT = "key_unlogin_subject";
    public static final String KEY_UNLOGIN_PARAMS = "key_unlogin_params";
    public static final String MODE = "mode";
    @BindView(R.id.yd_tk2_webview)
    BridgeWebView mWebView;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(R.id.yd_tk2_id_topic)
    View topicView;
    /**
     * Updated from page records and inserted through SqlUtilsTk2 when progress is saved.
     */
    Tk2UnLoginSubject unLoginSubject;
    /**
     * Must be JSON object text. When it is not empty, it is parsed and sent to the page as
     * "params" after every load of url.
     */
    String unloginParams;

    // web回调加载失败
    boolean isError = false;
    // web回调加载成功
    boolean isLoadSuccess = false;
    // 判断第一次加载成功还是失败
    boolean isFirstLoadSuccess = false;
    // 是否第一次加载失败
    boolean reLoad = true;
    // 记录id
    long recordId = 0;
    // 做题类型
    YdTk2ExerciseTypeEnum typeEnum = YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE;
    // 卡片是否显示
    boolean isCardShow = false;
    // 是否日间模式
    boolean isLight = true;
    String url;
    String mode;
    /**
     * Set when mode is "analyse" or "wrong". It suppresses the topic-done event and the
     * order-exercise exit prompt.
     */
    boolean isAnalyse;
    // 避免重复发送退出消息
    boolean backing;

    /**
     * Armed for 3 s when a back press sends "return". If the page's reply has not cancelled it by
     * then, it reports a save failure and closes the page. The isFinishing check skips this when
     * the activity is already closing.
     */
    Runnable backRun = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                Logger.t(TAG).d("做题页加载-->做题记录保存失败");
                noticeError("做题记录保存失败");
                finish();
            }
        }
    };
    /**
     * Posted for each "showDialog" message, so the progress dialog shown then is dismissed after 3
     * s.
     */
    Runnable dialogTimeoutRun = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * 捕获拍照
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when the permission check answers WAIT, so the permission result can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;

    public YdTk2ExerciseTypeEnum getTypeEnum() {
        return typeEnum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //要使这句代码最先加载
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_topic);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        DialogUtils.showGuideDialog(this,R.layout.yd_tk2_guide_subject,R.id.yd_tk2_guide_subject_text_iv,"isShowGuideSubject");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle before the base class saves its state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initThemeMode() {
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        typeEnum = (YdTk2ExerciseTypeEnum) BundleUtil.getSerializableFormBundle(bundle, KEY_TYPEENUM_CODE);
        recordId = BundleUtil.getLongFormBundle(bundle, KEY_RECORDID);
        url = BundleUtil.getStringFormBundle(bundle, URL);
        mode = BundleUtil.getStringFormBundle(bundle, MODE);
        unLoginSubject = (Tk2UnLoginSubject) BundleUtil.getSerializableFormBundle(bundle, KEY_UNLOGIN_SUBJECT);
        unloginParams = BundleUtil.getStringFormBundle(bundle, KEY_UNLOGIN_PARAMS);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        mToolbar.setLeftBtn(drawable);
        WebSettings webSettings = mWebView.getSettings();
        // The user agent is adjusted before the first loadUrl, so every request uses the trimmed
        // string.
        changeUserAgent(webSettings);
        webSettings.setSupportZoom(true);
        //不使用宽视口
        webSettings.setUseWideViewPort(false);
        // 文字不缩放
        webSettings.setTextZoom(100);
        //不记住密码
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        //处理文件选择和全屏回调
        mWebView.setWebChromeClient(new MyWebChromeClient(this));

        mWebView.setWebViewClientInterface(new BridgeWebViewClient.WebViewClientInterface() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.t(TAG).d("做题页加载-->失败:" + error.getErrorCode() + "  " + error.getDescription());
                Logger.t(TAG).d("做题页加载-->失败url:" + request.getUrl() + "  " + error.getDescription());
                // Once the page has finished loading cleanly, later errors are only logged and
                // leave the page as it is.
                if (isFirstLoadSuccess) {
                    Logger.t(TAG).d("做题页加载-->:第一次已经成功");
                    return;
                }
                // The first error reloads and clears reLoad, so any further error before success
                // shows the fail view. For example, two failing loads produce one retry and then
                // the error view.
                if (reLoad) {
                    reLoad();
                } else {
                    loadFail();
                }
                reLoad = false;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Logger.t(TAG).d("做题页加载-->失败:" + errorCode + "  " + failingUrl);
                // This older callback only acts on failures of network paths; other failing URLs
                // are ignored.
                if (!UrlList.isNetPath(failingUrl)) {
                    return;
                }
                if (isFirstLoadSuccess) {
                    Logger.t(TAG).d("做题页加载-->:第一次已经成功");
                    return;
                }
                if (reLoad) {
                    reLoad();
                } else {
                    loadFail();
                }
                reLoad = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished load, including the about:blank load in loadFail.
                // In that case isError stays set, so the error view stays visible and success is
                // not recorded.
                dismiss();
                if (!isError) {
                    Logger.t(TAG).d("做题页加载-->完成:" + url);
                    mToolbar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    isLoadSuccess = true;
                    isFirstLoadSuccess = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.t(TAG).d("做题页加载-->Loadingurl:" + url);
                // Returning false lets the WebView load every URL itself.
                return false;
            }
        });

        mWebView.setDefaultHandler(new DefaultHandler());
        // Reset before the initial load so that its first failure gets one automatic retry.
        reLoad = true;
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollBarEnabled(true);
        // The dialog stays up until onPageFinished dismisses it.
        getIProgressDialog().show();
        //接收web数据
        receiveMsgByWeb();
        Setting.getInstance().setLastRecordShow(true);
        if ("analyse".equals(mode) || "wrong".equals(mode)) {
            isAnalyse = true;
        }
        // The topic-done event is posted only in practice mode, never in analyse or wrong mode.
        if (!isAnalyse){
            YdTK2TopicDone topicDone = new YdTK2TopicDone();
            EventBus.getDefault().post(topicDone);
        }
        // "params" is sent right after loadUrl here, and the same happens in reLoad and in the
        // retry of loadFail.
        if (CheckUtil.isNotEmpty(unloginParams)) {
            JsonObject params = new JsonParser().parse(unloginParams).getAsJsonObject();
            sendMsgToWeb("params", params);
        }
    }

    /**
     * For each of the three tokens, the code cuts the substring from the token's first position to
     * the next space and removes every copy of it. For example, "MQQBrowser/6.2 TBS/045118 Mobile
     * Safari" becomes "   Safari". If a token is the last word, indexOf(" ") is -1 and substring
     * throws. The catch then leaves the user agent unchanged.
     */
    private void changeUserAgent(WebSettings webSettings) {
        try {
            String userAgent = webSettings.getUserAgentString();
            Logger.t(TAG).d("做题页加载-->userAgent:" + userAgent);
            String[] strings = new String[]{"MQQBrowser", "TBS/045118", "Mobile"};
            for (String str : strings) {
                if (userAgent.contains(str)) {
                    int index = userAgent.indexOf(str);
                    String sub = userAgent.substring(index, userAgent.indexOf(" ", index));
                    userAgent = userAgent.replace(sub, "");
                }
            }
            webSettings.setUserAgentString(userAgent);
            String userAgentNew = webSettings.getUserAgentString();
            Logger.t(TAG).d("做题页加载-->userAgentNew :" + userAgentNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFail() {
        // isError makes onPageFinished ignore the blank page, and it makes back press finish
        // directly. The retry listener reloads url and clears isError.
        isError = true;
        mWebView.loadUrl("about:blank");
        emptyView.showView(RequestType.REQUESTFAIL, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                getIProgressDialog().show();
                mWebView.loadUrl(url);
                if (CheckUtil.isNotEmpty(unloginParams)) {
                    JsonObject params = new JsonParser().parse(unloginParams).getAsJsonObject();
                    sendMsgToWeb("params", params);
                }
                isError = false;
            }
        });
        mToolbar.setVisibility(View.VISIBLE);
    }

    private void reLoad() {
        getIProgressDialog().show();
        mWebView.loadUrl(url);
        if (CheckUtil.isNotEmpty(unloginParams)) {
            JsonObject params = new JsonParser().parse(unloginParams).getAsJsonObject();
            sendMsgToWeb("params", params);
        }
        // Cleared so that the next onPageFinished can record success.
        isError = false;
    }


    /**
     * android接收web信息
     */
    private void receiveMsgByWeb() {
        if (CheckUtil.isEmpty(mWebView))
            return;
        // The page calls "androidReceiveMessage". Every message is handled first, and then code 0
        // is returned to the page, even when handling reported an error or finished the activity.
        mWebView.registerHandler("androidReceiveMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                receiveMessage(data);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 0);
                jsonObject.addProperty("message", "成功");
                function.onCallBack(jsonObject.getAsJsonObject().toString());
                Logger.t(TAG).d("做题页-->receiveMsg" + data);
            }
        });
    }

    private void receiveMessage(String data) {
        Logger.t(TAG).d("做题页-->接收js数据 data = " + data);
        if (TextUtils.isEmpty(data))
            return;
        // The data must be TkApiResult JSON. Code 1 means the data object carries a string "type"
        // that selects the action; any other code shows the message.
        TkApiResult<JsonObject> result = JsonUtil.json2Bean(data, new TypeToken<TkApiResult<JsonObject>>() {
        });
        if (result.getCode() == 1) {
            JsonObject record = result.getData();
            String type = record.get("type").getAsString();
            // Both types save progress for unvalidated users before finishing. Only "toReportPage"
            // during the daily exercise also opens the practice report.
            if (type.equals("return") || "toReportPage".equals(type)) {
                if (Setting.getInstance().isUnValidUser()) {
                    updateUnLoginSubject(record);
                }
                if ("toReportPage".equals(type) && typeEnum == YdTk2ExerciseTypeEnum.EVERY_DAY_EXERCISE) {
                    YdTk2ExerciseResultActivity.start(this, recordId, typeEnum);
                }
                finish();
            } else if (type.equals("showOrderExerciseDialog")) {
                //弹出退出确认框
                showBackDialog();
            } else if (type.equals("submit")) {
                // A submit goes one of three ways: homework refreshes the homework list, the exam
                // and after-test types open the exam report, and every other type opens the
                // practice report and posts a status update.
                if (typeEnum == YdTk2ExerciseTypeEnum.AFTER_HOMEWORK_PAPER_EXERCISE) {
                    //课后作业提交后刷新作业列表
                    EventBus.getDefault().post(new RefreshMyWorkEvent(1));
                    finish();
                } else if (typeEnum == YdTk2ExerciseTypeEnum.EXAM_CERT_EXERCISE ||
                        typeEnum == YdTk2ExerciseTypeEnum.EXAM_RANDOM_EXERCISE || typeEnum == YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE ||
                        typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE ||
                        typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE) {
                    //从考试进入做试题时跳转到试卷报告页面
                    YdTk2ExamResultActivity.start(this, recordId, typeEnum);
                    Logger.t(TAG).d("做题页-->考试报告页" + data);
                    finish();
                } else {
                    // The subject is marked SUBMITTED before updateUnLoginSubject, so the inserted
                    // row carries that status.
                    if (Setting.getInstance().isUnValidUser()) {
                        if (unLoginSubject != null) {
                            unLoginSubject.setExerciseSatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                        }
                        updateUnLoginSubject(record);
                    }
                    //跳转到练习报告页
                    YdTk2ExerciseResultActivity.start(this, recordId, typeEnum);
                    EventBus.getDefault().post(new YdTK2UpdateExerciseStatus(typeEnum, recordId));
                    Logger.t(TAG).d("做题页-->练习报告页" + data);
                    finish();
                }
            } else if (type.equals("night")) {
                // 切换为夜间模式
                changeStatusBar(false);
                statusBarColor(false);
            } else if (type.equals("light")) {
                // 切换为日间模式
                changeStatusBar(true);
                statusBarColor(true);
            } else if (type.equals("cardShow")) {
                // 卡片显示
                isCardShow = true;
            } else if (type.equals("cardHide")) {
                // 卡片隐藏
                isCardShow = false;
            } else if (type.equals("login")) {
                ModeController.startLogin(this);
                // Progress is saved here whether or not the user is valid, and then the page
                // closes.
                updateUnLoginSubject(record);
                finish();
            } else if (type.equals("showDialog")) {
                getIProgressDialog().show();
                // Removing the callback first restarts the 3 s timer when "showDialog" repeats,
                // instead of stacking several timeouts.
                mWebView.removeCallbacks(dialogTimeoutRun);
                mWebView.postDelayed(dialogTimeoutRun, 3000);
            }
        } else {
            noticeError(result.getMessage());
            Logger.t(TAG).e("做题页-->receiveMessage错误信息" + result.getMessage());
        }
    }

    /**
     * 桥接js发送数据
     */
    private void sendMsgToWeb(String type, JsonObject params) {
        if (CheckUtil.isEmpty(mWebView))
            return;
        // The envelope is {"type": type, "data": params}, and "data" is left out when params is
        // null. For example, sendMsgToWeb("cardHide", null) sends {"type":"cardHide"}.
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (params != null) {
            json.add("data", params);
        }
        mWebView.callHandler("androidSendMessage", json.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.t(TAG).d("做题页-->发送数据返回结果 data = " + data);
                TkApiResult<JsonObject> result = JsonUtil.json2Bean(data, new TypeToken<TkApiResult<JsonObject>>() {
                });
                // This handles the reply to every send, including "params" and "cardHide". Any
                // code other than 1 shows the message and finishes the activity.
                if (result.getCode() == 1) {
                    JsonObject record = result.getData();
                    String type = record.get("type").getAsString();
                    if ("return".equals(type)) {
                        updateUnLoginSubject(record);
                        finish();
                        // Cancels the 3 s fallback armed in onBackPressed, so backRun does not
                        // report a failure after a successful save.
                        mWebView.removeCallbacks(backRun);
                    }
                } else {
                    noticeError(result.getMessage());
                    Logger.t(TAG).e("做题页-->sendMsgToWeb错误信息" + result.getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * The record's "records" field holds the answers as JSON text. Nothing is saved when that
     * field is absent or empty, or when its questionList is missing or empty. Otherwise the raw
     * text is written to a file named after recordId, and finishCount, score and costTime are
     * copied into unLoginSubject before insertion. A JSON null counts as 0. A missing key throws
     * before anything is written, and the exception is only logged.
     */
    private void updateUnLoginSubject(JsonObject record) {
        try {
            if (record.get("records") == null) {

            } else {
                String mRecord = record.get("records").getAsString();
                if (TextUtils.isEmpty(mRecord)) {

                } else {
                    JsonObject jsonRecord = new JsonParser().parse(mRecord).getAsJsonObject();
                    if (jsonRecord.get("questionList") == null || jsonRecord.get("questionList").getAsJsonArray().size() <= 0) {

                    } else {
                        int finishCount = !jsonRecord.get("finishCount").isJsonNull() ? jsonRecord.get("finishCount").getAsInt() : 0;
                        double score = !jsonRecord.get("score").isJsonNull() ? jsonRecord.get("score").getAsDouble() : 0;
                        long costTime = !jsonRecord.get("costTime").isJsonNull() ? jsonRecord.get("costTime").getAsLong() : 0;
                        FileUtils.writeFile(String.valueOf(recordId), mRecord);
                        if (unLoginSubject != null) {
                            unLoginSubject.setFinishCount(finishCount);
                            unLoginSubject.setScore(score);
                            unLoginSubject.setCostTime(costTime);

                            SqlUtilsTk2.insert(unLoginSubject);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).e("做题页-->updateUnLoginSubject" + e.getMessage());
        }
    }

    /**
     * 设置背景颜色
     *
     * @param isLight
     */
    private void statusBarColor(boolean isLight) {
        // The chosen mode is stored in isLight, and the topic area gets a white or dark
        // background.
        this.isLight = isLight;
        if (isLight) {
            topicView.setBackgroundColor(getResources().getColor(R.color.white));

        } else {
            topicView.setBackgroundColor(getResources().getColor(R.color.yd_tiku2_topic_dark_color));
        }
    }

    @Override
    protected void onDestroy() {
        // backRun is removed before the WebView is destroyed and nulled, so the fallback cannot
        // run against a destroyed page.
        if (mWebView != null) {
            mWebView.removeCallbacks(backRun);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("");
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Checks run in this priority: leave fullscreen video, finish in the error state, hide the
        // answer card through the page, run the "return" exchange for unvalidated users, and
        // otherwise go to showBackDialog.
        if (CheckUtil.isNotEmpty(customView)) {
            onHideCustomView();
        } else if (isError) {
            finish();
        } else if (isCardShow) {
            sendMsgToWeb("cardHide", null);
            isCardShow = false;
        } else if (Setting.getInstance().isUnValidUser()) {
            // backing is set after the first press, so the exchange runs only once and later
            // presses do nothing. If the page never loaded, the activity simply finishes.
            if (!backing) {
                if (isLoadSuccess) {
                    sendMsgToWeb("return", null);
                    mWebView.postDelayed(backRun, 3000);
                } else {
                    finish();
                }
            }
            backing = true;
        } else {
            showBackDialog();
        }

    }

    private void showBackDialog() {
        // Only order exercises outside analyse mode ask for confirmation. The listener given to
        // setOnclick finishes the activity.
        if (typeEnum == YdTk2ExerciseTypeEnum.ORDER_EXERCISE && !isAnalyse) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setText("提示", getString(R.string.exercise_over_dialog_content));
            confirmDialog.setLeftBtnText("取消");
            confirmDialog.setRightBtnText("确定");
            confirmDialog.setMtextColor(CommonUtil.getColor(R.color.blue));
            confirmDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            confirmDialog.show();
        } else {
            finish();
        }
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped in TakePhotoInvocationHandler, so each TakePhoto call
            // first passes through invoke for a permission check. onCreate calls this getter
            // first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * These are the file-input callbacks waiting for an answer. onActivityResultAboveL answers
     * mUploadMessage first when it is set.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void openFileChooser5CallBack(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = valueCallback;
        showOptions();
    }

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;


    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {//全屏显示
        // When a fullscreen view is already shown, the new one is refused by hiding it at once.
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }

        Window window = getWindow();
        View decor = window.getDecorView();
        FrameLayout decorView = (FrameLayout) decor;
        // The black holder covers the decor view and consumes touches, so the page underneath
        // receives none.
        fullscreenContainer = new FullscreenHolder(YdTk2TopicActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        this.customViewCallback = customViewCallback;
    }

    @Override
    public void onHideCustomView() {//退出全屏
        if (customView == null) {
            return;
        }

        Window window = getWindow();
        View decor = window.getDecorView();
        FrameLayout decorView = (FrameLayout) decor;
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView's callback is told after the container has been removed from the decor view.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openFileChooserCallBack(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        showOptions();
    }

    ChoseLogoDialog dialog;

    void showOptions() {
        // 选择图片
        if (dialog == null) {
            // Created once on the first file request, then reused for later requests.
            dialog = new ChoseLogoDialog();
        }
        // The chooser opens only from the storage-and-camera permission callback. The dialog is
        // built once and reused. A refusal answers the page's pending file input with no file.
        YDPermission.requestStorageAndCamera(new YDPermission.Callback() {
            @Override
            public void onAllGranted() {
                dialog.show();
            }

            @Override
            public void onDenied() {
                onActivityResultAboveL(null);
            }
        });
    }

    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true consumes every touch on the fullscreen holder.
            return true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles capture and pick results before the base class does.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The invokeParam saved in invoke lets the pending TakePhoto call continue once permission
        // is granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means permission was requested, so the call is kept for onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(String data) {
        Uri[] results = null;
        if (CheckUtil.isNotEmpty(data)) {
            results = new Uri[]{Uri.parse("file://" + data)};
        }
        if (mUploadMessage != null) {
            Uri result = null;
            if (CheckUtil.isNotEmpty(results)) {
                result = results[0];
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            if (results != null) {
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                results = new Uri[]{};
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            }
        }
    }

    @Override
    public void takeCancel() {
        onActivityResultAboveL(null);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        onActivityResultAboveL(null);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image's compressed path is passed on.
        onActivityResultAboveL(result.getImages().get(0).getCompressPath());
    }

    public void gotoCamera() {
        // The file is named by the current time in milliseconds inside the image cache directory,
        // and that directory is created first when it is missing.
        File file = new File(DeviceInfoManager.getInstance(mCtx).getImageCacheDierctory(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        configCompress(getTakePhoto());
        // The takePhoto field is non-null here because getTakePhoto on the line above created it.
        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    public void gotoPhoto() {
        File file = new File(DeviceInfoManager.getInstance(mCtx).getImageCacheDierctory(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        configCompress(getTakePhoto());
        getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Compression is capped at 3000000 as the maximum size, and the longer of 800 and 800,
        // which is 800, as the maximum pixel value. The raw file is kept.
        int maxSize = 3000000;
        int width = 800;
        int height = 800;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    private CropOptions getCropOptions() {
        int height = 800;
        int width = 800;
        CropOptions.Builder builder = new CropOptions.Builder();
        // An 800:800 aspect gives a square crop, with TakePhoto's own crop tool turned off.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * An inner class, so its buttons can reach the activity's camera, gallery and callback
     * methods. It uses a translucent theme with no title bar.
     */
    public class ChoseLogoDialog extends Dialog {

        public ChoseLogoDialog() {
            super(YdTk2TopicActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        }

        @OnClick(R.id.userInfo_take_photo_btn)
        void takePhoto() {
            // dismiss does not run the cancel listener, so the file input stays pending until
            // TakePhoto reports a result.
            gotoCamera();
            dismiss();
        }

        @OnClick(R.id.userInfo_chose_picture_btn)
        void chosePicture() {
            dismiss();
            gotoPhoto();
        }

        @OnClick(R.id.userInfo_cancel_btn)
        void closeDialog() {
            dismiss();
            // Cancel answers the page's pending file input with no file, so the input does not
            // stay waiting.
            onActivityResultAboveL(null);
        }

        @OnTouch(R.id.back_ground)
        boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_UP closes the dialog and answers with no file. Returning true consumes
            // the whole gesture.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
                onActivityResultAboveL(null);
            }
            return true;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_chose_logo);
            butterKnifeUnBinder = ButterKnife.bind(this);
            // The back key cancels the dialog; that too answers the page's pending file input, with no file.
            setOnCancelListener(d -> onActivityResultAboveL(null));
        }

    }
}
