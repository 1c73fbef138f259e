/*
 * Binds exam registration entries to rows with a badged title, two status lines and an action
 * button. convert() derives the texts from the entry's sign-up type and flags. getTitle() puts a
 * drawn badge in front of the name, and CenterAlignImageSpan places that badge centred on the text
 * line instead of on the baseline.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.bean.ExaminationListBean;

import java.util.List;

/**
 * 考试信息
 *
 */
public class ExaminationInfoListAdapter extends BaseQuickAdapter<ExaminationListBean.DataBean, BaseViewHolder> {
    public ExaminationInfoListAdapter(@Nullable List<ExaminationListBean.DataBean> data) {
        super(R.layout.exam_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationListBean.DataBean item) {
        String SignUpTypeStr = null;
        int SignUpType = item.getSignUpType();
        // Types 1 and 2 share the course label and type 3 has its own; any other type leaves the
        // label null.
        if (SignUpType == 1 ||SignUpType == 2){
            SignUpTypeStr = "课程";
        }else if (item.getSignUpType() == 3){
            SignUpTypeStr = "独立";
        }
        String contentCourse = null;
        int infoFlag = item.getInfoFlag();
        // For both flags only 0 reads as incomplete; any other value is shown as complete.
        if (infoFlag ==0 ){
            contentCourse = "代报考材料不齐全";
        }else {
            contentCourse = "代报考材料已齐全";
        }
        String contentExam = null;
        int signUpFlag = item.getSignUpFlag();
        if (signUpFlag ==0 ){
            contentExam = "代报考未完成";
        }else {
            contentExam = "代报考已完成";
        }


        helper.setText(R.id.exam_list_content_course,contentCourse);
        helper.setText(R.id.exam_list_content_exam,contentExam);
        helper.setText(R.id.exam_list_tv_title,getTitle(SignUpTypeStr,item,mContext));
        TextView textView = helper.getView(R.id.exam_list_detail_or_edit);
        Drawable drawable = DrawableUtils.getBackgroundDrawableInfo(R.color.blue, R.color.transparent, 17);
        textView.setBackground(drawable);
        // The button offers details only when the sign-up flag is exactly 1; otherwise it asks for
        // the materials to be filled in.
        if (item.getSignUpFlag() ==1 ){
            // 查看详情
            textView.setText("查看详情");
        }else {
            // 填写资料
            textView.setText("填写资料");
        }

    }

    private SpannableString getTitle(String SignUpTypeStr, ExaminationListBean.DataBean item,Context  context) {

        Drawable  shapeDrawable = DrawableUtils.getShapeDrawableInfo(SignUpTypeStr,context,R.color.white, R.color.select_blue,5);
        // The placeholder "[icon]" fills indexes 0 to 5, which the span over 0 to 6 replaces with
        // the badge. The following space separates the badge from the name.
        String title = "[icon] "+item.getSignUpName();
        SpannableString spannableString = new SpannableString(title);
        // 设置text中大小
        shapeDrawable.setBounds(0, 0, shapeDrawable.getIntrinsicWidth(), shapeDrawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(shapeDrawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan,0,6,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 垂直居中
     */
    class CenterAlignImageSpan extends ImageSpan {

        CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();

            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centres the drawable on the midpoint between the font's ascent and descent around
            // baseline y, which assumes its bounds start at 0 as set in getTitle. Example: y 100,
            // ascent -40 and descent 10 give a midpoint of 85, so a drawable 20 high is shifted to
            // 75 and spans 75 to 95.
            int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
