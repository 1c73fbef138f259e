/*
 * Chains picker settings into the shared ConfigManager and starts the picker page for a result.
 * The intent carries nothing, and the page reads ConfigManager when it opens, so settings stay
 * from one start to the next until they are changed. An image loader must be set before the grid
 * can show thumbnails.
 */
package com.obnolia.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.obnolia.imagepicker.activity.ImagePickerActivity;
import com.obnolia.imagepicker.manager.ConfigManager;
import com.obnolia.imagepicker.utils.ImageLoader;

/**
 * 选图入口：链式设置后 start 打开选图页，选中的文件以 ArrayList&lt;MediaFile&gt; 放在结果 Intent 的
 * {@link #EXTRA_SELECT_IMAGES} 里返回。
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static volatile ImagePicker mImagePicker;

    /**
     * A lazy singleton with double-checked locking; the volatile field makes the fully built
     * instance visible to other threads.
     */
    public static ImagePicker getInstance() {
        if (mImagePicker == null) {
            synchronized (ImagePicker.class) {
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker();
                }
            }
        }
        return mImagePicker;
    }

    public ImagePicker setTitle(String title) {
        ConfigManager.getInstance().setTitle(title);
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        ConfigManager.getInstance().setShowImage(showImage);
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        ConfigManager.getInstance().setShowVideo(showVideo);
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        ConfigManager.getInstance().setMaxCount(maxCount);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        ConfigManager.getInstance().setImageLoader(imageLoader);
        return this;
    }

    /**
     * The result arrives in the caller's onActivityResult under requestCode. It is RESULT_OK only
     * when the user commits at least one item.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
