/*
 * Shows courses in tabs, one per top-level category, with a slide-in panel for sub-type, course
 * type and sort. Categories are requested the first time the page becomes visible and come back
 * through setTypeDatas, which builds one page per category and then selects the tab named by the
 * static mCourseTypeBean. Every tab change, panel confirm or retargeting goes through loadType,
 * which writes the filter JSON into the presenter's mParams, sets its position and refreshes.
 * Results return through getData by tab position. mItemSecondId and mSelectingByCode are shared
 * between code-driven tab selection and the page listener, and EventBus carries refresh,
 * load-more, retarget and bottom-bar events.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.course.CourseActivity;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.adapter.GridCheckAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.GridCheckItem;
import com.dravadex.yunduoketang.view.event.CourseGoneMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.event.CourseLoadMoreEvent;
import com.dravadex.yunduoketang.view.event.CourseRreshListenerEvent;
import com.dravadex.yunduoketang.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程列表（底部“课程”标签，或 CourseActivity 单独打开）。一级分类做成顶部标签，每个标签一页
 * CourseTabLayoutViewPagerFragment；筛选面板选小类、课程类型和排序。
 * 首页等处先把要看的分类放进 mCourseTypeBean，再发 CourseListChangedEvent 或打开本页。
 */
public class CourseFragment extends BaseFragment {

    /**
     * 打开课程列表时要定位的分类：parentId 为 0 时是一级分类，否则 parentId 是一级分类、id 是小类（-1 为全部）
     */
    public static CourseTypeBean mCourseTypeBean;

    /**
     * Set by component.inject in onCreateComponent; initView and every load read its
     * mCourseManager and mParams, so injection must happen before those run.
     */
    @Inject
    CoursePresenter mCoursePresenter;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;
    @BindView(R.id.course_sliding_tablayout)
    Home4SlidingTabLayout mTabLayout;
    @BindView(R.id.course_view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.ll_sub_type)
    LinearLayout llSubType;
    @BindView(R.id.rv_sub_type)
    RecyclerView rvSubType;
    @BindView(R.id.rv_course_type)
    RecyclerView rvCourseType;
    @BindView(R.id.rv_course_sort)
    RecyclerView rvCourseSort;

    /**
     * Comes from the component's "course" binding and lists course types; mSortAdapter comes from
     * the "sort" binding. Both share one type and are told apart only by name.
     */
    private CourseSortAdapter mTypeAdapter;
    private CourseSortAdapter mSortAdapter;
    private GridCheckAdapter mSubTypeAdapter;
    /**
     * Rebuilt by initView and sortReset; getCheckedType reads these lists when loadType builds the
     * filter parameters.
     */
    private ArrayList<GridCheckItem> mTypeItems;
    private ArrayList<GridCheckItem> mSortItems;
    /**
     * Rebuilt for each tab by showSubTypes. Each item's type is its index among the tab's
     * children, and sortConfirm maps it back to a child id.
     */
    private ArrayList<GridCheckItem> mSubTypeItems = new ArrayList<>();
    /**
     * One entry per tab, in the same order as mFragments and the tab titles, so a single position
     * indexes all three.
     */
    private ArrayList<CourseTypeBean> mTypes = new ArrayList<>();
    /**
     * Cleared and refilled by setTypeDatas; getData uses the presenter's position as an index into
     * it.
     */
    private final List<CourseTabLayoutViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * 当前一级分类下选中的小类，-1 为全部
     */
    private long mItemSecondId = -1;
    /**
     * 按 mCourseTypeBean 切换标签时保留小类，用户点标签时才清掉
     */
    private boolean mSelectingByCode;

    /**
     * The title goes into the arguments; initView falls back to the course string when it is
     * missing or empty.
     */
    public static CourseFragment newInstance(String homeTabTitle) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeTabTitle", homeTabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the bound back button; it is null before binding and after the binding is cleared.
     */
    public Button getMBack() {
        return mBack;
    }

    /**
     * 宿主是 MainActivity 或 CourseActivity，两者都能生成 CourseComponent
     */
    @Override
    protected void onCreateComponent() {
        // Any host that is not MainActivity is cast to CourseActivity; both build the subcomponent
        // from a CourseModule holding this fragment.
        super.onCreateComponent();
        FragmentActivity activity = getActivity();
        CourseComponent component;
        if (activity instanceof MainActivity) {
            component = ((MainActivity) activity).getComponent().plus(new CourseModule(this));
        } else {
            component = ((CourseActivity) activity).getComponent().plus(new CourseModule(this));
        }
        component.inject(this);
        mTypeAdapter = component.provideCourseAdapter();
        mSortAdapter = component.provideSortAdapter();
        // EventBus throws if an object registers twice, so registration is skipped when the
        // fragment is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // With no arguments or an empty title, the toolbar shows the default course title.
        String title = getArguments() == null ? null : getArguments().getString("homeTabTitle");
        mTitle.setText(CheckUtil.isEmpty(title) ? getString(R.string.course) : title);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The back arrow is tinted to the title colour. setCompoundDrawables draws nothing unless
        // the drawable has bounds, which is why bounds are set from its minimum size first.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        // Fresh type and sort lists from the manager; getCheckedType later reads these same lists.
        mTypeItems = mCoursePresenter.mCourseManager.getTypes();
        mSortItems = mCoursePresenter.mCourseManager.getSorts();
        mTypeAdapter.setData(mTypeItems);
        mSortAdapter.setData(mSortItems);
        mSubTypeAdapter = new GridCheckAdapter(this);
        // All three panels use four-column grids.
        rvCourseType.setLayoutManager(new GridLayoutManager(context, 4));
        rvCourseType.setAdapter(mTypeAdapter);
        rvCourseSort.setLayoutManager(new GridLayoutManager(context, 4));
        rvCourseSort.setAdapter(mSortAdapter);
        rvSubType.setLayoutManager(new GridLayoutManager(context, 4));
        rvSubType.setAdapter(mSubTypeAdapter);
    }

    @Override
    protected void setListener() {
        // A user swipe or tab tap leaves mSelectingByCode false, which drops the external target
        // and the sub-type. A change made by applyCourseType keeps the sub-type it just set. Both
        // paths then load the new tab.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSelectingByCode) {
                    mCourseTypeBean = null;
                    mItemSecondId = -1;
                }
                loadType(position);
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        // Categories are requested only on the first visibility; later visits keep the tabs
        // already built.
        if (isFirst) {
            mCoursePresenter.getCourseTypeData();
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * 分类到达：“全部”加上各一级分类做成标签，再定位到 mCourseTypeBean 指定的分类
     */
    public void setTypeDatas(ArrayList<CourseList> data) {
        // A null pager means the views are already unbound, so the data is dropped. Null data is
        // treated as an empty list.
        if (mViewPager == null) return;
        mTypes = mCoursePresenter.mCourseManager.getTypeData(data == null ? new ArrayList<>() : data);
        // New page fragments and a new adapter replace the old ones on every call, so mFragments
        // always matches mTypes position by position.
        mFragments.clear();
        String[] titles = new String[mTypes.size()];
        for (int i = 0; i < mTypes.size(); i++) {
            titles[i] = mTypes.get(i).getItemName();
            mFragments.add(CourseTabLayoutViewPagerFragment.newInstance(mCoursePresenter.mDaoSession));
        }
        mViewPager.setAdapter(new BasePagerAdapter(getChildFragmentManager(), mFragments));
        mTabLayout.setViewPager(mViewPager, titles);
        // Positions the pager on mCourseTypeBean, or on the first tab, and triggers the first
        // load.
        applyCourseType();
    }

    /**
     * Example: a bean with parentId 0 and id 5 gives itemOneId 5 and no sub-type. A bean with
     * parentId 5 and id 12 gives itemOneId 5 and mItemSecondId 12. With no bean, itemOneId stays
     * -1.
     */
    private void applyCourseType() {
        long itemOneId = -1;
        mItemSecondId = -1;
        if (mCourseTypeBean != null) {
            Long parentId = mCourseTypeBean.getParentId();
            if (parentId == null || parentId == 0) {
                itemOneId = mCourseTypeBean.getId();
            } else {
                itemOneId = parentId;
                mItemSecondId = mCourseTypeBean.getId();
            }
        }
        // When no tab id matches, position stays 0, the first tab.
        int position = 0;
        for (int i = 0; i < mTypes.size(); i++) {
            if (mTypes.get(i).getId() == itemOneId) {
                position = i;
                break;
            }
        }
        // ViewPager calls onPageSelected synchronously inside setCurrentItem, so the flag covers
        // that callback and keeps mItemSecondId. Selecting the page that is already current fires
        // no callback, so loadType is called directly in that case. mCourseTypeBean itself is not
        // cleared here.
        mSelectingByCode = true;
        if (mViewPager.getCurrentItem() == position) {
            loadType(position);
        } else {
            mViewPager.setCurrentItem(position);
            mTabLayout.setCurrentTab(position);
        }
        mSelectingByCode = false;
    }

    /**
     * 按当前标签、小类、课程类型和排序拼参数，从第一页加载
     */
    private void loadType(int position) {
        // Guards against calls before categories arrive or after the tabs shrink.
        if (position < 0 || position >= mTypes.size()) return;
        showSubTypes(position);
        // Course type and sort come from whichever items are checked or active; the two numbers
        // are the defaults used when none is.
        JsonObject params = mCoursePresenter.mCourseManager.genFiltrateParams(
                getCheckedType(mTypeItems, 10), getCheckedType(mSortItems, 1001));
        long itemOneId = mTypes.get(position).getId();
        // A tab whose id is -1 sends no category ids. A sub-type is sent only together with its
        // top-level id.
        if (itemOneId != -1) {
            params.addProperty("itemOneId", itemOneId);
            if (mItemSecondId != -1) {
                params.addProperty("itemSecondId", mItemSecondId);
            }
        }
        // Parameters and position are set before refresh so that the request uses them and its
        // results are routed to this tab.
        mCoursePresenter.mParams = params;
        mCoursePresenter.setPosion(position);
        mCoursePresenter.refresh();
    }

    /**
     * Returns the type of the first item that is checked or active, in list order, or def when
     * none is.
     */
    private int getCheckedType(List<GridCheckItem> items, int def) {
        for (GridCheckItem item : items) {
            if (item.isChecked() || item.isActivited()) return item.getType();
        }
        return def;
    }

    /**
     * 小类列表第一项是“全部”；一级分类没有小类时不显示这一栏
     */
    private void showSubTypes(int position) {
        // Example: with three children where child 2's id equals mItemSecondId, only item 2 is
        // checked. If none matches, item 0 is checked. Each item's type is its index i.
        List<CourseTypeBean> children = mTypes.get(position).getChildren();
        mSubTypeItems = new ArrayList<>();
        boolean checked = false;
        for (int i = 0; i < children.size(); i++) {
            boolean isChecked = children.get(i).getId() == mItemSecondId;
            checked |= isChecked;
            mSubTypeItems.add(new GridCheckItem(children.get(i).getItemName(), isChecked, i));
        }
        if (!checked && !mSubTypeItems.isEmpty()) {
            mSubTypeItems.get(0).setChecked(true);
        }
        mSubTypeAdapter.setData(mSubTypeItems);
        // The row appears only when there are at least two children.
        llSubType.setVisibility(children.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 课程列表的结果按标签位置交给对应页
     */
    public void getData(List data, int posion, boolean isRefresh) {
        // Results for a position that no longer exists, for example after the tabs are rebuilt,
        // are ignored.
        if (posion >= 0 && posion < mFragments.size()) {
            mFragments.get(posion).upCourseData(data, isRefresh);
        }
    }

    @OnClick(R.id.toolbar_sort)
    void filter() {
        // Toggles the panel, using its current visibility as the state.
        showSort(mSortLayout.getVisibility() != View.VISIBLE);
    }

    @OnClick(R.id.sort_layout)
    void sortCancel() {
        showSort(false);
    }

    /**
     * 面板打开时隐藏主页底部标签栏，关上时再显示
     */
    private void showSort(boolean show) {
        // The sort checkbox mirrors the panel's visibility, so both stay in step whichever view
        // was tapped.
        mSortLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mSortBox.setChecked(show);
        if (show) {
            EventBus.getDefault().post(new CourseGoneMainActivityBottomBarEvent());
        } else {
            EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        }
    }

    @OnClick(R.id.tv_sort_reset)
    void sortReset() {
        // Resets the type, sort and sub-type selections to their first item, but reloads nothing
        // until sortConfirm runs.
        mTypeItems = mCoursePresenter.mCourseManager.getTypes();
        mSortItems = mCoursePresenter.mCourseManager.getSorts();
        mTypeAdapter.setData(mTypeItems);
        mSortAdapter.setData(mSortItems);
        for (int i = 0; i < mSubTypeItems.size(); i++) {
            mSubTypeItems.get(i).setChecked(i == 0);
            mSubTypeItems.get(i).setActivited(false);
        }
        mSubTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_sort_confirm)
    void sortConfirm() {
        // Example: if sub-type item 2 is checked, index is 2 and the id of child 2 is used. With
        // nothing checked, index 0 picks the first child. An index past the children gives -1. The
        // external target is cleared so the user's choice wins, and the panel closes even when no
        // tab exists.
        int position = mViewPager.getCurrentItem();
        if (position < mTypes.size()) {
            List<CourseTypeBean> children = mTypes.get(position).getChildren();
            int index = getCheckedType(mSubTypeItems, 0);
            mItemSecondId = index < children.size() ? children.get(index).getId() : -1;
            mCourseTypeBean = null;
            loadType(position);
        }
        showSort(false);
    }

    @OnClick(R.id.toolbar_search_edit)
    void toSearch() {
        // Opens course search with the course-search string as its title.
        ModeController.jump2CourseSearch(getString(R.string.course_search));
    }

    /**
     * 下拉刷新（0）和加载更多（1）由课程页发来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(CourseRreshListenerEvent event) {
        // Only flag 0 triggers a refresh, and only once loadType has set mParams, so events that
        // arrive before the first load are ignored.
        if (event.getFlag() == 0 && mCoursePresenter.mParams != null) {
            mCoursePresenter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoadMore(CourseLoadMoreEvent event) {
        // Load-more works the same way as refresh, but it acts on flag 1.
        if (event.getFlag() == 1 && mCoursePresenter.mParams != null) {
            mCoursePresenter.loadMore();
        }
    }

    /**
     * 首页选了分类后跳过来：重新定位分类并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseListChanged(CourseListChangedEvent event) {
        // Before the categories arrive the event is ignored, since setTypeDatas applies
        // mCourseTypeBean when they come.
        if (!mTypes.isEmpty() && mViewPager != null) {
            applyCourseType();
        }
    }
}
