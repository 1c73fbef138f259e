/*
 * Binds open course cards with a cover, teacher line, course name and a time line that ends in a
 * play status label. When the list holds a single course, its root is forced to 165dp high with
 * 60dp side margins. The inflated layout params are kept in the root's tag keyed by
 * item_course_root and put back once the list holds more items, so a recycled view does not keep
 * the single-item size.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode1OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {

    Context context;

    public HomeMode1OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> data) {
        super(R.layout.item_home_mode1_footer_open, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        RelativeLayout itemRoot=helper.getView(R.id.item_course_root);

        // The original params are stashed only once, before the first override, so later binds
        // never save the forced params as the original.
        if (getData().size() == 1) {
            if (itemRoot.getTag(R.id.item_course_root) == null) {
                itemRoot.setTag(R.id.item_course_root, itemRoot.getLayoutParams());
            }
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, YDAutoSizeUtils.dp2px(165));
            layoutParams.setMargins(YDAutoSizeUtils.dp2px(60),0,YDAutoSizeUtils.dp2px(60),0);
            itemRoot.setLayoutParams(layoutParams);
        } else if (itemRoot.getTag(R.id.item_course_root) != null) {
            itemRoot.setLayoutParams((ViewGroup.LayoutParams) itemRoot.getTag(R.id.item_course_root));
        }

        helper.addOnClickListener(R.id.item_course_root);
        ImageView image = helper.getView(R.id.img_icon);

        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)
                .centerCrop()
                .placeholder(R.mipmap.head)
                .into(image);

        // The teacher line comes from StringUtils.getStringByKey with the home_zj_name resource
        // and the teacher name.
        helper.setText(R.id.item_open_name, StringUtils.getStringByKey(context, R.string.home_zj_name, item.getTeacherName()));
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());
        int playStatus = item.getPlayStatus();
        String text = "未开始";
        // Statuses 0 to 3 map to ended, not started, starting soon and live; any other value keeps
        // the default "未开始".
        switch (playStatus) {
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
        // If date formatting throws, the time view shows the start time and status without the date.
        try {
            SimplifySpanBuild ss = new SimplifySpanBuild();
            // The line is the formatted start date, the start time and the status label, for
            // example "<date> 19:30  直播中".
            ss.append(DateUtil.getMonthDateString(item.getStartOpenData())).append(" ").append(item.getStartTime()).append("  ").append(text).build();
            helper.setText(R.id.item_open_course_time,  ss.build());
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.item_open_course_time, item.getStartTime() + "  " + text);
        }
    }
}
