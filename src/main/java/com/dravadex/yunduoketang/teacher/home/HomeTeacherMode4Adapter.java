/*
 * Binds a HomeTeacherBean to a simpler cell with only a rounded avatar and the name. Tapping the
 * cell opens the teacher detail screen for that id.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;

public class HomeTeacherMode4Adapter extends BaseQuickAdapter<HomeTeacherBean, BaseViewHolder> {

    public HomeTeacherMode4Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTeacherBean item) {
        RoundedImageView image = helper.getView(R.id.image);

        // A failed or missing URL falls back to getDefaultImage. No rating or counts are set, so
        // the item layout needs only the image and tv_name views.
        GlideApp.with(mContext).load(item.getHeadpicUrl()).error(item.getDefaultImage()).into(image);
        helper.setText(R.id.tv_name, item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startFamousTeacherDetailActivity(mContext,item.getId());
            }
        });
    }
}
