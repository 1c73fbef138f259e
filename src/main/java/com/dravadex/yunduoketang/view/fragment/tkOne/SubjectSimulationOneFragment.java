/*
 * Grid variant: shows the papers in a two-column RecyclerView and swaps in an empty image when the
 * adapter has no items.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SimulationOneAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

public class SubjectSimulationOneFragment extends SubjectSimulationBaseFragment {
    @BindView(R.id.subject_simulate_list)
    RecyclerView mSimulateList;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;

    /**
     * Created with this fragment so the adapter's items can call the base class's navigation
     * methods.
     */
    private SimulationOneAdapter mSimulationOneAdapter = new SimulationOneAdapter(this);
    private ExamDialog mExamDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_simulate_one);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        subjectPaperTypeBaseActivity = (SubjectPaperTypeBaseActivity) getActivity();

        // Two columns per row. Over-scroll glow is turned off on the next line.
        mSimulateList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mSimulateList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSimulateList.setAdapter(mSimulationOneAdapter);
        fillData();
    }


    /**
     * 填充数据
     */
    @Override
    public void fillData() {
        // The list is unbound when setData runs before initView. In that case the call only stores
        // the data, and the fillData at the end of initView shows it.
        if (CheckUtil.isNotEmpty(mSimulateList)) {
            mSimulationOneAdapter.setDatas(exams, userExercisMap);
            // The adapter's item count after setDatas decides which view is shown. With zero items
            // the image replaces the list.
            if (mSimulationOneAdapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
                mSimulateList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mSimulateList.setVisibility(View.GONE);
            }
        }
    }
}
