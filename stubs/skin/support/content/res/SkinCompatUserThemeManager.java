// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support.content.res;

import android.graphics.Color;
import android.util.SparseIntArray;

import androidx.annotation.ColorRes;

/**
 * Colours the app sets by hand over the skin. addColorState collects them; apply() puts them in
 * force; clearColors() drops them all.
 */
public class SkinCompatUserThemeManager {

    private static final SkinCompatUserThemeManager INSTANCE = new SkinCompatUserThemeManager();

    private final SparseIntArray mPending = new SparseIntArray();
    private volatile SparseIntArray mApplied = new SparseIntArray();

    public static SkinCompatUserThemeManager get() {
        return INSTANCE;
    }

    public SkinCompatUserThemeManager addColorState(@ColorRes int colorRes, String colorDefault) {
        synchronized (mPending) {
            mPending.put(colorRes, Color.parseColor(colorDefault));
        }
        return this;
    }

    public void apply() {
        synchronized (mPending) {
            mApplied = mPending.clone();
        }
    }

    public void clearColors() {
        synchronized (mPending) {
            mPending.clear();
            mApplied = new SparseIntArray();
        }
    }

    Integer getColor(int colorRes) {
        SparseIntArray applied = mApplied;
        int index = applied.indexOfKey(colorRes);
        return index >= 0 ? applied.valueAt(index) : null;
    }
}
