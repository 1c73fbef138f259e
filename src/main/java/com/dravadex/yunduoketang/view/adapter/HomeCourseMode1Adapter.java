/*
 * Binds a sectioned list of courses into a two-column grid: header rows get a title, and course
 * rows get a cover, name, sign-up count, lesson count, price and a VIP tag. The owner passes
 * showVip at construction and may call setShowCurrentPrice to switch which price field is shown.
 * Both flags are read on every convert call, so a change takes effect on the next bind. Each row's
 * horizontal padding depends on the section item's postion value, which gives the two columns
 * mirrored gutters.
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

import java.util.List;

/**
 * 课程模型1
 * 双排
 */
public class HomeCourseMode1Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    /**
     * Pixel sizes are read once from dimension resources in the constructor, and the int cast
     * drops any fractional pixel.
     */
    int home_space,home_bottom_space;
    /**
     * showCurrentPrice starts as false, so getRealPrice is shown until setShowCurrentPrice(true)
     * is called.
     */
    boolean showVip,showCurrentPrice;

    public HomeCourseMode1Adapter(Context context,boolean showVip, List<CourseBeanSection> data) {
        // The first layout is used for course rows and the second for section header rows; the
        // base adapter picks one by whether the section item is a header.
        super(R.layout.item_home_mdoe1_course,R.layout.item_home_mode1_course_title, data);
        this.context = context;
        this.showVip = showVip;
        home_space = (int)context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int)context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }
    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.getView(R.id.item_home_title_more).setVisibility(View.GONE);
        // The more link is hidden in this grid, but its click is still registered, so a click on
        // it would reach the adapter's item-child listener.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        // Course rows carry their CourseBean in the section's t field, while header rows are bound
        // by convertHead instead.
        CourseBean course = item.t;
        course.getTypeName();
        LinearLayout item_course_root = helper.getView(R.id.item_course_root);
        // Even postion values get half a gutter on the left and a full gutter on the right, and
        // odd values get the reverse. With home_space 16, an even item gets 8 left and 16 right,
        // and an odd one gets 16 left and 8 right. Both get home_bottom_space below.
        if(item.postion%2==0){//左边
            item_course_root.setPadding((int)(home_space/2.0),0,home_space,home_bottom_space);
        }else{
            item_course_root.setPadding(home_space,0,(int)(home_space/2.0),home_bottom_space);
        }
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        TextView item_course_free = helper.getView(R.id.item_course_free);

        //课程封面
        String coverUrl = course.getCover();
        // An empty cover falls back to coverUrl, and Glide shows img_default both while loading
        // and on failure.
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
        // A count is used only when CheckUtil finds it non-empty, otherwise it stays zero; for
        // example, 100 and 23 give 123人报名.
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
        // The home_mode1_all_class string resource supplies the format pattern, and the lesson
        // count is its argument.
        timeInfo = String.format(timeInfo, TextUtils.isEmpty(course.getCountLesson()+"")?0:course.getCountLesson());
        item_course_time.setText(timeInfo);
        // Clears any compound drawables the layout or an earlier bind put on the lesson-count
        // view.
        item_course_time.setCompoundDrawables( null, null, null, null);
        //课程价格
        double price = 0;
        if(showCurrentPrice){
            price = course.getCurrentPrice();
        }else{
            price = course.getRealPrice();
        }
        // The price view is written only for sellType 0; for other types it is cleared.
        if(course.getSellType() == 0) {
            //课程价格  价格0代表免费
            if (price == 0) {
                // A zero price shows 免费 with free_color and 14sp set on the view itself; the paid
                // branch styles its text through spans instead.
                item_course_free.setText("免费");
                item_course_free.setTextColor(CommonUtil.getColor(R.color.free_color));
                item_course_free.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }else {
                String courseNumber = CommonUtil.covertYuanToString(price);
                String courseFirstNumber = courseNumber;
                String courseSecondNumber = "";
                // Splits the formatted yuan string at the dot so the integer part can be bold: for
                // 12.50 the spans read ￥12 in bold, then a dot, then 50, all in price_color at
                // 14sp. Without a dot, the whole string is the first part and the second part
                // stays empty.
                if (courseNumber.contains(".")) {
                    String[] strs = courseNumber.split("\\.");
                    if (strs.length > 1) {
                        courseFirstNumber = strs[0];
                        courseSecondNumber = strs[1];
                    }
                }
                SpanUtils courseNumbers = new SpanUtils();
                courseNumbers.append("￥"+courseFirstNumber).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold()
                        .append(".")
                        .append(courseSecondNumber)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14));
                item_course_free.setText(courseNumbers.create());
            }
        } else {
            item_course_free.setText("");
        }
        //VIP 标签
        helper.setText(R.id.img_vip,"VIP").setVisible(R.id.img_vip,this.showVip);
        // setVisible switches only between VISIBLE and INVISIBLE, so this line turns a hidden tag
        // into GONE, which takes no space.
        helper.getView(R.id.img_vip).setVisibility(showVip?View.VISIBLE:View.GONE);
    }

}
