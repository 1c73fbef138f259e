/*
 * Builds the mode-four home page as one vertical RecyclerView whose HomeBaseAdapter holds every
 * section as a footer view, in the order the section callbacks append them. A refresh clears those
 * footers, asks mHomePresenter for online data and re-adds the search view. The presenter then
 * calls showTable, setTopDatas, showTypeCourseView and the other section methods, and each fills
 * its views and appends them, or hides them when its list is empty. Package, news, Q&A,
 * question-bank, open-course and subject sections reuse views built once in initView, while
 * course, VIP, coupon and technology sections inflate fresh views on each call. Visibility
 * callbacks start and pause the banner and run any refresh that refresh() has deferred.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherMode4View;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ResourcesUtils;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.BannerViewPagerAdapter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode4Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeCoursePkgMode4Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseVipMode4Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4LibAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4OpenCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4SubjectAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode4TechAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.divider.VerticalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.ContentViewPager;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.HomeBranchAndSearchView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeModeFourFragment extends HomeBaseFragment {

    public MainActivity mMainActivity;
    private final String TAG = this.getClass().getSimpleName();
    int[] indicators = {R.drawable.yd_indicator_normal, R.drawable.yd_indicator_selected};

    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    private MZBannerView banner;
    private LinearLayout table_page;
    private RecyclerView headRv;
    private SuperButton scroll_line;
    private View fl_scroll;
    private TextView item_news_more;
    private View mBannerView;
    /**
     * Number of top tabs that fit without scrolling: at five or fewer, initPageRecyclerView
     * centers the tab row and hides its scroll bar.
     */
    int mode4MoreSpanCount = 5;
    /**
     * Items per page in the paged horizontal sections. It is both the grid's span count (rows,
     * since those grids scroll horizontally) and the divisor that turns an adapter position into a
     * page index, e.g. position 7 / 3 = page 2.
     */
    private int ITEM_COUNT = 3;
    /**
     * Page count of the course-package section. It is kept in a field because the snap helper that
     * reads it is attached only once, while each later call to showCoursePackageSection updates
     * the count.
     */
    private int pkgPageCount;
    /**
     * Set by refresh(). onUserVisible runs a pull refresh when it is true and then clears it, so a
     * refresh requested while the page is hidden waits until the page is shown.
     */
    boolean isNeedRefresh;
    private LinearLayout item_pkg_title_pager;
    private TextView item_pkg_title;
    private View item_pkg_title_bg;
    private TextView item_pkg_more;
    private TextView item_news_title;
    private View item_news_title_bg,mSearchView;

    /**
     * Section views inflated once in initView and added to baseAdapter again on every pass that
     * has data for them.
     */
    private View footerCoursePkgView,footerLibView,footerNewsView,footerQaView,openCourseView,subjectView;
    private TextView item_qa_more;
    private TextView tv_lib_title;
    private TextView item_lib_more;
    private TextView item_qa_title;

    private View item_qa_title_bg;
    private TextView tv_open_more;
    private TextView tv_open_title;

    private RecyclerView rv_pkg_foot,rv_news, rv_qa,rv_lib,rv_open;

    private View item_lib_title_bg;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Adapter of mCourseList. It is created with no items, and every section of the page lives in
     * it as a footer view, so footer order is the on-screen order.
     */
    private HomeBaseAdapter baseAdapter;
    /**
     * Section adapters are created on the first non-empty call and later only receive setNewData,
     * so each of their RecyclerViews keeps one adapter.
     */
    HomeMode4QaAdapter footQaAdapter;
    HomeCoursePkgMode4Adapter footPkgAdapter;
    HomeMode4NewsAdapter footNewsAdapter;
    HomeMode4OpenCourseAdapter footOpenAdapter;
    HomeMode4SubjectAdapter sujectAdapter;
    private RecyclerView subjectRv;
    private TextView tv_subject_title;
    private View sub_fl_scroll;
    private View sub_scroll_line;

    public static HomeModeFourFragment newInstance() {
        return new HomeModeFourFragment();
    }
    /**
     * Copies a list by writing it to JSON and parsing it back, always as a List<CycleBean>
     * whatever the input's element type. Any exception is swallowed and null is returned, so
     * callers must handle null.
     */
    public static List deepCopyList(List src) {
        List dest = null;
        try {
            String string = JsonUtil.list2Json(src);
             dest = JsonUtil.json2List(string, new TypeToken<List<CycleBean>>() {});
        } catch (Exception e) {
        }
        return dest;
    }
    /**
     * Inflates the reusable header and footer views, looks up their children and wires
     * pull-to-refresh. Nothing is added to baseAdapter here; that happens once data arrives
     * through the section callbacks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set before super.initView, and the @BindView fields mCourseList and
        // swipeToLoadLayout are used right after that call, so this order must hold.
        setContentView(R.layout.fragment_mode1_homepage);
        super.initView(savedInstanceState);
        mMainActivity = (MainActivity) getActivity();
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Header and footer views are inflated with no parent because they are handed to
        // baseAdapter as footers later, not attached here.
        mBannerView = View.inflate(getActivity(), R.layout.view_home_mode4_header, null);
        banner = mBannerView.findViewById(R.id.banner);
        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home4_rv_header_page, null);
        fl_scroll = table_page.findViewById(R.id.fl_scroll);
        headRv = table_page.findViewById(R.id.rv_table);

        scroll_line = table_page.findViewById(R.id.scroll_line);
        // The tab scroll bar is a SuperButton drawn as a solid blue shape; recycleViewScrollAction
        // later moves it with setTranslationX.
        scroll_line.setShapeSolidColor(CommonUtil.getColor(R.color.blue));
        scroll_line.setUseShape();

        mSearchView  = View.inflate(getActivity(), R.layout.home_mode4_search_view, null);

        // Started with null data: the list shows only the footers that the section callbacks add.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);
        // Built once here; showTeachersSection adds it as a footer only while it has no parent.
        teacherView = new HomeTeacherMode4View(context);

        footerCoursePkgView = View.inflate(getActivity(), R.layout.view_home_mode4_pkg_footer, null);
        rv_pkg_foot = footerCoursePkgView.findViewById(R.id.rv_foot);
        item_pkg_title_pager = footerCoursePkgView.findViewById(R.id.item_home_title_pager);
        item_pkg_title = footerCoursePkgView.findViewById(R.id.item_home_title_name);
        item_pkg_title_bg = footerCoursePkgView.findViewById(R.id.item_home_title_bg);
        item_pkg_more = footerCoursePkgView.findViewById(R.id.item_home_title_more);

        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode4_footer, null);
        rv_news = footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = footerNewsView.findViewById(R.id.item_home_title_name);
        item_news_title_bg = footerNewsView.findViewById(R.id.item_home_title_bg);
        item_news_more = footerNewsView.findViewById(R.id.item_home_title_more);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));

        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode4_footer, null);
        rv_qa = footerQaView.findViewById(R.id.rv_foot);
        item_qa_more = footerQaView.findViewById(R.id.item_home_title_more);
        item_qa_title = footerQaView.findViewById(R.id.item_home_title_name);
        item_qa_title_bg = footerQaView.findViewById(R.id.item_home_title_bg);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));

        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode4_lib_footer, null);
        rv_lib = footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = footerLibView.findViewById(R.id.item_home_title_name);
        item_lib_more = footerLibView.findViewById(R.id.item_home_title_more);
        item_lib_title_bg = footerLibView.findViewById(R.id.item_home_title_bg);

        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode4_public_course_footer, null);
        rv_open = openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = openCourseView.findViewById(R.id.item_home_title_name);
        tv_open_more = openCourseView.findViewById(R.id.item_home_title_more);
        // A single horizontal row for open courses; with a span count of 1 the grid behaves like a
        // horizontal list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_open.setLayoutManager(gridLayoutManager);



        subjectView = View.inflate(getActivity(), R.layout.view_home4_rv_subject_page, null);
        tv_subject_title = subjectView.findViewById(R.id.item_home_title_name);
        subjectRv = subjectView.findViewById(R.id.rv_table);
        sub_fl_scroll = subjectView.findViewById(R.id.fl_scroll);
        sub_scroll_line = subjectView.findViewById(R.id.scroll_line);
        // Subjects also scroll in one horizontal row; recycleViewScrollAction ties this row to
        // sub_scroll_line.
        subjectRv.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false));


        // A pull gesture, or the autoRefresh started by doRefresh(true), lands here and does the
        // actual reload through doRefresh(false).
        swipeToLoadLayout.setOnRefreshListener(layout -> {
            doRefresh(false);
        });
    }




    /**
     * The search footer opens course search titled 课程搜索. The top-tab row gets its scroll-bar
     * tracking with zero padding, while the subject row passes two divider gaps.
     */
    @Override
    protected void setListener() {
        mSearchView.setOnClickListener(view -> {
            ModeController.jump2CourseSearch("课程搜索");
        });
        recycleViewScrollAction(headRv, scroll_line,0);

    }



    /**
     * On first display a refresh runs only when needRefresh is true; doRefresh(true) shows the
     * refresh animation and the refresh listener does the load.
     */
    @Override
    public void onFirstUserVisible(boolean needRefresh) {
        if (needRefresh) {
            doRefresh(true);
        }
    }
    /**
     * Resumes banner autoplay and runs any refresh deferred by refresh(). The flag is cleared
     * after the call, so the deferred refresh runs once.
     */
    @Override
    public void onUserVisible() {
        if (CheckUtil.isNotEmpty( banner))
            banner.start();
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    /**
     * Treats the first hide like any later hide, so the refresh header is finished and the banner
     * is paused.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    /**
     * Ends any running refresh animation and pauses the banner while the page is hidden.
     */
    @Override
    public void onUserInvisible() {
        refreshComplete();
        if (CheckUtil.isNotEmpty( banner))
            banner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does not reload now; it only records the request so onUserVisible can act on it.
     */
    @Override
    protected void refresh(boolean isRefresh) {
        isNeedRefresh = isRefresh;
    }

    /**
     * With true, starts SmartRefreshLayout's auto refresh, whose listener calls back here with
     * false. With false, removes every footer, asks the presenter for online data and adds the
     * search view back. Sections then re-add themselves as the presenter calls the show methods.
     */
    private void doRefresh(boolean needRefresh) {
        if (needRefresh) {
            swipeToLoadLayout.autoRefresh();
        } else {
            baseAdapter.removeAllFooterView();
            // Clears the RecyclerView's current child views as well as the adapter's footer list.
            mCourseList.removeAllViews();
            mHomePresenter.getOnlineData();
            baseAdapter.addFooterView(mSearchView);
        }
    }

    /**
     * Null-checked because this also runs through onUserInvisible; finishRefresh ends the pull
     * header animation.
     */
    @Override
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty( swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    /**
     * Reads the top-tab menu from the local database: rows with pageType appHead, in ascending
     * Sequence order. A null or empty result becomes an empty list so convertTabList always gets a
     * list. Conversion uses ThemeModeEnum.MODE_ONE, and checkTabShow then shows or hides the tab
     * row.
     */
    @Override
    protected void showTable(SysConfigService sysConfigService) {
        MenuBarBeanDao menuBarDao = mDaoSession.getMenuBarBeanDao();
        List<MenuBarBean> menuList = menuBarDao.queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        List<MenuBarBean> configMenuList=CheckUtil.isEmpty(menuList)? new ArrayList<>():menuList;
        List<HomeTopTabBean> lists = mHomePresenter.convertTabList(configMenuList,sysConfigService,ThemeModeEnum.MODE_ONE);
        checkTabShow(lists);
    }

    /**
     * Asks the presenter for the courses of one type and returns without adding anything if there
     * are none. vipCourse builds a two-column grid and recommod a paged horizontal strip; any
     * other type adds nothing.
     */
    @Override
    protected void showTypeCourseView(String title, MainPageBean mainPageBean, SysConfigService sysConfigService, String type) {
        List<CourseBean> list = mHomePresenter.getCourseListByType(mainPageBean, sysConfigService, type, title);
        if (!CheckUtil.isNotEmpty(list)) {
            return;
        }
        if (type.equals("vipCourse")) {
            addVipCourseView(title, type, list);
        } else if (type.equals("recommod")) {
            addCourseView(title, type, list);
        }
    }



    /**
     * Builds a new section view on each call, so course strips added on different refreshes share
     * no views. The page count is a ceiling division: 7 courses give 7 % 3 = 1, so 7 / 3 + 1 = 3
     * pages, while 6 courses give exactly 2.
     */
    private void addCourseView(String title, String type, List<CourseBean> list) {
        View view = View.inflate(getActivity(), R.layout.view_home_mode4_pkg_footer, null);
        RecyclerView rv_foot = view.findViewById(R.id.rv_foot);
        TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
        LinearLayout item_course_title_pager = view.findViewById(R.id.item_home_title_pager);
        View item_home_title_bg = view.findViewById(R.id.item_home_title_bg);
        TextView item_home_title_more = view.findViewById(R.id.item_home_title_more);
        item_home_title_name.setText(title);
        CommonUtil.setGradientDrawable(item_home_title_bg, R.color.home4_item_title_bg2);
        int pageNum;
        int totalSize = list.size();
        if (totalSize % ITEM_COUNT == 0) {
            pageNum = totalSize / ITEM_COUNT;
        } else {
            pageNum = totalSize / ITEM_COUNT + 1;
        }

        resetIndicator(0, pageNum, item_course_title_pager);
        // The horizontal grid's span count is its row count, min(totalSize, 3): 2 courses give 2
        // rows rather than 3 with one empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mMainActivity, totalSize >= ITEM_COUNT ? ITEM_COUNT : totalSize, GridLayoutManager.HORIZONTAL, false);
        rv_foot.setLayoutManager(gridLayoutManager);

        // Copied into an effectively final local so the anonymous snap helper can read it.
        int count = pageNum;
        // Each fling asks the snap helper for a target position, and dividing it by ITEM_COUNT
        // gives the page to light, e.g. position 5 gives page 1. If the helper returns
        // RecyclerView.NO_POSITION (-1), -1 / 3 truncates to 0 in Java, so the first dot is lit.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                resetIndicator(position / ITEM_COUNT, count, item_course_title_pager);
                return position;
            }
        };
        // Appended before the adapter is set; footer order in baseAdapter follows the order of
        // these calls.
        baseAdapter.addFooterView(view);
        linearSnapHelper.attachToRecyclerView(rv_foot);
        HomeCourseMode4Adapter adapter = new HomeCourseMode4Adapter(getActivity(), list);
        rv_foot.setAdapter(adapter);

        // A tap opens course detail, passing the section type along with the tapped bean.
        adapter.setOnItemClickListener((adapter1, view12, position) -> {
            CourseBean bean = (CourseBean) adapter1.getItem(position);
            jumpToCourseDetail(bean, type);
        });
        setMoreArrowRight(item_home_title_more);
        item_home_title_more.setOnClickListener(v -> {
            jumpToCourseMore(type);
        });
    }

    /**
     * Reuses the technology-course layout as a two-column vertical grid of VIP courses. Its more
     * link is tinted with home_mode5_title instead of the default blue, and it opens the course
     * list for the same type.
     */
    private void addVipCourseView(String title, String type, List<CourseBean> list) {
        View view = View.inflate(getActivity(), R.layout.fragment_mode4_technology_course, null);
        RecyclerView rv_foot = view.findViewById(R.id.rv_list);
        TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
        View item_home_title_bg = view.findViewById(R.id.item_home_title_bg);
        TextView item_home_title_more = view.findViewById(R.id.item_home_title_more);
        // rv_list is made visible here, as it is in the plain technology-course path.
        rv_foot.setVisibility(View.VISIBLE);
        baseAdapter.addFooterView(view);
        item_home_title_name.setText(title);
        CommonUtil.setGradientDrawable(item_home_title_bg, R.color.home4_item_title_bg2);
        HomeCourseVipMode4Adapter adapter1 = new HomeCourseVipMode4Adapter(getActivity(), true, list);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mMainActivity, 2);
        rv_foot.setLayoutManager(linearLayoutManager);
        rv_foot.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view1, position) -> {
            CourseBean bean = (CourseBean) adapter.getItem(position);
            jumpToCourseDetail(bean, type);
        });
        setMoreArrowRight(item_home_title_more,R.color.home_mode5_title);
        item_home_title_more.setOnClickListener(v -> {
            jumpToCourseMore(type);
        });
    }


    /**
     * Shows and fills the top-tab row when the list has entries, otherwise hides it, so an empty
     * list never reaches initPageRecyclerView.
     */
    public void checkTabShow(List<HomeTopTabBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            table_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(list);
        } else {
            table_page.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the reused package footer, or hides it when the list is empty. A snap helper is
     * created on every call but attached only together with the first adapter. Later calls just
     * swap data with setNewData, and pkgPageCount is updated so the one attached helper counts
     * pages for the current list.
     */
    @Override
    protected void showCoursePackageSection(String title, ArrayList<CoursePackageBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            footerCoursePkgView.setVisibility(View.VISIBLE);
            item_pkg_title.setText(title);
            CommonUtil.setGradientDrawable(item_pkg_title_bg, R.color.home4_item_title_bg2);
            int pageNum;
            int totalSize = list.size();
            if (totalSize % ITEM_COUNT == 0) {
                pageNum = totalSize / ITEM_COUNT;
            } else {
                pageNum = totalSize / ITEM_COUNT + 1;
            }

            resetIndicator(0, pageNum, item_pkg_title_pager);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mMainActivity, totalSize >= ITEM_COUNT ? ITEM_COUNT : totalSize, GridLayoutManager.HORIZONTAL, false);
            rv_pkg_foot.setLayoutManager(gridLayoutManager);

            // Written before any fling can read it; the attached helper reads this field, not a
            // local.
            pkgPageCount = pageNum;
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper() {
                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                    int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                    resetIndicator(position / ITEM_COUNT, pkgPageCount, item_pkg_title_pager);
                    return position;
                }
            };
            baseAdapter.addFooterView(footerCoursePkgView);
            if (null == footPkgAdapter) {
                linearSnapHelper.attachToRecyclerView(rv_pkg_foot);
                footPkgAdapter = new HomeCoursePkgMode4Adapter(getActivity(), list);
                rv_pkg_foot.setAdapter(footPkgAdapter);
            } else {
                footPkgAdapter.setNewData(list);
            }

            setMoreArrowRight(item_pkg_more);
            item_pkg_more.setOnClickListener(view -> {
                // The more link opens the package part with an empty string argument.
                mHomePresenter.jumpCoursePackagePart("");
            });
            // The listener is set again on each call; each tap reads the bean from the adapter at
            // the tapped position.
            footPkgAdapter.setOnItemClickListener((adapter, view, position) -> {
                CoursePackageBean item = (CoursePackageBean) adapter.getItem(position);
                jumpToPkgDetail(item);
            });

        } else {
            footerCoursePkgView.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the coupons into pages of ITEM_COUNT and shows each page as a HomeCouponsOneFragment
     * in a ViewPager. The page lists come from List.subList, so they are views over the given
     * list, not copies.
     */
    @Override
    protected void addCouponsView(String title, ArrayList<HomeCouponsListBean> list) {
        List<List<HomeCouponsListBean>> lists = new ArrayList<>();
        int totalSize = list.size();

        // Whole pages plus one. The last pass either takes the remainder or, when the size divides
        // evenly, breaks. With 7 coupons the pages are [0,3), [3,6), [6,7); with 6 they are [0,3),
        // [3,6) and then the loop breaks; with 0 the only pass breaks and no fragment is made.
        int pageNum = totalSize / ITEM_COUNT + 1;
        boolean canExactFit = (totalSize % ITEM_COUNT == 0);
        for (int i = 0; i < pageNum; i++) {
            List<HomeCouponsListBean> adds;
            if (i == pageNum - 1) {
                if (canExactFit) {
                    break;
                } else {
                    adds = list.subList(ITEM_COUNT * i, totalSize);
                }
            } else {
                adds = list.subList(ITEM_COUNT * i, ITEM_COUNT * (i + 1));
            }
            lists.add(adds);
        }

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // Each page fragment receives the network manager, its slice of coupons and its page
            // index i.
            fragments.add(new HomeCouponsOneFragment(mNetManager, lists.get(i), i));
        }
        View view = View.inflate(getActivity(), R.layout.view_home_mode2_conpous_footer, null);
        ViewPager vp_coupons = view.findViewById(R.id.vp_coupons);
        // Uses the child fragment manager because the coupon pages belong to this fragment.
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments);
        vp_coupons.setAdapter(basePagerAdapter);

        vp_coupons.setCurrentItem(0);
        TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
        LinearLayout item_course_title_pager = view.findViewById(R.id.item_home_title_pager);
        item_home_title_name.setText(title);
        // The indicator count is computed again as a ceiling: 7 gives 3, 6 gives 2 and 0 gives 0,
        // matching the number of fragments made above.
        int pageNum1;
        int totalSize1 = list.size();
        if (totalSize1 % ITEM_COUNT == 0) {
            pageNum1 = totalSize1 / ITEM_COUNT;
        } else {
            pageNum1 = totalSize1 / ITEM_COUNT + 1;
        }
        resetIndicator(0, pageNum1, item_course_title_pager);
        int count = pageNum1;

        vp_coupons.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                HomeModeFourFragment.this.resetIndicator(i, count, item_course_title_pager);
                vp_coupons.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        baseAdapter.addFooterView(view);

    }

    /**
     * Puts the right-arrow icon, tinted with the given color resource, at the end of a more link;
     * the one-argument version below tints it blue.
     */
    private void setMoreArrowRight(TextView item_pkg_more,int colorResId) {
        Drawable arrow = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_right), ColorStateList.valueOf(CommonUtil.getColor(colorResId)));
        item_pkg_more.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    private void setMoreArrowRight(TextView item_pkg_more) {
        Drawable arrow = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_right), ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
        item_pkg_more.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }


    /**
     * Shows a course module either as a plain two-column course grid or as sliding tabs with one
     * HomeMode4TechFragment per item. Null items are read as an empty list. Each call inflates and
     * appends a new section view.
     */
    @Override
    protected void showTechnologyFrontierSection(String title, CourseModuleListBean courseModuleListBean) {
        List<CourseModuleListBean.ItemsBean> list = courseModuleListBean.getItems() == null ? new ArrayList<>() : courseModuleListBean.getItems();
        ArrayList<CourseBean> courses =courseModuleListBean.getCourses();
        // Classification 0, or 1 without items: plain course grid instead of tabs
        if (courseModuleListBean.getDisplayClassification() == 0 || (courseModuleListBean.getDisplayClassification() == 1 && list.size() <= 0)) {
            View view = View.inflate(getActivity(), R.layout.fragment_mode4_technology_course, null);
            baseAdapter.addFooterView(view);
            RecyclerView rv_list=view.findViewById(R.id.rv_list);
            TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
            View item_home_title_bg = view.findViewById(R.id.item_home_title_bg);
            TextView item_home_title_more = view.findViewById(R.id.item_home_title_more);
            item_home_title_name.setText(title);
            setMoreArrowRight(item_home_title_more,R.color.home_mode5_title);
            CommonUtil.setGradientDrawable(item_home_title_bg, R.color.home4_item_title_bg2);
            item_home_title_more.setOnClickListener(v -> {
                jumpToCourseMore(new CourseBeanSection(true,title));
            });
            rv_list.setVisibility(View.VISIBLE);
            initTabs(rv_list,courses );
            return;
        }
        // Tab path: a new layout that holds the tab strip, with a ContentViewPager created in code
        // and added to ll_content.
        View headView = View.inflate(getActivity(), R.layout.fragment_mode4_technology, null);
        baseAdapter.addFooterView(headView);
        Home4SlidingTabLayout mHomeSlidTab = headView.findViewById(R.id.slidingtablayout);
        mHomeSlidTab.setTextSelectColor(CommonUtil.getColor(R.color.home4_title_color));
        mHomeSlidTab.setCustommSelectTextView(true);
        mHomeSlidTab.setmSelectTextsize(17);
        LinearLayout ll_content = headView.findViewById(R.id.ll_content);
        ContentViewPager contentViewPager = new ContentViewPager(getContext());
        // The pager is given an id, here its own hashCode, before it is added; fragment pages are
        // placed into their container by that id.
        int viewId= contentViewPager.hashCode() ;
        contentViewPager.setId(viewId);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentViewPager.setLayoutParams(layoutParams);
        // Keeps ll_content to its first child plus one pager by removing any child at index 1
        // before the new pager is added.
        if (ll_content.getChildCount() > 1) {
            ll_content.removeViewAt(1);
        }
        ll_content.addView(contentViewPager);
        TextView item_home_title_name = headView.findViewById(R.id.item_home_title_name);
        View item_home_title_bg = headView.findViewById(R.id.item_home_title_bg);
        TextView item_home_title_more = headView.findViewById(R.id.item_home_title_more);
        item_home_title_name.setText(title);
        CommonUtil.setGradientDrawable(item_home_title_bg, R.color.home4_item_title_bg2);
        // With at least one item, a synthetic 全部 tab with id -1 is put first. When the module's
        // items list was not null, this inserts into that same list, so the bean itself is
        // changed.
        if (list.size() >= 1) {
            CourseModuleListBean.ItemsBean bean = new CourseModuleListBean.ItemsBean();
            bean.setItemName("全部");
            bean.setId(-1);
            list.add(0, bean);
        }
        setMoreArrowRight(item_home_title_more, R.color.home_mode5_title);
        item_home_title_more.setOnClickListener(v -> {
            // The more link builds a CourseTypeBean from the module's item-one id and opens the
            // subject list.
            CourseTypeBean beanSection = genCourseTypeBean(courseModuleListBean.getItemOneId());
            jumpToSubjectMore(beanSection);
        });
        initTabs(list, courseModuleListBean.getModuleId(), mHomeSlidTab, contentViewPager);

    }

    /**
     * Makes one fragment per item, each given moduleId and its item as Serializable arguments. Tab
     * titles are the item names in the same order, so tab i shows fragment i. An empty list leaves
     * the pager without an adapter.
     */
    private void initTabs(List<CourseModuleListBean.ItemsBean> mTabBeenLists, int moduleId, Home4SlidingTabLayout mHomeSlidTab, ContentViewPager contentViewPager) {
        if (CheckUtil.isNotEmpty(mTabBeenLists)) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < mTabBeenLists.size(); i++) {
                strings.add(mTabBeenLists.get(i).getItemName());
                Fragment fragment = new HomeMode4TechFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("moduleId", moduleId);
                bundle.putSerializable("CourseItemListBean", mTabBeenLists.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            String[] rules = strings.toArray(new String[0]);
            BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments);
            contentViewPager.setAdapter(basePagerAdapter);
            mHomeSlidTab.setViewPager(contentViewPager, rules);
            mHomeSlidTab.setCurrentTab(0);
        }
    }
    /**
     * Two-column grid of courses; a tap opens course detail by the course's class type id.
     */
    private void initTabs(RecyclerView rv_list, ArrayList<CourseBean> courses) {
        HomeMode4TechAdapter techAdapter = new HomeMode4TechAdapter(getContext(), courses);
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_list.setAdapter(techAdapter);
        techAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean item = (CourseBean) adapter.getItem(position);
            ModeController.startCourseDetailActivity(getActivity(),item.getClassTypeId());
        });
    }

    /**
     * Fills the reused news footer, or hides it when the list is empty. The more link opens the
     * news activity by route path, and child clicks open news detail for the tapped item.
     */
    @Override
    protected void showNewsSection(String title, ArrayList<NewsListBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            footerNewsView.setVisibility(View.VISIBLE);
            item_news_title.setText(title);
            CommonUtil.setGradientDrawable(item_news_title_bg, R.color.home4_item_title_bg2);
            item_news_more.setOnClickListener(view -> {
                ARouterUtils.toNavigationByGreenChannelPath("/yd/NewsActivity");
            });
            baseAdapter.addFooterView(footerNewsView);
            if (null == footNewsAdapter) {
                footNewsAdapter = new HomeMode4NewsAdapter(getActivity(), list);
                rv_news.setAdapter(footNewsAdapter);
            } else {
                footNewsAdapter.setNewData(list);
            }
            footNewsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                NewsListBean item = (NewsListBean) adapter.getItem(position);
                jumpToNewsDetail(item);
            });

        } else {
            footerNewsView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the reused Q&A footer with the bg1 title color. Child clicks read the question from
     * this call's list: courseFlag 1 opens detail with mode 2, and any other value with mode 3.
     */
    @Override
    protected void showQaSection(String title, ArrayList<QuestionsBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            footerQaView.setVisibility(View.VISIBLE);
            item_qa_title.setText(title);
            CommonUtil.setGradientDrawable(item_qa_title_bg, R.color.home4_item_title_bg1);
            item_qa_more.setOnClickListener(view -> {
                ModeController.startQaListActivity();
            });
            baseAdapter.addFooterView(footerQaView);
            if (null == footQaAdapter) {
                footQaAdapter = new HomeMode4QaAdapter(getActivity(), list);
                rv_qa.setAdapter(footQaAdapter);
            } else {
                footQaAdapter.setNewData(list);
            }
            if (CheckUtil.isNotEmpty(footQaAdapter)) {
                footQaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    QuestionsBean questionsBean = list.get(position);
                    if (questionsBean.getCourseFlag() == 1) {
                        jumpToQaDetail(2, questionsBean);
                    } else {
                        jumpToQaDetail(3, questionsBean);
                    }
                });
            }
        } else {
            footerQaView.setVisibility(View.GONE);
        }
    }

    /**
     * Question-bank footer: a four-column grid topped by a head view. A new adapter is made on
     * each call. getLibHeadView takes up to the first three banks out of tikuList, so the grid
     * holds only the rest and grid positions index the shortened list.
     */
    @Override
    protected void showTiKuSection(String title, ArrayList<TikuListBean> tikuList) {
        if (CheckUtil.isNotEmpty(tikuList)) {
            footerLibView.setVisibility(View.VISIBLE);
            tv_lib_title.setVisibility(View.VISIBLE);
            tv_lib_title.setText(title);
            CommonUtil.setGradientDrawable(item_lib_title_bg, R.color.home4_item_title_bg1);
            item_lib_more.setOnClickListener(view -> {
                jumpToTikuListMore();
            });

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);

            rv_lib.setLayoutManager(gridLayoutManager);
            baseAdapter.addFooterView(footerLibView);
            HomeMode4LibAdapter homeLibAdapter = new HomeMode4LibAdapter(getActivity(), null);
            rv_lib.setAdapter(homeLibAdapter);
            // Runs before setNewData and before the click listener reads tikuList, because it
            // removes entries from that list.
            View headView = getLibHeadView(tikuList);
            // With three or fewer banks the list is now empty and the grid gets no data; only the
            // head view shows.
            if (tikuList.size() > 0) {
                homeLibAdapter.setNewData(tikuList);
            }
            homeLibAdapter.addHeaderView(headView);
            homeLibAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                jumpToTikuList(tikuList.get(position));
            });
        } else {
            footerLibView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills three fixed slots, resolving the ids item_lib_N, item_lib_nameN and img_iconN by name
     * for N = 1..3. Each filled slot takes and removes the first bank. A slot left without a bank
     * is made INVISIBLE, so it keeps its space: with 2 banks, slots 1 and 2 are filled and slot 3
     * is invisible.
     */
    private View getLibHeadView(ArrayList<TikuListBean> tikuList) {
        View view = View.inflate(getActivity(), R.layout.item_home_mode4_footer_lib_head, null);
        for (int i = 0; i <3 ; i++) {
            int position=i+1;
            RelativeLayout item_root_view = view.findViewById(ResourcesUtils.getId(mMainActivity, "item_lib_" + position));
            if (tikuList.size()>0) {
                TikuListBean tikuListBean=tikuList.remove(0);
                item_root_view.setOnClickListener(v -> {
                    jumpToTikuList(tikuListBean);
                });

                TextView textView = item_root_view.findViewById(ResourcesUtils.getId(mMainActivity, "item_lib_name" + position));
                // The label is the name of the bank's first subject, falling back to the bank name
                // when that subject name is empty.
                textView.setText(CheckUtil.isEmpty(tikuListBean.getSubject().get(0).getSubjectName()) ? tikuListBean.getTikuName() : tikuListBean.getSubject().get(0).getSubjectName());
                RoundedImageView img_icon = item_root_view.findViewById(ResourcesUtils.getId(mMainActivity, "img_icon" + position));
                // Glide shows img_default while loading and when the load fails.
                GlideApp.with(context).load(tikuListBean.getIconUrl()).error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(img_icon);
            }else {
                item_root_view.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }
    /**
     * Open-course footer shown in a single horizontal row. The more link opens the open-course
     * list with the section title as homeTabTitle. The child click listener is set after the
     * branch whenever an adapter exists, even when this call hid the section, and reads from this
     * call's list.
     */
    @Override
    protected void showOpenCourseSection(String title, ArrayList<OpenCourseBean> openCourseList) {
        if (CheckUtil.isNotEmpty(openCourseList)) {
            if (  openCourseList.size()>0) {
                openCourseView.setVisibility(View.VISIBLE);
                tv_open_title.setVisibility(View.VISIBLE);
                tv_open_title.setText(title);
                tv_open_more.setOnClickListener(view -> {
                    Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/OpenCourseListActivity");
                    postcard.withString("homeTabTitle", title);
                    postcard.navigation();
                });
                baseAdapter.addFooterView(openCourseView);
                if (null == footOpenAdapter) {
                    footOpenAdapter = new HomeMode4OpenCourseAdapter(getActivity(), openCourseList);
                    rv_open.setAdapter(footOpenAdapter);
                } else {
                    footOpenAdapter.setNewData(openCourseList);
                }
            }else {
                openCourseView.setVisibility(View.GONE);
            }

        } else {
            openCourseView.setVisibility(View.GONE);
        }
        if (CheckUtil.isNotEmpty(footOpenAdapter)) {
            footOpenAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                jumpToOpenCourse(openCourseList.get(position));
            });
        }

    }


    /**
     * Subject row with 11dp dividers. The divider is added only together with the first adapter,
     * because each addItemDecoration call adds another decoration. Child clicks open the subject
     * at the tapped position in this call's list.
     */
    @Override
    protected void showSubjectSection(String title, ArrayList<CourseItemListBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            subjectView.setVisibility(View.VISIBLE);
            tv_subject_title.setVisibility(View.VISIBLE);
            tv_subject_title.setText(title);
            baseAdapter.addFooterView(subjectView);
            // 11dp converted to pixels, used as the divider width and, doubled, as the scroll
            // padding.
            int dip2px = DensityUtil.dip2px(context, 11);
            if (null == sujectAdapter) {
                sujectAdapter = new HomeMode4SubjectAdapter(getActivity(), list);
                subjectRv.setAdapter(sujectAdapter);
                subjectRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).color(CommonUtil.getColor(R.color.home4_subject_bg)).size(dip2px).build());
                // The scroll listener is also added once. The padding passed is two 11dp gaps, in px.
                recycleViewScrollAction(subjectRv, sub_scroll_line, dip2px * 2);
            } else {
                sujectAdapter.setNewData(list);
            }
            sujectAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                jumpToSubject(list.get(position));

            });
            // The scroll bar is shown only for more than 4 subjects.
            if (list.size() > 4) {
                sub_fl_scroll.setVisibility(View.VISIBLE);
            } else {
                sub_fl_scroll.setVisibility(View.GONE);
            }
        } else {
            subjectView.setVisibility(View.GONE);
        }
    }
    /**
     * Moves a scroll bar across its parent in step with a horizontal RecyclerView. endX1 keeps the
     * total dx this listener has seen; it is divided by the scrollable distance, and that ratio
     * times the free track width gives the bar's translation.
     */
    private void recycleViewScrollAction(RecyclerView subjectRv, View scroll_line,int sub_padding) {
        subjectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int endX1 = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with a range of 1500px, density 3.0, a 1080px screen and padding 66,
                // distance = 1500 + 30 + 5 − (1080 − 66) = 521. After 260px of scrolling the ratio
                // is about 0.5, and with a 100px track and a 40px bar, barMax is 60 and the bar
                // moves about 30px.
                float scrollXDistance = subjectRv.computeHorizontalScrollRange()
                        + ScreenUtils.getScreenDensity() * 10 + 5 -( com.dravadex.yunduoketang.util.ScreenUtils.getScreenWidth(mMainActivity)-sub_padding );
                endX1 += dx; // 滚动过的偏移量
                float percentBar = endX1 / scrollXDistance; // 得出百分比
                // Free track width: parent width minus bar width, so a ratio of 1 puts the bar
                // flush right.
                int barMax = ((View) scroll_line.getParent()).getWidth() - scroll_line.getWidth();
                scroll_line.setTranslationX(barMax * percentBar);
            }
        });
    }
    /**
     * Left empty, so this mode adds no branch-school bar; search comes from mSearchView.
     */
    @Override
    protected void addBranchSchoolAndSearchLayout(boolean hasBanch, HomeBranchAndSearchView homeBranchAndSearchView) {
    }

    /**
     * Hides the banner when the list is null or empty. Otherwise it adds the banner header as a
     * footer, sets indicator drawables and a 10dp page gap, sends taps to the presenter's banner
     * jump and starts autoplay. Clicks index cycleList, the list passed to this call.
     */
    @Override
    public void setTopDatas(ArrayList<CycleBean> cycleList) {

        if (CheckUtil.isEmpty(cycleList)) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        baseAdapter.addFooterView(mBannerView);
        banner.setIndicatorRes(R.drawable.shape_home5_banner_guide_bg_defaut, R.drawable.shape_home5_banner_guide_bg_focus);
        banner.getViewPager().setPageMargin(CommonUtil.dip2px(mMainActivity, 10));
        banner.setBannerPageClickListener((view, position) -> {
            CycleBean cycleBean = cycleList.get(position);
            mHomePresenter.selectBannerJump(cycleBean);
        });
        // Each page holder comes from a new BannerViewPagerAdapter(5).
        banner.setPages(cycleList, () -> new BannerViewPagerAdapter(5));
        banner.start();

    }

    @Override
    protected void prepare() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Lays out the top tabs as a horizontal grid with oneSpanCount rows and a 20dp bottom margin.
     * Up to five tabs are centered and their scroll bar hidden. The adapter is made once and set
     * to single line, then later fed with setNewData. Clicks read the tab from this call's list
     * and pass it to the presenter.
     */
    private void initPageRecyclerView(List<HomeTopTabBean> list) {
        LinearLayout.LayoutParams pl   = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pl.bottomMargin=YDAutoSizeUtils.dp2px(20);
        headRv.setLayoutParams(pl);
        if (list.size() <= mode4MoreSpanCount) {
            table_page.setGravity(Gravity.CENTER);
            fl_scroll.setVisibility(View.GONE);

        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), oneSpanCount, GridLayoutManager.HORIZONTAL, false);
        headRv.setLayoutManager(gridLayoutManager);
        baseAdapter.addFooterView(table_page);
        if (null == footTableAdapter) {
            footTableAdapter = new HomeMode4TableAdapter(getActivity(), list);
            ((HomeMode4TableAdapter) footTableAdapter).setSingleLine(true);
            headRv.setAdapter(footTableAdapter);
        } else {
            footTableAdapter.setNewData(list);
        }
        footTableAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTopTabBean bean = list.get(position);
            mHomePresenter.checkTabItemClick(bean);
        });
    }

    /**
     * After the base handling, the teacher view is appended and filled only when it exists and has
     * no parent, since Android throws if a view that already has a parent is added to another.
     */
    @Override
    protected void showTeachersSection(ArrayList<HomeTeacherBean> teacherList, String teacherTitle) {
        super.showTeachersSection(teacherList, teacherTitle);
        if (teacherView!=null&&teacherView.getParent()==null) {
            baseAdapter.addFooterView(teacherView);
            teacherView.setNewData(teacherList);
            teacherView.setTitle(teacherTitle);
        }
    }
}
