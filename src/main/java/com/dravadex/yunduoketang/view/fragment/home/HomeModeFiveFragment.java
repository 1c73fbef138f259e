/*
 * Builds the fifth-style home page as a single vertical RecyclerView whose outer adapter,
 * baseAdapter, holds every section (search bar, banner, course lists, course packages, teachers,
 * coupons, technology, news, Q&A, question bank, open courses) as footer views. A refresh clears
 * all footers and asks mHomePresenter to reload; the presenter's callbacks (showTypeCourseView,
 * setTopDatas, showNewsSection and so on) then re-add each section that has data. Most section
 * views and their inner adapters are created once in initView and reused: an adapter is built on
 * the first non-empty data and later gets setNewData. Visibility callbacks drive the refresh:
 * refresh() only sets a flag, and onUserVisible acts on it and resumes or pauses the banner.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherMode5View;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.BannerViewPagerAdapter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode5Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeCoursePkgMode5Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode5NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode5OpenCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode5QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode5QuestionLibAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode5TechAdapter;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.ContentViewPager;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.HomeBranchAndSearchView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeModeFiveFragment extends HomeBaseFragment {


    private final String TAG = this.getClass().getSimpleName();
    private MZBannerView banner;
    /**
     * Pending-refresh flag, set by refresh() and consumed once by onUserVisible, which clears it
     * after starting the refresh.
     */
    boolean isNeedRefresh;

    /**
     * Read from the fragment arguments in initView; initPageRecyclerView uses it to choose between
     * a vertical multi-row table grid and a single horizontal row.
     */
    private boolean isWrap;
    /**
     * Adapter of mCourseList; every home section is attached to it as a footer view, and doRefresh
     * removes them all before reloading.
     */
    private HomeBaseAdapter baseAdapter;

    /**
     * Container for the tab table; checkTabShow keeps it hidden, and initPageRecyclerView fills
     * its rv_table child when used.
     */
    private LinearLayout table_page;
    /**
     * Host activity, cast in initView; setTopDatas uses it as the context for converting the
     * banner page margin from dp.
     */
    public MainActivity mMainActivity;

    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    /**
     * Inner adapters for the reusable sections; each stays null until its section first gets data
     * and is then reused through setNewData on later refreshes.
     */
    HomeCoursePkgMode5Adapter footPkgAdapter;
    HomeMode5NewsAdapter footNewsAdapter;
    HomeMode5QaAdapter footQaAdapter;
    HomeMode5QuestionLibAdapter footQuestionAdapter;
    HomeMode5OpenCourseAdapter footOpenAdapter;
    HomeMode1TableAdapter footTableAdapter;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Section views inflated once in initView without a parent; each refresh re-adds the ones that
     * have data as footers of baseAdapter.
     */
    private View mSearchView;
    private View mBannerView;
    private View footerCoursePkgView;
    private View footerNewsView;
    private View footerQaView;
    private View footerLibView;
    private View subjectView;
    private View openCourseView;
    private View home_search_iv_nav_btn;
    private TextView item_pkg_more;
    private RecyclerView rv_pkg_foot;
    private RecyclerView rv_news;
    private RecyclerView rv_lib;
    private RecyclerView rv_open;
    private TextView item_news_more;
    private TextView item_news_title;
    private TextView item_qa_more;
    private TextView item_qa_title;
    private TextView tv_lib_title;
    private TextView item_lib_more;
    private TextView tv_open_title;
    private TextView tv_open_more;
    private RecyclerView rv_qa;
    private TextView tv_subject_title;
    private TextView tv_subject_more;
    private TagFlowLayout flow_layout;

    public static HomeModeFiveFragment newInstance() {
        HomeModeFiveFragment fragment = new HomeModeFiveFragment();
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bound fields mCourseList and swipeToLoadLayout are first touched only after
        // setContentView and super.initView have run.
        setContentView(R.layout.fragment_mode1_homepage);
        super.initView(savedInstanceState);
        isWrap = getArguments().getBoolean("isWrap");
        mMainActivity = (MainActivity) this.getActivity();
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with a null parent so it can be added later as a footer; the banner widget
        // inside it is kept in the banner field for play and pause.
        mBannerView = View.inflate(getActivity(), R.layout.view_home_mode5_header, null);
        banner = mBannerView.findViewById(R.id.banner);

        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page, null);
        // Starts with no items, so the list's content comes entirely from footer views added by
        // doRefresh and the section callbacks.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);

        mSearchView = View.inflate(getActivity(), R.layout.home_mode5_search_view, null);
        home_search_iv_nav_btn = mSearchView.findViewById(R.id.home_search_iv_nav_btn);

        //精品课程
        footerCoursePkgView = View.inflate(getActivity(), R.layout.view_home_mode5_more_footer, null);
        rv_pkg_foot = footerCoursePkgView.findViewById(R.id.rv_foot);
        item_pkg_more = footerCoursePkgView.findViewById(R.id.item_home_title_more);
        rv_pkg_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Course-package list: a vertical LinearLayoutManager inside a footer that already scrolls
        // with the outer list, with over-scroll glow turned off.
        rv_pkg_foot.setLayoutManager(new LinearLayoutManager(getContext()));

        //教师
        teacherView = new HomeTeacherMode5View(context);

        //news
        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode5_footer, null);
        rv_news = footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = footerNewsView.findViewById(R.id.item_home_title_name);
        item_news_more = footerNewsView.findViewById(R.id.item_home_title_more);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A one-span horizontal grid, so news items sit in a single row that scrolls sideways.
        rv_news.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));

        //qa
        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode5_footer, null);
        rv_qa = footerQaView.findViewById(R.id.rv_foot);
        item_qa_more = footerQaView.findViewById(R.id.item_home_title_more);
        item_qa_title = footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));

        //lib
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode5_lib_footer, null);
        rv_lib = footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = footerLibView.findViewById(R.id.item_home_title_name);
        item_lib_more = footerLibView.findViewById(R.id.item_home_title_more);
        // Question-bank entries are shown three per row in a vertical grid.
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 3
                , GridLayoutManager.VERTICAL, false);
        rv_lib.setLayoutManager(manager2);

        //openCourse
        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode5_footer, null);
        rv_open = openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = openCourseView.findViewById(R.id.item_home_title_name);
        tv_open_more = openCourseView.findViewById(R.id.item_home_title_more);
        // A one-span vertical grid, which lays the open courses out as a single column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1
                , GridLayoutManager.VERTICAL, false);
        rv_open.setLayoutManager(manager);

        //体系
        subjectView = View.inflate(getActivity(), R.layout.view_home_mode1_folwlayout, null);
        tv_subject_title = subjectView.findViewById(R.id.item_home_title_name);
        tv_subject_more = subjectView.findViewById(R.id.item_home_title_more);
        flow_layout = subjectView.findViewById(R.id.flow_layout);

        // Pull-to-refresh takes the full-reload path; doRefresh(true) reaches it as well, because
        // autoRefresh shows the header and fires this listener.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> doRefresh(false));


    }

    @Override
    protected void setListener() {
        // The search bar opens the course search; the nav button beside it opens the
        // course-package search activity, with its title passed as the "title" extra.
        mSearchView.setOnClickListener(v -> ModeController.jump2CourseSearch("课程搜索"));
        home_search_iv_nav_btn.setOnClickListener(v -> {
            Intent intent2 = new Intent(getContext(), HomeMode5CourseOrCoursePkActivity.class);
            intent2.putExtra("title", "课程包搜索");
            startActivity(intent2);
        });
    }

    @Override
    protected void prepare() {

    }

    @Override
    public void onFirstUserVisible(boolean needRefresh) {
        // The first time the fragment is shown, it reloads only when the caller asks; otherwise it
        // waits for a later refresh() flag.
        if (needRefresh) {
            doRefresh(true);
        }
    }

    @Override
    public void onUserVisible() {
        // Resumes banner autoplay that onUserInvisible paused, then runs the refresh deferred by
        // refresh(); clearing the flag afterwards means each request reloads only once.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.start();
        }
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Lets the first hide do the same cleanup as any later hide: stop the refresh spinner and
        // pause the banner.
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        // Ends any refresh animation still running and stops the banner's auto-scroll while the
        // page is not shown.
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner)) {
            banner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refresh(boolean needRefresh) {
        //标记 进入前台 刷新
        isNeedRefresh = needRefresh;
    }

    /**
     * With needRefresh true it only starts the refresh animation, and the refresh listener then
     * calls back here with false. With false it clears every footer and child view, issues the
     * presenter's data request, whose callbacks rebuild the sections, and re-adds the search bar
     * as a footer.
     */
    private void doRefresh(boolean needRefresh) {
        if (needRefresh) {
            swipeToLoadLayout.autoRefresh();
        } else {
            //刷新首页全部内容
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();
            mHomePresenter.getOnlineData();
            baseAdapter.addFooterView(mSearchView);
        }
    }


    @Override
    public void refreshComplete() {
        // Guards against the bound layout being null before the view is created.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }


    /**
     * -------------------课表--------------------------
     */
    @Override
    protected void showTable(SysConfigService config) {
        // Loads local menu rows whose page type is "appHead", ordered by Sequence; an empty result
        // becomes an empty list so convertTabList gets a non-null input, and the MODE_ONE
        // converted tabs go to checkTabShow.
        List<MenuBarBean> menuList = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appHead")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isEmpty(menuList)) menuList = new ArrayList<>();
        List<HomeTopTabBean> tabList = mHomePresenter.convertTabList(menuList, config, ThemeModeEnum.MODE_ONE);
        checkTabShow(tabList);
    }

    /**
     * -------------------按类型的课程
     */
    @Override
    protected void showTypeCourseView(String titleStr, MainPageBean mainPageBean, SysConfigService config, String titleType) {
        // A fresh footer view and adapter are built on every call, so each course type gets its
        // own section, and nothing is added when the presenter returns no items. The "vipCourse"
        // type switches the adapter's VIP flavour, and "more" jumps by the same titleType.
        List<CourseBeanSection> courseList = mHomePresenter.getSectionListByType(mainPageBean, config, titleType, titleStr);
        if (CheckUtil.isNotEmpty(courseList)) {
            View courseView = View.inflate(getActivity(), R.layout.view_home_mode5_more_footer, null);
            RecyclerView rv_list = courseView.findViewById(R.id.rv_foot);
            TextView moreView = courseView.findViewById(R.id.item_home_title_more);
            // Pushes the "more" label 11dp down from the top of its row; setTextViewParams needs
            // the label to sit in a LinearLayout.
            setTextViewParams(moreView, 11);
            rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
            baseAdapter.addFooterView(courseView);

            HomeCourseMode5Adapter courseAdapter = new HomeCourseMode5Adapter(getActivity(), titleType.equals("vipCourse"), courseList);
            rv_list.setAdapter(courseAdapter);
            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                CourseBeanSection itemByPosition = (CourseBeanSection) adapter.getItem(position);
                jumpToCourseDetail(itemByPosition);
            });
            setMoreArrowRight(moreView);
            moreView.setOnClickListener(v -> jumpToCourseMore(titleType));
        }
    }

    public void checkTabShow(List<HomeTopTabBean> tabList) {
        // Hides the table page whatever tabList contains.
        table_page.setVisibility(View.GONE);
    }

    @Override
    protected void addBranchSchoolAndSearchLayout(boolean isShowBranch, HomeBranchAndSearchView homeBranchAndSearchView) {

    }


    /***
     * ---------------------------精品课程包-----------------------
     */
    @Override
    protected void showCoursePackageSection(String title, ArrayList<CoursePackageBean> coursePackageBeans) {
        // The adapter list starts with one header section carrying the title, followed by one
        // entry per package; for example, 3 packages give 4 entries. When the input is empty, only
        // the inner list is hidden and no footer is added.
        if (CheckUtil.isNotEmpty(coursePackageBeans)) {
            rv_pkg_foot.setVisibility(View.VISIBLE);
            List<CoursePackageBeanSection> courseList = new ArrayList<>();
            CoursePackageBeanSection section = new CoursePackageBeanSection(true, title);
            courseList.add(section);
            for (CoursePackageBean coursePackageBean : coursePackageBeans) {
                CoursePackageBeanSection itemall = new CoursePackageBeanSection(coursePackageBean);
                courseList.add(itemall);
            }
            baseAdapter.addFooterView(footerCoursePkgView);
            if (footPkgAdapter == null) {
                footPkgAdapter = new HomeCoursePkgMode5Adapter(getActivity(), courseList);
                rv_pkg_foot.setAdapter(footPkgAdapter);
            } else {
                footPkgAdapter.setNewData(courseList);
            }
            setMoreArrowRight(item_pkg_more);

            // An empty string is passed to jumpCoursePackagePart, so "more" opens the package list
            // without a specific target.
            item_pkg_more.setOnClickListener(v -> mHomePresenter.jumpCoursePackagePart(""));
            footPkgAdapter.setOnItemClickListener((adapter, view, position) -> {
                CoursePackageBeanSection item = (CoursePackageBeanSection) adapter.getItem(position);
                jumpToPkgDetail(item);
            });
        } else {
            rv_pkg_foot.setVisibility(View.GONE);
        }
    }


    @Override
    protected void showTeachersSection(ArrayList<HomeTeacherBean> teachers, String title) {
        super.showTeachersSection(teachers, title);
        // Adds the teacher section only while the view has no parent, which keeps the same view
        // from being attached a second time; no data is set when it is already attached.
        if (teacherView != null && teacherView.getParent() == null) {
            baseAdapter.addFooterView(teacherView);
            teacherView.setNewData(teachers);
            teacherView.setTitle(title);
        }
    }



    @Override
    protected void addCouponsView(String title, ArrayList<HomeCouponsListBean> couponsListBeans) {
        // Splits the coupons into pages of ITEM_COUNT, one HomeCouponsOneFragment each, shown in a
        // ViewPager with a page indicator. With a page size of 3 and 7 coupons, remainder is 3 and
        // the pages hold items 0–2, 3–5 and 6; with 6 coupons the third pass hits the exact-fit
        // break, leaving 2 pages; with 0 coupons the first pass breaks and no page is made.
        List<List<HomeCouponsListBean>> result = new ArrayList<>();
        int size = couponsListBeans.size();
        int remainder = size / ITEM_COUNT + 1;
        boolean canExactFit = (size % ITEM_COUNT == 0);
        for (int i = 0; i < remainder; i++) {
            List<HomeCouponsListBean> subList = null;
            if (i == remainder - 1) {//i == remainder - 1 代表最后一个
                if (canExactFit) {//刚好填满时最后一页为空，不再添加
                    break;
                } else {//否则只拷贝余数个
                    // subList gives views into couponsListBeans rather than copies, so each page
                    // reads from the caller's list.
                    subList = couponsListBeans.subList(ITEM_COUNT * i, size);
                }
            } else {//一般普通情况下都拷贝最大ITEM_COUNT个
                subList = couponsListBeans.subList(ITEM_COUNT * i, ITEM_COUNT * (i + 1));
            }
            result.add(subList);//组装到容器里
        }
        ArrayList<Fragment> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            // The page index is passed to each fragment together with its slice.
            list.add(new HomeCouponsOneFragment(mNetManager, result.get(i), i));
        }
        //初始化视图
        View courseView = View.inflate(getActivity(), R.layout.view_home_mode2_conpous_footer, null);
        ViewPager vp_coupons = (ViewPager) courseView.findViewById(R.id.vp_coupons);
        // Uses the child fragment manager because the page fragments live inside this fragment.
        vp_coupons.setAdapter(new BasePagerAdapter(getChildFragmentManager(), list));
        vp_coupons.setCurrentItem(0);

        TextView tvTitle = courseView.findViewById(R.id.item_home_title_name);
        LinearLayout item_course_title_pager = (LinearLayout) courseView.findViewById(R.id.item_home_title_pager);
        tvTitle.setText(title);
        int childCount;
        // Ceiling of size over ITEM_COUNT, which equals the number of pages built above: 7 coupons
        // at 3 per page give 3 dots, and 6 give 2.
        if (couponsListBeans.size() % ITEM_COUNT == 0) {
            childCount = couponsListBeans.size() / ITEM_COUNT;
        } else {
            childCount = (couponsListBeans.size() / ITEM_COUNT + 1);
        }
        resetIndicator(0, childCount, item_course_title_pager);
        vp_coupons.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator highlight to the new page, then asks the pager to measure
                // and lay out again.
                resetIndicator(position, childCount, item_course_title_pager);
                vp_coupons.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        baseAdapter.addFooterView(courseView);
    }


    /***
     * ---------------------------前沿技术-----------------------
     */
    @Override
    protected void showTechnologyFrontierSection(String title, CourseModuleListBean tech) {
        // A null item list is replaced by an empty one so the size checks below work; when the
        // list is not null, the "全部" insert further down changes the bean's own list.
        List<CourseModuleListBean.ItemsBean> itemList = tech.getItems() == null ? new ArrayList<>() : tech.getItems();

        ArrayList<CourseBean> courses = tech.getCourses();
        // Plain course list when classification is off (0), or when it is 1 but has no categories;
        // any other case uses the tabbed layout with one page per category.
        if (tech.getDisplayClassification() == 0 || (tech.getDisplayClassification() == 1 && itemList.size() <= 0)) {
            //不分类，或分类但没有分类数据：直接展示课程列表
            View techView = View.inflate(getActivity(), R.layout.fragment_mode5_technology_course, null);
            baseAdapter.addFooterView(techView);
            RecyclerView rv_list = techView.findViewById(R.id.rv_list);
            TextView tvTitle = techView.findViewById(R.id.item_home_title_name);
            TextView moreView = techView.findViewById(R.id.item_home_title_more);
            TextViewUtils.setTextStyle(tvTitle, Typeface.BOLD);
            tvTitle.setText(title);
            setMoreArrowRight(moreView);
            moreView.setOnClickListener(v -> {
                // With classification off, "more" opens the generic course-more page under this
                // title; otherwise it opens the subject page for the module's first-level item id.
                if (tech.getDisplayClassification() == 0) {
                    CourseBeanSection item = new CourseBeanSection(true, title);
                    jumpToCourseMore(item);
                } else {
                    jumpToSubjectMore(genCourseTypeBean(tech.getItemOneId()));
                }
            });
            rv_list.setVisibility(View.VISIBLE);
            initTabs(rv_list, courses);

        } else {
            View techView = View.inflate(getActivity(), R.layout.fragment_mode5_technology, null);
            baseAdapter.addFooterView(techView);
            //1有数据
            SlidingTabLayout slidingTabLayout = techView.findViewById(R.id.slidingtablayout);
            slidingTabLayout.setTextSelectColor(CommonUtil.getColor(R.color.white));
            slidingTabLayout.setIndicatorColor(CommonUtil.getColor(R.color.item_course_bg));
            LinearLayout ll_content = techView.findViewById(R.id.ll_content);
            // The pager is created in code and given the id of its hash code, since a fragment
            // pager adapter needs a container id, and a distinct id per instance keeps several
            // technology sections from colliding.
            ContentViewPager vpContent = new ContentViewPager(getContext());
            vpContent.setId(vpContent.hashCode());
            vpContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Drops any view already in the second slot so that ll_content holds only one pager.
            if (ll_content.getChildCount() > 1) {
                ll_content.removeViewAt(1);
            }
            ll_content.addView(vpContent);

            TextView item_course_title_name = techView.findViewById(R.id.item_home_title_name);
            TextView item_course_title_more = techView.findViewById(R.id.item_home_title_more);
            TextViewUtils.setTextStyle(item_course_title_name, Typeface.BOLD);
            item_course_title_name.setText(title);
            setMoreArrowRight(item_course_title_more);
            // Prepends an "全部" tab with id -1 ahead of the real categories; for example,
            // categories A and B become tabs 全部, A, B.
            if (itemList.size() >= 1) {
                CourseModuleListBean.ItemsBean itemsBean = new CourseModuleListBean.ItemsBean();
                itemsBean.setItemName("全部");
                itemsBean.setId(-1);
                itemList.add(0, itemsBean);
            }
            item_course_title_more.setOnClickListener(v -> jumpToSubjectMore(genCourseTypeBean(tech.getItemOneId())));
            initTabs(itemList, tech.getModuleId(), slidingTabLayout, vpContent);
        }
    }

    //smallTab
    private void initTabs(List<CourseModuleListBean.ItemsBean> itemList, int moduleId, SlidingTabLayout slidingTabLayout, ContentViewPager vpContent) {
        //tab
        if (CheckUtil.isNotEmpty(itemList)) {
            ArrayList<Fragment> mFragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                titles.add(itemList.get(i).getItemName());
                HomeMode5TechFragment fragment = new HomeMode5TechFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("moduleId", moduleId);
                bundle.putSerializable("CourseItemListBean", itemList.get(i));
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            String[] Strings = titles.toArray(new String[]{});
            vpContent.setAdapter(new BasePagerAdapter(getChildFragmentManager(), mFragments));
            slidingTabLayout.setViewPager(vpContent, Strings);
            slidingTabLayout.setCurrentTab(0);
        }
    }


    //smallCourse
    private void initTabs(RecyclerView rv_list, ArrayList<CourseBean> courses) {
        HomeMode5TechAdapter homeMode5TechAdapter = new HomeMode5TechAdapter(getContext(), courses);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(homeMode5TechAdapter);
        homeMode5TechAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean item = (CourseBean) adapter.getItem(position);
            ModeController.startCourseDetailActivity(getActivity(), 0, item.getClassTypeId().longValue());
        });
    }


    /**
     * Puts a blue-tinted right-arrow icon at the end of a "more" label, clearing the other
     * compound drawables.
     */
    private void setMoreArrowRight(TextView item_tech_more) {
        Drawable drawable_arrow = CommonUtil.getDrawable(R.mipmap.arrow_right);
        item_tech_more.setCompoundDrawablesWithIntrinsicBounds(null,
                null, DrawableUtils.tintDrawable(drawable_arrow, ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))), null);
    }


    /***
     * ---------------------------新闻-----------------------
     */
    @Override
    protected void showNewsSection(String title, ArrayList<NewsListBean> sectionList) {
        // Reuses the single news footer; the listener is set again on each call so it always
        // belongs to the current adapter. Clicks come from item child views, not whole rows.
        if (CheckUtil.isNotEmpty(sectionList)) {
            TextViewUtils.setTextStyle(item_news_title, Typeface.BOLD);
            item_news_title.setText(title);

            item_news_more.setOnClickListener(v -> ARouterUtils.toNavigationByGreenChannelPath("/yd/NewsActivity"));
            setTextViewParams(item_news_more, 26);
            setMoreArrowRight(item_news_more);

            footerNewsView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerNewsView);
            if (footNewsAdapter == null) {
                footNewsAdapter = new HomeMode5NewsAdapter(getActivity(), sectionList);
                rv_news.setAdapter(footNewsAdapter);
            } else {
                footNewsAdapter.setNewData(sectionList);
            }
            footNewsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                NewsListBean article = (NewsListBean) adapter.getItem(position);
                jumpToNewsDetail(article);
            });
        } else {
            footerNewsView.setVisibility(View.GONE);
        }
    }

    /***
     * ---------------------------问答-----------------------
     */
    @Override
    protected void showQaSection(String title, ArrayList<QuestionsBean> sectionList) {
        // A question with courseFlag 1 opens the detail in mode 2 and any other value in mode 3;
        // the listener indexes the sectionList from this call, which is also the adapter's data.
        if (CheckUtil.isNotEmpty(sectionList)) {
            TextViewUtils.setTextStyle(item_qa_title, Typeface.BOLD);
            item_qa_title.setText(title);
            setMoreArrowRight(item_qa_more);

            item_qa_more.setOnClickListener(v -> ModeController.startQaListActivity());

            footerQaView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerQaView);
            if (footQaAdapter == null) {
                footQaAdapter = new HomeMode5QaAdapter(getActivity(), sectionList);
                rv_qa.setAdapter(footQaAdapter);
            } else {
                footQaAdapter.setNewData(sectionList);
            }
            if (CheckUtil.isNotEmpty(footQaAdapter)) {
                footQaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    QuestionsBean questionsBean = sectionList.get(position);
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

    /***
     * ---------------------------题库-----------------------
     */
    @Override
    protected void showTiKuSection(String title, ArrayList<TikuListBean> sectionList) {
        // An empty list hides the footer view, which is no longer in the list anyway after a
        // refresh cleared the footers.
        if (CheckUtil.isNotEmpty(sectionList)) {
            tv_lib_title.setVisibility(View.VISIBLE);
            TextViewUtils.setTextStyle(tv_lib_title, Typeface.BOLD);
            tv_lib_title.setText(title);
            setTextViewParams(item_lib_more, 26);
            setMoreArrowRight(item_lib_more);

            item_lib_more.setOnClickListener(v -> jumpToTikuListMore());

            footerLibView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerLibView);
            if (footQuestionAdapter == null) {
                footQuestionAdapter = new HomeMode5QuestionLibAdapter(getActivity(), sectionList);
                rv_lib.setAdapter(footQuestionAdapter);
            } else {
                footQuestionAdapter.setNewData(sectionList);
            }
        } else {
            footerLibView.setVisibility(View.GONE);
        }

        // The child-click listener is bound whenever an adapter exists, including when this call's
        // list is empty; positions index the list passed to this call.
        if (CheckUtil.isNotEmpty(footQuestionAdapter))
            footQuestionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                jumpToTikuList(sectionList.get(position));
            });
    }

    /***
     * ---------------------------公开课-----------------------
     */
    @Override
    protected void showOpenCourseSection(String title, ArrayList<OpenCourseBean> sectionList) {
        if (CheckUtil.isNotEmpty(sectionList)) {
            if (sectionList.size() > 0) {
                tv_open_title.setVisibility(View.VISIBLE);
                TextViewUtils.setTextStyle(tv_open_title, Typeface.BOLD);
                tv_open_title.setText(title);
                setMoreArrowRight(tv_open_more);

                // "More" routes to the open-course list screen, passing the section title as
                // "homeTabTitle".
                tv_open_more.setOnClickListener(v -> {
                    Postcard aRouterPostcardnByGreenChannelPath = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/OpenCourseListActivity");
                    aRouterPostcardnByGreenChannelPath.withString("homeTabTitle", title);
                    aRouterPostcardnByGreenChannelPath.navigation();
                });

                openCourseView.setVisibility(View.VISIBLE);
                baseAdapter.addFooterView(openCourseView);
                if (footOpenAdapter == null) {
                    footOpenAdapter = new HomeMode5OpenCourseAdapter(getActivity(), sectionList);
                    rv_open.setAdapter(footOpenAdapter);
                } else {
                    footOpenAdapter.setNewData(sectionList);
                }
            } else {
                openCourseView.setVisibility(View.GONE);
            }
        } else {
            openCourseView.setVisibility(View.GONE);
        }

        if (CheckUtil.isNotEmpty(footOpenAdapter)) {
            footOpenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                jumpToOpenCourse(sectionList.get(position));
            });
        }

    }

    @Override
    protected void showSubjectSection(String title, ArrayList<CourseItemListBean> sectionList) {

        // Ignores the data and keeps the subject section hidden.
        subjectView.setVisibility(View.GONE);
    }


    @Override
    public void setTopDatas(ArrayList<CycleBean> cycleBeanList) {
        // With no banner data, the banner is hidden and its header is not added, so the page has
        // no banner.
        if (CheckUtil.isEmpty(cycleBeanList)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(mBannerView);

            banner.setIndicatorRes(R.drawable.shape_home5_banner_guide_bg_defaut, R.drawable.shape_home5_banner_guide_bg_focus);
            // 10dp gap between banner pages; the click listener maps the clicked position straight
            // into cycleBeanList, and the presenter chooses where that item leads.
            banner.getViewPager().setPageMargin(CommonUtil.dip2px(mMainActivity, 10));
            banner.setBannerPageClickListener((view, position) -> {
                CycleBean infoBean = cycleBeanList.get(position);
                mHomePresenter.selectBannerJump(infoBean);
            });
            // Each page holder is a new BannerViewPagerAdapter(5); autoplay starts at once and
            // onUserVisible and onUserInvisible resume and pause it.
            banner.setPages(cycleBeanList, () -> new BannerViewPagerAdapter(5));
            banner.start();
        }
    }

    /**
     * Takes an indicator out of horizontal centering and sizes it to wrap its content; the layout
     * must already have RelativeLayout params, or the cast fails.
     */
    public void setIndicatorAlign(LinearLayout layout) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Copies by turning the list into JSON and parsing it back as a list of CycleBean, so each
     * element is rebuilt from the JSON text; if either step throws, the stack trace is printed and
     * null is returned.
     */
    public static List deepCopyList(List src) {
        List dest = null;
        try {
            String json = JsonUtil.list2Json(src);
            dest = JsonUtil.json2List(json, new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * When isWrap is true, the table is a vertical grid of moreSpanCount columns, centered once
     * there are at least that many items. Otherwise it is a horizontal grid of oneSpanCount rows,
     * centered only when the item count equals moreSpanCount. The RecyclerView gets 15dp top and
     * bottom margins.
     */
    private void initPageRecyclerView(List<HomeTopTabBean> dataList) {
        RecyclerView rv_list = table_page.findViewById(R.id.rv_table);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.topMargin = linearLayout.bottomMargin = DensityUtil.dip2px(getContext(), 15);
        GridLayoutManager gridLayoutManager;
        if (isWrap) {
            gridLayoutManager = new GridLayoutManager(getActivity(), moreSpanCount
                    , GridLayoutManager.VERTICAL, false);
            if (dataList.size() >= moreSpanCount) {
                table_page.setGravity(Gravity.CENTER);
            }
        } else {
            if (dataList.size() == moreSpanCount) {
                table_page.setGravity(Gravity.CENTER);
                gridLayoutManager = new GridLayoutManager(getActivity(), oneSpanCount
                        , GridLayoutManager.HORIZONTAL, false);
            } else {
                gridLayoutManager = new GridLayoutManager(getActivity(), oneSpanCount
                        , GridLayoutManager.HORIZONTAL, false);
            }
        }
        rv_list.setLayoutParams(linearLayout);
        rv_list.setLayoutManager(gridLayoutManager);

        baseAdapter.addFooterView(table_page);
        // The adapter is created once, with single-line mode meaning not isWrap, and later gets
        // setNewData; the click listener is set again each time so it indexes the current
        // dataList.
        if (footTableAdapter == null) {
            footTableAdapter = new HomeMode1TableAdapter(getActivity(), dataList);
            footTableAdapter.setSingleLine(isWrap ? false : true);
            rv_list.setAdapter(footTableAdapter);
        } else
            footTableAdapter.setNewData(dataList);
        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });
    }

    /**
     * Replaces the label's margins with a top margin of dp converted to pixels and zero on the
     * other sides; for example, 26 gives a 26dp top offset. The view must sit in a LinearLayout,
     * or the cast fails.
     */
    private void setTextViewParams(TextView tvView, float dp) {
        LinearLayout.LayoutParams moreParams = (LinearLayout.LayoutParams) tvView.getLayoutParams();
        moreParams.setMargins(0, ConvertUtils.dp2px(dp), 0, 0);
        tvView.setLayoutParams(moreParams);
    }

}
