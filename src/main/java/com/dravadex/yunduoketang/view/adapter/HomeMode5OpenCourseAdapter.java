/*
 * Binds live-lesson records into a timeline-style list with a cover, the lesson name, the teacher,
 * and a status widget plus a marker icon that change with the play status. It also shows the start
 * day and time. Connector lines above and below each row are made visible on every bind and then
 * trimmed at the ends. A single row also gets a 25dp bottom margin on its lower line. The date and
 * line work runs inside a try block; an exception there is only printed and leaves the rest of
 * that part unbound.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravadex.yunduoketang.view.widget.MusicJumpView;

import java.util.ArrayList;

public class HomeMode5OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    Context context;

    public HomeMode5OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> datas) {
        super(R.layout.item_home_mode5_footer_open, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenCourseBean mItem) {
        holder.addOnClickListener(R.id.item_course_root);
        TextView tv_icon = holder.getView(R.id.tv_icon);

        ImageView img = holder.getView(R.id.img_icon);
        GlideApp.with(context).load(CommonUtil.getImageUrl(mItem.getCover())).error(R.mipmap.head).centerCrop().placeholder(R.mipmap.head).into(img);
        //直播课程
        holder.setText(R.id.item_open_title, mItem.getLessonName());
        //主讲老师
        holder.setText(R.id.item_open_name, mItem.getTeacherName());

        RelativeLayout rl_status = holder.getView(R.id.rl_status);
        MusicJumpView musicJumpView = holder.getView(R.id.item_open_course_status);
        // Codes 0 to 2 show white size-10 text with the normal icon, and code 3 switches the
        // widget to its image style with the live icon on blue. Any other code leaves all three
        // views as a recycled row left them.
        switch (mItem.getPlayStatus()) {
            //看回放
            case 0:
                musicJumpView.setTextAndStyle("看回放", Color.WHITE, 10);
                rl_status.setBackgroundResource(R.drawable.shape_home5_openclass_status_02_bg);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon));

                break;
            //未开始
            case 1:
                musicJumpView.setTextAndStyle("未开始", Color.WHITE, 10);
                CommonUtil.setGradientDrawable(rl_status, R.color.item_open_course_status_bg1);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon));

                break;
            //即将开始
            case 2:
                musicJumpView.setTextAndStyle("即将开始", Color.WHITE, 10);
                CommonUtil.setGradientDrawable(rl_status, R.color.item_open_course_status_bg1);
                // This background resource is set last, so it replaces the gradient applied on the
                // line before.
                rl_status.setBackgroundResource(R.drawable.shape_home5_openclass_status_02_bg);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon));

                break;
            //直播中
            case 3:
                musicJumpView.setImageAndStyle(20, 10, Color.WHITE);

                CommonUtil.setGradientDrawable(rl_status, R.color.blue);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon_live));
                break;
            default:
                break;
        }
        try {
            // 时间03-11
            holder.setText(R.id.item_open_course_day, DateUtil.getMonthDateString(mItem.getStartOpenData()));
            // 08:00--18:00
            holder.setText(R.id.item_open_course_time, mItem.getStartTime());

            // Both lines are reset to visible first because a recycled holder may still hide a
            // line from an earlier position.
            holder.setVisible(R.id.line_top, true);
            holder.setVisible(R.id.line_bottom, true);
            //获取 View 的 父View 的布局参数
            View line_bottom = holder.getView(R.id.line_bottom);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) line_bottom.getLayoutParams();
            // The 25dp margin applies only to a one-row list; other lists set it back to 0 so
            // recycled rows lose it.
            linearParams.setMargins(0, 0, 0, getData().size() == 1 ? YDAutoSizeUtils.dp2px(25) : 0);
            line_bottom.setLayoutParams(linearParams);
            // A single row hides only its top line. Otherwise, with three rows, position 0 hides
            // its top line, position 1 shows both lines, and position 2 hides its bottom line.
            if (getData().size() == 1) {
                holder.setVisible(R.id.line_top, false);
                holder.setVisible(R.id.line_bottom, true);
            } else if (holder.getLayoutPosition() == 0) {
                holder.setVisible(R.id.line_top, false);
            } else if (holder.getLayoutPosition() == getData().size() - 1) {
                holder.setVisible(R.id.line_bottom, false);
            }
        } catch (Exception e) {
            // Errors from date formatting or layout params are only printed, and the row stays as
            // far as it was bound.
            e.printStackTrace();
        }
    }
}
