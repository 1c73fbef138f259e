/*
 * Displays search results as Tk2Bean cards, each with a bold name, an icon loaded through Glide,
 * and a FlowLayout of subject tags capped at three lines with a "more" view to expand it. When the
 * listener is a YdTk2MySubjectItemFragment, names are shown plain. Otherwise each occurrence of
 * the search word is coloured red by setSpanColor, which is static and is also used by the history
 * adapter. Tapping a tag passes the card's bean and that subject to the listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2MySubjectItemFragment;
import com.dravadex.yunduoketang.view.widget.FlowLayout;

public class Tk2SubjectSearchResultAdapter extends BaseQuickAdapter<Tk2Bean, BaseViewHolder> {
    SubjectSearchPresenter.SubjectInterface mInterface;
    private String word;

    public void setWord(String word) {
        this.word = word;
    }

    public Tk2SubjectSearchResultAdapter(SubjectSearchPresenter.SubjectInterface mInterface) {
        super(R.layout.yd_tk2_search_result_item, null);
        this.mInterface = mInterface;
    }


    /**
     * Always sets keyword as the text first. Only when both strings are non-empty and a match
     * exists does it rebuild the text with a colour span over each occurrence, scanning left to
     * right. For example, keyword "abcab" with matchText "ab" gets spans over 0..2 and 3..5. The
     * scan resumes after each match, so overlapping hits are skipped: "aaa" with "aa" gets only
     * 0..2.
     */
    public static void setSpanColor(TextView view, int color, String keyword, String matchText) {
        view.setText(keyword);

        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(matchText)) {
            if (keyword.contains(matchText)) {
                int start = 0;
                SpannableStringBuilder builder = new SpannableStringBuilder(view.getText().toString());
                while (keyword.indexOf(matchText, start) > -1) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
                    // The loop condition discards its indexOf result, so the position is found
                    // again here before the span is placed.
                    start = keyword.indexOf(matchText, start);
                    builder.setSpan(redSpan, start, start + matchText.length()
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Advancing by the match length ends the loop, because matchText is non-empty
                    // at this point.
                    start = start + matchText.length();
                }
                view.setText(builder);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, Tk2Bean item) {
        ImageView imageView = helper.getView(R.id.yd_tiku2_id_item_image);
        TextView nameView = (TextView) helper.getView(R.id.yd_tiku2_id_item_name);
        // The listener's type chooses between plain names and red highlighting, for both the card
        // name and every tag.
        if(mInterface instanceof YdTk2MySubjectItemFragment) {
            nameView.setText(item.getKbName());
        }else {
            setSpanColor(nameView, YunApplation.context.getResources().getColor(R.color.red), item.getKbName(), word);
        }
        TextViewUtils.setTextStyle(nameView, Typeface.BOLD);

        // The placeholder and error images are both transparent, so a missing or failing icon
        // leaves the slot blank.
        GlideApp
                .with(mContext)
                .load(CommonUtil.getImageUrl(item.getIconUrl()))
                .placeholder(R.mipmap.transparent)
                .error(R.mipmap.transparent)
                .into(imageView);

        View moreView = helper.getView(R.id.yd_tiku2_id_more);

        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.yd_tiku2_id_item_flt);
        // Reapplied on every bind because "more" sets the cap to -1, and a recycled holder would
        // otherwise stay expanded.
        flowLayout.setMaxLine(3);
        flowLayout.setLineNum(new FlowLayout.FlowLayoutLineNum(){

            @Override
            public void getLineNum(int lineNum) {
                // "More" shows only when the tags need over three lines and the cap is still on.
                // After expanding it hides, so a layout pass that reports -1 state removes it.
                if(lineNum > 3 && flowLayout.getMaxLine() != -1) {
                    moreView.setVisibility(View.VISIBLE);
                }else {
                    moreView.setVisibility(View.GONE);
                }
            }
        });

        // Tags from the recycled holder's previous card are cleared before this card's subjects
        // are added.
        flowLayout.removeAllViews();

        for (Tk2Subject subject : item.getSubjects()) {

            View itemView = LayoutInflater.from(YunApplation.context).inflate(R.layout.yd_tk2_item_subject_search_result, null);
            TextView textView = itemView.findViewById(R.id.item_name);
            if (mInterface instanceof YdTk2MySubjectItemFragment) {
                textView.setText(subject.getSubjectName());
            } else {
                setSpanColor(textView, YunApplation.context.getResources().getColor(R.color.red), subject.getSubjectName(), word);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, tapping a tag does nothing.
                    if (mInterface != null) {
                        mInterface.onClickItemSubject(item, subject);
                    }
                }
            });
            flowLayout.addView(itemView);
        }

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowLayout.setMaxLine(-1);
                flowLayout.requestLayout();
            }
        });

    }

}
