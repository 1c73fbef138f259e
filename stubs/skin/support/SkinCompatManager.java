// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;

/**
 * Chooses the skin. With the built-in strategy a skin named "red" is the set of the app's own
 * resources named like the normal ones plus "_red"; SkinCompatResources answers with them. The
 * chosen skin is kept in preferences and taken up again by loadSkin().
 */
public class SkinCompatManager {

    private static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final String PREFS = "skin-support";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundEnable = true;

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
        SkinCompatResources.init(mAppContext);
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /**
     * Recorded only: this stand-in does not colour the status bar.
     */
    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    /**
     * Recorded only: this stand-in does not change window backgrounds.
     */
    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    /**
     * Takes up the skin chosen last time, if any.
     */
    public void loadSkin() {
        SharedPreferences prefs = mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SkinCompatResources.getInstance().setSkin(prefs.getString(KEY_NAME, ""),
                prefs.getInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_BUILD_IN));
    }

    public void loadSkin(String skinName, int strategy) {
        mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_NAME, skinName)
                .putInt(KEY_STRATEGY, strategy)
                .apply();
        SkinCompatResources.getInstance().setSkin(skinName, strategy);
    }
}
