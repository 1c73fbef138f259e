/*
 * Loads picker images through Glide, tied to the image view's context. Grid thumbnails are
 * center-cropped and show the default image while loading and on failure. Previews load the full
 * image uncropped and show the default image only on failure.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravadex.yunduoketang.R;
import com.obnolia.imagepicker.utils.ImageLoader;

/**
 * 作业选图用的图片加载：列表里加载居中裁剪的缩略图，预览时加载完整图片。
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(new RequestOptions().error(R.mipmap.img_default))
                .into(imageView);
    }
}
