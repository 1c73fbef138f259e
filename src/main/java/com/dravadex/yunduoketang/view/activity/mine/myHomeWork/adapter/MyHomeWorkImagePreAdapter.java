/*
 * A ViewPager adapter for previewing homework media, with one page built per UploadBean. Paths
 * ending in ".mp4" get a video page with a play button that opens the file in an external viewer
 * through a FileProvider URI. Every other path gets an image page. Both load a preview image, from
 * the server for "temp/" paths or through the image picker's loader otherwise. Pages are added to
 * the container when built and removed when destroyed.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnolia.imagepicker.manager.ConfigManager;
import com.obnolia.imagepicker.manager.ImagePickerProvider;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.UrlList;

import java.io.File;
import java.util.List;

public class MyHomeWorkImagePreAdapter extends PagerAdapter {

    private Context mContext;
    private List<UploadBean> mMediaFileList;


    public MyHomeWorkImagePreAdapter(Context mContext, List<UploadBean> mMediaFileList) {
        this.mContext = mContext;
        this.mMediaFileList = mMediaFileList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged,
        // so changes to the list show up on screen.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final String path = mMediaFileList.get(position).getUploadFilePath();
        View itemView;
        // Only the file extension decides the page type, so an ".mp4" path gets the video layout
        // with its play button.
        if (path.endsWith(".mp4")) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_video, null);
            ImageView play = itemView.findViewById(R.id.iv_item_play);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The local file is wrapped in a content URI from the image picker's
                    // FileProvider authority, so another app can open it.
                    Uri uri = FileProvider.getUriForFile(mContext,
                            ImagePickerProvider.getFileProviderName(mContext), new File(path));
                    intent.setDataAndType(uri, "video/*");
                    // Read and write permission on the URI is granted to every activity that can
                    // handle the intent, because the grant must exist before the chosen viewer
                    // opens it.
                    List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    mContext.startActivity(intent);
                }
            });

        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_image, null);
        }
        ImageView ivItemImage = itemView.findViewById(R.id.iv_item_image);
        try {
            // Paths containing "temp/" are server uploads and are loaded by Glide from the image
            // base URL. Other paths go to the image picker's configured loader.
            if (path.contains("temp/")) {
                GlideApp.with(mContext).load(UrlList.IMAGE_URL + "/" + path).into(ivItemImage);
            } else {
                ConfigManager.getInstance().getImageLoader().loadPreImage(ivItemImage, path);
            }
        } catch (Exception e) {
            // A loading failure is only logged, so the page is still added and returned below.
            e.printStackTrace();
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
