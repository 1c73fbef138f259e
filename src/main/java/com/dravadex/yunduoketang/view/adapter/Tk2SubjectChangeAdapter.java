/*
 * Shows Tk2Bean groups, each with a collapsible panel of subject tags laid out in a FlowLayout
 * capped at three lines, plus a "more" view that lifts the cap. Expanding one group collapses
 * every other group through resetArrowStatus and rebinds the list. Tapping a tag restyles it as
 * checked and restores the previous tag's plain look. It then tells the fragment, and finally
 * flags that subject id alone as checked across all groups through resetCheckStatus. The checked
 * look survives rebinding because convert reads each subject's checked flag and records that tag
 * view in currentCheckView, which is shared across all rows.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2SubjectChangeFragment;
import com.dravadex.yunduoketang.view.widget.FlowLayout;

public class Tk2SubjectChangeAdapter extends BaseQuickAdapter<Tk2Bean, BaseViewHolder> {

    private YdTk2SubjectChangeFragment mSubjectFragment;
    /**
     * The tag view last shown as checked, shared by every row. It is set in convert when a checked
     * subject is drawn and on each tag click. If several subjects are flagged, the last one drawn
     * wins.
     */
    TextView currentCheckView;

    public Tk2SubjectChangeAdapter(YdTk2SubjectChangeFragment mSubjectFragment){
        super(R.layout.yd_tk2_subject_change_item, null);
        this.mSubjectFragment = mSubjectFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2Bean item) {
        TextView nameView = (TextView) helper.getView(R.id.yd_tk2_id_change_name);
        nameView.setText(item.getKbName());

        View imoreView = helper.getView(R.id.yd_tiku2_id_more);

        View item_view = helper.getView(R.id.yd_tiku2_id_item_view);
        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.yd_tiku2_id_item_flt);
        // The cap is applied again on every bind because a tap on "more" sets it to -1. Without
        // this, a recycled holder would stay uncapped.
        flowLayout.setMaxLine(3);
        flowLayout.setLineNum(new FlowLayout.FlowLayoutLineNum(){

            @Override
            public void getLineNum(int lineNum) {
                // The callback reports how many lines the tags need. For example, 5 lines with the
                // cap at 3 shows "more", while after a tap on "more" (cap -1) it hides.
                if(lineNum > 3 && flowLayout.getMaxLine() != -1) {
                    imoreView.setVisibility(View.VISIBLE);
                }else {
                    imoreView.setVisibility(View.GONE);
                }
            }
        });

        // Holders are recycled, so the old tags are removed before this group's subjects are
        // inflated again.
        flowLayout.removeAllViews();

        for (Tk2Subject subject : item.getSubjects()) {
            View itemView = LayoutInflater.from(YunApplation.context).inflate(R.layout.yd_tk2_item_subject_search_result, null);
            TextView tvSubjectName = itemView.findViewById(R.id.item_name);
            tvSubjectName.setText(subject.getSubjectName());

            // Unchecked tags keep the layout's default look. Only the checked one is restyled
            // here.
            if(subject.isChecked()) {
                GradientDrawable drawable = DrawableUtils.getStrokeDrawable(R.color.blue, 16);
                tvSubjectName.setBackground(drawable);
                tvSubjectName.setTextColor(CommonUtil.getColor(R.color.blue));
                currentCheckView = tvSubjectName;
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GradientDrawable drawable = DrawableUtils.getStrokeDrawable(R.color.blue, 16);
                    tvSubjectName.setBackground(drawable);
                    tvSubjectName.setTextColor(CommonUtil.getColor(R.color.blue));
                    // The previous tag is restyled after the new one. Clicking the already
                    // checked tag leaves it with the checked look.
                    if(currentCheckView != null && currentCheckView != tvSubjectName) {
                        currentCheckView.setBackground(ContextCompat.getDrawable(YunApplation.context, R.drawable.yd_tk2_shape_stroke_black_16));
                        currentCheckView.setTextColor(ContextCompat.getColor(YunApplation.context, R.color.gray_two));
                    }
                    currentCheckView = tvSubjectName;
                    // The fragment is told before the flags are reset. While onClickItem runs, the
                    // previously checked subject still has its checked flag set.
                    mSubjectFragment.onClickItem(item, subject);
                    resetCheckStatus(subject);
                }
            });

            flowLayout.addView(itemView);
        }

        imoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowLayout.setMaxLine(-1);
                flowLayout.requestLayout();
            }
        });

        ImageView arrowImage = (ImageView) helper.getView(R.id.yd_tk2_id_change_arrow);
        // An arrow value of 0 means collapsed, and any other value is treated as expanded.
        if(item.getArrow() == 0) {
            item_view.setVisibility(View.GONE);
            arrowImage.setImageResource(R.mipmap.yd_tk2_icon_down_arrow);
        } else {
            item_view.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.mipmap.yd_tk2_icon_up_arrow);
        }

        helper.getView(R.id.yd_tk2_id_rl_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getArrow() == 0) {
                    // A group with no subjects stays closed and shows a notice instead of an empty
                    // panel.
                    if(CheckUtil.isEmpty(item.getSubjects())) {
                        mSubjectFragment.notice(mSubjectFragment.getContext().getString(R.string.no_result_data));
                    }else {
                        item_view.setVisibility(View.VISIBLE);
                        item.setArrow(1);
                        arrowImage.setImageResource(R.mipmap.yd_tk2_icon_up_arrow);
                        // Closing the others rebinds the whole list, which also redraws this row
                        // from its new arrow value of 1.
                        resetArrowStatus(item);
                    }
				}else {
                    item_view.setVisibility(View.GONE);
                    item.setArrow(0);
                    arrowImage.setImageResource(R.mipmap.yd_tk2_icon_down_arrow);
                }
            }
        });
    }

    /**
     * Beans are compared by id, so any bean sharing the clicked bean's id stays open.
     */
    private void resetArrowStatus(Tk2Bean item) {
        for (Tk2Bean bean : getData()) {
            if(bean.getId() != item.getId()) {
                bean.setArrow(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Subjects are matched by id across every group, so the same id in two groups leaves both
     * flagged. No rebind follows, because the click handler has already restyled the visible tags.
     */
    private void resetCheckStatus(Tk2Subject checkSubject) {
        for (Tk2Bean bean : getData()) {
            if(CheckUtil.isNotEmpty(bean.getSubjects())) {
                for (Tk2Subject subject : bean.getSubjects()) {
                    if (subject.getId() == checkSubject.getId()) {
                        subject.setChecked(true);
                    } else {
                        subject.setChecked(false);
                    }
                }
            }
        }
    }

}
