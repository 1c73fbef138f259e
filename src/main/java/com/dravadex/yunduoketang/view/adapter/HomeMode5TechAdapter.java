/*
 * Binds course records into cards with a cover, a bold name, a learner count and a price text.
 * setShowCurrentPrice chooses whether the amount comes from the current price or from the real
 * price; it is read on each bind, so rows pick up a change only when rebound. Only sell type 0
 * shows a price. A zero amount shows plain "免费" text, and any other amount shows spans with an
 * optional struck-through original price.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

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
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.ArrayList;

public class HomeMode5TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    boolean showCurrentPrice;

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    public HomeMode5TechAdapter(Context context, @Nullable ArrayList<CourseBean> datas) {
        super(R.layout.item_home_mdoe5_course, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean mItem) {
        RoundedImageView img = holder.getView(R.id.item_course_image);
        GlideApp.with(context).load(CommonUtil.getImageUrl(mItem.getCoverUrl())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img);
        holder.setText(R.id.item_course_name, mItem.getName());
        TextView textView = holder.getView(R.id.item_course_name);
        TextViewUtils.setTextStyle(textView,Typeface.BOLD);
        // Missing counts count as 0: base 12 with buy missing gives "12人已学习".
        int allPeople = (CheckUtil.isNotEmpty(mItem.getBaseNums()) ? mItem.getBaseNums() : 0) + (CheckUtil.isNotEmpty(mItem.getBuyNums()) ? mItem.getBuyNums() : 0);
        holder.setText(R.id.item_course_people, String.format("%d人已学习", allPeople));

        TextView freeText = holder.getView(R.id.item_course_free);

        // This value decides free versus paid and is also the amount shown.
        double priceNum = showCurrentPrice ? mItem.getCurrentPrice() : mItem.getRealPrice().doubleValue();
        // Only sellType 0 writes this text. Other types clear it.
        if (mItem.getSellType() == 0) {
            // Only an exact 0.0 counts as free; even 0.01 goes to the paid branch and shows as a
            // price.
            if (priceNum == 0) {
                freeText.setText("免费");
                freeText.setTextColor(CommonUtil.getColor(R.color.free_color));
                // These view-level colour and size settings stay on a recycled view, but the paid
                // branch's spans set their own colour and size, which override them for the span
                // text.
                freeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                SpanUtils spanUtils = new SpanUtils();
                //现价
                spanUtils.append("￥" + CommonUtil.covertYuanToString(priceNum))
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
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
                freeText.setText(spanUtils.create());
            }
        } else {
            // Clearing the text keeps a recycled view from showing an earlier course's price for a
            // non-zero sell type.
            freeText.setText("");
        }
    }
}
