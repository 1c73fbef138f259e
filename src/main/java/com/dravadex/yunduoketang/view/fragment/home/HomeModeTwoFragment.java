/*
 * Builds a home page in which every content block is stacked as a footer view of one RecyclerView
 * adapter, inside a pull-to-refresh container. The base class calls the show* hooks with each
 * block's title and data. Each hook either hides its prepared view when the data is empty, or
 * attaches it as a footer and gives its inner list a fresh adapter. Click handlers on those
 * adapters forward to the base class's jump methods. A refresh can start from a pull-down or from
 * visibility callbacks; it asks the presenter for online data and clears all footers so the hooks
 * can rebuild the page. Shared state is the footer adapter, the views inflated once in initView,
 * and a flag that defers a refresh until the page is shown again.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherBean;
import com.dravadex.yunduoketang.teacher.home.HomeTeacherMode2View;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode3Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode3CoursePkgAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode3OpenCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode3QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode3QuestionLibAdapter;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.HomeBranchAndSearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The page views are created once in initView and reused across refreshes; only the footer list is
 * emptied and refilled. So initView must run before any show* hook touches these fields.
 */
public class HomeModeTwoFragment extends HomeBaseFragment {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @BindView(R.id.home_mode3_school_layout)
    FrameLayout schoolNameLayout;
    /**
     * Set by refresh() while the page may be hidden, and consumed by onUserVisible, which clears
     * it after starting one refresh.
     */
    boolean isNeedRefresh;
    public MainActivity mMainActivity;
    private HomeBaseAdapter baseAdapter;
    /**
     * Read from the "isWrap" argument; chooses between a wrapping multi-row grid and a single
     * horizontal row for the tab footer built in initPageRecyclerView.
     */
    private boolean isWrap;
    /**
     * Tab footer, inflated once; its inner rv_table keeps the adapter set on first use, so later
     * data reaches it only through setNewData.
     */
    private LinearLayout table_page;

    /**
     * Each of the following block views is inflated from the same footer layout and looked up by
     * the shared ids tv_title and rv_foot, so each keeps its own title and list.
     */
    private View coursePkgView;
    private RecyclerView rv_coursePkg;

    private View qaView;
    private TextView tv_qa_title;
    private RecyclerView rv_qa;

    private View newsView;
    private RecyclerView rv_news;
    private TextView tv_news_title;

    private View questionLibView;
    private TextView tv_lib_title;
    private RecyclerView rv_lib;

    private View openCourseView;
    private TextView tv_open_title;
    private RecyclerView rv_open;

    /**
     * The subject block uses a separate flow-layout template with a TagFlowLayout instead of a
     * RecyclerView.
     */
    private View subjectView;
    private TextView tv_subject_title;
    private TagFlowLayout flow_layout;

    private TextView tv_teacher_title;

    /**
     * Only the "course" key is stored. Bundle.getBoolean gives false for a missing key, so
     * instances made here read isWrap as false and use the single-row tab layout.
     */
    public static HomeModeTwoFragment newInstance(String course) {
        Bundle b = new Bundle();
        b.putString("course", course);
        HomeModeTwoFragment fragment = new HomeModeTwoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView(Bundle state) {
        // The layout must be set before any lookup in mContentView. The search view field is
        // assigned before super.initView, so it is already set when the base setup runs.
        setContentView(R.layout.fragment_mode3_homepage);
        homeBranchAndSearchView = mContentView.findViewById(R.id.home_mode1_home_branch_and_search);
        super.initView(state);

        // getArguments() is dereferenced directly, so the fragment needs an arguments bundle, as
        // newInstance provides.
        isWrap = getArguments().getBoolean("isWrap");
        mMainActivity = (MainActivity) getActivity();
        // The school id from settings is narrowed to int for the lookup. The title is replaced, in
        // black, only when a non-empty name is found; otherwise it keeps what the base setup gave
        // it.
        String schoolName = SqlUtil.getCompanyIdentification(mDaoSession, (int) Setting.getInstance().getSchoolId());
        if (CheckUtil.isNotEmpty(schoolName)) {
            mTitle.setTextColor(Color.BLACK);
            mTitle.setText(schoolName);
        }
        // Outer list of the page; its own data is null, and all content lives in footers added by
        // the show* hooks.
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mCourseList.setLayoutManager(llm);

        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);

        // Inflated with a null parent, so these views get layout params only when they are
        // attached as footers.
        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page, null);
        table_page.setBackgroundColor(Color.WHITE);

        coursePkgView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_coursePkg = coursePkgView.findViewById(R.id.rv_foot);
        rv_coursePkg.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_coursePkg.setLayoutManager(new LinearLayoutManager(getContext()));

        teacherView = new HomeTeacherMode2View(context);

        qaView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        tv_qa_title = qaView.findViewById(R.id.tv_title);
        rv_qa = qaView.findViewById(R.id.rv_foot);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getActivity()));

        newsView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_news = newsView.findViewById(R.id.rv_foot);
        tv_news_title = newsView.findViewById(R.id.tv_title);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getActivity()));

        questionLibView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_lib = (RecyclerView) questionLibView.findViewById(R.id.rv_foot);
        tv_lib_title = questionLibView.findViewById(R.id.tv_title);
        // A grid with one span in horizontal orientation lays items out as a single
        // sideways-scrolling row; the open-course list below uses the same setup.
        GridLayoutManager libLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_lib.setLayoutManager(libLayoutManager);

        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_open = (RecyclerView) openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = openCourseView.findViewById(R.id.tv_title);
        GridLayoutManager openLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_open.setLayoutManager(openLayoutManager);

        subjectView = View.inflate(getActivity(), R.layout.view_home_mode3_folwlayout, null);
        tv_subject_title = subjectView.findViewById(R.id.tv_title);
        flow_layout = subjectView.findViewById(R.id.flow_layout);

        // A pull-down calls doRefresh(false), which performs the actual data load.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doRefresh(false);
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isLoad) {
        // Data is loaded only when the base class passes isLoad as true; doRefresh(true) lets the
        // header animation start the load.
        if (isLoad) {//允许加载数据
            doRefresh(true);
        }

    }

    @Override
    public void onUserVisible() {
        // Inside this branch the flag is always true, so this is an auto refresh. Clearing the
        // flag afterwards makes one request from refresh() trigger at most one reload.
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Hiding the page for the first time is handled like any later hide, so a running refresh
        // header is closed.
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {  //刷新都可能存在场景不满足的情况 不符合条件的都在这里停止
        refreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 标记下次可见时是否需要刷新
    @Override
    protected void refresh(boolean isShow) {
        // A later call with false cancels a pending request made with true.
        isNeedRefresh = isShow;
    }

    @Override
    protected void prepare() {

    }

    /**
     * With true, only the header animation is started; SmartRefreshLayout's autoRefresh then
     * reports a refresh to the listener set in initView, which comes back here with false. With
     * false, fresh data is requested from the presenter and the footer list is emptied, so
     * sections rebuilt from the response do not stack on top of the old ones.
     */
    private void doRefresh(boolean isAutoRefresh) {
        if (isAutoRefresh) {
            swipeToLoadLayout.autoRefresh();
        } else {
            mHomePresenter.getOnlineData();
            baseAdapter.removeAllFooterView();
            // Also drops any child views the RecyclerView still holds from the previous content.
            mCourseList.removeAllViews();
        }
    }

    @Override
    public void refreshComplete() {
        // Guards against a call made before the view is bound, while the layout field is still
        // null.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    protected void showTable(SysConfigService sysConfigService) {
        // Reads stored menu entries whose page type is "appHead", sorted ascending by Sequence, so
        // tab order follows that field.
        List<MenuBarBean> beans = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence)
                .list();
        // A null or empty query result is replaced by an empty list, so the presenter conversion
        // always receives a non-null list.
        if (CheckUtil.isEmpty(beans)) {
            beans = new ArrayList<>();
        }
        checkTabShow(mHomePresenter.convertTabList(beans, sysConfigService, ThemeModeEnum.MODE_TWO));
    }

    @Override
    protected void addBranchSchoolAndSearchLayout(boolean isNeedHireSchoolBar, HomeBranchAndSearchView homeBranchAndSearchView) {
        // The school-name bar is hidden when isNeedHireSchoolBar is true and shown otherwise; the
        // passed search view is not used here.
        if (isNeedHireSchoolBar) {
            schoolNameLayout.setVisibility(View.GONE);
        } else {
            schoolNameLayout.setVisibility(View.VISIBLE);
        }
    }

    // 底部 标签
    private void checkTabShow(List<HomeTopTabBean> dataList) {
        // The tab footer is attached only for a non-empty list; an empty list just hides the view
        // and leaves it out of the footers.
        if (CheckUtil.isNotEmpty(dataList)) {
            table_page.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(table_page);
            initPageRecyclerView(dataList);
        } else {
            table_page.setVisibility(View.GONE);
        }
    }

    // 课程包
    @Override
    protected void showCoursePackageSection(String title, ArrayList<CoursePackageBean> coursePackageBeans) {
        if (CheckUtil.isEmpty(coursePackageBeans)) {
            coursePkgView.setVisibility(View.GONE);
        } else {
            coursePkgView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(coursePkgView);
            // Builds the section list as one header entry carrying the title, followed by one
            // entry per package in input order. For example, 3 packages give 4 entries, with the
            // header at position 0.
            List<CoursePackageBeanSection> sectionList = new ArrayList<>();
            sectionList.add(new CoursePackageBeanSection(true, title));
            for (CoursePackageBean bean : coursePackageBeans) {
                sectionList.add(new CoursePackageBeanSection(bean));
            }
            HomeMode3CoursePkgAdapter pkgAdapter = new HomeMode3CoursePkgAdapter(getActivity(), sectionList);
            rv_coursePkg.setAdapter(pkgAdapter);

            pkgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the header's "more" button is handled as a child click; it opens the
                    // package section with an empty argument.
                    if (view.getId() == R.id.item_home_title_more) {
                        mHomePresenter.jumpCoursePackagePart("");
                    }
                }
            });
            pkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions here count the header entry, so the item is cast from the
                    // adapter's data rather than taken from coursePackageBeans by index.
                    CoursePackageBeanSection item = (CoursePackageBeanSection) adapter.getItem(position);
                    jumpToPkgDetail(item);
                }
            });
        }
    }

    @Override
    protected void addCouponsView(String title, ArrayList<HomeCouponsListBean> couponsTopicListBeans) {

        // Splits the coupons into pages of ITEM_COUNT. size is one more than the number of full
        // pages; when the count divides evenly, the loop breaks on that last index instead of
        // adding an empty page. With ITEM_COUNT 4, 10 coupons give size 3 and pages [0,4), [4,8),
        // [8,10). 8 coupons also give size 3 but stop after two pages, and 0 coupons give no page
        // at all.
        List<List<HomeCouponsListBean>> pageListData = new ArrayList<>();
        int beansSize = couponsTopicListBeans.size();
        int size = beansSize / ITEM_COUNT + 1;
        boolean isRemainderZero = (beansSize % ITEM_COUNT == 0);
        for (int pageIndex = 0; pageIndex < size; pageIndex++) {
            List<HomeCouponsListBean> page;
            if (pageIndex == size - 1) {
                if (isRemainderZero) {
                    break;
                }
                // List.subList returns a view backed by couponsTopicListBeans, not a copy.
                page = couponsTopicListBeans.subList(pageIndex * ITEM_COUNT, beansSize);
            } else {
                page = couponsTopicListBeans.subList(pageIndex * ITEM_COUNT, (pageIndex + 1) * ITEM_COUNT);
            }
            pageListData.add(page);
        }

        ArrayList<Fragment> allFragments = new ArrayList<>();
        for (int i = 0; i < pageListData.size(); i++) {
            // One child fragment per page, each given the network manager, its slice and its page
            // index.
            allFragments.add(new HomeCouponsOneFragment(mNetManager, pageListData.get(i), i));
        }

        View footview = View.inflate(getActivity(), R.layout.view_home_mode2_conpous_footer, null);
        ViewPager vp_coupons = footview.findViewById(R.id.vp_coupons);
        // The child fragment manager is used because the pages live inside this fragment.
        vp_coupons.setAdapter(new BasePagerAdapter(getChildFragmentManager(), allFragments));
        vp_coupons.setCurrentItem(0);

        //标题
        TextView item_home_title = footview.findViewById(R.id.item_home_title_name);
        LinearLayout item_course_title_pager = footview.findViewById(R.id.item_home_title_pager);
        item_home_title.setText(title);
        int sizeL = couponsTopicListBeans.size();
        // Gives the same page count as the split above, by ceiling division: with ITEM_COUNT 4, 10
        // coupons give 3 and 8 give 2. The indicator starts on page 0.
        int pageNum = (sizeL % ITEM_COUNT == 0) ? sizeL / ITEM_COUNT : sizeL / ITEM_COUNT + 1;
        resetIndicator(0, pageNum, item_course_title_pager);

        // Copied to a local that is never reassigned so the anonymous listener can capture it.
        int finalCount = pageNum;
        vp_coupons.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the indicator to the selected page, then asks the pager to measure and lay
                // out again after the switch.
                resetIndicator(i, finalCount, item_course_title_pager);
                vp_coupons.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Added only after the pager and indicator are set up, so the coupons block follows any
        // footers added earlier in this rebuild.
        baseAdapter.addFooterView(footview);

    }

    @Override
    protected void showTeachersSection(ArrayList<HomeTeacherBean> beans, String title) {
        // Base handling runs first. The teacher view is attached only while it has no parent; a
        // call made while it is still attached leaves its data and title as they were.
        super.showTeachersSection(beans, title);
        if (teacherView != null && teacherView.getParent() == null) {
            baseAdapter.addFooterView(teacherView);
            teacherView.setNewData(beans);
            teacherView.setTitle(title);
        }
    }

    // 问答
    @Override
    protected void showQaSection(String title, ArrayList<QuestionsBean> questionsBeans) {
        if (CheckUtil.isEmpty(questionsBeans)) {
            qaView.setVisibility(View.GONE);
        } else {
            qaView.setVisibility(View.VISIBLE);
            tv_qa_title.setVisibility(View.VISIBLE);
            tv_qa_title.setText(title);
            baseAdapter.addFooterView(qaView);
            HomeMode3QaAdapter qaAdapter = new HomeMode3QaAdapter(getActivity(), questionsBeans);
            rv_qa.setAdapter(qaAdapter);
            qaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked question is read by position from the captured input list, the
                    // same list the adapter was built from. A courseFlag of 1 opens the detail
                    // with mode 2; any other value uses mode 3.
                    final QuestionsBean item = questionsBeans.get(position);
                    if (item.getCourseFlag() == 1) {
                        jumpToQaDetail(2, item);
                    } else {
                        jumpToQaDetail(3, item);
                    }
                }
            });
        }
    }

    @Override
    protected void showNewsSection(String title, ArrayList<NewsListBean> newsListBeans) {
        if (CheckUtil.isEmpty(newsListBeans)) {
            newsView.setVisibility(View.GONE);
        } else {
            newsView.setVisibility(View.VISIBLE);
            setTitle_RvListBg(tv_news_title, title, rv_news);
            // Adds 10dp of top padding to space this block from the one above; setTitle_RvListBg
            // has already styled the inner list as a card.
            int dp10 = DensityUtil.dip2px(getContext(), 10);
            newsView.setPadding(0, dp10, 0, 0);
            baseAdapter.addFooterView(newsView);
            HomeMode2NewsAdapter newsAdapter = new HomeMode2NewsAdapter(getActivity(), newsListBeans);
            rv_news.setAdapter(newsAdapter);

            newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean dataBean = (NewsListBean) adapter.getItem(position);
                    jumpToNewsDetail(dataBean);
                }
            });
        }
    }

    /**
     * Shows the title and turns the inner list into a card: a background shape, full width with
     * 10dp side margins, and a small elevation on Android 5.0 and later, where setTranslationZ
     * exists. The top and bottom margins of 15 are plain pixels, not converted from dp.
     */
    private void setTitle_RvListBg(TextView tvTitle, String title, RecyclerView rv_foot) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        rv_foot.setBackground(getResources().getDrawable(R.drawable.shape_home_mode3_course_bg));
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp10 = DensityUtil.dip2px(getContext(), 10);
        Params.setMargins(dp10, 15, dp10, 15);
        rv_foot.setLayoutParams(Params);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rv_foot.setTranslationZ(2);
        }
    }

    @Override
    protected void showTiKuSection(String title, ArrayList<TikuListBean> tikuListBeans) {
        if (CheckUtil.isEmpty(tikuListBeans)) {
            questionLibView.setVisibility(View.GONE);
        } else {
            DensityUtil.dip2px(getContext(), 10);
            questionLibView.setVisibility(View.VISIBLE);
            // The one-row horizontal grid set up in initView shows the question banks side by
            // side.
            baseAdapter.addFooterView(questionLibView);
            tv_lib_title.setVisibility(View.VISIBLE);
            tv_lib_title.setText(title);
            HomeMode3QuestionLibAdapter libAdapter = new HomeMode3QuestionLibAdapter(getActivity(), tikuListBeans);
            rv_lib.setAdapter(libAdapter);
            libAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked bank is taken by position from the captured input list, which
                    // backs the adapter.
                    jumpToTikuList(tikuListBeans.get(position));
                }
            });

        }
    }

    // 公开课
    @Override
    protected void showOpenCourseSection(String title, ArrayList<OpenCourseBean> openCourseBeans) {
        if (CheckUtil.isEmpty(openCourseBeans)) {
            openCourseView.setVisibility(View.GONE);
        } else {
            openCourseView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(openCourseView);
            tv_open_title.setVisibility(View.VISIBLE);
            tv_open_title.setText(title);
            HomeMode3OpenCourseAdapter openCourseAdapter = new HomeMode3OpenCourseAdapter(getActivity(), openCourseBeans);
            rv_open.setAdapter(openCourseAdapter);
            openCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // As with the question banks, the list's position maps straight to the
                    // captured input list.
                    jumpToOpenCourse(openCourseBeans.get(position));
                }
            });

        }
    }

    @Override
    protected void showSubjectSection(String title, ArrayList<CourseItemListBean> courseItemListBeans) {
        if (CheckUtil.isEmpty(courseItemListBeans)) {
            subjectView.setVisibility(View.GONE);
        } else {
            subjectView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(subjectView);
            tv_subject_title.setVisibility(View.VISIBLE);
            tv_subject_title.setText(title);
            // Tags show only each item's name, in the order of courseItemListBeans, so a tag's
            // position maps straight back to its bean on click.
            List<String> dataList = new ArrayList<>();
            for (CourseItemListBean sub : courseItemListBeans) {
                dataList.add(sub.getItemName());
            }
            flow_layout.setAdapter(new TagAdapter<String>(dataList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    LinearLayout inflate = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.item_subject_mode3_tag, parent, false);
                    TextView tvtag = inflate.findViewById(R.id.tv_tag);
                    // Names longer than six characters are cut to their first six characters plus
                    // a dot. An eight-character name therefore shows six characters followed by
                    // ".", while a six-character name is shown whole.
                    String tag = (item.length() > 6) ? (item.substring(0, 6) + ".") : item;
                    tvtag.setText(tag);
                    return inflate;
                }
            });

            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    jumpToSubject(courseItemListBeans.get(position));
                    // Returning true marks the click as handled by this listener.
                    return true;
                }
            });
        }
    }

    @Override
    protected void showTechnologyFrontierSection(String title, CourseModuleListBean moduleListBean) {
        // Wraps the module's courses in a new MainPageBean and reuses the generic course block,
        // with no config and the "course" type.
        MainPageBean mainPageBean = new MainPageBean();
        mainPageBean.setCourse(moduleListBean.getCourses());
        showTypeCourseView(title, mainPageBean, null, "course");

    }

    @Override
    protected void showTypeCourseView(String title, MainPageBean mainPageBean, SysConfigService sysConfigBean, String type) {

        // Each call creates and attaches a new list, so every course block gets its own footer.
        // Only the removeAllFooterView in doRefresh clears them between reloads.
        RecyclerView rvMain = new RecyclerView(getActivity());
        rvMain.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        baseAdapter.addFooterView(rvMain);
        List<CourseBeanSection> sectionList = mHomePresenter.getSectionListByType(mainPageBean, sysConfigBean, type, title);
        // Only the "vipCourse" type switches the adapter into its college style.
        boolean isCollege = type.equals("vipCourse");
        HomeCourseMode3Adapter adapter = new HomeCourseMode3Adapter(getActivity(), isCollege, sectionList);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast from the adapter's own data, which is the section list built by
                // the presenter.
                CourseBeanSection item = (CourseBeanSection) adapter.getItem(position);
                jumpToCourseDetail(item);
            }
        });

    }

    /**
     * Lays out the tab footer. In wrap mode it uses a vertical grid with moreSpanCount columns,
     * centred once the tabs fill at least one row and left-aligned otherwise. For example, with 5
     * columns, 7 tabs are centred and 3 are left-aligned. Otherwise a horizontal grid with
     * oneSpanCount rows scrolls sideways.
     */
    private void initPageRecyclerView(final List<HomeTopTabBean> dataList) {
        RecyclerView rv_table = table_page.findViewById(R.id.rv_table);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width stays wrap_content so the gravity of table_page can position the grid; a 20dp
        // bottom margin separates it from the next block.
        params.bottomMargin = YDAutoSizeUtils.dp2px(20);
        rv_table.setLayoutParams(params);

        GridLayoutManager gridLayoutManager;
        if (isWrap) {//换行
            gridLayoutManager = new GridLayoutManager(getActivity(), moreSpanCount, GridLayoutManager.VERTICAL, false);
            if (dataList.size() >= moreSpanCount) {
                table_page.setGravity(Gravity.CENTER);
            } else {
                table_page.setGravity(Gravity.LEFT);
            }
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), oneSpanCount, GridLayoutManager.HORIZONTAL, false);
        }

        rv_table.setLayoutManager(gridLayoutManager);

        // The adapter is created once and later fed through setNewData, so one adapter stays bound
        // to rv_table across refreshes. Single-line mode is the opposite of isWrap.
        if (null == footTableAdapter) {
            footTableAdapter = new HomeMode2TableAdapter(getActivity(), dataList);
            ((HomeMode2TableAdapter) footTableAdapter).setSingleLine(!isWrap);
            rv_table.setAdapter(footTableAdapter);
        } else {
            footTableAdapter.setNewData(dataList);
        }
        // The click listener is set again on every call so it captures the current dataList; the
        // position indexes the same list just given to the adapter.
        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });
    }

}
