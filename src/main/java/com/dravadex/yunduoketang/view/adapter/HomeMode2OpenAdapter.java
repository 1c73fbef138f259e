/*
 * Binds open (live) courses into rows showing a cover with a fallback image, a teacher label, the
 * course name, and a line made of the start date, the start time and a bold status word, followed
 * by a divider. playStatus picks both the status word and its colour.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode2OpenAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    Context context;

    public HomeMode2OpenAdapter(Context context, ArrayList<OpenCourseBean> openCourseBeans) {
        super(R.layout.item_home_mode2_open, openCourseBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenCourseBean openCourseBean) {
        holder.addOnClickListener(R.id.item_open_root);
        ImageView imageView = holder.getView(R.id.img_icon);
        // The same head image is used as the placeholder while loading and as the error image when
        // the load fails.
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(openCourseBean.getCover()))
                .error(R.mipmap.head)
                .placeholder(R.mipmap.head)
                .into(imageView);
        // The label is "主讲：" followed by the home_zj_name string resource filled with the teacher
        // name.
        holder.setText(R.id.item_open_name, "主讲：" + StringUtils.getStringByKey(context, R.string.home_zj_name, openCourseBean.getTeacherName()));
        holder.setText(R.id.item_open_course_name, openCourseBean.getOpenCourseName());
        // "未开始" is kept for any playStatus outside 0 to 3.
        String text = "未开始";
        switch (openCourseBean.getPlayStatus()) {
            case 0:
                text = "已结束";
                break;
            case 1:
                text = "未开始";
                break;
            case 2:
                text = "即将开始";
                break;
            case 3:
                text = "直播中";
                break;

        }
        try {
            SimplifySpanBuild build = new SimplifySpanBuild();
            build.append(DateUtil.getMonthDateString(openCourseBean.getStartOpenData())).append(" ")
                    .append(openCourseBean.getStartTime()).build();

            // Statuses 2 and 3 are drawn in blue #00A9FF; 0, 1 and any other value are drawn in
            // grey #93999F.
            if (openCourseBean.getPlayStatus() == 2 || openCourseBean.getPlayStatus() == 3)
                build.append("  ").append(new SpecialTextUnit(text, Color.parseColor("#00A9FF")).useTextBold()).build();
            else
                build.append("  ").append(new SpecialTextUnit(text, Color.parseColor("#93999F")).useTextBold()).build();
            holder.setText(R.id.item_open_course_time, build.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The divider is hidden only on the last position, as in the news rows.
        holder.setVisible(R.id.line0, getItemCount() - 2 >= holder.getLayoutPosition());
    }
}
