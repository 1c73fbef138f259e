/*
 * Binds one stage course card in a course package's stage list. Each card gets a shadowed white
 * background and a title whose leading placeholder is replaced by the course-type badge. isPaid
 * chooses the stats line: progress for a bought package, or learner count and price otherwise. The
 * nested span draws the badge centered on the text line rather than on the baseline.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;

import java.util.Locale;

/**
 * 阶段列表 Adapter
 */
public class CoursePackageStageAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private boolean isPaid;

    /**
     * The caller supplies the layout, which must hold the title, course_pk_two (a LinearLayout),
     * amount and price views that convert looks up.
     */
    public CoursePackageStageAdapter(int layoutId, boolean isPaid) {
        super(layoutId);
        this.isPaid = isPaid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean data) {
        TextView title = helper.getView(R.id.title);
        // Applied on every bind: a white card color and a translucent gray shadow color.
        ShadowDrawable.setShadowDrawable((LinearLayout) helper.getView(R.id.course_pk_two), Color.parseColor("#ffffff"),
                8, Color.parseColor("#26858689"), 8, 0, 0);
        title.setText(getTitle(data));

        TextView amount = helper.getView(R.id.amount);
        TextView price = helper.getView(R.id.price);
        //已购买显示学习进度，否则显示学习人数和价格
        if (isPaid) {
            setPaid(amount, price, data);
        } else {
            setUnpaid(amount, price, data);
        }
        helper.itemView.setOnClickListener(view -> {
            // An invalid course only adds a "课程已过期" toast; the detail screen is started in both
            // cases.
            if (!data.isDataValid()) {
                YDToastUtil.showStringToast(YunApplation.context, "课程已过期");
            }
            ModeController.startCourseDetailActivity(mContext, data.getClassTypeId());
        });
    }

    private SpannableString getTitle(CourseBean data) {
        String typeName = data.getTypeName();
        Drawable drawable = DrawableUtils.getShapeDrawable("一对一约课".equalsIgnoreCase(typeName) ? "一对一" : typeName, mContext, R.color.blue,
                R.color.select_blue);
        //开头的占位文字由类型图标替换
        String name = "[icon] " + data.getName();
        SpannableString spannableString = new SpannableString(name);
        // ImageSpan sizes and draws the drawable from its bounds, so without setBounds the badge
        // would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span from 0 to 6 covers exactly the six characters of "[icon]", leaving the space
        // that follows between the badge and the name.
        spannableString.setSpan(new CenterAlignImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setUnpaid(TextView amount, TextView price, CourseBean data) {
        amount.setVisibility(View.VISIBLE);
        //已学人数
        int baseNums = CheckUtil.isNotEmpty(data.getBaseNums()) ? data.getBaseNums() : 0;
        int buyNums = CheckUtil.isNotEmpty(data.getBuyNums()) ? data.getBuyNums() : 0;
        int learnedCount = baseNums + buyNums;
        // Null counts are taken as 0. For example, base 100 and 23 buyers give "123人学习".
        amount.setText(String.format(Locale.CHINA, "%s人学习", learnedCount));
        SpanUtils spanUtils = new SpanUtils();
        // A price is shown only when a real price exists and the sell type is 0. Otherwise the
        // span stays empty, and setText still clears any price left behind by a recycled card.
        Double realPrice = data.getRealPrice();
        //免费标志，价格+销售方式
        if (CheckUtil.isNotEmpty(realPrice) && data.getSellType() == 0) {
            //收费
            if (realPrice > 0) {
                // A positive price shows in red, and zero or less shows "免费".
                spanUtils.append(String.format(Locale.CHINA, "￥%s", CommonUtil.covertYuanToString(data.getRealPrice())))
                        .setBold()
                        .setForegroundColor(CommonUtil.getColor(R.color.red));
            } else {    //免费
                spanUtils.append("免费")
                        .setBold()
                        .setForegroundColor(CommonUtil.getColor(R.color.free_color));
            }
        }
        price.setText(spanUtils.create());
    }

    private void setPaid(TextView amount, TextView price, CourseBean data) {
        // INVISIBLE rather than GONE keeps the amount view's space, so paid and unpaid cards share
        // the same layout.
        amount.setVisibility(View.INVISIBLE);
        SpanUtils spanUtils = new SpanUtils();
        String ctLearnCount = data.getCtLearnCount();
        // Unparseable progress leaves count at 0 and shows "未学习". Above 0 and below 100 it shows
        // the raw text as a percent, so "80" gives "已学80%". From 100 up it shows "已学完".
        float count = 0;
        try {
            count = Float.valueOf(ctLearnCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (count > 0 && count < 100) {
            spanUtils.append(String.format(Locale.CHINA, "已学%s%%", ctLearnCount)).setForegroundColor(CommonUtil.getColor(R.color.gray_four));
        } else if (count >= 100){
            spanUtils.append("已学完").setForegroundColor(CommonUtil.getColor(R.color.gray_four));
        }else{
            spanUtils.append("未学习").setForegroundColor(CommonUtil.getColor(R.color.blue));
        }
        price.setText(spanUtils.create());
    }


    /**
     * Inner class used only by getTitle to draw the type badge.
     */
    class CenterAlignImageSpan extends ImageSpan {

        CenterAlignImageSpan(Drawable b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // y is the baseline and ascent is negative, so (2y + descent + ascent) / 2 is the
            // middle of the text line, and subtracting half the drawable height centers the badge.
            // With y=40, ascent -30 and descent 8 the middle is 29, and a 20px badge gets transY
            // 19, drawn from 19 to 39.
            int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
            // save and restore keep the translation from shifting text drawn after the span.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
