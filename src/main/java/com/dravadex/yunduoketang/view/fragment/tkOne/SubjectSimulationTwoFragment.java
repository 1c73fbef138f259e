/*
 * Pager variant: shows each paper as a card in a ViewPager with a shadow transformer and a dot
 * indicator. A MultipleStatusView switches between the content and an empty state. When there are
 * no papers, the empty state's label is taken from the first topic config's simulated-test name.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ReflectUtils;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SimulationTwoAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.dravadex.yunduoketang.view.widget.viewpagercards.ShadowTransformer;

import java.util.List;

public class SubjectSimulationTwoFragment extends SubjectSimulationBaseFragment {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.recyclerview_pager_indicator)
    IndefinitePagerIndicator recyclerview_pager_indicator;

    ShadowTransformer mCardShadowTransformer;
    private SimulationTwoAdapter adapter = null;

    private ExamDialog mExamDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_simulate_two);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        subjectPaperTypeBaseActivity = (SubjectPaperTypeBaseActivity) getActivity();
        // Attaches before fillData so the indicator follows whichever adapter fillData installs.
        recyclerview_pager_indicator.attachToViewPager(vp);
        try {
            // The selected-dot colour is not set through a setter here; the indicator's
            // selectedDotPaint field is read by reflection and recoloured. On any failure the
            // stack trace is printed and the default colour stays.
            Paint selectedDotPaint = (Paint) ReflectUtils.reflect(recyclerview_pager_indicator, "selectedDotPaint");
            selectedDotPaint.setColor(CommonUtil.getColor(R.color.blue));
            recyclerview_pager_indicator.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fillData();
    }

    private void initEmptyViewInfo() {
        // Default label. It is replaced only when the first loaded topic config has a non-empty
        // simulated-test name.
        String chapterTestName = "模拟真题";
        //设置模拟考试
        List<TikuTopicConfig> topicconfigs = subjectPaperTypeBaseActivity.getDaoSession().getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(topicconfigs)) {
            TikuTopicConfig config = topicconfigs.get(0);
            if (CheckUtil.isNotEmpty(config.getSimulatedTestName())) {
                chapterTestName = config.getSimulatedTestName();
            }
        }
        try {
            // The empty view is taken by reflection from the status view's mEmptyView field. Any
            // exception is swallowed, leaving that view's icon and text unchanged.
            View o = (View) ReflectUtils.reflect(multiple_status_view, "mEmptyView");
            ImageView img_icon = o.findViewById(R.id.img_icon);
            TextView tv_empty_view_hint = o.findViewById(R.id.tv_empty_view_hint);
            img_icon.setImageResource(R.mipmap.tiku_kong_bg);
            tv_empty_view_hint.setText("暂无" + chapterTestName);
        } catch (Exception e) {

        }
    }


    @Override
    public void fillData() {
        // Content needs both a bound pager and a non-empty paper list. Otherwise the empty state
        // is shown.
        if (CheckUtil.isNotEmpty(vp) && CheckUtil.isNotEmpty(exams)) {
            // Each call builds a new adapter and transformer, so repeated setData calls replace
            // the pages rather than update them.
            adapter = new SimulationTwoAdapter(this);
            adapter.setNewData(exams, userExercisMap);
            mCardShadowTransformer = new ShadowTransformer(vp, adapter);
            vp.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to four pages on each side of the current one alive.
            vp.setOffscreenPageLimit(4);
            vp.setAdapter(adapter);
            multiple_status_view.showContent();
            int visibility = View.GONE;
            // The indicator shows only for more than one paper. For example, one paper gives GONE
            // and three give VISIBLE.
            if (CheckUtil.isEmpty(exams) || exams.size() <= 1) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            recyclerview_pager_indicator.setVisibility(visibility);
        } else {
            // The status view is unbound until initView has run, so showEmpty is skipped then.
            if (CheckUtil.isNotEmpty(multiple_status_view)) {
                multiple_status_view.showEmpty();
            }
            initEmptyViewInfo();
        }
    }

}
