/*
 * Course detail screen. On creation it binds the views, reads the route extras and registers for
 * EventBus events. It also builds a MeetDetailPresenter and reads the auto-play setting.
 * refreshData asks the presenter for data only while isRefreshData is set. setCourseDetail and
 * initData then fill in the title, live hint, bottom bar, settings dialog, cover and tabs. Tab
 * selection posts a TabChangeEvent, and this class handles that event itself to recompute the live
 * hint and the toolbar menu. play lazily creates a CourseVideoPlayManager and swaps the header
 * between the cover image and the player container. Lifecycle and rotation callbacks pause, resume
 * or resize that player area.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.CourseVideoPlayManager;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.dialog.MeetDetailVideoSettingDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.InitVideoEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;
import com.dravadex.yunduoketang.view.event.VideoPlayFalgEvent;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.fragment.video.BaseVideFragment;
import com.dravadex.yunduoketang.view.widget.MeetCourseDetailBottomView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * 课程详情页
 */
@Route(path = "/yd/MeetCourseDetailActivity", extras = 65537)
public class MeetCourseDetailActivity extends MeetCourseDetailBaseActivity implements MeetDetailVideoSettingDialog.onDownLoadClick{

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.detail_show_image)
    ImageView mShow;
    @BindView(R.id.yd_fl_detail_show_view)
    FrameLayout mShowLayout;
    @BindView(R.id.tabs)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.yd_detail_share_distribution)
    TextView shareDistribution;
    /**
     * Live-session hint row. initLiveInfo sets its visibility, and tapping it opens
     * currentLiveFace through viewClick.
     */
    @BindView(R.id.li_live_hint)
    View li_live_hint;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    /**
     * Read from the COURSE_ID extra by the ARouter injector. It is passed to the settings dialog
     * and returned by getClassTypeId.
     */
    @Autowired(name = "COURSE_ID")
    public long classTypeId;
    /**
     * Read from COURSE_PKG_ID. It is 0 when the extra is absent, because the default passed in is
     * the field's initial 0.
     */
    @Autowired(name = "COURSE_PKG_ID")
    public int coursePkgId;
    @BindView(R.id.scrollable_layout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBar;
    @BindView(R.id.meetbottomview)
    MeetCourseDetailBottomView meetbottomview;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Null until the first play call creates it, and reused after that. check2changePlayStatus,
     * prepareTest and prepareRestView check it for null.
     */
    private CourseVideoPlayManager mCourseVideoPlayManager;
    BasePagerAdapter pagerAdapter;
    /**
     * Starts true. changeOnlyShowOneItem flips it, so two calls bring it back to true.
     */
    boolean onlyShowOneItem = true;
    /**
     * Null until setCourseDetail runs. initLiveInfo and initGartaroDownLoadView dereference it
     * directly, so they require it to be set first.
     */
    public CourseBean mCourseDetail;
    MeetDetailPresenter presenter;
    /**
     * Pixel sizes read from dimension resources in initView. voideHeight is the portrait header
     * height, and meetTabHeight is the tab strip height when there are two or more tabs.
     */
    int voideHeight,meetTabHeight;
    /**
     * The last lecture passed to play. While it is non-null, initLiveInfo starts the live hint
     * hidden.
     */
    private GartaroLecture mPlayingBean;
    /**
     * Rebuilt on every setCourseDetail call. Before the first call it is null, so menu and share
     * taps do nothing.
     */
    private MeetDetailVideoSettingDialog meetDetailVideoSettingDialog;
    private List<SysConfigService> sysConfigServices;
    /**
     * Video auto-play value from the first stored SysConfigService row, handed to the settings
     * dialog. It stays 0 when that table is empty.
     */
    private int autoFlag;


    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    public MeetDetailPresenter getPresenter() {
        return presenter;
    }

    public boolean isOnlyShowOneItem() {
        return onlyShowOneItem;
    }

    @Override
    public void changeOnlyShowOneItem() {
        this.onlyShowOneItem = !onlyShowOneItem;
    }

    @Override
    public CourseBean getmCourseDetail() {
        return mCourseDetail;
    }

    @Override
    public ScrollableLayout getScrollableLayout() {
        return scrollableLayout;
    }

// 监听方向改变
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //竖屏
        if(newConfig.orientation ==Configuration.ORIENTATION_PORTRAIT) {
            // Portrait brings back the bottom bar, tabs and pages, and returns the header to
            // voideHeight.
            meetbottomview.setVisibility(View.VISIBLE);
            slidingtablayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            header.getLayoutParams().height = voideHeight;
            toolBar.setVisibility(View.VISIBLE);
            // Self-updating scroll is off in portrait and on in landscape, matching the header
            // size change.
            scrollableLayout.setSelfUpdateScroll(false);
            // initThemeMode is run 500 ms later through a Handler on the current thread's looper,
            // after the rotation has been handled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initThemeMode();
                }
            },500);
        }
        //横屏
        else {
            // Landscape hides everything but the header and stretches the header to MATCH_PARENT,
            // so the player area fills the window.
            meetbottomview.setVisibility(View.GONE);
            slidingtablayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            header.getLayoutParams().height =  ViewGroup.LayoutParams.MATCH_PARENT;
            toolBar.setVisibility(View.GONE);
            scrollableLayout.setSelfUpdateScroll(true);
        }
        // The superclass callback runs only after this activity has adjusted its own views.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_meet_course_detail);
        // initLib must follow setContentView, because ButterKnife binds views from that layout.
        // The ARouter inject also fills classTypeId and coursePkgId here, before initView runs.
        initLib();
        initView();
    }

    private void initLib() {
        butterKnifeUnBinder = ButterKnife.bind(this);
        ARouterUtils.getARouter().inject(this);
        // Registered here and unregistered in onDestroy. Every @Subscribe method below runs on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createComponent() {
        // Injects mDaoSession and mNetManager from the application component. initView reads both,
        // so they must be injected before it runs.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        //清空晚点提醒
        getMDaoSession().getTeacherHourBeanDao().deleteAll();

        voideHeight = (int) getResources().getDimension(R.dimen.voide_height);
        meetTabHeight = (int) getResources().getDimension(R.dimen.meet_tab_height);
        // The presenter gets the network manager, the DAO session and this activity as its view.
        presenter = new MeetDetailPresenter(mNetManager,mDaoSession,this);
        // Set so that the first onResume triggers presenter.getOnlineData through refreshData.
        isRefreshData = true;
        initTitle();
        meetbottomview.setmNetManager(mNetManager);
        meetbottomview.setActivity(this);
        // Dragging the tab strip also drags the scrollable layout.
        scrollableLayout.setDraggableView(slidingtablayout);
        // 设置内部ScrollView、RecyclerView等是否可以滚动
        scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // Defers to the visible page. Only a ScrollBaseFragment can report that it
                // scrolls; any other page, or no page, returns false.
                Fragment currentFragment = getCurrentFragment();
                if (CheckUtil.isNotEmpty(currentFragment) && currentFragment instanceof ScrollBaseFragment) {
                    return ((ScrollBaseFragment)currentFragment).canScrollVertically(direction);
                }
                return false;
            }
        });
        // 监听滑动超过顶部或底部多少距离
        scrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                // Forwards the fling overshoot only when the visible page is a ScrollBaseFragment;
                // otherwise it is dropped.
                Fragment currentFragment = getCurrentFragment();
                if (CheckUtil.isNotEmpty(currentFragment) && currentFragment instanceof ScrollBaseFragment) {
                    ((ScrollBaseFragment)currentFragment).onFlingOver(y, duration);
                }
            }
        });
        AntiShakeUtils.check(mMenu);
        // The menu opens the settings dialog with share type false. The share label below opens
        // the same dialog with share type true.
        mMenu.setOnClickListener(view -> {
            if (CheckUtil.isNotEmpty(meetDetailVideoSettingDialog)) {
                meetDetailVideoSettingDialog.setShareType(false);
                meetDetailVideoSettingDialog.show();
            }
        });
        shareDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNotEmpty(meetDetailVideoSettingDialog)) {
                    meetDetailVideoSettingDialog.setShareType(true);
                    meetDetailVideoSettingDialog.show();
                }
            }
        });
        // Loaded once per creation. Only the first row's VideoAutoPlay value is used.
        sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        if(CheckUtil.isNotEmpty(sysConfigServices)) {
            autoFlag = sysConfigServices.get(0).getVideoAutoPlay();
        }
    }

    private void initTitle() {
        // Both toolbar icons are tinted with the navigation title color. Each gets bounds equal to
        // its minimum size, which setCompoundDrawables needs in order to draw it.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable1 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_returnr_butt2),ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mMenu.setCompoundDrawables(null, null, drawable1, null);
        // The menu starts hidden. initGartaroDownLoadView and the VideoPlayFalgEvent handler decide
        // when it shows.
        mMenu.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) mMenu.getLayoutParams()).setMargins(0, 0, 26, 0);
        // The title is forced to a single line and ellipsized at the end, so long course names do
        // not wrap.
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Returns the adapter item at the pager's current index, or null when no adapter is set. The
     * position falls back to 0 without a pager, and any exception is printed and yields null.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = null;
        int position = 0;
        try {
            if (CheckUtil.isNotEmpty(mViewPager)) {
                position = mViewPager.getCurrentItem();
            }
            if (CheckUtil.isNotEmpty(pagerAdapter)) {
                fragment = pagerAdapter.getItem(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    public int getCoursePkgId() {
        return coursePkgId;
    }

    @Override
    public void setMeetBottomViewPhone(ContactUsBean contactUsBean) {
        meetbottomview.setContactUsBean(contactUsBean);
    }

    /**
     * One-shot load. The flag is cleared after the request, so later resumes skip reloading until
     * a CourseStateChangeEvent or ProtocolStateChangeEvent sets it again.
     */
    @Override
    public void refreshData() {
        if (isRefreshData) {
            presenter.getOnlineData();
            isRefreshData = false;
        }
    }

    /**
     * Back finishes the activity. The hint row opens the current live session, if one is known.
     */
    @OnClick({R.id.toolbar_left,R.id.li_live_hint})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.li_live_hint:
                toLivePage();
                break;
        }
    }

    /**
     * Set by initLiveInfo only when it shows a hint. A later call that hides the hint leaves the
     * earlier value in place.
     */
    LiveFace currentLiveFace;
    /**
     * Does nothing while no live session has been stored.
     */
    public void toLivePage() {
        if(CheckUtil.isNotEmpty(currentLiveFace)) {
            onLiveClick(currentLiveFace);
        }
    }
    
    @Override
    public void setCourseDetail(CourseBean courseDetailBean) {
        // Stored first because initLiveInfo and initGartaroDownLoadView read mCourseDetail.
        mCourseDetail = courseDetailBean;
        // The title shows the course name, limited to one ellipsized line by initTitle.
        title.setText(mCourseDetail.getName());
        CourseLiveFaceHintBean courseLiveFaceHintBean = initLiveInfo();
        // The bottom view gets the presenter's set bean and the hint bean. The hint bean is null
        // for courses that are not bought.
        meetbottomview.fillData(presenter.getSetBean(), courseLiveFaceHintBean);
        // Each call builds a new dialog, replacing the previous one. Dialog type 0 and template
        // flag 1 are passed as they are, and download clicks come back to itemDownloadClick.
        meetDetailVideoSettingDialog = new MeetDetailVideoSettingDialog(this, courseDetailBean, classTypeId,autoFlag);
        meetDetailVideoSettingDialog.setDialogType(0);
        meetDetailVideoSettingDialog.setTemplateFlag(1);
        meetDetailVideoSettingDialog.setDownLoadClick(this);
        // Called after the dialog exists, because initGartaroDownLoadView writes its download flag
        // into it.
        initGartaroDownLoadView();
        // Stores the course's total class hours and lesson plan in the local database.
        SqlUtil.updateMeetInfo(mDaoSession, mCourseDetail.getMeet_totalClassHour(), mCourseDetail.getMeet_lessonPlan());
        // The first load fetches the cover as a bitmap that is never used itself. On success the
        // header returns to voideHeight and the cover is loaded again, center-inside, into mShow.
        // On failure the header height stays as it was.
        GlideApp.with(mCtx)
                .asBitmap()
                .load(courseDetailBean.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        header.getLayoutParams().height = voideHeight;
                        GlideApp.with(mCtx)
                                .load(courseDetailBean.getCover())
                                .placeholder(R.mipmap.img_default)
                                .error(R.mipmap.img_default)
                                .centerInside()
                                .into(mShow);
                    }
                });
        //分销
        if (WXShareUtil.isShowShareBtn() && courseDetailBean.getDisShowFlag() == 1 && Setting.getInstance().getUserId() > 0) {
            // The share label shows only when sharing is enabled, the course's dis show flag is 1
            // and the stored user id is above 0. For example, user id 0 hides it.
            shareDistribution.setVisibility(View.VISIBLE);
            // The text is prefixed with one space before the distribution info.
            shareDistribution.setText(" " + courseDetailBean.getDisShowInfo());
        } else {
            shareDistribution.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the presenter's hint bean for bought courses and null for all others. The row stays
     * visible only when the course is bought, no lecture has been played yet and the bean asks for
     * the hint.
     */
    private CourseLiveFaceHintBean  initLiveInfo() {
        CourseLiveFaceHintBean courseLiveFaceHintBean = null;
        // The buy flag is boxed, so it is null-checked first. A null buy flag counts as not bought
        // rather than throwing when unboxed.
        if(mCourseDetail.getBuyFlag()!=null && mCourseDetail.getBuyFlag() == 1) {
            if(CheckUtil.isEmpty(mPlayingBean)) {
                li_live_hint.setVisibility(View.VISIBLE);
            } else {
                li_live_hint.setVisibility(View.GONE);
            }
            courseLiveFaceHintBean = presenter.getCourseLiveFaceHintBean();
            if(CheckUtil.isEmpty(courseLiveFaceHintBean) || !courseLiveFaceHintBean.isShowHint()) {
                li_live_hint.setVisibility(View.GONE);
            }else {
                // The state and time texts are each shown only when non-empty, so a hint with a
                // time but no state shows just the time.
                if(CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveStateHint())) {
                    tv_live_state.setText(courseLiveFaceHintBean.getLiveStateHint());
                    tv_live_state.setVisibility(View.VISIBLE);
                }else {
                    tv_live_state.setVisibility(View.GONE);
                }
                if(CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveTime())) {
                    tv_live_time.setText(courseLiveFaceHintBean.getLiveTime());
                    tv_live_time.setVisibility(View.VISIBLE);
                }else {
                    tv_live_time.setVisibility(View.GONE);
                }
                currentLiveFace = courseLiveFaceHintBean.getLiveFace();
            }
        } else {
            li_live_hint.setVisibility(View.GONE);
        }
        return courseLiveFaceHintBean;
    }

    /***
     * eventbus 事件
     *
     * @param event SubmitStudyEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitStudyEvent(SubmitStudyEvent event) {
        // Events for lecture ids the presenter does not know are ignored.
        GartaroLecture lecture = presenter.getGartaroLectureByLeid(event.getLectureId());
        if (CheckUtil.isNotEmpty(lecture)) {
            // The length arrives in milliseconds and is stored in whole seconds, truncated. For
            // example, 90500 becomes 90.
            lecture.setStudyLength((int) (event.getStudyLength() / 1000));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        // Only marks the data as stale. The reload itself happens on the next onResume.
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent event) {
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTryTopicEvent(TryTopicEvent event) {
        presenter.getExaminationManager().initDataWithOldData();
    }

    /***
     * eventbus 事件
     *
     * @param event TabChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabChangeEvent(TabChangeEvent event) {
        // Posted by the tab listener in initData after the presenter's tab tag changes, so the
        // hint, bottom bar and menu follow the new tab. It needs mCourseDetail to be set already.
        CourseLiveFaceHintBean courseLiveFaceHintBean = initLiveInfo();
        meetbottomview.fillData(presenter.getSetBean(),courseLiveFaceHintBean);
        initGartaroDownLoadView();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoPlay(VideoPlayFalgEvent event) {
        // This handler can only show the menu, never hide it. Both stored flags must be true.
        boolean videoPlay = Setting.getInstance().getBooleanSp("VIDEO_PLAY");
        boolean videoType = Setting.getInstance().getBooleanSp("VIDEO_TYPE");
        if(videoPlay && videoType) {
            mMenu.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoPlay(InitVideoEvent event) {
        //代理课程停止所有下载
        if (CheckUtil.isNotEmpty(mCourseDetail) && mCourseDetail.isAgentCourseFlag()) {
            GartaroDownloadService.getInstance().stopAllDownLoadVideo();
        }
        // Runs for every course, after any agent-course downloads have been stopped.
        presenter.initDownloadConfigVideoListResult();
    }

    /**
     * 初始化云朵视频下载View
     */
    private void initGartaroDownLoadView() {
        // showDownload ends up deciding the menu's visibility. On the video tab it follows
        // isShowDownLoadView, and on the live tab isShowReDownLoadView. Any other tab leaves it
        // false and skips the dialog.
        boolean showDownload = false;
        int isShowDownLoadView = View.GONE;
        if (presenter.getCurrentTabTag() == R.string.video) {
            if (presenter.isShowDownLoadView()) {
                isShowDownLoadView = View.VISIBLE;
            } else {
                isShowDownLoadView = View.GONE;
            }
            // Agent courses never offer downloads. The dialog's flag is set to GONE and
            // showDownload stays false from this branch.
            if(mCourseDetail.isAgentCourseFlag()) {
                isShowDownLoadView = View.GONE;
                meetDetailVideoSettingDialog.setDownloadVisibilityFlag(isShowDownLoadView);
            } else {
                if (CheckUtil.isNotEmpty(meetDetailVideoSettingDialog)) {
                    showDownload = isShowDownLoadView == View.VISIBLE;
                    meetDetailVideoSettingDialog.setDownloadVisibilityFlag(isShowDownLoadView);
                }
            }
        }
        if (presenter.getCurrentTabTag() == R.string.live) {
            if (presenter.isShowReDownLoadView()) {
                isShowDownLoadView = View.VISIBLE;
            } else {
                isShowDownLoadView = View.GONE;
            }
            if(mCourseDetail.isAgentCourseFlag()) {
                isShowDownLoadView = View.GONE;
                meetDetailVideoSettingDialog.setDownloadVisibilityFlag(isShowDownLoadView);
            } else {
                if (CheckUtil.isNotEmpty(meetDetailVideoSettingDialog)) {
                    showDownload = isShowDownLoadView == View.VISIBLE;
                    meetDetailVideoSettingDialog.setDownloadVisibilityFlag(isShowDownLoadView);
                }
            }
        }
        // These checks can only turn showDownload on. A stuAuth of 1, or any counsel phone or QR
        // code, shows the menu even on a tab without downloads.
        if (mCourseDetail.getStuAuth() == 1)
            showDownload =true;
        // For example, a live tab with re-download hidden, stuAuth 0, no counsel data and sharing
        // off leaves the menu GONE.
        if(CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile()) || CheckUtil.isNotEmpty(mCourseDetail.getCounselQrCode())) {
            showDownload = true;
        }
        mMenu.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        // Sharing is checked last. When it is enabled the menu is visible whatever showDownload
        // says.
        if (WXShareUtil.isShowShareBtn()) {
            mMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  初始化ScrollTab
     */
    public void initData(BasePagerAdapter adapter) {
        // Installs the pager adapter and keeps up to three pages on each side of the current one
        // alive.
        pagerAdapter = adapter;
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        List titles = pagerAdapter.getTitles();
        // With zero or one title the tab strip collapses to height 0 and the tab tag becomes the
        // detail tab. For example, a single-page adapter shows no tabs.
        if (CheckUtil.isEmpty(titles) || titles.size() <= 1) {
            slidingtablayout.getLayoutParams().height = 0;
            presenter.setCurrentTabTag(R.string.meet_tab_detail);
        }else {
            slidingtablayout.getLayoutParams().height = meetTabHeight;
            // The raw titles list is copied into a String array, so every element must be a String
            // or toArray throws.
            String[]  tinles = (String[]) titles.toArray(new String[titles.size()]);
            slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The tag is the adapter's value for that position, cast to Integer. It is
                    // compared elsewhere with string resource ids such as R.string.video.
                    presenter.setCurrentTabTag((Integer) adapter.getOtherTagByPosition(position));
                    EventBus.getDefault().post(new TabChangeEvent());
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            slidingtablayout.setViewPager(mViewPager, tinles);
            // The tag for position 0 is set directly, so the presenter's tab matches the tab
            // selected next.
            presenter.setCurrentTabTag((Integer) adapter.getOtherTagByPosition(0));
            slidingtablayout.setCurrentTab(0);
            slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
            slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.notifyDataSetChanged();
        }
    }

    @Override
    public void onLiveClick(LiveFace liveFace) {
        presenter.onLiveClick(liveFace);
    }

    @Override
    public void onVideoClick(VideoCourseBean videoCourseBean, GartaroLecture lecture, boolean bl_PayView) {
        presenter.onVideoClick(videoCourseBean,lecture,bl_PayView);
    }

    /***
     * override 父类 play
     *
     * @param videoCourseBean
     * @param lecture
     */
    @Override
    public void play(VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        super.play(videoCourseBean, lecture);
        // Once a lecture is remembered, initLiveInfo starts the live hint hidden from then on.
        mPlayingBean = lecture;
        // The distribution share label is hidden while playing.
        shareDistribution.setVisibility(View.GONE);
        // The manager is built once, with the course and video list current at that moment. Later
        // plays reuse it.
        if (CheckUtil.isEmpty(mCourseVideoPlayManager)) {
            mCourseVideoPlayManager = new CourseVideoPlayManager(this, mCourseDetail,presenter.getVideoListResult());
            mCourseVideoPlayManager.setCallback(new CourseVideoPlayManager.CourseVideoPlayManagerCallback() {
                @Override
                public void RefreshAllVideoStatus() {
                    // Scrolls the layout back to 0 over 250 ms, then has the presenter refresh the
                    // video statuses.
                    scrollableLayout.animateScroll(0).setDuration(250).start();
                    presenter.refreshVideoStatus();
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
                public void isPlayed(boolean isPlayed) {
                    // Mirrors the manager's played state into the inherited isPlayed field.
                    MeetCourseDetailActivity.this.isPlayed = isPlayed;
                }
            });
        }
        // 设置播放参数的类型Id为课程编号,不是阶段编号
        lecture.setClassTypeId(mCourseDetail.getId());
        // Hands the lecture, now carrying the course id, to the manager for playback.
        mCourseVideoPlayManager.toPlayCacheVD(lecture);
    }

    /**
     * Clears the player container and shows it. mShow is made INVISIBLE rather than GONE, so the
     * cover keeps its space in the layout.
     */
    private void prepareVideoPlay() {
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.VISIBLE);
        mShow.setVisibility(View.INVISIBLE);
    }

    /***
     * 准备考试
     *
     * @param lecture
     */
    @Override
    public void prepareTest(GartaroLecture lecture) {
        // The opposite of prepareVideoPlay: the container is cleared and hidden and the cover is
        // shown. The manager is told only if it exists.
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.INVISIBLE);
        mShow.setVisibility(View.VISIBLE);
        if (CheckUtil.isNotEmpty(mCourseVideoPlayManager)) {
            mCourseVideoPlayManager.prepareTest(lecture);
        }
    }

    /**
     * Same view reset as prepareTest. It is also reached from the manager's PrepareResetView
     * callback.
     */
    public void prepareRestView() {
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.INVISIBLE);
        mShow.setVisibility(View.VISIBLE);
        if (CheckUtil.isNotEmpty(mCourseVideoPlayManager)) {
            mCourseVideoPlayManager.prepareRestView();
        }
    }

    @Override
    public void reSetDetailShowView() {
        // Shows the player container without changing the cover's visibility.
        mShowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void flagStudyLength(long studyTime, long totalTime, GartaroLecture currentLecture, long playUUID, long actualTime) {
        // Nothing is reported when either the lecture or the course detail is missing.
        if (currentLecture == null || mCourseDetail == null) {
            return;
        }
        //校正当前学习长度
        studyTime = Math.min(studyTime, totalTime);
        presenter.submitStudy(mCourseDetail, studyTime, currentLecture, this,playUUID,actualTime);
        presenter.refreshVideoStatus();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check makes the unregister call harmless if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // After the superclass teardown, the presenter's dialog is dismissed if it is still
        // showing.
        if(presenter.mDialog.isShowing()) {
            presenter.mDialog.dismiss();
        }
    }

    /**
     *  下载
     */
    @Override
    public void itemDownloadClick() {
        // The download type sent with the protocol check is 2 on the video tab and 3 on the live
        // tab. Other tabs do nothing.
        if(presenter.getCurrentTabTag() == R.string.video) {
            presenter.initDownloadConfig();
            presenter.payOrdercheckHasProtocal(mCourseDetail, 2, null,null,null);
        }else if(presenter.getCurrentTabTag() == R.string.live) {
            presenter.initDownloadConfig();
            presenter.payOrdercheckHasProtocal(mCourseDetail, 3, null,null,null);
        }

    }

    /**
     *  界面刷新
     */
    @Override
    protected void onResume() {
        // Each resume reloads data only while isRefreshData is set, then asks the current video
        // fragment to resume.
        super.onResume();
        refreshData();
        check2changePlayStatus(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping asks the current video fragment to pause.
        check2changePlayStatus(true);
    }

    /**
     * Acts only when the application reports foreground, a manager exists and its current fragment
     * is a BaseVideFragment. true pauses playback and false resumes it.
     */
    private void check2changePlayStatus(boolean changeToStop){
        boolean isForeGround = YunApplation.getYunApplation().isForeground;
        if(isForeGround && mCourseVideoPlayManager!=null && mCourseVideoPlayManager.currentFragment != null) {
            Fragment currentFragment = mCourseVideoPlayManager.currentFragment;
            if(currentFragment instanceof BaseVideFragment) {
                BaseVideFragment baseVideFragment = (BaseVideFragment) currentFragment;
                if (changeToStop) {
                    baseVideFragment.check2pausePlay();
                } else {
                    baseVideFragment.check2resumePlay();
                }
            }
        }
    }
}
