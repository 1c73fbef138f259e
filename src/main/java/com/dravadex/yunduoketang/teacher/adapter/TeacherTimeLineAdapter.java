/*
 * Binds teacher timeline posts (author, time, text, image grid, like and comment counts) and lets
 * the user like or unlike a post from its row. Tapping the heart calls support, which sends the
 * toggle request. On success it updates the bean's like count and flag and, if the row still shows
 * the same post, also the heart icon, the count text and a scale animation. During convert the
 * bean is stored as a tag on the heart view, so the asynchronous reply can tell whether the
 * recycled row now shows another post.
 */
package com.dravadex.yunduoketang.teacher.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.teacher.bean.TeacherTimelineBean;
import com.dravadex.yunduoketang.teacher.view.GridImageView;
import com.dravadex.yunduoketang.util.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherTimeLineAdapter extends BaseQuickAdapter<TeacherTimelineBean, BaseViewHolder> {

    public TeacherTimeLineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTimelineBean item) {
        CircleImageView imageView = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.tv_likes);
        ImageView imageLike = helper.getView(R.id.img_like);

        helper.setText(R.id.tv_name, item.getTeaherName())
                .setText(R.id.tv_date, item.getPublishTime())
                .setText(R.id.tv_comment, item.getContent())
                .setText(R.id.tv_likes, item.getSupportNum())
                .setText(R.id.tv_msgs, item.getCommentsNum());
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .error(item.getDefaultImage())
                .into(imageView);

        GridImageView images = helper.getView(R.id.image_grid);
        images.setImages(item.getImages(), false);

        textView.setText(item.getSupportNum());
        // The heart is set from the bean's liked state on every bind, so a recycled row never
        // keeps the icon of the post it showed before.
        imageLike.setImageResource(item.hasSupport() ? R.mipmap.icon_likes_selected : R.mipmap.icon_likes_unselected);
        // Tagging the heart with the item lets the network callback in support compare against the
        // post the row currently shows.
        imageLike.setTag(R.id.img_like, item);
        imageLike.setOnClickListener(v -> support(item, textView, imageLike));
    }

    private void support(TeacherTimelineBean item, TextView textView, ImageView imageLike) {
        // A user id of zero or below means no one is signed in, and then the tap opens the login
        // screen instead of sending a request.
        long userId = Setting.getInstance().getUserId();
        // The liked state is read before the request, so the success handler applies the opposite
        // of the state at tap time.
        boolean hasSupport = item.hasSupport();
        if (userId > 0) {
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("token", Setting.getInstance().getToken());
            params.addProperty("statusId", item.getId());
            params.addProperty("replayType", 0);
            // flag is the opposite of the current state: 1 when the post is not yet liked and 0
            // when it already is.
            params.addProperty("flag", hasSupport ? 0 : 1);
            params.addProperty("userId", userId);

            // The request is made only when the hosting context implements IProgressDialog, which
            // ApiSubscriber takes as its argument. In any other context the tap does nothing.
            if (mContext instanceof IProgressDialog) {
                NetManager.getApiDataFirstNet("teacher/addsupportOrcomment", params)
                        .subscribe(new ApiSubscriber<String>((IProgressDialog) mContext) {
                            @Override
                            protected void onHandleSuccess(String data) {
                                int resId = hasSupport ? R.mipmap.icon_likes_unselected : R.mipmap.icon_likes_selected;
                                // For example, a post with 5 likes that the user had not liked
                                // goes to 6 and shows the selected heart, and unliking it brings
                                // it back to 5.
                                item.addSupportNum(hasSupport ? -1 : 1);
                                // The views are updated only if the heart still carries this bean
                                // as its tag. The bean itself is updated either way, so a later
                                // bind shows the right count.
                                if (imageLike.getTag(R.id.img_like) == item) {
                                    textView.setText(item.getSupportNum());
                                    imageLike.setImageResource(resId);
                                    if (!hasSupport) {
                                        animationAdd(imageLike);
                                    } else {
                                        animationCancel(imageLike);
                                    }
                                }
                                // flagNum is flipped after the count change: 1 becomes 0, and any
                                // other value becomes 1.
                                item.setFlagNum(item.getFlagNum() == 1 ? 0 : 1);
                            }
                        });
            }
        } else {
            ARouterUtils.toNavigationByPath("/yd/LoginNewActivity");
        }
    }

    /**
     * 加强型
     */
    private void animationAdd(View imageView) {
        // Scales the heart from normal size to 1.8 times around its centre over 500 ms. Because
        // fillAfter is not set, the view returns to its normal size when the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.8f, 1f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        imageView.startAnimation(scaleAnimation);
    }

    /**
     * 取消型
     */
    private void animationCancel(View imageView) {
        // A smaller and quicker pulse (1.3 times over 400 ms) marks an unlike.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        imageView.startAnimation(scaleAnimation);
    }
}
