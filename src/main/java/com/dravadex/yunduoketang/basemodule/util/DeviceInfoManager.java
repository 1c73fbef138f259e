/*
 * Collects device facts through one shared instance: external storage state and sizes, app file
 * and cache paths, screen metrics, network type, OS version, model and a device id. getInstance is
 * the only way to reach the instance, and it rebinds the stored context on every call, so each
 * method that reads the context sees it set. The paths build on one another. getAppRootFilePath
 * picks the external storage root when it is mounted and otherwise the cache dir. getFilePath
 * appends the package folder to that root, and the download, log and tiku paths append to
 * getFilePath.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.ut.device.UTDevice;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;

import java.io.File;

/**
 * 用来获取设备常用信息（存储、屏幕、网络等）
 *
 */
public class DeviceInfoManager {
    /**
     * Written only by getInstance, which runs before any other method can be reached, and
     * overwritten on each of its calls.
     */
    private Context mContext;
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final DeviceInfoManager mInstance = new DeviceInfoManager();

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance(Context context) {
        // always uses the application context, the argument is ignored
        mInstance.mContext = BaseModuleApplication.getInstance().getApplication();
        return mInstance;
    }

    /**
     * Check the SDcard
     *
     */
    public boolean isSdcardAvailable() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount and every other state return false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * get the SDcard total size in bytes
     *
     */
    public long getSDTotalSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // getBlockSize returns an int that is widened to long here, so the product below is
        // computed in 64 bits: 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000, which
        // is past the int range.
        long blockSize = stat.getBlockSize();

        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * get the SDcard available size
     *
     */
    public long getSDAvailableSize() {
        // Measures whichever root getAppRootFilePath picks, so with no mounted card this reports
        // the free space of the volume that holds the cache dir.
        StatFs stat = new StatFs(getAppRootFilePath());
        long blockSize, availableBlocks;
        // The long-returning StatFs getters exist from API 18 on, and older devices use the int
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        return blockSize * availableBlocks;
    }

    /**
     * get the cache directory
     *
     */
    public String getCacheDir() {
        return mContext.getCacheDir().getPath();
    }

    public String getCacheDataDir() {
        // The same cache dir as getCacheDir with a data-cache subfolder added; the folder is not
        // created here.
        return mContext.getCacheDir().getPath() + File.separator + "data-cache";
    }

    /**
     * Get the Root sdcard info
     *
     */
    public String getStorageDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public String getDownloadPath(){
        return getFilePath() + "/videodownload";
    }

    public String getAudioloadPath(){
        return getFilePath() + "/audiodownload";
    }
    public String getAppRootFilePath() {
        // The choice is made on every call, so the result can change if the card is mounted or
        // removed between calls.
        String path = isSdcardAvailable() ? getStorageDirectory() : getCacheDir();
        return path;
    }

    /**
     * Get the Root of filePath in Sdcard
     *
     */
    public String getFilePath() {
        // With the card at /storage/emulated/0 and package a.b this yields
        // /storage/emulated/0/Android/data/a.b; nothing is created.
        return getAppRootFilePath() + "/Android/data/" + mContext.getPackageName();
    }

    public String getImageCacheDierctory(){
        // From API 30 on, the path is built from the app root with no Android/data segment; below
        // that it uses the app-specific external files dir named image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getAppRootFilePath() + "/image/images/";
        }
        return BaseModuleApplication.getInstance().getApplication().getExternalFilesDir("image") + "/images/";
    }

    public String getLogDierctory() {
        return getFilePath() + "/logger";
    }

    public String getTiKuDierctory() {
        // Unlike the other path getters, this one creates the directory and its parents when
        // absent, then returns its absolute path.
        File file = new File(getFilePath() + "/tiku/");
        if(!file.exists()) {
            file.mkdirs();
        }
        String path = file.getAbsolutePath();
        return path;
    }

    /**
     * get the Width of screen
     *
     */
    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * get the Height of screen
     *
     */
    public int getScreenHeight() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * if is wifi environment
     *
     *  1--mobile  0---wifi  -1---No network
     *
     */
    public int isWifi() {
        ConnectivityManager connetManager = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInf = connetManager.getActiveNetworkInfo();
        if (networkInf == null) {
            return -1;
        }
        // Only TYPE_WIFI maps to 0, so any other active type, such as ethernet, returns 1 as well
        // as mobile does.
        if (networkInf.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        return 1;
    }


    /**
     * get the Density of Pixel
     *
     */
    public float getDensity() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.density;
    }

    /**
     * @see Build.VERSION_CODES
     */
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @see android.os.Build.VERSION_CODES
     */
    public int getOSCode() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * get the DeviceModule
     *
     */
    public String getDeviceModule() {
        return Build.MODEL;
    }

    public String getUUID() {
        // The same id as DeviceInfoUtils.getUUID, read through the stored application context.
        return StringUtils.StringFilter(UTDevice.getUtdid(mContext));
    }
}
