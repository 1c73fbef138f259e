/*
 * Renders the chapter list for theme mode one in a single-column grid. An image replaces the list
 * when there are no items, and a top hint is made visible once the view is built. Both initView
 * and setData end in fillData, which builds a fresh adapter on every call from the last stored
 * sections and flag.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectChapterOneAdapter;

import java.util.List;

/**
 * 题库的题目模块的章节练习列表
 */
public class SubjectChapterOneFragment extends SubjectChapterBaseFragment {
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    @BindView(R.id.tv_top_hint)
    TextView tv_top_hint;
    //适配器
    private SubjectChapterOneAdapter mSubjectChapterOneAdapter;

    List<MultiItemEntity> sections;

    boolean isOpenSection;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_chapter);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mSubjectPaperTypeOneActivity=(SubjectPaperTypeBaseActivity)getActivity();
        mDaoSession=mSubjectPaperTypeOneActivity.getDaoSession();
        // Renders whatever setData stored before the view existed. If setData has not been called
        // yet, sections is still null here.
        fillData();
        tv_top_hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<MultiItemEntity> sections, boolean isOpenSection) {
        this.sections=sections;
        this.isOpenSection=isOpenSection;
        fillData();
    }

    @Override
    public void fillData() {
        // Nothing happens until CheckUtil accepts both the list view and the activity. Data stored
        // by an earlier setData is drawn later by initView.
        if(CheckUtil.isNotEmpty(subjectChapterList)&&CheckUtil.isNotEmpty(getActivity())) {
            mSubjectChapterOneAdapter = new SubjectChapterOneAdapter((SubjectPaperTypeBaseActivity) getActivity(), sections,isOpenSection);
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
            //重新给section类型设置大小，防止被平分宽度
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 1, a TYPE_LEVEL_1 row gets 1 and any other row gets
                    // getSpanCount(), which is also 1, so every row fills the full width.
                    return mSubjectChapterOneAdapter.getItemViewType(position) ==
                            SubjectChapterOneAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
                }
            });
            subjectChapterList.setAdapter(mSubjectChapterOneAdapter);
            subjectChapterList.setLayoutManager(manager);
            // Expansion runs before the item count is read, so the empty check below sees the
            // expanded list.
            mSubjectChapterOneAdapter.expandAll();
            subjectChapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            subjectChapterList.setItemAnimator(new DefaultItemAnimator());
            // Zero items hides the list and shows the empty image; otherwise the list is shown and
            // the image hidden.
            if (mSubjectChapterOneAdapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
                subjectChapterList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                subjectChapterList.setVisibility(View.GONE);
            }
        }
    }
}
