/*
 * Binds one practice-record row per Tk2RecordBean: a date, a bold title prefixed by an
 * exercise-type tag image, and either the score for a submitted exercise or a status button
 * otherwise. getTitle builds the title as a SpannableString whose placeholder text is covered by a
 * drawable. CenterAlignImageSpan then draws that drawable centred on the text line instead of on
 * the baseline.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.Tk2RecordBean;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

public class YdTk2ProblemRecordTowFragmentAdapter extends BaseQuickAdapter<Tk2RecordBean, BaseViewHolder> {

    public YdTk2ProblemRecordTowFragmentAdapter() {
        super(R.layout.yd_tk2_item_record_tow);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2RecordBean dataBean) {
        // Takes the first non-empty value of creation, submit and last start time, in that order;
        // if all are empty the row shows an empty date.
        String time = "";

        if (CheckUtil.isNotEmpty(dataBean.getCreateTime())) {
            time = dataBean.getCreateTime();

        } else if (CheckUtil.isNotEmpty(dataBean.getSubmitTime())) {
            time = dataBean.getSubmitTime();
        } else if (CheckUtil.isNotEmpty(dataBean.getLastStartTime())) {
            time = dataBean.getLastStartTime();
        }

        int i = time.indexOf(" ");
        // keep only the date part; use the whole text when there is no time part
        String chooseTime = i >= 0 ? time.substring(0, i) : time;
        helper.setText(R.id.yd_tk2_record_tow_time_tv, chooseTime);
        TextView view = helper.getView(R.id.yd_tk2_record_tow_content_tv);
        TextViewUtils.setTextStyle(view, Typeface.BOLD);

        view.setText(getTitle(YdTk2ExerciseTypeEnum.getTypeEnumByCode(dataBean.getExerciseType()).getDesc(), dataBean.getExerciseName()));

        if (dataBean.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode()) {
            //已交卷
            helper.getView(R.id.yd_tk2_record_tow_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.yd_tk2_record_tow_bt).setVisibility(View.GONE);

            // The score string is parsed as a float and truncated, so '87.5' shows as 87. The
            // large number and the smaller '分' get separate font sizes.
            int dataBeanScore = (int) Float.parseFloat(dataBean.getScore());
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(dataBeanScore + "").setFontSize(YDAutoSizeUtils.sp2px(30))
                    .append("分").setFontSize(YDAutoSizeUtils.sp2px(12));


            // Summary line: total questions, correct count and time spent as formatted by
            // DateUtil.getCostTime.
            helper.setText(R.id.yd_tk2_record_tow_number_tv, "共" + dataBean.getTotalCount() + "道" + "    答对：" +
                    dataBean.getCorrectCount() + "道" + "    用时：" + DateUtil.getCostTime(dataBean.getCostTime()))
                    .setText(R.id.yd_tk2_record_tow_tv, spanUtils.create());
        } else {
            helper.getView(R.id.yd_tk2_record_tow_tv).setVisibility(View.GONE);
            Button bt = helper.getView(R.id.yd_tk2_record_tow_bt);
            bt.setVisibility(View.VISIBLE);
            // Any non-submitted status other than INVALID is shown as unfinished.
            if (dataBean.getExerciseStatus() == YdTk2ExerciseSatusEnum.INVALID.getCode()) {
                bt.setText("成绩作废");
            } else {
                bt.setText("未做完");
            }

            helper.setText(R.id.yd_tk2_record_tow_number_tv, "共" + dataBean.getTotalCount() + "道");
        }

    }


    /**
     * The first six characters, '[icon]', are covered by the tag drawable, and the four spaces
     * keep the exercise name clear of it.
     */
    private SpannableString getTitle(String title, String exam_name) {
        Drawable shapeDrawableOther = DrawableUtils.getTKShapeDrawable(title, mContext, R.color.white, CommonUtil.getDrawable(R.mipmap.yd_tk2_img_biaoqian));
        String content = "[icon]    " + exam_name;
        SpannableString spannableString = new SpannableString(content);
        // ImageSpan sizes and draws the image from its bounds, so they are set to the drawable's
        // intrinsic size before the span is created.
        shapeDrawableOther.setBounds(0, 0, shapeDrawableOther.getIntrinsicWidth(),
                shapeDrawableOther.getIntrinsicHeight());
        spannableString.setSpan(new CenterAlignImageSpan(shapeDrawableOther, DynamicDrawableSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    class CenterAlignImageSpan extends ImageSpan {
        CenterAlignImageSpan(Drawable b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the image on the text: it takes the midpoint of ascent and descent around
            // baseline y and subtracts half the image height. Example: y 100, ascent -40 and
            // descent 10 give a midpoint of 85, so a 30-pixel-tall image is drawn from 70 to 100.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore keep the translation from affecting later drawing on the shared
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
