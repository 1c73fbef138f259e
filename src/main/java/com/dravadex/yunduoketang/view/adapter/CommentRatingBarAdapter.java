/*
 * Binds each rating dimension row. convert resets the bar's listener on every bind, so a recycled
 * row reports only its current item. A user change updates the item in place and posts a
 * CommentDetailStrEvent on the default EventBus.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.CommentRatingBarBean;
import com.dravadex.yunduoketang.view.event.CommentDetailStrEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 课程评价的各评分维度：维度名和星级。用户改星级时记到该行数据里，并用 CommentDetailStrEvent
 * 把（维度 id，分数）发给评价页。
 */
public class CommentRatingBarAdapter extends BaseQuickAdapter<CommentRatingBarBean.CommentDetailsBean, BaseViewHolder> {

    public CommentRatingBarAdapter(int layoutResId, List<CommentRatingBarBean.CommentDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentRatingBarBean.CommentDetailsBean item) {
        helper.setText(R.id.tv_dimension_name, item.getName());
        RatingBar ratingBar = helper.getView(R.id.rb_dimension);
        // 先去掉监听再设星级，行复用时不会把上一行的分数发出去
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(item.getScore());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Ignores changes that were not made by touch, so only the user's own choice is
                // saved and posted.
                if (!fromUser) {
                    return;
                }
                // The float rating is truncated: 3.5 stars becomes a score of 3 in both the item
                // and the event.
                item.setScore((int) rating);
                EventBus.getDefault().post(new CommentDetailStrEvent(item.getId(), (int) rating));
            }
        });
    }
}
