/*
 * Binds course cards into a layout the caller supplies, with a rounded cover, title, enrollment
 * count, lesson count and a price on the bottom right. setShowCurrentPrice chooses whether the
 * price comes from currentPrice or realPrice. The non-zero price is split at its dot and rebuilt
 * as a span; only sellType 0 gets a price, and every other sell type gets an empty text.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.GlideUtils;

import java.util.ArrayList;

public class HomeMode1TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    Context context;
    boolean showCurrentPrice;

    /**
     * The supplied layout must contain every id that convert looks up, or those lookups fail.
     */
    public HomeMode1TechAdapter(Context context, int layoutResId, @Nullable ArrayList<CourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        RoundedImageView imageView = helper.getView(R.id.iv_image);
        GlideUtils.loadDefaultCornerImage(context, CommonUtil.getImageUrl(item.getCoverUrl()), imageView);

        // The title id comes from the com.gartaro.video R class, so the supplied layout has to
        // define that id.
        helper.setText(com.gartaro.video.R.id.tv_title, item.getName());
        int baseNums = 0;
        if (CheckUtil.isNotEmpty(item.getBaseNums())) baseNums = item.getBaseNums();
        int buyNums = 0;
        if (CheckUtil.isNotEmpty(item.getBuyNums())) buyNums = item.getBuyNums();
        int navyUserCount = baseNums + buyNums;
        // Base 40 and buy 5 give "45人报名"; a count rejected by CheckUtil.isNotEmpty adds 0.
        helper.setText(R.id.item_technology_people, String.format("%d人报名", navyUserCount));
        //左下角提示
        TextView left = helper.getView(R.id.tv_left);
        // Clears any compound drawables so the left text shows no icon.
        left.setCompoundDrawables(null, null, null, null);
        // Shows the lesson count as "共N讲", for example "共12讲".
        helper.setText(R.id.tv_left, String.format("共%d讲", TextUtils.isEmpty("" + item.getCountLesson()) ? 0 : item.getCountLesson()));

        //右下角提示
        TextView right = helper.getView(R.id.tv_right);

        double price;
        // Defaults to false, so realPrice is used unless the setter was called.
        if (showCurrentPrice) {
            price = item.getCurrentPrice();
        } else {
            price = item.getRealPrice();
        }
        // Price text is written only for sellType 0. Otherwise tv_right is cleared.
        if (item.getSellType() == 0) {
            if (price == 0) {
                right.setText("免费");
                right.setTextColor(CommonUtil.getColor(R.color.free_color));
                right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                // For "12.50" the span becomes "￥12", then ".", then "50", all in the price color
                // at 14sp with the integer part bold.
                String sPrice = CommonUtil.covertYuanToString(price);
                String integerPrice = sPrice;
                String decimalPrice = "";
                if (sPrice.contains(".")) {
                    String[] split = sPrice.split("\\.");
                    // A string such as "12." splits into one piece, so the whole string stays as
                    // the integer part and the decimal part stays empty.
                    if (split.length > 1) {
                        integerPrice = split[0];
                        decimalPrice = split[1];
                    }
                }

                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("￥" + integerPrice)
                        .setForegroundColor((ContextCompat.getColor(mContext, R.color.price_color)))
                        .setFontSize(YDAutoSizeUtils.sp2px(14)).setBold()
                        .append(".").setForegroundColor((ContextCompat.getColor(mContext, R.color.price_color)))
                        .append(decimalPrice).setForegroundColor((ContextCompat.getColor(mContext, R.color.price_color)))
                        .setFontSize(YDAutoSizeUtils.sp2px(14));
                right.setText(spanUtils.create());
            }
        } else {
            right.setText("");
        }

    }
}
