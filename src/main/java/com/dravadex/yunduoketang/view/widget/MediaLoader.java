/*
 * Implements the album library's loader interface so picker thumbnails are loaded with Glide; a
 * file entry is reduced to its path and handed to the string overload.
 */
package com.dravadex.yunduoketang.view.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册选图时用 Glide 加载缩略图。
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Tied to the image view's context, with no placeholder or error image set.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
