/*
 * Holds the picker settings in one process-wide instance that ImagePicker writes and
 * ImagePickerActivity reads. The defaults are both media kinds shown, one item at most, no title
 * and no loader. Values persist until they are set again.
 */
package com.obnolia.imagepicker.manager;

import com.obnolia.imagepicker.utils.ImageLoader;

/**
 * 本次选图的设置：标题、是否列出图片和视频、最多选几个、用什么加载图片。
 */
public class ConfigManager {

    private static volatile ConfigManager mConfigManager;

    private String title;
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;
    private ImageLoader imageLoader;

    /**
     * Double-checked locking on the class; the volatile field means another thread never sees a
     * half-built instance.
     */
    public static ConfigManager getInstance() {
        if (mConfigManager == null) {
            synchronized (ConfigManager.class) {
                if (mConfigManager == null) {
                    mConfigManager = new ConfigManager();
                }
            }
        }
        return mConfigManager;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 没有设置过加载方式时抛出异常
     */
    public ImageLoader getImageLoader() throws Exception {
        // Throws a checked exception rather than returning null, so every caller must catch it;
        // the grid's bind step catches and prints it.
        if (imageLoader == null) {
            throw new Exception("imageLoader is null");
        }
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
