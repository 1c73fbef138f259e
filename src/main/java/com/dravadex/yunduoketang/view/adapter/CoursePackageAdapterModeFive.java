/*
 * Binds course-package items into a row with a cover image, a "stages | courses | learners" line,
 * a title and a one-line price. Everything happens in convert, which reads only the item and the
 * row's own views.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class CoursePackageAdapterModeFive extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeFive() {
        // Only the layout is given here, so the data is supplied to the adapter separately.
        super(R.layout.item_home_mode5_footer_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        ImageView imageView = helper.getView(R.id.item_course_image);
        // The cover falls back to the default image both while loading and on load failure.
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);

        // Null or empty counts become zero. The learner figure is base plus purchased, for example
        // 10 + 3 shows "13人已学习".
        int baseNums = 0;
        int buyNums = 0;
        if (CheckUtil.isNotEmpty(item.getBaseNums())) {
            baseNums = item.getBaseNums();
        }
        if (CheckUtil.isNotEmpty(item.getBuyNums())) {
            buyNums = item.getBuyNums();
        }
        int boughtCount = baseNums + buyNums;
        String courseArrangeInfo = "阶段 " + item.getStageCount() + " | 课程 " + item.getClassTypeCount() + " | " + boughtCount + "人已学习";
        SpanUtils priceSpanUtils = new SpanUtils();
        // Only sale type 0 gets any price text. Other sale types leave the builder empty, so the
        // price view shows nothing.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                priceSpanUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.black_2a)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
            } else {

                // With hide flag 0 the real price comes first in bold at 14sp, then two spaces,
                // then the original price at 12sp with strikethrough, all on one line.
                if (item.getIsHideOriginalPrice() == 0) {
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold().
                            append("  ").
                            append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();

                } else {
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
                }
            }
        }
        helper.setText(R.id.item_course_free, priceSpanUtils.create())
                .setText(R.id.item_course_people, courseArrangeInfo)
                .setText(R.id.item_home_title_name, item.getName());
    }
}
