/*
 * Binds a HomeTeacherBean to a grid cell showing the avatar, name, course count, student count and
 * rating, and opens the teacher detail screen on tap. HomeTeacherMode2View and
 * HomeTeacherMode3View both use it, each with its own item layout.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;

public class HomeTeacherMode2Adapter extends BaseQuickAdapter<HomeTeacherBean, BaseViewHolder> {

    public HomeTeacherMode2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTeacherBean item) {
        // Typed as ImageView, so any image view subclass in the item layout works.
        ImageView image = helper.getView(R.id.image);
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        GlideApp.with(mContext).load(item.getHeadpicUrl()).error(item.getDefaultImage()).into(image);
        // The long counts go through %s, so courseNum 5 fills the course label with 5.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_course_num,String.format("已开%s课",item.getCourseNum()))
                .setText(R.id.tv_student_num,String.format("学员%s人",item.getStuNum()));
        ratingBar.setRating(item.getTheacherScore());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startFamousTeacherDetailActivity(mContext,item.getId());
            }
        });
    }
}
