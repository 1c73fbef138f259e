/*
 * Reads the app's own version name and code from the package manager through one shared instance.
 * Both getters go through getPackageInfo, which returns null when the lookup fails. The getters
 * turn the resulting NullPointerException into a fallback: an empty name or a code of -1.
 */
package com.dravadex.yunduoketang.basemodule.base.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Process-wide singleton. Each getInstance call replaces the held context, so the application
 * context of the most recent caller is the one used.
 */
public class AppInfoManager {

    private static final AppInfoManager mInstance = new AppInfoManager();
    private Context mContext;

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance(Context context) {
        // A null context throws here. Storing the application context means the shared instance
        // never references the caller's own, possibly shorter-lived, context.
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    public String getVersionName() {
        try {
            return getPackageInfo().versionName;
        } catch (NullPointerException e) {
            return "";
        }

    }

    public int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (NullPointerException e) {
            return -1;
        }

    }

    private PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;

        try {
            // Any exception is printed and leaves packageInfo null, including a null mContext or
            // an unknown package name.
            packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

}
