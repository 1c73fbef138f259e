/*
 * Builds the theme-one home page as one vertical RecyclerView whose adapter starts with no data
 * rows, so the banner, tab table, course lists, packages, tech tabs, coupons, teachers, news, Q&A,
 * question banks, open courses and subjects are all stacked as footer views in the order their
 * show or add callbacks run. Most section views are inflated once in initView and kept in fields.
 * Adapters kept in fields are created on first use and refilled with setNewData on later calls. A
 * pull to refresh, or a pending refresh when the page becomes visible again, strips the footers
 * and asks mHomePresenter.getOnlineData to repopulate them. The banner is started and paused as
 * the page gains and loses visibility.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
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

import com.alibaba.android.arouter.facade.Postcard;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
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
import com.dravadex.yunduoketang.teacher.home.HomeTeacherMode1View;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.BannerViewPagerAdapter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1AdapterOne;
import com.dravadex.yunduoketang.view.adapter.HomeCoursePkgMode1AdapterNew;
import com.dravadex.yunduoketang.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1OpenCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1QuestionLibAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1TechAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.ContentViewPager;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.HomeBranchAndSearchView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home page for ThemeModeEnum.MODE_ONE; it overrides the HomeBaseFragment hooks for lifecycle,
 * refresh and each section callback, and gets mHomePresenter, mDaoSession, teacherView,
 * footTableAdapter and the span counts from that base class.
 */
public class HomeModeOneFragment extends HomeBaseFragment {


    /**
     * Taken from the runtime class, so a subclass would log under its own simple name; used as the
     * Logger tag when a tech section's extra JSON fails to parse.
     */
    private final String TAG = this.getClass().getSimpleName();
    private View mBannerView;
    private MZBannerView banner;

    /**
     * Read from the "isWrap" argument in initView; true lays the top tabs out as a wrapping
     * vertical grid, false as one horizontally scrolling strip with a scroll indicator.
     */
    private boolean isWrap = false;
    private RecyclerView headRv;

    /**
     * Cast from getActivity() in initView, so a host that is not a MainActivity throws
     * ClassCastException there.
     */
    public MainActivity mMainActivity;

    /**
     * Adapter of mCourseList; every home section is attached to it through addFooterView, and
     * doRefresh clears them all before a reload.
     */
    private HomeBaseAdapter baseAdapter;

    /**
     * Created on the first non-empty package section and refilled with setNewData afterwards, so
     * its show-all footer is added only once.
     */
    HomeCoursePkgMode1AdapterNew footPkgAdapter;
    /**
     * Package section root inflated once in initView and reattached to baseAdapter on each
     * non-empty call to showCoursePackageSection.
     */
    private View footerCoursePkgView;
    private RecyclerView rv_pkg_foot;

    /**
     * Question-bank section views; rv_lib uses a four-column grid set in initView.
     */
    private View footerLibView;
    private RecyclerView rv_lib;
    private TextView item_lib_more;
    private TextView tv_lib_title;

    /**
     * News section; it uses the bottom load-more link instead of the header link, which initView
     * hides.
     */
    private View footerNewsView;
    private RecyclerView rv_news;

    /**
     * Q&A section views; unlike news, its more link is the one in the section header.
     */
    private View footerQaView;
    private RecyclerView rv_qa;
    private TextView item_qa_more;
    private TextView item_qa_title;
    private TextView item_teacher_more;
    private TextView item_teacher_title;


    private TextView item_news_more;
    /**
     * Open-course section views; rv_open is a single-row horizontal grid.
     */
    private View openCourseView;
    private RecyclerView rv_open;
    private TextView tv_open_more;
    private TextView tv_open_title;

    /**
     * Subject section: a title row plus a TagFlowLayout of truncated subject names.
     */
    private View subjectView;
    private TextView tv_subject_more;
    private TextView tv_subject_title;
    private TagFlowLayout flow_layout;
    /**
     * Root of the top tab table; shown only when checkTabShow gets a non-empty list.
     */
    private LinearLayout table_page;
    /**
     * Container of the horizontal scroll indicator, hidden whenever all tabs fit or the grid
     * wraps.
     */
    private View fl_scroll;
    /**
     * Indicator thumb moved by recycleViewScrollAction; it slides inside scroll_line_bg.
     */
    private SuperButton scroll_line;
    /**
     * Indicator track; its width minus the thumb width is the distance the thumb can travel.
     */
    private View scroll_line_bg;
    private View sub_fl_scroll;
    private View sub_scroll_line;

    private TextView item_news_title;
    /**
     * Like the other section adapters, created lazily and then refilled with setNewData on later
     * refreshes.
     */
    HomeMode1NewsAdapter footNewsAdapter;


    HomeMode1QaAdapter footQaAdapter;
    HomeMode1QuestionLibAdapter footQuestionAdapter;
    HomeMode1OpenCourseAdapter footOpenAdapter;

    /**
     * One tinted right arrow shared by every load-more label; its bounds are set once in initView
     * because setCompoundDrawables draws nothing without bounds.
     */
    Drawable showAllArrowRight;
    /**
     * The single vertical list that hosts every section as a footer of baseAdapter.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @BindView(R.id.ll_root)
    FrameLayout rootLayout;
    /**
     * Pull-to-refresh container; its listener reloads the data and refreshComplete ends its
     * animation.
     */
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Creates the fragment without setting any arguments bundle.
     */
    public static HomeModeOneFragment newInstance() {
        HomeModeOneFragment fragment = new HomeModeOneFragment();
        return fragment;
    }

    /**
     * 通过JSON序列化复制轮播图列表，失败时返回null
     */
    public static List deepCopyList(List list) {
        // The JSON round trip rebuilds each element as a CycleBean whatever the element type of
        // the raw list; any exception is swallowed and leaves copyList null.
        List copyList = null;
        try {
            copyList = JsonUtil.json2List(JsonUtil.list2Json(list), new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {
        }
        return copyList;
    }

    /**
     * Empty override; nothing is prepared before initView.
     */
    @Override
    protected void prepare() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before mContentView is searched for the branch and search view.
        setContentView(R.layout.fragment_mode1_homepage);
        homeBranchAndSearchView = mContentView.findViewById(R.id.home_mode1_home_branch_and_search);
        // The base initView runs after homeBranchAndSearchView has been assigned and before any of
        // this fragment's section views are built.
        super.initView(savedInstanceState);
        // getArguments() must be non-null here, otherwise this line throws.
        isWrap = getArguments().getBoolean("isWrap");
        mMainActivity = (MainActivity) getActivity();
        //初始化页面
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Banner header inflated once; it joins the list only when setTopDatas receives a
        // non-empty list.
        mBannerView = View.inflate(getActivity(), R.layout.view_home_mode4_header, null);
        banner = mBannerView.findViewById(R.id.banner);

        // Tab table inflated once; initPageRecyclerView chooses its layout and adds it as a
        // footer.
        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home4_rv_header_page, null);
        fl_scroll = table_page.findViewById(R.id.fl_scroll);
        headRv = table_page.findViewById(R.id.rv_table);
        scroll_line = table_page.findViewById(R.id.scroll_line);
        // Paints the indicator thumb in the theme blue through SuperButton's shape drawing.
        scroll_line.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setUseShape();
        scroll_line_bg = table_page.findViewById(R.id.scroll_line_bg);

        // A null data list leaves the adapter with no item rows, so only its footers are drawn.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);

        // Tints the arrow icon with the blue color so it matches the indicator and the load-more
        // text.
        showAllArrowRight = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_right),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
        showAllArrowRight.setBounds(0, 0, showAllArrowRight.getMinimumWidth(), showAllArrowRight.getMinimumHeight());

        //课程包初始化
        View footerCoursePkg = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        // Kept in a field so showCoursePackageSection can reattach the same inflated view on every
        // refresh.
        footerCoursePkgView = footerCoursePkg;
        rv_pkg_foot = footerCoursePkg.findViewById(R.id.rv_foot);
        rv_pkg_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_pkg_foot.setLayoutManager(new LinearLayoutManager(getContext()));
        //老师
        teacherView = new HomeTeacherMode1View(context);
        //资讯
        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        // News, Q&A, question banks and open courses all inflate the same footer layout and reuse
        // its rv_foot, title and more ids.
        rv_news = footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = footerNewsView.findViewById(R.id.item_home_title_name);
        // For news the header more link is hidden and the bottom load-more row shown, with the
        // shared arrow at its right.
        footerNewsView.findViewById(R.id.item_home_title_more).setVisibility(View.GONE);
        footerNewsView.findViewById(R.id.yd_home_mode1_load_more_Layout).setVisibility(View.VISIBLE);
        item_news_more = footerNewsView.findViewById(R.id.yd_home_mode1_load_more);
        item_news_more.setCompoundDrawables(null, null, showAllArrowRight, null);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));
        //问答
        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        // Q&A keeps the header more link visible and leaves the bottom load-more row as the layout
        // defines it.
        rv_qa = footerQaView.findViewById(R.id.rv_foot);
        item_qa_more = footerQaView.findViewById(R.id.item_home_title_more);
        item_qa_title = footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));


        //题库
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_lib = footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = footerLibView.findViewById(R.id.item_home_title_name);
        item_lib_more = footerLibView.findViewById(R.id.item_home_title_more);
        // The question banks are laid out four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        // Four spans in a vertical grid, so eight question banks fill two rows.
        rv_lib.setLayoutManager(gridLayoutManager);
        //公开课
        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_open = openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = openCourseView.findViewById(R.id.item_home_title_name);
        tv_open_more = openCourseView.findViewById(R.id.item_home_title_more);
        // One span in a horizontal grid gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_open.setLayoutManager(gridLayoutManager2);
        //学科
        subjectView = View.inflate(getActivity(), R.layout.view_home_mode1_folwlayout, null);
        // Subject title and more views come from the flow-layout footer, not from the shared
        // footer layout.
        tv_subject_title = subjectView.findViewById(R.id.item_home_title_name);
        tv_subject_more = subjectView.findViewById(R.id.item_home_title_more);
        flow_layout = subjectView.findViewById(R.id.flow_layout);

        // A pull always takes the non-first path of doRefresh, which clears the sections and
        // reloads them.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doRefresh(false);
            }
        });

    }


    @Override
    protected void setListener() {
        // Binds the indicator thumb to the tab strip; the third argument is passed as 0.
        recycleViewScrollAction(headRv, scroll_line, 0);
    }

    /**
     * Moves the thumb in proportion to how far the RecyclerView has scrolled horizontally.
     */
    private void recycleViewScrollAction(RecyclerView subjectRv, View scroll_line, int mode) {
        subjectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动中显示出来
                int allWidth = subjectRv.computeHorizontalScrollRange();
                ScreenUtils.getScreenDensity();
                int allVisibles = subjectRv.computeHorizontalScrollExtent();
                int offsetX = subjectRv.computeHorizontalScrollOffset();
                // With range 1000, extent 400 and offset 300 the fraction is 300 / 600 = 0.5; when
                // the content fits (range not above extent) it stays 0, which also avoids dividing
                // by zero.
                float leftScale = allWidth > allVisibles ? ((float) offsetX) / (allWidth - allVisibles) : 0;
                // With a 60 px track and a 20 px thumb the range is 40, so a fraction of 0.5
                // shifts the thumb 20 px.
                int lineRange = scroll_line_bg.getWidth() - scroll_line.getWidth();

                scroll_line.setTranslationX(lineRange * leftScale);
            }
        });
    }

    /*
     * 首次获取数据
     * */
    @Override
    public void onFirstUserVisible(boolean isRestart) {
        // Loads only when isRestart is true; doRefresh(true) calls autoRefresh, which shows the
        // refresh header and fires the listener set in initView, and that listener calls
        // doRefresh(false).
        if (isRestart) {
            doRefresh(true);
        }
    }

    /*
     * 非首次获取数据
     * */
    @Override
    public void onUserVisible() {

        // Resumes the banner paused in onUserInvisible.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.start();
        }

        // Consumes the flag stored by refresh(); because it is true here, doRefresh takes the
        // autoRefresh path, and the flag is cleared so the next visit does not reload again.
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }


    }

    @Override
    public void onFirstUserInvisible() {
        // Treats the first loss of visibility the same as any later one, so the refresh animation
        // stops and the banner pauses.
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        // Ends any running refresh animation so it is not still spinning when the user comes back.
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner)) {
            banner.pause();
        }

    }


    @Override
    public void onDestroy() {
        // Gives the branch and search view its teardown call before the base fragment is
        // destroyed.
        if (CheckUtil.isNotEmpty(homeBranchAndSearchView)) {
            homeBranchAndSearchView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Set by refresh() and read in onUserVisible; nothing reloads until the page is shown again.
     */
    boolean isNeedRefresh;

    @Override
    protected void refresh(boolean needRefresh) {
        // Only records the request; the reload itself waits for onUserVisible.
        isNeedRefresh = needRefresh;
    }

    /**
     * true triggers the visual auto-refresh, which calls back with false; false does the actual
     * reload.
     */
    private void doRefresh(boolean isFirst) {
        if (isFirst) {
            swipeToLoadLayout.autoRefresh();
        } else {
            // Footers are cleared first because every show callback adds its section again; the
            // list's own child views are removed too.
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();
            // The presenter fetches the home data, after which the show and add callbacks rebuild
            // the sections.
            mHomePresenter.getOnlineData();
        }
    }


    @Override
    public void refreshComplete() {
        // Guarded so a call made before the view is bound does nothing.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    protected void showTable(SysConfigService configService) {

        // Loads the menu bars whose page type is "appHead", sorted ascending by Sequence.
        List<MenuBarBean> list = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence)
                .list();
        // An empty result becomes an empty list so convertTabList always receives a non-null list.
        if (CheckUtil.isEmpty(list)) {
            list = new ArrayList<>();
        }

        // The converted tabs decide whether checkTabShow shows or hides the table.
        List<HomeTopTabBean> dataList = mHomePresenter.convertTabList(list, configService, ThemeModeEnum.MODE_ONE);
        checkTabShow(dataList);
    }

    /**
     * Builds a fresh course grid or list for one course type and adds it as a footer only if the
     * presenter returns sections for it.
     */
    @Override
    protected void showTypeCourseView(String title, MainPageBean mainPageBean, SysConfigService sysConfigService, String type) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Stays false unless the "recommod" or "vipCourse" extra JSON carries singlePic "1"; it
        // picks the one-column adapter below.
        boolean singlePic = false;
        //singlePic为1时单列排布，否则两列网格[默认]
        if (type.equals("recommod") && !TextUtils.isEmpty(mainPageBean.getRecomCourseExtral())) {
            try {
                // getString throws JSONException when "singlePic" is missing, which drops into the
                // two-column fallback.
                JSONObject json = new JSONObject(mainPageBean.getRecomCourseExtral());
                String singlePicString = json.getString("singlePic");
                if (singlePicString.equals("1")) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    singlePic = true;
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON or a missing key gives the default two-column grid.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                singlePic = false;
            }
        } else if (type.equals("vipCourse") && !TextUtils.isEmpty(mainPageBean.getVipCourseExtral())) {
            // Same parsing as the recommended branch, but reading the VIP extra string.
            try {
                JSONObject json = new JSONObject(mainPageBean.getVipCourseExtral());
                String singlePicString = json.getString("singlePic");
                if (singlePicString.equals("1")) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    singlePic = true;
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                }
            } catch (Exception e) {
                e.printStackTrace();
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                singlePic = false;
            }
        } else {
            // Every other type, or an empty extra string, gets the two-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        // The layout manager is set first, even though the RecyclerView is discarded when this
        // list is empty.
        List<CourseBeanSection> list = mHomePresenter.getSectionListByType(mainPageBean, sysConfigService, type, title);


        if (CheckUtil.isNotEmpty(list)) {
            // Controls the VIP styling in both adapters and which header the load-more target
            // uses.
            boolean finalShowVip = type.equals("vipCourse");
            // Added before the adapter exists; the RecyclerView then draws once setAdapter is
            // called.
            baseAdapter.addFooterView(recyclerView);

            BaseQuickAdapter adapter = null;
            // For example, an extra string with singlePic "1" gives a LinearLayoutManager and
            // HomeCourseMode1AdapterOne.
            if (singlePic) {
                adapter = new HomeCourseMode1AdapterOne(getActivity(), finalShowVip, list);

            } else {
                adapter = new HomeCourseMode1Adapter(getActivity(), finalShowVip, list);

            }

            // Each course section inflates its own show-all footer, so nothing is shared between
            // sections.
            View showAllView = LayoutInflater.from(context).inflate(R.layout.home_mode1_show_all, null);
            View loadMoreLayout = showAllView.findViewById(R.id.yd_home_mode1_load_more_Layout);
            loadMoreLayout.setVisibility(View.VISIBLE);
            TextView loadMore = showAllView.findViewById(R.id.yd_home_mode1_load_more);
            loadMore.setCompoundDrawables(null, null, showAllArrowRight, null);
            adapter.addFooterView(showAllView);

            recyclerView.setAdapter(adapter);
            // The item is cast to CourseBeanSection and sent to the course detail jump.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    CourseBeanSection bean = (CourseBeanSection) baseQuickAdapter.getItem(position);
                    jumpToCourseDetail(bean);
                }
            });

            // Builds a non-header section with the recommended-course label, or the member-course
            // label for VIP, and opens the matching more list.
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseBeanSection sextion = new CourseBeanSection(false, "推荐课程");
                    if (finalShowVip) {
                        sextion.header = "会员课程";
                    }
                    jumpToCourseMore(sextion);
                }
            });
        }


    }

    /**
     * An empty list hides the tab table instead of adding an empty footer.
     */
    public void checkTabShow(List<HomeTopTabBean> dataList) {

        if (CheckUtil.isNotEmpty(dataList)) {

            table_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(dataList);
        } else {
            table_page.setVisibility(View.GONE);
        }
    }

    /**
     * Prepends one header section holding the title, then wraps each package, so the adapter's
     * position 0 is always the title row.
     */
    @Override
    protected void showCoursePackageSection(String title, ArrayList<CoursePackageBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            rv_pkg_foot.setVisibility(View.VISIBLE);
            List data = new ArrayList();
            // Header entry built with the true flag; the item entries after it use the
            // single-argument constructor.
            data.add(new CoursePackageBeanSection(true, title));
            for (CoursePackageBean bean : list) {
                data.add(new CoursePackageBeanSection(bean));
            }

            // The same view is reattached on each call, so only non-empty data puts the section in
            // the list.
            baseAdapter.addFooterView(footerCoursePkgView);
            // The show-all footer and setAdapter happen only on creation; later calls just swap
            // the data.
            if (footPkgAdapter == null) {
                footPkgAdapter = new HomeCoursePkgMode1AdapterNew(getActivity(), data);
                View showAllView = LayoutInflater.from(context).inflate(R.layout.home_mode1_show_all, null);
                View loadMoreLayout = showAllView.findViewById(R.id.yd_home_mode1_load_more_Layout);
                loadMoreLayout.setVisibility(View.VISIBLE);
                TextView loadMore = showAllView.findViewById(R.id.yd_home_mode1_load_more);
                loadMore.setCompoundDrawables(null, null, showAllArrowRight, null);
                footPkgAdapter.addFooterView(showAllView);
                loadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHomePresenter.jumpCoursePackagePart("");
                    }
                });
                rv_pkg_foot.setAdapter(footPkgAdapter);
            } else {
                // Replaces the whole list, header included, with the freshly built one.
                footPkgAdapter.setNewData(data);
            }
            // Listeners are bound again on every call; a tap on the header's more view opens the
            // package list with an empty argument.
            footPkgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (view.getId() == R.id.item_home_title_more) {
                        mHomePresenter.jumpCoursePackagePart("");
                    }
                }
            });
            // Header rows are also CoursePackageBeanSection, so the cast holds for every position.
            footPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    CoursePackageBeanSection item = (CoursePackageBeanSection) baseQuickAdapter.getItem(i);
                    jumpToPkgDetail(item);
                }
            });
        } else {
            // Only the inner list is hidden; the footer view is not added when the list is empty.
            rv_pkg_foot.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of three layouts: classification 0 gives a flat course list, classification 1
     * without items also gives a flat list, and anything else gives tabs backed by a ViewPager.
     */
    @Override
    protected void showTechnologyFrontierSection(String title, CourseModuleListBean bean) {
        // A null item list becomes an empty one so the size checks below cannot throw.
        final List<CourseModuleListBean.ItemsBean> list = bean.getItems() == null ? new ArrayList<>() : bean.getItems();

        ArrayList<CourseBean> courses = bean.getCourses();
        // The flat list's load-more opens the course more page with a header section titled like
        // this section.
        if (bean.getDisplayClassification() == 0) {
            View view = View.inflate(getActivity(), R.layout.fragment_mode1_technology_course, null);

            view.findViewById(R.id.item_home_title_more).setVisibility(View.GONE);
            view.findViewById(R.id.yd_home_mode1_load_more_Layout).setVisibility(View.VISIBLE);
            TextView tv_title = view.findViewById(R.id.yd_home_mode1_load_more);
            tv_title.setCompoundDrawables(null, null, showAllArrowRight, null);
            baseAdapter.addFooterView(view);
            RecyclerView rv_list = view.findViewById(R.id.rv_list);
            TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
            item_home_title_name.setText(title);
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseBeanSection courseBeanSection = new CourseBeanSection(true, title);
                    jumpToCourseMore(courseBeanSection);
                }
            });
            rv_list.setVisibility(View.VISIBLE);
            initTabs(rv_list, courses, bean.getExtral());

        } else if (bean.getDisplayClassification() == 1 && list.size() <= 0) {
            // Same flat list as above, but load-more opens the subject more page for the module's
            // first-level item id.
            View view = View.inflate(getActivity(), R.layout.fragment_mode1_technology_course, null);
            View viewById = view.findViewById(R.id.item_home_title_more);
            viewById.setVisibility(View.GONE);
            view.findViewById(R.id.yd_home_mode1_load_more_Layout).setVisibility(View.VISIBLE);
            TextView tv_title = view.findViewById(R.id.yd_home_mode1_load_more);
            tv_title.setCompoundDrawables(null, null, showAllArrowRight, null);
            baseAdapter.addFooterView(view);
            RecyclerView rv_list = view.findViewById(R.id.rv_list);
            TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
            item_home_title_name.setText(title);
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseTypeBean courseTypeBean = genCourseTypeBean(bean.getItemOneId());
                    jumpToSubjectMore(courseTypeBean);
                }
            });
            rv_list.setVisibility(View.VISIBLE);
            initTabs(rv_list, courses, bean.getExtral());
        } else {
            // Tabbed layout, reached for classification 1 with items or any other classification
            // value.
            View view = View.inflate(getActivity(), R.layout.fragment_mode1_technology, null);
            baseAdapter.addFooterView(view);
            Home4SlidingTabLayout slidingTabLayout = view.findViewById(R.id.slidingtablayout);
            // Turns on the custom selected-tab text and sets its size to 17.
            slidingTabLayout.setCustommSelectTextView(true);
            slidingTabLayout.setmSelectTextsize(17);
            LinearLayout ll_content = view.findViewById(R.id.ll_content);
            // The pager is created in code and given an id from its hash code, since a ViewPager
            // hosting fragments through a pager adapter needs a view id.
            ContentViewPager viewPager = new ContentViewPager(getContext());
            viewPager.setId(viewPager.hashCode());
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Keeps only the first child of ll_content before appending the new pager.
            if (ll_content.getChildCount() > 1) {
                ll_content.removeViewAt(1);
            }
            ll_content.addView(viewPager);
            TextView item_home_title_name = view.findViewById(R.id.item_home_title_name);
            View viewById = view.findViewById(R.id.item_home_title_more);
            viewById.setVisibility(View.GONE);
            view.findViewById(R.id.yd_home_mode1_load_more_Layout).setVisibility(View.VISIBLE);
            TextView tv_title = view.findViewById(R.id.yd_home_mode1_load_more);
            tv_title.setCompoundDrawables(null, null, showAllArrowRight, null);
            item_home_title_name.setText(title);
            // For a non-empty list an "all" item with id -1 is inserted at index 0, so two
            // categories become three tabs with the "all" tab first.
            if (list.size() >= 1) {

                CourseModuleListBean.ItemsBean itemsBean = new CourseModuleListBean.ItemsBean();
                itemsBean.setItemName("全部");
                itemsBean.setId(-1);
                list.add(0, itemsBean);
            }
            // Load-more here also opens the subject more page for the first-level item id.
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseTypeBean courseTypeBean = genCourseTypeBean(bean.getItemOneId());
                    jumpToSubjectMore(courseTypeBean);
                }
            });
            // Tabs are built from the list that now includes the "all" entry.
            initTabs(list, bean.getModuleId(), slidingTabLayout, viewPager, bean.getExtral());
        }
    }

    /**
     * 初始化tab
     */
    private void initTabs(List<CourseModuleListBean.ItemsBean> list, int moudleId, Home4SlidingTabLayout home4SlidingTabLayout, ContentViewPager homeFragmentVp, String extral) {
        // An empty list leaves the pager and tab layout untouched; otherwise titles and fragments
        // are built in matching order so tab i shows fragment i.
        if (CheckUtil.isNotEmpty(list)) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<String>();
            // Each tab fragment gets the module id, the extra JSON and its own item in its
            // arguments.
            for (int i = 0; i < list.size(); i++) {
                titles.add(list.get(i).getItemName());
                HomeMode1TechFragment fragment = new HomeMode1TechFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("moduleId", moudleId);
                bundle.putString("extral", extral);
                bundle.putSerializable("CourseItemListBean", list.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The tab layout takes the titles as an array, in the same order as the fragments.
            String[] toArray = titles.toArray(new String[0]);
            // Uses the child fragment manager so the tab fragments belong to this fragment rather
            // than the activity.
            homeFragmentVp.setAdapter(new BasePagerAdapter(getChildFragmentManager(), fragments));
            home4SlidingTabLayout.setViewPager(homeFragmentVp, toArray);
            home4SlidingTabLayout.setCurrentTab(0);
        }
    }

    /**
     * Sets a layout and item layout for a flat tech course list from the singlePic value in the
     * extra JSON.
     */
    private void initTabs(RecyclerView rv_list, ArrayList<CourseBean> beans, String extral) {
        HomeMode1TechAdapter adapter = null;
        // An empty extra string gives the two-column grid with the default item layout.
        if (TextUtils.isEmpty(extral)) {
            rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology, beans);
        } else {
            try {
                JSONObject json = new JSONObject(extral);
                // singlePic "1" switches to a one-column list with the wide item layout; any other
                // value keeps the grid.
                String singlePic = json.getString("singlePic");
                if (singlePic.equals("1")) {
                    rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology_one, beans);
                } else {
                    rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    adapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology, beans);
                }
            } catch (JSONException e) {
                // A parse failure is logged under TAG and falls back to the two-column grid.
                Logger.d(TAG, e.getMessage());
                adapter = new HomeMode1TechAdapter(getContext(), R.layout.item_technology, beans);
                rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }

        }

        // Every path above assigns an adapter, so this setAdapter and the listener below get a
        // non-null adapter.
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CourseBean item = (CourseBean) baseQuickAdapter.getItem(position);
                // Opens course detail with a first argument of 0 and the class type id of the
                // tapped course.
                ModeController.startCourseDetailActivity(getActivity(), 0, item.getClassTypeId().longValue());
            }
        });
    }

    /**
     * Splits the coupons into pages of ITEM_COUNT, one HomeCouponsOneFragment per page, shown in a
     * ViewPager with a page indicator.
     */
    @Override
    protected void addCouponsView(String title, ArrayList<HomeCouponsListBean> mCouponsList) {
        List<List<HomeCouponsListBean>> groupList = new ArrayList<>();
        int maxSize = mCouponsList.size();
        // groupNum is one more than the full pages; when the size divides evenly, yuNum makes the
        // last loop pass break, so no empty page is made.
        int groupNum = maxSize / ITEM_COUNT + 1;
        boolean yuNum = maxSize % ITEM_COUNT == 0;
        for (int i = 0; i < groupNum; i++) {
            List<HomeCouponsListBean> tabselectSectionList;
            // With 7 coupons and a page size of 3: pages hold 0-3 and 3-6, and the last pass takes
            // 6-7; with 6 coupons the last pass breaks after two pages.
            if (i == groupNum - 1) {
                if (yuNum) {
                    break;
                } else {
                    tabselectSectionList = mCouponsList.subList(i * ITEM_COUNT, maxSize);
                }

            } else {
                // subList returns views backed by mCouponsList, not copies.
                tabselectSectionList = mCouponsList.subList(i * ITEM_COUNT, (i + 1) * ITEM_COUNT);
            }
            groupList.add(tabselectSectionList);
        }
        // An empty coupon list yields no pages, since its only loop pass is the last one and 0
        // divides evenly.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            mFragments.add(new HomeCouponsOneFragment(mNetManager, groupList.get(i), i));
        }
        View couponsFootView = View.inflate(getActivity(), R.layout.view_home_mode_conpous_footer, null);
        ViewPager vp_coupons = couponsFootView.findViewById(R.id.vp_coupons);
        vp_coupons.setAdapter(new BasePagerAdapter(getChildFragmentManager(), mFragments));
        vp_coupons.setCurrentItem(0);
        TextView title_name = couponsFootView.findViewById(R.id.item_home_title_name);
        LinearLayout item_course_title_pager = couponsFootView.findViewById(R.id.item_home_title_pager);
        title_name.setText(title);
        int sizeOne = mCouponsList.size();
        // Rounds up: 7 coupons at 3 per page gives 3 indicator dots, matching the number of pages
        // built above.
        int count = (sizeOne % ITEM_COUNT == 0) ? sizeOne / ITEM_COUNT : (sizeOne / ITEM_COUNT + 1);
        // Draws the indicator with the first page selected before any swipe happens.
        resetIndicator(0, count, item_course_title_pager);
        // Only page selection matters; the indicator moves to the new page index.
        vp_coupons.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                resetIndicator(i, count, item_course_title_pager);
                // Asks for a new layout after each page change so the pager can resize to the
                // selected page.
                vp_coupons.requestLayout();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The coupon section goes into the list after its pager and indicator are set up.
        baseAdapter.addFooterView(couponsFootView);


    }

    /**
     * 名师库
     *
     * @param mTeacherList
     * @param title
     */
    @Override
    protected void showTeachersSection(ArrayList<HomeTeacherBean> mTeacherList, final String title) {
        // The base class gets first chance to handle the teacher data.
        super.showTeachersSection(mTeacherList, title);


        // Only a teacher view without a parent is added, which stops it from being attached twice.
        if (teacherView != null && teacherView.getParent() == null) {
            baseAdapter.addFooterView(teacherView);
            // INVISIBLE rather than GONE keeps the view's space when there are no teachers.
            teacherView.setVisibility(CheckUtil.isEmpty(mTeacherList) ? View.INVISIBLE : View.VISIBLE);
            teacherView.setTitle(title);
            teacherView.setNewData(mTeacherList);
        }

    }

    /**
     * A non-empty list fills and shows the news footer; an empty one hides it.
     */
    @Override
    protected void showNewsSection(String title, ArrayList<NewsListBean> list) {

        // The load-more link opens the news page by router path.
        if (CheckUtil.isNotEmpty(list)) {
            item_news_title.setText(title);
            item_news_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouterUtils.toNavigationByGreenChannelPath("/yd/NewsActivity");
                }
            });
            // The same inflated news view is reattached each call, while the adapter is created
            // once and then refilled.
            baseAdapter.addFooterView(footerNewsView);
            footerNewsView.setVisibility(View.VISIBLE);
            if (footNewsAdapter == null) {
                footNewsAdapter = new HomeMode1NewsAdapter(getActivity(), list);
                rv_news.setAdapter(footNewsAdapter);
            } else {
                footNewsAdapter.setNewData(list);
            }
            // Rebound on every call; child clicks send the tapped item to the news detail jump.
            footNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    NewsListBean newsListBean = (NewsListBean) baseQuickAdapter.getItem(i);
                    jumpToNewsDetail(newsListBean);
                }
            });
        } else {
            // Hiding is enough here because an empty list never adds the news footer.
            footerNewsView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the Q&A footer with a created-once adapter and shows it; an empty list hides it.
     */
    @Override
    protected void showQaSection(String title, ArrayList<QuestionsBean> questionsBeans) {
        if (CheckUtil.isNotEmpty(questionsBeans)) {
            item_qa_title.setText(title);
            item_qa_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModeController.startQaListActivity();
                }
            });
            baseAdapter.addFooterView(footerQaView);
            footerQaView.setVisibility(View.VISIBLE);
            if (footQaAdapter == null) {
                footQaAdapter = new HomeMode1QaAdapter(getActivity(), questionsBeans);
                rv_qa.setAdapter(footQaAdapter);
            } else {
                footQaAdapter.setNewData(questionsBeans);
            }
            // footQaAdapter was just created or refilled above, so this check always passes on
            // this path.
            if (CheckUtil.isNotEmpty(footQaAdapter)) {
                footQaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads from this call's list, which is also the list just given to the
                        // adapter, so positions match; course flag 1 opens detail mode 2 and any
                        // other value mode 3.
                        QuestionsBean questionsBean = questionsBeans.get(position);
                        if (questionsBean.getCourseFlag() == 1) {
                            jumpToQaDetail(2, questionsBean);
                        } else {
                            jumpToQaDetail(3, questionsBean);
                        }

                    }
                });
            }
        } else {
            // Empty questions hide the Q&A footer.
            footerQaView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the title, wires the more link, then creates or refills the four-column question-bank
     * grid.
     */
    @Override
    protected void showTiKuSection(String title, ArrayList<TikuListBean> tikuListBeans) {
        // =============================================题库
        if (CheckUtil.isNotEmpty(tikuListBeans)) {

            tv_lib_title.setVisibility(View.VISIBLE);
            tv_lib_title.setText(title);
            item_lib_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToTikuListMore();
                }
            });
            // Reattaches the same inflated footer each call.
            baseAdapter.addFooterView(footerLibView);
            footerLibView.setVisibility(View.VISIBLE);
            if (footQuestionAdapter == null) {
                footQuestionAdapter = new HomeMode1QuestionLibAdapter(getActivity(), tikuListBeans);
                rv_lib.setAdapter(footQuestionAdapter);
            } else {
                footQuestionAdapter.setNewData(tikuListBeans);
            }

        } else {
            footerLibView.setVisibility(View.GONE);
        }
        // The child click listener is bound whenever the adapter exists, even when this call had
        // no data.
        if (CheckUtil.isNotEmpty(footQuestionAdapter)) {
            footQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped bank in this call's list by position.
                    TikuListBean tikuListBean = tikuListBeans.get(position);
                    jumpToTikuList(tikuListBean);
                }
            });
        }
    }

    /**
     * Shows the horizontal open-course strip with a more link that passes the section title to the
     * list page.
     */
    @Override
    protected void showOpenCourseSection(String title, ArrayList<OpenCourseBean> openCourseBeans) {
        if (CheckUtil.isNotEmpty(openCourseBeans)) {

            if (openCourseBeans.size() > 0) {
                tv_open_title.setVisibility(View.VISIBLE);
                tv_open_title.setText(title);
                tv_open_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The green-channel postcard carries the title under "homeTabTitle" before
                        // navigating.
                        Postcard navigation = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/OpenCourseListActivity");
                        navigation.withString("homeTabTitle", title);
                        navigation.navigation();
                    }
                });
                // Adds 50 px of bottom padding under the open-course strip.
                openCourseView.setPadding(0, 0, 0, 50);
                baseAdapter.addFooterView(openCourseView);
                openCourseView.setVisibility(View.VISIBLE);
                // Created once; later refreshes swap the data in place.
                if (footOpenAdapter == null) {
                    footOpenAdapter = new HomeMode1OpenCourseAdapter(getActivity(), openCourseBeans);
                    rv_open.setAdapter(footOpenAdapter);
                } else {
                    footOpenAdapter.setNewData(openCourseBeans);
                }
            } else {
                openCourseView.setVisibility(View.GONE);
            }
        } else {
            openCourseView.setVisibility(View.GONE);
        }
        // Rebound every call; a child click looks up that position in this call's list.
        if (CheckUtil.isNotEmpty(footOpenAdapter)) {
            footOpenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    OpenCourseBean openCourseBean = openCourseBeans.get(position);
                    jumpToOpenCourse(openCourseBean);
                }
            });
        }
    }

    /**
     * Shows subjects as tags in a flow layout; an empty list hides the section.
     */
    @Override
    protected void showSubjectSection(String title, ArrayList<CourseItemListBean> courseItemListBeans) {

        if (CheckUtil.isNotEmpty(courseItemListBeans)) {

            tv_subject_title.setVisibility(View.VISIBLE);
            tv_subject_title.setText(title);

            tv_subject_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToSubjectMore(null);
                }
            });

            // Tag names are collected in list order so a tag's position is also the index of its
            // bean.
            List<String> tabNames = new ArrayList<>();
            for (CourseItemListBean bean : courseItemListBeans) {
                tabNames.add(bean.getItemName());
            }

            baseAdapter.addFooterView(subjectView);
            subjectView.setVisibility(View.VISIBLE);
            // Each tag view is inflated on demand from item_subject_mode1_tag.
            TagAdapter<String> tagAdapter = new TagAdapter<String>(tabNames) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    LinearLayout item_subject_test = (LinearLayout) View.inflate(context, R.layout.item_subject_mode1_tag, null);
                    TextView tv_tag = item_subject_test.findViewById(R.id.tv_tag);
                    // Names longer than six characters are cut to six plus a dot, so an
                    // eight-character name shows its first six characters and a trailing dot.
                    if (s.length() > 6) {
                        s = s.substring(0, 6) + ".";
                    }
                    tv_tag.setText(s);
                    return item_subject_test;
                }
            };
            flow_layout.setAdapter(tagAdapter);

            // Returns true to mark the tap handled, after opening the subject at that position.
            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    jumpToSubject(courseItemListBeans.get(position));
                    return true;
                }
            });
        } else {
            // Hidden without being added, since the footer is only added for non-empty data.
            subjectView.setVisibility(View.GONE);
        }

    }


    /**
     * Fills and starts the banner; an empty list hides it and returns before the banner is added
     * to the list.
     */
    @Override
    public void setTopDatas(final ArrayList<CycleBean> mList) {
        // Runs first, so the top padding is applied even when there are no banner items.
        setPaddingTop();

        if (CheckUtil.isEmpty(mList)) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // The banner header joins the list before its height and pages are set.
        baseAdapter.addFooterView(mBannerView);
        // Resizes the banner's height to a fixed ratio of the screen width.
        setLayoutParams(banner);
        banner.setIndicatorRes(R.drawable.shape_banner_guide_bg_defaut, R.drawable.shape_banner_guide_bg_focus);
        // Pages advance every 6000 ms.
        banner.setDelayedTime(6 * 1000);  //设置轮播间隔时间
        // A tap passes the item at that position in mList to the presenter's banner jump.
        banner.setBannerPageClickListener((view, position) -> {
            CycleBean cycleBean = mList.get(position);
            mHomePresenter.selectBannerJump(cycleBean);
        });
        // The page adapter is built through the supplied factory with 5.0F as its argument.
        banner.setPages(mList, () -> new BannerViewPagerAdapter(5.0F)); //设置页面
        banner.start(); //开始展示

    }

    /**
     * When the branch and search bar is GONE, the refresh layout is padded by the status bar
     * height so content does not sit under it.
     */
    private void setPaddingTop() {
        if (homeBranchAndSearchView.branchSchoolSearchCourseLayout.getVisibility() == View.GONE) {
            swipeToLoadLayout.setPadding(0, com.dravadex.yunduoketang.util.ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * Sets the view's height to 0.515 of the display width; the existing layout params are reused,
     * so the view must already have them.
     */
    private void setLayoutParams(View view) {
        Display daDa = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        daDa.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        double bageWidth = (double) width;
        // For a 1080 px wide display: 1080 × 0.515 = 556.2, rounded to 556 px.
        layoutParams.height = (int) Math.round(bageWidth * 0.515);
        view.setLayoutParams(layoutParams);
    }


    /**
     * Empty override; this mode adds no branch or search layout through this hook.
     */
    @Override
    protected void addBranchSchoolAndSearchLayout(boolean isVisible, HomeBranchAndSearchView homeBranchAndSearchView) {

    }


    /**
     * Only defers to the base class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the avatar, name and rating bar views found in a teacher item.
     */
    class TeacherHolder extends RecyclerView.ViewHolder {

        public TeacherHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            item_teacher_name = itemView.findViewById(R.id.item_teacher_name);
            ratingBar5 = itemView.findViewById(R.id.ratingBar5);
        }

        RoundedImageView img_icon;
        TextView item_teacher_name;
        SimpleRatingBar ratingBar5;


    }


    /**
     * Lays out the top tab RecyclerView as a vertical grid when isWrap is set, otherwise as a
     * horizontal strip, then adds the table as a footer and fills the adapter.
     */
    private void initPageRecyclerView(List<HomeTopTabBean> dataList) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 20 dp below the tab grid, converted to pixels.
        linearParams.bottomMargin = YDAutoSizeUtils.dp2px(20);

        headRv.setLayoutParams(linearParams);
        GridLayoutManager gridLayoutManager;
        // The wrapping grid never needs the scroll indicator; it is centered once the tabs fill at
        // least one full row of moreSpanCount.
        if (isWrap) {
            fl_scroll.setVisibility(View.GONE);
            gridLayoutManager = new GridLayoutManager(getActivity(),
                    moreSpanCount, RecyclerView.VERTICAL, false);

            if (dataList.size() >= moreSpanCount) {
                table_page.setGravity(Gravity.CENTER);
            }

        } else {

            // Without wrapping, tabs that fit (at most moreSpanCount) are centered with the
            // indicator hidden; more tabs keep it visible so the user can see the strip scrolls.
            if (dataList.size() <= moreSpanCount) {
                fl_scroll.setVisibility(View.GONE);
                table_page.setGravity(Gravity.CENTER);
                gridLayoutManager = new GridLayoutManager(getActivity(),
                        oneSpanCount, RecyclerView.HORIZONTAL, false);
            } else {
                fl_scroll.setVisibility(View.VISIBLE);
                gridLayoutManager = new GridLayoutManager(getActivity(),
                        oneSpanCount, RecyclerView.HORIZONTAL, false);
            }
        }
        headRv.setLayoutManager(gridLayoutManager);
        // The table is attached again on each call, after the layout manager is chosen.
        baseAdapter.addFooterView(table_page);
        // Created once with single-line mode set to the opposite of isWrap; later calls only swap
        // the data.
        if (footTableAdapter == null) {
            footTableAdapter = new HomeMode1TableAdapter(getActivity(), dataList);
            ((HomeMode1TableAdapter) footTableAdapter).setSingleLine(!isWrap);
            headRv.setAdapter(footTableAdapter);
        } else {
            footTableAdapter.setNewData(dataList);
        }


        // Rebound each call so a click resolves the position against this call's dataList.
        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });
    }
}
