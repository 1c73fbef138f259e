/*
 * Shows a list of coupon entries for the payment activity, with the tab type and multi-select flag
 * deciding how FavourableAdapter is built. Data and the selected-position set can arrive through
 * fillData before or after the view exists. Both paths end in initData, which shows either the
 * list or an empty hint. The selection is owned by the adapter once passed in, and callers read it
 * back through getSelectFavourableList.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.adapter.FavourableAdapter;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PayFavourableFragment extends BaseFragment {
    /**
     * Only TYPE_ENABLE makes the adapter's last constructor flag true; any other tabType,
     * TYPE_UNABLE included, makes it false.
     */
    public static final int TYPE_ENABLE = 0;
    public static final int TYPE_UNABLE = 1;
    @BindView(com.dravadex.yunduoketang.R.id.subject_history_view)
    RecyclerView subject_history_view;
    @BindView(R.id.my_course_empty)
    EmptyHintView myEmptyView;

    FavourableAdapter adapter;
    PayNewActivity activity;
    int tabType;

    public List<MyCouponBean.DataBean> dataList;
    /**
     * Read only when initView builds the adapter, so setCanMultiple has an effect only if it is
     * called before the view is created.
     */
    boolean isCanMultiple = false;
    /**
     * Holds string keys of selected coupons and is handed to the adapter in initData;
     * getSelectFavourableList reads the adapter's set rather than this field.
     */
    Set<String> positionList = new HashSet<>();

    public List<MyCouponBean.DataBean> getDataList() {
        return dataList;
    }

    public void setCanMultiple(boolean canMultiple) {
        isCanMultiple = canMultiple;
    }

    public boolean isCanMultiple() {
        return isCanMultiple;
    }

    public Set<String> getPositionList() {
        return positionList;
    }

    public void setPositionList(Set<String> positionList) {
        this.positionList = positionList;
    }

    /**
     * Stores the host activity, which later serves as context for the adapter and the layout
     * manager, and the tab type that initView reads.
     */
    public static PayFavourableFragment newInstance(PayNewActivity activity, int tabType) {
        PayFavourableFragment fragment = new PayFavourableFragment();
        fragment.tabType = tabType;
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
            setContentView(com.dravadex.yunduoketang.R.layout.fragment_subject_history);
            // Binding must come after setContentView and before the RecyclerView is configured,
            // because the bound fields are null until then.
            ButterKnife.bind(this, mContentView);
            adapter = new FavourableAdapter(activity, isCanMultiple,tabType == TYPE_ENABLE);
            subject_history_view.setLayoutManager(new LinearLayoutManager(activity));
            subject_history_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            subject_history_view.setAdapter(adapter);
            // Replays whatever fillData stored before the view existed; if nothing was stored, the
            // list is empty and the hint is shown.
            initData(dataList, positionList);

    }

    @Override
    protected void setListener() {

    }

    /**
     * Stores both values before rendering, so a call made before initView is not lost: initData
     * returns early and initView renders them later.
     */
    public void fillData(List<MyCouponBean.DataBean> list, Set<String> positionList) {
        this.dataList = list;
        this.positionList = positionList;
        initData(dataList, positionList);
    }

    private void initData(List<MyCouponBean.DataBean> list, Set<String> positionList) {

        // Returns while the list view is still unbound, so early data is only kept in the fields.
        if (CheckUtil.isEmpty(subject_history_view)) {
            return;
        }

        if (CheckUtil.isNotEmpty(list)) {
            // The selection is passed before the new list, so the adapter already holds it when
            // setNewData refreshes the rows.
            adapter.setPositionList(positionList);
            adapter.setNewData(list);
            subject_history_view.setVisibility(View.VISIBLE);
            myEmptyView.setVisibility(View.GONE);

        } else {
            subject_history_view.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }

    private void showEmptyHintView() {
        // Builds a fixed hint text as a span and shows the empty view in place of the hidden list.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无可用优惠劵"));
        myEmptyView.setHintContent(simplifySpanBuild.build());
        myEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取选中的优惠券
     */
    public Set<String> getSelectFavourableList() {
        // Returns the adapter's set, not positionList; the adapter is created in initView, so this
        // must be called after initView has run.
        return adapter.getPositionList();
    }
}
