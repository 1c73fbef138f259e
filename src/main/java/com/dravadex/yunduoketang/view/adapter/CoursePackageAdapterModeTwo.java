/*
 * Binds one course package row in a list. It fills the teacher name strip, builds a two-line price
 * block with SpanUtils, and sets the name, the buyer count and the VIP badge. convert runs on
 * every bind, and each view it touches is set on every path, so a recycled row never keeps another
 * package's values.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.RelatedTeachers;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageAdapterModeTwo extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {
    public CoursePackageAdapterModeTwo() {
        super(R.layout.item_course_package_mode2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean coursePackage) {
        MultiTextViews multiTextViews = helper.getView(R.id.multi_text_teacher);
        // Teacher names that are null or empty are dropped. If no name remains, for example when
        // getRelatedTeachers is null or empty, the strip is hidden with GONE below.
        List<String> list = new ArrayList<>();
        List<RelatedTeachers> relatedTeachers = coursePackage.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(relatedTeachers)) {
            for (RelatedTeachers teachers : relatedTeachers) {
                if (!TextUtils.isEmpty(teachers.getName())) {
                    list.add(teachers.getName());
                }
            }
        }
        multiTextViews.setList(list);
        multiTextViews.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        multiTextViews.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        SpanUtils spanUtils = new SpanUtils();
        // A sell type of 0 builds a price block. Any other sell type gets two lines holding only
        // spaces, which keeps the block as tall as a priced row.
        if (coursePackage.getSellType() == 0) {
            if (coursePackage.getRealPrice() == 0) {
                // A free package still gets a first line: a white space at 10sp stands where the
                // struck-out price would be, so "免费" lands on the second line like a paid price.
                spanUtils.append(" ")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                        .setFontSize(YDAutoSizeUtils.sp2px(10))
                        .appendLine()
                        .append("免费")
                        .setForegroundColor(CommonUtil.getColor(R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(12))
                        .setBold();
            } else {
                // When getIsHideOriginalPrice is 0, the first line shows the original price in
                // gray, struck through and aligned to the opposite edge. The second line shows the
                // real price at 12sp followed by " RMB" at 10sp.
                if (coursePackage.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(coursePackage.getOriginalPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough()
                            .appendLine()
                            .append(CommonUtil.covertYuanToString(coursePackage.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                } else {
                    // With the original price hidden, an empty first line keeps the real price on
                    // the second line, level with rows that show both prices.
                    spanUtils.appendLine()
                            .append(CommonUtil.covertYuanToString(coursePackage.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                }
            }
        } else {
            spanUtils.append(" ")
                    .appendLine()
                    .append(" ");
        }
        //包月专属
        boolean useMonthly = 1 == coursePackage.getOnlyVipFlag();
        //学习人数="购课人数基数" + "购课人数"
        int baseNums = CheckUtil.isNotEmpty(coursePackage.getBaseNums()) ? coursePackage.getBaseNums() : 0;
        int buyNums = CheckUtil.isNotEmpty(coursePackage.getBuyNums()) ? coursePackage.getBuyNums() : 0;
        // Counts that CheckUtil rejects are taken as 0. For example, a base of 500 and 12 buyers
        // give 512, shown as "已有512人购买".
        int learnedCount = baseNums + buyNums;
        String learnedCountStr = String.format("已有%1$d人购买", learnedCount);
        // setGone shows the VIP badge only when getOnlyVipFlag is 1 and sets it to GONE otherwise.
        helper.setText(R.id.item_course_name, coursePackage.getName())
                .setText(R.id.item_course_free, spanUtils.create())
                .setText(R.id.item_course_people, learnedCountStr)
                .setGone(R.id.img_vip, useMonthly);
        // The time view is hidden for every package row.
        helper.getView(R.id.item_course_time).setVisibility(View.GONE);
    }
}
