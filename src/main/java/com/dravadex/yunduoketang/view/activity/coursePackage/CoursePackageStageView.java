/*
 * Lays out the course list of the package detail page as a two-column grid. Each loadData builds a
 * fresh adapter whose paid flag comes from the host view. When the package has stages, each stage
 * becomes a CoursePackageStageChildView added as a header of that adapter. Otherwise the classes
 * outside any stage fill the grid. Only the CoursePackageDetailViewTwo constructor sets the host
 * that loadData relies on.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.view.adapter.CoursePackageStageAdapter;

import java.util.List;

/**
 * 课程包详情页面 阶段课程
 */
public class CoursePackageStageView extends FrameLayout {


    private CoursePackageDetailViewTwo mView;
    private RecyclerView mRecycler;

    /**
     * mView is assigned after initView, so only loadData and later calls can use it.
     */
    public CoursePackageStageView(CoursePackageDetailViewTwo view) {
        this(view.getViewContext());
        mView = view;
    }

    private CoursePackageStageView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageStageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageStageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_stage, this);
        mRecycler = view.findViewById(R.id.recyclerView);

        mRecycler.setNestedScrollingEnabled(false);
        // Span count 2 puts ungrouped classes in two columns; stage headers span the full width as
        // adapter headers.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        mRecycler.setLayoutManager(manager);
    }

    public void loadData(CoursePackageNewBean data) {
        // Empty data returns before a new adapter is set, leaving the previous content visible.
        if (CheckUtil.isEmpty(data)) {
            return;
        }
        CoursePackageStageAdapter adapter = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage, mView.isPaid());
        mRecycler.setAdapter(adapter);

        // With hasStage == 1 only headers are added; the grid's own items stay empty in that
        // branch.
        if (data.getHasStage() == 1) {
            List<StageAndClassTypesBean> stageAndClassTypes = data.getStageAndClassTypes();
            addStage(stageAndClassTypes, adapter);
        } else {
            adapter.setNewData(data.getOutStageClasses());
        }



    }

    private void addStage(List<StageAndClassTypesBean> data, CoursePackageStageAdapter adapter) {
        if (CheckUtil.isNotEmpty(data)) {
            for (StageAndClassTypesBean bean : data) {
                // One child view per stage is added in list order, and each is filled after it has
                // been attached as a header.
                CoursePackageStageChildView header = new CoursePackageStageChildView(mView);
                adapter.addHeaderView(header);
                header.loadData(bean);

            }
        }
    }
}
