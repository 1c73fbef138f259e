/*
 * Feeds mock exam papers into a ViewPager as cards, and implements CardAdapter so a card pager
 * effect can read each page's CardView and base elevation. setNewData appends papers and keeps
 * mViews the same length, holding the live CardView for each instantiated page or null for any
 * other page. Each card's buttons follow the user's exercise record for the paper: start,
 * continue, or finished with time, score and an analysis button. Clicks go back to the fragment.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectSimulationBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.widget.viewpagercards.CardAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimulationTwoAdapter extends PagerAdapter implements CardAdapter {

    private List<TikuPaper> mData;
    Map<Integer, TikuUserExerciseNet> userExercisMap;

    /**
     * Parallel to mData and indexed by page position; an entry is non-null only while that page is
     * instantiated.
     */
    private List<CardView> mViews;
    /**
     * Zero means not yet known; it is filled from the first card that gets inflated.
     */
    private float mBaseElevation = 0;

    SubjectSimulationBaseFragment mSubjectSimulationBaseFragment;

    public SimulationTwoAdapter(SubjectSimulationBaseFragment subjectSimulationBaseFragment) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        mSubjectSimulationBaseFragment = subjectSimulationBaseFragment;
    }
    /**
     * Appends to the existing papers instead of replacing them and does not notify the pager
     * itself. With null or empty data, the record map is not replaced either.
     */
    public void setNewData(List<TikuPaper> data, Map<Integer, TikuUserExerciseNet> userExercisMap){
        if (CheckUtil.isNotEmpty(data)) {
            this.userExercisMap = userExercisMap;
            for (TikuPaper te : data) {
                mData.add(te);
                // A null placeholder keeps mViews as long as mData, so mViews.set in
                // instantiateItem and getCardViewAt work for every position.
                mViews.add(null);
            }
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page that is not currently instantiated.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter_card_item, container, false);

        // The inflated view is added to the container and also returned as the page key, which is
        // why isViewFromObject compares by identity.
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // The first card's own elevation becomes the base, and the maximum is eight times that: a
        // base of 2 gives a maximum of 16, leaving room for the card to be raised.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * 8);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from returning a card that is no longer in the
        // pager.
        mViews.set(position, null);
    }

    private void bind(final TikuPaper data, View view) {
        TextView title = (TextView) view.findViewById(R.id.simulation_item_name);
        TextView time = (TextView) view.findViewById(R.id.simulation_item_time);
        TextView cost = (TextView) view.findViewById(R.id.simulation_item_cost);
        TextView total = (TextView) view.findViewById(R.id.simulation_item_total);
        TextView result = (TextView) view.findViewById(R.id.simulation_item_result);
        View finishLayout = view.findViewById(R.id.li_finish);
        SuperButton sbJgjx = (SuperButton) view.findViewById(R.id.sb_jkjx);
        SuperButton sbZt = (SuperButton) view.findViewById(R.id.sb_zt);


        final int paperId = data.getRemote_id();
        final String paperName = data.getPaper_name();
        title.setText(paperName);
        time.setText("时间：" + data.getExam_time() + "分钟");
        total.setText("总分：" + ((int) (double) data.getTotal_score()));
        // The main button is always styled solid blue first; only its text, visibility and action
        // change with the record's state.
        sbZt.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setUseShape();
        // The record is looked up by the paper's remote id, so the map must have been supplied by
        // setNewData before any page is created.
        final TikuUserExerciseNet te = userExercisMap.get(paperId);
        if (CheckUtil.isEmpty(te)) {
            finishLayout.setVisibility(View.GONE);
            sbJgjx.setVisibility(View.GONE);
            sbZt.setVisibility(View.VISIBLE);
            sbZt.setText(R.string.start_to_do);
            sbZt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSubjectSimulationBaseFragment.createBatchTopic(data);
                }
            });
        } else if (!ExerciseStatusEnum.EXERCISE_STATUS_FINISH.name().equalsIgnoreCase(te.getStatus())) {
            finishLayout.setVisibility(View.GONE);
            sbJgjx.setVisibility(View.GONE);
            sbZt.setVisibility(View.VISIBLE);
            sbZt.setText(R.string.continue_to_do);
            sbZt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSubjectSimulationBaseFragment.toContinuePage(te, data);
                }
            });
        } else {
            // For a finished paper both buttons are shown: the main button starts a fresh attempt
            // and the outlined analysis button opens the analysis for this record.
            finishLayout.setVisibility(View.VISIBLE);
            sbJgjx.setVisibility(View.VISIBLE);
            sbZt.setVisibility(View.VISIBLE);
            sbJgjx.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            sbJgjx.setTextColor(CommonUtil.getColor(R.color.blue));


            // The stored use time is read as an int number of seconds and formatted by secToTime.
            cost.setText("耗时：" + CommonUtil.secToTime(te.getUseTime().intValue()));
            final String score = te.getExerciseScore() + "";
            result.setText("得分：" + score);
            sbZt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSubjectSimulationBaseFragment.createBatchTopic(data);
                }
            });
            sbJgjx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSubjectSimulationBaseFragment.toCkjxPage(te);
                }
            });

        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
