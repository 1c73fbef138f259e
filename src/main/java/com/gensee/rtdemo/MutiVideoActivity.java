/*
 * Runs a live classroom screen with a video area, a document view and three tabs (document, chat,
 * Q&A). onCreate binds the views, builds the group, video and document views and wires the menus.
 * It then calls play(), which reads the Intent extras and starts RtComp. RtComp's onInited passes
 * its parameter string to a process-wide RtSdk, and onInit registers this activity for the SDK
 * callbacks and joins the room. Video, room-data, chat and card callbacks share fields such as
 * activeId, jtActiveId, isCameraOpen, saveAskerKey and the chat flags, which decide what is
 * displayed and what may be sent. Rotation happens in two steps: changedScreenOrientation detaches
 * the group view, and the handler reattaches it 500 ms after onConfigurationChanged.
 */
package com.gensee.rtdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gensee.card.Card;
import com.gensee.common.ServiceType;
import com.gensee.demo.R;
import com.gensee.doc.CtrlMode;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.rtdemo.adapter.OnChatAdapter;
import com.gensee.rtdemo.adapter.ZsBasePagerAdapter;
import com.gensee.rtdemo.barrage.Barrage;
import com.gensee.rtdemo.barrage.BarrageView;
import com.gensee.rtdemo.card.CardAnswerBean;
import com.gensee.rtdemo.chat.PrivateChatManager;
import com.gensee.rtdemo.chat.PrivateChatMessage;
import com.gensee.rtdemo.chat.PublicChatManager;
import com.gensee.rtdemo.chat.PublicChatMessage;
import com.gensee.rtdemo.dialog.CardDialog;
import com.gensee.rtdemo.dialog.ChatEditDialog;
import com.gensee.rtdemo.dialog.IDCSOptionDialog;
import com.gensee.rtdemo.dialog.ResultCardDialog;
import com.gensee.rtdemo.dialog.RollCallDialog;
import com.gensee.rtdemo.dialog.RtMenuPopup;
import com.gensee.rtdemo.dialog.ZsConfirmDialogZs;
import com.gensee.rtdemo.fragment.ZSChatFragment;
import com.gensee.rtdemo.fragment.ZSDocFragment;
import com.gensee.rtdemo.fragment.ZSQaFragment;
import com.gensee.rtdemo.gsview.GSVideoGroupView;
import com.gensee.rtdemo.gsview.GSYDDocViewGx;
import com.gensee.rtdemo.gsview.GSYDVideoView;
import com.gensee.rtdemo.gsview.NoScrollViewPager;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.BundleUtil;
import com.gensee.utils.CheckUtil;
import com.gensee.utils.GenseeLog;
import com.gensee.utils.WordFilter;
import com.gensee.utils.ZSWeakReferenceHandler;
import com.gensee.view.ChatEditText;
import com.gensee.view.LocalVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.dravadex.yunduoketang.gsbase.base.data.Setting;
import com.dravadex.yunduoketang.gsbase.base.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import me.jessyan.autosize.internal.CancelAdapt;

import razerdp.basepopup.BasePopupWindow;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MutiVideoActivity extends AbsMutiVideoActivity
        implements CancelAdapt {

    private static final String TAG = "MutiVideoActivity";
    /**
     * 传递服务地址K
     */
    public static final String KEY_ADDRESS = "address";

    /**
     * liveroom传递的直播间号
     */
    public static final String KEY_LIVEROMM = "liveromm";

    /**
     * 传递昵称
     */
    public static final String KEY_NICK = "nick";

    /**
     * 传递直播口令
     */
    public static final String KEY_PASSWORD = "passWord";

    /**
     * 传递直播类型 webcast、training
     */
    public static final String KEY_TYPE = "type";

    /**
     * 传递用户id
     */
    public static final String KEY_UID = "uid";

    /**
     * 传递user_id
     */
    public static final String KEY_USERID = "user_id";

    /**
     * 传递sdk初始化k
     */
    public static final String KEY_K = "k";

    /**
     * 传递标题
     */
    public static final String KEY_TITLE = "title";

    /**
     * 传递屏蔽词
     */
    public static final String SCREEN_WORD = "screenWord";

    /**
     * 画面切换消息
     */
    public static final int MESSAGE_CHANGESCREEN_SCUESS = 10000;
    /**
     * 聊天信息刷新
     */
    public static final int MESSAGE_CHAT = 10001;

    /**
     * Non-null only while a hand-raise countdown runs. startCountDownView uses it as the guard
     * against a second start, and stopCountDownView and onDestroy cancel it and set it back to
     * null.
     */
    Timer timer;

    /**
     * Latest answer-card dialog, created by onCardPublish. answerCard shows it again after the
     * user has closed it, and hideCard dismisses it.
     */
    private CardDialog cardDialog;
    /**
     * Menu toggle. Tapping it opens the RtMenuPopup anchored to li_tab_all, and the popup's
     * dismiss listener unchecks it, so its checked state follows the popup.
     */
    @BindView(R.id.cb_tab_menu)
    CheckBox cb_tab_menu;

    /**
     * Card shortcut icon. showCard makes it visible only while a card is published, and tapping it
     * reopens the card dialog through answerCard.
     */
    @BindView(R.id.iv_card)
    ImageView iv_card;

    /**
     * Portrait container for gs_vgv. initSize gives it the full window width and a height of three
     * quarters of that width.
     */
    @BindView(R.id.rl_gs_vgv)
    RelativeLayout rl_gs_vgv;

    /**
     * Barrage overlay sized together with rl_gs_vgv. Public chat text reaches it through the
     * MESSAGE_CHAT case of the handler.
     */
    @BindView(R.id.yd_bv)
    BarrageView yd_bv;

    /**
     * Pager holding the three tab fragments. changedScreenOrientation calls setCurrentPostion(2)
     * when going to landscape and backPrePostion when returning to portrait.
     */
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    /**
     * Tab strip bound to mVpContent. Its current tab index (1 chat, 2 Q&A) tells sendMes which
     * gate and which send path to use, and ImmersionBar adds a top margin to it for the status
     * bar.
     */
    @BindView(R.id.tab_magic_indicator)
    SlidingTabLayout mTabMagicIndicator;

    /**
     * Preview of this user's camera. It is handed to RtSdk in initLocalView, stays hidden until
     * the camera opens, and can be dragged through initLocalTouch.
     */
    @BindView(R.id.localvideoview)
    LocalVideoView localvideoview;

    /**
     * Chat input row. It is hidden while the document tab (position 0) is selected and shown on
     * the chat and Q&A tabs.
     */
    @BindView(R.id.chatView)
    LinearLayout charView;

    /**
     * Anchor for the menu popup. Its height dimension, zs_li_tab_all_height, is part of the
     * preview's portrait top offset.
     */
    @BindView(R.id.li_tab_all)
    View li_tab_all;

    /**
     * Landscape container. The handler moves gs_vgv here when the requested orientation is
     * landscape.
     */
    @BindView(R.id.rl_top_gs_vgv)
    RelativeLayout rl_top_gs_vgv;

    /**
     * Shown while the soft keyboard is up and hidden when it closes, driven by the ImmersionBar
     * keyboard listener.
     */
    @BindView(R.id.zshd_mask)
    ImageView zshd_mask;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    /**
     * Posted once per second by the countdown timer. The handler decrements time on each tick and
     * ends the countdown when time reaches zero.
     */
    public static final int TIME_CHANGE = 10002;
    private final static int CHAT_UPDATE = 100;

    /**
     * Preview size and margin in pixels, read from dimension resources in initView. Portrait uses
     * width by height, and landscape swaps the two.
     */
    int zs_localvideoview_with;
    int zs_localvideoview_height;
    int zs_localvideo_top_margin;
    private int mWidth;
    private int mHeight;
    /**
     * Height of the tab row in pixels. It is added to the preview's top offset so that the
     * portrait preview starts below the video area and the tabs.
     */
    int zs_li_tab_all_height;

    /**
     * Window size in pixels, read in initView. It is refreshed at every touch-down on the preview,
     * where the height is reduced by mKeyboardHeight to limit dragging.
     */
    int screenWidth;
    int screenHeight;
    /**
     * The "user.asker…" room-data key under which this user was picked. A later non-positive value
     * for the same key closes the camera again.
     */
    String selfUseraskerPostion;
    /**
     * Set to "user.rostrum" when this user takes the rostrum and cleared when the rostrum value
     * drops to 0. While it is set, opening the camera also activates this user's video for the
     * room.
     */
    String saveAskerKey;
    /**
     * Own UserInfo, stored only when onRoomJoin reports result 0 and cleared by release(). The
     * videoActive calls in the camera paths read its id, so they expect a successful join.
     */
    private UserInfo self;
    private List<UserInfo> mlList;

    /**
     * Gates for sending. mChatLiveEnable turns true when the publish state is S_RUNNING and false
     * on onRoomLeave. mChatEnable follows onChatEnable and a successful onInit, mChatMode follows
     * onChatMode, and mQaEnable follows setMQaEnable.
     */
    boolean mChatLiveEnable = false;
    boolean mChatEnable = true;
    boolean mChatMode = true;
    boolean mQaEnable = true;

    /**
     * 菜单弹窗
     */
    RtMenuPopup rtMenuPopup;
    /**
     * Assigned in setListener before the first getRtMenuPopup call there. getRtMenuPopup passes
     * this field only when it constructs the popup, so building the popup earlier would hand it
     * whatever the field held then.
     */
    RtMenuPopup.RtMenuPopupListener rtMenuPopupListener;

    /**
     * Chat may be sent only when the chat switch, the chat mode and the live flag are all true.
     * The bitwise & on booleans gives the same result as && but evaluates all three.
     */
    public boolean chatEnable() {
        return mChatEnable & mChatMode&mChatLiveEnable;
    }

    /**
     * Q&A sending needs the publish flag from setMQaEnable together with the chat switch and the
     * live flag. The chat mode is not consulted here.
     */
    public boolean qAEnable() {
        return mQaEnable & mChatEnable&mChatLiveEnable;
    }

    /**
     * Document callbacks with empty bodies. Only onDocOpened and onDocClosed change state in this
     * class.
     */
    @Override
    public void onDocGotoAnimation(int i, int i1, int i2) {

    }

    @Override
    public void onDocUploadStatus(int i, int i1) {

    }

    @Override
    public void onDocReceiveAnno(int i, int i1, AbsAnno absAnno) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so the touch is left for other handlers.
        return false;
    }

    @Override
    public void onLessonTimerStart(long l) {

    }

    @Override
    public void onLessonTimerPaused(boolean paused) {

    }

    @Override
    public void onDocPageReady(int i, PduPage page, byte[] bytes) {
    }

    @Override
    public void onDocSavedOnServer(int i, boolean b, boolean b1) {

    }

    @Override
    public void onDocGotoPage(int i, int i1, int i2) {
    }

    @Override
    public void onDocJoinConfirm(boolean b) {

    }

    @Override
    public Context onGetContext() {
        // Gives the SDK this activity as its context.
        return this;
    }

    @Override
    public void onDocRemoveAnno(int i, int i1, long l) {

    }

    @Override
    public void onDocRename(int i, String s) {

    }

    @Override
    public void onPageChanged(int i, int i1, int i2, int i3) {

    }

    @Override
    public void onRoomWebLayoutChange(int i) {

    }

    @Override
    public void onChatEnable(boolean b) {
        mChatEnable = b;
    }

    @Override
    public void onChatMode(int i) {
        // Mode 0 turns chatEnable off, and any other mode value turns it back on.
        if (i == 0) {

            mChatMode = false;
        } else {
            mChatMode = true;
        }
    }

    public void setMQaEnable(boolean qaOpen, boolean disReward, boolean publish) {
        // Only the publish argument is stored. qaOpen and disReward do not affect qAEnable.
        mQaEnable = publish;
    }

    @Override
    public void onDocPageSize(int i, int i1) {
    }

    /**
     * Which content fills the top group view. The other content is placed in the document tab.
     */
    public enum ShowMode {
        MODE_TOP_VIDEO, MODE_TOP_DOC
    }

    @Override
    public void onDocOpened(PduDoc doc) {
        // Read by showColorToolBar.
        isDocOpen = true;
    }

    @Override
    public void onDocClosed(int docId) {
        isDocOpen = false;
    }


    /**
     * Exit confirmation, built once on first use and then reused. onDestroy cancels it if it is
     * showing and drops it.
     */
    private ZsConfirmDialogZs mUpdateDialog;
    /**
     * Opened from the group view's chat button (position 6). Its text is always sent on the chat
     * path, as tab 1.
     */
    private ChatEditDialog chatEditDialog = new ChatEditDialog();
    /**
     * True between onVideoJoin and onVideoLeave of id 9151314442816847872. While it is true,
     * onVideoDataRender draws frames only from that id, and changeLocalVideo toggles that stream
     * too.
     */
    private boolean isLodPlaying = false;
    /**
     * Id of the remote stream currently shown as active, 0 when none. It is replaced in
     * onVideoActived and onVideoJoin, and onAsEnd returns the display to it.
     */
    private long activeId = 0;
    private ResultCardDialog resultCardDialog;
    private ProgressDialog progressDialog;
    private String[] mNameString;
    /**
     * Index 0 is ZSDocFragment, 1 ZSChatFragment and 2 ZSQaFragment, in the order initTab adds
     * them. The casts in initViewByMode, the handler, the keyboard listener and showColorToolBar
     * depend on this order.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    GSVideoGroupView gs_vgv;
    GSYDDocViewGx ydDocViewGx;
    GSYDVideoView ydVideoView;


    /**
     * Flips between the two modes and returns the new one. Callers then pass it to initViewByMode,
     * which stores it again.
     */
    private ShowMode changeShowMode() {
        if (mode == ShowMode.MODE_TOP_VIDEO) {
            mode = ShowMode.MODE_TOP_DOC;
        } else {
            mode = ShowMode.MODE_TOP_VIDEO;
        }

        return mode;
    }

    ShowMode mode = ShowMode.MODE_TOP_VIDEO;

    /**
     * Puts one of the two views into gs_vgv and the other into the document fragment, so each view
     * has exactly one parent at a time. tabFragments.get(0) needs initTab to have run first; an
     * empty list would throw IndexOutOfBoundsException.
     */
    private void initViewByMode(ShowMode mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_TOP_VIDEO:
                gs_vgv.setChildView(ydVideoView);
                ZSDocFragment zsDocFragment1 = (ZSDocFragment) tabFragments.get(0);
                if (CheckUtil.isNotEmpty(zsDocFragment1)) {
                    zsDocFragment1.setChildView(ydDocViewGx);
                }
                break;
            case MODE_TOP_DOC:
                gs_vgv.setChildView(ydDocViewGx);
                ZSDocFragment zsDocFragment = (ZSDocFragment) tabFragments.get(0);
                if (CheckUtil.isNotEmpty(zsDocFragment)) {
                    zsDocFragment.setChildView(ydVideoView);
                }
                break;
            default:
                break;
        }
    }

    Context context;

    /**
     * Builds the dialog only on the first call. Confirming calls finish(), which leads to
     * onDestroy and leaveCast.
     */
    private void showExitDialog() {
        if (CheckUtil.isEmpty(mUpdateDialog)) {
            mUpdateDialog = new ZsConfirmDialogZs(this);
            mUpdateDialog.setCanBackCancel(true);
            mUpdateDialog.setText("确定退出直播吗？");
            mUpdateDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mUpdateDialog.show();
    }

    IDCSOptionDialog optionDialog;


    /**
     * Each tap on the checkbox opens the popup below the tab row.
     */
    @OnClick(R.id.cb_tab_menu)
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_tab_menu:
                getRtMenuPopup().showPopupWindow(li_tab_all);

                break;
            default:
                break;
        }
    }

    public IDCSOptionDialog getOptionDialog() {
        // Created on first use and reused afterwards.
        if (CheckUtil.isEmpty(optionDialog)) {
            optionDialog = new IDCSOptionDialog(this);
        }
        return optionDialog;
    }


    /**
     * Creates the popup lazily, passing rtMenuPopupListener as it is at that moment.
     */
    private RtMenuPopup getRtMenuPopup() {
        if (CheckUtil.isEmpty(rtMenuPopup)) {
            rtMenuPopup = new RtMenuPopup(this, rtMenuPopupListener);
        }
        return rtMenuPopup;
    }

    /**
     * Static, so every instance of this activity in the process shares one RtSdk. getRtSdkInstance
     * creates it on first use.
     */
    private static RtSdk rtSdk;

    public RtSdk getRtSdkInstance() {
        if (CheckUtil.isEmpty(rtSdk)) {
            rtSdk = new RtSdk();
        }
        return rtSdk;
    }

    /**
     * Sets dark status-bar text, a white navigation bar and resize-on-keyboard, and pushes the tab
     * strip below the status bar. The keyboard listener tells the document fragment whether the
     * keyboard is up, toggles the mask and stores the height that initLocalTouch subtracts from
     * the drag area.
     */
    private void virtualStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .reset()
                .statusBarDarkFont(true)
                .titleBarMarginTop(mTabMagicIndicator)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        ZSDocFragment zsOne = (ZSDocFragment) tabFragments.get(0);
                        if (CheckUtil.isNotEmpty(zsOne)) {
                            zsOne.setRootView(isPopup);
                        }
                        if (isPopup) {
                            zshd_mask.setVisibility(View.VISIBLE);
                        } else {
                            zshd_mask.setVisibility(View.GONE);
                        }
                        mKeyboardHeight = keyboardHeight;
                    }
                })
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .navigationBarColorInt(activity.getResources().getColor(R.color.white))
                .init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps must run in this order. ButterKnife.bind must come before initView, which
        // reads the bound views. virtualStatusBar uses mTabMagicIndicator. play() runs last,
        // because it shows progressDialog and starts the SDK callbacks that touch the views.
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setBackgroundDrawableResource(R.color.white);
        setContentView(R.layout.activity_rtvideos);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        initView();
        virtualStatusBar(this);
        play();

    }

    /**
     * Position numbers differ between the two menus. In the popup: 0 local video, 1 swap, 2
     * countdown, 3 rotate, 4 options, 5 barrage. In the group view: 0 barrage, 1 local video, 2
     * swap, 3 countdown, 4 rotate, 5 options, 6 chat dialog.
     */
    private void setListener() {

        rtMenuPopupListener = new RtMenuPopup.RtMenuPopupListener() {
            @Override
            public void onItemClick(int position, boolean selected) {

                switch (position) {
                    case 0:

                        // selected true hides the active stream and the id 9151314442816847872
                        // stream, and false displays them again. changeVideoStatus then keeps the
                        // group view's own toggle in step.
                        changeLocalVideo((selected));
                        gs_vgv.changeVideoStatus();
                        break;
                    case 4:
                        //option
                        getOptionDialog().show();
                        break;
                    case 5:
                        // The barrage is visible when the item is not selected, and
                        // changeBarrageStatus mirrors the change in the group view.
                        yd_bv.setIsShow((!selected));
                        gs_vgv.changeBarrageStatus();
                        break;
                    case 1:
                        mode = changeShowMode();
                        initViewByMode(mode);
                        break;
                    case 2:
                        startCountDownView();
                        break;
                    case 3:
                        changedScreenOrientation();
                        // After the rotation request, the two views are placed again for the
                        // current mode.
                        initViewByMode(mode);
                        break;
                    default:
                        // Any other popup position only shows a "not yet available" toast.
                        ToastUtils.showLong("该功能暂未开放");

                        break;
                }
            }
        };
        // Unchecks the menu checkbox whenever the popup closes, by any means.
        getRtMenuPopup().setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_tab_menu.setChecked(false);
            }
        });
        gs_vgv.setListener(new GSVideoGroupView.VideoGroupViewListener() {
            @Override
            public void goBack(View view) {
                onBackPressed();

            }

            @Override
            public void goCloseVideo() {
                closeLocalVideo();
            }

            @Override
            public void openClick(int pos, boolean selected) {
                switch (pos) {

                    case 0:
                        yd_bv.setIsShow((!selected));
                        // changeStatus(5) keeps the popup's barrage item in step with the group
                        // view's button, and changeStatus(0) below does the same for local video.
                        getRtMenuPopup().changeStatus(5);
                        break;
                    case 1:
                        changeLocalVideo((selected));
                        getRtMenuPopup().changeStatus(0);
                        break;
                    case 2:
                        mode = changeShowMode();
                        initViewByMode(mode);
                        break;
                    case 3:
                        startCountDownView();
                        break;
                    case 4:
                        changedScreenOrientation();
                        initViewByMode(mode);
                        break;
                    case 5:
                        //option
                        getOptionDialog().show();

                        break;
                    case 6:
                        chatEditDialog.show(getSupportFragmentManager(), "chatExchangeDialog");
                        break;
                }
            }
        });

        chatEditDialog.setListener(new ChatEditDialog.onEditListner() {
            @Override
            public void getText(String text, String richText) {

                // The dialog text is sent as both the plain and the rich text, always as tab 1
                // (chat). The field is then cleared, the keyboard hidden and the dialog closed.
                sendMes(text, text, 1, true);
                chatEditDialog.cleanChatEditText();
                hideKeyboard();
                chatEditDialog.dismiss();
            }
        });


    }

    /**
     * Reads the pixel dimensions and creates the three custom views. It then sizes the video area
     * to the window width by three quarters of that width, for example 1080 by 810 px, and builds
     * the chat row, the tabs and the preview. initTab must come before initViewByMode because it
     * fills tabFragments.
     */
    private void initView() {


        zs_localvideoview_with = (int) getResources().
                getDimension(R.dimen.zs_localvideoview_with);
        zs_localvideoview_height = (int) getResources().
                getDimension(R.dimen.zs_localvideoview_height);
        zs_localvideo_top_margin = (int) getResources().
                getDimension(R.dimen.zs_localvideo_top_margin);

        zs_li_tab_all_height =
                (int) this.getResources().getDimension(R.dimen.zs_li_tab_all_height);

        ydVideoView = new GSYDVideoView(this);


        ydDocViewGx = new GSYDDocViewGx(this);

        gs_vgv = new GSVideoGroupView(this);
        Bundle bundle = getIntent().getExtras();

        rollCallDialog = new RollCallDialog();
        rollCallDialog.setContext(this);

        String title = BundleUtil.getStringFormBundle(bundle, KEY_TITLE);
        String nick = BundleUtil.getStringFormBundle(bundle, KEY_NICK);
        gs_vgv.setTitle(title);
        // Must be measured before initSize and initLocalView, which both derive sizes from the
        // width.
        screenWidth = getScreenWidth(this);
        screenHeight = getScreenHeight(this);
        initSize(screenWidth, getGsVgvPortraitHeight());
        rl_gs_vgv.addView(gs_vgv);

        initChatView();
        initTab(nick);
        initLocalView();
        initViewByMode(ShowMode.MODE_TOP_VIDEO);

        setListener();

        // The stored "barrageopen" setting defaults to "1". Any other value turns the barrage off
        // at start, both in the group view and in popup item 5.
        if (!"1".equals(Setting.getInstance(this).getStringSp("barrageopen", "1"))) {
            gs_vgv.changeBarrageStatus();

            getRtMenuPopup().changeStatus(5);
        }


    }

    /**
     * Portrait preview placement: for example, a 10 px margin, a 40 px tab row and a 1080 px width
     * give a top margin of 10 + 40 + 810 = 860 px. That puts the preview just below the video area
     * and the tabs, inset from the right edge.
     */
    private void initLocalView() {
        //设置分辨率
        localvideoview.setVideoSize(320, 240);

        localvideoview.setHardEncode(true);


        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) localvideoview.getLayoutParams();

        layoutParams.width = zs_localvideoview_with;
        layoutParams.height = zs_localvideoview_height;
        layoutParams.topMargin = zs_localvideo_top_margin + zs_li_tab_all_height +
                (int) (1d * 3 * screenWidth / 4);
        layoutParams.rightMargin = zs_localvideo_top_margin;

        localvideoview.setLayoutParams(layoutParams);
        localvideoview.setVisibility(View.GONE);

        // Value 1 is paired with portrait here and in changedScreenOrientation, which passes 2 for
        // landscape.
        localvideoview.setOrientation(1);


        getRtSdkInstance().setLocalVideoView(localvideoview);
        // The surface stays transparent while the camera is closed. onVideoCameraOpened switches
        // it to OPAQUE and onVideoCameraClosed switches it back. setZOrderOnTop draws it above the
        // video area.
        localvideoview.getHolder().setFormat(PixelFormat.TRANSPARENT);
        localvideoview.setZOrderOnTop(true);
        initLocalTouch();
    }

    /**
     * 设置本地画面移动功能
     */
    float lastX, lastY;

    /**
     * Drags the preview. ACTION_DOWN records the raw pointer position and refreshes the bounds.
     * Each ACTION_MOVE shifts the view by the pointer delta and clamps it inside the window minus
     * the keyboard. Example: view at x=900, width 200, window 1080, pointer moves 50 px right, so
     * x=950 is clamped to 880.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initLocalTouch() {
        localvideoview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        screenWidth = getScreenWidth(MutiVideoActivity.this);
                        screenHeight = getScreenHeight(MutiVideoActivity.this) - mKeyboardHeight;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // Returning true for ACTION_DOWN is what makes the view receive the
                        // following move events.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The deltas are old minus new, so subtracting them from the view position
                        // moves the view with the finger.
                        float dx = lastX - event.getRawX();
                        float dy = lastY - event.getRawY();


                        float tmpH = screenHeight;
                        float tmpW = screenWidth;
                        float y = v.getY() - dy;
                        float x = v.getX() - dx;
                        if (y < 0) {
                            y = 0;
                        } else if (y > tmpH - v.getHeight()) {
                            y = tmpH - v.getHeight();
                        }

                        if (x < 0) {
                            x = 0;
                        } else if (x > tmpW - v.getWidth()) {
                            x = tmpW - v.getWidth();
                        }


                        setViewXY(v, (int) x, (int) y);

                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Builds new params from the view's width and height only: the LayoutParams copy constructor
     * takes no margins. It then sets the left and top margins, so earlier RelativeLayout rules and
     * the right margin are dropped. The view is then placed by its top-left corner.
     */
    public static void setViewXY(View v, int x, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        margin.leftMargin = x;
        margin.topMargin = y;
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(margin);

        v.setLayoutParams(layoutParams);
    }


    private void changeLocalVideo(boolean selected) {
        if (selected) {
            if (activeId != 0) {
                ydVideoView.unDisplayVideo(getRtSdkInstance(), activeId);
            }
            if (isLodPlaying) {
                ydVideoView.unDisplayVideo(getRtSdkInstance(), 9151314442816847872L);
            }
        } else {
            if (activeId != 0) {
                ydVideoView.displayVideo(getRtSdkInstance(), activeId);
            }
            if (isLodPlaying) {
                ydVideoView.displayVideo(getRtSdkInstance(), 9151314442816847872L);
            }
        }
    }

    private void onHanddown() {
        // Lowers this user's raised hand through the SDK.
        getRtSdkInstance().roomHanddown(false, null);
    }

    /**
     * Seconds left in the countdown, reset to RtMenuPopup.COUNTDOWN_TIME by runTimer and
     * decremented on each TIME_CHANGE.
     */
    int time;

    private RollCallDialog rollCallDialog;

    /**
     * The timer thread only posts TIME_CHANGE, first after 100 ms and then every 1000 ms, while
     * the decrement and the UI updates run in the handler. With a start value of 3, ticks show 2
     * and 1, and the third tick stops the countdown and lowers the hand.
     */
    private void runTimer() {
        time = RtMenuPopup.COUNTDOWN_TIME;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(TIME_CHANGE);
            }
        };

        timer.schedule(
                task,
                100,
                1000);
    }

    /**
     * Ignored while a timer exists, so repeated taps do not start a second countdown. Otherwise it
     * starts ticking, updates both menus and raises the hand with empty text.
     */
    public void startCountDownView() {
        if (CheckUtil.isNotEmpty(timer)) {
            return;
        }
        runTimer();
        gs_vgv.startCountDownView();
        getRtMenuPopup().startCountDownView();
        getRtSdkInstance().roomHandup("", new OnTaskRet() {
            @Override
            public void onTaskRet(boolean b, int i, String s) {

            }
        });
    }

    /**
     * With b true it also lowers the hand through the SDK. onRoomHanddown and openLocalVideo pass
     * false. Removing pending TIME_CHANGE messages drops any tick already queued.
     */
    public void stopCountDownView(boolean b) {
        if (this.timer == null) {
            return;
        }
        if (CheckUtil.isNotEmpty(this.timer)) {
            this.timer.cancel();
        }
        this.timer = null;
        handler.removeMessages(TIME_CHANGE);
        if (b) {
            onHanddown();
        }
        getRtMenuPopup().stopCountDownView(true);
        gs_vgv.stopCountDownView(true);
    }

    private int getGsVgvPortraitHeight() {
        // 4:3 height, computed in double and truncated, for example 1080 gives 810 and 1081 gives
        // 810.
        return (int) (1d * 3 * screenWidth / 4);
    }

    /**
     * Changes the existing params objects of the container and the barrage in place. initView
     * calls it before those views are first laid out.
     */
    public void initSize(int screenWidth, int height) {
        ViewGroup.LayoutParams layoutParams = rl_gs_vgv.getLayoutParams();
        if (layoutParams.width != screenWidth) {
            layoutParams.width = screenWidth;
        }

        if (layoutParams.height != height) {
            layoutParams.height = height;
        }

        ViewGroup.LayoutParams barrageParams = yd_bv.getLayoutParams();
        if (barrageParams.width != screenWidth) {
            barrageParams.width = screenWidth;
        }

        if (barrageParams.height != height) {
            barrageParams.height = height;
        }
    }


    /**
     * isValidChangeScreen blocks a second rotation until the handler's MESSAGE_CHANGESCREEN_SCUESS
     * case sets it back. gs_vgv is detached here and reattached there to the container of the new
     * orientation. A requested orientation that is neither portrait nor landscape throws
     * IllegalStateException.
     */
    private void changedScreenOrientation() {
        if (!isValidChangeScreen) {
            return;
        }

        isValidChangeScreen = false;
        int orientation = getRequestedOrientation();
        ViewGroup viewGroup = (ViewGroup) gs_vgv.getParent();
        if (CheckUtil.isNotEmpty(viewGroup)) {
            viewGroup.removeView(gs_vgv);
        }

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) localvideoview.getLayoutParams();
        int left;
        int top;
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                //切回竖屏
                mVpContent.backPrePostion();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                localvideoview.setOrientation(1);

                layoutParams.width = zs_localvideoview_with;
                layoutParams.height = zs_localvideoview_height;
                left = zs_localvideo_top_margin;
                // Same portrait placement as initLocalView, below the video area and the tab row.
                top = zs_localvideo_top_margin + zs_li_tab_all_height +
                        (int) (1d * 3 * screenWidth / 4);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                //切到横屏
                mVpContent.setCurrentPostion(2);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                localvideoview.setOrientation(2);

                // Landscape swaps the preview's width and height and puts it one margin in from
                // the top-left corner.
                layoutParams.width = zs_localvideoview_height;
                layoutParams.height = zs_localvideoview_with;
                left = zs_localvideo_top_margin;
                top = left;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + orientation);
        }
        localvideoview.setLayoutParams(layoutParams);
        // setViewXY rebuilds the params from the size just set, so the order of these two calls
        // matters.
        setViewXY(localvideoview, left, top);
    }

    /**
     * True between onAsBegin and onAsEnd. While it is set, onVideoDataRender skips ordinary frames
     * unless id 9151314442816847872 is playing, and onAsData frames are drawn instead.
     */
    private boolean hasDesktop = false;

    /**
     * Cleared when a rotation starts and set again by the delayed handler message, so only one
     * rotation is in flight at a time.
     */
    boolean isValidChangeScreen = true;

    /**
     * Handles the three message kinds posted in this class: finishing a rotation, refreshing chat
     * and countdown ticks.
     */
    ZSWeakReferenceHandler handler = new ZSWeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object o) {
            switch (msg.what) {
                // Posted 500 ms after onConfigurationChanged. It re-enables rotation and moves
                // gs_vgv into the container for the requested orientation. The barrage is resized
                // to the full window in landscape, or to the 4:3 area in portrait.
                case MESSAGE_CHANGESCREEN_SCUESS:
                    isValidChangeScreen = true;
                    switch (getRequestedOrientation()) {
                        case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                            if (gs_vgv != null) {
                                if (gs_vgv.getParent() != null) {
                                    ((ViewGroup) gs_vgv.getParent()).removeView(gs_vgv);
                                }
                                rl_top_gs_vgv.addView(gs_vgv);
                                yd_bv.changeParams(getScreenWidth(MutiVideoActivity.this),
                                        getScreenHeight(MutiVideoActivity.this));
                            }
                            break;
                        case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                            if (gs_vgv != null) {
                                if (gs_vgv.getParent() != null) {
                                    ((ViewGroup) gs_vgv.getParent()).removeView(gs_vgv);
                                }
                                rl_gs_vgv.addView(gs_vgv);
                                yd_bv.changeParams(screenWidth, getGsVgvPortraitHeight());
                            }
                            break;
                        default:
                            break;
                    }
                    // Called after every reattach so that the group view restores its surface
                    // layering.
                    gs_vgv.setZOrder();
                    break;
                // Refreshes the chat fragment for the current target mUserID. Only
                // onChatWithPublic puts text in obj; empty messages carry null. So a barrage is
                // added only for public text while the target is public chat.
                case MESSAGE_CHAT:
                    ZSChatFragment zsChatFragment = (ZSChatFragment) tabFragments.get(1);
                    if (CheckUtil.isNotEmpty(zsChatFragment)) {
                        zsChatFragment.initChat(mUserID);
                    }
                    if (mUserID == OnChatAdapter.PUBLIC_CHAT_ID) {
                        //公聊消息同时显示为弹幕
                        String barrageText = (String) msg.obj;
                        if (!TextUtils.isEmpty(barrageText)) {
                            Barrage barrage = new Barrage(barrageText);
                            yd_bv.addBarrage(barrage);
                        }
                    }
                    break;
                // Each tick lowers time by one. While time is still positive the popup shows it;
                // at zero the countdown stops and the hand is lowered.
                case TIME_CHANGE:
                    time--;
                    if (time > 0) {
                        getRtMenuPopup().changeTime(time);
                        break;
                    }
                    stopCountDownView(true);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The group view is moved 500 ms later by the MESSAGE_CHANGESCREEN_SCUESS case.
        handler.sendEmptyMessageDelayed(MESSAGE_CHANGESCREEN_SCUESS, 500);
    }

    /**
     * Formats a string resource with args. On any exception it prints the stack trace and returns
     * "", so callers get a non-null string.
     */
    public static String getStringByKey(Context context, int keyId, Object... args) {
        String string = "";
        try {
            string = context.getResources().getString(keyId, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }


    /**
     * The order of the adds fixes the indices used across the class. setOffscreenPageLimit(3)
     * keeps all three pages in memory, so switching tabs does not rebuild the fragments that the
     * casts reach.
     */
    private void initTab(String nick) {

        String[] tabs = {
                getStringByKey(this, R.string.zs_doc),
                getStringByKey(this, R.string.zs_chat),
                getStringByKey(this, R.string.zs_mv_qa),
        };


        ZSDocFragment one_ft = ZSDocFragment.newInstance();
        one_ft.setGsydDocViewGx(ydDocViewGx);
        tabFragments.add(one_ft);
        tabFragments.add(ZSChatFragment.newInstance(nick));
        tabFragments.add(ZSQaFragment.newInstance(nick));
        ZsBasePagerAdapter adapter = new ZsBasePagerAdapter(getSupportFragmentManager(), tabFragments);
        //设置adapter
        mVpContent.setAdapter(adapter);
        mVpContent.setOffscreenPageLimit(tabFragments.size());
        mTabMagicIndicator.setViewPager(mVpContent, tabs);
        mTabMagicIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The document tab hides the chat input, and the chat and Q&A tabs show it.
                if (position == 0) {
                    charView.setVisibility(View.GONE);
                } else {
                    charView.setVisibility(View.VISIBLE);
                }
                // Hides the keyboard on every tab switch.
                hideKeyboard(mTabMagicIndicator);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The document toolbar starts hidden. onVideoCameraOpened shows it through
        // showColorToolBar.
        one_ft.showColorToolBar(false);
    }

    private ChatEditText mChatEditText;
    private Button mSendmsgButton;

    /**
     * The send button routes to onClick(View) of this activity. The chat callback is set here and
     * again in onInit.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initChatView() {
        mSendmsgButton = findViewById(R.id.chat_sendmsg);
        mChatEditText = findViewById(R.id.chat_edittext);
        mSendmsgButton.setOnClickListener(this);

        getRtSdkInstance().setChatCallback(this);
    }


    /**
     * Reads the join data from the Intent. If KEY_UID is absent or 0, the uid becomes user_id +
     * 1000000000, so user_id 42 gives 1000000042. "webcast" and "training" select their service
     * types, and anything else selects meeting. A null type makes the String switch throw
     * NullPointerException.
     */
    private void play() {
        String ADDRESS = getIntent().getStringExtra(KEY_ADDRESS);
        String liveroom = getIntent().getStringExtra(KEY_LIVEROMM);
        String nick = getIntent().getStringExtra(KEY_NICK);
        String passWord = getIntent().getStringExtra(KEY_PASSWORD);
        String type = getIntent().getStringExtra(KEY_TYPE);
        long uid = getIntent().getLongExtra(KEY_UID, 0);
        String k = getIntent().getStringExtra(KEY_K);
        long user_id = getIntent().getLongExtra(KEY_USERID, 0);
        if (uid == 0) {
            uid = user_id + 1000000000L;
        }

        RtComp rtComp = new RtComp(this, this);
        InitParam initParam = new InitParam();

        initParam.setDomain(ADDRESS);
        initParam.setNumber(liveroom);
        initParam.setK(k);
        initParam.setUserId(uid);


        // Joins with an empty login account and password, using the nickname and join password
        // instead.
        initParam.setLoginAccount("");
        initParam.setLoginPwd("");

        initParam.setNickName(nick);
        initParam.setJoinPwd(passWord);
        switch (type) {
            case "webcast":
                initParam.setServiceType(ServiceType.ST_CASTLINE);
                break;
            case "training":
                initParam.setServiceType(ServiceType.ST_TRAINING);
                break;
            default:
                initParam.setServiceType(ServiceType.ST_MEETING);
                break;
        }
        // The progress dialog stays up until onErr, a failed onInit, a failed join or onRoomJoin
        // dismisses it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        rtComp.initWithGensee(initParam);
    }

    private String rtParam;

    /**
     * Keeps rtParam so that onJoin can initialize again after a failed join, then initializes
     * RtSdk, which reports back through onInit.
     */
    @Override
    public void onInited(String rtParam) {
        this.rtParam = rtParam;
        getRtSdkInstance().initWithParam("", rtParam, this);
    }


    @Override
    public void onErr(int errCode) {
        // Any init error closes the progress dialog. Known codes get a specific toast, and others
        // show the raw code.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        GenseeLog.d(TAG, "onErr = " + errCode);
        switch (errCode) {
            case 0:
                toast("直播间不存在");
                break;
            case -100:
                toast("domain不正确");
                break;
            case -101:
                toast("连接超时，请重试");
                break;
            case -107:
                toast("initParam 不正确");
                break;
            case -106:
                toast("请选择正确服务类型（webcast meeting training）");
                break;
            case -104:
                toast("请检查网络");
                break;
            case 4:
                toast("口令错误");
                break;
            default:
                toast("初始化错误，错误码：" + errCode + ",请查对");
        }
    }

    /**
     * On success it initializes the document view on the main thread (observeOn the main
     * scheduler), registers this activity for video, audio, chat, vote, screen-share and document
     * callbacks, and joins. A failed join closes the progress dialog and toasts. On failure of
     * onInit itself, only the dialog is closed.
     */
    @Override
    public void onInit(boolean result) {
        GenseeLog.d(TAG, "OnInit = " + result);
        if (result) {
            mChatEnable = result;
            Observable.just(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            ydDocViewGx.initGSDocViewGx(getRtSdkInstance());

                        }
                    });

            getRtSdkInstance().setVideoCallBack(this);
            getRtSdkInstance().setAudioCallback(this);
            getRtSdkInstance().setLodCallBack(this);
            getRtSdkInstance().setChatCallback(this);
            getRtSdkInstance().setVoteCallback(this);
            getRtSdkInstance().setAsCallBack(this);
            getRtSdkInstance().setDocCallback(this);

            getRtSdkInstance().join(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {
                    GenseeLog.i("join ret = " + b);
                    if (!b) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        toast("加入失败");
                    }

                }
            });

        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posts to the UI thread, so callbacks on any thread can call it.
     */
    private void toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Clears rtParam so onJoin cannot initialize again, toasts reasons 0 to 3, then releases the
     * SDK, which finishes the activity, and drops the live flag.
     */
    @Override
    public void onRoomLeave(int reason) {
        GenseeLog.d(TAG, "onRoomLeave = " + reason);

        rtParam = null;
        switch (reason) {
            case 0:
                toast("已经退出直播（课堂）");
                break;
            case 1:
                toast("被踢出直播（课堂）");
                break;
            case 2:
                toast("超时，直播(课堂已过期)");
                break;
            case 3:
                toast("直播（课堂）已经关闭");
                break;

        }
        release();
        mChatLiveEnable = false;
    }

    /**
     * Drops self, asks RtSdk to release and finishes the activity on the UI thread when the
     * release task reports back, whatever its result.
     */
    private void release() {
        self = null;
        release(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean result, int errCode, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });

    }

    @Override
    public void onRoomReconnecting() {
        toast("正在重连中");
    }

    @Override
    public void onAudioLevel(final int level,
                             final long userId) {

        // Only this user's own level is drawn as a spectrum in the group view. The check runs on
        // the main thread.
        Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (userId == getRtSdkInstance().getSelfUserInfo().getId()) {
                            gs_vgv.addSpectrum(level);
                        }
                    }
                });
    }

    /**
     * Filters content and rich text with the screen words from SCREEN_WORD, then routes type 0 to
     * public handling and type 2 to private handling. Other types are dropped.
     */
    @Override
    public void onChatMessage(ChatMsg chatMsg) {
        if (chatMsg == null) {
            return;
        }

        int chatType = chatMsg.getChatMsgType();
        long senderId = chatMsg.getSenderId();
        String senderName = chatMsg.getSender();
        int senderRole = chatMsg.getSenderRole();
        WordFilter wordFilter = new WordFilter();
        String screenWord = getIntent().getStringExtra(SCREEN_WORD);
        String content = wordFilter.filter_replace_search(chatMsg.getContent(), true, screenWord);
        String richText = wordFilter.filter_replace_search(chatMsg.getRichText(), true, screenWord);
        String chatId = chatMsg.getId();

        switch (chatType) {
            case 0:
                //公聊
                onChatWithPublic(senderId, senderName, senderRole, content,
                        richText, chatId);
                break;
            case 2:
                //私聊
                onChatWithPersion(senderId, senderName, senderRole, content,
                        richText, chatId);
                break;
        }
    }

    /**
     * Stores the incoming private message through PublicChatManager.addMsg and posts an empty
     * MESSAGE_CHAT, so no barrage is added for it. The time is the local receipt time.
     */
    public void onChatWithPersion(long senderId, String senderName,
                                  int senderRole, String content, String richText,
                                  String chatId) {
        PrivateChatMessage privateMsg = new PrivateChatMessage();
        privateMsg.setText(content);
        Calendar calendar = Calendar.getInstance();
        privateMsg.setTime(calendar.getTimeInMillis());
        privateMsg.setSendUserId(senderId);
        privateMsg.setRich(richText);
        privateMsg.setSendUserName(senderName);
        privateMsg.setId(chatId);
        PublicChatManager.getIns().addMsg(privateMsg);
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }

    /**
     * Used both for received public messages and for the echo of this user's own sent ones from
     * sendMes. The time stamp is the local time of the call. The barrage text is passed only while
     * the chat target is public.
     */
    public void onChatWithPublic(long senderId, String senderName,
                                 int senderRole, String content, String richText,
                                 String chatId) {
        PublicChatMessage pubicMsg = new PublicChatMessage();
        pubicMsg.setText(content);
        pubicMsg.setRich(richText);
        pubicMsg.setSendUserName(senderName);
        pubicMsg.setId(chatId);
        pubicMsg.setSendUserId(senderId);
        Calendar calendar = Calendar.getInstance();
        pubicMsg.setTime(calendar.getTimeInMillis());
        PublicChatManager.getIns().addMsg(pubicMsg);
        if (mUserID == OnChatAdapter.PUBLIC_CHAT_ID) {
            Message message = new Message();
            message.obj = richText;
            message.what = MESSAGE_CHAT;
            handler.sendMessage(message);
        }
    }

    /**
     * Set and cleared by the camera callbacks. It decides in openLocalVideo whether to activate or
     * to open the camera, and gates asker.anno handling.
     */
    boolean isCameraOpen = false;
    boolean isDocOpen = false;

    @Override
    public void onChatCensor(long senderId, String msgId) {
        // Removes the censored message by sender and id, then refreshes the chat list.
        PublicChatManager.getIns().remove(senderId, msgId);
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }

    /**
     * Shows the sharer's stream and sets hasDesktop, so onVideoDataRender stops drawing ordinary
     * frames.
     */
    @Override
    public void onAsBegin(long userId) {
        hasDesktop = true;
        ydVideoView.displayVideo(getRtSdkInstance(), userId);
    }

    /**
     * Shows activeId again, which is 0 when no stream is active.
     */
    @Override
    public void onAsEnd() {
        hasDesktop = false;
        ydVideoView.displayVideo(getRtSdkInstance(), activeId);
    }

    /**
     * Leaves the room, clears stored public chat and destroys the barrage view.
     */
    private void leaveCast() {
        getRtSdkInstance().leave(false, null);
        PublicChatManager.getIns().clearAll();
        yd_bv.destroy();
    }

    @Override
    protected void onDestroy() {

        // Cancels the dialog and the countdown, and removes queued ticks so that the handler does
        // not touch views after destruction. The room is left after super.onDestroy.
        if (CheckUtil.isNotEmpty(mUpdateDialog)) {
            if (mUpdateDialog.isShowing()) {
                mUpdateDialog.cancel();
            }
            mUpdateDialog = null;
        }
        if (CheckUtil.isNotEmpty(timer)) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(TIME_CHANGE);
        super.onDestroy();
        leaveCast();
    }

    @Override
    public void onRoomPublish(State state) {
        ydVideoView.onRoomPublish(state);
        // The live flag is only turned on here, and only onRoomLeave turns it off.
        if (state.getValue() == State.S_RUNNING.getValue()) {
            mChatLiveEnable = true;
        }
    }

    /**
     * If the camera is already open and this user holds the rostrum, it activates this user's
     * video. Otherwise it stops any countdown without sending a handdown and opens the camera. The
     * rest happens in onVideoCameraOpened.
     */
    private void openLocalVideo() {
        if (CheckUtil.isNotEmpty(localvideoview)) {
            localvideoview.setVisibility(View.VISIBLE);
        }

        if (isCameraOpen) {
            if (CheckUtil.isNotEmpty(saveAskerKey) && saveAskerKey.equalsIgnoreCase("user.rostrum")) {
                getRtSdkInstance().videoActive(self.getId(), true, null);
                //通知全局
            }
        } else {
            stopCountDownView(false);
            getRtSdkInstance().videoOpenCamera(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {

                }
            });
        }
    }

    /**
     * Hides the preview and closes the camera. onVideoCameraClosed finishes the change.
     */
    private void closeLocalVideo() {
        if (CheckUtil.isNotEmpty(localvideoview)) {
            localvideoview.setVisibility(View.GONE);
        }
        getRtSdkInstance().videoCloseCamera(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean b, int i, String s) {

            }
        });
    }


    /**
     * Id of the user who currently holds the rostrum key, 0 when none.
     */
    long jtActiveId = 0;

    /**
     * Room data is handled on the main thread for three keys. Any key containing "user.asker"
     * opens or closes this user's camera. "user.rostrum" moves the rostrum holder's video.
     * "asker.anno" toggles annotation.
     */
    @Override
    public void onRoomData(final String key, final long value) {
        Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (key.contains("user.asker")) {
                            if (value > 0) {
                                // A positive value equal to this user's id records the key, so
                                // that only a later reset of the same key closes the camera.
                                if (getRtSdkInstance().getSelfUserInfo().getId() == value) {
                                    //学生回答问题了
                                    selfUseraskerPostion = key;
                                    openLocalVideo();
                                }
                            } else {
                                // A non-positive value closes the camera only if it belongs to the
                                // key recorded for this user.
                                if (key.equals(selfUseraskerPostion)) {
                                    selfUseraskerPostion = null;
                                    closeLocalVideo();
                                }
                            }
                        } else if (key.equalsIgnoreCase("user.rostrum")) {
                            // Example: holder 5 while this user is 5, then value 7 arrives. Stream
                            // 5 is hidden, jtActiveId becomes 7, stream 7 is displayed and this
                            // user's camera is closed.
                            if (value > 0) {
                                // Hides the active stream first so that only the rostrum holder is
                                // displayed.
                                if (activeId != 0) {
                                    ydVideoView.unDisplayVideo(getRtSdkInstance(), activeId);
                                }
                                // jtTemp keeps the previous holder, so the check below can tell
                                // whether this user just lost the rostrum.
                                long jtTemp = 0;
                                if (jtActiveId != 0) {
                                    jtTemp = jtActiveId;

                                    ydVideoView.unDisplayVideo(getRtSdkInstance(),
                                            jtActiveId);
                                    jtActiveId = 0;
                                }
                                jtActiveId = value;
                                // If this user becomes the holder, the camera opens and its video
                                // is activated once open.
                                if (getRtSdkInstance().getSelfUserInfo().getId() == value) {
                                    saveAskerKey = key;
                                    openLocalVideo();
                                } else {
                                    //非主讲人播放主讲人
                                    ydVideoView.displayVideo(getRtSdkInstance(), jtActiveId);
                                    if (jtTemp > 0 && getRtSdkInstance().getSelfUserInfo().getId() == jtTemp) {
                                        //关闭本地
                                        closeLocalVideo();
                                    }
                                }
                            } else if (value == 0) {
                                // Value 0 ends the rostrum. Either this user's camera is closed or
                                // the holder's stream is hidden, depending on who held it.
                                saveAskerKey = null;
                                if (jtActiveId > 0) {
                                    if (getRtSdkInstance().getSelfUserInfo().getId() == jtActiveId) {
                                        //关闭本地
                                        closeLocalVideo();
                                    } else {
                                        //非主讲人移除主讲人画面
                                        ydVideoView.unDisplayVideo(getRtSdkInstance(), jtActiveId);
                                    }
                                    jtActiveId = 0;
                                }
                            }
                        } else if (key.equalsIgnoreCase("asker.anno")) {
                            // Ignored while the camera is closed. Each change flips isAskerAnno
                            // and switches the document to SIGHT mode with the toolbar shown or
                            // hidden.
                            if (isCameraOpen) {
                                isAskerAnno = !isAskerAnno;
                                showColorToolBar(CtrlMode.SIGHT, isAskerAnno);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRoomRollcall(int timeOut) {
        // The roll-call dialog gets the timeout and the SDK and is shown through the framework
        // fragment manager.
        rollCallDialog.setTime(timeOut);
        rollCallDialog.setmSdk(getRtSdkInstance());
        rollCallDialog.show(getFragmentManager(), "rollCallDialog");
    }

    @Override
    public void onRoomHanddown(long userID) {
        // When this user's hand is lowered by the room, the countdown stops without sending
        // another handdown.
        if (getRtSdkInstance().getSelfUserInfo().getId() == userID) {
            stopCountDownView(false);
        }
    }


    /**
     * Starts true, so the first "asker.anno" change sets it false and hides the toolbar.
     */
    private boolean isAskerAnno = true;

    /**
     * On the main thread it makes the preview opaque and visible and shows the close button. It
     * activates this user's video when on the rostrum, opens the mic and switches the document to
     * EDIT mode with the toolbar.
     */
    @Override
    public void onVideoCameraOpened() {
        Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        isCameraOpen = true;
                        localvideoview.getHolder().setFormat(PixelFormat.OPAQUE);
                        gs_vgv.showTele_close();


                        localvideoview.setVisibility(View.VISIBLE);
                        if (CheckUtil.isNotEmpty(saveAskerKey) && saveAskerKey.equalsIgnoreCase("user.rostrum")) {
                            getRtSdkInstance().videoActive(self.getId(), true, null);
                            //通知全局
                        }
                        getRtSdkInstance().audioOpenMic(null);


                        showColorToolBar(CtrlMode.EDIT, true);
                    }
                });
    }

    /**
     * Sets the document control mode and shows or hides the document fragment's color toolbar.
     */
    private void showColorToolBar(CtrlMode ctrlMode, boolean show) {
        if (isCameraOpen) {
            if (isDocOpen) {
            }
        }
        ydDocViewGx.mSetCtrlMode(ctrlMode);
        ZSDocFragment zsDocFragment = (ZSDocFragment) tabFragments.get(0);
        if (CheckUtil.isNotEmpty(zsDocFragment)) {
            zsDocFragment.showColorToolBar(show);
        }
    }

    /**
     * Undoes onVideoCameraOpened on the main thread. The deactivation reads self, so it expects a
     * successful join.
     */
    @Override
    public void onVideoCameraClosed() {
        Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        isCameraOpen = false;
                        localvideoview.getHolder().setFormat(PixelFormat.TRANSPARENT);
                        //关闭摄像头
                        gs_vgv.hideTele_close();
                        localvideoview.setVisibility(View.GONE);
                        getRtSdkInstance().videoActive(self.getId(), false, null);
                        getRtSdkInstance().audioCloseMic(null);
                        showColorToolBar(CtrlMode.SIGHT, false);
                    }
                });
    }

    /**
     * Id 9151314442816847872 is always displayed and marks isLodPlaying. Otherwise, with no
     * rostrum holder, any non-student video becomes active; with a holder, only the holder's video
     * does. Example: jtActiveId 0 and teacher 3 joins, so activeId is 3; jtActiveId 7 and student
     * 9 joins, so nothing changes.
     */
    @Override
    public void onVideoJoin(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        long userId = userInfo.getId();
        if (9151314442816847872L == userId) {
            isLodPlaying = true;
            ydVideoView.displayVideo(getRtSdkInstance(), userId);
        }
        if (jtActiveId == 0 && !userInfo.isStudentRole()) {
            activeId = userId;
            ydVideoView.displayVideo(getRtSdkInstance(), userId);
        } else if (jtActiveId == userId && userId > 0) {
            activeId = userId;
            ydVideoView.displayVideo(getRtSdkInstance(), userId);
        }
    }

    @Override
    public void onVideoLeave(long userId) {
        // Any leaving stream is hidden, and leaving of the fixed id also clears isLodPlaying.
        ydVideoView.unDisplayVideo(getRtSdkInstance(), userId);
        if (9151314442816847872L == userId) {
            isLodPlaying = false;
        }
    }

    @Override
    public void onVideoDataRender(long userId, int format, int fourcc, int size, float zoom, byte[] videoData) {
        // Frame routing: while the fixed id plays, only its frames are drawn. Otherwise frames are
        // drawn unless screen sharing is on.
        if (isLodPlaying) {
            if (9151314442816847872L == userId) {
                ydVideoView.onReceiveFrame(videoData, format, fourcc);
            }
        } else if (!hasDesktop) {
            ydVideoView.onReceiveFrame(videoData, format, fourcc);
        }
    }


    /**
     * On activation, the previous active stream is hidden and the new id stored, then displayed
     * unless it equals this user's getUserId(). On deactivation, activeId is cleared and that
     * user's stream is hidden.
     */
    @Override
    public void onVideoActived(UserInfo userInfo, boolean active) {
        if (userInfo == null) {
            return;
        }
        long userId = userInfo.getId();
        if (active) {
            if (activeId != 0) {
                ydVideoView.unDisplayVideo(getRtSdkInstance(), activeId);
            }
            activeId = userId;
            if (userId != getRtSdkInstance().getSelfUserInfo().getUserId()) {
                ydVideoView.displayVideo(getRtSdkInstance(), userId);
            }
        } else {
            activeId = 0;
            ydVideoView.unDisplayVideo(getRtSdkInstance(), userId);
        }

    }


    @Override
    public void onAsData(byte[] videoData, int format, int fourcc) {
        // Screen-share frames go to the same video view as camera frames.
        ydVideoView.onReceiveFrame(videoData, format, fourcc);
    }


    @Override
    public void onJoin(boolean b) {
        // A failed join releases the SDK and then initializes again with rtParam, unless
        // onRoomLeave has cleared it.
        if (!b) {
            release(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean result, int errCode, String msg) {
                    if (rtParam != null) {
                        getRtSdkInstance().initWithParam("", rtParam, MutiVideoActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onRoomJoin(int result, UserInfo self, boolean record) {
        // Result 0 stores self for later videoActive calls. Other known results only toast, and
        // any non-zero result releases and finishes the activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        GenseeLog.d(TAG, "onRoomJoin = " + result + " self " + this.self);
        switch (result) {
            case 0:
                this.self = self;
                toast("加入成功");
                break;
            case 2:
                toast("直播间（课堂）被锁定");
                break;
            case 3:
                toast("组织者已经加入（老师已经加入）");
                break;
            case 4:
                toast("人数已满");
                break;
            case -1:
                toast("加入参数错误");
                break;
            case 5:
                toast("音频编码不匹配");
                break;
        }

        if (result != 0) {
            release();
        }
    }

    private void release(OnTaskRet onTaskRet) {
        getRtSdkInstance().release(onTaskRet);
    }

    @Override
    public void onClick(View v) {
        // The send button sends to the tab currently selected. Tab 0 matches neither branch in
        // sendMes, so nothing is sent but the field is still cleared.
        String content = mChatEditText.getChatText();
        String richText = mChatEditText.getRichText();
        switch (v.getId()) {
            case R.id.chat_sendmsg:
                int tab = mTabMagicIndicator.getCurrentTab();
                sendMes(content, richText, tab, true);
                break;
        }
    }

    /**
     * Tab 1 uses chatEnable and tab 2 uses qAEnable, and a closed gate only shows a toast. Public
     * and private chat echo this user's own message locally only after the server reports success.
     * The public echo carries the same UUID as the sent message. Tab 2 adds a question only when
     * the text is non-empty.
     */
    private void sendMes(final String content, final String richText, int tab, boolean isEnable) {
        if (tab == 1) {
            isEnable = chatEnable();
        } else if (tab == 2) {
            isEnable = qAEnable();
        }

        if (!isEnable) {
            ToastUtils.showLong(R.string.chat_uneable);
            hideKeyboard(mChatEditText);
            return;
        }


        final String id = UUID.randomUUID().toString();
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setId(id);
        chatMsg.setContent(content);
        chatMsg.setRichText(richText);
        if (tab == 1) {
            // Any other value is the receiver id of a private chat.
            if (mUserID == OnChatAdapter.PUBLIC_CHAT_ID) {
                getRtSdkInstance().chatWithPublic(chatMsg, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean result, int errCode, String msg) {
                        UserInfo selfInfo = getRtSdkInstance().getSelfUserInfo();
                        if (selfInfo != null && result) {
                            onChatWithPublic(
                                    selfInfo.getId(),
                                    selfInfo.getName(),
                                    selfInfo.getRole(),
                                    content, richText,
                                    id);
                        }
                    }
                });
            } else {
                chatMsg.setReceiverId(mUserID);
                getRtSdkInstance().chatWithPersion(chatMsg, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean result, int errCode, String msg) {
                        UserInfo selfInfo = getRtSdkInstance().getSelfUserInfo();
                        if (selfInfo != null && result) {
                            onChatToPersion(
                                    selfInfo.getId(),
                                    mUserID,
                                    content, richText);
                        }
                    }
                });
            }
        } else if (tab == 2) {
            if (!TextUtils.isEmpty(content)) {
                getRtSdkInstance().qaAddQuestion(content, null);
            }
        }

        if (CheckUtil.isNotEmpty(mChatEditText)) {
            mChatEditText.setText("");
        }
        hideKeyboard(mChatEditText);
    }

    /**
     * Stores this user's sent private message in PrivateChatManager under the receiver id, then
     * refreshes chat.
     */
    public void onChatToPersion(long senderId, long receiveId, String content,
                                String richText) {
        PrivateChatMessage msgBean = new PrivateChatMessage();
        msgBean.setText(content);
        Calendar calendar = Calendar.getInstance();
        msgBean.setTime(calendar.getTimeInMillis());
        msgBean.setSendUserId(senderId);
        msgBean.setRich(richText);
        msgBean.setReceiveUserId(receiveId);
        msgBean.setSendUserName(getRtSdkInstance().getSelfUserInfo().getName());
        PrivateChatManager.getIns()
                .addMsg(receiveId, msgBean);
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }

    @Override
    public void onBackPressed() {

        // In landscape, back first rotates to portrait and goes no further.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changedScreenOrientation();
            return;
        }

        // Otherwise it shows the exit dialog, unless it is already showing.
        if (CheckUtil.isEmpty(mUpdateDialog) || !mUpdateDialog.isShowing()) {
            showExitDialog();
        }
    }

    /**
     * Chat target. PUBLIC_CHAT_ID means public chat, and any other value is a private receiver id
     * used by sendMes.
     */
    private long mUserID = OnChatAdapter.PUBLIC_CHAT_ID;

    @Override
    public void onTaskRet(boolean b, int i, String s) {
        // Any task result routed here refreshes the chat list.
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }

    @Override
    public void selectAvatar(String str, Drawable drawable) {
        // Inserts the chosen avatar text into the chat field.
        mChatEditText.insertAvatar(str, 0);
    }

    /**
     * True from onCardPublish until onCardResultPublish or onCardEnd. showCard reads it.
     */
    public boolean isCardPublish;

    public boolean isCardPublish() {
        return isCardPublish;
    }

    public void setCardPublish(boolean cardPublish) {
        isCardPublish = cardPublish;
    }

    public Set<Integer> getMySelected() {
        return mySelected;
    }

    public void setMySelected(Set<Integer> mySelected) {
        this.mySelected = mySelected;
    }

    public Set<Integer> mySelected;

    /**
     * Removes any earlier "cardDialog" fragment in the same transaction and adds it to the back
     * stack. It then shows a new dialog and passes the item texts and the card type after show.
     */
    @Override
    public void onCardPublish(Card card) {
        isCardPublish = true;
        card.getItemIds();
        String[] strs = card.getItemTexts();
        int cardType = card.getType();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("cardDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        cardDialog = CardDialog.newInstance(getRtSdkInstance());
        cardDialog.show(ft, "cardDialog");
        cardDialog.setItemTexts(strs);
        cardDialog.setType(cardType);
    }

    @Override
    public void onCardResultPublish(int cardId, int rightAnswer, int[] myAnswers,
                                    int[] errors) {
        // Closes the card, then shows the right-answer mask with this user's answers and the wrong
        // answers.
        isCardPublish = false;
        hideCard();
        CardAnswerBean cardAnswerBean = new CardAnswerBean();
        cardAnswerBean.setRightAnswerMask(rightAnswer);
        cardAnswerBean.setMyAnswers(myAnswers);
        cardAnswerBean.setWrongAnswers(errors);
        resultCardDialog = ResultCardDialog.newInstance();
        resultCardDialog.setCardAnswer(cardAnswerBean);
        resultCardDialog.show(getSupportFragmentManager(), "resultCardDialog");
    }

    @Override
    public void onCardEnd() {
        // Ends the card and closes the result dialog if one was shown.
        isCardPublish = false;
        hideCard();
        if (resultCardDialog != null) {
            resultCardDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_card)
    void answerCard() {
        // Hides the shortcut and reopens the card dialog kept from onCardPublish.
        iv_card.setVisibility(View.GONE);
        if (cardDialog != null) {
            cardDialog.show(getSupportFragmentManager(), "cardDialog");
        }
    }

    public void showCard() {
        if (isCardPublish) {
            // INVISIBLE keeps the icon's space, unlike GONE.
            iv_card.setVisibility(View.VISIBLE);
        } else {
            iv_card.setVisibility(View.INVISIBLE);
        }
    }

    public void hideCard() {

        if (cardDialog != null) {
            cardDialog.dismiss();
        }
        // Posted to the UI thread because card callbacks may call it from other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iv_card.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 软键盘事件
     **/
    protected void hideInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token. If there is no decor view yet, nothing happens.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.
                    hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Hides the keyboard using the given view's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //从窗口拿软键盘
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0);
    }

    /**
     * Last keyboard height reported by the ImmersionBar listener. It is subtracted from the window
     * height at each drag start.
     */
    int mKeyboardHeight = 0;

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Calls toggleSoftInput only while the input method manager reports active. It is used
        // after sending from the chat dialog.
        if (imm.isActive()) {
            imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Returns 0 when checkDeviceHasNavigationBar says there is no navigation bar. Otherwise it
     * returns the system navigation_bar_height dimension in pixels.
     */
    private int getNavigationBarHeight() {
        if (!checkDeviceHasNavigationBar(this)) {
            return 0;
        }
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Starts from the system config_showNavigationBar flag. The system property qemu.hw.mainkeys,
     * read through reflection, overrides it: "1" means no bar and "0" means a bar. If the
     * reflection fails, the config value stands.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNaviBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNaviBar = rs.getBoolean(id);
        }

        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", String.class)
                    .invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNaviBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNaviBar = true;
            }
        } catch (Exception e) {

        }
        return hasNaviBar;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Uses getMetrics of the default display, which reports the app's usable size in the
        // current orientation.
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();

        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();

        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    private void getDisplayMetrics() {
        // Ends with the resource display metrics in mWidth and mHeight and logs them.
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int sysVer = Build.VERSION.SDK_INT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (sysVer >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;

        Point point = new Point();
        if (sysVer >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        mWidth = point.x;
        mHeight = point.y;

        mWidth = getResources().getDisplayMetrics().widthPixels;
        mHeight = getResources().getDisplayMetrics().heightPixels;

        Log.e("", mHeight + "+" + mWidth);
    }


    /**
     * 监控系统音量键。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 获得音量键值
        switch (keyCode) {
            // Volume keys lower or raise both the voice-call and the music streams with the system
            // volume UI.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //音量下降
                AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                //调低声音
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                //音量上升
                AudioManager mAudioManager2 = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                //调高声音
                mAudioManager2.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                mAudioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
        }
        // The key event is still passed to super.onKeyDown afterwards.
        return super.onKeyDown(keyCode, event);
    }
}
