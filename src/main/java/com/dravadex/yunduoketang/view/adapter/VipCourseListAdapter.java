/*
 * Binds courses to VIP course cards showing a cover image with a default on error, an
 * always-visible recommended tag, the type, the name, a styled price and a sales count. The price
 * is built only for sell type 0. For other sell types the price text is left empty.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class VipCourseListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    public VipCourseListAdapter() {
        // Starts with no list, so items have to be supplied later through the base adapter.
        super(R.layout.item_vip_course_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        View courseTvRecommended = helper.getView(R.id.courseTvRecommended);
        // Set visible on every bind, so no recycled card can keep it hidden.
        courseTvRecommended.setVisibility(View.VISIBLE);

        RoundedImageView roundedImageView = helper.getView(R.id.imgBackG);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .error(R.mipmap.img_default)
                .into(roundedImageView);
        SpanUtils spanUtils = new SpanUtils();
        // Any sell type other than 0 leaves the span empty, so the price view shows nothing.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                spanUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.black_2a)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
            } else {
                // Counts the characters of both formatted prices: 5 + 6 = 11 keeps both, while 6 +
                // 6 = 12 shows only the real price.
                if (CommonUtil.covertYuanToString(item.getRealPrice()).length() + CommonUtil.covertYuanToString(item.getOriginalPrice()).length() > 11) {
                    //长度大于价格的长度的话不展示原价
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                } else if (item.getIsHideOriginalPrice() == 0) {
                    // The real price is bold at 15sp, followed by a space and the original price
                    // struck through at 12sp in gray.
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold()
                            .append(" ")
                            .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                } else {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                }

            }
        }
        // The base count and the purchase count are each taken as 0 when empty, then truncated to
        // int and added together.
        int salesNum = CheckUtil.isNotEmpty(item.getBaseNums()) ? (int) item.getBaseNums() : 0;
        salesNum += CheckUtil.isNotEmpty(item.getBuyNums()) ? (int) item.getBuyNums() : 0;

        // Only the exact type name "一对一约课" is shortened to "一对一"; other names appear unchanged.
        helper.setText(R.id.courseType, "一对一约课".equals(item.getTypeName()) ? "一对一" : item.getTypeName())
                .setText(R.id.courseTvName, item.getName())
                .setText(R.id.tvShowMoney, spanUtils.create())
                .setText(R.id.courseTvPNumber, CommonUtil.conversion(salesNum, 1));
    }

}
