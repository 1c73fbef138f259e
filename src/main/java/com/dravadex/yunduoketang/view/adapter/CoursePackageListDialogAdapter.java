/*
 * Binds one course row in a course package dialog list. The isPaid flag, fixed at construction,
 * picks the line under the title: learning progress for a bought package, or price plus learner
 * count otherwise. The type name becomes a colored badge drawable on the type view, faded once the
 * course is fully learned. A tap opens the course detail screen for the row's class type id.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

import java.util.Locale;

public class CoursePackageListDialogAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * Set once in the constructor, so the same mode applies to every row.
     */
    private boolean isPaid;

    public CoursePackageListDialogAdapter(boolean isPaid) {
        super(R.layout.item_coursepackage_detail_mode2_dialog);
        this.isPaid = isPaid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(com.gartaro.video.R.id.tv_title, item.getName());
        TextView textView = (TextView) helper.getView(com.gartaro.video.R.id.tv_title);
        textView.setTextColor(CommonUtil.getColor(R.color.black_2a));

        TextView textType = (TextView) helper.getView(R.id.tv_type);
        String typeName = item.getTypeName();
        // "一对一约课" is shortened to "一对一" for the badge. Any other name, including null, passes
        // through unchanged.
        typeName = "一对一约课".equalsIgnoreCase(typeName) ? "一对一" : typeName;

        Guideline guideline = helper.getView(R.id.guideline);
        // The offset depends on the whole list, not on this row: it is 59dp if any course in the
        // data has type MEET, else 49dp, so all rows line up. hasMeet scans the full list on every
        // bind.
        guideline.setGuidelineBegin(SizeUtils.dp2px(hasMeet() ? 59 : 49));
        TextView desc = (TextView) helper.getView(R.id.tv_desc);
        SpanUtils spanUtils = new SpanUtils();

        boolean isLearned = false;
        if (isPaid) {
            String ctLearnCount = item.getCtLearnCount();
            // count stays 0 when the text does not parse, so the row then reads "未学习".
            float count = 0;
            try {
                count = Float.valueOf(ctLearnCount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The percentage shows the raw text, so "45.5" gives "已学45.5%". A value of 100 or more
            // reads "已学完" and also grays the title.
            if (count > 0 && count < 100) {
                spanUtils.append(String.format(Locale.CHINA, "已学%s%%", ctLearnCount)).setForegroundColor(CommonUtil.getColor(R.color.gray_four));
            } else if (count >= 100){
                textView.setTextColor(CommonUtil.getColor(R.color.gray_four));
                spanUtils.append("已学完").setForegroundColor(CommonUtil.getColor(R.color.gray_four));
                isLearned = true;
            }else{
                spanUtils.append("未学习").setForegroundColor(CommonUtil.getColor(R.color.blue));
            }
        } else {
            Double realPrice = item.getRealPrice();
            // A positive value shows a red ￥ price, and 0 or less shows "免费". A missing price
            // shows neither, as in CoursePackageStageAdapter.
            if (realPrice != null && realPrice > 0) {
                spanUtils.append(String.format(Locale.CHINA, "￥%s   ", CommonUtil.covertYuanToString(realPrice)))
                        .setForegroundColor(CommonUtil.getColor(R.color.red));
            } else if (realPrice != null) {
                spanUtils.append("免费   ")
                        .setForegroundColor(CommonUtil.getColor(R.color.black_2a));
            }
            //学习人数=购课人数基数+购课人数
            spanUtils.setBold();
            // SpanUtils setters act on the most recently appended text. The setBold just above
            // therefore bolds the price segment, while this count stays regular. For example, 100
            // base and 23 bought give "123人学习".
            spanUtils.append(String.format(Locale.CHINA, "%d人学习", getLearnedCount(item)))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four));
        }

        desc.setText(spanUtils.create());

        Drawable drawable = getTypeDrawable(isLearned, typeName);
        textType.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        helper.itemView.setOnClickListener(view -> ModeController.startCourseDetailActivity(mContext, item.getClassTypeId()));
    }

    /**
     * A count that CheckUtil rejects is taken as 0 before summing.
     */
    private int getLearnedCount(CourseBean bean) {
        int learnedCount = CheckUtil.isNotEmpty(bean.getBaseNums()) ? bean.getBaseNums() : 0;
        int buyCount = CheckUtil.isNotEmpty(bean.getBuyNums()) ? bean.getBuyNums() : 0;
        return learnedCount + buyCount;
    }

    private boolean hasMeet() {
        for (CourseBean bean : getData()) {
            if (isMeet(bean)) {
                return true;
            }
        }
        return false;
    }

    private boolean isMeet(CourseBean bean) {
        return bean.getType() == CourseBean.MEET;
    }

    /**
     * Fully learned courses get the faded t40 variants of both the badge color and its select
     * color.
     */
    private Drawable getTypeDrawable(boolean isLearned, String typeName) {
        return DrawableUtils.getShapeDrawable(typeName, mContext, isLearned ? R.color.blue_t40 : R.color.blue,
                isLearned ? R.color.select_blue_t40 : R.color.select_blue);
    }
}
