/*
 * Shows mock exam papers in a RecyclerView, one row per paper, with each row's texts and buttons
 * chosen from the user's exercise record for that paper. setDatas replaces both the papers and the
 * map from paper id to record, and each bind looks the record up by the paper's remote id. Clicks
 * are handed back to the owning fragment, which starts a new attempt, resumes one or opens the
 * analysis page.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectSimulationOneFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimulationOneAdapter extends RecyclerView.Adapter<SimulationOneAdapter.SimulationHolder> {

    private ArrayList<TikuPaper> mData = new ArrayList<>();
    /**
     * Keyed by paper remote id; setData calls get on it for every row, so it must be non-null once
     * rows are bound.
     */
    Map<Integer, TikuUserExerciseNet> userExercisMap;
    private SubjectSimulationOneFragment mSubjectSimulationOneFragment;

    public SimulationOneAdapter(SubjectSimulationOneFragment subjectSimulationOneFragment) {
        mSubjectSimulationOneFragment = subjectSimulationOneFragment;
    }


    @Override
    public SimulationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated through the fragment's activity, so the fragment must be attached
        // whenever the RecyclerView creates a holder.
        return new SimulationHolder(mSubjectSimulationOneFragment.getActivity().getLayoutInflater().inflate(R.layout.item_simulation, parent, false));
    }

    @Override
    public void onBindViewHolder(SimulationHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    /**
     * Replaces the papers rather than appending; a null or empty list leaves the adapter with no
     * rows, and the map is stored either way.
     */
    public void setDatas(List<TikuPaper> data, Map<Integer, TikuUserExerciseNet> userExercisMap) {
        this.userExercisMap = userExercisMap;
        mData.clear();
        if (CheckUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SimulationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simulation_item_name)
        TextView title;
        @BindView(R.id.simulation_item_time)
        TextView time;
        @BindView(R.id.simulation_item_cost)
        TextView cost;
        @BindView(R.id.simulation_item_total)
        TextView total;
        @BindView(R.id.simulation_item_result)
        TextView result;
        @BindView(R.id.simulation_item_root)
        View simulation_item_root;
        @BindView(R.id.simulation_item_continue)
        Button continueButon;

        public SimulationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(final TikuPaper data) {
            final int paperId = data.getRemote_id();
            final String paperName = data.getPaper_name();
            title.setText(paperName);
            time.setText("时间：" + data.getExam_time() + "分钟");
            // The total score is truncated to an int for display, so 99.5 is shown as 99.
            total.setText("总分：" + ((int) (double) data.getTotal_score()));
            final TikuUserExerciseNet te = userExercisMap.get(paperId);

            // There are three states: with no record the row offers a first attempt; with a status
            // that matches the finish enum's name, ignoring case, it shows time and score; any
            // other status offers to continue.
            if (CheckUtil.isEmpty(te)) {
                cost.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                continueButon.setText("开始做题");
                continueButon.setVisibility(View.VISIBLE);
                // Holders are reused, so clearing the root listener stops a finished-paper dialog
                // set for an earlier paper from firing on this row.
                simulation_item_root.setOnClickListener(null);
                continueButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSubjectSimulationOneFragment.createBatchTopic(data);
                    }
                });
            } else if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.name().equalsIgnoreCase(te.getStatus())) {
                // In the finished state the continue button is only hidden, and tapping the whole
                // row becomes the way to act on the paper.
                continueButon.setVisibility(View.GONE);
                cost.setVisibility(View.VISIBLE);
                result.setVisibility(View.VISIBLE);
                // The record's time in seconds is formatted by secToTime and reused in both the
                // label and the dialog text.
                final String time = CommonUtil.secToTime(te.getUseTime());
                cost.setText("耗时：" + time);
                final String score = te.getExerciseScore() + "";
                result.setText("得分：" + score);
                simulation_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String content = "该试卷已经做完，耗时" + time + ",得分" + score;
                        ExamDialog examDialog = new ExamDialog(mSubjectSimulationOneFragment.getContext());
                        // The dialog's left button dismisses it and opens the analysis for this
                        // record; the right button dismisses it and starts a fresh attempt at the
                        // same paper.
                        examDialog.setContent(content).setLeft("查看解析").setRight("再做一遍").setLeftClick(new ExamDialog.LeftClick() {
                            @Override
                            public void clickLeft(ExamDialog dialog) {
                                dialog.dismiss();
                                mSubjectSimulationOneFragment.toCkjxPage(te);
                            }
                        }).setRightClick(new ExamDialog.RightClick() {
                            @Override
                            public void clickRight(ExamDialog dialog) {
                                dialog.dismiss();
                                mSubjectSimulationOneFragment.createBatchTopic(data);
                            }
                        }).show();
                    }
                });
            } else {
                cost.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                continueButon.setText("继续做题");
                continueButon.setVisibility(View.VISIBLE);
                // Cleared for the same reuse reason as in the first-attempt state, so only the
                // continue button acts on an in-progress paper.
                simulation_item_root.setOnClickListener(null);
                continueButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSubjectSimulationOneFragment.toContinuePage(te, data);
                    }
                });
            }
        }
    }
}
