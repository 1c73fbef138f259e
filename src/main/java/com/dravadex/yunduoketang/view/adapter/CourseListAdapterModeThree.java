/*
 * Binds mode three course rows, which have no cover image. Teacher names are filtered from
 * relatedTeachers into a fresh list that is handed to MultiTextViews. The price logic repeats
 * CourseListAdapterModeOne.setPrice inline because it also drives a second, struck-through
 * original-price view. The purchase count reuses CourseListAdapterModeOne.getBoughtCount.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 模式三的课程列表（item_home_mode3_course）：课程名、讲师、直播课的上课日期、现价与划线原价、
 * 会员标记和报名人数。行会复用，所以每次都设置全部控件。
 */
public class CourseListAdapterModeThree extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    public CourseListAdapterModeThree() {
        super(R.layout.item_home_mode3_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        helper.setText(R.id.item_course_name, item.getName());

        MultiTextViews teachers = helper.getView(R.id.multi_text_teacher);
        // Empty teacher names are skipped. For example, names "A" and "" show only "A", and if no
        // names remain the teacher view is GONE.
        List<String> names = new ArrayList<>();
        if (CheckUtil.isNotEmpty(item.getRelatedTeachers())) {
            for (CourseNewBean.RelatedTeachersBean teacher : item.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(teacher.getName())) {
                    names.add(teacher.getName());
                }
            }
        }
        // The colour is set before the list so the names are drawn in course_teacher_color.
        teachers.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        teachers.setList(names);
        teachers.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);

        TextView time = helper.getView(R.id.item_course_time);
        if (item.getLiveFlag() == 1 && CheckUtil.isNotEmpty(item.getBeginDate()) && CheckUtil.isNotEmpty(item.getEndDate())) {
            time.setVisibility(View.VISIBLE);
            time.setText(item.getBeginDate() + "～" + item.getEndDate());
        } else {
            time.setVisibility(View.GONE);
        }

        TextView price = helper.getView(R.id.item_course_free);
        TextView oldPrice = helper.getView(R.id.item_course_old_price);
        // This is hidden first so a row recycled from a discounted course doesn't keep its struck
        // price. Only the discounted branch below makes it visible again.
        oldPrice.setVisibility(View.GONE);
        if (item.getSellType() != 0) {
            price.setText("");
        } else if (item.getRealPrice() == 0) {
            price.setText("免费");
            price.setTextColor(CommonUtil.getColor(R.color.free_color));
        } else {
            price.setText("￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
            price.setTextColor(CommonUtil.getColor(R.color.price_color));
            // The original price shows only when isHideOriginalPrice is 0 and originalPrice
            // exceeds realPrice. For example, real 99 with original 199 shows "￥99" plus a struck
            // "￥199", while an equal or lower original price stays hidden.
            if (item.getIsHideOriginalPrice() == 0 && item.getOriginalPrice() > item.getRealPrice()) {
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()));
                // setFlags replaces every paint flag, so anti-aliasing is added back together with
                // strike-through.
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        helper.setGone(R.id.img_vip, item.getMemberFlag() == 1);
        // The text reads "已有N人购买", where N is the base-plus-bought total from getBoughtCount.
        helper.setText(R.id.item_course_people, String.format(Locale.CHINA, "已有%d人购买", CourseListAdapterModeOne.getBoughtCount(item)));
    }
}
