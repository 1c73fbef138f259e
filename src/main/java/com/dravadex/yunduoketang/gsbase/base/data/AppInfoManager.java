/*
 * Reads this app's own version name and code from the package manager through one shared instance.
 * Any failure of the lookup is printed and gives null, which the two public getters catch as a
 * NullPointerException and turn into "" or -1.
 */
package com.dravadex.yunduoketang.gsbase.base.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Process-wide singleton; the held Context is replaced on every getInstance call, so the
 * application context of the most recent caller is the one used.
 */
public class AppInfoManager {
    private Context mContext;
    private static final AppInfoManager mInstance = new AppInfoManager();

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance(Context context) {
        // The application context is stored rather than the caller's own, so the singleton does
        // not keep a shorter-lived context such as an activity.
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    /**
     * 获取当前应用版本号
     */
    public String getVersionName() {
        try {
            return getPackageInfo().versionName;
        }
        catch (NullPointerException e) {
            return "";
        }
    }

    public int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        }
        catch (NullPointerException e) {
            return -1;
        }
    }

    /**
     * Any exception yields null, including a missing package or a null mContext when getInstance
     * was never called.
     */
    private PackageInfo getPackageInfo() {
        try {
            PackageManager pm = mContext.getPackageManager();
            return pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
