/*
 * Shows a full-window dialog with a four-column grid of share actions and video-playback settings
 * for one course. onCreate builds the themed icons, the window, the views and the listeners. Each
 * onStart registers with EventBus, clears the item list and rebuilds it from dialogType and the
 * flags the caller set beforehand. Taps are dispatched by each tile's text: toggles persist
 * booleans through Setting and post GartaRoPlayUiEvent, while share and navigation tiles call out
 * and then dismiss. Speed events from the bus rewrite the speed tile's label.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.adapter.MeetDetailVideoSetSpeedDialog;
import com.dravadex.yunduoketang.view.adapter.MeetDetailVideoSettingDialogAdapter;
import com.dravadex.yunduoketang.view.bean.MeetVideoSettingBean;
import com.dravadex.yunduoketang.view.event.GartaRoPlayUiEvent;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微会议详情-视频简介 设置Dialog
 */

public class MeetDetailVideoSettingDialog extends BasicDialog {
    private Context mContext;
    /**
     * 设置的类型
     */
    public int dialogType = 0;//0-分享和视频设置,1-分享，2-视频设置
    /**
     * Read only in initVideoData, so it must be set before show() to take effect.
     */
    public int downloadVisibilityFlag = -1;//为0且templateFlag为1时显示下载入口，-1为默认值
    public int templateFlag;//模板标识：为1时不显示评论入口，可显示下载入口
    /**
     * Only the value 1 adds the comment tile, and only when templateFlag is not 1.
     */
    public int isShowComm;//是否展示评论模块
    public String videoType;//视频类型
    private CourseBean mCourseDetail;
    private long classId;
    private RecyclerView recyclerView;//主页面列表
    private TextView dMdSettingClose;//关闭页面
    private RelativeLayout videoSetDialogParent;

    private MeetDetailVideoSetSpeedDialog mDialog;//设置倍速的Dialog
    /**
     * When 1, a "自动续播" tile is appended directly after the three playback tiles, and turning cycle
     * on also clears that neighbouring tile.
     */
    private int mAutoFlag = -1;
    /**
     * Of these, only shareUrl is written, in the "复制链接" branch.
     */
    private String shareTitle, shareDescription, shareImageUrl, shareUrl;
    /**
     * Picks the URL for sharing, copying and browsing: getDisUrl when true, getH5Url otherwise.
     */
    private boolean isDistribution;

    /**
     * Rebuilt on every onStart; the adapter is handed this same list, so the toggle methods edit
     * what the grid shows.
     */
    private List<MeetVideoSettingBean> beans;//显示在主页面的数据
    /**
     * Element 0 is overwritten in initVideoData with the stored speed, so the array's contents
     * change even though the reference is final.
     */
    private final String[] contents = {"1.0x倍速", "后台播放", "循环播放"};//默认外部展示数据：
    private final String[] statItem = {"BEI_SU", "BACKGROUND", "CYCLE"};//本地存储设置项的键，与contents一一对应
    /**
     * Filled in onCreate and kept index-aligned with contents and statItem; its length drives the
     * playback-tile loop.
     */
    private int[] images;
    /**
     * These three mirror the persisted BACKGROUND, CYCLE and AUTO flags; they are loaded in
     * initVideoData and flipped by the toggle methods.
     */
    private boolean backStats;
    private boolean cycleStats;
    private boolean autoStats;
    private MeetDetailVideoSettingDialogAdapter adapter;
    private ThemeModeEnum themeModeEnum;

    public MeetDetailVideoSettingDialog(Context context) {
        super(context);
        this.mContext = context;
        beans = new ArrayList<>();
    }

    public MeetDetailVideoSettingDialog(Context context, CourseBean mCourseDetail,long classId,int autoFlag) {
        super(context);
        this.mContext = context;
        this.mCourseDetail = mCourseDetail;
        this.classId=classId;
        this.mAutoFlag = autoFlag;

        beans = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_detail_setting_dialog_view);
        themeModeEnum = ModeController.queryUserCenterMode();
        // Icons are resolved per theme mode, so they follow the user-centre mode at the moment the
        // dialog is created.
        images = new int[]{
                CommonUtil.getResId(mContext, "yd_beisu_icon", themeModeEnum),
                CommonUtil.getResId(mContext, "yd_houtai_icon", themeModeEnum),
                CommonUtil.getResId(mContext, "yd_xunhuan_icon", themeModeEnum)

        };
        initWindow();//配置窗口大小以及显示的位置
        initView();//初始化布局
        initListener();//设置监听
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run again for each show after onStop unregistered, so the check avoids
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (CheckUtil.isNotEmpty(beans)) {
            beans.clear();
        }
        // Runs after clearing so that repeated shows never duplicate tiles.
        initData();//第一步：初始化数据
    }

    /**
     * 初始化布局
     */
    private void initView() {
        recyclerView = findViewById(R.id.yd_md_setting_recycle_view);
        dMdSettingClose = findViewById(R.id.d_md_setting_close);
        videoSetDialogParent = findViewById(R.id.video_set_dialog_parent);

        // Created once and reused; the default branch of setItemOnclick shows it for any tile
        // whose text contains "倍速".
        mDialog = new MeetDetailVideoSetSpeedDialog(mContext);
        // Starts empty; initData supplies the list through setNewData.
        adapter = new MeetDetailVideoSettingDialogAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 配置点击事件
     */
    private void initListener() {
        dMdSettingClose.setOnClickListener(v -> dismiss());

        videoSetDialogParent.setOnClickListener(view -> dismiss());

        adapter.setOnItemClickListener(((adapter, view, position) -> {
            setItemOnclick(position);

        }));
    }

    private void setItemOnclick(int position) {
        // Dispatch depends on the exact tile text, so labels in initShareData and initVideoData
        // must match these case strings.
        String content = adapter.getData().get(position).getContent();
        switch (content) {
            case "后台播放":
                //设置后台播放的逻辑
                setBackGroundViewState(position);
                break;
            case "循环播放":
                //设置循环播放的逻辑
                setCycleMutexViewState(position);
                break;
            case "自动续播":
                //设置自动续播的逻辑
                setAutoMutexViewState(position);
                break;
            case "课程问答":
                //课程问答跳转
                ModeController.startQaListActivity(mCourseDetail);
                //跳转到课程问答列表界面
                dismiss();
                break;
            case "课程评论":
                //课程评论跳转
                ModeController.course2CommentsActivity(mCourseDetail.isMeet(),classId,mCourseDetail.getTeacherId(),mCourseDetail.getBuyFlag());
                //跳转到课程评论列表界面
                dismiss();
                break;
            case "咨询":
                // Returns before the refresh at the end, so nothing is redrawn when neither
                // contact detail exists.
                if (CheckUtil.isEmpty(mCourseDetail.getCounselMobile()) && CheckUtil.isEmpty(mCourseDetail.getCounselQrCode())) {
                    YDToastUtil.showStringToast(activity, "没有数据");
                    return;
                } else {
                    initDialog();//弹出电话或二维码
                    dismiss();//关闭当前页面
                }
                break;
            case "下载":
                //下载跳转
                if (CheckUtil.isNotEmpty(downLoadClick)) {
                    downLoadClick.itemDownloadClick();
                    dismiss();
                }
                break;
            case "微信好友":
                //分享微信好友
                if (isDistribution) {
                    WXShareUtil.shareUrlTOWX(mContext, mCourseDetail.getDisUrl(),
                            mCourseDetail.getCover(), mCourseDetail.getName(), mCourseDetail.getDescription(), 0);
                } else {
                    WXShareUtil.shareUrlTOWX(mContext, mCourseDetail.getH5Url(),
                            mCourseDetail.getCover(), mCourseDetail.getName(), mCourseDetail.getDescription(), 0);
                }
                dismiss();
                break;
            case "朋友圈":
                //分享微信朋友圈
                if (isDistribution) {
                    WXShareUtil.shareUrlTOWX(mContext, mCourseDetail.getDisUrl(),
                            mCourseDetail.getCover(), mCourseDetail.getName(), mCourseDetail.getDescription(), 1);
                } else {
                    WXShareUtil.shareUrlTOWX(mContext, mCourseDetail.getH5Url(),
                            mCourseDetail.getCover(), mCourseDetail.getName(), mCourseDetail.getDescription(), 1);
                }
                dismiss();
                break;
            case "复制链接":
                //分复制链接，链接需要根据分销和非分销做区分
                if (isDistribution) {
                    shareUrl = mCourseDetail.getDisUrl();
                } else {
                    shareUrl = mCourseDetail.getH5Url();
                }
                WXShareUtil.copyToShearPlate(mContext, shareUrl);
                dismiss();
                break;
            case "浏览器打开":
                //浏览器打开
                Uri uri = Uri.parse(isDistribution ? mCourseDetail.getDisUrl() : mCourseDetail.getH5Url());
                //跳转至浏览器
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
                dismiss();
                break;
            default:
                // Matches the speed tile whatever speed its label shows, for example "1.5x倍速".
                if (content.contains("倍速")) {
                    mDialog.show();//跳转倍速Dialog
                } else {
                    YDToastUtil.show("数据错误");
                }
                break;
        }
        //刷新点击项，循环播放与自动续播互斥，需同时刷新相邻项
        adapter.notifyItemChanged(position);
        if (position == 2) {
            adapter.notifyItemChanged(3);
        }
        if (position == 3) {
            adapter.notifyItemChanged(2);
        }
    }

    private void initDialog() {
        // A phone number wins when both contact fields are present; otherwise the QR code data is
        // passed with isTel false.
        boolean isTel = false;
        String data;
        if (CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile())) {
            isTel = true;
            data = mCourseDetail.getCounselMobile();
        } else {
            data = mCourseDetail.getCounselQrCode();
        }
        new MeetDetailConsultingDialog(activity, isTel, data).show();
    }

    /**
     * 分享时调用
     */
    public void setShareType(boolean isTrue) {
        this.isDistribution = isTrue;
    }

    /**
     * 根据用户的爱好需求设置是否后台播放
     */
    private void setBackGroundViewState(int position) {
        // Each tap flips the flag, persists it under "BACKGROUND" and marks the tile to match
        // before telling the player.
        if (backStats) {
            backStats = false;
            Setting.getInstance().setBooleanSp("BACKGROUND", false);
            beans.get(position).setClick(false);
        } else {
            backStats = true;
            Setting.getInstance().setBooleanSp("BACKGROUND", true);
            beans.get(position).setClick(true);
        }
        // The event carries the tile position together with ActionBackgroundPlay.
        EventBus.getDefault().post(new GartaRoPlayUiEvent(position, GartaRoVideoUI.ActionBackgroundPlay));
    }

    /**
     * 根据用户的爱好需求设置循环播放
     */
    private void setCycleMutexViewState(int position) {
        if (cycleStats) {
            cycleStats = false;
            Setting.getInstance().setBooleanSp("CYCLE", false);
            beans.get(position).setClick(false);
        } else {
            cycleStats = true;
            // Turning cycle on forces auto off, both in memory and in storage, because the two
            // modes exclude each other.
            autoStats = false;
            Setting.getInstance().setBooleanSp("CYCLE", true);
            Setting.getInstance().setBooleanSp("AUTO", false);
            beans.get(position).setClick(true);
            // Assumes the auto tile sits right after the cycle tile, which initVideoData
            // guarantees when mAutoFlag is 1.
            if (mAutoFlag == 1) {
                beans.get(position + 1).setClick(false);
                adapter.notifyItemChanged(position + 1);
            }
        }
        EventBus.getDefault().post(new GartaRoPlayUiEvent(position, GartaRoVideoUI.ActionConnectPlay));
    }

    /**
     * 根据用户的爱好需求设置自动续播
     */
    private void setAutoMutexViewState(int position) {
        // Turning auto off leaves cycle untouched; only turning it on clears cycle.
        if (autoStats) {
            autoStats = false;
            Setting.getInstance().setBooleanSp("AUTO", false);
            beans.get(position).setClick(false);
        } else {
            Setting.getInstance().setBooleanSp("AUTO", true);
            Setting.getInstance().setBooleanSp("CYCLE", false);
            cycleStats = false;
            autoStats = true;
            beans.get(position).setClick(true);
            // Assumes the cycle tile sits directly before the auto tile, as initVideoData appends
            // it right after the three playback tiles.
            beans.get(position - 1).setClick(false);
            adapter.notifyItemChanged(position - 1);
        }
        EventBus.getDefault().post(new GartaRoPlayUiEvent(position, GartaRoVideoUI.ActionAutoPlay));
    }

    /**
     * 初始化数据：根据dialogType加载分享及视频设置项
     */
    private void initData() {
        // Any other value adds no tiles, so the grid shows empty.
        switch (dialogType) {
            case 0:
                initShareData();
                initVideoData();
                break;
            case 1:
                initShareData();
                break;
            case 2:
                initVideoData();
                break;
        }
        // In mode 0 the share tiles come first, so the playback tiles start at index 4 or 2,
        // depending on isShowShareWX.
        adapter.setNewData(beans);

    }

    /**
     * 初始化分享数据
     */
    private void initShareData() {
        // Four share tiles when WeChat sharing is offered, otherwise only copy-link and
        // open-in-browser.
        if (WXShareUtil.isShowShareWX()) {
            String[] share_title = {"微信好友", "朋友圈", "复制链接", "浏览器打开"};
            int[] share_image = {R.mipmap.share_wx_friend, R.mipmap.share_wx_moments, R.mipmap.share_copy_url, R.mipmap.share_browser};
            for (int i = 0; i < share_title.length; i++) {
                MeetVideoSettingBean bean = new MeetVideoSettingBean();
                bean.setImage(share_image[i]);
                bean.setContent(share_title[i]);
                bean.setShare(true);
                beans.add(bean);
            }
        } else {
            String[] share_title = {"复制链接", "浏览器打开"};
            int[] share_image = {R.mipmap.share_copy_url, R.mipmap.share_browser};
            for (int i = 0; i < share_title.length; i++) {
                MeetVideoSettingBean bean = new MeetVideoSettingBean();
                bean.setImage(share_image[i]);
                bean.setContent(share_title[i]);
                bean.setShare(true);
                beans.add(bean);
            }
        }
    }

    /**
     * 初始化视频相关数据
     */
    private void initVideoData() {
        String speedStr = Setting.getInstance().getStringSp("SPEED_STR", "1.0");
        boolean isVideo = Setting.getInstance().getBooleanSp("VIDEO_PLAY");
        boolean isVType = Setting.getInstance().getBooleanSp("VIDEO_TYPE");
        // BACKGROUND defaults to true here, so a user who never toggled it sees the tile as on.
        backStats = Setting.getInstance().getBooleanSp("BACKGROUND", true);
        cycleStats = Setting.getInstance().getBooleanSp("CYCLE");
        autoStats = Setting.getInstance().getBooleanSp("AUTO");

        // If both AUTO and CYCLE were stored as true, AUTO wins and CYCLE is reset in storage.
        if (Setting.getInstance().getBooleanSp("AUTO")) {
            Setting.getInstance().setBooleanSp("CYCLE", false);
            cycleStats = false;
        }

        // Example: a stored "1.25" yields the label "1.25x倍速".
        if (CheckUtil.isNotEmpty(speedStr)) {
            contents[0] = speedStr + "x倍速";//倍速显示采用本地存储的值
        }

        // The three playback tiles and the auto tile appear only when both VIDEO_PLAY and
        // VIDEO_TYPE are stored as true.
        if (isVideo && isVType) {//根据本地视频播放标识决定是否显示播放设置
            for (int i = 0; i < images.length; i++) {
                MeetVideoSettingBean bean = new MeetVideoSettingBean();
                bean.setImage(images[i]);
                bean.setContent(contents[i]);
                // Only BACKGROUND uses the adjusted in-memory value; the others read storage
                // directly, including CYCLE after the AUTO override above.
                bean.setClick("BACKGROUND".equals(statItem[i]) ? backStats : Setting.getInstance().getBooleanSp(statItem[i]));
                beans.add(bean);
            }

            if (mAutoFlag == 1) {
                MeetVideoSettingBean bean = new MeetVideoSettingBean();
                bean.setImage(CommonUtil.getResId(mContext, "yd_xubo_icon", themeModeEnum));
                bean.setContent("自动续播");
                bean.setClick(Setting.getInstance().getBooleanSp("AUTO"));
                beans.add(bean);
            }
        }

        // The Q&A tile requires getStuAuth() to be 1.
        if (mCourseDetail.getStuAuth() == 1) {
            MeetVideoSettingBean bean = new MeetVideoSettingBean();
            bean.setImage(R.mipmap.yd_wenda_icon);
            bean.setContent("课程问答");
            beans.add(bean);
        }

        if (templateFlag != 1 && isShowComm == 1) {
            MeetVideoSettingBean bean = new MeetVideoSettingBean();
            bean.setImage(R.mipmap.yd_pinglun_icon);
            bean.setContent("课程评论");
            beans.add(bean);
        }

        // Shown if either contact field is non-empty, which matches the condition checked again
        // when the tile is tapped.
        if (CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile())
                || CheckUtil.isNotEmpty(mCourseDetail.getCounselQrCode())) {
            MeetVideoSettingBean bean = new MeetVideoSettingBean();
            bean.setImage(R.mipmap.yd_zixun_icon);
            bean.setContent("咨询");
            beans.add(bean);
        }
        // Example: templateFlag 1 with the default downloadVisibilityFlag of -1 shows no download
        // tile; the caller must set it to 0.
        if (templateFlag == 1 && downloadVisibilityFlag == 0) {
            MeetVideoSettingBean bean = new MeetVideoSettingBean();
            bean.setImage(R.mipmap.yd_download_icon);
            bean.setContent("下载");
            beans.add(bean);
        }

    }

    /**
     * 窗口修改背景
     */
    private void initWindow() {
        Window window = getWindow();
        // With no window, the dialog keeps its default size and position.
        if (CheckUtil.isEmpty(window)) {
            return;
        }
        window.setBackgroundDrawableResource(R.color.transparent30);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // The full-window parent takes taps around the content and dismisses the dialog.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度直接充满
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;//高度直接充满
        window.setAttributes(wl);
    }

    /**
     * 设置下载点击的接口
     */
    public void setDownLoadClick(onDownLoadClick downLoadClick) {
        this.downLoadClick = downLoadClick;
    }

    private MeetDetailVideoSettingDialog.onDownLoadClick downLoadClick;

    public interface onDownLoadClick {
        void itemDownloadClick();
    }

    private onShareClick onShareClick;

    public interface onShareClick {
        void onShareItemOnClick(String content);
    }

    /**
     * 监听倍速设置事件，更新倍速显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSpeedTestStr(GartaRoPlayUiEvent event) {
        // Other actions arriving on the bus, including the ones this dialog posts itself, are
        // ignored here.
        if (event.getAction() == GartaRoVideoUI.ActionDoubleSpeed) {
            // Speed selection marks BEI_SU as set and highlights the speed tile.
            Setting.getInstance().setBooleanSp("BEI_SU", true);
            int indext = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                String content = adapter.getData().get(i).getContent();
                int speedIndex = content.indexOf("倍速");
                // Speed labels such as "1.0x倍速" put "倍速" after the number, so the index is above
                // 0; if no tile matches, index 0 is updated.
                if (speedIndex > 0) {
                    indext = i;
                    break;
                }
            }
            adapter.getData().get(indext)
                    .setContent(event.getSpeed() + "x倍速");
            adapter.getData().get(indext)
                    .setClick(true);
            adapter.notifyItemChanged(indext);
        }
    }

    @Override
    public void show() {
        // Recomputes density against a 375-wide design before showing, so the layout scales to the
        // screen width.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(getContext().getResources(), 375);
        super.show();
    }

    /**
     * 销毁事件
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; events sent while the dialog is hidden are not
        // received.
        EventBus.getDefault().unregister(this);
    }

    public MeetDetailVideoSettingDialogAdapter getAdapter() {
        return adapter;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setDownloadVisibilityFlag(int downloadVisibilityFlag) {
        this.downloadVisibilityFlag = downloadVisibilityFlag;
    }

    /**
     * 设置模板标识
     */
    public void setTemplateFlag(int templateFlag) {
        this.templateFlag = templateFlag;
    }

    /**
     * 设置是否展示评论模块：
     */
    public void setIsShowComm(int isShowComm) {
        this.isShowComm = isShowComm;
    }

    /**
     * 设置视频类型
     */
    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
