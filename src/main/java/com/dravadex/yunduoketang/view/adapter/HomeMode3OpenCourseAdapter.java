/*
 * Binds open courses into footer rows showing a cover, the teacher, the course name, and a time
 * line with a plain status word. When the list holds exactly one course, the row root is given a
 * full-width, 165dp-tall layout with 60dp side margins. The root's original LayoutParams are kept
 * in a view tag and put back when the list has more than one item.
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

public class HomeMode3OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {

    Context context;

    public HomeMode3OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> openCourseBeans) {
        super(R.layout.item_home_mode3_footer_open, openCourseBeans);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, OpenCourseBean openCourseBean) {
        RelativeLayout openCouserItem = holder.getView(R.id.item_course_root);
        if (getData().size() == 1) {
            if (getData().size() == 1) {
                // The original params are saved only once, so a later bind does not overwrite them
                // with the single-item params.
                if (openCouserItem.getTag(R.id.item_course_root) == null) {
                    openCouserItem.setTag(R.id.item_course_root, openCouserItem.getLayoutParams());
                }
                // dp2px converts the 165dp height and the 60dp margins to pixels for this device.
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, YDAutoSizeUtils.dp2px(165));
                relativeLayout.setMargins(YDAutoSizeUtils.dp2px(60), 0, YDAutoSizeUtils.dp2px(60), 0);
                openCouserItem.setLayoutParams(relativeLayout);
            }
        } else if (openCouserItem.getTag(R.id.item_course_root) != null) {
            // Params are restored only if this view was once bound as a single item; otherwise it
            // keeps its layout params.
            openCouserItem.setLayoutParams((ViewGroup.LayoutParams) openCouserItem.getTag(R.id.item_course_root));
        }
        holder.addOnClickListener(R.id.item_course_root);
        ImageView imageView = holder.getView(R.id.img_icon);
        // The cover is center-cropped, with the head image as both the placeholder and the error
        // image.
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(openCourseBean.getCover()))
                .error(R.mipmap.head)
                .centerCrop()
                .placeholder(R.mipmap.head)
                .into(imageView);
        // Unlike the other open-course rows, the label has no "主讲：" prefix, only the filled string
        // resource.
        holder.setText(R.id.item_open_name, StringUtils.getStringByKey(context, R.string.home_zj_name, openCourseBean.getTeacherName()));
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
        // A formatting exception is logged, and the time line then shows only the status.
        try {
            SimplifySpanBuild build = new SimplifySpanBuild();
            build.append(DateUtil.getMonthDateString(openCourseBean.getStartOpenData())).append(" ")
                    .append(openCourseBean.getStartTime()).build();

            // The status word is appended as plain text, with no colour or bold.
            build.append("  ").append(text).build();
            holder.setText(R.id.item_open_course_time, build.build());
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.item_open_course_time, text);
        }
    }
}
