/*
 * Stores per-user settings in the private SharedPreferences file "user_blvs": five strings, an int
 * bit rate and one playback position per video id. A single instance is built in the static
 * initializer. getInstance rebinds both the context and the shared preferences handle on every
 * call. getInstance must therefore run once before getPreferences, clearAll or any getter or
 * setter; until then mUserPreferences is null. Every setter writes synchronously with commit().
 */
package com.dravadex.yunduoketang.blvsbase.base.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 用户配置
 */
public class PolyvSetting {

    public static String PREFERENCE_NAME = "user_blvs";

    private Context mContext;

    private static PolyvSetting mInstance;
    /**
     * Static, so the handle is shared by every caller and replaced on each getInstance call.
     */
    private static SharedPreferences mUserPreferences;

    static {
        mInstance = new PolyvSetting();
    }

    public static PolyvSetting getInstance(Context context) {
        // Keeps the application context rather than the caller's, so the static singleton never
        // holds on to a passed Activity.
        mInstance.mContext = context.getApplicationContext();
        mUserPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mInstance;
    }
    public static SharedPreferences getPreferences() {
        return mUserPreferences;
    }

    public static void clearAll() {
        // Removes every key in the file, including all saved video positions and the bit rate.
        getPreferences().edit().clear().commit();
    }

    public void setBlvsSdkScretStr(String blvsSdkScretStr) {
        mUserPreferences.edit().putString("blvsSdkScretStr", blvsSdkScretStr).commit();
    }

    public String getBlvsSdkScretStr() {
        return mUserPreferences.getString("blvsSdkScretStr", "");
    }

    public void setBlvsSecretKey(String blvssecretKey) {
        mUserPreferences.edit().putString("blvssecretKey", blvssecretKey).commit();
    }

    public String getBlvsSecretKey() {
        return mUserPreferences.getString("blvssecretKey", "");
    }

    public void setBlvsPramsKey(String blvsPramsKey) {
        mUserPreferences.edit().putString("blvsPramsKey", blvsPramsKey).commit();
    }

    public String getBlvsPramsKey() {
        return mUserPreferences.getString("blvsPramsKey", "");
    }

    public void setBlvsLiveAppId(String blvsLiveAppId) {
        mUserPreferences.edit().putString("blvsLiveAppId", blvsLiveAppId).commit();
    }

    public String getBlvsLiveAppId() {
        return mUserPreferences.getString("blvsLiveAppId", "");
    }

    public void setBlvsLiveAppSecret(String blvsLiveAppSecret) {
        mUserPreferences.edit().putString("blvsLiveAppSecret", blvsLiveAppSecret).commit();
    }

    public String getBlvsLiveAppSecret() {
        return mUserPreferences.getString("blvsLiveAppSecret", "");
    }

    public void setBitRate(int bitRate) {
        mUserPreferences.edit().putInt("BitRate", bitRate).commit();
    }

    public int getBitRate() {
        // Returns -1 when no bit rate has been saved.
        return mUserPreferences.getInt("BitRate", -1);
    }

    public void setPolyVideoProgress(String vid,long playPosition){
        // The key is "video_progress" followed directly by vid, so vid "abc" is stored under
        // "video_progressabc".
        mUserPreferences.edit().putLong("video_progress"+vid, playPosition).commit();
    }

    public long getPolyVideoProgress(String vid){
        // Returns 0 when no position has been saved for this vid.
        return mUserPreferences.getLong("video_progress"+vid, 0);
    }
}
