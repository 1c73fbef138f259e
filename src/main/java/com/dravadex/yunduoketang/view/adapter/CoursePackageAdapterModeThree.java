/*
 * Binds course-package items into a row with teacher names and avatars, a two-line price, a
 * VIP-only badge, the name and a lesson count. Everything happens in convert, which reads only the
 * item and the row's views.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.dravadex.yunduoketang.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

public class CoursePackageAdapterModeThree extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeThree() {
        super(R.layout.item_course_package_mode3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {

        //讲师
        MultiHorizontalTextImageViews textView = helper.getView(R.id.item_course_people);
        // Entries are keyed by teacher name, with insertion order kept. A repeated name keeps its
        // first position but takes the last teacher's head-picture URL.
        LinkedHashMap<String, String> temp = new LinkedHashMap<>();
        List<RelatedTeachers> teacherList = item.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(teacherList)) {
            for (RelatedTeachers teacher : teacherList) {

                // Teachers whose name is null or empty are skipped, so they get no avatar entry
                // either.
                if (!TextUtils.isEmpty(teacher.getName())) {

                    temp.put(teacher.getName(), CommonUtil.getImageUrl(teacher.getHeadPic()));
                }
            }
        }
        textView.setList(temp);
        // The teacher strip is hidden (GONE) when no named teacher remains.
        textView.setVisibility(temp.size() > 0 ? View.VISIBLE : View.GONE);

        // Prices take two lines for sale type 0. A free item puts a white two-space line above
        // "免费".
        SpanUtils priceSpanUtils = new SpanUtils();
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                priceSpanUtils.append("  ")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
                        .appendLine()
                        .append("免费")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(16))
                        .setBold();
            } else {

                // With hide flag 0 the bold real price comes first, and the struck-through
                // original price goes on the next line in 10sp, aligned to the opposite side.
                if (item.getIsHideOriginalPrice() == 0) {
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .appendLine()
                            .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough();

                } else {
                    // With the original price hidden, only the real price is shown, on a single
                    // line.
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                }
            }
        } else {
            // Non-zero sale types get two blank lines, so the price view still takes two lines of
            // height.
            priceSpanUtils.append(" ").appendLine().append(" ");
        }

        /**
         * 仅限会员
         */
        boolean isMember = 1 == item.getOnlyVipFlag() ? true : false;

        TextView tv_vip = helper.getView(R.id.tv_vip);
        CommonUtil.setGradientDrawable(tv_vip, R.color.blue);
        tv_vip.setVisibility(isMember ? View.VISIBLE : View.GONE);

        helper.setText(R.id.item_course_name, item.getName()).setText(R.id.item_course_free, priceSpanUtils.create());
        /**
         * 课节数展示
         */
        StringBuilder lessonCount = new StringBuilder();
        // The raw lesson count is followed by "次课", for example 12 becomes "12次课".
        lessonCount.append(item.getCountLesson());
        lessonCount.append("次课");
        helper.setText(R.id.item_course_time, lessonCount.toString());
    }
}
