// Stand-in for AndroidAutoSize (not served by Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Screen adaptation by density: each activity's density is set so that the design width (or
 * height) in dp fills the screen. Activities that implement CancelAdapt, or that were named to the
 * ExternalAdaptManager, keep the device's own density.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Nothing more is needed here: checkAndInit sets AutoSize up in each process that calls it.
     */
    public static void initCompatMultiProcess(Context context) {
    }

    public static void checkAndInit(Application application) {
        final AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isInit()) {
            return;
        }
        config.init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (activity instanceof CancelAdapt || config.getExternalAdaptManager().isCancelAdapt(activity)) {
            cancelAdapt(activity.getResources());
        } else {
            autoConvertDensityOfGlobal(activity.getResources());
        }
    }

    static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean baseOnWidth = config.isBaseOnWidth();
        autoConvertDensity(resources, baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp(), baseOnWidth);
    }

    /**
     * Sets the density so that sizeInDp spans the screen width (or height). Without a design size
     * (0) the density is left as it is.
     */
    static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInit() || sizeInDp <= 0) {
            return;
        }
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        setDensity(resources, targetDensity, (int) (targetDensity * 160), targetScaledDensity);
    }

    private static void cancelAdapt(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInit()) {
            return;
        }
        setDensity(resources, config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity());
    }

    private static void setDensity(Resources resources, float density, int densityDpi, float scaledDensity) {
        apply(resources.getDisplayMetrics(), density, densityDpi, scaledDensity);
        Application application = AutoSizeConfig.getInstance().getApplication();
        if (application != null && application.getResources() != resources) {
            apply(application.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
