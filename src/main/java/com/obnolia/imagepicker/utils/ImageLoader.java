/*
 * Implemented by the caller and stored through ImagePicker.setImageLoader; the grid calls
 * loadImage with each file's path.
 */
package com.obnolia.imagepicker.utils;

import android.widget.ImageView;

/**
 * 选图时加载图片的方式，由使用方提供：列表里加载缩略图，预览时加载大图。
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);
}
