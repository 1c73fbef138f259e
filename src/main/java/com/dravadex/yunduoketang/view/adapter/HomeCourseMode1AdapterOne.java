/*
 * Binds the same sectioned course data as the two-column course adapter, but for a single-column
 * layout, so it sets no per-column padding. Header rows show only the title, with the more link
 * hidden. Course rows get cover, name, sign-up total, lesson count, price and a VIP tag. showVip
 * is fixed at construction, while setShowCurrentPrice switches between current and real price and
 * is read on each bind.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 课程模型1
 * 单排
 */
public class HomeCourseMode1AdapterOne extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    int home_space,home_bottom_space;
    boolean showVip,showCurrentPrice;
    public HomeCourseMode1AdapterOne(Context context, boolean showVip , List<CourseBeanSection> data) {
        // A single-column course row layout is paired with the same section title layout that the
        // two-column adapter uses.
        super(R.layout.item_home_mdoe1_course_one,R.layout.item_home_mode1_course_title, data);
        this.context = context;
        this.showVip = showVip;
    }

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }


    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.getView(R.id.item_home_title_more).setVisibility(View.GONE);
        // The click is registered even though the link is hidden, so any click on it reaches the
        // adapter's item-child listener.
        helper.addOnClickListener(R.id.item_home_title_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        // Course rows hold their CourseBean in the section's t field.
        CourseBean course = item.t;
        course.getTypeName();
        LinearLayout item_course_root = helper.getView(R.id.item_course_root);
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        TextView item_course_free = helper.getView(R.id.item_course_free);

        //课程封面
        String coverUrl = course.getCover();
        // An empty cover falls back to coverUrl; the raw string goes to Glide, with img_default as
        // both placeholder and error image.
        if (CheckUtil.isEmpty(coverUrl)) {
            coverUrl = course.getCoverUrl();
        }
        GlideApp
                .with(context)
                .load(coverUrl)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_course_image);


        //课程名称
        helper.setText(R.id.item_course_name, course.getName());
        //获取课程现在的人数
        int baseNum=0,buyNum=0;
        // Each count counts as zero unless CheckUtil reports it non-empty, and the sum fills the
        // sign-up text; for example, 0 and 7 give 7人报名.
        if(CheckUtil.isNotEmpty(course.getBaseNums()))
        baseNum = course.getBaseNums().intValue();

        if(CheckUtil.isNotEmpty(course.getBuyNums()))
            buyNum = course.getBuyNums().intValue();

        int setNums =  baseNum+buyNum;
        String number =  String.format("%d人报名", setNums);
        helper.setText(R.id.item_home_mode1_people, number);

        //课程课节数
        TextView item_course_time = helper.getView(R.id.item_course_people);
        String timeInfo = context.getString(R.string.home_mode1_all_class);
        // The lesson count fills the pattern taken from the home_mode1_all_class string resource.
        timeInfo = String.format(timeInfo, TextUtils.isEmpty(course.getCountLesson()+"")?0:course.getCountLesson());
        item_course_time.setText(timeInfo);
        // Removes compound drawables from the lesson-count view on each bind.
        item_course_time.setCompoundDrawables( null, null, null, null);
        //课程价格
        double price = 0;
        // showCurrentPrice is false until it is set, so by default the real price is shown.
        if(showCurrentPrice){
            price = course.getCurrentPrice();
        }else{
            price = course.getRealPrice();
        }
        // Only sellType 0 writes the price; for other sell types item_course_free is cleared.
        if(course.getSellType() == 0) {
            //课程价格  价格0代表免费
            if (price == 0) {
                // The free branch sets color and a 14sp size on the view itself, while the paid
                // branch carries its styling in spans.
                item_course_free.setText("免费");
                item_course_free.setTextColor(CommonUtil.getColor(R.color.free_color));
                item_course_free.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            } else {
                String courseNumber = CommonUtil.covertYuanToString(price);
                String courseFirstNumber = courseNumber;
                String courseSecondNumber = "";
                // Splits the converted string at the dot: 9.90 yields ￥9 in bold, a dot, then 90,
                // all in price_color at 14sp through SizeUtils. A string with no dot keeps the
                // whole value as the first part and an empty second part.
                if (courseNumber.contains(".")) {
                    String[] strs = courseNumber.split("\\.");
                    if (strs.length > 1) {
                        courseFirstNumber = strs[0];
                        courseSecondNumber = strs[1];
                    }
                }
                SpanUtils courseNumbers = new SpanUtils();
                courseNumbers.append("￥" + courseFirstNumber).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(SizeUtils.sp2px(14)).setBold()
                        .append(".")
                        .append(courseSecondNumber)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(SizeUtils.sp2px(14));
                item_course_free.setText(courseNumbers.create());
            }
        } else {
            item_course_free.setText("");
        }
        //VIP 标签
        helper.setText(R.id.img_vip,"VIP").setVisible(R.id.img_vip,this.showVip);
        // setVisible only toggles between VISIBLE and INVISIBLE, so this switches a hidden VIP tag
        // to GONE to free its space.
        helper.getView(R.id.img_vip).setVisibility(showVip?View.VISIBLE:View.GONE);
    }

}
