/*
 * Binds a HomeTeacherBean to a first-style home row showing the avatar, name and rating. Tapping
 * the row opens the teacher detail screen for that id.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTeacherMode1Adapter extends BaseQuickAdapter<HomeTeacherBean, BaseViewHolder> {

    public HomeTeacherMode1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTeacherBean item) {
        CircleImageView image = helper.getView(R.id.image);
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // If the avatar URL fails, Glide shows getDefaultImage, which is the female avatar only
        // when sex is exactly FEMALE.
        GlideApp.with(mContext).load(item.getHeadpicUrl()).error(item.getDefaultImage()).into(image);
        helper.setText(R.id.tv_name, item.getName());
        ratingBar.setRating(item.getTheacherScore());
        // A new listener is set on every bind, so a recycled row opens the teacher it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startFamousTeacherDetailActivity(mContext,item.getId());
            }
        });
    }
}
