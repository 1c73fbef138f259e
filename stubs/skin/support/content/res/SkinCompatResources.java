// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Resource look-ups through the current skin: a colour set by SkinCompatUserThemeManager comes
 * first, then the skin's resource ("name_skin" in the app's own resources, built-in strategy),
 * then the resource itself.
 */
public class SkinCompatResources {

    private static final int STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatResources sInstance;

    private final Context mAppContext;
    private String mSkinName = "";
    private int mStrategy = STRATEGY_BUILD_IN;

    private SkinCompatResources(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatResources(context);
                }
            }
        }
    }

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    public void setSkin(String skinName, int strategy) {
        mSkinName = skinName == null ? "" : skinName;
        mStrategy = strategy;
    }

    public int getColor(@ColorRes int resId) {
        return getColor(mAppContext, resId);
    }

    public static int getColor(Context context, @ColorRes int resId) {
        Integer userColor = SkinCompatUserThemeManager.get().getColor(resId);
        if (userColor != null) {
            return userColor;
        }
        return ContextCompat.getColor(context, skinned(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int resId) {
        Integer userColor = SkinCompatUserThemeManager.get().getColor(resId);
        if (userColor != null) {
            return ColorStateList.valueOf(userColor);
        }
        return ContextCompat.getColorStateList(context, skinned(context, resId));
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, skinned(context, resId));
    }

    /**
     * The id of the skin's version of resId, or resId when the skin has none.
     */
    private static int skinned(Context context, int resId) {
        SkinCompatResources skin = sInstance;
        if (skin == null || skin.mSkinName.isEmpty() || skin.mStrategy != STRATEGY_BUILD_IN) {
            return resId;
        }
        try {
            Resources res = context.getResources();
            int skinId = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin.mSkinName,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return skinId != 0 ? skinId : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
