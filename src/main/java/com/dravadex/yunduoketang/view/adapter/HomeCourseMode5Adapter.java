/*
 * Binds a sectioned home-page course list. Header rows show a bold section title. Course rows show
 * a cover, a bold name, a learner count, a price line and a VIP badge. Two flags shape every
 * course row: showVip toggles the badge, and showCurrentPrice picks which price field drives both
 * the free check and the bold amount. Rows read the flags only when they are bound, so a change
 * affects just the rows bound afterwards unless the list is refreshed.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.List;

public class HomeCourseMode5Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    boolean showVip;
    /**
     * Stays false until setShowCurrentPrice is called, so by default course rows use getRealPrice.
     */
    boolean showCurrentPrice;

    public HomeCourseMode5Adapter(Context context, boolean showVip, List<CourseBeanSection> data) {
        // The first layout is for course rows and the second for section header rows.
        super(R.layout.item_home_mdoe5_course, R.layout.item_home_mode5_title, data);
        this.context = context;
        this.showVip = showVip;
    }

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, CourseBeanSection item) {
        // Bold is applied to the title view before the header text of the section item is set.
        TextView homeItemTitleName = holder.getView(R.id.item_home_title_name);
        TextViewUtils.setTextStyle(homeItemTitleName, Typeface.BOLD);
        holder.setText(R.id.item_home_title_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBeanSection item) {
        CourseBean t = item.t;
        ImageView courseImage = holder.getView(R.id.item_course_image);
        TextView free = holder.getView(R.id.item_course_free);
        TextView itemCourseName = holder.getView(R.id.item_course_name);
        TextViewUtils.setTextStyle(itemCourseName, Typeface.BOLD);
        String cover = t.getCover();
        // Falls back to getCoverUrl when getCover is empty. Glide shows img_default while loading
        // and again if the load fails.
        if (CheckUtil.isEmpty(cover)) {
            cover = t.getCoverUrl();
        }
        GlideApp.with(context)
                .load(cover)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(courseImage);
        holder.setText(R.id.item_course_name, t.getName());

        // Each count defaults to 0 when CheckUtil reports it empty, so a missing value adds
        // nothing. For example, a base of 100 and 23 bought display "123人已学习".
        int baseNum = 0;
        if (CheckUtil.isNotEmpty(t.getBaseNums())) {
            baseNum = t.getBaseNums().intValue();
        }
        int buyNum = 0;
        if (CheckUtil.isNotEmpty(t.getBuyNums())) {
            buyNum = t.getBuyNums().intValue();
        }
        int hasFinishedBuy = baseNum + buyNum;
        holder.setText(R.id.item_course_people, String.format("%d人已学习", hasFinishedBuy));

        // The free check below and the amount shown both use this value. The original price
        // is read from getOriginalPrice directly.
        double realPrice = showCurrentPrice ? t.getCurrentPrice() : t.getRealPrice();
        // The price view is set only for sell type 0. Other sell types clear it.
        if (t.getSellType() == 0) {
            // A price of exactly 0 shows 免费 in free_color at 14sp instead of an amount.
            if (realPrice == 0) {
                free.setText("免费");
                free.setTextColor(CommonUtil.getColor(R.color.free_color));
                free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                // When getIsHideOriginalPrice is 0, the original price follows two spaces as a
                // smaller gray struck-through span. Any other value shows only the bold 14sp
                // amount.
                if (t.getIsHideOriginalPrice() == 0) {
                    SpanUtils priceUtils = new SpanUtils();
                    priceUtils.append("￥" + CommonUtil.covertYuanToString(realPrice))
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .append("  ")
                            .append("￥" + CommonUtil.covertYuanToString(t.getOriginalPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .setStrikethrough();
                    free.setText(priceUtils.create());
                } else {
                    SpanUtils priceUtils = new SpanUtils();
                    priceUtils.append("￥" + CommonUtil.covertYuanToString(realPrice))
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                    free.setText(priceUtils.create());
                }
            }
        } else {
            free.setText("");
        }
        // The badge text is fixed, and its visibility follows showVip on every course row alike.
        SuperButton superButton = (SuperButton) holder.getView(R.id.img_vip);
        superButton.setText("VIP ");
        holder.setVisible(R.id.img_vip, showVip);

    }

}
