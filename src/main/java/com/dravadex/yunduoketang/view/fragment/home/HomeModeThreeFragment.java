/*
 * Builds the home page for the third theme mode as one vertical RecyclerView. Its HomeBaseAdapter
 * receives most page sections as footer views: the banner header, coupons pager, course packages,
 * teachers, Q&A, news, question-bank grid, open courses, subject tags and course lists. The
 * overridden show and add hooks take section data, append their view to baseAdapter in the order
 * they are called, and wire clicks to jump helpers or mHomePresenter. A first or pending refresh
 * calls autoRefresh on the SmartRefreshLayout, whose listener calls doRefresh(false); that asks
 * the presenter for online data and strips the old footers. Visibility callbacks start or pause
 * the banner and switch the status bar colour and search-bar background, depending on whether the
 * branch-school search layout is showing.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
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
import com.dravadex.yunduoketang.teacher.home.HomeTeacherMode3View;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.BannerViewPagerAdapter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode2Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2CoursePkgAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2OpenAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode3TikuTableAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.HomeBranchAndSearchView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeModeThreeFragment extends HomeBaseFragment {

    private final String TAG = getClass().getSimpleName();

    /**
     * Single adapter of the page list; every section is attached to it with addFooterView, so the
     * on-screen order of sections is the order in which the hooks run.
     */
    private HomeBaseAdapter baseAdapter;

    /**
     * Header holding the top tab grid (li_page) and the banner; setTopDatas adds it to the list as
     * a footer, only when banner data is not empty.
     */
    private View mHeadView;
    private LinearLayout li_page;
    private MZBannerView banner;
    /**
     * Shown only while there is banner data; hidden together with the empty banner case in
     * setTopDatas.
     */
    private View view_alpha;//透明度的view
    public MainActivity mMainActivity;

    private TextView tv_lib_title, tv_lib_more;

    private FrameLayout frameLayout;
    //课程包
    private View footerPkgView;
    private RecyclerView rv_coursePkg;
    //问答
    private View footerQaView;
    private RecyclerView rv_qa;
    //资讯
    private View footerNewsView;
    private RecyclerView rv_news;
    //题库
    private View footerLibView;
    private RecyclerView rv_lib;
    //公开课
    private View footerOpenView;
    private RecyclerView rv_open;
    //学科
    private View footerSubjectView;
    private TagFlowLayout flow_layout;
    private TextView item_subject_title;

    private TextView item_qa_title, item_news_title, item_open_title;


    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Set by refresh() while the page may be hidden, then consumed and cleared in onUserVisible.
     */
    boolean isNeedRefresh = false;

    /**
     * Plain factory; the fragment takes no arguments, so all state is created in initView.
     */
    public static HomeModeThreeFragment newInstance() {

        return new HomeModeThreeFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mode2_homepage);

        // Assigned before super.initView, so the field already holds the bar view while the base
        // initialisation runs.
        homeBranchAndSearchView = mContentView.findViewById(R.id.home_mode2_home_branch_and_search);

        super.initView(savedInstanceState);
        // Cast assumes the host is MainActivity; its mImmersionBar drives all status bar changes
        // in this fragment.
        mMainActivity = (MainActivity) getActivity();
        mMainActivity.mImmersionBar.statusBarView(R.id.yd_stu_bar_view).statusBarColor(R.color.transparent15)
                .statusBarDarkFont(false).init();

        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // mCourseList and swipeToLoadLayout are first used only after setContentView and
        // super.initView have run.
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));


        mHeadView = View.inflate(getActivity(), R.layout.view_home_mode2_header, null);
        frameLayout = mHeadView.findViewById(R.id.fragment_home_mode2_frame);
        li_page = (LinearLayout) mHeadView.findViewById(R.id.li_page);
        banner = (MZBannerView) mHeadView.findViewById(R.id.banner);
        view_alpha = mHeadView.findViewById(R.id.view_alpha);

        // Created with null data: the list has no items of its own and shows only the footers
        // added later.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);
        // Created once here; showTeachersSection attaches it only when it has no parent.
        teacherView = new HomeTeacherMode3View(context);
        //课程包
        footerPkgView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_coursePkg = footerPkgView.findViewById(R.id.rv_foot);
        rv_coursePkg.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_coursePkg.setLayoutManager(new LinearLayoutManager(getContext()));

        //问答
        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_qa = (RecyclerView) footerQaView.findViewById(R.id.rv_foot);
        item_qa_title = footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));
        //资讯
        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_news = footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = footerNewsView.findViewById(R.id.item_home_title_name);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));
        //题库
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode3_lib_footer, null);
        rv_lib = footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = footerLibView.findViewById(R.id.item_home_title_name);
        tv_lib_more = footerLibView.findViewById(R.id.item_home_title_more);
        // 每行3个item
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3,
                GridLayoutManager.VERTICAL, false);
        // Three columns, so for example seven entries fill rows of 3, 3 and 1.
        rv_lib.setLayoutManager(manager);
        //公开课
        footerOpenView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_open = footerOpenView.findViewById(R.id.rv_foot);
        item_open_title = (TextView) footerOpenView.findViewById(R.id.item_home_title_name);
        rv_open.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_open.setLayoutManager(new LinearLayoutManager(getContext()));
        //学科
        footerSubjectView = View.inflate(getActivity(), R.layout.view_home_mode3_folwlayout, null);
        item_subject_title = (TextView) footerSubjectView.findViewById(com.gartaro.video.R.id.tv_title);
        flow_layout = (TagFlowLayout) footerSubjectView.findViewById(R.id.flow_layout);

        // A pull or an autoRefresh call both land here with isFirst false, which does the actual
        // data reload.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doRefresh(false);
            }
        });
    }

    /**
     * 当加载该 Fragment 时, 可选择是否追加加载其他需要的数据(view_pager时候使用)
     *
     * @param isFirstDone 是否初始化完毕
     */
    @Override
    public void onFirstUserVisible(boolean isFirstDone) {
        // Only when initialisation is done does the first showing trigger a refresh, through
        // autoRefresh, so the pull-down animation is shown.
        if (isFirstDone) {
            doRefresh(true);
        }
    }

    @Override
    public void onUserVisible() {
        // The banner resumes only when visible, matching the pause in onUserInvisible.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.start();
        }
        // 如果需要刷新, 则刷新数据
        if (isNeedRefresh) {
            // Passing the flag (true here) takes the autoRefresh path; the flag is cleared right
            // after so the next showing does not reload again.
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
        // When the branch-school search bar is visible the status bar goes fully transparent and
        // the bar background view is shown; otherwise the background is hidden and the lighter
        // transparent15 colour is used.
        if (homeBranchAndSearchView != null
                && homeBranchAndSearchView.branchSchoolSearchCourseLayout.getVisibility() == View.VISIBLE) {

            mMainActivity.mImmersionBar.statusBarView(R.id.yd_stu_bar_view).statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false).init();
            homeBranchAndSearchViewBg.setVisibility(View.VISIBLE);
        } else {
            homeBranchAndSearchViewBg.setVisibility(View.GONE);

            mMainActivity.mImmersionBar.statusBarView(R.id.yd_stu_bar_view).statusBarColor(R.color.transparent15)
                    .statusBarDarkFont(false).init();
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // The first hide runs the same steps as later hides: stop any pull-down animation and
        // pause the banner.
        onUserInvisible();
    }

    /**
     * 当该 Fragment 不在显示在界面时, 调用此方法
     */
    @Override
    public void onUserInvisible() {
        // Ends a running pull-down animation, so the header does not stay open when the user comes
        // back.
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner)) {
            banner.pause();
        }
    }

    /**
     * 标记下次显示时是否需要刷新页面
     *
     * @param isNeedRefresh 是否需要刷新
     */
    @Override
    protected void refresh(boolean isNeedRefresh) {
        // Only records the request; no data is loaded until onUserVisible sees the flag.
        this.isNeedRefresh = isNeedRefresh;
    }

    private void doRefresh(boolean isFirst) {
        // autoRefresh makes the SmartRefreshLayout call its OnRefreshListener, which returns here
        // with false; the first branch therefore leads into the second one.
        if (isFirst) {
            swipeToLoadLayout.autoRefresh();
        } else {
            // Old footers are removed so the sections built from the new data are appended to an
            // empty list and are not stacked after the previous ones.
            mHomePresenter.getOnlineData();
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();
        }
    }

    /**
     * 完成刷新
     */
    @Override
    public void refreshComplete() {
        // Guarded so calls before the layout is bound do nothing.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    protected void prepare() {

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void showTable(SysConfigService ins) {
        // Reads the stored menu bars whose page type is "appHead", sorted by ascending Sequence,
        // so the tabs keep the configured order.
        List<MenuBarBean> list = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType
                .eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isEmpty(list)) {
            // An empty or null query result becomes an empty list so convertTabList always
            // receives a list.
            list = new ArrayList<>();
        }

        List<HomeTopTabBean> topTabList = mHomePresenter.convertTabList(list, ins, ThemeModeEnum.MODE_THREE);
        checkTabShow(topTabList);
    }

    /**
     * Non-empty tabs show li_page and rebuild its grid; an empty or null list hides li_page,
     * leaving any old grid inside it.
     */
    public void checkTabShow(List<HomeTopTabBean> tabList) {
        if (CheckUtil.isNotEmpty(tabList)) {
            li_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(tabList);

        } else {
            li_page.setVisibility(View.GONE);

        }
    }

    @Override
    protected void showCoursePackageSection(String moduleName, ArrayList<CoursePackageBean> coursePackages) {
        // Empty or null data hides the reused footer and does not add it; otherwise the footer is
        // shown and appended.
        if (CheckUtil.isEmpty(coursePackages)) {
            footerPkgView.setVisibility(View.GONE);
        } else {
            footerPkgView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerPkgView);

            // First entry is a header section carrying moduleName, followed by one entry per
            // package, so list position 0 is the title row.
            List<CoursePackageBeanSection> datas = new ArrayList<>();
            datas.add(new CoursePackageBeanSection(true, moduleName));
            for (CoursePackageBean coursePackage : coursePackages) {
                datas.add(new CoursePackageBeanSection(coursePackage));
            }

            HomeMode2CoursePkgAdapter coursePkgAdapter = new HomeMode2CoursePkgAdapter(getActivity(), datas);
            rv_coursePkg.setAdapter(coursePkgAdapter);


            coursePkgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // 点击更多
                    if (view.getId() == R.id.item_home_title_more) {
                        // More link opens the course package page with an empty argument.
                        mHomePresenter.jumpCoursePackagePart("");
                    }
                }
            });

            coursePkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item from the adapter, which includes the header entry at position 0, not
                    // from coursePackages directly.
                    CoursePackageBeanSection item = (CoursePackageBeanSection) adapter.getItem(position);
                    jumpToPkgDetail(item);
                }
            });

        }
    }

    /**
     * Splits the coupons into pages of ITEM_COUNT, gives each page its own HomeCouponsOneFragment
     * in a ViewPager, and adds a fresh footer with a page indicator each call.
     */
    @Override
    protected void addCouponsView(String moduleName, ArrayList<HomeCouponsListBean> datas) {
        // 分页数据设置
        List<List<HomeCouponsListBean>> pageDataList = new ArrayList<>();
        int size = datas.size();
        // One page more than the full pages; the extra page is dropped below when the size divides
        // evenly. With ITEM_COUNT 3 and 7 coupons: 3 pages of 3, 3 and 1; with 6 coupons the third
        // pass breaks, leaving 2 pages. With no coupons no page is made.
        int totalPageCount = size / ITEM_COUNT + 1;
        for (int i = 0; i < totalPageCount; i++) {
            List<HomeCouponsListBean> subList;
            if (i == (totalPageCount - 1)) {
                if (size % ITEM_COUNT == 0) {
                    break;
                } else {
                    // Last page takes the remainder, from ITEM_COUNT * i up to the end of the
                    // list.
                    subList = datas.subList(ITEM_COUNT * i, size);
                }
            } else {
                subList = datas.subList(ITEM_COUNT * i, ITEM_COUNT * (i + 1));
            }
            pageDataList.add(subList);
        }

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < pageDataList.size(); i++) {
            // Each fragment gets its page list and its page index.
            fragments.add(new HomeCouponsOneFragment(mNetManager, pageDataList.get(i), i));
        }

        View couponsFooter = View.inflate(getActivity(), R.layout.view_home_mode_conpous_footer, null);
        ViewPager vp_coupons = couponsFooter.findViewById(R.id.vp_coupons);
        // Child fragment manager ties the page fragments to this fragment's lifecycle.
        vp_coupons.setAdapter(new BasePagerAdapter(getChildFragmentManager(), fragments));
        vp_coupons.setCurrentItem(0);

        TextView titleView = couponsFooter.findViewById(R.id.item_home_title_name);
        LinearLayout item_course_title_pager = couponsFooter.findViewById(R.id.item_home_title_pager);
        titleView.setText(moduleName);
        // 设置页码
        int size1 = datas.size();
        int totalPageCount1;
        // Same page count as pageDataList.size(): size divided by ITEM_COUNT, rounded up, so 7
        // coupons with ITEM_COUNT 3 give 3 pages.
        if (size1 % ITEM_COUNT == 0) {
            totalPageCount1 = size1 / ITEM_COUNT;
        } else {
            totalPageCount1 = size1 / ITEM_COUNT + 1;
        }

        // Indicator starts on page 0 to match setCurrentItem(0).
        resetIndicator(0, totalPageCount1, item_course_title_pager);
        // Copied to a final local so the listener below can read it.
        final int count = totalPageCount1;
        vp_coupons.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator to the selected page out of count pages.
                resetIndicator(position, count, item_course_title_pager);
                // 重新测量 ViewPager
                vp_coupons.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Unlike the other sections, an empty coupon list still adds this footer.
        baseAdapter.addFooterView(couponsFooter);
    }


    @Override
    protected void showTeachersSection(ArrayList<HomeTeacherBean> teachers, String moduleName) {
        super.showTeachersSection(teachers, moduleName);
        // The parent check keeps the single teacherView from being added twice; while it is
        // attached, later calls leave its data and title unchanged.
        if (teacherView != null && teacherView.getParent() == null) {
            baseAdapter.addFooterView(teacherView);
            teacherView.setNewData(teachers);
            teacherView.setTitle(moduleName);
        }
    }

    @Override
    protected void showQaSection(String moduleName, ArrayList<QuestionsBean> qaDatas) {
        // Empty or null data hides the reused footer without adding it.
        if (CheckUtil.isEmpty(qaDatas)) {
            footerQaView.setVisibility(View.GONE);
        } else {
            footerQaView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerQaView);

            // Applies the mode-three title, card background and margins to this section.
            setTitle_RvListBg(item_qa_title, moduleName, rv_qa);


            HomeMode2QaAdapter qaAdapter = new HomeMode2QaAdapter(getActivity(), qaDatas);
            qaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the captured qaDatas list by position; courseFlag 1 opens the
                    // detail in type 2, any other flag in type 3.
                    QuestionsBean questionsBean = qaDatas.get(position);
                    if (questionsBean.getCourseFlag() == 1) {
                        jumpToQaDetail(2, questionsBean);
                    } else {
                        jumpToQaDetail(3, questionsBean);
                    }
                }
            });
            rv_qa.setAdapter(qaAdapter);
        }
    }

    /**
     * 是模式3的设置背景, title, margin
     *
     * @param tv_title
     * @param str
     * @param recyclerView
     */
    private void setTitle_RvListBg(TextView tv_title, String str, RecyclerView recyclerView) {

        // The title is made visible in case the footer layout hides it.
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(str);
        // Sets the card background and 10dp margins on the left, right and bottom with none on
        // top; at density 3 this is about 30px each.
        recyclerView.setBackground(getResources().getDrawable(R.drawable.shape_home_mode3_course_bg));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(getContext(), 10f);
        lp.setMargins(margin, 0, margin, margin);
        // Replaces the list's layout params, so any margins from the footer layout are overridden.
        recyclerView.setLayoutParams(lp);

    }

    @Override
    protected void showNewsSection(String moduleName, ArrayList<NewsListBean> newsDatas) {
        if (CheckUtil.isEmpty(newsDatas)) {
            footerNewsView.setVisibility(View.GONE);
        } else {

            footerNewsView.setVisibility(View.VISIBLE);

            // Styled before being added, unlike the Q&A section, which is added first; both end
            // with the same look.
            setTitle_RvListBg(item_news_title, moduleName, rv_news);
            baseAdapter.addFooterView(footerNewsView);

            HomeMode2NewsAdapter newsAdapter = new HomeMode2NewsAdapter(getActivity(), newsDatas);
            newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item taken from the adapter at the clicked position.
                    NewsListBean item = (NewsListBean) adapter.getItem(position);
                    jumpToNewsDetail(item);
                }
            });
            rv_news.setAdapter(newsAdapter);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void showTiKuSection(String moduleName, ArrayList<TikuListBean> tikuDatas) {

        // Empty or null data hides the reused grid footer without adding it.
        if (CheckUtil.isEmpty(tikuDatas)) {
            footerLibView.setVisibility(View.GONE);
        } else {

            footerLibView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerLibView);
            // 题库 显示标题, 隐藏 more
            tv_lib_title.setText(moduleName);
            tv_lib_more.setVisibility(View.GONE);

            HomeMode3TikuTableAdapter tiKuAdapter = new HomeMode3TikuTableAdapter(getContext(), tikuDatas);
            tiKuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicked position indexes the captured tikuDatas list directly.
                    jumpToTikuList(tikuDatas.get(position));
                }
            });
            rv_lib.setAdapter(tiKuAdapter);
        }
    }

    @Override
    protected void showOpenCourseSection(String moduleName, ArrayList<OpenCourseBean> openDatas) {
        // Empty or null data hides the reused footer without adding it.
        if (CheckUtil.isEmpty(openDatas)) {
            footerOpenView.setVisibility(View.GONE);
        } else {
            footerOpenView.setVisibility(View.VISIBLE);
            setTitle_RvListBg(item_open_title, moduleName, rv_open);
            baseAdapter.addFooterView(footerOpenView);

            HomeMode2OpenAdapter openAdapter = new HomeMode2OpenAdapter(getActivity(), openDatas);
            // Adapter is set before its click listener; both happen in the same call, before any
            // click can arrive.
            rv_open.setAdapter(openAdapter);
            openAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToOpenCourse(openDatas.get(position));
                }
            });
        }
    }

    @Override
    protected void showSubjectSection(String moduleName, ArrayList<CourseItemListBean> subjectDatas) {
        // Empty or null data hides the reused tag footer without adding it.
        if (CheckUtil.isEmpty(subjectDatas)) {
            footerSubjectView.setVisibility(View.GONE);
        } else {
            footerSubjectView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerSubjectView);

            // Tags are built from item names only; clicks map back to subjectDatas by the same
            // position.
            List<String> sub = new ArrayList<>();
            for (CourseItemListBean subjectData : subjectDatas) {
                sub.add(subjectData.getItemName());
            }

            flow_layout.setAdapter(new TagAdapter<String>(sub) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    LinearLayout view = (LinearLayout) LayoutInflater.from(mMainActivity).
                            inflate(R.layout.item_subject_mode3_tag, parent, false);
                    TextView tag = (TextView) view.findViewById(R.id.tv_tag);
                    // Names longer than 6 characters are cut to the first 6 plus a dot, so an
                    // 8-character name shows 6 characters and a dot, while a 6-character name
                    // shows in full.
                    String showText = s.length() > 6 ? s.substring(0, 6) + "." : s;
                    tag.setText(showText);
                    return view;
                }

            });

            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    jumpToSubject(subjectDatas.get(position));
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });
        }


    }

    /**
     * 前沿科技
     *
     * @param moduleName
     * @param frontierModule
     */
    @Override
    protected void showTechnologyFrontierSection(String moduleName, CourseModuleListBean frontierModule) {

        // Wraps the module's courses in a fresh MainPageBean and builds them as a plain "course"
        // list with no config, passing the module's itemOneId so the more link opens that subject.
        MainPageBean mainPageBean = new MainPageBean();
        mainPageBean.setCourse(frontierModule.getCourses());
        showTypeCourseView(moduleName, mainPageBean, null, "course", frontierModule.getItemOneId());

    }

    @Override
    protected void showTypeCourseView(String moduleName, MainPageBean pageBean, SysConfigService ins, String courseType) {
        // -1 is the marker for "no subject id", which makes the more link open the course module
        // page.
        showTypeCourseView(moduleName, pageBean, ins, courseType, -1);
    }

    /**
     * @param moduleName
     * @param pageBean
     * @param ins
     * @param courseType
     * @param itemOneId  前沿科技需要跳转到具体的页面, 而课程是跳转到模块
     */

    protected void showTypeCourseView(String moduleName, MainPageBean pageBean, SysConfigService ins, String courseType, int itemOneId) {
        // 课程
        RecyclerView courseList = new RecyclerView(getActivity());
        // A new list view is created and added as a footer on every call, so each course section
        // becomes its own footer.
        courseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseAdapter.addFooterView(courseList);
        // The presenter turns the page data into sections, header and course entries, for this
        // type and title.
        List<CourseBeanSection> list = mHomePresenter.getSectionListByType(pageBean, ins, courseType, moduleName);

        // Only the "vipCourse" type shows end times; any other type, including "course", does not.
        boolean isShowEndTime = courseType.equals("vipCourse") ? true : false;
        HomeCourseMode2Adapter mHomeCourseAdapter = new HomeCourseMode2Adapter(getActivity(), isShowEndTime
                , list);
        courseList.setAdapter(mHomeCourseAdapter);
        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection item = (CourseBeanSection) adapter.getItem(position);
                jumpToCourseDetail(item);

            }
        });
        mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击更多
                if (view.getId() == R.id.item_home_title_more) {
                    // A real subject id (from the frontier section) opens the subject page built
                    // from that id; otherwise the header row at the clicked position opens the
                    // course module.
                    if (itemOneId != -1) { // 跳转之科技前沿
                        CourseTypeBean courseTypeBean = genCourseTypeBean(itemOneId);
                        jumpToSubjectMore(courseTypeBean);
                    } else {
                        CourseBeanSection item = mHomeCourseAdapter.getItem(position);
                        jumpToCourseMore(item);
                    }
                }
            }
        });
    }

    /**
     * 顶部tab的view
     *
     * @param dataList
     */
    private void initPageRecyclerView(List<HomeTopTabBean> dataList) {

        // Builds a new 4-column grid of top tabs with a 20dp bottom margin, so 9 tabs fill rows of
        // 4, 4 and 1.
        RecyclerView recyclerView = new RecyclerView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = YDAutoSizeUtils.dp2px(20f);
        recyclerView.setLayoutParams(lp);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        // Removing old children keeps li_page holding only the newest grid after a refresh.
        if (li_page.getChildCount() > 0) {
            li_page.removeAllViews();
        }
        li_page.addView(recyclerView);

        // Stored in the inherited footTableAdapter field; multi-line mode is switched on before
        // the adapter is attached.
        footTableAdapter = new HomeMode2TableAdapter(getActivity(), dataList);
        ((HomeMode2TableAdapter) footTableAdapter).setSingleLine(false);
        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicked position indexes the captured tab list that built this grid.
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });
        recyclerView.setAdapter(footTableAdapter);
    }

    @Override
    public void setTopDatas(ArrayList<CycleBean> cycleList) {
        // Empty or null banner data hides only the overlay view; the header with the tab grid is
        // then not added to the list.
        if (CheckUtil.isEmpty(cycleList)) {
            view_alpha.setVisibility(View.GONE);
        } else {
            view_alpha.setVisibility(View.VISIBLE);
            // The header is appended as a footer like the sections, so it lands in call order
            // among them.
            baseAdapter.addFooterView(mHeadView);

            // 轮播图
            banner.setBannerPageClickListener((view, position) -> {
                // Position indexes the same cycleList passed to setPages, so click and page stay
                // aligned.
                CycleBean item = cycleList.get(position);
                mHomePresenter.selectBannerJump(item);
            });

            // 6 * 1000 gives a 6000 ms gap between banner pages.
            banner.setDelayedTime(6 * 1000);
            banner.setIndicatorVisible(false);
            // Indicator dots are hidden; each page uses a BannerViewPagerAdapter created with 0.
            banner.setPages(cycleList, () -> new BannerViewPagerAdapter(0));
            banner.start();
        }
    }


    // 显示分校搜索框
    @Override
    protected void addBranchSchoolAndSearchLayout(boolean showBranchSchool, HomeBranchAndSearchView homeBranchAndSearchView) {
        // Only when branch schools are shown: transparent bar background, white name, and the
        // status bar chosen by whether the search layout is visible; otherwise nothing changes.
        if (showBranchSchool) {
            homeBranchAndSearchView.setBranchSchoolSearchCourseLayoutBg(Color.TRANSPARENT);
            homeBranchAndSearchView.setBranchSchoolName("", Color.WHITE);

            if (homeBranchAndSearchView.branchSchoolSearchCourseLayout.getVisibility() == View.VISIBLE) {
                mMainActivity.mImmersionBar.statusBarView(R.id.yd_stu_bar_view).statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false).init();
                homeBranchAndSearchViewBg.setVisibility(View.VISIBLE);
            } else {

                homeBranchAndSearchViewBg.setVisibility(View.GONE);
                mMainActivity.mImmersionBar.statusBarView(R.id.yd_stu_bar_view).statusBarColor(R.color.transparent15)
                        .statusBarDarkFont(false).init();
            }
        }
    }

    @Override
    protected void initBranchSchoolDialog(MainPageBean pageBean) {
        // Base method creates branchSchoolDialog first; the steps below read it.
        super.initBranchSchoolDialog(pageBean);
        // While the dialog shows, the bar gets a black school name, plus dark
        // status bar icons that stay readable on the lighter bar.
        if (branchSchoolDialog.isShowing()) {
            homeBranchAndSearchView.setBranchSchoolSearchCourseLayoutBg(Color.WHITE);
            homeBranchAndSearchView.setBranchSchoolName("", Color.BLACK);

            mMainActivity.mImmersionBar.statusBarView(R.id.yd_stu_bar_view).statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true, 0.2f).init();
        }
        // Dismissing the dialog restores a white name and light status bar icons.
        branchSchoolDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                homeBranchAndSearchView.setBranchSchoolSearchCourseLayoutBg(Color.TRANSPARENT);
                homeBranchAndSearchView.setBranchSchoolName("", Color.WHITE);

                // Only the icon darkness is reset here; the status bar colour set while the dialog
                // showed is kept.
                mMainActivity.mImmersionBar.statusBarDarkFont(false).init();
            }
        });

    }

    /**
     * Bound view behind the search bar, shown only while the branch-school search layout is
     * visible.
     */
    @BindView(R.id.yd_home_mode2_branch_school_view_bg)
    View homeBranchAndSearchViewBg;


    /**
     * Copies a list by turning it into JSON and back, always decoding the result as a list of
     * CycleBean whatever the input type.
     */
    public static List deepCopyList(List src) {
        List dest = null;
        try {
            dest = JsonUtil.json2List(JsonUtil.list2Json(src), new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {
            // On any conversion error the trace is printed and dest stays null, so callers get
            // null back.
            e.printStackTrace();
        }
        return dest;
    }
}
