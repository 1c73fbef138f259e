/*
 * Shows course packages in a tab strip, with one page per first-level category after the 全部 entry
 * at index 0, and a filter panel that can narrow the choice down to a third-level category. The
 * categories come from coursePackage/queryCategory. initTabs builds the pages, hands the same list
 * to the CoursePackageTypeFragment panel and selects the tab that holds the static categoryCode.
 * That static code is the state shared with the panel and with callers of setCategoryCode: the
 * panel writes it on confirm, and a tab click overwrites it with that tab's code. Each tab
 * selection sets the presenter's page position and calls refresh, and list data for a page arrives
 * at getCoursePackageData together with its page index.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.CategoryResponse;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.event.CourseGoneMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.event.CourseLoadMoreEvent;
import com.dravadex.yunduoketang.view.event.CoursePkListChangedEvent;
import com.dravadex.yunduoketang.view.event.CourseRreshListenerEvent;
import com.dravadex.yunduoketang.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseCourseTypeFragment;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePackageViewPagerPrenster;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程包列表（底部标签“课程包”，也由 CoursePackageActivity 单独打开）：每个一级分类一个标签页，
 * 筛选面板可选到三级分类，搜索进入课程包搜索页。
 */
public class CoursePackageFragment extends BaseFragment implements BaseCourseTypeFragment.OnParamsListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_CATEGORYCODE = "categoryCode";
    private static final String KEY_TITLE = "homeTabTitle";

    /**
     * 当前分类编码，空表示全部分类。首页的分类入口先写入它再发 CoursePkListChangedEvent。
     */
    private static String categoryCode;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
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
    LinearLayout toolbarSearchLayout;
    @BindView(R.id.course_sliding_tablayout)
    Home4SlidingTabLayout coursePackageSlidingTablayout;
    @BindView(R.id.course_package_view_pager)
    NoScrollViewPager coursePackageViewPager;
    @BindView(R.id.image_couse_search_icon)
    ImageView imageCouseSearchIcon;
    @BindView(R.id.course_or_coursepk_view)
    View courseOrCoursepkView;

    /**
     * Null unless the host activity is a MenuBarTab; it is passed to the presenter as it is.
     */
    private NetManager mNetManager;
    private CoursePackageViewPagerPrenster prenster;
    private CoursePackageTypeFragment mTypeFragment;
    /**
     * One page per entry of mCategories, in the same order, so a page index is also a category
     * index.
     */
    private final ArrayList<CoursePackageTabLayoutViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * 标签页对应的分类，下标 0 是“全部”。
     */
    private final List<CategoryBean> mCategories = new ArrayList<>();
    private String mTitleStr;
    /**
     * Remembered so that a showBackIcon call made before the views exist still takes effect in
     * initView.
     */
    private boolean isShowBack;

    /**
     * Either argument may be null: a null code keeps the current static code, and a null or empty
     * title falls back to the coursepackage string.
     */
    public static CoursePackageFragment newInstance(String categoryCode, String title) {
        CoursePackageFragment fragment = new CoursePackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORYCODE, categoryCode);
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void setCategoryCode(String code) {
        categoryCode = code;
    }

    public static String getCategoryCode() {
        return categoryCode;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MenuBarTab) {
            mNetManager = ((MenuBarTab) activity).getNetManager();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitleStr = bundle.getString(KEY_TITLE);
            // The main tab passes null and keeps a code that the home page may have set.
            if (bundle.getString(KEY_CATEGORYCODE) != null) {
                categoryCode = bundle.getString(KEY_CATEGORYCODE);
            }
        }
        if (CheckUtil.isEmpty(mTitleStr)) {
            mTitleStr = getString(R.string.coursepackage);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // The check is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTitle.setText(mTitleStr);
        // Tints the back arrow with the title color. setBounds is required because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing for a
        // drawable with empty bounds.
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);
        mBack.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
        mSortLayout.setVisibility(View.GONE);
        setThemMode();

        // The panel, the presenter and this fragment are linked both ways. The panel reports
        // confirms here and writes its request params into the presenter, so it must hold the
        // presenter before genAddParams runs.
        mTypeFragment = CoursePackageTypeFragment.newInstance();
        mTypeFragment.setOnParamsListener(this);
        prenster = new CoursePackageViewPagerPrenster(mNetManager, this, mTypeFragment);
        mTypeFragment.setPrenster(prenster);
        // commitAllowingStateLoss attaches the panel even if state was already saved, at the cost
        // of this transaction missing from that saved state.
        getChildFragmentManager().beginTransaction().replace(R.id.sort_layout, mTypeFragment)
                .commitAllowingStateLoss();

        // No tabs exist until this request finishes. Until then mCategories is empty, so the
        // handlers that select tabs do nothing.
        loadCategory();
    }

    /**
     * Modes four and five use the search bar with the filter button beside it; the others keep
     * the title with the search box and filter box under it.
     */
    private void setThemMode() {
        int mode = ModeController.queryMainMode();
        boolean searchBar = mode == ThemeModeEnum.MODE_FOUR.getModeCode() || mode == ThemeModeEnum.MODE_FIVE.getModeCode();
        searchLinear.setVisibility(searchBar ? View.VISIBLE : View.GONE);
        toolbarSort_4_5.setVisibility(searchBar ? View.VISIBLE : View.GONE);
        mTitle.setVisibility(searchBar ? View.GONE : View.VISIBLE);
        toolbarSearchLayout.setVisibility(searchBar ? View.GONE : View.VISIBLE);
    }

    public void showBackIcon() {
        isShowBack = true;
        if (mBack != null) {
            mBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取课程包分类，一级分类作为标签
     */
    private void loadCategory() {
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiDataFirstNet("coursePackage/queryCategory", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        CategoryResponse categoryResponse = JsonUtil.json2Bean(response.body(), new TypeToken<CategoryResponse>() {
                        });
                        // A flag of 0 means success. Any other flag shows the server message, and
                        // both that case and a null parse still build the tabs with only 全部.
                        if (categoryResponse != null && categoryResponse.getFlag() == 0) {
                            initTabs(categoryResponse.getData());
                        } else {
                            if (categoryResponse != null) {
                                notice(categoryResponse.getMsg());
                            }
                            initTabs(null);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // The packages can still be listed without categories.
                        initTabs(null);
                    }
                });
    }

    /**
     * Rebuilds the 全部 entry, the pages, the titles and the tab listener from scratch, so calling
     * it again replaces the previous tabs.
     */
    private void initTabs(List<CategoryBean> categories) {
        // The response can arrive after the views were unbound, when this field is null.
        if (coursePackageViewPager == null) {
            return;
        }
        mCategories.clear();
        mCategories.add(CategoryBean.createALLCategoryBean());
        if (CheckUtil.isNotEmpty(categories)) {
            mCategories.addAll(categories);
        }
        mFragments.clear();
        // For example, with two server categories, titles holds the 全部 entry's name followed by
        // the two category names, and three pages are made with the same title argument; the pages
        // differ only by their index.
        String[] titles = new String[mCategories.size()];
        for (int i = 0; i < mCategories.size(); i++) {
            titles[i] = mCategories.get(i).getName();
            mFragments.add(CoursePackageTabLayoutViewPagerFragment.newInstance(mTitleStr));
        }
        // Keeping every page alive means a page still exists when data for its index arrives.
        coursePackageViewPager.setOffscreenPageLimit(mFragments.size());
        coursePackageViewPager.setAdapter(new BasePagerAdapter(getChildFragmentManager(), mFragments));
        coursePackageSlidingTablayout.setViewPager(coursePackageViewPager, titles);
        coursePackageSlidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click drops any second- or third-level choice, because the code becomes
                // the tapped category's own code.
                categoryCode = mCategories.get(position).getCode();
                loadTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The panel keeps a reference to this same list, so the next initTabs call changes the
        // panel's data too.
        mTypeFragment.setData(mCategories);
        // Selecting the tab also triggers the first load of the list.
        selectTabByCode(categoryCode);
    }

    /**
     * The tab is the first-level category that holds the code at any depth; an unknown or empty
     * code selects 全部.
     */
    private void selectTabByCode(String code) {
        // For example, with mCategories [全部, X] and a code equal to a child of X, the path is [X,
        // child] and the position becomes 1. With no match the path is empty and the position
        // stays 0.
        int position = 0;
        List<CategoryBean> path = findCategoryPath(mCategories, code);
        if (CheckUtil.isNotEmpty(path)) {
            // The path's first element is the very object held in mCategories, so indexOf finds
            // it.
            position = mCategories.indexOf(path.get(0));
        }
        coursePackageSlidingTablayout.setCurrentTab(position);
        loadTab(position);
    }

    private void loadTab(int position) {
        prenster.setVpPosition(position);
        prenster.refresh();
    }

    /**
     * 分类链：从一级分类到编码所在的分类；找不到时为空。
     */
    static List<CategoryBean> findCategoryPath(List<CategoryBean> categories, String code) {
        // A null or empty code skips the search and yields an empty path, which callers treat as
        // 全部.
        List<CategoryBean> path = new ArrayList<>();
        if (!TextUtils.isEmpty(code)) {
            findPath(categories, code, path);
        }
        return path;
    }

    /**
     * Depth-first search with backtracking. Each bean is pushed before its children are searched
     * and popped if neither it nor any descendant matches, so on success path holds the chain from
     * the top level down to the match. For example, searching C under A→B→C leaves [A, B, C], and
     * when codes repeat the first match in list order wins.
     */
    private static boolean findPath(List<CategoryBean> categories, String code, List<CategoryBean> path) {
        // A null or empty child list ends this branch.
        if (CheckUtil.isEmpty(categories)) {
            return false;
        }
        for (CategoryBean bean : categories) {
            path.add(bean);
            if (code.equals(bean.getCode()) || findPath(bean.getNextLeve(), code, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /**
     * 列表数据交给对应标签页
     */
    public void getCoursePackageData(List data, int vpPosition, boolean isRefresh) {
        // A position outside the current pages is ignored rather than throwing.
        if (vpPosition >= 0 && vpPosition < mFragments.size()) {
            mFragments.get(vpPosition).upPackageData(data, isRefresh);
        }
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        // Restores the main bottom bar before closing the host activity.
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        getActivity().finish();
    }

    @OnClick({R.id.toolbar_sort, R.id.toolbar_sort_4_5})
    void filter() {//筛选按钮点击事件
        // Opening the panel first resets it to the code in use, which drops any choice left
        // unconfirmed the last time it was open.
        if (mSortLayout.getVisibility() != View.VISIBLE) {
            mTypeFragment.reloadData();
        }
        showSort(mSortLayout.getVisibility() != View.VISIBLE);
    }

    @OnClick(R.id.sort_layout)
    void sortCancel() {//取消筛选
        // A tap on the panel's container closes it without confirming anything.
        showSort(false);
    }

    /**
     * 面板打开时隐藏主页底部标签栏，关上时再显示
     */
    private void showSort(boolean show) {
        // Both filter checkboxes mirror the panel's state, whichever theme mode is showing.
        mSortLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mSortBox.setChecked(show);
        toolbarSort_4_5.setChecked(show);
        if (show) {
            EventBus.getDefault().post(new CourseGoneMainActivityBottomBarEvent());
        } else {
            EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        }
    }

    @OnClick({R.id.toolbar_search_edit, R.id.toolbar_search_edit4_5})
    void toSearch() {//搜索按钮点击事件
        // The search page receives the title text, which is either the title argument or the
        // default string.
        ModeController.jump2CoursePkSearch(mTitle.getText().toString());
    }

    @Override
    public void onConfirm(JsonObject mParams) {//确定筛选
        showSort(false);
        if (CheckUtil.isNotEmpty(mCategories)) {
            selectTabByCode(categoryCode);
        }
    }

    /**
     * 标签页下拉刷新（2）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(CourseRreshListenerEvent event) {
        // The course list posts 0; only the resumed package screen answers.
        if (event.getFlag() == 2 && isResumed()) {
            prenster.refresh();
        }
    }

    /**
     * 标签页上拉加载（3）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoadMore(CourseLoadMoreEvent event) {
        // Same rule as refresh: it acts only on flag 3, and only while this fragment is resumed.
        if (event.getFlag() == 3 && isResumed()) {
            prenster.loadMore();
        }
    }

    /**
     * 首页分类入口：setCategoryCode 之后发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryChanged(CoursePkListChangedEvent event) {
        // Before the categories load there is no tab to select; initTabs picks up the code later
        // anyway.
        if (CheckUtil.isNotEmpty(mCategories)) {
            selectTabByCode(categoryCode);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {

    }
}
