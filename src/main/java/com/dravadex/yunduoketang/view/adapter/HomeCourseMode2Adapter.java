/*
 * Binds sectioned course data into list rows that show a schedule, the course name, teacher
 * avatars with names, the current and struck-through original price, and a VIP tag. Headers show
 * the section title and a 查看更多 link whose clicks go to the adapter's item-child listener. The
 * schedule text depends on course type: live courses show a date range and lesson count, the
 * listed recorded and offline types show only the lesson count, and any other type hides it.
 * Teachers are collected into a name-to-avatar map, which the MultiHorizontalTextImageViews widget
 * renders.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.RelatedTeachers;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 课程模型 2
 *
 */
public class HomeCourseMode2Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    boolean showVip;

    public HomeCourseMode2Adapter(Context context,boolean showVip, List<CourseBeanSection> data) {
        // Course rows use the mode2 item layout, and header rows use the mode2 title layout.
        super(R.layout.item_home_mode2_course,R.layout.item_home_mode2_course_title, data);
        this.context = context;
        this.showVip = showVip;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.setText(R.id.item_home_title_more, "查看更多");
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean course = item.t;
        TextView item_course_price_new = helper.getView(R.id.item_course_free);
        TextView item_course_price = helper.getView(R.id.item_course_old_price);
        //开课时间,课节数,个数
        int lessonCount = course.getCountLesson();
        String courseBeginDate = course.getBeginDate();
        String courseEndDate = course.getEndDate();
        // A course counts as live when its type is LIVE or its liveFlag equals 1. With both dates
        // present it shows begin～end · N次课; for example, 8 lessons end in · 8次课. Otherwise it
        // shows N次课 when CheckUtil finds the count non-empty, and else hides the line.
        if (course.getType() == CourseBean.LIVE || (course.getLiveFlag() != null && course.getLiveFlag().equals(1))) {
            if (CheckUtil.isNotEmpty(courseBeginDate) && CheckUtil.isNotEmpty(courseEndDate)) {
                helper.setVisible(R.id.item_course_time, true);
                String time = courseBeginDate + "～" + courseEndDate + " · " + lessonCount + "次课";
                helper.setText(R.id.item_course_time, time);
            } else if (CheckUtil.isNotEmpty(lessonCount)) {
                helper.setVisible(R.id.item_course_time, true);
                String time =  lessonCount + "次课";
                helper.setText(R.id.item_course_time, time);
            } else {
                helper.getView(R.id.item_course_time).setVisibility(View.GONE);
            }
        } else if (course.getType() == CourseBean.VIDEO || course.getType() == CourseBean.FACE || course.getType() == CourseBean.MIX || course.getType() == CourseBean.MEET || course.getType() == CourseBean.VIP) {
            helper.setVisible(R.id.item_course_time, true);
            String time =   lessonCount + "次课";
            helper.setText(R.id.item_course_time, time);
        } else {
            helper.getView(R.id.item_course_time).setVisibility(View.GONE);
        }


        //课程名称
        helper.setText(R.id.item_course_name, course.getName());


        //老师

        MultiHorizontalTextImageViews texView = helper.getView(R.id.item_course_people);

        // LinkedHashMap keeps teachers in list order; a repeated name keeps a single entry whose
        // avatar is the last one put.
        LinkedHashMap<String, String> teacherLists = new LinkedHashMap<>();
        if(course.getRelatedTeachers()!=null){
        for (RelatedTeachers teachers : course.getRelatedTeachers()) {
            if (CheckUtil.isNotEmpty(teachers)) {
                // Avatar paths go through CommonUtil.getImageUrl before they reach the widget.
                teacherLists.put(teachers.getName(), CommonUtil.getImageUrl(teachers.getHeadPic()));
            }
        }


            // A non-null list with no usable teachers hides the widget but still passes it the
            // empty map.
            if(teacherLists.size()<=0){
                texView.setVisibility(View.GONE);
            } else {
                texView.setVisibility(View.VISIBLE);
            }

            texView.setList(teacherLists);
        }else{
            // A null teacher list hides the widget without calling setList.
            texView.setVisibility(View.GONE);
        }




        //课程价格


        if(course.getSellType() == 0) {
            double price = course.getRealPrice();
            // The original price is struck through only when both prices are nonzero and
            // isHideOriginalPrice is 0, so a free course never shows it.
            if (course.getOriginalPrice() != 0 && price != 0 && course.getIsHideOriginalPrice() == 0) {
                item_course_price.setVisibility(View.VISIBLE);
                item_course_price.getPaint().setAntiAlias(true);
                // OR-ing in the strike-through flag keeps the paint's other flags, such as
                // anti-aliasing.
                item_course_price.getPaint().setFlags(item_course_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                item_course_price.setTextColor(CommonUtil.getColor(R.color.free_def_color));
                item_course_price.setText("￥" + CommonUtil.covertYuanToString(course.getOriginalPrice()));
            } else {
                item_course_price.setVisibility(View.GONE);
            }
            // Both branches set text, size and color, so a reused row is fully restyled: free is
            // 16sp in free_color, and paid is ￥ plus the converted amount at 12sp in price_color.
            if (price == 0) {
                item_course_price_new.setText("免费");
                item_course_price_new.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item_course_price_new.setTextColor(CommonUtil.getColor(R.color.free_color));
            } else {
                item_course_price_new.setText("￥" + CommonUtil.covertYuanToString(price));
                item_course_price_new.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                item_course_price_new.setTextColor(CommonUtil.getColor(R.color.price_color));
            }

        } else {
            // Other sell types clear the current price and hide the original price.
            item_course_price_new.setText("");
            item_course_price.setVisibility(View.GONE);
        }
        //VIP标签

        CommonUtil.setGradientDrawable(helper.getView(R.id.tv_vip), R.color.blue);
        // The tag first gets a blue gradient background; setGone then shows it when showVip is
        // true and makes it GONE otherwise.
        helper.setGone(R.id.tv_vip, showVip);
    }
}
