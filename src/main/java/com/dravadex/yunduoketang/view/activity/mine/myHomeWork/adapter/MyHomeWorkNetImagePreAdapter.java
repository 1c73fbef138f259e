/*
 * Supplies the pages of a ViewPager that previews a homework's uploaded files, one page per
 * UploadBean in the list passed in. Each page is inflated when the pager asks for it, its image is
 * loaded from a URL built from the bean's path, and it is removed again in destroyItem. The view
 * itself serves as the page key. Every page is reported as changed, so the pager rebuilds them all
 * after a data change.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkImagePreActivity;

import java.util.List;

public class MyHomeWorkNetImagePreAdapter extends PagerAdapter {

    private MyHomeWorkImagePreActivity mContext;
    private List<UploadBean> mMediaFileList;

    public MyHomeWorkNetImagePreAdapter(MyHomeWorkImagePreActivity context,
                                        List<UploadBean> mediaFileList) {
        this.mContext = context;
        this.mMediaFileList = mediaFileList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        String url;
        // A path that already starts with "http" is used as it is; any other path is joined to the
        // image base URL, so "hw/a.jpg" becomes IMAGE_URL + "/hw/a.jpg".
        if (mMediaFileList.get(position).getUploadFilePath().startsWith("http")) {
            url = mMediaFileList.get(position).getUploadFilePath();
        } else {
            url = UrlList.IMAGE_URL + "/" + mMediaFileList.get(position).getUploadFilePath();
        }
        // A URL ending in ".mp4" gets the video layout with a play icon; both layouts hold the
        // same image id, which is loaded below.
        if (url.endsWith(".mp4")) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_video, null);
            ImageView playImv = view.findViewById(R.id.iv_item_play);
            playImv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_image, null);
        }
        ImageView imageView = view.findViewById(R.id.iv_item_image);
        // A load error thrown here is printed, and the page is still added to the container.
        try {
            GlideApp.with(mContext)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
        // because this adapter keeps no record of which bean each view shows.
        return PagerAdapter.POSITION_NONE;
    }
}
