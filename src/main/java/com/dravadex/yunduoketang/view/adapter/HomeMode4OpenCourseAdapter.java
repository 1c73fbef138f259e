/*
 * Binds open live-course records into rows with a cover, a title, the lecturer and the start date
 * and time. A status badge takes its text and colour from the play status code. When the list
 * holds exactly one course, the row root gets a fixed 112dp height and 60dp side margins, so the
 * lone card is narrower than full width. Taps on the row root are forwarded to the item-child
 * click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode4OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    Context context;

    public HomeMode4OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> datas) {
        super(R.layout.item_home_mode4_footer_open, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenCourseBean mItem) {

        // 一个直播课程时候的处理,播放身体部分加margin
        RelativeLayout itemView = holder.getView(R.id.item_course_root);
        // Layout params are replaced only for a one-item list; with two or more items the row
        // keeps the params it already has.
        if (getData().size()==1){
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, YDAutoSizeUtils.dp2px(112));
            relativeParams.setMargins(YDAutoSizeUtils.dp2px(60),0,YDAutoSizeUtils.dp2px(60),0);
            itemView.setLayoutParams(relativeParams);
        }
        holder.addOnClickListener(R.id.item_course_root);

        ImageView img = holder.getView(R.id.img_icon);
        // The cover path is resolved to a full URL first, and the head image stands in while
        // loading and on failure.
        GlideApp.with(context).load(CommonUtil.getImageUrl(mItem.getCover())).error(R.mipmap.head).centerCrop().placeholder(R.mipmap.head).into(img);
        holder.setText(R.id.item_open_title, mItem.getOpenCourseName());
        holder.setText(R.id.item_open_name, "主讲:" + mItem.getTeacherName());
        // The start date is formatted as month and day by DateUtil, then two spaces, then the
        // start time string as given.
        holder.setText(R.id.item_open_course_time, DateUtil.getMonthDateString(mItem.getStartOpenData(), DateUtil.FORMATOR_MONTH_PUBLIC_DATE) + "  " + mItem.getStartTime());

        TextView courseStatus = holder.getView(R.id.item_open_course_status);
        // This default covers status 1 and any code not listed; an unlisted code also leaves the
        // badge background as it was.
        String s="未开始";
        // Codes 0 and 1 use a gray background and codes 2 and 3 use blue; for example, code 3
        // gives a blue "直播中" and code 0 a gray "已结束".
        switch (mItem.getPlayStatus()){
            case 0:
                CommonUtil.setGradientDrawable(courseStatus, R.color.gray_five);
                s="已结束";
                break;
            case 1:
                CommonUtil.setGradientDrawable(courseStatus, R.color.gray_five);
                break;
            case 2:
                CommonUtil.setGradientDrawable(courseStatus, R.color.blue);
                s="即将开始";
                break;
            case 3:
                CommonUtil.setGradientDrawable(courseStatus, R.color.blue);
                s="直播中";
                break;
        }
        courseStatus.setText(s);
    }

}
