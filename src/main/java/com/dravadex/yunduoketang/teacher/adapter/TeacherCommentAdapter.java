/*
 * Binds each teacher review to a list row, showing the reviewer's name, the publish time, the
 * class type the review came from, the comment text, the average score as stars and a circular
 * avatar.
 */
package com.dravadex.yunduoketang.teacher.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.teacher.bean.TeacherCommentBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class TeacherCommentAdapter extends BaseQuickAdapter<TeacherCommentBean, BaseViewHolder> {

    public TeacherCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentBean item) {
        CircleImageView imageView = helper.getView(R.id.image);
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The average score goes straight into the RatingBar, so it is drawn against the star
        // count and step size the layout gives the bar.
        ratingBar.setRating(item.getAvgscore());
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_date, item.getPublicTime())
                .setText(R.id.tv_from, String.format(Locale.CHINA, "来自: %s", item.getClassTypeName()))
                .setText(R.id.tv_comment, item.getComment());
        // The avatar path is turned into a full URL by CommonUtil.getImageUrl, and the large
        // default head image is shown if loading fails.
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getHeadUrl()))
                .error(R.mipmap.head_big)
                .into(imageView);
    }
}
