/*
 * Binds one teacher row on the course package detail screen: a circular avatar loaded with Glide,
 * the name, course and student counts, and a résumé. A tap opens the famous-teacher detail screen
 * only for a famous teacher whose teacher type is not "1". Other rows ignore taps.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

public class CoursePackageTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * Passed to GlideApp.with, so avatar loads follow this activity's lifecycle.
     */
    CoursePackageDetailActivity context;

    /**
     * teacherItem is the row layout id; it must contain img_icon, tv_teacher_name, tv_zs and
     * tv_resume.
     */
    public CoursePackageTeacherAdapter(CoursePackageDetailActivity context, int teacherItem) {
        super(teacherItem);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        ImageView imgTeacherImg = helper.getView(R.id.img_icon);
        TextView tvTeacherName = helper.getView(R.id.tv_teacher_name);
        TextView tvZs = helper.getView(R.id.tv_zs);
        TextView tvIntro = helper.getView(R.id.tv_resume);

        //老师头像
        GlideApp.with(context)
                .load(item.getHeadpicUrl())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(imgTeacherImg);
        //老师名称
        TextViewUtils.setText(tvTeacherName, item.getName());
        //开课数和招生数
        String zsStr = "开课：" + item.getCourseNum() + "  招生：" + item.getStuNum();
        // For example, 5 courses and 120 students give "开课：5  招生：120".
        TextViewUtils.setText(tvZs, zsStr);
        //老师简介
        TextViewUtils.setText(tvIntro, item.getResume());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String teacherType = item.getTeacherType();
                // teacherType "1" blocks navigation even for a famous teacher, and a null or empty
                // type does not.
                boolean isAlphaTeacher = CheckUtil.isNotEmpty(teacherType) && "1".equalsIgnoreCase(teacherType);
                if (item.isFamousTeacher() && !isAlphaTeacher) {
                    // 点击item跳转名师详情页面
                    ModeController.startFamousTeacherDetailActivity(mContext, item.getYDTeacherId());
                }
            }
        });
    }

}
