/*
 * Shows a course package detail page as one vertical `ScrollView`, whose `linearView` holds a top
 * cover view and a title view, then stage, teacher and description sections. Bought packages show
 * the sections in that order; packages not bought show them in reverse. `onResume` asks the
 * presenter for data whenever `isRefreshData` is set, and EventBus course or protocol change
 * events set that flag again. The view callbacks `update` and `fillData` receive the bean:
 * `isPaid` and the share menu read the bean stored by `update`, so `update` must run before
 * `fillData` for the paid section order and tabs to apply. A sticky tab bar appears once the title
 * reaches the top. Tapping a tab scrolls to its section, and scrolling by hand moves the selected
 * tab; the `tagTable` and `tagScroll` flags keep these two paths from driving each other.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.ShareInviteCodeBean;
import com.dravadex.yunduoketang.view.bean.TabEntity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.popup.SharePopup;
import com.dravadex.yunduoketang.view.widget.CoursePackageBottomView;
import com.dravadex.yunduoketang.view.widget.WebDescView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yd/CoursePackageDetailActivityModeTwo", extras = 65537)
public class CoursePackageDetailActivityModeTwo extends BaseActivity implements CoursePackageDetailViewTwo {
    public CoursePackageNewBean getMCoursePackageBean() {
        return mCoursePackageBean;
    }


    /**
     * Offset between tab positions and `linearView` children: children 0 and 1 are always the top
     * view and the title view, so tab 0 maps to child 2, tab 1 to child 3, and so on.
     */
    private static final int EXTRA_INDEX = 2;
    /**
     * Filled from the launching Intent by `ARouterUtils.getARouter().inject` in `onCreate`; it is
     * the id used for loading and for collect and uncollect calls.
     */
    @Autowired(name = "classPackageId")
    public int classPackageId;

    @Inject
    CoursePackagePresenter mPresenter;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.yd_tv_move_top)
    TextView yd_tv_move_top;
    @BindView(R.id.ll_tab)
    View ll_tab;
    @BindView(R.id.linearView)
    LinearLayout linearView;
    @BindView(R.id.activityScroll)
    ScrollView activityScroll;
    @BindView(R.id.bottom_view)
    CoursePackageBottomView bottomView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private CoursePackageNewBean mCoursePackageBean;
    private int screen3Height;//屏蔽高度的3倍 当滚到3屏的时候显示回顶部按钮
    /**
     * Set from `ll_tab`'s height once the sticky bar is shown and subtracted from section tops, so
     * a section counts as reached when it meets the bottom of the bar; it keeps its last value
     * after the bar hides.
     */
    private int topNavBarHeight = 0;//如果顶部有悬浮菜单 那么计算出菜单的高度
    private boolean tagScroll = false;//true 页面自己滚动的 false 应该是tablayout点击滚动的
    private boolean tagTable = false;//true 点击了tablayout false 没点击tablayout
    /**
     * Together with `content2NavigateFlagInnerLock`, this skips updating the tab when
     * `refreshContent2NavigationFlag` is called with the same position twice in a row.
     */
    private int lastTagIndex = 0;
    private CoursePackageTopView mTopView;
    private CoursePackageTitleView titleView;
    private WebDescView descView;
    private CoursePackageTeacherView teacherView;
    private CoursePackageStageView stageView;
    private boolean content2NavigateFlagInnerLock = false;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Starts true so the first `onResume` loads data; `onResume` clears it after requesting, and
     * the EventBus handlers set it again.
     */
    boolean isRefreshData = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_detail_two);
        ButterKnife.bind(this);
        // Runs after `ButterKnife` binding and before `initView`, so `classPackageId` holds the
        // Intent value by the time `onResume` requests data.
        ARouterUtils.getARouter().inject(this);
        initView();
    }

    TextView shareDistribution;
    ImageButton shareBtnOnMenu;

    private void initView() {
        EventBus.getDefault().register(this);

        ViewCompat.setElevation(bottomView, 16);
        ViewCompat.setTranslationZ(bottomView, 16);

        tabLayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        tabLayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        tabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));

        // The section views are built once here and reused: each `fillData` removes and re-adds
        // these same instances instead of creating new ones.
        mTopView = new CoursePackageTopView(CoursePackageDetailActivityModeTwo.this);
        // Both share controls are looked up inside `mTopView`, not in the activity layout.
        shareDistribution = mTopView.findViewById(R.id.yd_pack_detail_two_share_distribution);
        shareBtnOnMenu = mTopView.findViewById(R.id.yd_courser_package_share);
        titleView = new CoursePackageTitleView(CoursePackageDetailActivityModeTwo.this);
        descView = new WebDescView(CoursePackageDetailActivityModeTwo.this);
        descView.setPackage(true);
        teacherView = new CoursePackageTeacherView(CoursePackageDetailActivityModeTwo.this);
        stageView = new CoursePackageStageView(CoursePackageDetailActivityModeTwo.this);

        screen3Height = CommonUtil.getDisplayHeight(CoursePackageDetailActivityModeTwo.this) * 3;

        setListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        mTopView.addOnClickBack(this::finish);

        bottomView.setBuyListener(() -> {
            mPresenter.buy(mCoursePackageBean, this);
        });

        // `collected` comes from the bottom view's current state and decides whether to remove or
        // add the collection; a user who is not logged in stops at the `isNotLogin` check.
        bottomView.setCollectListener(collected -> {
            if (mPresenter.isNotLogin(this)) {
                return;
            }
            if (collected) {
                mPresenter.delCollClassPackage(classPackageId, mCoursePackageBean);
            } else {
                mPresenter.collClassPackage(classPackageId, mCoursePackageBean);
            }
        });

        //设置tablayout点击监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // `tagTable` makes the scroll listener skip tab and back-to-top updates while this
                // smooth scroll runs. The target is the section's top minus the sticky bar's
                // height, so the section starts just below the bar. For example, tab 0 scrolls to
                // child 2.
                tagScroll = false;
                tagTable = true;
                activityScroll.smoothScrollTo(0, linearView.getChildAt(position+EXTRA_INDEX).getTop() - topNavBarHeight);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //监听页面的手势操作
        activityScroll.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A finger drag clears `tagTable`, so scrolling by hand again updates the tab.
                // Returning false lets the `ScrollView` still handle the touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    tagTable = false;
                }
                return false;
            }
        });

        //监听页面滚动
        activityScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            try {
                if (tagTable) {//点击了tablayout
                    yd_tv_move_top.setVisibility(View.GONE);
                    tagScroll = false;
                } else {
                    tagScroll = true;

                    int scrollY = activityScroll.getScrollY();

                    // Child 1 is the title view; once the scroll passes its top, the sticky bar
                    // and the status bar style switch on, and the bar's height is measured for the
                    // offset used below.
                    if (scrollY >= linearView.getChildAt(1).getTop()) {//滚动到标题吸顶
                        ll_tab.setVisibility(View.VISIBLE);

                        changeStatusBar(true);

                        topNavBarHeight = CommonUtil.getViewHeight(ll_tab, true);
                    } else {
                        ll_tab.setVisibility(View.GONE);
                        changeStatusBar(false);
                    }

                    //记录当前的位置
                    for (int i = 0; i < linearView.getChildCount(); i++) {
                        if (scrollY >= linearView.getChildAt(i).getTop() - topNavBarHeight) {
                            refreshContent2NavigationFlag(i);
                        }
                    }

                    // For example, with a display 2000 px high, the back-to-top button shows from
                    // `scrollY` 6000 onward.
                    if (scrollY >= screen3Height) {
                        yd_tv_move_top.setVisibility(View.VISIBLE);
                    } else {
                        yd_tv_move_top.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        shareDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true shares the package's distribution URL; the menu button below passes false
                // and shares the H5 URL.
                getShareInviteCodeBean(true);
            }
        });

        shareBtnOnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInviteCodeBean(false);
            }
        });
    }

    /**
     * tablayout设置当前正在选择的位置  逻辑 向上保持一个item的距离
     */
    private void refreshContent2NavigationFlag(int pos) {
        if (lastTagIndex != pos) {
            content2NavigateFlagInnerLock = false;
        }

        // Once a position has been applied, repeated calls with the same position do nothing until
        // a different position arrives.
        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;

            // Only hand scrolling moves the tab, and only while the sticky bar is visible.
            if (tagScroll && !tagTable) {
                tabLayout.getTabCount();
                if (ll_tab.isShown()) {
                    //向上保持一个item的距离
                    int refreshPos = pos - EXTRA_INDEX;
                    if (refreshPos < 0) {
                        refreshPos = 0;
                    }
                    tabLayout.setCurrentTab(refreshPos);
                    tabLayout.requestLayout();
                }
            }
        }

        lastTagIndex = pos;
    }

    @OnClick(R.id.yd_tv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.yd_tv_move_top)
    void toTop() {
        activityScroll.smoothScrollTo(0, 0);
    }

    /**
     * Tab order and the conditions for each tab mirror the section order in `fillData`, so tab i
     * always lines up with child i + `EXTRA_INDEX`. Paid order is course, teachers, details;
     * unpaid order is details, teachers, course.
     */
    public ArrayList<CustomTabEntity> getEntities(CoursePackageNewBean bean) {
        //tablayout 数据集
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        if (isPaid()) {
            if (isPackageLisNotEmpty(bean)) {
                entities.add(new TabEntity("课程", R.mipmap.yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            }
            if (isTeachersNotEmpty(bean)) {
                entities.add(new TabEntity("名师", R.mipmap.yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            }
            entities.add(new TabEntity("详情", R.mipmap.yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
        } else {
            entities.add(new TabEntity("详情", R.mipmap.yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            if (isTeachersNotEmpty(bean)) {
                entities.add(new TabEntity("名师", R.mipmap.yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            }
            if (isPackageLisNotEmpty(bean)) {
                entities.add(new TabEntity("课程", R.mipmap.yd_detail_tab_positon, R.mipmap.yd_detail_tab_no_positon));
            }
        }
        return entities;
    }

    @Override
    public void fillData(CoursePackageNewBean bean) {

        // Clears old children so the reused section views can be added again; Android's `addView`
        // rejects a view that still has a parent.
        linearView.removeAllViews();

        // Tabs are only set when there are at least two sections; with one section the tab layout
        // keeps whatever it held before.
        fillTabs(bean);

        addTopView(bean);
        initBottomView(bean);
        addTitleView(bean);

        // `isPaid` reads the bean stored by `update`, not the `bean` parameter.
        if (isPaid()) {
            addStageView(bean);
            addTeachView(bean);
            addDescView(bean);
            shareBtnOnMenu.setVisibility(View.VISIBLE);
        } else {
            addDescView(bean);
            addTeachView(bean);
            addStageView(bean);
        }
        //是否显示分销信息
        boolean isSupportDistribution = WXShareUtil.isShowShareBtn();
        // The distribution entry shows only when sharing is enabled, the package flag equals 1 and
        // a user id above 0 is set; nothing here hides it again.
        if (isSupportDistribution && bean.getDisShowFlag() == 1) {
            if (Setting.getInstance().getUserId() > 0) {
                shareDistribution.setVisibility(View.VISIBLE);
                shareDistribution.setText(" " + bean.getDisShowInfo());
            }
        }
    }

    private void fillTabs(CoursePackageNewBean bean) {
        ArrayList<CustomTabEntity> entities = getEntities(bean);
        if (entities.size() > 1) {
            tabLayout.setTabData(entities);
        }
    }

    private void initBottomView(CoursePackageNewBean bean) {
        mDaoSession.getSysConfigServiceDao().loadAll();
        String collectionTitle = getResources().getString(R.string.collection_package);

        // The buy/collect bar is hidden for packages already bought (`hasBuy` == 1).
        bottomView.setVisibility(bean.getHasBuy() == 1 ? View.GONE : View.VISIBLE);

        bottomView.setData(bean);
        bottomView.setTitle(collectionTitle);
        bottomView.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInviteCodeBean(false);
            }
        });
    }

    private void addTopView(CoursePackageNewBean bean) {
        linearView.addView(mTopView);
        mTopView.loadImage(bean.getCover());
    }

    private void addDescView(CoursePackageNewBean bean) {
        linearView.addView(descView);
        // Loads the description as web content, keyed by the package id and the type "package".
        descView.loadWeb(bean.getId(), "package", bean.getDescription());
    }


    private void addTitleView(CoursePackageNewBean bean) {
        linearView.addView(titleView);
        titleView.setData(bean);
    }


    private void addTeachView(CoursePackageNewBean bean) {
        if (isTeachersNotEmpty(bean)) {
            linearView.addView(teacherView);
            teacherView.setData(bean.getTeachers());
        }
    }

    private boolean isTeachersNotEmpty(CoursePackageNewBean bean) {
        return CheckUtil.isNotEmpty(bean.getTeachers());
    }

    private void addStageView(CoursePackageNewBean bean) {
        if (isPackageLisNotEmpty(bean)) {
            linearView.addView(stageView);
            stageView.loadData(bean);
        }
    }

    private boolean isPackageLisNotEmpty(CoursePackageNewBean bean) {
        // The course section exists when the package has stages (`hasStage` == 1) or has classes
        // outside stages; a null bean gives false.
        return bean != null && (bean.getHasStage() == 1 || CheckUtil.isNotEmpty(bean.getOutStageClasses()));
    }

    @Override
    public void buyStageAndClassTypes(StageAndClassTypesBean bean) {
        // A user id of -1 means not logged in, so the login screen opens; otherwise the chosen
        // stage and class types are bought against the stored package.
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(this);
        } else {
            mPresenter.buy(mCoursePackageBean, bean, this);
        }
    }

    @Override
    public boolean isPaid() {
        return mCoursePackageBean != null && mCoursePackageBean.getHasBuy() == 1;
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public int getCoursePackageId() {
        return classPackageId;
    }

    @Override
    public void updateCollection(boolean isColl) {
        bottomView.updateCollection(isColl);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setContactUsItemBean(ContactUsBean contactUsBean) {
        bottomView.setContactUsBean(contactUsBean);
        bottomView.setData(mCoursePackageBean);
    }

    @Override
    public void update(CoursePackageNewBean bean) {
        // Only stores the bean for `isPaid`, sharing and buying; it does not redraw anything.
        mCoursePackageBean = bean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        // Only marks data as stale; the reload happens at the next `onResume`, so changes made on
        // other screens show on return.
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent event) {
        isRefreshData = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached on every resume, before any reload, and detached in `onDestroy`.
        mPresenter.takeView(this);
        if (isRefreshData) {
            mPresenter.getOnlineData(classPackageId);
            isRefreshData = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        descView.clearView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    List<ShareInviteCodeBean> data;
    SharePopup sharePopup;
    /**
     * Created lazily on first share and reused afterwards.
     */
    private SharePopup getSharePopup() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this, 4);
        }
        return sharePopup;
    }

    private boolean isHasColl() {
        // Reads the stored bean's `hasColl`, where 1 means collected; the share menu and
        // `clickCollection` both use it.
        return mCoursePackageBean.getHasColl() == 1;
    }


    private void clickCollection() {
        if (Setting.getInstance().getUserId() == -1L) {
            ModeController.startLogin(mCtx);
            return;
        }
        if (isHasColl()) {
            mPresenter.delCollClassPackage(classPackageId, mCoursePackageBean);
        } else {
            mPresenter.collClassPackage(classPackageId, mCoursePackageBean);
        }
    }

    /**
     * Rebuilds the reused `data` list on every call and replaces the popup's item listener. Click
     * positions depend on which list is built: with WeChat sharing, positions 0 to 4 are friend,
     * moments, copy, browser and collect. Without it, positions 0 to 2 are copy, browser and
     * collect.
     */
    private List<ShareInviteCodeBean> getShareInviteCodeBean(boolean isDistribution/*分销*/) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        if (WXShareUtil.isShowShareWX()) {
            data.add(new ShareInviteCodeBean(getString(R.string.share_wx_friend), R.mipmap.share_wx_friend));
            data.add(new ShareInviteCodeBean(getString(R.string.share_wx_moments), R.mipmap.share_wx_moments));
            data.add(new ShareInviteCodeBean(getString(R.string.share_copy), R.mipmap.share_copy_url));
            data.add(new ShareInviteCodeBean(getString(R.string.share_to_browser), R.mipmap.share_browser));
            if (isHasColl()) {
                data.add(new ShareInviteCodeBean(getString(R.string.uncollection), R.mipmap.collection_1));
            } else {
                data.add(new ShareInviteCodeBean(getString(R.string.collection), R.mipmap.uncollection_1));
            }
            getSharePopup().showPopupWindowWithData(data);
            getSharePopup().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The URL is chosen when the item is clicked, from the stored bean and the
                    // captured `isDistribution` flag.
                    String url = isDistribution ? mCoursePackageBean.getDisUrl() : mCoursePackageBean.getH5Url();
                    if (position == 0) {//微信好友分享
                        WXShareUtil.shareUrlTOWX(mCtx, url, mCoursePackageBean.getCover(), mCoursePackageBean.getName(), mCoursePackageBean.getDescription(), 0);
                    } else if (position == 1) {//微信朋友圈分享
                        WXShareUtil.shareUrlTOWX(mCtx, url, mCoursePackageBean.getCover(), mCoursePackageBean.getName(), mCoursePackageBean.getDescription(), 1);
                    } else if (position == 2) {//复制地址
                        WXShareUtil.copyToShearPlate(mCtx, url);
                    } else if (position == 3) {//浏览器打开
                        WXShareUtil.openBrowser(mCtx, url);
                    } else if (position == 4) {//点击收藏/取消收藏
                        clickCollection();
                    }
                }
            });
        } else {
            data.add(new ShareInviteCodeBean(getString(R.string.share_copy), R.mipmap.share_copy_url));
            data.add(new ShareInviteCodeBean(getString(R.string.share_to_browser), R.mipmap.share_browser));
            if (isHasColl()) {
                data.add(new ShareInviteCodeBean(getString(R.string.uncollection), R.mipmap.collection_1));
            } else {
                data.add(new ShareInviteCodeBean(getString(R.string.collection), R.mipmap.uncollection_1));
            }
            getSharePopup().showPopupWindowWithData(data);
            getSharePopup().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same URL choice as above, but here positions are shifted because the two
                    // WeChat entries are absent.
                    String url = isDistribution ? mCoursePackageBean.getDisUrl() : mCoursePackageBean.getH5Url();
                    if (position == 0) {//复制地址
                        WXShareUtil.copyToShearPlate(mCtx, url);
                    } else if (position == 1) {//浏览器打开
                        WXShareUtil.openBrowser(mCtx, url);
                    } else if (position == 2) {//点击收藏/取消收藏
                        clickCollection();
                    }
                }
            });
        }
        return data;
    }
}
