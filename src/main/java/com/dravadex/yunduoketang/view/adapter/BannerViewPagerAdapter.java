/*
 * Supplies banner pages to the banner view. createView inflates one page and rounds its image
 * corners. onBind loads the item's picture URL into that image with Glide, center-cropped, using
 * the default image as placeholder and on error. onBind always writes into mImageView, the image
 * from the latest createView call on this holder.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 描述：首页轮播图
 */
public class BannerViewPagerAdapter implements MZViewHolder<CycleBean> {

    private TextView mDesc;
    private RoundedImageView mImageView;
    /**
     * Radius in dp; the no-argument constructor leaves it at 0, giving square corners.
     */
    private float cornerRadius = 0.0f;

    public BannerViewPagerAdapter() {
    }

    public BannerViewPagerAdapter(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.normal_banner_item, null);
        mImageView = view.findViewById(R.id.normal_banner_image);
        // Converted from dp to pixels because RoundedImageView's setCornerRadius takes pixels.
        int dp2px = YDAutoSizeUtils.dp2px(cornerRadius);
        mImageView.setCornerRadius(dp2px);
        return view;
    }

    @Override
    public void onBind(Context context, int position, CycleBean data) {
        // 数据绑定
        GlideApp.with(context).load(data.getPicUrl()).error(R.mipmap.img_default).centerCrop().placeholder(R.mipmap.img_default)
                .into(mImageView);
    }

    /**
     * 横图
     */
    private Bitmap changeBitmapSize(Bitmap bitmap1) {
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        // Bitmaps at least as wide as they are tall are returned unchanged.
        if (width < height) {
            float scaleWidth = ((float) height) / width;
            float scaleHeigh = ((float) width) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeigh);
            Bitmap scaled = Bitmap.createBitmap(bitmap1, 0, 0, height, width, matrix, true);
            bitmap1 = scaled;
        }
        return bitmap1;
    }
}
