// Stand-in for AndroidAutoSize (not served by Maven Central): only the members this app calls.
package me.jessyan.autosize.external;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities of other libraries that keep the device's own density.
 */
public class ExternalAdaptManager {

    private final List<String> mCancelAdaptList = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (!mCancelAdaptList.contains(targetClass.getCanonicalName())) {
            mCancelAdaptList.add(targetClass.getCanonicalName());
        }
        return this;
    }

    public synchronized boolean isCancelAdapt(Activity activity) {
        return mCancelAdaptList.contains(activity.getClass().getCanonicalName());
    }
}
