/*
 * Binds course items into a list row showing teachers, a two-line price, the bought count, a
 * member badge and, for live courses, a date range. convert fills the row for each item and calls
 * getPriceContent to build the price text. Both read only the item and the row's views, so rows do
 * not depend on each other.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseListAdapterModeTwo extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    /**
     * The layout is fixed here and the data list starts as null, so items have to be supplied to
     * the adapter afterwards.
     */
    public CourseListAdapterModeTwo() {
        super(R.layout.item_course_course_mode2, null);
    }

    /**
     * Fills the same row views for every item, so each field is set or hidden on every call. A
     * reused row therefore never keeps a value from the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {

        //讲师
        MultiTextViews multiTextViews = helper.getView(R.id.multi_text_teacher);
        // Only teachers with a non-empty name are collected, so a list of nameless teachers ends
        // up empty and hides the view.
        List<String> temp = new ArrayList<>();
        List<CourseNewBean.RelatedTeachersBean> teacherList = item.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(teacherList)) {
            for (CourseNewBean.RelatedTeachersBean teacher : teacherList) {
                String tName = teacher.getName();
                if (CheckUtil.isNotEmpty(tName)) {
                    temp.add(teacher.getName());
                }
            }
        }
        multiTextViews.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        multiTextViews.setList(temp);
        // With no usable teacher name, the teacher line is removed from the layout (GONE) rather
        // than left blank.
        multiTextViews.setVisibility(temp.size() > 0 ? View.VISIBLE : View.GONE);

        /**
         * 正常的价格
         */
        SpanUtils priceSpanUtils = getPriceContent(item);

        /**
         * 已经会员
         */
        boolean isMember = 1 == item.getMemberFlag() ? true : false;

        /**
         * 已购买人数
         */
        int boughtCount = 0;
        // Null or empty counts from the bean fall back to zero, so the sum below never unboxes a
        // null.
        int baseNums = 0;
        int buyNums = 0;
        if (CheckUtil.isNotEmpty(item.getBaseNums())) {
            baseNums = item.getBaseNums();
        }
        if (CheckUtil.isNotEmpty(item.getBuyNums())) {
            buyNums = item.getBuyNums();
        }

        // The shown count is the base count plus the real purchases, for example base 20 and
        // bought 5 display as 25.
        boughtCount = baseNums + buyNums;
        String buyCountDisplay;
        // A positive limit switches to the "limit / bought" text. The limit is offset by the base
        // count, and the displayed bought count is raised to at least that limit. For example,
        // limit 50, base 20 and bought 5 give max 70, and 25 < 70 makes both numbers 70.
        if (item.getBuyNumMax() > 0) {
            int max = item.getBuyNumMax() + baseNums;
            if (boughtCount < max) {
                boughtCount = max;
            }
            // Locale.CHINA fixes the digit formatting of %d regardless of the device locale.
            buyCountDisplay = String.format(Locale.CHINA, "限购%1$d人   已有%2$d人购买", max, boughtCount);
        } else {
            buyCountDisplay = String.format(Locale.CHINA, "已有%1$d人购买", boughtCount);
        }

        // The badge background is drawn from the blue colour on every bind before its visibility
        // is decided below.
        CommonUtil.setGradientDrawable((TextView) helper.getView(R.id.img_vip), R.color.blue);

        // isMember is passed to setGone as is, so the VIP badge's visibility follows the member
        // flag.
        helper.setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_free, priceSpanUtils.create())
                .setText(R.id.item_course_people, buyCountDisplay)
                .setGone(R.id.img_vip, isMember);

        String startTime = item.getBeginDate();
        String endTime = item.getEndDate();
        StringBuilder courseDateContent = new StringBuilder();

        // A date range is built only for live courses (liveFlag 1), and only when both dates are
        // non-empty. Any other case leaves the builder empty.
        if (item.getLiveFlag() == 1) {

            if (CheckUtil.isNotEmpty(startTime) && CheckUtil.isNotEmpty(endTime)) {
                courseDateContent.append(startTime);
                courseDateContent.append("～");
                courseDateContent.append(endTime);
            }
        }

        TextView textView = helper.getView(R.id.item_course_time);
        // An empty builder hides the time view, so non-live courses and live courses missing
        // either date show no time line.
        if (CheckUtil.isNotEmpty(courseDateContent.toString())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(courseDateContent.toString());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-line styled price for sale type 0: "免费" for a zero real price, otherwise the
     * real price plus " RMB", with the struck-through original price above it unless the hide flag
     * is set. The free and hidden-original cases start with a white space and a line break. This
     * keeps the visible text on the second line, as in the branch that shows the original price.
     */
    @NonNull
    private SpanUtils getPriceContent(CourseNewBean item) {

        SpanUtils priceSpanUtils = new SpanUtils();
        if (item.getSellType() == 0) {

            if (item.getRealPrice() == 0) {
                priceSpanUtils.append(" ")
                        .setForegroundColor(CommonUtil.getColor(R.color.white))
                        .setFontSize(YDAutoSizeUtils.sp2px(10))
                        .appendLine()
                        .append("免费")
                        .setForegroundColor(CommonUtil.getColor(R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(12))
                        .setBold();
            } else {

                if (item.getIsHideOriginalPrice() == 0) {
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough()
                            .appendLine()
                            .append(CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB").setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);

                } else {
                    priceSpanUtils.append(" ")
                            .setForegroundColor(CommonUtil.getColor(R.color.white))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .appendLine()
                            .append(CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB").setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                }

            }
        } else {
            // Any non-zero sale type gets two blank lines and no price, which still gives the
            // price view two lines of height.
            priceSpanUtils.append(" ").appendLine().append(" ");
        }
        return priceSpanUtils;
    }
}
