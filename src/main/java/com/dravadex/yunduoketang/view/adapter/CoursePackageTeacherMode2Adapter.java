/*
 * Binds one teacher row on the mode-two course package detail screen: the name, the "开课N  |  招生M"
 * counts and a circular Glide avatar with head_big as placeholder and error image. A tap opens the
 * famous-teacher detail screen only for a famous teacher whose teacher type is not "1".
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivityModeTwo;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

import java.util.Locale;

public class CoursePackageTeacherMode2Adapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    CoursePackageDetailActivityModeTwo activity;

    public CoursePackageTeacherMode2Adapter(CoursePackageDetailActivityModeTwo activity) {
        super(R.layout.item_couresepackage_teacher_mode2);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {

        // %1$d and %2$d need both counts to be integer values, or String.format throws. For
        // example, 3 and 40 give "开课3  |  招生40".
        helper.setText(R.id.name, item.getName())
                .setText(R.id.amount, String.format(Locale.CHINA, "开课%1$d  |  招生%2$d", item.getCourseNum(), item.getStuNum()));
        // Glide is given the adapter's mContext here, not the stored activity.
        ImageView imgTeacherImg = helper.getView(R.id.image);
        //老师头像
        GlideApp.with(mContext)
                .load(item.getHeadpicUrl())
                .transform(new GlideCircleTransform())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(imgTeacherImg);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String teacherType = item.getTeacherType();
                boolean isAlphaTeacher = CheckUtil.isNotEmpty(teacherType) && "1".equalsIgnoreCase(teacherType);
                if (item.isFamousTeacher() && !isAlphaTeacher) {
                    // 点击item跳转名师详情页面
                    ModeController.startFamousTeacherDetailActivity(mContext, item.getYDTeacherId());
                }
            }
        });
    }

}
