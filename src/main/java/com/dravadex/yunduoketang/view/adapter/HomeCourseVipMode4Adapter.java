/*
 * Binds one card per course with its cover, a type label, a fixed "VIP" tag, name, price span and
 * learner count. The price span is filled only for sellType 0, and a zero real price shows "免费" in
 * place of an amount.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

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

import java.util.List;
import java.util.Locale;

public class HomeCourseVipMode4Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    /**
     * Stored by the constructor; convert does not read it.
     */
    boolean showVip = false;

    public HomeCourseVipMode4Adapter(Context context, boolean showVip, List<CourseBean> data) {
        super(R.layout.item_home_mode4_coursevip, data);
        this.context = context;
        this.showVip = showVip;
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        String typeName = item.getTypeName();
        RoundedImageView riv=helper.getView(R.id.imgBackG);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.img_default)
                .into(riv);

        SpanUtils ss = new SpanUtils();
        // For any sellType other than 0 the span stays empty, so tvShowMoney is set to empty text.
        if (item.getSellType()==0){
            if (item.getRealPrice() == 0) {
                ss.append("免费")
                        .setForegroundColor(CommonUtil.getColor(R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(15))
                        .setBold();
            } else {
                ss.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor((CommonUtil.getColor(R.color.price_color)))
                        .setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                // Zero means show the original price after the real one, smaller, gray and struck
                // through.
                if (item.getIsHideOriginalPrice() == 0) {
                    ss.append("  ").append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                }

            }
        }

        //用户量
        int baseNums = 0;
        // A count counts only when CheckUtil.isNotEmpty accepts it and is 0 otherwise; base 100
        // and buy 23 give "123人学习".
        if (CheckUtil.isNotEmpty(item.getBaseNums())) baseNums = item.getBaseNums();
        int buyNums = 0;
        if (CheckUtil.isNotEmpty(item.getBuyNums())) buyNums = item.getBuyNums();
        int navyUserCount = baseNums + buyNums;
        String learning = String.format(Locale.CHINA, "%1$d人学习", navyUserCount);


        // setGone with false makes the type label GONE, so its text is set but not shown.
        helper.setText(R.id.courseType, item.getTypeName()).setGone(R.id.courseType, false)
                .setText(R.id.courseTvRecommended,"VIP")
                .setText(R.id.courseTvName, item.getName())
                .setText(R.id.tvShowMoney, ss.create())
                .setText(R.id.courseTvPNumber, learning);
    }
}
