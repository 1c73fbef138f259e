/*
 * Shows a filterable list of either courses or course packages, with a filter panel fragment
 * hosted in sort_layout and a search shortcut in the toolbar. onCreate binds views and calls
 * initView, which reads the title and category code from the intent, creates the presenter and
 * places the filter fragment. getJsonObject then chooses the list (0 for courses, anything else
 * for packages). It reattaches the click, refresh and load-more listeners for that choice, hands
 * the filter parameters to the presenter, swaps in a fresh adapter and triggers the first refresh.
 * showEmptyHintView and showCourseView switch between the empty hint and the list.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeFive;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeFive;
import com.dravadex.yunduoketang.view.fragment.base.BaseCourseTypeFragment;
import com.dravadex.yunduoketang.view.fragment.course.CourseOrCoursePackageTypeFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.CourseOrCoursePkPrenster;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页第五种方案，这个有筛选和搜索等功能
 */
public class HomeMode5CourseOrCoursePkActivity extends BaseActivity implements BaseCourseTypeFragment.OnParamsListener {
    /**
     * Intent extras key for the screen title; initView falls back to the coursepackage string when
     * this value is missing or empty.
     */
    private static final String TITLE = "title";

    /**
     * Sentinel tab index; the refresh and load-more listeners ignore events while the captured tab
     * equals -1, meaning no list has been chosen.
     */
    private final static int POSITION_DEFAULT = -1;
    /**
     * Intent extras key whose value initView stores in categoryCode.
     */
    public static final String KEY_CATEGORYCODE = "categoryCode";

    public static final int REQUEST_CODE = 1000;
    public static final int RESULT_CODE = 1001;

    /**
     * Filled by the members injector from createComponent; initView passes mNetManager to the
     * presenter and the filter fragment, so injection has to happen before initView runs.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    /**
     * Refresh container around the list; listener() replaces its refresh and load-more callbacks
     * on each tab choice, and showEmptyHintView hides it.
     */
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;


    /**
     * Hosts the filter fragment; filter(), sortCancel(), onConfirm() and getJsonObject all change
     * its visibility.
     */
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;


    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;

    @BindView(R.id.search_linear)
    LinearLayout searchLinear;

    @BindView(R.id.toolbar_search_edit4_5)
    TextView toolbarSearchEdit4_5;//搜索功能控件
    @BindView(R.id.toolbar_sort_4_5)
    CheckBox toolbarSort_4_5;//筛选功能控件
    @BindView(R.id.toolbar_search_layout)
    LinearLayout toolbarSearchLayout;//搜索功能大布局（包括搜索框和搜索按钮）
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;//空页面
    @BindView(R.id.course_sliding_tablayout)
    Home4SlidingTabLayout courseSlidingTablayout;
    @BindView(R.id.course_or_pk_rv)
    RecyclerView courseOrPkRv;
    @BindView(R.id.image_couse_search_icon)
    ImageView imageCouseSearchIcon;

    /**
     * Filter fragment created in initView and placed into mSortLayout.
     */
    private CourseOrCoursePackageTypeFragment mFrament;
    String categoryCode;

    /**
     * Picks the empty-hint text: 0 gives the course message, any other value, including the
     * default -1, gives the package message.
     */
    int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initView, because initView writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_or_package_home5);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void createComponent() {
        // Pulls the application's component and injects mDaoSession and mNetManager into this
        // activity.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        Bundle b = getIntent().getExtras();
        categoryCode = BundleUtil.getStringFormBundle(b, KEY_CATEGORYCODE);
        String tltleStr = BundleUtil.getStringFormBundle(b, TITLE);
        // An empty or missing title falls back to the string resource, for example an absent extra
        // shows the coursepackage text.
        if (CheckUtil.isNotEmpty(tltleStr)) {
            mTitle.setText(tltleStr);
        } else {
            mTitle.setText(R.string.coursepackage);
        }
        // The presenter has to exist before getJsonObject or any list listener runs, because all
        // of them call into it.
        prenster = new CourseOrCoursePkPrenster(this, mNetManager);
        courseOrPkRv.setLayoutManager(new LinearLayoutManager(this));

        mFrament = CourseOrCoursePackageTypeFragment.newInstance(mNetManager);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // replace can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.sort_layout, mFrament)
                .commitAllowingStateLoss();
        // The filter panel is shown as soon as the screen opens, before any list is loaded.
        mSortLayout.setVisibility(View.VISIBLE);

        // setBounds is required because setCompoundDrawables draws nothing for a drawable without
        // bounds; the bounds use the tinted icon's minimum size.
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);

        setThemMode();
    }

    /**
     * Switches the toolbar to the search-row layout: title, old search layout and tab strip
     * hidden, and the second filter checkbox shown with the screen icon.
     */
    private void setThemMode() {
        searchLinear.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        toolbarSearchLayout.setVisibility(View.GONE);
        courseSlidingTablayout.setVisibility(View.GONE);
        toolbarSort_4_5.setVisibility(View.VISIBLE);
        toolbarSort_4_5.setBackground(getResources().getDrawable(R.mipmap.nav_screen_btn));

    }

    private CourseOrCoursePkPrenster prenster;

    private OnItemClickListener mItemClickListener;

    /**
     * Keeps exactly one item-touch listener on the list by removing the previous one first. Tab 0
     * opens course detail by classTypeId and any other tab opens a package by id. The refresh and
     * load-more lambdas capture currentTab and replace the earlier ones.
     */
    private void listener(int currentTab) {
        if (mItemClickListener != null) {
            courseOrPkRv.removeOnItemTouchListener(mItemClickListener);
        }
        if (currentTab == 0) {//课程
            courseOrPkRv.addOnItemTouchListener(mItemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List lists = adapter.getData();
                    if (CheckUtil.isNotEmpty(lists)) {
                        // The cast relies on the course adapter being installed for tab 0, which
                        // getJsonObject guarantees by calling listener and courseAdapterData
                        // together.
                        CourseNewBean courseBean = (CourseNewBean) lists.get(position);
                        if (CheckUtil.isEmpty(courseBean))
                            return;
                        ModeController.startCourseDetailActivity(HomeMode5CourseOrCoursePkActivity.this, 0, courseBean.getClassTypeId());
                    }
                }
            });
        } else {//课程包
            courseOrPkRv.addOnItemTouchListener(mItemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List lists = adapter.getData();
                    if (CheckUtil.isNotEmpty(lists)) {
                        // The cast relies on the package adapter being installed for any non-zero
                        // tab.
                        CoursePackageNewBean newbean = (CoursePackageNewBean) lists.get(position);
                        if (CheckUtil.isEmpty(newbean))
                            return;
                        ModeController.startCoursePackageActivity(HomeMode5CourseOrCoursePkActivity.this, newbean.getId());
                    }
                }
            });
        }
        // Load-more routes by the captured tab: -1 does nothing, 0 calls courseLoadMore, and any
        // other value (for example 1) calls coursePkLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            if (currentTab == POSITION_DEFAULT) {
                return;
            }
            if (currentTab == 0) {
                prenster.courseLoadMore();
            } else {
                prenster.coursePkLoadMore();
            }
        });

        // Pull-to-refresh uses the same routing as load-more, with -1 ignored, 0 to courseRefresh
        // and others to coursePkRefresh.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            if (currentTab == POSITION_DEFAULT) {
                return;
            }
            if (currentTab == 0) {
                prenster.courseRefresh();
            } else {
                prenster.coursePkRefresh();
            }
        });

    }

    @OnClick({R.id.toolbar_sort, R.id.toolbar_sort_4_5})
    void filter() {//筛选按钮点击事件
        if (mSortLayout.getVisibility() == View.VISIBLE) {
            mSortLayout.setVisibility(View.INVISIBLE);
        } else {
            mSortLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.sort_layout)
    void sortCancel() {//取消筛选
        // Clicking the panel container itself closes it.
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfirm(JsonObject mParams) {//确定筛选
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.toolbar_search_edit, R.id.toolbar_search_edit4_5})
    void toSearch() {//搜索按钮点击事件
        // Passes the title text set in initView, even though setThemMode hides the title view.
        ModeController.jump2CoursePkSearch(mTitle.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Holds whichever adapter the last tab choice installed; each choice replaces it, so earlier
     * list data is dropped.
     */
    public BaseQuickAdapter mCourseOrCoursePkListAdapter;

    public void courseAdapterData() {
        // Creates a new course adapter and requests the first page through the presenter, which
        // must already hold the current parameters.
        courseOrPkRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseOrCoursePkListAdapter = new CourseListAdapterModeFive();
        courseOrPkRv.setAdapter(mCourseOrCoursePkListAdapter);
        prenster.courseRefresh();
    }


    public void coursePkAdapterData() {
        // Same as courseAdapterData, but with the package adapter and the presenter's package
        // refresh.
        courseOrPkRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseOrCoursePkListAdapter = new CoursePackageAdapterModeFive();
        courseOrPkRv.setAdapter(mCourseOrCoursePkListAdapter);
        prenster.coursePkRefresh();
    }


    /**
     * 显示空页面
     */
    public void showEmptyHintView() {
        // Builds the hint from a single span whose text depends on type, then shows the hint in
        // place of the refresh layout; showCourseView reverses the swap.
        SimplifySpanBuild simplifySpannableBuilder = new SimplifySpanBuild();
        SpecialTextUnit blue;
        if (type == 0) {
            blue = new SpecialTextUnit("暂无课程.");
        } else {
            blue = new SpecialTextUnit("此类别下无课程包.");
        }
        simplifySpannableBuilder.append(blue);
        emptyView.setHintContent(simplifySpannableBuilder.build());
        emptyView.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    public void showCourseView() {
        emptyView.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    public void getJsonObject(JsonObject mParams, int position) {
        // Order matters. The listeners are attached first so clicks cast to the right bean type,
        // and the parameters are set before the adapter method starts a refresh, so the first
        // request uses them. For example, position 1 installs the package click, sets the
        // parameters, installs CoursePackageAdapterModeFive and calls coursePkRefresh.
        listener(position);
        prenster.mParams = mParams;
        if (position == 0) {
            courseAdapterData();
        } else {
            coursePkAdapterData();
        }
        mSortLayout.setVisibility(View.GONE);
    }
}
