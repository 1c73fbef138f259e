/*
 * Binds each teacher to a row of the teacher list, showing the avatar, star rating, name, résumé
 * text and a one-line summary of course count and student count. After the rating is set, the
 * static setRatingBarHeight resizes the bar so its height equals the pixel height of the
 * selected-star bitmap.
 */
package com.dravadex.yunduoketang.teacher.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.teacher.bean.TeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    public TeacherListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        ImageView imageView = helper.getView(R.id.image);
        // When the avatar fails to load, the fallback image comes from the bean itself rather than
        // from a fixed resource.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .error(item.getDefaultImage())
                .into(imageView);

        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setRating(item.getTheacherScore());
        setRatingBarHeight(mContext, ratingBar, R.mipmap.stars_selected_icon);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getResume());

        SpanUtils spanUtils = new SpanUtils();
        // The summary alternates grey labels and dark values, and each setter styles the span
        // appended just before it. For example, 12 courses and 340 students render as "开课  12   ⋅
        // 学员   340".
        spanUtils.append("开课").setForegroundColor(CommonUtil.getColor(R.color.gray_93999f))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("  ")
                .append(item.getCourseNum() + "   ⋅  ").setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("学员").setForegroundColor(CommonUtil.getColor(R.color.gray_93999f))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("   " + item.getStuNum()).setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                .setFontSize(YDAutoSizeUtils.sp2px(12));

        helper.setText(com.gartaro.video.R.id.tv_tips, spanUtils.create());
    }

    /**
     * Reads the star height by decoding the whole drawable into a bitmap, then writes it into the
     * bar's existing layout params. The bar must already have layout params, and the resource must
     * decode to a bitmap. It runs on every bind, so each row decodes the image again.
     */
    public static void setRatingBarHeight(Context context, RatingBar mBar, int drawableId) {
        int starHeight = BitmapFactory.decodeResource(context.getResources(), drawableId).getHeight();
        ViewGroup.LayoutParams param = mBar.getLayoutParams();
        param.height = starHeight;
        // Setting the params back on the view is what makes it lay out again at the new height.
        mBar.setLayoutParams(param);
    }
}
