/*
 * Binds mode one course rows and also owns the package-private static helpers getBoughtCount and
 * setPrice. The mode three, four and five course adapters call these helpers, so editing them
 * changes all of those lists. convert loads the cover with img_default as both placeholder and
 * error image, then fills the name, enrolment count, live-course dates, price and VIP badge.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.Locale;

/**
 * 模式一的课程列表（item_home_mdoe1_course）：封面、课程名、报名人数、直播课的上课日期、价格和会员标记。
 */
public class CourseListAdapterModeOne extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    public CourseListAdapterModeOne() {
        super(R.layout.item_home_mdoe1_course, null);
    }

    /** 报名人数 = 基础人数 + 购买人数（为空时按 0）。 */
    static int getBoughtCount(CourseNewBean item) {
        // A value that CheckUtil.isNotEmpty rejects counts as 0. For example, baseNums 120 with
        // buyNums missing gives 120, and 120 with 35 gives 155.
        int baseNums = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0;
        int buyNums = CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0;
        return baseNums + buyNums;
    }

    /** 价格：非售卖课程不显示，0 为“免费”。 */
    static void setPrice(TextView price, CourseNewBean item) {
        // Any sellType other than 0 clears the text, so a recycled row never keeps an earlier
        // course's price. The colour is left unchanged because nothing is shown.
        if (item.getSellType() != 0) {
            price.setText("");
        } else if (item.getRealPrice() == 0) {
            price.setText("免费");
            price.setTextColor(CommonUtil.getColor(R.color.free_color));
        } else {
            // The free branch and the priced branch each set their own colour because rows are
            // recycled. Without this, a "免费" colour could leak onto a priced row.
            price.setText("￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
            price.setTextColor(CommonUtil.getColor(R.color.price_color));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);
        helper.setText(R.id.item_course_name, item.getName());
        // The enrolment count goes into item_home_mode1_people, because item_course_people is used
        // below for the date range.
        helper.setText(R.id.item_home_mode1_people, String.format(Locale.CHINA, "%d人报名", getBoughtCount(item)));

        TextView time = helper.getView(R.id.item_course_people);
        // Dates appear only when liveFlag is 1 and both begin and end are present, shown as
        // "begin～end". In every other case the view is GONE, so a recycled row drops an earlier
        // course's dates.
        if (item.getLiveFlag() == 1 && CheckUtil.isNotEmpty(item.getBeginDate()) && CheckUtil.isNotEmpty(item.getEndDate())) {
            time.setVisibility(View.VISIBLE);
            time.setText(item.getBeginDate() + "～" + item.getEndDate());
        } else {
            time.setVisibility(View.GONE);
        }
        setPrice((TextView) helper.getView(R.id.item_course_free), item);
        // Sets the badge label on every bind, then the next line decides its visibility from
        // memberFlag.
        helper.setText(R.id.img_vip, "VIP");
        helper.setGone(R.id.img_vip, item.getMemberFlag() == 1);
    }
}
