/*
 * Binds course packages to VIP package cards showing the cover in three image views, a line with
 * stage and course counts, a styled price, the name and a purchase count. The price rules match
 * the course list: sell type 0 only, free when the real price is 0, and an 11-character limit on
 * showing the original price.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class VipCoursePkgListAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {

    public VipCoursePkgListAdapter() {
        // Begins without data, so items must be set later through the base adapter.
        super(R.layout.item_vip_course_pkg_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean item) {
        View courseTvRecommended = helper.getView(R.id.courseTvRecommended);
        courseTvRecommended.setVisibility(View.VISIBLE);

        RoundedImageView imgIcon = helper.getView(R.id.coursePKImageIcon);
        // Two extra views receive the same cover with full disk caching, while the main icon uses
        // the default strategy.
        RoundedImageView imgIconH0 = helper.getView(R.id.coursePKImageIconHind0);
        RoundedImageView imgIconH1 = helper.getView(R.id.coursePKImageIconHind1);

        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgIconH0);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgIconH1);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imgIcon);
        // A stage count of 3 and a class type count of 12 give "阶段 3 | 课程数 12".
        String strPackageNumber = "阶段 " + item.getStageCount() + " | " + "课程数 " + item.getClassTypeCount();
        SpanUtils spanUtils = new SpanUtils();
        // Other sell types leave the span empty, so the price view shows nothing.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                spanUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.black_2a)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
            } else {
                // If the two formatted prices together exceed 11 characters, for example 6 + 7 =
                // 13, the original price is dropped.
                if (CommonUtil.covertYuanToString(item.getRealPrice()).length() + CommonUtil.covertYuanToString(item.getOriginalPrice()).length() > 11) {
                    //长度大于价格的长度的话不展示原价
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                } else if (item.getIsHideOriginalPrice() == 0) {
                    // Bold 15sp real price, then a space and the struck-through 12sp original
                    // price in gray.
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold()
                            .append(" ")
                            .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                } else {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                }

            }
        }

        // The purchase count here is the plain sum of buyNums and baseNums, with no empty check.
        helper.setText(R.id.course_pkg_number, strPackageNumber)
                .setText(R.id.coursePKTvMoney, spanUtils.create())
                .setText(R.id.coursePKTvName, item.getName())
                .setText(R.id.coursePkTvPNumber, String.valueOf(item.getBuyNums() + item.getBaseNums()));
    }
}
