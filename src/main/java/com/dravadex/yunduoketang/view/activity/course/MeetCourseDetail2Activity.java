/*
 * Builds a course detail page as a stack of section views in a lockable scroll view: a media
 * header, a title and price block, an optional ad, and one section per titles_tab entry. Those
 * sections are the description, teachers, materials, a catalogue pager of live, recorded and
 * face-to-face fragments, or a record list, followed by optional Q&A and comments. initData,
 * setData and the other public setters fill these views, and clicks and playback requests go to
 * MeetDetail2Presenter. A sticky tab bar and a scroll listener keep tab and position in step
 * through tabSectionViews and the tagTable and tagScroll flags. EventBus events mark
 * isRefreshData, which onResume checks before reloading.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.CourseVideoPlayManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.VideoListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetSetBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.yunduoketang.view.activity.qa.QaReplyActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.CourseCommentsActivityAdapter;
import com.dravadex.yunduoketang.view.adapter.FamousTeacherViewAdapter;
import com.dravadex.yunduoketang.view.adapter.MaterialAdapter;
import com.dravadex.yunduoketang.view.adapter.MeetDetailMode2QaAdapter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.bean.MaterialBean;
import com.dravadex.yunduoketang.view.dialog.MeetDetailVideoSettingDialog;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.CourseCommitCommentsEventbus;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.InitVideoEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;
import com.dravadex.yunduoketang.view.event.VideoItemCourseClickEvent;
import com.dravadex.yunduoketang.view.event.VideoPlayFalgEvent;
import com.dravadex.yunduoketang.view.fragment.course.MeetLive2Fragment;
import com.dravadex.yunduoketang.view.fragment.course.MeetLiveModuleLessonFragment;
import com.dravadex.yunduoketang.view.fragment.course.MeetVideo2Fragment;
import com.dravadex.yunduoketang.view.fragment.video.BaseVideFragment;
import com.dravadex.yunduoketang.view.widget.ContentViewPager;
import com.dravadex.yunduoketang.view.widget.CourseExamAndTestView;
import com.dravadex.yunduoketang.view.widget.LockedScrollView;
import com.dravadex.yunduoketang.view.widget.MeetCourseDetailBottom2View;
import com.dravadex.yunduoketang.view.widget.WebDescView;
import com.dravadex.yunduoketang.view.widget.YdADView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yd/MeetCourseDetail2Activity", extras = 65537)
public class MeetCourseDetail2Activity extends MeetCourseDetailBaseActivity implements View.OnClickListener {
    public static final int EXTRA_INDEX = 2;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    /**
     * Read from the COURSE_ID intent extra by the router inject call in onCreate; because the
     * field's own value is the default, it stays 0 when the extra is missing. It is passed on to
     * the settings dialog, teacher navigation and comment screens.
     */
    @Autowired(name = "COURSE_ID")
    public long classTypeId;
    /**
     * Read from the COURSE_PKG_ID extra the same way and exposed here only through getCoursePkgId.
     */
    @Autowired(name = "COURSE_PKG_ID")
    public int coursePkgId;
    /**
     * Set by initData before any section is built; most builders and click handlers dereference it
     * without a null check, so they must only be reached after initData has run.
     */
    public CourseBean mCourseDetail;
    ConstraintLayout headTitleView;//标题
    ImageView headImgView;//头部视频和图片显示区
    /**
     * Assigned in addHeadView; onConfigurationChanged treats null as the page not yet being built
     * and skips its resizing.
     */
    FrameLayout header;

    @BindView(R.id.yd_stu_bar_view)
    View yd_stu_bar_view;
    @BindView(R.id.yd_iv_tab_back)
    ImageView yd_iv_tab_back;
    @BindView(R.id.yd_app_bar_layout)
    LinearLayout yd_app_bar_layout;

    @BindView(R.id.yd_detail_bottom_view)
    MeetCourseDetailBottom2View meetbottomview;

    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.scrollable_layout)
    LockedScrollView scroll_view;


    @BindView(R.id.yd_detail_tabs)
    CommonTabLayout topNavTabLayout;

    @BindView(R.id.yd_tv_move_top)
    TextView yd_tv_move_top;


    /**
     * Created in initData, so the more and share buttons check it for null before showing it.
     */
    MeetDetailVideoSettingDialog mMeetDetailVideoSettingDialog;
    @BindView(R.id.yd_detail_more_butt_top)
    ImageView yd_detail_more_butt_top;
    private TextView layout_tvClick;
    /**
     * Config rows loaded from the database in initView; only the first row is read, for the
     * comment switch and the autoplay flag.
     */
    private List<SysConfigService> syslist;
    /**
     * 1 adds the comment section and lets comment-change events refetch comments; any other value
     * hides them, including the default 0 when no config row exists.
     */
    private int isShowComm;
    /**
     * 0 selects MeetLive2Fragment for the live and face tabs, and any other value selects
     * MeetLiveModuleLessonFragment. Every place that sorts, queries or reads those fragments
     * branches on this value the same way.
     */
    private int showModule;
    /**
     * Video autoplay flag from the first config row, handed to MeetDetailVideoSettingDialog.
     */
    private int autoFlag;
    /**
     * Three display heights in pixels; scrolling past it shows the back-to-top button. On a 1920
     * px tall display the button appears at scrollY 5760.
     */
    private int screen3Height;
    /**
     * Height of the sticky tab bar, measured each time the bar is shown while scrolling. It stays
     * 0 until then, so an early tab tap scrolls a section flush to the top.
     */
    private int topNavBarHeight;

    ImageView yd_detail_more_butt;

    TextView shareDistribution;
    TextView commEmtyView;//评论空提示
    private TextView qaEmty_view;
    View commentMore;//评论更多
    private View qaMore;//问答更多

    ImageView mBack;//返回
    //视频、直播、面授界面
    SlidingTabLayout commontablayout;
    /**
     * Pager inside the catalogue section; it is null until addCatalogueMoreView runs, which is why
     * the lifecycle callbacks check it.
     */
    ContentViewPager mViewPager;
    MeetVideo2Fragment mVideoFragment;
    public MeetLive2Fragment mLiveFragment;
    public MeetLive2Fragment mFaceFragment;
    MeetLiveModuleLessonFragment meetLiveModuleLessonFragment;//新直播
    MeetLiveModuleLessonFragment meetFaceModuleLessonFragment;//新面授
    /**
     * Rebuilt by setData in the same order as the pager tabs and titles_tag, so one pager position
     * indexes all of them.
     */
    private ArrayList<Fragment> fragments;
    private TextView download_btn;
    View li_live_hint;
    TextView tv_live_state;
    TextView tv_live_time;
    TextView tv_live_name;

    FrameLayout mShowLayout;


    private BasePagerAdapter mBasePagerAdapter;
    /**
     * Portrait header height in pixels, taken from the voide_height dimension.
     */
    int voide_height;
    /**
     * Landscape header height: the display width read once in initView, so it reflects the size
     * when the activity was created.
     */
    int voide_h_height;
    /**
     * Height of the top tab bar; it is also used as padding around the empty teacher message.
     */
    int meet_tab_height;
    YdADView yd_adview;
    private WebDescView mDescView;
    private View mMaterialRootView;


    /**
     * Lecture last passed to play; once it is set, initLiveInfo keeps the live hint bar hidden.
     */
    private GartaroLecture mPlayingBean;
    TextView course_detail_name;
    TextView course_detail_money;
    TextView course_detail_buyNumber;
    TextView course_detail_time;
    public MeetDetail2Presenter presenter2;

    private FamousTeacherViewAdapter famousTeachAdapter;

    private TextView dirSortBtn;

    /**
     * Flipped by changeOnlyShowOneItem and read through isOnlyShowOneItem.
     */
    boolean onlyShowOneItem = true;// 是否只能看一个视频，不能切换
    /**
     * Sort direction for the live and face lists; doSort flips it together with the rotation of
     * dirSortBtn.
     */
    boolean isSort = true;//升序、降序开关  true 为升序
    /**
     * Teacher list view built by addTeachersView. It is placed either in ll_list or inside the
     * description section, and addTeachersData hides it when a non-meet course has no teachers.
     */
    private View footerTeacherView;

    //问答专用控件
    private MeetDetailMode2QaAdapter footQaAdapter;//底部问答列表

    @Override
    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    @Override
    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Override
    public MeetDetail2Presenter getPresenter2() {
        return presenter2;
    }

    @Override
    public boolean isOnlyShowOneItem() {
        return onlyShowOneItem;
    }

    //模块化标识
    public int getShowModule() {
        return showModule;
    }

    @Override
    public CourseBean getmCourseDetail() {
        return mCourseDetail;
    }

    /**
     * initData calls this before building any section, so later builders see the new course.
     */
    public void setmCourseDetail(CourseBean mCourseDetail) {
        this.mCourseDetail = mCourseDetail;
    }
    @Override
    public void changeOnlyShowOneItem() {
        this.onlyShowOneItem = !onlyShowOneItem;
    }

    /**
     * Adapter of the comment section; created in addCourseCommentView and filled by
     * setCommentData.
     */
    CourseCommentsActivityAdapter courseCommentsActivityAdapter;

    /**
     * Order matters here: views are bound before initView touches them, EventBus subscribers are
     * registered before initView, and the router inject fills classTypeId and coursePkgId before
     * the first load in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_course_detail2);
        butterKnifeUnBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ARouterUtils.getARouter().inject(this);
        initView();
        if (CheckUtil.isNotEmpty(yd_adview)) {
            getLifecycle().addObserver(yd_adview);
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null header means initData has not built the page yet, so only the base handling runs.
        if (header == null) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        /**
         * ps:自定义View 更改 LayoutParams的时候获取的是 ViewGroup.LayoutParams
         * 只有相对布局 帧布局才是 RelativeLayout.LayoutParams or FrameLayout.LayoutParams
         */
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // Portrait restores the normal header height and scrolling and shows the pager and header
        // buttons. The bottom bar is shown only for a course whose buyFlag is not 1.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            mViewPager.setVisibility(View.VISIBLE);
            if (mCourseDetail.getBuyFlag() == 1) {
                meetbottomview.setVisibility(View.GONE);
            } else {
                meetbottomview.setVisibility(View.VISIBLE);
            }

            lp.height = voide_height;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            header.setLayoutParams(lp);
            scroll_view.setScrollingEnabled(true);
            mBack.setVisibility(View.VISIBLE);
            yd_detail_more_butt.setVisibility(View.VISIBLE);
            // Theme mode from the base activity is reapplied 500 ms later through a Handler on the
            // main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initThemeMode();
                }
            }, 500);
        } else {//横屏
            // Landscape gives the header the stored width as its height, locks scrolling and hides
            // the pager, bottom bar and header buttons, so only the media area remains.
            mViewPager.setVisibility(View.GONE);
            meetbottomview.setVisibility(View.GONE);
            lp.height = voide_h_height;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            header.setLayoutParams(lp);
            scroll_view.setScrollingEnabled(false);
            mBack.setVisibility(View.GONE);
            yd_detail_more_butt.setVisibility(View.GONE);
        }
        // The base class runs after the layout changes in both branches, and first in the early
        // return.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs once from onCreate: it clears old rows, measures sizes, creates the presenter and reads
     * the config that initData later relies on.
     */
    private void initView() {
        //清除下面试题，设置界面用
        getMDaoSession().getTeacherHourBeanDao().deleteAll();

        voide_height = (int) getResources().getDimension(R.dimen.voide_height);
        voide_h_height = CommonUtil.getDisplayWidth(this);
        meet_tab_height = (int) getResources().getDimension(R.dimen.meet_tab_height);
        screen3Height = CommonUtil.getDisplayHeight(this) * 3;
        // The presenter receives this activity; presenter2 must exist before refreshData,
        // addMaterialView or any section builder runs.
        presenter2 = new MeetDetail2Presenter(mNetManager, mDaoSession, this);
        // Forces the first onResume to load data through refreshData.
        isRefreshData = true;
        meetbottomview.setmNetManager(mNetManager);
        meetbottomview.setActivity(this);
        initScrollListener();
        yd_tv_move_top.setOnClickListener(this);
        yd_iv_tab_back.setOnClickListener(this);


        // An elevation and translation Z of 16 lift the bottom bar above the scrolling list, so it
        // draws on top with a shadow.
        ViewCompat.setElevation(meetbottomview, 16f);
        ViewCompat.setTranslationZ(meetbottomview, 16f);
        syslist = mDaoSession.getSysConfigServiceDao().loadAll();

        /** 根据当前课程模块化标识进行处理  */
        TemplateStyle templateStyle = ModeController.queryTemplateStyle();
        // Without a template style, showModule keeps 0 and the classic live and face fragments are
        // used.
        if (CheckUtil.isNotEmpty(templateStyle)) {
            showModule = templateStyle.getModuleShowFlag();
        }

        if (CheckUtil.isNotEmpty(syslist)) {// 非空判断
            // Both values are read only when the first row has a comment flag; otherwise
            // isShowComm and autoFlag stay 0.
            if (CheckUtil.isNotEmpty(syslist.get(0).getCourseComment())) {
                isShowComm = syslist.get(0).getCourseComment();
                autoFlag = syslist.get(0).getVideoAutoPlay();
            }
        }
    }

    /**
     * Returns the adapter item at the pager's current page, or page 0 when the pager is not built
     * yet. It returns null when no adapter exists or the lookup throws.
     */
    @Override
    public Fragment getCurrentFragment() {
        Fragment current_fragment = null;
        try {
            int currentItem = CheckUtil.isNotEmpty(mViewPager) ? mViewPager.getCurrentItem() : 0;
            if (CheckUtil.isNotEmpty(mBasePagerAdapter)) {
                current_fragment = mBasePagerAdapter.getItem(currentItem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return current_fragment;
    }

    @Override
    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    public int getCoursePkgId() {
        return coursePkgId;
    }


    /**
     * Called from onResume; getOnlineData runs only while isRefreshData is true. The flag is
     * cleared after the call returns, so an exception leaves it set and the next resume tries
     * again. The course and protocol change events set it back to true.
     */
    @Override
    public void refreshData() {
        try {
            if (isRefreshData) {
                presenter2.getOnlineData();
                isRefreshData = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Two listeners cooperate here. A touch move clears tagTable so user drags resume tab syncing,
     * and the scroll listener toggles the sticky bar, picks the tab and shows or hides the
     * back-to-top button.
     */
    private void initScrollListener() {
        scroll_view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                tagTable = false;
            }
            // Returning false leaves the touch for the scroll view itself to handle.
            return false;
        });

        scroll_view.getViewTreeObserver().addOnScrollChangedListener(() -> {
            try {
                if (!tagTable) {
                    tagScroll = true;
                    int scrollY = scroll_view.getScrollY();
                    // Child 1 is the title block from addHeadView; once its top is scrolled past,
                    // the sticky bar and the status bar style switch on. If the block's top is at
                    // 600 px, scrollY 600 shows the bar and 599 hides it.
                    if (scrollY >= ll_list.getChildAt(1).getTop()) {
                        changeStatusBar(true);
                        yd_app_bar_layout.setVisibility(View.VISIBLE);
                        topNavBarHeight = CommonUtil.getViewHeight(yd_app_bar_layout, true);
                    } else {
                        changeStatusBar(false);
                        yd_app_bar_layout.setVisibility(View.GONE);
                    }

                    // Each child whose top, less the bar height, is at or above scrollY is
                    // reported in rising order, so the last call carries the deepest child
                    // reached. With a bar height of 120 and child tops 0, 600, 900 and 1500,
                    // scrollY 800 reports children 0, 1 and 2.
                    for (int i = 0; i < ll_list.getChildCount(); i++) {//对头部数据进行判定
                        if (scrollY >= ll_list.getChildAt(i).getTop() - topNavBarHeight) {
                            refreshContent2NavigationFlag(i);
                        }
                    }

                    if (scrollY >= screen3Height) {
                        yd_tv_move_top.setVisibility(View.VISIBLE);
                    } else {
                        yd_tv_move_top.setVisibility(View.GONE);
                    }

                } else {
                    // A tab tap set tagTable, so this scroll comes from scrollTo; syncing stays
                    // off until the next drag.
                    tagScroll = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }


    /**
     * True while scroll events come from a user drag; refreshContent2NavigationFlag only moves the
     * tab when it is set.
     */
    private boolean tagScroll = false;
    /**
     * Set by a top tab tap and cleared by the next touch move; while it is set, scroll events do
     * not change the selected tab.
     */
    private boolean tagTable = false;
    /**
     * Holds one entry per titles_tab tag, in tab order: the first child that tag's section added
     * to ll_list, or null if it added none. Views are stored rather than indexes because the ad
     * view may be removed later, which shifts the indexes.
     */
    private final List<View> tabSectionViews = new ArrayList<>();
    /**
     * Child index passed to the previous refreshContent2NavigationFlag call.
     */
    private int lastTagIndex = 0;
    /**
     * Set after an index is handled; a following call with the same index as the previous one is
     * skipped.
     */
    private boolean content2NavigateFlagInnerLock = false;

    /**
     * The scroll loop reports indexes in rising order, so the lock only skips work when a single
     * child qualifies on consecutive scroll events, such as index 0 near the top of the page.
     */
    private void refreshContent2NavigationFlag(int i) {
        if (lastTagIndex != i) {
            content2NavigateFlagInnerLock = false;
        }

        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;
            if (tagScroll && !tagTable && yd_app_bar_layout.isShown()) {
                // The tab is the last one whose section starts at or above child i; the head and
                // ad views above the first section keep the first tab.
                int index = 0;
                // With sections starting at children 3, 5 and 6, child 5 selects tab 1 and child 4
                // keeps tab 0. Null entries give -1 from indexOfChild and are skipped.
                for (int t = 0; t < tabSectionViews.size(); t++) {
                    int start = ll_list.indexOfChild(tabSectionViews.get(t));
                    if (start >= 0 && start <= i) {
                        index = t;
                    }
                }
                // The tab is set only when the index is below the tab count, so section entries
                // beyond the tabs are ignored.
                int x = topNavTabLayout.getTabCount();
                if (index < x && x > 0) {
                    topNavTabLayout.setCurrentTab(index < 0 ? 0 : index);
                    topNavTabLayout.requestLayout();
                }
            }
        }

        lastTagIndex = i;
    }

    /**
     * Adds exactly two children to ll_list, the media header and the title/price block.
     * The sticky bar check in initScrollListener assumes these two come first.
     */
    private void addHeadView() {
        // First child: the media header with the cover image, the player container, the live hint
        // and the back, more and share buttons.
        View headView = LayoutInflater.from(this).inflate(R.layout.gartaro_activity_course_datail, null);
        ll_list.addView(headView);
        // The header's height is swapped between voide_height and voide_h_height in
        // onConfigurationChanged.
        header = headView.findViewById(R.id.yd_fl_header);
        // Container that prepareVideoPlay clears and shows, and that prepareRestView hides again
        // when the cover image returns.
        mShowLayout = headView.findViewById(R.id.yd_fl_detail_show_view);

        headImgView = headView.findViewById(R.id.yd_detail_head_img);
        tv_live_state = headView.findViewById(R.id.tv_live_state);
        tv_live_time = headView.findViewById(R.id.tv_live_time);
        tv_live_name = headView.findViewById(R.id.tv_live_name);
        li_live_hint = headView.findViewById(R.id.li_live_hint);
        shareDistribution = headView.findViewById(R.id.yd_detail_share_distribution);
        li_live_hint.setOnClickListener(this);
        mBack = headView.findViewById(R.id.yd_detail_back_btn);
        yd_detail_more_butt = headView.findViewById(R.id.yd_detail_more_butt);

        mBack.setOnClickListener(this);
        yd_detail_more_butt.setOnClickListener(this);
        // The top bar's more button sits outside the header but is wired here, so it only responds
        // once a page has been built.
        yd_detail_more_butt_top.setOnClickListener(this);
        shareDistribution.setOnClickListener(this);
        AntiShakeUtils.check(yd_detail_more_butt_top);

        // Second child: the name, price, buyer count and validity rows, which setHeadDetail fills.
        View headViewDeatil = LayoutInflater.from(this).inflate(R.layout.yd_init_head_detail_info_layout, null);
        ll_list.addView(headViewDeatil);
        headTitleView = headViewDeatil.findViewById(R.id.yd_course_detail_head_title);
        course_detail_name = headViewDeatil.findViewById(R.id.yd_activity_course_detail_name);
        course_detail_money = headViewDeatil.findViewById(R.id.yd_activity_course_detail_money);
        course_detail_buyNumber = headViewDeatil.findViewById(R.id.yd_activity_course_detail_buyNumber);
        course_detail_time = headViewDeatil.findViewById(R.id.yd_activity_course_detail_time);
    }

    /**
     * With isAdd false the teacher list is built without being placed in ll_list, so
     * addWebDetailView can put it inside the description section. In both cases the first page of
     * teachers is requested at the end.
     */
    private void addTeachersView(boolean isAdd) {
        footerTeacherView = LayoutInflater.from(this).inflate(R.layout.gartaro_famous_teacher_view_layout, null);
        layout_tvClick = footerTeacherView.findViewById(R.id.yd_famous_teacher_view_layout_tvClick);
        RecyclerView rv = footerTeacherView.findViewById(R.id.yd_famous_teacher_view_layout_rv);
        if (isAdd) {
            ll_list.addView(footerTeacherView);
        }
        // The adapter starts with type 1000; getTeacherData switches it to 1001 for bought meet
        // courses.
        famousTeachAdapter = new FamousTeacherViewAdapter(this, 1000, false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(CommonUtil.getColor(R.color.tab_underline_color))
                .margin(CommonUtil.dip2px(this, 15), CommonUtil.dip2px(this, 15))// 分割线左右间距
                .size(1)
                .build());
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(famousTeachAdapter);
        // The button's tag holds a string resource id that acts as its state. check_more expands
        // and appends the next page, put_more collapses back to the first page, and
        // is_no_meet_teacher or a missing tag does nothing.
        layout_tvClick.setOnClickListener(v -> {
            if (CheckUtil.isEmpty(v.getTag())) return;
            if (R.string.check_more == (int) v.getTag()) {//点击查看更多按钮
                famousTeachAdapter.setFixation(false);
                getTeacherData(true);
            } else if (R.string.is_no_meet_teacher != (int) v.getTag()) {//点击收起按钮
                v.setTag(R.string.check_more);
                ((TextView) v).setText(R.string.check_more);
                famousTeachAdapter.setFixation(true);
                getTeacherData(false);
            }
        });

        getTeacherData(false);
    }

    /**
     * Picks the query by course kind and purchase state. A bought meet course calls
     * findTeacherCanMeet with type 1001, and an unbought one calls queryNotBuyMeetCourseTeachers
     * with type 1000. Other courses fetch by company id with the list unfixed. isBuyMore is passed
     * through so addTeachersData can append instead of replacing.
     */
    private void getTeacherData(boolean isBuyMore) {
        if (mCourseDetail.isMeet()) {
            if (mCourseDetail.getBuyFlag() == 1) {//已购买课程的老师数据
                famousTeachAdapter.setmType(1001);
                presenter2.findTeacherCanMeet(isBuyMore);
            } else {//未购买课程的老师数据
                famousTeachAdapter.setmType(1000);
                presenter2.queryNotBuyMeetCourseTeachers(isBuyMore);
            }

        } else {
            famousTeachAdapter.setFixation(false);
            presenter2.getTeachers(isBuyMore, mCourseDetail.getComId());
        }
    }

    /**
     * With isBuyMore the new teachers are appended to the adapter, otherwise the list is replaced;
     * the button state then follows the total count.
     */
    public void addTeachersData(List<MeetTeacherBean> meetTeacherBeans, boolean isBuyMore, boolean isMoreData) {
        boolean isMeet = mCourseDetail.isMeet();
        famousTeachAdapter.setMeet(isMeet);
        if (isBuyMore) {
            famousTeachAdapter.addData(meetTeacherBeans);
        } else {
            famousTeachAdapter.setNewData(meetTeacherBeans);
        }

        // With no teachers, a meet course shows a no-teacher message padded by half the tab height
        // above and a full tab height below, while other courses hide the whole teacher view.
        if (famousTeachAdapter.getItemCount() <= 0) {
            if (isMeet) {
                layout_tvClick.setText(R.string.is_no_meet_teacher);
                layout_tvClick.setTag(R.string.is_no_meet_teacher);
                layout_tvClick.setPadding(0, meet_tab_height / 2, 0, meet_tab_height);
            } else {
                footerTeacherView.setVisibility(View.GONE);
            }
        } else {
            if (isMeet) {
                if (isMoreData) {//有更多数据
                    layout_tvClick.setTag(R.string.check_more);
                    layout_tvClick.setText(R.string.check_more);
                } else {
                    // When there is no further page, the button is hidden if everything fits
                    // within the adapter's visible limit; otherwise it offers put_more to
                    // collapse. With a limit of 3, two teachers hide the button and five teachers
                    // show collapse.
                    if (famousTeachAdapter.getItemCount() <= famousTeachAdapter.getMAX_CAN_SEE_NUMBER()) {
                        layout_tvClick.setTag(R.string.check_more);
                        layout_tvClick.setText(R.string.check_more);
                        layout_tvClick.setVisibility(View.GONE);
                    } else {
                        layout_tvClick.setTag(R.string.put_more);
                        layout_tvClick.setText(R.string.put_more);
                    }
                }
            } else {
                layout_tvClick.setVisibility(View.GONE);
            }
        }

        // The type and list are read after the update, and the listener is replaced on every call,
        // so positions index the list just shown.
        final int getmType = famousTeachAdapter.getmType();

        final List<MeetTeacherBean> data = famousTeachAdapter.getData();
        famousTeachAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getmType == 1000 || getmType == 1001) {
                    // Only types 1000 and 1001 open the next meet step; mCtx is cast to
                    // BaseActivity for it.
                    ModeController.toMeetNext((BaseActivity) mCtx, classTypeId, data.get(position), getmType);
                }
            }
        });
    }

    /**
     * The ad container is added right after the head views and removed again if the ad has no
     * data, which shifts later child indexes. tabSectionViews holds views rather than indexes, so
     * the tab mapping survives the removal.
     */
    private void addadview() {
        LinearLayout avroot = (LinearLayout) View.inflate(this, R.layout.yd_av_head, null);
        ll_list.addView(avroot);
        yd_adview = avroot.findViewById(R.id.yd_adview);
        // The ad view observes the activity lifecycle as soon as it exists.
        getLifecycle().addObserver(yd_adview);
        View yd_view_space = avroot.findViewById(R.id.yd_view_space);

        // The course's first- and second-level item ids are Long values converted with intValue,
        // so both must be non-null here.
        yd_adview.fillData(2, new YdADView.YdAdViewListener() {
            @Override
            public void onDataIsEmpty() {
                ll_list.removeView(avroot);
            }


            @Override
            public void onDataIsNotEmpty() {
                // The spacer under the ad is shown only when there is ad data.
                yd_view_space.setVisibility(View.VISIBLE);
            }
        }, mCourseDetail.getItemOneId().intValue(), mCourseDetail.getItemSecondId().intValue());
    }

    /**
     * Only paid courses get the exam and sign-up view: mode 0 when both flags are 1, mode 2 for
     * exam only, mode 1 for sign-up only, and nothing when both are 0. In the mixed branch an exam
     * flag of 1 means sign-up is not 1, so at most one addView runs and the view is never added
     * twice.
     */
    private void addExamAndTest() {
        CourseExamAndTestView viewExamAndTest = new CourseExamAndTestView(this);
        if (mCourseDetail.isPay()) {
//            判断是否显示考试、报名的view
            if ((mCourseDetail.getExamShow() == 1) && (mCourseDetail.getSignUpStatusShow() == 1)) {  //正常情况 全部数据显示
                viewExamAndTest.setViewData(0);
                ll_list.addView(viewExamAndTest);
            } else if (mCourseDetail.getExamShow() == 0 && mCourseDetail.getSignUpStatusShow() == 0) {   //隐藏数据
                viewExamAndTest.setVisibility(View.GONE);   //隐藏
            } else {
                if (mCourseDetail.getExamShow() == 1) {  //数据不为空显示
                    viewExamAndTest.setViewData(2);
                    ll_list.addView(viewExamAndTest);
                }
                if (mCourseDetail.getSignUpStatusShow() == 1) {  //数据不为空显示
                    viewExamAndTest.setViewData(1);
                    ll_list.addView(viewExamAndTest);
                }
            }
        } else {
            viewExamAndTest.setVisibility(View.GONE);
        }
    }

    private void addWebDetailView(long courseId) {
        mDescView = new WebDescView(this);

        TextView empty_view = mDescView.findViewById(R.id.web_empty_view);
        // With no description text the placeholder is shown instead of the web view, and nothing
        // is loaded.
        if (TextUtils.isEmpty(mCourseDetail.getDetailDesc())) {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setText("暂无详情");
            mDescView.setX5WebViewVisibility(View.GONE);
        } else {
            mDescView.setX5WebViewVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            mDescView.loadWeb(courseId, "class", mCourseDetail.getDetailDesc());
        }

        // For non-meet courses the teacher list is built without adding it to ll_list and placed
        // inside the description's teacher slot. Any earlier child is removed first, since the
        // FrameLayout would otherwise stack both.
        if (!mCourseDetail.isMeet()) {
            FrameLayout fl_teacher_root = mDescView.findViewById(R.id.fl_teacher_root);
            addTeachersView(false);
            if (fl_teacher_root.getChildCount() > 0) {
                fl_teacher_root.removeAllViews();
            }
            fl_teacher_root.addView(footerTeacherView);
        }
        // The description is added last, so when the detail tag also added the exam view, that
        // view is the first child of this section.
        ll_list.addView(mDescView);
    }

    /**
     * Only reached for courses whose stuAuth is 1. The list starts with no data, and addQaData
     * fills it from the queryQaList request made at the end.
     */
    private void addQaView(String name) {
        View qaView = View.inflate(this, R.layout.view_meet_detail_mode2_qa, null);
        RecyclerView rv_foot = qaView.findViewById(R.id.rv_foot);
        qaEmty_view = qaView.findViewById(R.id.empty_view);
        qaMore = qaView.findViewById(R.id.item_home_title_more);
        qaMore.setOnClickListener(v -> ModeController.startQaListActivity(mCourseDetail));
        TextView item_home_title_name = qaView.findViewById(R.id.item_home_title_name);
        item_home_title_name.setText(name);
        rv_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Nested scrolling is turned off so the outer scroll view handles drags over the list.
        rv_foot.setNestedScrollingEnabled(false);
        rv_foot.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(CommonUtil.getColor(R.color.tab_underline_color))
                .margin(CommonUtil.dip2px(this, 15), CommonUtil.dip2px(this, 15))// 分割线左右间距
                .size(1)
                .build());
        rv_foot.setLayoutManager(new LinearLayoutManager(this));
        footQaAdapter = new MeetDetailMode2QaAdapter(this, null);
        rv_foot.setAdapter(footQaAdapter);
        ll_list.addView(qaView);
        presenter2.queryQaList(mCourseDetail.getId(), mCourseDetail.getItemOneId(), mCourseDetail.getItemSecondId());

    }

    /**
     * The fetch starts before the views exist; setCommentData needs commEmtyView, commentMore and
     * the adapter, which are all assigned below in this same call.
     */
    private void addCourseCommentView() {
        presenter2.getHttpCourseCommentsData();
        View courseCommentView = View.inflate(this, R.layout.course_add_comments, null);
        RecyclerView rv_ = courseCommentView.findViewById(R.id.rvCourseComments);
        TextView textView = courseCommentView.findViewById(R.id.item_home_title_name);
        textView.setText("评论");
        commEmtyView = courseCommentView.findViewById(R.id.empty_view);
        commentMore = courseCommentView.findViewById(R.id.item_home_title_more);
        // The more link opens the full comment list with the course's meet flag, id, teacher and
        // purchase state.
        commentMore.setOnClickListener(V -> {
            ModeController.course2CommentsActivity(mCourseDetail.isMeet(), classTypeId,mCourseDetail.getTeacherId(),mCourseDetail.getBuyFlag());
        });
        rv_.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_.setNestedScrollingEnabled(false);
        rv_.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(CommonUtil.getColor(R.color.tab_underline_color))
                .margin(CommonUtil.dip2px(this, 15), CommonUtil.dip2px(this, 15))// 分割线左右间距
                .size(1)
                .build());
        rv_.setLayoutManager(new LinearLayoutManager(this));
        courseCommentsActivityAdapter = new CourseCommentsActivityAdapter(R.layout.course_comment_item, null, 0, mCourseDetail.isMeet());
        rv_.setAdapter(courseCommentsActivityAdapter);
        ll_list.addView(courseCommentView);
    }


    /**
     * On success the list is replaced, and the more link is hidden when the list is empty. On
     * failure an inline 去评论 link is shown: it needs a login and a buyFlag of 1 to open the comment
     * editor, and otherwise shows a toast.
     */
    public void setCommentData(CourseCommetnsBean mCourseCommetnsBean) {
        if (mCourseCommetnsBean.isWin()) {
            List<CourseCommetnsBean.DataBean> data = mCourseCommetnsBean.getData();
            commEmtyView.setVisibility(View.GONE);
            commentMore.setVisibility(data.size() < 1 ? View.GONE : View.VISIBLE);
            courseCommentsActivityAdapter.setNewData(data);
            courseCommentsActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModeController.course2CommentsActivity(mCourseDetail.isMeet(), classTypeId, mCourseDetail.getTeacherId(), mCourseDetail.getBuyFlag());
                }
            });
        } else {
            commentMore.setVisibility(View.GONE);
            commEmtyView.setVisibility(View.VISIBLE);
            SimplifySpanBuild builder = new SimplifySpanBuild();
            builder.append(new SpecialTextUnit("暂无评论，", CommonUtil.getColor(R.color.subject_desc_color)))
                    .append(new SpecialTextUnit("去评论", CommonUtil.getColor(R.color.blue)).setClickableUnit(new SpecialClickableUnit(commEmtyView, (tv, clickableSpan) -> {
                        if (isLogined()) {
                            if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {
                                ModeController.course2PushCommentsActivity(mCourseDetail.isMeet(),classTypeId);
                            } else {
                                ToastUtils.showShort("购买此课程才能评论哦");
                            }
                        }
                    }))).build();
            commEmtyView.setText(builder.build());
        }
    }

    /**
     * Needs mMaterialRootView from addMaterialView. A new adapter is created on every call, and an
     * empty or null list shows the empty view instead of the list.
     */
    public void setMaterialViewData(List<MaterialBean> mMaterialBeans) {
        View empty_view = mMaterialRootView.findViewById(R.id.empty_view);
        RecyclerView recycler = mMaterialRootView.findViewById(R.id.recycler);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        MaterialAdapter mMaterialAdapter = new MaterialAdapter(mNetManager, this);
        recycler.setAdapter(mMaterialAdapter);
        if (CheckUtil.isEmpty(mMaterialBeans)) {
            empty_view.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            mMaterialAdapter.setNewData(mMaterialBeans);
        }
    }

    public void addQaData(QaListBean data) {
        List<QaListBean.DataBean> dataBeans = data.getData();
        if (CheckUtil.isNotEmpty(dataBeans)) {
            qaEmty_view.setVisibility(View.GONE);
            // Inside this branch the list has at least one item, so qaMore always becomes visible
            // here.
            qaMore.setVisibility(dataBeans.size() < 1 ? View.GONE : View.VISIBLE);
            footQaAdapter.setNewData(dataBeans);
        } else {
            qaMore.setVisibility(View.GONE);
            qaEmty_view.setVisibility(View.VISIBLE);
            SimplifySpanBuild builder = new SimplifySpanBuild();
            builder.append(new SpecialTextUnit("暂无问答，", CommonUtil.getColor(R.color.subject_desc_color)))
                    .append(new SpecialTextUnit("去提问", CommonUtil.getColor(R.color.blue)).setClickableUnit(new SpecialClickableUnit(qaEmty_view, (tv, clickableSpan) -> {
                        if (isLogined()) {//如果已登录
                            Intent intent = new Intent(mCtx, QaReplyActivity.class);
                            intent.putExtra("TYPE", 2);
                            intent.putExtra("courseId", mCourseDetail.getId());
                            intent.putExtra("itemOneId", mCourseDetail.getItemOneId());
                            intent.putExtra("itemSecondId", mCourseDetail.getItemSecondId());
                            intent.putExtra("courseName", mCourseDetail.getName());
                            intent.putExtra("IsCorP", mCourseDetail.getStuAuth());
                            startActivity(intent);
                        }
                    }))).build();
            qaEmty_view.setText(builder.build());
        }
    }

    /**
     * appendEventBus true is record-list mode, and setData then builds a single-tab pager straight
     * away. With false, the pager has no adapter until setData is called separately.
     */
    private void addCatalogueMoreView(String title, boolean appendEventBus) {
        View rootView = View.inflate(this, R.layout.gartaro_meet_detail_mode2_directory, null);
        ll_list.addView(rootView);
        TextView item_home_title_name = rootView.findViewById(R.id.item_home_title_name);
        dirSortBtn = rootView.findViewById(R.id.item_home_title_more);
        item_home_title_name.setText(title);
        // The sort button shows only the down-arrow drawable on its right; doSort rotates it to
        // show the direction.
        dirSortBtn.setText("");
        setCompoundDrawablesById(dirSortBtn, R.mipmap.yd_icon_sort_down, RIGHT);//右边img
        dirSortBtn.setOnClickListener(this::doSort);

        commontablayout = rootView.findViewById(R.id.slidingtablayout_zhibo);
        download_btn = rootView.findViewById(R.id.yd_tv_download_btn);
        CommonUtil.setGradientDrawable(download_btn, R.color.blue);
        mViewPager = rootView.findViewById(R.id.viewpager);

        initCommonListener(commontablayout, mViewPager);
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped when AntiShakeUtils.check returns true.
                if (AntiShakeUtils.check(v)) return;
                // The presenter's current tab tag picks the download kind: 2 for the video tab and
                // 3 for the live tab, while other tabs do nothing.
                if (presenter2.getCurrentTabTag() == R.string.video) {//视频
                    presenter2.initDownloadConfig();
                    presenter2.payOrdercheckHasProtocal(mCourseDetail, 2, null, null, null);
                } else if (presenter2.getCurrentTabTag() == R.string.live) {//直播
                    presenter2.initDownloadConfig();
                    presenter2.payOrdercheckHasProtocal(mCourseDetail, 3, null, null, null);
                }

            }
        });
        if (appendEventBus) {
            setData(mCourseDetail, null, appendEventBus);
        }
    }

    //直播、回放标题栏排序事件
    private void doSort(View view) {
        // Ascending turns the arrow from 0 to -180 degrees and descending turns it back, so the
        // arrow always matches isSort.
        if (isSort) {//升序变降序
            isSort = false;
            ObjectAnimator.ofFloat(view, "rotation", 0F, -180f).start();
        } else {//降序变升序
            isSort = true;
            ObjectAnimator.ofFloat(view, "rotation", -180f, 0F).start();
        }

        // Only the live, record-list and face tabs sort. The video tab has no case here, and
        // isShowGartaroSortView hides the button on it.
        switch (getCurrentTabTag()) {
            case R.string.live://直播
            case R.string.meet_tab_recordlist:
                if (showModule == 0) {
                    if (CheckUtil.isNotEmpty(mLiveFragment)) {
                        mLiveFragment.sort();
                    }
                } else {
                    if (CheckUtil.isNotEmpty(meetLiveModuleLessonFragment)) {
                        meetLiveModuleLessonFragment.sort();
                    }
                }
                break;
            case R.string.on_face://面授
                if (showModule == 0) {
                    if (CheckUtil.isNotEmpty(mFaceFragment)) {
                        mFaceFragment.sort();
                    }
                } else {
                    if (CheckUtil.isNotEmpty(meetFaceModuleLessonFragment)) {
                        meetFaceModuleLessonFragment.sort();
                    }
                }
                break;
        }
    }

    /**
     * 获取当前标签的位置标识
     */
    public int getCurrentTabTag() {
        // Reads the tag stored in the pager adapter for the current page, or 0 before setData
        // creates an adapter, which matches no tab case. This is the catalogue pager's tab and is
        // separate from the presenter's tab tag, which the top tabs set.
        return CheckUtil.isNotEmpty(mBasePagerAdapter)
                ? (int) mBasePagerAdapter.getOtherTagByPosition(mViewPager.getCurrentItem())
                : 0;
    }

    /**
     * Links the catalogue tab strip and pager both ways. It posts TabChangeEvent on tab selects
     * and on every onPageScrolled callback, so the bottom bar and the download and sort buttons
     * follow the visible page.
     */
    private void initCommonListener(SlidingTabLayout commontablayout, ContentViewPager mViewPager) {
        //定义Fragment(直播、回放、面授)的切换、滑动监听器
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                EventBus.getDefault().post(new TabChangeEvent());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                EventBus.getDefault().post(new TabChangeEvent());
            }

            @Override
            public void onPageSelected(int position) {
                commontablayout.setCurrentTab(position);
                //点击的是视频模块时
                if (CheckUtil.isNotEmpty(fragments)) {
                    // For a bought course, moving to a video page shows its learned progress, such
                    // as 已学3/10, and moving to any other page hides the progress text.
                    if (mCourseDetail.getBuyFlag() == 1 && position >= 0
                            && position < fragments.size()) {
                        if (fragments.get(position) instanceof MeetVideo2Fragment) {
                            MeetVideo2Fragment tempVideo = (MeetVideo2Fragment) fragments.get(position);
                            String studyText = "已学" + tempVideo.getStudyLen() + "/" + tempVideo.getLenth();
                            if (CheckUtil.isNotEmpty(course_detail_buyNumber)) {
                                course_detail_buyNumber.setText(studyText);
                                course_detail_buyNumber.setVisibility(View.VISIBLE);
                            }
                        } else {
                            course_detail_buyNumber.setVisibility(View.GONE);
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * False when no video fragment exists; otherwise the fragment decides.
     */
    public boolean isShowDownLoadView() {
        return CheckUtil.isNotEmpty(mVideoFragment) && mVideoFragment.isShowDownLoadView();
    }

    /**
     * Checks whichever live fragment showModule selects, and returns false when that fragment is
     * absent.
     */
    public boolean isShowReDownLoadView() {
        if (showModule == 0) {
            return CheckUtil.isNotEmpty(mLiveFragment) && mLiveFragment.isShowDownLoadView();
        } else {
            return CheckUtil.isNotEmpty(meetLiveModuleLessonFragment) && meetLiveModuleLessonFragment.isShowDownLoadView();
        }
    }

    /**
     * Both delegates assume setData created a video fragment, which only happens when the course
     * has recorded lessons.
     */
    public Object[] getUnFinishVideo() {
        return mVideoFragment.getUnFinishVideo();
    }

    public int getStudyLen() {
        return mVideoFragment.getStudyLen();
    }

    public void refreshVideoStatus() {
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            mVideoFragment.refreshVideoStatus();
        }
    }

    /**
     * The record-list tag always reads mLiveFragment, because setData creates a MeetLive2Fragment
     * for it whatever showModule is. Any other tag, such as the video tab, returns null.
     */
    public CourseLiveFaceHintBean getCurrentLiveFaceByTabTag(int tab_tag) {
        switch (tab_tag) {
            case R.string.live://直播
                if (showModule == 0) {
                    return mLiveFragment.getCurrentLiveFace();
                } else {
                    return meetLiveModuleLessonFragment.getCurrentLiveFace();
                }
            case R.string.meet_tab_recordlist:
                return mLiveFragment.getCurrentLiveFace();
            case R.string.on_face://面授
                if (showModule == 0) {
                    return mFaceFragment.getCurrentLiveFace();
                } else {
                    return meetFaceModuleLessonFragment.getCurrentLiveFace();
                }
        }
        return null;
    }


    /**
     * Rebuilds the whole page for one course. It clears ll_list, stores the course, adds the head
     * views, top tabs, ad and one section per tab tag, then Q&A and comments, and finally sets up
     * the more and distribution buttons. Calling it again replaces the earlier content.
     */
    @Override
    public void initData(ArrayList<CustomTabEntity> titles, ArrayList<Integer> titles_tab, CourseBean shareInfoBean) {
        clearData();
        setmCourseDetail(shareInfoBean);
        if (shareInfoBean.getBuyFlag() == 1) {
            meetbottomview.setVisibility(View.GONE);
        }
        // The two head views must be added before any section.
        addHeadView();//自定义标题
        setHeadDetail(shareInfoBean);
        initTopNavTab(titles, titles_tab);
        addadview();//自定义广告
        tabSectionViews.clear();
        //各种类型的View:详情、名师、资料、目录、约课记录
        for (int itemTitleTag : titles_tab) {
            // Child count before the section is built; the first child added from here becomes the
            // section's scroll target. With two head views and an ad, the first section starts at
            // child 3.
            int sectionStart = ll_list.getChildCount();
            switch (itemTitleTag) {
                case R.string.meet_tab_detail://1:详情
                    addExamAndTest();
                    addWebDetailView(shareInfoBean.getId());
                    break;
                case R.string.meet_tab_famous_teacher://2:名师
                    addTeachersView(true);
                    break;
                case R.string.meet_tab_material://3:资料
                    addMaterialView();
                    break;
                case R.string.meet_tab_directoy:
                    addCatalogueMoreView(this.getResources().getString(R.string.meet_tab_directoy), false);
                    break;
                case R.string.meet_tab_recordlist:
                    addCatalogueMoreView(this.getResources().getString(R.string.meet_tab_recordlist), true);
                    break;
            }
            // A tag that added no view, such as materials for an unbought course or an unknown
            // tag, stores null so the list positions still match the tab positions.
            tabSectionViews.add(sectionStart < ll_list.getChildCount() ? ll_list.getChildAt(sectionStart) : null);
        }
        // Q&A and comments come after all tab sections and have no tab entry, so tab taps never
        // target them.
        if (shareInfoBean.getStuAuth() == 1) {//学员权限
            addQaView(this.getResources().getString(R.string.mv_qa));
        }

        if (isShowComm == 1) {//判断是否需要添加该控件
            addCourseCommentView();//评论
        }
        mMeetDetailVideoSettingDialog = new MeetDetailVideoSettingDialog(this, shareInfoBean, classTypeId, autoFlag);
        mMeetDetailVideoSettingDialog.setIsShowComm(isShowComm);
        // The more buttons stay visible when isShowVideoSetDialog returns true; otherwise they
        // appear only if WXShareUtil.isShowShareBtn returns true.
        if (!isShowVideoSetDialog(shareInfoBean, isShowComm)) {

            if (WXShareUtil.isShowShareBtn()) {
                yd_detail_more_butt_top.setVisibility(View.VISIBLE);
                yd_detail_more_butt.setVisibility(View.VISIBLE);
            } else {
                yd_detail_more_butt.setVisibility(View.GONE);//如果:无须展示视频展示设置界面，微信分享界面,移除右上角分享展示icon
                yd_detail_more_butt_top.setVisibility(View.GONE);//如果:无须展示视频展示设置界面，微信分享界面,移除右上角分享展示icon
            }
        } else {
            yd_detail_more_butt_top.setVisibility(View.VISIBLE);
            yd_detail_more_butt.setVisibility(View.VISIBLE);
        }

        // The distribution share row needs the share button enabled, a disShowFlag of 1 and a
        // logged-in user id above 0. Its text is the course's distribution info after a leading
        // space.
        if (WXShareUtil.isShowShareBtn() && shareInfoBean.getDisShowFlag() == 1 && Setting.getInstance().getUserId() > 0) {
            shareDistribution.setVisibility(View.VISIBLE);
            shareDistribution.setText(" " + shareInfoBean.getDisShowInfo());
        } else {
            shareDistribution.setVisibility(View.GONE);
        }
    }

    /**
     * Materials come from the presenter's already loaded list; the section is added only for
     * bought courses with a non-empty list.
     */
    private void addMaterialView() {
        boolean isNotEmpty = CheckUtil.isNotEmpty(presenter2.mMaterialData);
        if (mCourseDetail.getBuyFlag() == 1 && isNotEmpty) {
            mMaterialRootView = getLayoutInflater().inflate(R.layout.gartaro_famous_material_view_layout, null);
            ll_list.addView(mMaterialRootView);
            setMaterialViewData(presenter2.mMaterialData);
        }
    }

    /**
     * The web description is cleared before its view is removed, and then every child goes, so a
     * repeated initData starts from an empty list.
     */
    private void clearData() {
        if (CheckUtil.isNotEmpty(mDescView)) {
            mDescView.clearView();
        }

        if (CheckUtil.isNotEmpty(ll_list)) {
            ll_list.removeAllViews();
        }
    }

    /**
     * With no titles, the bar collapses to height 0 and the presenter's tab tag defaults to the
     * detail tag. Otherwise the bar gets its normal height, the first tag becomes current, and the
     * tab data and colours are applied.
     */
    private void initTopNavTab(ArrayList<CustomTabEntity> titles, ArrayList<Integer> titles_tag) {
        if (CheckUtil.isEmpty(titles) || titles.size() < 1) {
            topNavTabLayout.getLayoutParams().height = 0;
            presenter2.setCurrentTabTag(R.string.meet_tab_detail);//没有标签时设置默认的
            return;
        }
        topNavTabLayout.getLayoutParams().height = meet_tab_height;
        // titles_tag is indexed by tab position, so it needs an entry for every tab in titles.
        topNavTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping tab p scrolls to the first view of its section, minus the sticky bar
                // height so the section title is not hidden. tagTable blocks the scroll-to-tab
                // sync until the user drags.
                presenter2.setCurrentTabTag(titles_tag.get(position));
                tagScroll = false;
                tagTable = true;
                View sectionView = position < tabSectionViews.size() ? tabSectionViews.get(position) : null;
                if (sectionView != null) {
                    // With a section top at 1800 px and a 120 px bar, the view scrolls to 1680; a
                    // null section entry leaves the scroll position unchanged.
                    scroll_view.scrollTo(0, sectionView.getTop() - topNavBarHeight);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        presenter2.setCurrentTabTag(titles_tag.get(0));//必会有

        if (CheckUtil.isNotEmpty(topNavTabLayout)) {
            topNavTabLayout.setTabData(titles);
            topNavTabLayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
            topNavTabLayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
            topNavTabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
            topNavTabLayout.notifyDataSetChanged();
        }
    }

    /**
     * Builds the catalogue pager. Fragments, tab labels and tag ids are filled in parallel, so
     * position n means the same page in all three lists. The adapter is created only when the
     * catalogue section exists, and the tab strip is hidden when there is a single tab.
     */
    public void setData(CourseBean shareInfoBean, VideoListResult<VideoCourseBean> videoCourseBean, boolean appendEventBus) {
        List<Object> titles_tag = new ArrayList<>();
        fragments = new ArrayList<>();
        ArrayList<String> tabs = new ArrayList<>();
        if (appendEventBus) {//只显示约课记录
            // Record-list mode has a single MeetLive2Fragment and no other tabs.
            fragments.add(mLiveFragment = MeetLive2Fragment.newInstance(this, MeetLive2Fragment.TAB_RECORDLIST));
            tabs.add("约课记录");
            titles_tag.add(R.string.meet_tab_recordlist);
            // This runs before the new adapter is set below, so it reads the previous adapter's
            // tag, or 0 when none exists, which hides the sort button.
            isShowGartaroSortView();
        } else {
            //此处TabLayout的展示是有先后顺序的，直播、录播、面授
            //直播
            if (shareInfoBean.getLiveFlag().equals(1)) { //直播
                if (showModule == 0) {
                    fragments.add(mLiveFragment = MeetLive2Fragment.newInstance(this, MeetLive2Fragment.TAB_LIVE));
                } else {
                    fragments.add(meetLiveModuleLessonFragment = MeetLiveModuleLessonFragment.newInstance(MeetLiveModuleLessonFragment.TAB_LIVE));
                }

                tabs.add(getDirectoryName(shareInfoBean, 1));
                titles_tag.add(R.string.live);
            }
            //录播
            if (shareInfoBean.getVideoFlag().equals(1)) { //录播
                fragments.add(mVideoFragment = MeetVideo2Fragment.newInstance(shareInfoBean.getBuyFlag()));
                mVideoFragment.setVideoCourseBean(videoCourseBean);
                tabs.add(getDirectoryName(shareInfoBean, 2));
                titles_tag.add(R.string.video);
            }
            //面授
            if (shareInfoBean.getFaceFlag().equals(1)) { // 面授
                if (showModule == 0) {
                    fragments.add(mFaceFragment = MeetLive2Fragment.newInstance(this, MeetLive2Fragment.TAB_FACE));
                } else {
                    fragments.add(meetFaceModuleLessonFragment = MeetLiveModuleLessonFragment.newInstance(MeetLiveModuleLessonFragment.TAB_FACE));
                }
                tabs.add("面授");
                titles_tag.add(R.string.on_face);
            }
            // TabChangeEvent makes onEventTabChangeEvent refresh the bottom bar and buttons for
            // the new pages.
            EventBus.getDefault().post(new TabChangeEvent());//更新界面按钮状态
        }
        if (fragments.size() > 0) {
            if (CheckUtil.isNotEmpty(commontablayout)) {
                commontablayout.setTextSelectColor(CommonUtil.getColor(R.color.free_color));
                commontablayout.setTextUnselectColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
                commontablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
                commontablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
                String[] tabArray = tabs.toArray(new String[tabs.size()]);
                mBasePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles_tag);
                mViewPager.setAdapter(mBasePagerAdapter);
                commontablayout.setViewPager(mViewPager, tabArray);

                // One tab or none hides the strip; two or more show it.
                int showTabSizeCheck = (tabArray.length <= 1) ? View.GONE : View.VISIBLE;
                commontablayout.setVisibility(showTabSizeCheck);
                commontablayout.setCurrentTab(0);
            }

        }
        /**如果是录播课程 */
        if (shareInfoBean.getType() == 2 && shareInfoBean.getBuyFlag() == 1) {
            if (CheckUtil.isNotEmpty(mVideoFragment)) {
                if (mVideoFragment.isVideoEmpty()) {
                    mVideoFragment.setVideoCourseBean(videoCourseBean);
                }
                String studyText = "已学" + mVideoFragment.getStudyLen() + "/" + mVideoFragment.getLenth();
                if (CheckUtil.isNotEmpty(course_detail_buyNumber)) {
                    course_detail_buyNumber.setText(studyText);
                }
            }

        }
    }

    /**
     * Forwards a lecture click to the video fragment, and does nothing when the course has no
     * recorded tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideoItem(VideoItemCourseClickEvent mEvent) {
        VideoCourseBean mVideoCourseBean = mEvent.getVideoCourseBean();
        GartaroLecture lecture = mEvent.getLecture();
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            mVideoFragment.detectionPerfect(mVideoCourseBean, lecture);
        }
    }

    /**
     * Type 1 gives the live tab label and type 2 the recorded one, each falling back to a default
     * name when the course's custom name is empty; any other type gives an empty string.
     */
    private String getDirectoryName(CourseBean shareInfoBean, int type) {
        if (type == 1) {
            if (TextUtils.isEmpty(shareInfoBean.liveDirectoryName)) {
                return "直播";
            } else {
                return shareInfoBean.liveDirectoryName;
            }
        }else if (type == 2){
            if (TextUtils.isEmpty(shareInfoBean.videoDirectoryName)) {
                return "录播";
            } else {
                return shareInfoBean.videoDirectoryName;
            }
        }
        return "";
    }

    /**
     * The live hint is refreshed first because its result is passed to the bottom view together
     * with the meet settings; the download button is updated afterwards.
     */
    public void setBottomInfo(MeetSetBean data) {
        CourseLiveFaceHintBean bean = initLiveInfo();
        meetbottomview.fillData(data, bean);
        initGartaroDownLoadView();
    }

    @Override
    public void setMeetBottomViewPhone(ContactUsBean phone) {
        meetbottomview.setContactUsBean(phone);
    }

    /**
     * Does nothing until initLiveInfo has stored a current live session.
     */
    @Override
    public void toLivePage() {
        if (CheckUtil.isNotEmpty(currentLiveFace)) {
            onLiveClick(currentLiveFace);
        }
    }

    /**
     * shareInfoBean and mCourseDetail are the same object here, because initData stores the course
     * before calling this.
     */
    private void setHeadDetail(CourseBean shareInfoBean) {
        //设置online_meet_setplan表中的meet_totalClassHour、meet_lessonPlan值
        SqlUtil.updateMeetInfo(mDaoSession, shareInfoBean.getMeet_totalClassHour(), shareInfoBean.getMeet_lessonPlan());
        GlideApp.with(mCtx).load(shareInfoBean.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop().into(headImgView);
        // Price text is built only for sellType 0. A real price of 0 shows a bold free label,
        // otherwise the yuan price with 2 decimals, followed by the struck-through original price
        // when it is higher and not hidden. Other sell types leave the price empty.
        SpanUtils builder = new SpanUtils();
        if (shareInfoBean.getSellType() == 0) {//正常类型
            if (shareInfoBean.getRealPrice() == 0) {
                builder.append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color)).setFontSize(YDAutoSizeUtils.sp2px(16f)).setBold();
            } else {
                builder.append("￥" + CommonUtil.covertYuanToString(shareInfoBean.getRealPrice(), 2)).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(20f)).setBold();
            }
            /** 判断是否隐藏原价 0:显示*/
            if (shareInfoBean.getOriginalPrice() > shareInfoBean.getRealPrice() && shareInfoBean.getIsHideOriginalPrice() == 0) {
                builder.append("  ").append("原价:￥" + CommonUtil.covertYuanToString(shareInfoBean.getOriginalPrice(), 2)).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(10f)).setStrikethrough();
            }
        }
        course_detail_money.setText(builder.create());
        course_detail_name.setText(shareInfoBean.getName());

        /**初始化状态数据**/
        String price = "";
        // The visibility flags start at 0, which is View.VISIBLE, so a row is shown unless a case
        // below hides it.
        String time = "";
        String buyNumber = "";
        int buyFlagMoney = 0;
        int buyFlagTime = 0;
        int buyFlagNum = 0;
        // For a bought course the price row is hidden for every listed type. The buyer row is
        // hidden for all but recorded courses, whose placeholder progress setData later replaces.
        if (mCourseDetail.getBuyFlag() == 1) {
            switch (mCourseDetail.getType()) {
                case CourseBean.FACE:
                case CourseBean.LIVE:
                    buyFlagMoney = View.GONE;
                    buyFlagNum = View.GONE;
                    break;
                case CourseBean.VIDEO://录播
                    buyFlagMoney = View.GONE;
                    buyNumber = "已学0/0";
                    break;
                case CourseBean.MIX:
                case CourseBean.MEET:
                case CourseBean.VIP:
                    buyFlagMoney = View.GONE;
                    buyFlagNum = View.GONE;
                    break;
            }
            // 判断当前选课购买限制显示
            if (mCourseDetail.isMeet()) {
                // A meet course shows its remaining hours in the price row instead: a total of 0
                // means unlimited, otherwise total minus planned, so 20 total and 5 planned shows
                // 15.
                price = shareInfoBean.getMeet_totalClassHour() == 0 ? "剩余课时数:不限数量" : "剩余课时数:" + (shareInfoBean.getMeet_totalClassHour() - shareInfoBean.getMeet_lessonPlan());
                course_detail_money.setText(price);
                course_detail_money.setTextSize(12);
                Typeface normalTypeface = Typeface.DEFAULT;
                course_detail_money.setTypeface(normalTypeface);
                course_detail_money.setTextColor(CommonUtil.getColor(R.color.blue));
                buyFlagMoney = View.VISIBLE;
            } else {
                // The enrolment limit applies only when limitBuyFlag is 1 and buyNumMax is above
                // 0; with a max of 30 and 30 buys the text becomes 已报满. The VIP-only notice needs
                // a logged-in user who is not a VIP.
                int buyNums = CheckUtil.isNotEmpty(mCourseDetail.getBuyNums()) ? mCourseDetail.getBuyNums() : 0;
                // 当前已购买数量>=限制数量，此时不可购买
                if (mCourseDetail.getLimitBuyFlag() == 1 && mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNums) {
                    buyNumber = "已报满";
                } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance().getUserId() > 0) {
                    buyNumber = "仅限会员购买";
                }
            }
            if (mCourseDetail.isDataValid()) {
                //是否有效天数：1是
                if (mCourseDetail.getIs_vali_day() == 1) {
                    // is_vali_day 1 shows a day count. Otherwise the value is an end date, and 无限期
                    // means no limit and hides the row.
                    time = "课程有效天数：" + mCourseDetail.getYxq();
                } else {
                    if ("无限期".equals(mCourseDetail.getYxq())) {
                        time = "课程有效期至：不限天数";
                        buyFlagTime = View.GONE;
                    } else {
                        time = "课程有效期至：" + mCourseDetail.getYxq();
                    }
                }
            } else {
                time = "课程已过期";
            }

            course_detail_money.setVisibility(buyFlagMoney);
            course_detail_time.setText(time);
            course_detail_time.setVisibility(buyFlagTime);
            course_detail_buyNumber.setText(buyNumber);
            // When both the time and price rows are hidden, the buyer row wraps its content;
            // otherwise it spans the width. Both layouts use the home_space top margin.
            if (buyFlagTime == View.GONE && buyFlagMoney == View.GONE) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.home_space);
                course_detail_buyNumber.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.home_space);
                course_detail_buyNumber.setLayoutParams(layoutParams);
            }
            course_detail_buyNumber.setVisibility(buyFlagNum);
        } else {//未购买状态
            mCourseDetail.getType();
            // For an unbought course the shown count adds the base number to real purchases, so 12
            // buys on a base of 100 shows 112人已购买, unless the course is full or VIP-only.
            int basenumb = CheckUtil.isNotEmpty(shareInfoBean.getBaseNums()) ? shareInfoBean.getBaseNums() : 0;
            int buyNumb = CheckUtil.isNotEmpty(shareInfoBean.getBuyNums()) ? shareInfoBean.getBuyNums() : 0;
            buyNumber = (buyNumb + basenumb) + "人已购买";
            int buyNums = CheckUtil.isNotEmpty(shareInfoBean.getBuyNums()) ? shareInfoBean.getBuyNums() : 0;
            // 当前已购买数量>=限制数量，此时不可购买
            if (mCourseDetail.getLimitBuyFlag() == 1 && mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNums) {
                buyNumber = "已报满";
            } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance().getUserId() > 0) {
                buyNumber = "仅限会员购买";
            }

            if (mCourseDetail.isDataValid()) {
                //是否有效天数：1是
                if (mCourseDetail.getIs_vali_day() == 1) {
                    time = "课程有效天数：" + mCourseDetail.getYxq();
                } else if ("无限期".equals(mCourseDetail.getYxq())) {
                    time = "课程有效期至：不限天数";
                    buyFlagTime = View.GONE;
                } else {
                    time = "课程有效期至：" + mCourseDetail.getYxq();
                }
            } else {
                time = "课程已过期";
            }
            // An unbought course always shows the price and buyer rows; only the time row can be
            // hidden.
            course_detail_money.setVisibility(View.VISIBLE);
            course_detail_time.setText(time);
            course_detail_time.setVisibility(buyFlagTime);
            course_detail_buyNumber.setText(buyNumber);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.home_space);
            course_detail_buyNumber.setLayoutParams(layoutParams);
            course_detail_buyNumber.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 初始化直播信息显示
     */
    private CourseLiveFaceHintBean initLiveInfo() {
        // Returns the presenter's hint bean for a bought course and null otherwise. For a bought
        // course the hint bar is visible only before any lecture has played, and each text row
        // appears only when its value is non-empty. currentLiveFace is updated only when the bean
        // asks for a hint.
        CourseBean mCoruserDetail = getmCourseDetail();
        if (mCoruserDetail != null) {

            if (mCoruserDetail.getBuyFlag() != null && mCoruserDetail.getBuyFlag() == 1) {
                if (CheckUtil.isEmpty(mPlayingBean)) {
                    li_live_hint.setVisibility(View.VISIBLE);
                } else {
                    li_live_hint.setVisibility(View.GONE);
                }

                CourseLiveFaceHintBean courseLiveFaceHintBean = presenter2.getCourseLiveFaceHintBean();
                if (!CheckUtil.isEmpty(courseLiveFaceHintBean) && courseLiveFaceHintBean.isShowHint()) {
                    if (CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveStateHint())) {
                        tv_live_state.setText(courseLiveFaceHintBean.getLiveStateHint());
                        tv_live_state.setVisibility(View.VISIBLE);
                    } else {
                        tv_live_state.setVisibility(View.GONE);
                    }
                    if (CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveTime())) {
                        tv_live_time.setText(courseLiveFaceHintBean.getLiveTime());
                        tv_live_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_live_time.setVisibility(View.GONE);
                    }
                    if (CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveName())) {
                        tv_live_name.setText(courseLiveFaceHintBean.getLiveName());
                        tv_live_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_live_name.setVisibility(View.GONE);
                    }
                    currentLiveFace = courseLiveFaceHintBean.getLiveFace();
                    return courseLiveFaceHintBean;
                } else {
                    li_live_hint.setVisibility(View.GONE);
                    return courseLiveFaceHintBean;
                }

            }
        } else {
            if (CheckUtil.isNotEmpty(li_live_hint)) {
                li_live_hint.setVisibility(View.GONE);
            }
        }
        return null;
    }

    /**
     * Live session picked by initLiveInfo; toLivePage opens it.
     */
    LiveFace currentLiveFace;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitStudyEvent(SubmitStudyEvent mEvent) {
        GartaroLecture tempLecture = presenter2.getGartaroLectureByLeid(mEvent.getLectureId());
        if (CheckUtil.isNotEmpty(tempLecture)) {
            // Study length arrives in milliseconds and is stored in whole seconds, so 95500
            // becomes 95.
            tempLecture.setStudyLength((int) (mEvent.getStudyLength() / 1000));//使用实际时长
        }
    }

    /**
     * 课程变化时候的EventBus消息
     *
     * @param courseStateChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent courseStateChangeEvent) {
        // Only marks the data for reloading; the next onResume reloads it through refreshData.
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseCommentsChangeEvent(CourseCommitCommentsEventbus mCourseCommitCommentsEventbus) {
        // Comments are refetched only when the comment section was built.
        if (isShowComm == 1) {
            presenter2.getHttpCourseCommentsData();
        }

    }


    /**
     * 协议变化时候的EventBus消息
     *
     * @param protocolStateChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent protocolStateChangeEvent) {
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTryTopicEvent(TryTopicEvent protocolStateChangeEvent) {
        // The presenter's examination manager reinitialises from its previously loaded data.
        presenter2.getExaminationManager().initDataWithOldData();
    }

    /**
     * 导航栏变化时的EventBus消息
     *
     * @param tabChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabChangeEvent(TabChangeEvent tabChangeEvent) {
        // Runs on every tab select and page scroll in the catalogue pager. It recomputes the live
        // hint, refills the bottom view with the presenter's stored settings, and updates the
        // download and sort buttons.
        CourseLiveFaceHintBean bean = initLiveInfo();
        meetbottomview.fillData(presenter2.getSetBean(), bean);
        initGartaroDownLoadView();
        isShowGartaroSortView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoPlay(VideoPlayFalgEvent mEvent) {


        boolean videoPlay = Setting.getInstance().getBooleanSp("VIDEO_PLAY");//播放完成判断
        boolean videoType = Setting.getInstance().getBooleanSp("VIDEO_TYPE");//判断是否显示展示
        // The more buttons are shown only in portrait when both stored flags are true; this
        // handler never hides them.
        if (ScreenUtils.isPortrait() && videoPlay && videoType) {

            yd_detail_more_butt_top.setVisibility(View.VISIBLE);
            yd_detail_more_butt.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoPlay(InitVideoEvent mEvent) {

        // When isAgentCourseFlag is true, every running video download is stopped before the
        // presenter reinitialises its download config.
        if (CheckUtil.isNotEmpty(mCourseDetail) && mCourseDetail.isAgentCourseFlag()) {
            GartaroDownloadService.getInstance().stopAllDownLoadVideo();
        }
        presenter2.initDownloadConfigVideoListResult();
    }


    /**
     * When isAgentCourseFlag is true the download button is always hidden. Otherwise the
     * presenter's tab tag decides: the video tab asks the video fragment, the live tab asks the
     * live fragment, and any other tab hides the button.
     */
    private void initGartaroDownLoadView() {
        if (CheckUtil.isEmpty(mCourseDetail)) return;
        boolean isAgentCourse = mCourseDetail.isAgentCourseFlag();
        boolean isVisible = false;
        if (!isAgentCourse) {//非代理课程时正常显示
            int currentTabTag = presenter2.getCurrentTabTag();
            if (currentTabTag == R.string.video) {//如果是视频界面，检测是否完全下载完成。
                isVisible = isShowDownLoadView();
            } else if (currentTabTag == R.string.live) {
                isVisible = isShowReDownLoadView();
            }
        }

        if (CheckUtil.isNotEmpty(download_btn)) {
            download_btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The sort button shows only on the live, record-list or face pager tab, when the classic
     * fragment has more than one item or the module fragment reports it can sort. It is hidden on
     * the video tab and before an adapter exists.
     */
    @Override
    public void isShowGartaroSortView() {
        boolean isShow = false;
        int currentTabTag = getCurrentTabTag();
        switch (currentTabTag) {
            case R.string.live://直播
            case R.string.meet_tab_recordlist://回放
                if (showModule == 0) {
                    isShow = CheckUtil.isNotEmpty(mLiveFragment) && mLiveFragment.getLive().size() > 1;
                } else {
                    isShow = CheckUtil.isNotEmpty(meetLiveModuleLessonFragment) && meetLiveModuleLessonFragment.isCanSort();
                }
                break;
            case R.string.on_face://面授
                if (showModule == 0) {
                    isShow = CheckUtil.isNotEmpty(mFaceFragment) && mFaceFragment.getLive().size() > 1;
                } else {
                    isShow = CheckUtil.isNotEmpty(meetFaceModuleLessonFragment) && meetFaceModuleLessonFragment.isCanSort();
                }
                break;
        }
        if (CheckUtil.isNotEmpty(dirSortBtn)) {
            dirSortBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    //直播屏接口
    @Override
    public void onLiveClick(LiveFace liveFace) {
        presenter2.onLiveClick(liveFace);
        //直播业务逻辑入口
    }

    /**
     * 视频监听接口
     */
    @Override
    public void onVideoClick(VideoCourseBean videoCourseBean, GartaroLecture lecture, boolean smoothScrollByTo) {
        presenter2.onVideoClick(videoCourseBean, lecture, smoothScrollByTo);
    }

    private CourseVideoPlayManager mCourseVideoPlayManager;

    /**
     * Stores the playing lecture and hides the distribution row. The play manager is created on
     * first use with the current course and the presenter's video list, and later calls reuse that
     * manager.
     */
    @Override
    public void play(VideoCourseBean mVideoCourseBean, GartaroLecture lecture) {
        mPlayingBean = lecture;
        shareDistribution.setVisibility(View.GONE);
        if (CheckUtil.isEmpty(mCourseVideoPlayManager)) {
            mCourseVideoPlayManager = new CourseVideoPlayManager(this, mCourseDetail, presenter2.getVideoListResult());
            mCourseVideoPlayManager.setCallback(new CourseVideoPlayManager.CourseVideoPlayManagerCallback() {
                @Override
                public void RefreshAllVideoStatus() {
                    // After a status refresh the page scrolls back to the top, where the media
                    // header is.
                    scroll_view.smoothScrollTo(0, 0);
                    refreshVideoStatus();
                }

                @Override
                public void PrepareVideoFragment() {
                    prepareVideoPlay();
                }

                @Override
                public void PrepareResetView() {
                    prepareRestView();
                }

                @Override
                public void isPlayed(boolean _isPlayed) {
                    // The manager reports whether playback has happened through the isPlayed field
                    // inherited from the base activity.
                    MeetCourseDetail2Activity.this.isPlayed = _isPlayed;
                }
            });
        }
        // The lecture is given this course's id before playback.
        lecture.setClassTypeId(mCourseDetail.getId());
        mCourseVideoPlayManager.toPlayCacheVD(lecture);
    }

    /**
     * INVISIBLE rather than GONE keeps the cover image's space in the layout while the player
     * container is shown.
     */
    private void prepareVideoPlay() {
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.VISIBLE);
        headImgView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void prepareTest(GartaroLecture lecture) {
        // The container is emptied and the cover shown again, as in prepareRestView, before the
        // manager prepares the test for this lecture.
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.INVISIBLE);
        headImgView.setVisibility(View.VISIBLE);
        if (CheckUtil.isNotEmpty(mCourseVideoPlayManager)) {
            mCourseVideoPlayManager.prepareTest(lecture);
        }
    }


    public void prepareRestView() {
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.INVISIBLE);
        headImgView.setVisibility(View.VISIBLE);
        if (CheckUtil.isNotEmpty(mCourseVideoPlayManager)) {
            mCourseVideoPlayManager.prepareRestView();
        }
    }

    @Override
    public void reSetDetailShowView() {
        mShowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void flagStudyLength(long cPosition, long videoLength, GartaroLecture lecture, long playUUID, long actualTime) {
        // Nothing is submitted when the lecture or the course is missing.
        if (lecture == null || mCourseDetail == null) return;
        // Progress is capped at the video length, so a position of 610000 on a video of length
        // 600000 submits 600000.
        long tempStudyLength = Math.min(cPosition, videoLength);
        presenter2.submitStudy(mCourseDetail, tempStudyLength, lecture, this, playUUID, actualTime);
        presenter2.refreshVideoStatus();
    }

    @Override
    public void onClick(View v) {
        // The two back buttons finish the page. The two more buttons open the dialog in normal
        // mode and the distribution row opens it in share mode, each only once initData has
        // created the dialog.
        switch (v.getId()) {
            case R.id.li_live_hint://直播箭头指引标记条
                toLivePage();
                break;
            case R.id.yd_detail_back_btn:
            case R.id.yd_iv_tab_back:
                finish();
                break;
            case R.id.yd_detail_more_butt:
            case R.id.yd_detail_more_butt_top:
                if (CheckUtil.isNotEmpty(mMeetDetailVideoSettingDialog)) {
                    mMeetDetailVideoSettingDialog.setShareType(false);
                    mMeetDetailVideoSettingDialog.show();
                }
                break;
            case R.id.yd_detail_share_distribution:
                if (CheckUtil.isNotEmpty(mMeetDetailVideoSettingDialog)) {
                    mMeetDetailVideoSettingDialog.setShareType(true);
                    mMeetDetailVideoSettingDialog.show();
                }
                break;
            case R.id.yd_tv_move_top:
                if (CheckUtil.isNotEmpty(scroll_view)) {
                    scroll_view.scrollTo(0,0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web description is cleared before the base teardown runs.
        if (CheckUtil.isNotEmpty(mDescView)) {
            mDescView.clearView();
        }
        super.onDestroy();
        // A presenter dialog that is still showing is dismissed so it does not outlive the
        // activity window.
        if (presenter2.mDialog.isShowing()) {
            presenter2.mDialog.dismiss();
        }
        // Unregistering stops further events from reaching this destroyed page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when isRefreshData is set, then shows the pager hidden in onPause and
        // resumes playback.
        refreshData();
        if (CheckUtil.isNotEmpty(mViewPager)) {
            mViewPager.setVisibility(View.VISIBLE);
        }
        check2changePlayStatus(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CheckUtil.isNotEmpty(mViewPager)) {
            // The pager is hidden while paused and shown again in onResume.
            mViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused on stop through the current video fragment.
        check2changePlayStatus(true);
    }

    /**
     * Acts only while the application reports itself in the foreground and the play manager's
     * current fragment is a BaseVideFragment; isStop true pauses and false resumes.
     */
    private void check2changePlayStatus(boolean isStop) {
        /** 应用在前台时才切换播放状态 */
        if (YunApplation.getYunApplation().isForeground) {
            if (CheckUtil.isNotEmpty(mCourseVideoPlayManager) && CheckUtil.isNotEmpty(mCourseVideoPlayManager.currentFragment)) {
                Fragment mFragmentStudy = mCourseVideoPlayManager.currentFragment;
                if (mFragmentStudy instanceof BaseVideFragment) {
                    if (isStop) {
                        ((BaseVideFragment) mFragmentStudy).check2pausePlay();
                    } else {
                        ((BaseVideFragment) mFragmentStudy).check2resumePlay();
                    }
                }
            }
        }
    }
}
