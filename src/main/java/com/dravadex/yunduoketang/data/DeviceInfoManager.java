/*
 * Resolves device facts and app storage paths from one shared instance that holds an application
 * context. The storage paths branch from getAppRootFilePath, which picks the external storage root
 * when it is mounted and the internal cache directory otherwise. getFilePath appends the app's
 * Android/data folder, and the download, audio, log and tiku paths, plus the image path before
 * Android 11, add their own subfolders. Screen, network and identifier queries read the same
 * stored context, so getInstance must have run before them.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.ut.device.UTDevice;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;

import java.io.File;

public class DeviceInfoManager {
    private static final DeviceInfoManager mInstance = new DeviceInfoManager();
    private Context mContext;

    private DeviceInfoManager() {
    }

    /**
     * Each call resets the shared context to YunApplation.context and returns the single instance;
     * the passed context is not read.
     */
    public static DeviceInfoManager getInstance(Context context) {
        mInstance.mContext = YunApplation.context;
        return mInstance;
    }

    public boolean isSdcardAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    //SD卡总大小byte
    public long getSDTotalSize() {
        // Unlike getSDAvailableSize, this reads the external storage root without checking
        // isSdcardAvailable; both values are held as long, so 1,000,000 blocks of 4096 bytes gives
        // 4,096,000,000 bytes without overflow.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    //SD卡可用大小byte
    public long getSDAvailableSize() {
        // Queries the filesystem holding getAppRootFilePath, so when external storage is not
        // mounted it reports free space where the internal cache directory lives.
        File file = new File(getAppRootFilePath());
        StatFs stat = new StatFs(file.getPath());
        long blockSize = 0;
        long availableBlocks = 0;
        // API 18 added the long getters; older releases use the int versions, widened before the
        // multiplication.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    public String getCacheDir() {
        return mContext.getCacheDir().getPath();
    }

    public String getCacheDataDir() {
        return mContext.getCacheDir().getPath() + File.separator + "data-cache";
    }

    //SD卡根目录
    public String getStorageDirectory() {
        String root = Environment.getExternalStorageDirectory().getPath();
        return root;
    }


    public String getDownloadPath() {
        String path = getFilePath() + "/videodownload";
        return path;
    }

    public String getAudioloadPath() {
        String path = getFilePath() + "/audiodownload";
        return path;
    }

    public String getAppRootFilePath() {
        // Only the mounted state selects external storage; any other state, including read-only,
        // falls back to the internal cache directory.
        if (isSdcardAvailable())
            return getStorageDirectory();
        else
            return getCacheDir();
    }

    public String getFilePath() {
        // Yields <root>/Android/data/<package name>, where root is the external storage root or
        // the cache directory chosen above.
        String path = getAppRootFilePath() + "/Android/data/" + mContext.getPackageName();
        return path;

    }

    public String getImageCacheDierctory() {
        String path = null;
        // From Android 11 the app-specific external files directory named image is used instead;
        // both forms end with a slash so file names can be appended directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            path = getFilePath() + "/image/images/";
        } else {
            path = BaseModuleApplication.getInstance().getApplication().getExternalFilesDir("image") + "/images/";
        }
        return path;
    }

    public String getLogDierctory() {
        String path = getFilePath() + "/logger";
        return path;
    }

    public String getTiKuDierctory() {
        File file = new File(getFilePath() + "/tiku/");
        // Creates the folder chain on first use; the other path getters only build strings and
        // create nothing.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    // -1: no network, 0: wifi, 1: other network
    public int isWifi() {
        // Any active network other than TYPE_WIFI, such as mobile data, counts as 1.
        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo == null) {
            return -1;
        }
        if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        return 1;
    }

    public float getDensity() {
        return mContext.getResources().getDisplayMetrics().density;
    }

    public String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public int getOSCode() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public String getDeviceModule() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public String getUUID() {
        return StringUtils.StringFilter(UTDevice.getUtdid(mContext));
    }
}
