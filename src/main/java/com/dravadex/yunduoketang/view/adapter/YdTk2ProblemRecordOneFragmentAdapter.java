/*
 * Binds practice records. Each row shows a date and a bold title led by an exercise-type badge. A
 * submitted record then gets an animated accuracy ring with totals and time used; any other record
 * gets a question count and a visible button. getTitle builds the title as a SpannableString whose
 * leading placeholder is replaced by the badge drawable, and CenterAlignImageSpan draws that badge
 * centered on the text line.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.Tk2RecordBean;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CircleProgressView;

public class YdTk2ProblemRecordOneFragmentAdapter extends BaseQuickAdapter<Tk2RecordBean, BaseViewHolder> {

    public YdTk2ProblemRecordOneFragmentAdapter() {
        super(R.layout.yd_tk2_item_record_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2RecordBean item) {
        //时间
        String time = "";
        // The date comes from the first non-empty value among create, submit and last start time.
        // If all are empty, the row shows an empty string.
        if (CheckUtil.isNotEmpty(item.getCreateTime())) {
            time = item.getCreateTime();
        } else if (CheckUtil.isNotEmpty(item.getSubmitTime())) {
            time = item.getSubmitTime();
        } else if (CheckUtil.isNotEmpty(item.getLastStartTime())) {
            time = item.getLastStartTime();
        }
        // Only the part before the first space is kept, so a value holding a date and a time shows
        // just the date; without a space the whole string shows.
        int spaceIndex = time.indexOf(" ");
        helper.setText(R.id.yd_tk2_record_one_time_tv, spaceIndex >= 0 ? time.substring(0, spaceIndex) : time);//时间

        String type = YdTk2ExerciseTypeEnum.getTypeEnumByCode(item.getExerciseType()).getDesc();
        //名称
        TextView titleTextView = helper.getView(R.id.yd_tk2_record_one_content_tv);
        titleTextView.setText(getTitle(type, item.getExerciseName()));
        TextViewUtils.setTextStyle(titleTextView, Typeface.BOLD);
        //判断是详情的完成情况
        if (item.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode()) {
            //进度
            helper.getView(R.id.yd_tk2_record_one_cpv).setVisibility(View.VISIBLE);
            helper.getView(R.id.yd_tk2_record_one_bt).setVisibility(View.GONE);
            CircleProgressView progressView = helper.getView(R.id.yd_tk2_record_one_cpv);
            progressView.setTextViewStr("正确率");
            progressView.setProgressTextColor(CommonUtil.getColor(R.color.blue));
            progressView.setEndColor(CommonUtil.getColor(R.color.blue));
            progressView.setStartColor(CommonUtil.getColor(R.color.blue));
            progressView.setTrackColor(CommonUtil.getColor(R.color.blue));
            if (item.getTotalCount() != 0) {
                // Integer arithmetic truncates the percentage: 7 correct of 30 gives 700 / 30 =
                // 23. A total of 0 takes the else branch instead of dividing by zero.
                progressView.setEndProgress(Integer.parseInt(item.getCorrectCount()) * 100 / item.getTotalCount());
            } else {
                progressView.setEndProgress(0f);
            }

            progressView.startProgressAnimation();
            //题量
            helper.setText(R.id.yd_tk2_record_one_number_tv, "共" + item.getTotalCount() + "道    答对：" + item.getCorrectCount() + "道    用时：" + DateUtil.getCostTime(item.getCostTime()));
        } else {
            // Each branch sets both views, so a recycled row shows only the ring or only the
            // button.
            helper.getView(R.id.yd_tk2_record_one_cpv).setVisibility(View.GONE);
            helper.getView(R.id.yd_tk2_record_one_bt).setVisibility(View.VISIBLE);//未完成需要显示按钮
            //题量 进度
            helper.setText(R.id.yd_tk2_record_one_number_tv, "共" + item.getTotalCount() + "道");
        }
    }

    private SpannableString getTitle(String type, String exerciseName) {
        Drawable drawable = DrawableUtils.getTKShapeDrawable(type, mContext, R.color.white, CommonUtil.getDrawable(R.mipmap.yd_tk2_img_biaoqian));
        // The span covers characters 0 to 6, exactly the six-character placeholder [icon], which
        // the badge replaces. The three spaces after it separate the badge from the name. Changing
        // the placeholder's length means changing the span end as well.
        String name = "[icon]   " + exerciseName;
        SpannableString spannableString = new SpannableString(name);
        // The bounds start at 0, 0, so bounds.bottom equals the drawable's height, which draw
        // relies on when centering.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    class CenterAlignImageSpan extends ImageSpan {

        CenterAlignImageSpan(Drawable d, int verticalAlignment) {
            super(d, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            // save and restore keep the translation from shifting anything the canvas draws after
            // this span.
            canvas.save();
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // 图标垂直居中于文字行
            int transY = (y + metricsInt.descent + y + metricsInt.ascent) / 2
                    - drawable.getBounds().bottom / 2;
            // y is the baseline, so the text line's center is the mean of y plus descent and y
            // plus ascent. Subtracting half the drawable height from that center gives the badge's
            // top. With y 40, ascent -30, descent 8 and height 20, the result is (48 + 10) / 2 -
            // 10 = 19, so the badge spans 19 to 39 around the center at 29.
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

    }

}
