// Stand-in for AndroidAutoSize (not served by Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;

/**
 * The design size (meta-data design_width_in_dp / design_height_in_dp of the application in the
 * manifest), the screen size, and the device's own density kept from before any adaptation.
 */
public final class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();
    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    private boolean mUseDeviceSize = true;
    private boolean mBaseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * A second call here overwrites the saved density and sizes, unlike AndroidAutoSize, which
     * throws when init is called twice.
     */
    AutoSizeConfig init(Application application) {
        mApplication = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                mDesignWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                mDesignHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Resources res = application.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitDensityDpi = metrics.densityDpi;
        mInitScaledDensity = metrics.scaledDensity;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        int statusBarId = res.getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = statusBarId > 0 ? res.getDimensionPixelSize(statusBarId) : 0;
        return this;
    }

    boolean isInit() {
        return mApplication != null;
    }

    Application getApplication() {
        return mApplication;
    }

    /**
     * false leaves the status bar out of the screen height.
     */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    boolean isBaseOnWidth() {
        return mBaseOnWidth;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    /**
     * Without the meta-data this stub returns 0, and autoConvertDensity then leaves the density
     * unchanged, unlike AndroidAutoSize, whose getter throws to demand the value in the manifest;
     * getDesignHeightInDp below behaves the same way.
     */
    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mUseDeviceSize ? mScreenHeight : mScreenHeight - mStatusBarHeight;
    }

    float getInitDensity() {
        return mInitDensity;
    }

    int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}
