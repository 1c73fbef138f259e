/*
 * Wraps two Glide requests: a circle-cropped avatar and a center-cropped cover with rounded
 * corners. Each shows a fixed mipmap while loading and on error. Glide.with(context) ties each
 * request to that context's lifecycle.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dravadex.yunduoketang.R;

/**
 * Glide 加载的常用样式
 */
public class GlideUtils {

    /**
     * 圆形头像，加载中和失败时显示默认头像
     */
    public static void loadDefaultAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_big).error(R.mipmap.head_big))
                .into(imageView);
    }

    /**
     * 圆角（4dp）封面，加载中和失败时显示默认图
     */
    public static void loadDefaultCornerImage(Context context, String url, ImageView imageView) {
        // 4dp converted with the context's density and truncated; e.g. density 2.75 gives 11px.
        int radius = (int) (4 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
    }
}
