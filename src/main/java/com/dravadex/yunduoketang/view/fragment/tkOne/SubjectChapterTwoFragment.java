/*
 * Renders the chapter list for theme mode two as a vertical list inside a MultipleStatusView,
 * which switches between the content and an empty state. The adapter is created once, on the first
 * fillData that finds a bound list view. Later calls feed new sections and the flag into that same
 * adapter. When no items remain, the empty state shows an icon and a hint built from the first
 * stored TikuTopicConfig's chapter-test name, or from a built-in default label.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.classic.common.MultipleStatusView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.util.ReflectUtils;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectChapterTwoAdapter;

import java.util.List;

/**
 * 题库的题目模块的章节练习列表
 */
public class SubjectChapterTwoFragment extends SubjectChapterBaseFragment {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    //适配器
    private SubjectChapterTwoAdapter adapter;

    List<MultiItemEntity> sections;

    boolean isOpenSection;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_chapter_two);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mSubjectPaperTypeOneActivity=(SubjectPaperTypeBaseActivity)getActivity();
        mDaoSession=mSubjectPaperTypeOneActivity.getDaoSession();
        fillData();
    }

    /**
     * Reads all TikuTopicConfig rows but uses only the first. An empty table or a blank name keeps
     * the default label.
     */
    private void initEmptyViewInfo(){
        List<TikuTopicConfig> dbTikuTopicConfigList=this.mDaoSession.getTikuTopicConfigDao().loadAll();
        String chapterTestString="章节练习";
        if(CheckUtil.isNotEmpty(dbTikuTopicConfigList)){
            TikuTopicConfig tikuTopicConfig=dbTikuTopicConfigList.get(0);
            if(CheckUtil.isNotEmpty(tikuTopicConfig.getChapterTestName())){
                chapterTestString=tikuTopicConfig.getChapterTestName();
            }
        }
        try {
            // The status view's empty layout is reached by reflection through its private
            // mEmptyView field. Any failure here leaves the empty state as it was.
            View emptyView = (View) ReflectUtils.reflect(multiple_status_view, "mEmptyView");
            ImageView img_icon = emptyView.findViewById(R.id.img_icon);
            TextView tv_empty_view_hint = emptyView.findViewById(R.id.tv_empty_view_hint);
            img_icon.setImageResource(R.mipmap.tiku_kong_bg);
            tv_empty_view_hint.setText("暂无"+chapterTestString);
        } catch (Exception e) {
        }
    }


    @Override
    public void setData(List<MultiItemEntity> sections, boolean isOpenSection) {
        this.sections=sections;
        this.isOpenSection=isOpenSection;
        fillData();
    }

    @Override
    public void fillData() {
        // Does nothing before the list view is bound, so data stored by an earlier setData is
        // drawn by initView's own fillData.
        if(CheckUtil.isNotEmpty(subjectChapterList) ) {
            if(CheckUtil.isEmpty(adapter)){
                adapter = new SubjectChapterTwoAdapter((SubjectPaperTypeBaseActivity) getActivity(), sections);
                adapter.setOpenSection(isOpenSection);
                subjectChapterList.setAdapter(adapter);
                subjectChapterList.setLayoutManager(new LinearLayoutManager(context));
                subjectChapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                subjectChapterList.setItemAnimator(new DefaultItemAnimator());

            }else{
                // Reusing the adapter keeps the layout manager and animator set on the first pass.
                // Only the flag and the data are replaced.
                adapter.setOpenSection(isOpenSection);
                adapter.setNewData(sections);
            }
            adapter.expandAll();
            if (adapter.getItemCount() > 0) {
                multiple_status_view.showContent();
            } else {
                multiple_status_view.showEmpty();
                // Runs after showEmpty, so the icon and hint are filled into the layout the status
                // view has just switched to.
                initEmptyViewInfo();
            }
        }
    }
}
