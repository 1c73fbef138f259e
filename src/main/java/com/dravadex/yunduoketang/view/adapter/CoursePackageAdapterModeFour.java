/*
 * Binds course-package items into a card with a recommended marker, three copies of the cover
 * image, a stage/course tag button, a one-line price, the name and a learner count. All binding
 * happens in convert, from the item's fields only.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class CoursePackageAdapterModeFour extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeFour() {
        super(R.layout.item_course_package_mode4);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        // The three rounded image views all receive the same cover URL below.
        RoundedImageView circleImageView = helper.getView(R.id.coursePKImageIcon);
        RoundedImageView circleImageViewhind0 = helper.getView(R.id.coursePKImageIconHind0);
        RoundedImageView circleImageViewhind1 = helper.getView(R.id.coursePKImageIconHind1);
        View tv_coursepk_recommended = helper.getView(R.id.tv_coursepk_recommended);//标识
        /*
        是否有推荐标识逻辑
         */
        tv_coursepk_recommended.setVisibility(item.getRecommendFlag() == 0 ? View.GONE : View.VISIBLE);

        // The two views whose ids end in Hind0 and Hind1 load the cover with
        // DiskCacheStrategy.ALL, so both the source and the transformed image are kept on disk.
        // The main view below uses the default strategy.
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(circleImageViewhind0);

        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(circleImageViewhind1);

        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(circleImageView);


        // The tag text joins stage and course counts, for example 3 stages and 12 courses give "阶段
        // 3 • 课程 12".
        String content = "阶段 " + item.getStageCount() + " • 课程 " + item.getClassTypeCount();
        // The tag's text colour is set to blue through the holder. The same view is then styled as
        // a SuperButton further down, with a blue stroke and a blue_t20 fill.
        helper.setTextColor(R.id.coursePKTvPhase, CommonUtil.getColor(R.color.blue));
        SpanUtils priceSpanUtils = new SpanUtils();
        // Sale types other than 0 leave the price empty.
        if (item.getSellType() == 0) {

            if (item.getRealPrice() == 0) {
                priceSpanUtils.append("免费")
                        .setForegroundColor(CommonUtil.getColor(R.color.red))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
                        .setBold();
            } else {
                if (item.getIsHideOriginalPrice() == 0) {
                    // No line break is appended, so the bold real price and the struck-through
                    // original price follow each other directly on the same line with no
                    // separator.
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.news_grey))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough();
                } else {
                    priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                }
            }
        }

        int baseNums = 0;
        int buyNums = 0;
        if (CheckUtil.isNotEmpty(item.getBaseNums())) {
            baseNums = item.getBaseNums();
        }
        if (CheckUtil.isNotEmpty(item.getBuyNums())) {
            buyNums = item.getBuyNums();
        }
        // Null or empty counts count as zero, for example base 8 and bought 2 show "10人已学习".
        int boughtCount = baseNums + buyNums;
        // setUseShape is called after the stroke, fill, radius and width are set, which applies
        // those shape settings to the button.
        SuperButton superButton = helper.getView(R.id.coursePKTvPhase);
        superButton.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                .setShapeSolidColor(CommonUtil.getColor(R.color.blue_t20))
                .setShapeCornersRadius(3)
                .setShapeStrokeWidth(1)
                .setUseShape();
        superButton.setText(content);
        helper.setText(R.id.coursePKTvMoney, priceSpanUtils.create())
                .setText(R.id.coursePKTvName, item.getName())
                .setText(R.id.coursePkTvPNumber, boughtCount + "人已学习");
    }
}
