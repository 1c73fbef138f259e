/*
 * Abstract base for a filter panel with category tag rows and two four-column grids, one for
 * course type and one for sort order. initView binds the views, builds a CourseManager that
 * supplies the grids' entries, hides the type grid and then calls intType so a subclass can
 * arrange the rows. A subclass also supplies genAddParams and reset. Confirm passes the built
 * params together with mType to the registered OnParamsListener.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.AppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.view.adapter.GridCheckAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

/**
 * 首页第五种方案的筛选面板基类：两级分类标签（A、B，另有备用的 C）、课程类型与排序两组格子，
 * 以及“重置”“确定”。子类拼出请求参数，确定时交给 OnParamsListener。
 */
public abstract class Home5BaseCourseTypeFragment extends BaseFragment {

    public interface OnParamsListener {
        /**
         * @param type 0 课程，1 课程包
         */
        void onConfirm(JsonObject jsonObject, int type);
    }

    @BindView(R.id.titleA)
    TextView titleA;
    @BindView(R.id.type_moreA)
    ImageView typeMoreA;
    @BindView(R.id.flowlayoutA)
    CourseTagFlowLayout flowlayoutA;
    @BindView(R.id.partB)
    View partB;
    @BindView(R.id.titleB)
    TextView titleB;
    @BindView(R.id.type_moreB)
    ImageView typeMoreB;
    @BindView(R.id.flowlayoutB)
    CourseTagFlowLayout flowlayoutB;
    @BindView(R.id.partC)
    View partC;
    @BindView(R.id.flowlayoutC)
    CourseTagFlowLayout flowlayoutC;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_sort)
    RecyclerView recyclerSort;

    /**
     * Replaced on each initCourseType call and null until the first one.
     */
    protected GridCheckAdapter mTypeAdapter;
    protected GridCheckAdapter mSortAdapter;
    /**
     * Passed to onConfirm; subclasses that filter packages set 1.
     */
    protected int mType = 0;
    /**
     * While this is null, confirm does nothing and genAddParams is never called.
     */
    private OnParamsListener mOnParamsListener;
    private CourseManager mCourseManager;

    public void setOnParamsListener(OnParamsListener listener) {
        mOnParamsListener = listener;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home5_course_type);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // The host's application object must be a YunApplation; its component supplies the network
        // and database objects the CourseManager needs.
        AppComponent component = ((YunApplation) context.getApplication()).getAppComponent();
        mCourseManager = new CourseManager(context, component.getNetManager(), component.getDaoSession());
        recyclerType.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerType.setNestedScrollingEnabled(false);
        recyclerSort.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerSort.setNestedScrollingEnabled(false);
        // The type grid starts hidden; a subclass may show it in intType, which runs after this
        // line.
        recyclerType.setVisibility(View.GONE);
        intType();
    }

    /**
     * 课程类型与排序格子，回到默认选中。每次新建 adapter：GridCheckAdapter.reset() 不改
     * getCheckedType 读取的点击位置。
     */
    protected void initCourseType() {
        // The adapters are replaced rather than updated, so any earlier grid selection is gone.
        mTypeAdapter = new GridCheckAdapter(this, 5);
        mTypeAdapter.setData(mCourseManager.getTypes());
        recyclerType.setAdapter(mTypeAdapter);
        mSortAdapter = new GridCheckAdapter(this, 5);
        mSortAdapter.setData(mCourseManager.getSorts());
        recyclerSort.setAdapter(mSortAdapter);
    }

    @OnClick(R.id.type_reset)
    void onResetClick() {
        // Each subclass decides what the default selection is.
        reset();
    }

    @OnClick(R.id.type_confirm)
    void onConfirmClick() {
        // Only the params are handed over; the panel itself neither closes nor refreshes anything.
        if (mOnParamsListener != null) {
            mOnParamsListener.onConfirm(genAddParams(), mType);
        }
    }

    /**
     * 设置面板上各部分的显示与标题
     */
    protected abstract void intType();

    /**
     * 按当前选择拼出请求参数
     */
    protected abstract JsonObject genAddParams();

    /**
     * 恢复默认选择
     */
    protected abstract void reset();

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
