/*
 * Binds course records into cards with a cover, a recommended badge, the name, a price line built
 * from spans, and a learner count. The cover comes from cover, or from coverUrl when cover is
 * empty. The price line is filled only for sell type 0: a zero real price reads "免费", otherwise
 * the real price shows with an optional struck-through original price. The learner count adds the
 * base and purchase numbers where present. The type label is hidden on every bind.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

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

import java.util.ArrayList;
import java.util.Locale;

public class HomeMode4TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    boolean showCurrentPrice;

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    public HomeMode4TechAdapter(Context context, @Nullable ArrayList<CourseBean> datas) {
        super(R.layout.item_home_mode4_course, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean mItem) {

            // setGone keeps the badge visible when the flag is 1 and sets it to GONE for any other
            // value.
            holder.setGone(R.id.courseTvRecommended, mItem.getRecommendFlag() == 1);

            RoundedImageView imgBackG = holder.getView(R.id.imgBackG);

            String url = mItem.getCover();
            if (CheckUtil.isEmpty(url)) {
                url = mItem.getCoverUrl();
            }
            String imgCover = CommonUtil.getImageUrl(url);
            // This load uses the base adapter's mContext rather than the context field set in the
            // constructor.
            GlideApp.with(mContext)
                    .load(imgCover)
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(imgBackG);

            SpanUtils spanUtils = new SpanUtils();
            // For any other sell type the span stays empty, so the price view gets empty text.
            if (mItem.getSellType() == 0) {
                // Only an exact zero shows "免费" at 15sp bold. Any other amount shows "￥" and the
                // real price at 15sp bold, then two spaces and the struck-through original price
                // at 12sp when that price is not hidden.
                if (mItem.getRealPrice().doubleValue() == 0) {
                    spanUtils.append("免费")
                            .setForegroundColor(CommonUtil.getColor(R.color.free_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(15))
                            .setBold();
                } else {
                    //现价
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(mItem.getRealPrice().doubleValue()))
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(15))
                            .setBold();
                    //隐藏原价  0-不隐藏 1-隐藏
                    if (mItem.getIsHideOriginalPrice() == 0) {
                        //原价
                        spanUtils.append("  ")
                                .append("￥" + CommonUtil.covertYuanToString(mItem.getOriginalPrice().doubleValue()))
                                .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                                .setFontSize(YDAutoSizeUtils.sp2px(12))
                                .setStrikethrough();
                    }
                }
            }

            // Missing counts are skipped: base 100 and buy 23 give "123人学习", and both missing give
            // "0人学习".
            int number = 0;
            if (CheckUtil.isNotEmpty(mItem.getBaseNums())) {
                number += mItem.getBaseNums();
            }
            if (CheckUtil.isNotEmpty(mItem.getBuyNums())) {
                number += mItem.getBuyNums();
            }
            // %1$d表示第一个参数
            final String learnerCountText = String.format(Locale.CHINA, "%1$d人学习", number);

            // The type text is set but the view is then forced to GONE, so the label never shows.
            holder.setText(R.id.courseType, mItem.getTypeName())
                    .setGone(R.id.courseType, false)  // 隐藏标签
                    .setText(R.id.courseTvName, mItem.getName())
                    .setText(R.id.tvShowMoney, spanUtils.create())
                    .setText(R.id.courseTvPNumber, learnerCountText);
            // The badge text is always the same; whether it is visible was already decided from
            // recommendFlag at the top.
            holder.setText(R.id.courseTvRecommended,"推荐");
    }
}
