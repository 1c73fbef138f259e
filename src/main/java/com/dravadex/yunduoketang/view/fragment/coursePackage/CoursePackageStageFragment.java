/*
 * Shows the courses of one course package in a two-column grid, choosing the layout by the
 * package's stage flag. A staged package becomes expandable stage rows whose course children each
 * fill one column. An unstaged package becomes a flat grid of its courses. initView must run
 * before initData, since initData uses the bound views and the host activity captured there. Stage
 * purchases are passed back to that activity through buyStageAndClassTypes.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CourseGridAdapter;
import com.dravadex.yunduoketang.view.adapter.ExpandableItemAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageStageFragment extends BaseFragment {
    CoursePackageNewBean cb;
    CoursePackageDetailActivity activity;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    BaseQuickAdapter adapter;

    public void initData(CoursePackageNewBean cb){
        this.cb = cb;
        // A stage flag of 1 selects the expandable stage list. Any other value uses the flat list
        // of courses outside stages.
        if (cb.getHasStage() == 1){
            //是专业阶段化课程包
            List<MultiItemEntity> res = new ArrayList<>();
            List<StageAndClassTypesBean> stages = cb.getStageAndClassTypes();
            if (CheckUtil.isNotEmpty(stages)){
                for (StageAndClassTypesBean stage: stages){
                    List<CourseBean> items = stage.getClassTypes();
                    if (CheckUtil.isNotEmpty(items)) {
                        // Positions restart at 0 in each stage, so with two stages of three
                        // courses the children are numbered 0, 1, 2 and then 0, 1, 2 again. Every
                        // child also copies its stage's purchase flag.
                        int n = 0;
                        for (CourseBean item : items) {
                            item.setPostion(n);
                            item.setBuyFlag(stage.getIsBuy());
                            stage.addSubItem(item);
                            n++;
                        }
                    }
                    // Stages with no courses are still added, so they appear as rows without
                    // children.
                    res.add(stage);
                }
            }

            // A 30-pixel, full-width spacer is added as the adapter header above the first stage.
            View v = new View(getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,30));
            v.setBackgroundResource(R.color.chat_view_bg);
            int courseId = cb.getId();
            adapter = new ExpandableItemAdapter(getContext(),res,this,courseId);
            adapter.addHeaderView(v);
            GridLayoutManager manager = new GridLayoutManager(activity,2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // child items take one column, all other rows span the full width
                    switch(adapter.getItemViewType(position)){
                        case ExpandableItemAdapter.TYPE_LEVEL_1:
                            return 1;
                        default:
                            return manager.getSpanCount();
                    }
                }
            });
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);


        }else {
            // Here numbering starts at 1 because the counter is pre-incremented, so three courses
            // get positions 1, 2 and 3.
            int num = 0;
            List<CourseBean> courseBeans = cb.getOutStageClasses();
            if (CheckUtil.isNotEmpty(courseBeans)){
                for (CourseBean cc: courseBeans){
                    cc.setPostion(++num);
                }
            }
            // The bought state is a single flag for the whole package: true only when getHasBuy()
            // returns 1.
            adapter = new CourseGridAdapter(context, R.layout.item_lv1, courseBeans,cb.getHasBuy()==1);
            GridLayoutManager manager = new GridLayoutManager(activity,2);
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);
            // The top padding gives the flat grid the same 30-pixel gap above its first row that
            // the staged branch gets from its header view.
            recyclerview.setPadding(0,30,0,0);
        }

        // An adapter with no data, for example a staged package with no stages, shows the empty
        // image instead of the grid.
        if (CheckUtil.isNotEmpty(adapter)&&CheckUtil.isNotEmpty(adapter.getData())){
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }



    @Override
    public void onUserVisible() {
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isSwitch) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_stage);
        ButterKnife.bind(this, mContentView);
        // The host is cast to CoursePackageDetailActivity, so this fragment must be attached to
        // that activity. Any other host throws a ClassCastException here.
        activity= (CoursePackageDetailActivity) getActivity();
    }
    //购买阶段课程
    public void buyStageAndClassTypes(StageAndClassTypesBean bean){
        // Purchase handling is delegated wholly to the host activity captured in initView.
        activity.buyStageAndClassTypes(bean);
    }
}
