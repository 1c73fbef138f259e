/*
 * Binds each course a teacher offers to a row with cover image, type tag, enrolled count, title
 * and a styled price line. The price is built with SpanUtils: each append starts a new span, the
 * setters after it style only that span, and the finished text is set in one call at the end.
 */
package com.dravadex.yunduoketang.teacher.adapter;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.teacher.bean.TeacherCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 老师对应的课程
 */
public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> {

    public TeacherCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean item) {
        RoundedImageView imageView = helper.getView(R.id.item_course_image);
        helper.setText(R.id.item_course_type, item.getType())
                .setText(R.id.tv_course_num, item.getActualNum() + "");
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .error(R.mipmap.img_default)
                .into(imageView);
        helper.setText(com.gartaro.video.R.id.tv_title, item.getName());

        SpanUtils spanUtils = new SpanUtils();
        double currentPrice = item.getRealPrice();
        double oldPrice = item.getOriginalPrice();
        // A real price of zero or below is shown as "免费" (free) in dark 14sp text, and any
        // positive price is shown bold in the price colour.
        if (currentPrice > 0) {
            spanUtils.append(CommonUtil.covertRMB(currentPrice))
                    .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .setBold();
            // The struck-through original price appears only when it is at least the real price.
            // With real 49 and original 99 both prices are shown, with real 99 and original 49
            // only 99 is shown, and equal prices also show both.
            if (currentPrice <= oldPrice) {
                spanUtils.append("  ")
                        .append(CommonUtil.covertRMB(oldPrice))
                        .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                        .setFontSize(YDAutoSizeUtils.sp2px(12))
                        .setStrikethrough();
            }
        } else {
            spanUtils.append("免费")
                    .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                    .setFontSize(YDAutoSizeUtils.sp2px(14));
        }
        helper.setText(R.id.tv_price, spanUtils.create());
    }
}
