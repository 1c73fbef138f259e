/*
 * Binds a flat list of course packages into cards. Each card stacks the same cover in three
 * rounded image views, shows the stage and class-type counts in a blue outlined button, a numbered
 * badge background, the price or 免费, the name and the learner total. Each card is rendered only
 * from its CoursePackageBean and its layout position, with no state shared between rows.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperButton;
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

import java.util.ArrayList;

/**
 * [简要描述]: 课程包
 */

public class HomeCoursePkgMode4Adapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {

    /**
     * Rows inflate item_home_mode4_course_package. Glide loads use the mContext inherited from
     * BaseQuickAdapter.
     */
    public HomeCoursePkgMode4Adapter(FragmentActivity activity, ArrayList<CoursePackageBean> mBooksCbBeanList) {
        super(R.layout.item_home_mode4_course_package, mBooksCbBeanList);

    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean item) {
        RoundedImageView coursePKImageIcon = helper.getView(R.id.coursePKImageIcon);
        RoundedImageView coursePKImageIconHind0 = helper.getView(R.id.coursePKImageIconHind0);
        RoundedImageView coursePKImageIconHind1 = helper.getView(R.id.coursePKImageIconHind1);

        //加载列表封面的卡片图片
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(coursePKImageIconHind0);

        // The two background covers are cached with DiskCacheStrategy.ALL, while the front cover
        // uses Glide's default disk strategy.
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(coursePKImageIconHind1);

        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(coursePKImageIcon);

        String covert = "阶段 " + item.getStageCount() + " • 课程 " + item.getClassTypeCount();
        helper.setTextColor(R.id.coursePKTvPhase, CommonUtil.getColor(R.color.blue));
        // The badge background is looked up from the "yd_home_item_pkg_icon_" prefix and the
        // 1-based layout position, so the first card passes 1 and the second 2.
        helper.setBackgroundRes(R.id.course_pkg_number, CommonUtil.getResId("yd_home_item_pkg_icon_", helper.getLayoutPosition() + 1));

        SpanUtils priceUtils = new SpanUtils();
        // Only sell type 0 gets price text: a price of 0 shows bold 免费, and any other amount shows
        // "￥" plus the formatted price, both 13sp in price_color. Other sell types leave the span
        // empty, so the money view shows nothing.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                priceUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(13))
                        .setBold();
            } else {
                priceUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(13));
            }
        }
        SuperButton coursePKTvPhase = helper.getView(R.id.coursePKTvPhase);
        // The button is styled in code with a 1px blue stroke, a blue_t10 fill and 3.0 corners
        // before the counts text is set.
        coursePKTvPhase.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                .setShapeSolidColor(CommonUtil.getColor(R.color.blue_t10))
                .setShapeCornersRadius(3.0f)
                .setShapeStrokeWidth(1)
                .setUseShape();
        coursePKTvPhase.setText(covert);
        helper.setText(R.id.coursePKTvMoney, priceUtils.create())
                .setText(R.id.coursePKTvName, item.getName())
                .setText(R.id.coursePkTvPNumber, item.getTotalCount() + "人已学习");
    }
}
