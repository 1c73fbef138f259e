/*
 * Shows one homework (title, HTML description, an optional attachment and earlier submissions) and
 * lets the student submit text plus one kind of material: images, a single video or up to three
 * recorded clips. onCreate binds views, injects the routed ids and attaches the presenter.
 * initView then asks the presenter for the detail and the preview, whose answers come back through
 * the View callbacks (setDetailData, setPreview, setStuHomeworkDetail, setUploadSuccess and
 * others). The selectors, dialogs, onActivityResult and those callbacks all share materialType,
 * imageData, materialAdapter, vId/vName and uploadedImages, so only one material type is held at a
 * time. A locally picked video is uploaded before submission; any other material goes straight to
 * submitMyHomeWork, which builds a WorkSubmitBody for the presenter.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.orhanobut.logger.Logger;
import com.obnolia.imagepicker.ImagePicker;
import com.obnolia.imagepicker.bean.MediaFile;
import com.obnolia.imagepicker.manager.ImagePickerProvider;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDPermission;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.WorkVideoPreBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.MyHomeWorkDetailContract;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.HomeWorkAdapter;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.MyHomeworkMaterialAdapter;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.UploadBean;
import com.dravadex.yunduoketang.view.activity.presenter.MyHomeWorkDetailPresenter;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.WorkDetailResBean;
import com.dravadex.yunduoketang.view.bean.WorkDownLoadPathBean;
import com.dravadex.yunduoketang.view.bean.WorkPreViewBean;
import com.dravadex.yunduoketang.view.bean.WorkSubmitBody;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.RefreshMyWorkEvent;
import com.dravadex.yunduoketang.view.widget.VoisePlayingIcon;
import com.dravadex.yunduoketang.view.widget.WaveView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 我的作业详情
 **/
@Route(path = "/yd/MyHomeWorkDetailActivity")
public class MyHomeWorkDetailActivity extends BaseActivity implements OnPermissionCallback, MyHomeWorkDetailContract.View, HomeWorkAdapter.playAudio {

    @BindView(R.id.title)
    TextView title;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbarLeft;
    @BindView(R.id.activity_my_home_work_rv)
    RecyclerView workRv;
    /**
     * Main list adapter. Its header holds the homework text, its rows are the earlier submissions,
     * and its footer (added only when the status is not 3) is the submit form.
     */
    HomeWorkAdapter adapter;

    /**
     * Filled from the "homeworkId" extra by the inject call in onCreate. It is passed to every
     * presenter request that names the homework, and initView reads it, so injection must come
     * first.
     */
    @Autowired(name = "homeworkId")
    public String mHomeWorkId;

    /**
     * Routed class type id. It is sent only with the video and audio upload requests.
     */
    @Autowired(name = "classTypeId")
    public String mClassTypeId;

    private LinearLayout enclosureLayout;
    private TextView activityMyHomeWorkTvTitle;
    private TextView activityMyHomeWorkTvDescribe;
    private TextView activityMyHomeWorkResource;

    /**
     * Set in setDetailData. getWorkSubmitBody takes the submission id (getHscId) from it, so
     * submitting depends on the detail response having arrived.
     */
    private MyWorkDetailBean detailData;

    @Inject
    NetManager mNetManager;

    @Inject
    MyHomeWorkDetailPresenter presenter;

    /**
     * The footer form views are assigned only in addFooterView. They stay null when the homework
     * status is 3 and no footer is added.
     */
    TextView fTitle;
    AppCompatCheckBox appCompatCheckBox;
    EditText myHomeworkContentEt;
    RecyclerView footerRv;
    Button uploadHomeWork;

    /**
     * Preview type codes passed to presenter.getVideoPreView: 1 asks for an audio preview and 2
     * for a video preview. playAudio(WorkVideoPreBean, int) maps the same two values back, sending
     * 1 to the audio player and 2 to the video player.
     */
    private int AUDIO_TYPE = 1;
    private int VIDEO_TYPE = 2;

    @BindView(R.id.fl_temp_video)
    FrameLayout flTempVideo;

    /**
     * 语音录制
     */
    PermissionHelper permissionHelper;
    /**
     * Only the record-audio permission goes through PermissionHelper. Its granted, pre-granted and
     * not-needed callbacks each open an empty recording dialog.
     */
    String[] MULTI_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * 图片 视频 语音 上传ID and URL
     */
    MyHomeworkMaterialAdapter materialAdapter;

    //数据显示
    List<UploadBean> imageData = new ArrayList<>();//已经上传图片的数据 - 图片资源ID & 用于数据提交
    /**
     * Each picker launch is capped at min(9, 30 - imageData.size()). For example, 25 images held
     * gives 5, and 10 held gives 20, which is cut to 9.
     */
    int maxImageDataSize = 30;//最多上传图片数量
    /**
     * One field serves both the recording countdown and the playback countdown. Starting either
     * one replaces the reference, and the callbacks cancel whichever timer the field points to at
     * that moment.
     */
    private CountDownTimer timer;//录音时间
    /**
     * 5 * 60 * 1000 = 300000 ms. The recording countdown starts from this value, so the elapsed
     * time is maxRecordTime minus the remaining time.
     */
    long maxRecordTime = 5 * 60 * 1000;//录音最大时间
    /**
     * A recording is kept only if its elapsed time is above 3000 ms. For example, releasing after
     * 2 s gives 2000 ms, and the file is deleted.
     */
    long minRecordTime = 3 * 1000;//录音最小时间

    /**
     * onActivityResult uses these request codes to tell picker results (images or video) apart
     * from the edit and preview screens' results.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private int REQUEST_EDIT_IMAGES_CODE = 0x02;


    //上传素材类型：1图片 2视频 3语音
    private int materialType;
    /**
     * The three type codes compared against materialType. Its default of 0 means nothing has been
     * chosen yet, which is why the selectors test materialType >= 1 before asking to switch types.
     */
    private int materialImage = 1;
    private int materialVideo = 2;
    private int materialAudio = 3;

    /**
     * Video provider key taken from the detail response's cms section. "cc", "blvs" and "bjy" each
     * pick a different presenter upload call. While it stays "", the upload switches reach default
     * and do nothing.
     */
    private String mUpLoadVideoFlag = "";

    /**
     * Id and name of the video to submit. They are set when a video upload succeeds or when the
     * last submission's video is restored, and the submit button checks them as one kind of
     * material.
     */
    private String vId, vName;

    /**
     * 是否可以上传图片，视频，语音
     */
    private boolean isCanBeUploadFile = true;

    /**
     * 已经上传并且已经在服务器删除的图片（作用：提交作业时告知服务器删除）
     */
    private List<UploadBean> uploadedImages = new ArrayList<>();

    /**
     * Earlier submissions from the detail response. A non-empty list switches the footer to the
     * re-submit icons and title, and with status 1 its first entry prefills the form.
     */
    private List<MyWorkDetailBean.HistoryDataBean> historyDataBean;

    /**
     * Description：获取网络管理器
     */
    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_work);
        // Views must be bound before inject and initView touch them. The routed ids must be
        // injected before initView passes mHomeWorkId to the presenter, and takeView must come
        // before initView fires the first requests.
        butterKnifeUnBinder = ButterKnife.bind(this);
        ARouterUtils.getARouter().inject(this);
        presenter.takeView(this);
        presenter.setContext(this);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, then removes the main adapter's header and
        // footer, destroys it and drops the reference.
        presenter.dropView();
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.removeAllHeaderView();
            adapter.removeAllFooterView();
            adapter.destroy();
            adapter = null;
        }
    }

    @Override
    protected void createComponent() {
        // Adds this activity to the application component so the @Inject fields mNetManager and
        // presenter get values. onCreate calls presenter right after super.onCreate, so they must
        // be filled by then.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Sets up the toolbar and list, adds the header, then requests the detail and the preview. The
     * footer is added later by setDetailData, because whether it exists and how it looks depends
     * on the returned status and history.
     */
    private void initView() {
        title.setText("我的作业");
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic minimum size. Without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        workRv.setLayoutManager(manager);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(this, RecyclerView.VERTICAL, false);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.my_home_work_custom_divider));
        workRv.addItemDecoration(decoration);
        // Starts with no data; setDetailData supplies the history rows. setPlayAudio registers
        // this activity to receive the rows' play requests.
        adapter = new HomeWorkAdapter(null, this);
        adapter.setPlayAudio(this);
        workRv.setAdapter(adapter);
        // The header is added here so that its views exist before setHeadData and setPreview fill
        // them.
        addHeaderView();
        presenter.getDetailData(mHomeWorkId);
        presenter.getPreview(mHomeWorkId, "work");//作业预览
    }

    private void addHeaderView() {
        // Keeps references to the header's title, description, attachment area and attachment
        // label for setHeadData and setPreview.
        View headerView = LayoutInflater.from(this).inflate(R.layout.my_home_work_head, null);
        enclosureLayout = headerView.findViewById(R.id.activity_my_home_work_enclosure_layout);//点击上传附件
        activityMyHomeWorkTvTitle = headerView.findViewById(R.id.activity_my_home_work_tv_title);//标题（标题可能为空）

        TextView desTitleTV = headerView.findViewById(R.id.work_detail_des_title);
        TextView resTitleTV = headerView.findViewById(R.id.work_detail_res_title);

        activityMyHomeWorkTvDescribe = headerView.findViewById(R.id.activity_my_home_work_tv_describe);
        activityMyHomeWorkResource = headerView.findViewById(R.id.activity_my_home_work_resource);//来源
        TextViewUtils.setTextStyle(activityMyHomeWorkTvTitle, Typeface.BOLD);
        TextViewUtils.setTextStyle(desTitleTV, Typeface.BOLD);
        TextViewUtils.setTextStyle(resTitleTV, Typeface.BOLD);
        adapter.addHeaderView(headerView);
    }

    /**
     * Builds the submit form and attaches it as the list footer. With earlier submissions, three
     * direct picture, audio and video icons replace the material layout that normally opens the
     * chooser dialog. setDetailData calls this only when the status is not 3.
     */
    private void addFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.my_home_work_submit_home_work, null);
        fTitle = footerView.findViewById(R.id.my_homework_title);
        uploadHomeWork = footerView.findViewById(R.id.my_home_work_submit_btn);
        appCompatCheckBox = footerView.findViewById(R.id.my_homework_cb);
        myHomeworkContentEt = footerView.findViewById(R.id.my_homework_content_et);
        footerRv = footerView.findViewById(R.id.my_homework_rv);
        LinearLayout sourceLayout = footerView.findViewById(R.id.my_homework_source_material);

        TextViewUtils.setTextStyle(fTitle, Typeface.BOLD);

        if (CheckUtil.isNotEmpty(historyDataBean)) {
            LinearLayout againLayout = footerView.findViewById(R.id.my_homework_source_material_again);
            ImageView againPictureIV = footerView.findViewById(R.id.my_homework_source_material_again_picture);
            ImageView againAudioIV = footerView.findViewById(R.id.my_homework_source_material_again_audio);
            ImageView againVideoIV = footerView.findViewById(R.id.my_homework_source_material_again_video);
            againLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.GONE);
            // These icon handlers pass null as the dialog because there is no chooser to dismiss
            // on this path.
            againPictureIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicture(null);
                }
            });
            againAudioIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordAudio(null);
                }
            });
            againVideoIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectVideo(null);
                }
            });
        }
        adapter.addFooterView(footerView);
        sourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanBeUploadFile) {
                    // Storage, camera and record permissions are requested first, and the chooser
                    // opens only inside the granted callback. When the presenter has turned
                    // uploads off, a tip toast is shown instead.
                    YDPermission.requestStorageAndCameraAndRecord(() -> {
                        showEnclosureDialog(footerRv);
                    });
                } else {
                    YDToastUtil.showStringToast(mCtx, mCtx.getString(R.string.my_homework_material_tip));
                }
            }
        });
        uploadHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: text must be non-empty, a material adapter must exist, and
                // then at least one of video id, video name, sound list or imageData must be
                // non-empty. Any single one of these lets submission go ahead.
                boolean isVidEmpty = CheckUtil.isEmpty(vId);
                boolean isVNEmpty = CheckUtil.isEmpty(vName);
                if (CheckUtil.isEmpty(myHomeworkContentEt.getText().toString())) {
                    YDToastUtil.showStringToast(YunApplation.context, "请输入作业内容");
                    return;
                }
                if (CheckUtil.isEmpty(materialAdapter)) {
                    YDToastUtil.showStringToast(YunApplation.context, "请选择至少一种作业素材");
                    return;
                }
                boolean isSoundEmpty = CheckUtil.isEmpty(getSounds());
                boolean isImageEmpty = CheckUtil.isEmpty(imageData);
                if (isVidEmpty && isVNEmpty && isSoundEmpty && isImageEmpty) {
                    YDToastUtil.showStringToast(YunApplation.context, "请选择至少一种作业素材");
                    return;
                }
                //获取本地原视频大小
                long videoFileSize = 0;
                //视频（第三方视频库）需要上传
                if (materialType == materialVideo) {
                    if (imageData.size() == 1) {
                        if (!TextUtils.isEmpty(imageData.get(0).getUploadFilePath())) {
                            String videoFilepath = imageData.get(0).getUploadFilePath();
                            String videoFilename = videoFilepath.substring(videoFilepath.lastIndexOf("/") + 1, videoFilepath.length());
                            try {
                                // If reading the size fails, videoFileSize stays 0 and "0" is sent
                                // as the size.
                                videoFileSize = FileUtils.getFileSize(new File(videoFilepath));
                            } catch (Exception e) {
                                Logger.d("我的作业-获取上传视频文件大小失败");
                            }
                            // The provider chosen by the detail response selects the upload call;
                            // only the "bjy" call receives a video flag, true here. With any other
                            // flag the switch does nothing, and the return still skips submission.
                            switch (mUpLoadVideoFlag) {
                                case "cc":
                                    presenter.getHttpCCUpload(videoFilepath, String.valueOf(videoFileSize), mHomeWorkId, mClassTypeId);
                                    break;
                                case "blvs":
                                    presenter.getHttpBlvsUpload(videoFilepath, String.valueOf(videoFileSize), mHomeWorkId, mClassTypeId);
                                    break;
                                case "bjy":
                                    presenter.getBJYDoMain(videoFilepath, true, mHomeWorkId, mClassTypeId);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        }
                    }
                }
                submitMyHomeWork();
            }
        });
    }

    /**
     * Any positive materialType other than 1 or 2 is treated as audio. With materialType 0,
     * nothing has been chosen, the body stays null and a prompt is shown instead of calling the
     * presenter.
     */
    private void submitMyHomeWork() {
        WorkSubmitBody body = null;
        if (materialType > 0) {
            if (materialType == materialImage) {
                body = getWorkSubmitBody(materialImage);
            } else if (materialType == materialVideo) {
                body = getWorkSubmitBody(materialVideo);
            } else {
                body = getWorkSubmitBody(materialAudio);
            }
        }
        if (CheckUtil.isNotEmpty(body)) {
            presenter.getCheckCanSubmitHomework(body);
        } else {
            YDToastUtil.showStringToast(YunApplation.context, "请提交数据");
        }
    }

    private WorkSubmitBody getWorkSubmitBody(int submitBodyType) {
        WorkSubmitBody body = new WorkSubmitBody();
        // Fields common to every type are the token, the id from the detail data, the text, and
        // the show area: "1" when the checkbox is ticked, otherwise "2".
        body.setToken(Setting.getInstance().getToken());
        body.setId(String.valueOf(detailData.getHscId()));
        body.setContent(myHomeworkContentEt.getText().toString());
        body.setShowArea(appCompatCheckBox.isChecked() ? "1" : "2");
        if (materialImage == submitBodyType) {
            List<WorkSubmitBody.ImgArrStrBody> imgArrStrList = new ArrayList<>();
            List<String> delHrIds = new ArrayList<>();
            List<String> delRlIds = new ArrayList<>();
            // Images that were uploaded earlier and later removed are sent as two parallel lists,
            // their record ids and their resource ids. Each list is set only when it is non-empty.
            List<UploadBean> deletedImages = getUploadedAndDeletedImage();
            if (CheckUtil.isNotEmpty(deletedImages)) {
                for (UploadBean delUp : deletedImages) {
                    delHrIds.add(delUp.getId());
                    delRlIds.add(String.valueOf(delUp.getResourceId()));
                }
            }
            // The sort value is the item's index in imageData, so the server gets the current
            // display order. For example, the third image gets sort "2".
            for (int i = 0; i < imageData.size(); i++) {
                WorkSubmitBody.ImgArrStrBody imgArrStrBody = new WorkSubmitBody.ImgArrStrBody();
                UploadBean up = imageData.get(i);
                imgArrStrBody.setResourceId(String.valueOf(up.getResourceId()));
                imgArrStrBody.setSort(String.valueOf(i));
                imgArrStrBody.setId(up.getId());
                imgArrStrList.add(imgArrStrBody);
            }
            if (CheckUtil.isNotEmpty(delHrIds)) {
                body.setDelHrArrStr(delHrIds);
            }
            if (CheckUtil.isNotEmpty(delRlIds)) {
                body.setDelRlArrStr(delRlIds);
            }
            body.setImgArrStr(imgArrStrList);
            // The video flag marks the material kind: "3" for images, "2" for video and "4" for
            // voices.
            body.setVideoFlag("3");
        } else if (materialVideo == submitBodyType) {
            body.setVideoFlag("2");
            body.setVideoId(vId);
            body.setVideoName(vName);
        } else {
            body.setVideoFlag("4");
            List<UploadBean> ups = getSounds();
            StringBuffer sound = new StringBuffer();
            // Joins the voice ids with commas and then cuts the trailing comma. For example, ids a
            // and b build "a,b," and "a,b" is sent. With no voices the string is empty and
            // setVoiceIds is never called.
            for (UploadBean up : ups) {
                sound.append(up.getVideoId());
                sound.append(",");
            }
            String s = sound.toString();
            if (s.length() > 0) {
                body.setVoiceIds(s.substring(0, s.length() - 1));
            }
        }
        return body;
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        // Goes through onBackPressed so that an open video or audio preview closes first instead
        // of leaving the page.
        onBackPressed();
    }

    /**
     * 上传附件动画框
     */
    private void showEnclosureDialog(RecyclerView recyclerView) {
        // A bottom sheet offering record, video and picture. Each handler receives the dialog so
        // it can dismiss it after launching its action.
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.my_home_work_enclosure_dialog_layout, null);
        LinearLayout audioRecordLayout = contentView.findViewById(R.id.activity_my_home_work_enclosure_audio_record);//音频录制
        LinearLayout pictureLayout = contentView.findViewById(R.id.activity_my_home_work_enclosure_picture);//图片选择
        LinearLayout videoLayout = contentView.findViewById(R.id.activity_my_home_work_enclosure_video);//视频选择
        bottomDialog.setContentView(contentView);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // The window attributes are changed after show(). Display width plus bottom gravity make
        // the sheet span the screen along its lower edge.
        WindowManager.LayoutParams layoutParams = bottomDialog.getWindow().getAttributes();
        layoutParams.width = CommonUtil.getDisplayWidth(mCtx);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setAttributes(layoutParams);

        audioRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordAudio(bottomDialog);
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo(bottomDialog);
            }
        });
        pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture(bottomDialog);
            }
        });
    }

///////////////////////////////////////////素材选择开始/////////////////////////////////////////

    // 选择图片
    private void selectPicture(Dialog dialog) {
        // The presenter can turn off material upload through canBeUploadFile; each selector checks
        // this flag first.
        if (!isCanBeUploadFile) {
            YDToastUtil.showStringToast(mCtx, mCtx.getString(R.string.my_homework_material_tip));
            return;
        }

        // In effect, if another type is already chosen and the material adapter exists with items
        // in it, the user is asked to confirm the switch. The picker is not opened on this tap,
        // even after confirming; the next tap opens it.
        if (materialType >= 1 && materialType != materialImage && (materialAdapter != null && (materialAdapter == null || materialAdapter.getData().size() != 0))) {
            ShowConfirmDialogDialog(materialImage);
            return;
        }
        materialType = materialImage;
        // Remaining slots are capped at 9 per pick. Picked files come back in onActivityResult
        // under REQUEST_SELECT_IMAGES_CODE.
        int maxSelect = maxImageDataSize - imageData.size();
        maxSelect = maxSelect > 9 ? 9 : maxSelect;
        ImagePicker.getInstance()
                .setTitle("图片")
                .showImage(true)
                .showVideo(false)
                .setMaxCount(maxSelect)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_CODE);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 选择视频
    private void selectVideo(Dialog dialog) {

        if (!isCanBeUploadFile) {
            YDToastUtil.showStringToast(mCtx, mCtx.getString(R.string.my_homework_material_tip));
            return;
        }

        // The same type-switch confirmation as for pictures, here when switching to video.
        if (materialType >= 1 && materialType != materialVideo && (materialAdapter != null && (materialAdapter == null || materialAdapter.getData().size() != 0))) {
            ShowConfirmDialogDialog(materialVideo);
            return;
        }
        materialType = materialVideo;
        // A single video is picked. onActivityResult recognizes it as one item with a positive
        // duration.
        ImagePicker.getInstance()
                .setTitle("视频")//设置标题
                .showImage(false)//是否展示图片
                .showVideo(true)//是否展示视频
                .setMaxCount(1)//最大选择数量
                .setImageLoader(new GlideLoader())//设置自定义ImageLoader
                .start(this, REQUEST_SELECT_IMAGES_CODE);

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 选择录音
    private void recordAudio(Dialog dialog) {
        if (!isCanBeUploadFile) {
            YDToastUtil.showStringToast(mCtx, mCtx.getString(R.string.my_homework_material_tip));
            return;
        }

        if (materialType >= 1 && materialType != materialAudio && (materialAdapter != null && (materialAdapter == null || materialAdapter.getData().size() != 0))) {
            ShowConfirmDialogDialog(materialAudio);
            return;
        }
        materialType = materialAudio;

        // Three clips already held stop a new recording. materialType has already been set to
        // audio by this point.
        if (imageData.size() == 3) {
            YDToastUtil.showStringToast(mCtx, "最多上传三条录音");
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        footerRv.setLayoutManager(manager);
        // A text-row adapter over imageData. Tapping a clip that has a local path reopens the
        // recording dialog to rename or re-record it; a clip known only by id is previewed through
        // the presenter with the audio type.
        materialAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_TV, R.layout.my_home_work_material_item);
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UploadBean bean = materialAdapter.getData().get(position);
                if (!TextUtils.isEmpty(bean.getUploadFilePath())) {
                    showAudioRecordDialog(materialAdapter.getData().get(position).getUploadFilePath());
                } else
                    presenter.getVideoPreView(bean.getVideoId(), AUDIO_TYPE);
            }
        });
        materialAdapter.setNewData(imageData);
        materialAdapter.notifyDataSetChanged();
        footerRv.setAdapter(materialAdapter);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Recording opens through the permission callbacks, not directly from here.
        checkRecordPermission();
    }

    /**
     * Description：录音动画框
     *
     * @param path 录音本地路径
     */
    private void showAudioRecordDialog(String path) {

        // One-element arrays let the listener callbacks below replace the current file path and
        // remaining time. An empty path means a new recording; a non-empty one means an existing
        // local clip is being edited.
        final String[] soundFile = {""};
        // Starting remaining time at the maximum makes the elapsed time 0 until the first tick.
        final long[] recordTime = {maxRecordTime};
        String recordPath = Environment.getExternalStorageDirectory().getPath() + "/" + YunApplation.getYunApplation().getPackageName() + "/Record/";

        // The recorder is set up again on every dialog open: MP3 format, saved under the external
        // storage directory in a folder named after the package, then Record.
        RecordManager.getInstance().init(getApplication(), false);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordDir(recordPath);
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.my_home_work_audio_record_dialog_layout, null);
        ImageView closeIV = contentView.findViewById(R.id.my_homework_audio_record_dialog_close);//关闭
        RelativeLayout recordLayoutView = contentView.findViewById(R.id.my_homework_audio_record_dialog_record_layout);//录音布局
        ImageView recordIV = contentView.findViewById(R.id.my_homework_audio_record_dialog_record_iv);//点击录音
        LinearLayout recordButtonLayout = contentView.findViewById(R.id.my_homework_audio_record_dialog_record_ll);//录音按钮
        TextView tipTV = contentView.findViewById(R.id.my_homework_audio_record_dialog_tv);//录音倒计时 & 点击录音提示

        //播放录音
        VoisePlayingIcon lineWaveVoiceView = contentView.findViewById(R.id.my_homework_audio_record_dialog_play_audio_lwv);//音波变化
        LinearLayout playAudioLayout = contentView.findViewById(R.id.my_homework_audio_record_dialog_play_audio_lwv_layout);//播放
        WaveView waveView = contentView.findViewById(R.id.my_homework_audio_record_dialog_wv);//录音展示
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(Color.parseColor("#1A4EC4FF"));
        waveView.setInitialRadius(110);
        waveView.setMaxRadius(400);
        waveView.setInterpolator(new LinearOutSlowInInterpolator());

        LinearLayout renameLayout = contentView.findViewById(R.id.my_homework_audio_record_dialog_rename_layout);//命名布局
        Button renameUpBtn = contentView.findViewById(R.id.my_homework_audio_record_dialog_rename_up);
        Button renameSubmitBtn = contentView.findViewById(R.id.my_homework_audio_record_dialog_rename_submit);//提交
        EditText renameET = contentView.findViewById(R.id.my_homework_audio_record_dialog_rename_et);

        ImageView playSound = contentView.findViewById(R.id.my_homework_audio_record_dialog_play_audio);//开始播放录音

        // Rejects an empty name. For an existing clip, a name whose ".mp3" form equals the
        // URL-decoded file name just closes the dialog. Otherwise the old entry is removed from
        // the adapter and the renamed file is uploaded as a new clip.
        renameSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String renameStr = renameET.getText().toString().trim();
                if (TextUtils.isEmpty(renameStr)) {
                    YDToastUtil.showStringToast(mCtx, "请输入文件名称");
                } else {
                    String fileName = renameStr + ".mp3";
                    if (!TextUtils.isEmpty(path)) {
                        if (fileName.equals(URLDecoder.decode(new File(path).getName()))) {
                            bottomDialog.dismiss();
                            return;
                        }
                        for (Iterator<UploadBean> iterator = materialAdapter.getData().iterator(); iterator.hasNext(); ) {
                            UploadBean upBean = iterator.next();
                            if (path.equals(upBean.getUploadFilePath())) {
                                // Removing through the iterator lets the loop go on safely while
                                // items are dropped from the list it walks.
                                iterator.remove();
                                materialAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    materialType = materialAudio;
                    // The file is renamed with the URL-encoded name, which is why names are
                    // URL-decoded wherever they are shown. The path FixFileName returns is the one
                    // that gets sized and uploaded.
                    String s = FileUtils.FixFileName(soundFile[0], URLEncoder.encode(renameStr));
                    long videoFileSize = 0;
                    try {
                        videoFileSize = FileUtils.getFileSize(new File(s));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    bottomDialog.dismiss();
                    // The clip goes to the configured provider. setUploadSuccess's audio branch is
                    // where an uploaded clip is added to imageData.
                    switch (mUpLoadVideoFlag) {
                        case "cc":
                            presenter.getHttpCCUpload(s, String.valueOf(videoFileSize), mHomeWorkId, mClassTypeId);
                            break;
                        case "blvs":
                            presenter.getHttpBlvsUpload(s, String.valueOf(videoFileSize), mHomeWorkId, mClassTypeId);
                            break;
                        case "bjy":
                            presenter.getBJYDoMain(s, false, mHomeWorkId, mClassTypeId);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        LinearLayout editLayout = contentView.findViewById(R.id.my_homework_audio_record_dialog_edit_layout);//重命名操作布局
        LinearLayout replaceAudioLayout = contentView.findViewById(R.id.my_homework_audio_record_dialog_replace_audio);//重录
        LinearLayout uploadLayout = contentView.findViewById(R.id.my_homework_audio_record_dialog_upload);//提交
        TextView playSoundCountTime = contentView.findViewById(R.id.my_homework_audio_record_dialog_replace_audio_time);//播放录音倒计时
        TextView audioNameTV = contentView.findViewById(R.id.audio_tv_name);
        TextViewUtils.setTextStyle(audioNameTV, Typeface.BOLD);

        // A new recording starts on the record layout. An existing clip opens on the edit actions,
        // with its decoded name and its length; for example, 65000 ms is passed as 65 seconds.
        if (TextUtils.isEmpty(path)) {
            recordLayoutView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            audioNameTV.setVisibility(View.INVISIBLE);
        } else {
            recordLayoutView.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            audioNameTV.setVisibility(View.VISIBLE);
            soundFile[0] = path;
            audioNameTV.setText(URLDecoder.decode(new File(path).getName()));
            long l = AudioPlayManager.getInstance().getAudioFileVoiceTime(soundFile[0]);
            playSoundCountTime.setText(DateUtil.formatMinuteSecond(l / 1000));
        }

        // Re-record stops playback and returns to the record layout with the full 5 minutes. For
        // an existing clip it also deletes the local file and removes its entry from imageData.
        replaceAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayManager.getInstance().stopPlay();
                lineWaveVoiceView.stop();
                playAudioLayout.setVisibility(View.GONE);
                playSound.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                recordLayoutView.setVisibility(View.VISIBLE);
                tipTV.setText(getContext().getResources().getText(R.string.my_homework_material_record_tip));
                recordTime[0] = maxRecordTime;
                if (!TextUtils.isEmpty(path)) {
                    FileUtils.DeleteFolder(path);
                    for (Iterator<UploadBean> iterator = imageData.iterator(); iterator.hasNext(); ) {
                        UploadBean next = iterator.next();
                        if (path.equals(next.getUploadFilePath())) {
                            // The entry is removed from the list directly, so the loop breaks at
                            // once; another next() call on this iterator would throw
                            // ConcurrentModificationException.
                            imageData.remove(next);
                            materialAdapter.setNewData(imageData);
                            break;
                        }
                    }
                }
            }
        });

        // Moves to the rename step, prefilled with the file name minus its extension. An existing
        // clip's name is URL-decoded there, because it was stored encoded.
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(soundFile[0])) {
                    AudioPlayManager.getInstance().stopPlay();
                    lineWaveVoiceView.stop();
                    playAudioLayout.setVisibility(View.GONE);
                    playSound.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    renameLayout.setVisibility(View.VISIBLE);
                    File file = new File(soundFile[0]);
                    String name = file.getName();
                    if (TextUtils.isEmpty(path)) {
                        renameET.setText(name.substring(0, name.lastIndexOf(".")));
                    } else
                        renameET.setText(URLDecoder.decode(name.substring(0, name.lastIndexOf("."))));
                } else
                    YDToastUtil.showStringToast(mCtx, "未找到录音文件");
            }
        });

        // Returns from the rename step to the edit actions without changing anything.
        renameUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editLayout.setVisibility(View.VISIBLE);
                renameLayout.setVisibility(View.GONE);
            }
        });

        bottomDialog.setContentView(contentView);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // Plays the current file. On start, a countdown over the audio's duration updates the
        // label each second; stop and complete both cancel it.
        playSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.fromFile(new File(soundFile[0]));
                Log.d("P_startPlayRecord", uri.toString());
                AudioPlayManager.getInstance().startPlay(mCtx, uri, new File(soundFile[0]), new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                        Logger.d("开始播放录音");
                        playSound.setVisibility(View.GONE);
                        playAudioLayout.setVisibility(View.VISIBLE);
                        lineWaveVoiceView.start();
                        timer = new CountDownTimer(AudioPlayManager.getInstance().getAudioDuration(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                playSoundCountTime.setText(DateUtil.formatMinuteSecond(millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                timer.cancel();
                            }
                        };
                        timer.start();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        Logger.d("停止播放录音");
                        timer.cancel();
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        Logger.d("播放录音完成");
                        playAudioLayout.setVisibility(View.GONE);
                        playSound.setVisibility(View.VISIBLE);
                        lineWaveVoiceView.stop();
                        timer.cancel();
                    }
                });
            }
        });

        // Tapping the wave animation stops playback and shows the play button again.
        lineWaveVoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayManager.getInstance().stopPlay();
                lineWaveVoiceView.stop();
                playAudioLayout.setVisibility(View.GONE);
                playSound.setVisibility(View.VISIBLE);
            }
        });
        // Press and hold to record. ACTION_DOWN starts only when the recorder is idle, and
        // ACTION_UP stops it. Returning true consumes the touch, which is what keeps this view
        // receiving the events after ACTION_DOWN through ACTION_UP.
        recordButtonLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && RecordManager.getInstance().getState() == RecordHelper.RecordState.IDLE) {
                    RecordManager.getInstance().start();
                    waveView.start();
                    timer = new CountDownTimer(maxRecordTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            recordTime[0] = millisUntilFinished;
                            // Shows elapsed seconds. For example, 288000 ms remaining shows
                            // (300000 - 288000) / 1000 = "12s".
                            tipTV.setText((maxRecordTime - millisUntilFinished) / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // If the button is still held when 5 minutes run out, the countdown
                            // stops the recording itself and moves to the edit actions.
                            if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
                                waveView.stop();
                                timer.cancel();
                                RecordManager.getInstance().stop();
                                recordLayoutView.setVisibility(View.GONE);
                                editLayout.setVisibility(View.VISIBLE);
                                recordIV.setImageResource(R.mipmap.my_homework_record_active);
                            }
                        }
                    };
                    timer.start();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && RecordManager.getInstance() != null) {
                    waveView.stopImmediately();
                    RecordManager.getInstance().stop();
                    recordIV.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Puts back the idle mic image 300 ms after release.
                            recordIV.setImageResource(R.mipmap.my_homework_record_active);
                        }
                    }, 300);
                    Logger.d("录音时长" + recordTime[0]);
                    // Elapsed time decides whether to keep the clip. For example, held for 10 s:
                    // 300000 - 290000 = 10000 > 3000, so it is kept and "10" seconds is shown.
                    // Held for 2 s: 2000, so the clip is discarded.
                    if (maxRecordTime - recordTime[0] > minRecordTime) {
                        recordLayoutView.setVisibility(View.GONE);
                        editLayout.setVisibility(View.VISIBLE);
                        playSoundCountTime.setText(DateUtil.formatMinuteSecond((maxRecordTime - recordTime[0]) / 1000));
                    } else {
                        YDToastUtil.showStringToast(mCtx, "录音时间太短啦！");
                        // Deletes whatever path soundFile[0] holds at this moment; it is the
                        // renamed result once the result listener has run.
                        FileUtils.DeleteFolder(soundFile[0]);
                        tipTV.setText("");
                    }
                    timer.cancel();
                }
                return true;
            }
        });

        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {

            }

            @Override
            public void onError(String error) {

            }
        });
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Stores the finished file's path, then renames it with a string built from the
                // current date. soundFile[0] keeps the renamed path, which playback, rename and
                // upload all use.
                soundFile[0] = result.getAbsolutePath();
                soundFile[0] = FileUtils.FixFileName(soundFile[0], DateUtil.getString(new Date()));
            }
        });
        RecordManager.getInstance().setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                Logger.d("MyHomeWorkDetail", "声音大小:" + soundSize);
                // Mic level icons: up to 20 shows level 1, 21 to 40 shows level 2, and above 60
                // shows level 3. Values from 41 to 60 leave the current icon unchanged.
                if (soundSize <= 20) {
                    recordIV.setImageResource(R.mipmap.my_homework_record_active_1);
                } else if (soundSize > 20 && soundSize <= 40) {
                    recordIV.setImageResource(R.mipmap.my_homework_record_active_2);
                } else if (soundSize > 60) {
                    recordIV.setImageResource(R.mipmap.my_homework_record_active_3);
                }
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayManager.getInstance().stopPlay();
                bottomDialog.dismiss();
            }
        });
        // As with the chooser, the window is sized after show() to a full-width bottom sheet.
        bottomDialog.show();
        WindowManager.LayoutParams layoutParams = bottomDialog.getWindow().getAttributes();
        layoutParams.width = CommonUtil.getDisplayWidth(mCtx);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Description：切换素材类型确认Dialog
     *
     * @param materialTypeZB 素材类型 1图片 2视频 3语音
     */
    private void ShowConfirmDialogDialog(int materialTypeZB) {
        // The labels fill the format string as the current type, the requested type, then the
        // current type again. A type of 0 leaves its label empty.
        String materialType = "";//原始素材类型
        String materialTypeNow = "";//选中素材类型
        if (this.materialType == materialImage) {
            materialType = "图片";
        } else if (this.materialType == materialVideo) {
            materialType = "视频";
        } else if (this.materialType == materialAudio) {
            materialType = "音频";
        }

        if (materialTypeZB == materialImage) {
            materialTypeNow = "图片";
        } else if (materialTypeZB == materialVideo) {
            materialTypeNow = "视频";
        } else if (materialTypeZB == materialAudio) {
            materialTypeNow = "音频";
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentText(String.format(getResources().getString(R.string.my_home_work_dialog_content), materialType, materialTypeNow, materialType));
        confirmDialog.setButtonTextColor(R.color.black, R.color.blue, R.color.blue);
        confirmDialog.show();
        confirmDialog.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When leaving images, every current image and the adapter's deleted ones go into
                // uploadedImages. The next image submission then lists them as deleted.
                if (MyHomeWorkDetailActivity.this.materialType == materialImage && materialAdapter != null && materialAdapter.getData() != null) {
                    uploadedImages.addAll(materialAdapter.getData());
                    addDeletedImages(materialAdapter.getDeleteImages());
                }
                // The type and lists change only on confirm; cancelling leaves everything as it
                // was. Both imageData and the adapter's list are cleared.
                MyHomeWorkDetailActivity.this.materialType = materialTypeZB;
                if (materialAdapter != null && materialAdapter.getData() != null) {
                    imageData.clear();
                    materialAdapter.getData().clear();
                    materialAdapter.notifyDataSetChanged();
                }
            }
        });
    }

/////////////////////////////////////////语音录制//////////////////////////////////////////

    private void checkRecordPermission() {
        permissionHelper = PermissionHelper.getInstance(this);
        // Asks only for the record-audio permission, without forcing acceptance. One of the
        // callbacks below handles the outcome.
        permissionHelper.setForceAccepting(false)
                .request(MULTI_PERMISSIONS);
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {
        showAudioRecordDialog("");
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {
        YDToastUtil.showStringToast(mCtx, "缺少必要权限");
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {
        showAudioRecordDialog("");
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        // After the explanation the same permission is requested again.
        permissionHelper.requestAfterExplanation(permissionName);
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {
        // For a permission declined for good, the dialog offers the app's settings page. Both
        // buttons also finish this activity.
        AlertDialog alertDialog = new AlertDialog.Builder(mCtx).setMessage("需要开启相应权限才能使用")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // 根据意图请求对应的授权界面
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onNoPermissionNeeded() {
        showAudioRecordDialog("");
    }

////////////////////////////////////////////获取选取素材回调////////////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One picked item with a positive duration is treated as a video. Anything else counts as
        // images, which the presenter compresses and uploads, each success arriving in
        // setUploadSuccess.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            List<MediaFile> selectItems = (List<MediaFile>) data.getSerializableExtra("selectItems");
            if (selectItems.size() == 1 && selectItems.get(0).getDuration() > 0) {//视频
                String videoFilepath = selectItems.get(0).getPath(); //本地文件路径
                String videoFilename = videoFilepath.substring(videoFilepath.lastIndexOf("/") + 1, videoFilepath.length());
                try {
                    // The limit is 1024 * 1024 * 500 = 524288000 bytes. A larger video is refused
                    // with a toast and imageData is left untouched.
                    if (FileUtils.getFileSize(new File(selectItems.get(0).getPath())) > (1024 * 1024 * 500)) {
                        YDToastUtil.showStringToast(mCtx, mCtx.getString(R.string.my_homework_material_video_tip));
                        return;
                    }
                    // A valid video replaces whatever imageData held. The grid is rebuilt even if
                    // the size check threw.
                    imageData.clear();
                    imageData.add(new UploadBean(selectItems.get(0).getPath()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imageOrVideoInAdapter(imageData, true);
            } else {
                presenter.compressAndUploadImage(mCtx, selectItems);
            }
        } else if (requestCode == REQUEST_EDIT_IMAGES_CODE && resultCode == RESULT_OK) {
            // A copy of the old list is kept so it can be compared with the edited list returned
            // by the edit or preview screen.
            List<UploadBean> dataBeanList = new ArrayList<>();
            dataBeanList.addAll(imageData);
            List<UploadBean> serializableExtra = (List<UploadBean>) data.getSerializableExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA);
            // The current adapter's deleted images are carried into uploadedImages before
            // imageOrVideoInAdapter replaces the adapter; otherwise that list would be lost with
            // it.
            if (materialAdapter != null) addDeletedImages(materialAdapter.getDeleteImages());
            imageData.clear();
            imageData.addAll(serializableExtra);
            imageOrVideoInAdapter(imageData, false);
            // Runs only when the sizes differ. An old item whose resourceId is missing from the
            // returned list is marked deleted on the new adapter. For example, old ids 5, 7 and 9
            // with 5 and 9 returned mark 7.
            if (dataBeanList.size() != serializableExtra.size()) {
                for (UploadBean oldData : dataBeanList) {
                    boolean isEquals = false;
                    for (int i = 0; i < serializableExtra.size(); i++) {
                        if (oldData.getResourceId() == serializableExtra.get(i).getResourceId()) {
                            isEquals = true;
                            break;
                        }
                    }
                    if (!isEquals && materialAdapter != null && materialAdapter.getData() != null) {
                        materialAdapter.addDeleteImages(oldData);
                        Logger.d("删除的图片：" + oldData.toString());
                    }
                }
            }
            Logger.d("删除的图片集合：" + materialAdapter.getDeleteImages().toString());
            Logger.d("剩余的图片：" + imageData.toString());
        }
    }

/////////////////////////////////////////图片视频tv列表展示////////////////////////////////////////

    private void imageOrVideoInAdapter(List<UploadBean> data, boolean isDataVideo) {
        // Builds a new adapter on every call, with 3 grid columns for images and 2 for a video.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 3);
        if (isDataVideo) {
            manager.setSpanCount(2);
            materialAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_IV_VIDEO, R.layout.my_home_work_material_iv_video_item);
            materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The video opens in an outside player through a FileProvider URI. Every
                    // activity that can handle it is granted read and write access to that URI
                    // first.
                    Uri videoURI = FileProvider.getUriForFile(mCtx, ImagePickerProvider.getFileProviderName(mCtx), new File(data.get(0).getUploadFilePath()));
                    intent.setDataAndType(videoURI, "video/*");
                    List<ResolveInfo> resInfoList =
                            mCtx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo rri : resInfoList) {
                        String packageName = rri.activityInfo.packageName;
                        mCtx.grantUriPermission(packageName, videoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    mCtx.startActivity(intent);
                }
            });
        } else {
            materialAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_IV_EDIT, R.layout.my_home_work_material_iv_edit_item);
            materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping an image shows a progress dialog for 800 ms and then opens an image
                    // screen.
                    getIProgressDialog().show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getIProgressDialog().dismiss();
                            // With more than 3 images, the cell at position 2 opens the edit-list
                            // screen and every other cell opens the pager preview. With 3 or
                            // fewer, every cell opens the pager.
                            if (materialAdapter.getData().size() > 3) {
                                if (position == 2) {
                                    goToMyHomeWorkImageDataEditActivity(false, materialAdapter.getData(), position);
                                } else {
                                    goToMyHomeWorkImageDataEditActivity(true, materialAdapter.getData(), position);
                                }
                            } else {
                                goToMyHomeWorkImageDataEditActivity(true, materialAdapter.getData(), position);
                            }
                        }
                    }, 800);
                }
            });
        }
        footerRv.setLayoutManager(manager);
        footerRv.setAdapter(materialAdapter);
        materialAdapter.setNewData(data);
    }

    /**
     * Description：图片编辑
     *
     * @param isPager true-菜单+缩放预览图片   false－数据展示
     */
    private void goToMyHomeWorkImageDataEditActivity(boolean isPager, List<UploadBean> list, int position) {
        // true opens the pager preview at the tapped position; false opens the edit list. Both
        // have editing on and report back under REQUEST_EDIT_IMAGES_CODE.
        if (isPager) {
            Intent intent = new Intent(mCtx, MyHomeWorkImagePreActivity.class);
            intent.putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, position);
            intent.putExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, true);
            intent.putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, (Serializable) list);
            startActivityForResult(intent, REQUEST_EDIT_IMAGES_CODE);
        } else {
            Intent intent = new Intent(mCtx, MyHomeWorkImageDataEditActivity.class);
            intent.putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, (Serializable) list);
            intent.putExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, true);
            startActivityForResult(intent, REQUEST_EDIT_IMAGES_CODE);
        }
    }


    private List<UploadBean> getUploadedAndDeletedImage() {
        // While images are the current type, the adapter's current deletions are merged in first.
        // The list returned is cumulative across type switches and edits.
        if (materialType == materialImage) addDeletedImages(materialAdapter.getDeleteImages());
        return uploadedImages;
    }

    private void addDeletedImages(List<UploadBean> images) {
        // contains() uses UploadBean equality, so an image already listed is not added twice.
        for (UploadBean image : images) {
            if (!uploadedImages.contains(image)) uploadedImages.add(image);
        }
    }

    private List<UploadBean> getSounds() {
        // Returns the adapter's getDeleteSound list, or an empty list when no material adapter
        // exists yet.
        return materialAdapter == null ? new ArrayList<UploadBean>() : materialAdapter.getDeleteSound();
    }


    ///////////////////////////////////////P层数据///////////////////////////////////////////////////

    @Override
    public void toFinishPage() {
        finish();
    }

    @Override
    public void setDetailData(MyWorkDetailBean data) {
        // Stores the detail and shows the history rows. The footer form is added unless the status
        // is 3, so the edit views used below exist only in that case.
        detailData = data;
        historyDataBean = data.getHistoryData();
        adapter.setNewData(historyDataBean);
        if (data.getHomeStatus() != 3) {
            addFooterView();
            setButtonStr();
        }
        // The provider flag is replaced only when the cms section and its provider are both
        // non-empty; otherwise it stays "".
        if (CheckUtil.isNotEmpty(data.getCms()) && CheckUtil.isNotEmpty(data.getCms().getVideoServiceProvider())) {
            mUpLoadVideoFlag = data.getCms().getVideoServiceProvider();
        }
        setHeadData(data);
        // For status 1 with history, the form is prefilled from the first history entry: its text,
        // a ticked box when its status is 1, and its material fetched through the presenter.
        if (data.getHomeStatus() == 1 && CheckUtil.isNotEmpty(historyDataBean)) {//记录上次提交内容
            MyWorkDetailBean.HistoryDataBean historyBean = data.getHistoryData().get(0);
            myHomeworkContentEt.setText(historyBean.getStuContent());
            appCompatCheckBox.setChecked(historyBean.getStatus() == 1);
            presenter.getStuHomeworkDetail(String.valueOf(historyBean.getId()));//获取历史记录对应素材
        }
    }

    private void setButtonStr() {
        if (CheckUtil.isNotEmpty(historyDataBean)) {
            fTitle.setText("再次提交作业：");
        } else {
            fTitle.setText("提交作业：");
        }
    }

    private void setHeadData(MyWorkDetailBean data) {
        if (CheckUtil.isNotEmpty(data.getHomework())) {
            MyWorkDetailBean.HomeworkBean homeworkBean = data.getHomework();
            activityMyHomeWorkTvTitle.setText(homeworkBean.getHomeworkName());
            // The description is rendered as HTML.
            activityMyHomeWorkTvDescribe.setText(Html.fromHtml(homeworkBean.getDesciption()));
        }
    }

    @Override
    public void setSubmitHomework() {
        // Posts a RefreshMyWorkEvent with 0 for subscribers, then closes the page.
        EventBus.getDefault().post(new RefreshMyWorkEvent(0));
        finish();
    }

    @Override
    public void setUploadSuccess(UploadBean data) {
        // Image: the upload is appended and the grid is rebuilt, with deletions carried over
        // first. Video: imageData is replaced, vId and vName are set, and the submission is sent
        // right away, which completes the submit button's upload-first path. Audio: the clip is
        // appended to the text list.
        if (materialType == materialImage) {
            imageData.add(data);
            if (materialAdapter != null)
                addDeletedImages(materialAdapter.getDeleteImages());
            imageOrVideoInAdapter(imageData, false);
        } else if (materialType == materialVideo) {
            imageData.clear();
            vId = data.getVideoId();
            vName = data.getVideoName();
            imageData.add(data);
            imageOrVideoInAdapter(imageData, true);
            submitMyHomeWork();
        } else {
            imageData.add(data);
            materialAdapter.setImg(true);
            materialAdapter.setNewData(imageData);
        }
    }

    @Override
    public void setStuHomeworkDetail(WorkDetailResBean data) {
        // Restores the last submission's material. Each present kind sets materialType, so if
        // several are present the last branch wins: voices over video over images.
        if (CheckUtil.isNotEmpty(data)) {
            if (CheckUtil.isNotEmpty(data.getRes_pics())) { //图片
                materialType = materialImage;
                List<UploadBean> list = new ArrayList<>();
                for (WorkDetailResBean.ResPicsBean picsBean : data.getRes_pics()) {
                    UploadBean upb = new UploadBean();
                    // Restored images keep their server URL in uploadFilePath, and their record id
                    // and resource id allow them to be resent or deleted.
                    upb.setUploadFilePath(picsBean.getPicUrl());
                    upb.setId(String.valueOf(picsBean.getId()));
                    upb.setResourceId(picsBean.getResourceId());
                    list.add(upb);
                }
                imageData.addAll(list);
                imageOrVideoInAdapter(imageData, false);
            }
            if (CheckUtil.isNotEmpty(data.getVideo())) {//视频
                // A restored video is shown as a text row but not added to imageData. The vId and
                // vName set here are what let the submit button go ahead and resend it.
                materialType = materialVideo;
                List<UploadBean> list = new ArrayList<>();
                vName = data.getVideo().getVideoName();
                vId = String.valueOf(data.getVideo().getId());
                UploadBean upb = new UploadBean();
                upb.setVideoId(String.valueOf(data.getVideo().getId()));
                upb.setVideoName(data.getVideo().getVideoName());
                list.add(upb);
                LinearLayoutManager manager = new LinearLayoutManager(mCtx);
                footerRv.setLayoutManager(manager);
                materialAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_TV, R.layout.my_home_work_material_item);
                materialAdapter.setImg(false);
                footerRv.setAdapter(materialAdapter);
                materialAdapter.setNewData(list);
                materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UploadBean bean = list.get(position);
                        presenter.getVideoPreView(bean.getVideoId(), VIDEO_TYPE);
                    }
                });
            }
            if (CheckUtil.isNotEmpty(data.getVoices())) {//语音
                materialType = materialAudio;
                List<UploadBean> list = new ArrayList<>();
                for (WorkDetailResBean.WorkVoicesBean voicesBean : data.getVoices()) {
                    UploadBean upb = new UploadBean();
                    // Voice names get ".mp3" appended unless they already contain it. The clips go
                    // into imageData too, which counts toward the three-clip limit.
                    if (voicesBean.getVideoName().contains(".mp3")) {
                        upb.setVideoName(voicesBean.getVideoName());
                    } else {
                        upb.setVideoName(voicesBean.getVideoName() + ".mp3");
                    }
                    upb.setVideoId(String.valueOf(voicesBean.getId()));
                    upb.setStorageType(voicesBean.getStorageType());
                    list.add(upb);
                }
                LinearLayoutManager manager = new LinearLayoutManager(mCtx);
                footerRv.setLayoutManager(manager);
                materialAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_TV, R.layout.my_home_work_material_item);
                materialAdapter.setImg(true);
                footerRv.setAdapter(materialAdapter);
                imageData.addAll(list);
                materialAdapter.setNewData(list);
                materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UploadBean bean = list.get(position);
                        presenter.getVideoPreView(bean.getVideoId(), AUDIO_TYPE);
                    }
                });
            }
        }
    }

    @Override
    public void setPreview(WorkPreViewBean bean, String types) {
        // A non-zero flag hides the attachment area. Otherwise its label is set and a tap acts on
        // the resource type.
        if (bean.getFlag() != 0) {
            enclosureLayout.setVisibility(View.GONE);
        } else {
            enclosureLayout.setVisibility(View.VISIBLE);
            setAccTitle(bean);
            activityMyHomeWorkResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = -1;//0未查看 1视频 2音频 3图片 4资源
                    String resourceType = bean.getResourceType();
                    // The type string becomes a code: "notview" 0, "video" 1, "mp3" 2, "pic" 3,
                    // "resource" 4, anything else -1. Code 0 fetches a download path, 1 and 2
                    // request a preview, 3 opens the image, and 4 only sets the label text.
                    switch (resourceType) {
                        case "notview":
                            type = 0;
                            break;
                        case "video":
                            type = 1;
                            break;
                        case "mp3":
                            type = 2;
                            break;
                        case "pic":
                            type = 3;
                            break;
                        case "resource":
                            type = 4;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0:
                            presenter.getDownLoadPath(mHomeWorkId, types);
                            break;
                        case 1:
                            presenter.getVideoPreView(bean.getVideoid(), VIDEO_TYPE);
                            break;
                        case 2:
                            presenter.getVideoPreView(bean.getVideoid(), AUDIO_TYPE);
                            break;
                        case 3:
                            toImagePre(bean);
                            break;
                        case 4:
                            activityMyHomeWorkResource.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "附件预览");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 查看图片
     */
    private void toImagePre(WorkPreViewBean bean) {
        // Only the first picture of the list is shown, read-only, with SHOW_EDIT false.
        if (CheckUtil.isEmpty(bean.getPiclist())) {
            YDToastUtil.showStringToast(this, "没有找到图片");
            return;
        }
        List<UploadBean> data = new ArrayList<>();
        data.add(new UploadBean(bean.getPiclist().get(0)));
        Intent intent = new Intent(this, MyHomeWorkImagePreActivity.class);
        intent.putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, 0);
        intent.putExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, false);
        intent.putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, (Serializable) data);
        startActivity(intent);
    }

    /**
     * 作业预览-附件标题
     */
    private void setAccTitle(WorkPreViewBean bean) {
        // The same type codes as the click handler. The label is the file name when there is one,
        // otherwise a default label for the type; an unknown type shows an error toast.
        if (CheckUtil.isNotEmpty(bean.getResourceType())) {
            String resourceType = bean.getResourceType();
            int type = -1;//0未查看 1视频 2音频 3图片 4资源
            switch (resourceType) {
                case "notview":
                    type = 0;
                    break;
                case "video":
                    type = 1;
                    break;
                case "mp3":
                    type = 2;
                    break;
                case "pic":
                    type = 3;
                    break;
                case "resource":
                    type = 4;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                    activityMyHomeWorkResource.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "点击下载");
                    break;
                case 1:
                    activityMyHomeWorkResource.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "视频");
                    break;
                case 2:
                    activityMyHomeWorkResource.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "音频");
                    break;
                case 3:
                    activityMyHomeWorkResource.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "图片");
                    break;
                case 4:
                    activityMyHomeWorkResource.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "附件预览");
                    break;
                default:
                    YDToastUtil.showStringToast(this, "类型错误");
                    break;
            }
        }
    }

    @Override
    public void setDownLoadPath(WorkDownLoadPathBean bean) {
        // Opens the returned path with ACTION_VIEW, leaving it to an outside app.
        Uri uri = Uri.parse(bean.getPath());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 是否可以上传 图片/视频/语音
     *
     * @param is true-可以 false－不可以
     */
    @Override
    public void canBeUploadFile(boolean is) {
        // Set through the presenter's contract. The selectors and the chooser check this flag
        // before they allow any material.
        isCanBeUploadFile = is;
    }

    @Override
    public void playAudio(WorkVideoPreBean bean, int type) {
        // Type 1 opens the audio player and type 2 the video player; any other type is ignored.
        if (type == 1) {
            gotoPlay(bean, false);
        } else if (type == 2) {
            gotoPlay(bean, true);
        }
    }

    private void gotoPlay(WorkVideoPreBean bean, boolean isVideo) {
        // Text input is disabled while the preview overlay shows. onBackPressed turns it back on
        // when the overlay closes.
        if (myHomeworkContentEt != null)
            myHomeworkContentEt.setEnabled(false);
        flTempVideo.setVisibility(View.VISIBLE);
        VideoPrePopWinFragment.showPre(this, bean, R.id.fl_temp_video, getSupportFragmentManager().beginTransaction(), isVideo);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview by swapping in an empty Fragment and hiding the
        // container. The activity is left only when no preview is showing.
        if (flTempVideo.getVisibility() == View.VISIBLE) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_temp_video, new Fragment()).commit();
            flTempVideo.setVisibility(View.GONE);
            if (myHomeworkContentEt != null)
                myHomeworkContentEt.setEnabled(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void playAudio(UploadBean bean, int type) {
        // Called from the history rows; forwards the item's video id and the caller's type code to
        // the presenter's preview request.
        presenter.getVideoPreView(bean.getVideoId(), type);
    }
}
