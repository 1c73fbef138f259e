/*
 * Displays one piece of course material. SCORM entries load straight into the embedded web view.
 * Flash, document and PDF entries are first fetched into a local cache and then passed to
 * toShowFile. The intent extras read in initView set the material type, URL, lecture and class
 * ids, and the lecture's study state; these choose the display path and the state of the bottom
 * completion button. downLoadFromNet checks the MaterialInfo table before downloading and records
 * each new download there. Study progress goes to the server through updateStudyState, and a
 * per-lecture ScoreTimer follows the activity's pause, resume and destroy calls.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.MD5;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.MaterialInfo;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MaterialInfoDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.StudyStatus;
import com.dravadex.yunduoketang.view.dialog.FileBottomDetailPickerView;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;
import com.dravadex.yunduoketang.view.fragment.video.score.ScoreTimer;
import com.dravadex.yunduoketang.view.widget.SuperFileView;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FileDisplayActivity extends BaseActivity {
    /**
     * Type codes passed in KEY_TYPE; initView branches on SCROME, FLASH, PPT_DOC and PDF, and uses
     * SCROME when the extra is absent.
     */
    public static final int TYPE_SCROME = 1000;
    public static final int TYPE_FLASH = 1002;
    public static final int TYPE_AUDIO = 1003;
    public static final int TYPE_PPT_DOC = 1004;
    public static final int TYPE_PDF = 1005;
    int type = TYPE_SCROME;

    /**
     * Intent extra keys read in initView; KEY_LECTRUE_STATE is read again in toShowFile, so the
     * intent must still carry the state when a file is shown.
     */
    public static String KEY_CLASS_TYPE_ID = "classTypeId";
    public static String KEY_LECTRUE_ID = "lectureId";
    public static String KEY_LECTRUE_STATE = "lectureState";
    public static String KEY_TYPE = "key_type";
    public static String KEY_URL = "key_url";

    /**
     * Source URL from KEY_URL, empty when missing; loaded directly by the web view or used as the
     * download URL.
     */
    String urlPath = "";

    @BindView(R.id.mSuperFileView)
    SuperFileView mSuperFileView;
    @BindView(R.id.video_web)
    X5WebView video_web;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.toolbar_right_ib)
    Button menuBtn;
    @BindView(R.id.file_display_btn)
    Button learnCompleteBtn;
    @BindView(R.id.file_display_bottom_layout)
            LinearLayout bottonLayout;
    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        this.finish();
    }

    /**
     * Defaults to -1 when the extra is missing; both ids are sent to the server as strings in
     * updateStudyState.
     */
    long classTypeId;
    long lectureId;
    /**
     * Set through createComponent; it must be injected before initView runs, because initView and
     * downLoadFromNet query it.
     */
    @Inject
    DaoSession mDaoSession;


    /**
     * Views are bound before anything else because the icon tinting below and initView use the
     * bound fields. setBounds is required because setCompoundDrawables draws a drawable only
     * within the bounds already set on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filedisplay);
        butterKnifeUnBinder = ButterKnife.bind(this);
        Drawable back = CommonUtil.getDrawable(R.mipmap.fanhui);
        back = DrawableUtils.tintDrawable(back, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        Drawable right = CommonUtil.getDrawable(R.mipmap.more_but3_iv);
        right = DrawableUtils.tintDrawable(right, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        menuBtn.setCompoundDrawables(right, null, null, null);

        initView();
    }


    private QaProgressDialog mDialog;
    /**
     * Obtained per lecture id in initView; onPause, onResume and onDestroy call it without a null
     * check, so initView must have run first.
     */
    private ScoreTimer mScoreTimer;

    private void initView() {
        mDialog = new QaProgressDialog(mCtx, "加载中");
        // Keeps link navigation inside the same web view: each clicked URL is reloaded there, and
        // returning true marks it as handled.
        video_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });

        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView mSuperFileView2) {
            }
        });

        Bundle bundle = getIntent().getExtras();
        type = BundleUtil.getIntFormBundle(bundle, KEY_TYPE, TYPE_SCROME);
        urlPath = BundleUtil.getStringFormBundle(bundle, KEY_URL, "");
        classTypeId = BundleUtil.getLongFormBundle(bundle, KEY_CLASS_TYPE_ID, -1L);
        lectureId = BundleUtil.getLongFormBundle(bundle, KEY_LECTRUE_ID);
        // A negative lecture id means there is no lecture to report on, so the completion bar is
        // hidden.
        if (lectureId < 0)
            bottonLayout.setVisibility(View.GONE);
        int lectureState = BundleUtil.getIntFormBundle(bundle, KEY_LECTRUE_STATE);
        // State 3 is the completed state, so the button starts disabled.
        if (lectureState == 3)
            learCompleted();
        mScoreTimer = ScoreTimer.getFileTimer(lectureId);
        // Only SCORM is shown without a download; flash, PPT/DOC and PDF go through
        // downLoadFromNet, and any other type, such as TYPE_AUDIO, shows nothing here.
        switch (type) {
            case TYPE_SCROME:
                video_web.setVisibility(View.VISIBLE);
                mSuperFileView.setVisibility(View.GONE);
                video_web.loadUrl(urlPath);
                break;
            case TYPE_FLASH:
                downLoadFromNet(urlPath);
                break;
            case TYPE_PPT_DOC:
                downLoadFromNet(urlPath);
                break;
            case TYPE_PDF:
                downLoadFromNet(urlPath);
                break;
            default:
                break;
        }
        try {
            // Only the first config row is used. A null allowThirdPartyOpen keeps 0 and hides the
            // menu, so only the value 1 shows it. An empty table leaves the layout's visibility
            // unchanged, and any exception is printed and ignored.
            List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(sysConfigServices)) {
                SysConfigService sysConfigService = sysConfigServices.get(0);
                Integer allowThirdPartyOpen = 0;
                if (CheckUtil.isNotEmpty(sysConfigService.getAllowThirdPartyOpen())) {
                    allowThirdPartyOpen = sysConfigService.getAllowThirdPartyOpen();
                }
                menuBtn.setVisibility(allowThirdPartyOpen == 1 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One picker is created per screen and shown again on each menu tap.
        FileBottomDetailPickerView popCollectionDetail = new FileBottomDetailPickerView(this, null);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCollectionDetail.show();
            }
        });

        learnCompleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "3" marks the lecture as completed
                updateStudyState("3");

            }
        });


    }

    /**
     * Builds a JSON body with the token, the study state and both ids, and posts it without cache.
     * Only a response whose flag is "0" counts as success. State "3" then shows a toast and
     * disables the button, and every successful update posts a StudyStatus event with the lecture
     * id and the state parsed as an int. A body that is not valid JSON is caught and printed.
     * Callers pass "2" or "3", which parse cleanly.
     */
    private void updateStudyState(String studyState) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("studyStatus", studyState);
        jsonObject.addProperty("lectureId", lectureId + "");
        jsonObject.addProperty("classTypeId", classTypeId + "");
        NetManager.postApiDataNoCache("course/updateStatus", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("flag") && jsonObject.getString("flag").equals("0")) {

                                if (studyState.equals("3")) {
                                    YDToastUtil.showStringToast(FileDisplayActivity.this.mCtx, "提交成功");
                                    learCompleted();
                                }
                                StudyStatus status = new StudyStatus();
                                status.setLectureId(lectureId);
                                status.setStudyState(Integer.parseInt(studyState));
                                EventBus.getDefault().post(status);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Turns the completion button into its finished, non-clickable form; used both at startup for
     * state 3 and after a successful "3" update.
     */
    private void learCompleted() {
        learnCompleteBtn.setEnabled(false);
        learnCompleteBtn.setBackgroundResource(R.drawable.corners_unable);
        learnCompleteBtn.setText("已完成");
        Drawable drawable1 = DrawableUtils.getDrawable(this, R.mipmap.complete_icon);
        learnCompleteBtn.setCompoundDrawables(drawable1, null, null, null);
    }

    public void toIntentFileDisplay(File openFile) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mCtx, getPackageName(), openFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.parse("file://" + openFile.getAbsolutePath());
            }
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择其他应用打开"));
            } else {
                YDToastUtil.showStringToast(mCtx, "没有匹配的程序");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        if (video_web != null) {
            video_web.destroy();
        }
        if (CheckUtil.isNotEmpty(mSuperFileView)) {
            mSuperFileView.onStopDisplay();
        }
        super.onDestroy();
        mScoreTimer.cancelTimer();
    }

    public File currentFile;
    /**
     * Holds the URL without its query string; the success callback stores it in MaterialInfo.
     */
    String fileNetUrlCopy = "";

    /**
     * Example: for "a/b.pdf?t=1" the cache key is md5("a/b.pdf") and the saved name is that md5
     * followed by "_b.pdf". A cached row whose file still exists is shown at once, with no network
     * call. A row whose file is gone is deleted, and the file is downloaded again.
     */
    private void downLoadFromNet(String fileNetUrl) {
        fileNetUrlCopy = fileNetUrl;
        if (fileNetUrlCopy.contains("?")) {
            fileNetUrlCopy = fileNetUrlCopy.substring(0, fileNetUrlCopy.indexOf("?"));
        }
        // cached files are keyed by the md5 of the url without its query
        final String fileNetUrlMd5 = MD5.md5(fileNetUrlCopy);
        List<MaterialInfo> materialInfoList = mDaoSession.getMaterialInfoDao().queryBuilder().where(MaterialInfoDao.Properties.FileNetUrlMd5.eq(fileNetUrlMd5)).list();
        if (CheckUtil.isNotEmpty(materialInfoList)) {
            MaterialInfo materialInfo = materialInfoList.get(0);
            File cacheFile = new File(materialInfo.getLocalFilePath());
            if (cacheFile.exists()) {
                toShowFile(cacheFile);
                return;
            } else {
                mDaoSession.getMaterialInfoDao().delete(materialInfo);
            }

        }
        String fileName = fileNetUrlMd5 + "_" + getFileNameByNetUrl(fileNetUrl);
        String dirPath = DeviceInfoManager.getInstance(mCtx).getDownloadPath();
        File saveDir = new File(dirPath);
        // The save directory may not exist on first use, so it is created before the download
        // writes into it.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // onStart shows the loading dialog, and onError hides it and shows a network-error toast.
        // onSuccess hides it, records the URL, key and absolute path as a new MaterialInfo row,
        // and displays the file.
        NetManager.downLoadFile(fileNetUrl, new FileCallback(dirPath, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                loading(true);
                super.onStart(request);
            }
            @Override
            public void onError(Response<File> response) {
                loading(false);
                YDToastUtil.showToast(FileDisplayActivity.this, R.string.network_error);
                super.onError(response);
            }
            @Override
            public void onSuccess(Response<File> response) {
                loading(false);
                currentFile = response.body();
                String filePath = currentFile.getAbsolutePath();
                MaterialInfo materialInfo = new MaterialInfo();
                materialInfo.setFileNetUrl(fileNetUrlCopy);
                materialInfo.setFileNetUrlMd5(fileNetUrlMd5);
                materialInfo.setLocalFilePath(filePath);
                mDaoSession.getMaterialInfoDao().insert(materialInfo);
                toShowFile(currentFile);
            }
        });
    }

    /**
     * The dialog is shown only if it is not already showing and the activity is not finishing,
     * since showing a dialog on a finishing activity fails. It is dismissed only while it is
     * showing.
     */
    public void loading(boolean isShow) {
        if (isShow) {
            if (!mDialog.isShowing() && !this.isFinishing()) {
                mDialog.show();
            }
        } else {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * The common endpoint for cache hits and fresh downloads. The destroyed check matters because
     * a download callback can arrive after the screen has closed. PPT/DOC and PDF both render in
     * SuperFileView, but only PPT/DOC starts the timer. Other types only set currentFile.
     */
    private void toShowFile(File file) {
        currentFile = file;
        if (isDestroyed()) {
            return;
        }
        switch (type) {
            case TYPE_PPT_DOC:
                video_web.setVisibility(View.GONE);
                pdfView.setVisibility(View.GONE);
                mSuperFileView.setVisibility(View.VISIBLE);
                mSuperFileView.displayFile(currentFile);
                mScoreTimer.startTimer();
                break;
            case TYPE_PDF:
                pdfView.setVisibility(View.GONE);
                video_web.setVisibility(View.GONE);
                mSuperFileView.setVisibility(View.VISIBLE);
                mSuperFileView.displayFile(currentFile);
                break;
            default:
                break;
        }

        // Lecture id 0 neither hides the completion bar nor triggers an update here; only positive
        // ids are reported.
        if (lectureId > 0) {
            int state = BundleUtil.getIntFormBundle(getIntent().getExtras(), KEY_LECTRUE_STATE);
            // a lecture in state 1 moves to state 2 once its file is shown
            if (state == 1)
                updateStudyState("2");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the timer while the screen is not visible, and onResume resumes it.
        mScoreTimer.pauseTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mScoreTimer.resumeTimer();
    }

    /**
     * Strips any query, then keeps the text after the last slash. For example, "a/b.pdf?x=1" gives
     * "b.pdf". A URL with no slash is returned whole, because lastIndexOf gives -1 and the
     * substring starts at 0. A URL ending in a slash gives "".
     */
    private String getFileNameByNetUrl(String netUrl) {
        if (CheckUtil.isEmpty(netUrl)) {
            return "";
        }
        if (netUrl.contains("?")) {
            netUrl = netUrl.substring(0, netUrl.indexOf("?"));
        }
        return netUrl.substring(netUrl.lastIndexOf("/") + 1);
    }
}
