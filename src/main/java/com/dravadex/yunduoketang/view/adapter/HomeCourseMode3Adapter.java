/*
 * Binds sectioned course data into rows that show teacher names, a live date range, the course
 * name, a buyer count with an optional purchase limit, the price and a VIP tag. Headers get only
 * the section title. Teacher names go into a MultiTextViews widget, which is hidden when no names
 * were collected. The old price view is hidden at the start of every bind and shown again only for
 * a paid course with a visible original price, so no row carries it over from a previous course.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.dravadex.yunduoketang.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程模型3
 *
 */
public class HomeCourseMode3Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    boolean showVip;

    public HomeCourseMode3Adapter(Context context,boolean showVip, List<CourseBeanSection> data) {
        super(R.layout.item_home_mode3_course,R.layout.item_home_mode3_title, data);
        this.context = context;

        this.showVip = showVip;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean course = item.t;
        MultiTextViews multi_text_teacher = helper.getView(R.id.multi_text_teacher);
        // The teacher color is set on every bind, before the list is filled.
        multi_text_teacher.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        List<String> teacherLists = new ArrayList<>();
        // Empty entries are skipped; only names are kept, in list order and with duplicates
        // included.
        if (CheckUtil.isNotEmpty(course.getRelatedTeachers())) {
            for (RelatedTeachers teachers : course.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(teachers)) {
                    teacherLists.add(teachers.getName());
                }
            }
        }
        if (teacherLists.size() > 0) {
            multi_text_teacher.setList(teacherLists);
            multi_text_teacher.setVisibility(View.VISIBLE);
        } else {
            multi_text_teacher.setVisibility(View.GONE);
        }
        TextView item_course_price_new = helper.getView(R.id.item_course_free);

        TextView item_course_price = helper.getView(R.id.item_course_old_price);

        TextView img_vip = helper.getView(R.id.img_vip);

        // The VIP tag follows the constructor flag on every row.
        img_vip.setVisibility(showVip?View.VISIBLE:View.GONE);
        //课程开始结束时间
        String courseBeginDate = course.getBeginDate();
        String courseEndDate = course.getEndDate();
        // Only live courses, by type LIVE or liveFlag 1, that have both dates show begin～end;
        // every other case hides the time view.
        if (course.getType() == CourseBean.LIVE || (course.getLiveFlag() != null && course.getLiveFlag().equals(1))) {
            if (CheckUtil.isNotEmpty(courseBeginDate) && CheckUtil.isNotEmpty(courseEndDate)) {
                helper.setVisible(R.id.item_course_time, true);
                helper.setText(R.id.item_course_time, courseBeginDate + "～" + courseEndDate);
            } else {
                helper.getView(R.id.item_course_time).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.item_course_time).setVisibility(View.GONE);
        }




        //课程名称
        helper.setText(R.id.item_course_name, course.getName());

        //课程人数
        int baseNum=0,buyNum=0;

        // Missing counts count as zero; for example, 100 base and 23 bought give 123.
        if(CheckUtil.isNotEmpty(course.getBaseNums()))
            baseNum = course.getBaseNums().intValue();

        if(CheckUtil.isNotEmpty(course.getBuyNums()))
            buyNum = course.getBuyNums().intValue();
        int setNums =  baseNum+buyNum;
        String number = "";
        // A buyNumMax of zero or less means no limit, so 123 buyers give 已有123人购买. A limit of 200
        // gives 限购200人   已有123人购买 through the positional format arguments.
        if (course.getBuyNumMax() <= 0) {
            number = String.format("已有%d人购买", setNums);
        } else {
            number =String.format("限购%1$d人   已有%2$d人购买", course.getBuyNumMax(), setNums);
        }
        helper.setText(R.id.item_course_people, number);



        //课程价格
        double price = course.getRealPrice();
        // Prices are written only for sellType 0; other sell types clear the price.
        item_course_price.setVisibility(View.GONE);
        if(course.getSellType() == 0) {
            // A zero price shows 免费 in free_color, and the text size is left as the layout sets
            // it.
            if (price == 0) {
                item_course_price_new.setText("免费");
                item_course_price_new.setTextColor(CommonUtil.getColor(R.color.free_color));
            } else {
                // The paid price is the converted amount followed by RMB. The old price has no
                // suffix and is shown struck through only when originalPrice is above zero and not
                // hidden.
                item_course_price_new.setText(CommonUtil.covertYuanToString(price) + "RMB");
                item_course_price_new.setTextColor(CommonUtil.getColor(R.color.price_color));
                if (course.getOriginalPrice() > 0 && course.getIsHideOriginalPrice() == 0) {
                    item_course_price.setVisibility(View.VISIBLE);
                    item_course_price.getPaint().setAntiAlias(true);
                    item_course_price.getPaint().setFlags(item_course_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    item_course_price.setText(CommonUtil.covertYuanToString(course.getOriginalPrice()));
                }
            }
        } else {
            // Other sell types clear the current price; the old price stays hidden from the
            // earlier step.
            item_course_price_new.setText("");
        }
    }
}
