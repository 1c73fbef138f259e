/*
 * Keeps login state, tenant data, streaming SDK credentials and playback preferences in one
 * private SharedPreferences file, and each accessor is a thin get or put on a fixed key with its
 * own default. getInstance must run before anything else, because it sets the static preferences
 * object that every instance method and the static getPreferences and clearAll read. Each call to
 * getInstance rebinds that object from the given context. Every write uses commit, so it finishes
 * synchronously on the caller's thread. The generic typed helpers near the end take any key in the
 * same file, so their keys share one namespace with the fixed ones.
 */
package com.dravadex.yunduoketang.gsbase.base.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Setting {
    /**
     * Public and not final, so a new name only takes effect at the next getInstance call, which
     * reopens the file under that name.
     */
    public static String PREFERENCE_NAME = "user";
    private static Setting mInstance = new Setting();

    private Context mContext;

    /**
     * Used only as the default of getSDKEnvironment; the other getters write the same value as a
     * literal -1.
     */
    public final static int SET_DEFAULT_VALUE = -1;

    /**
     * Static and null until the first getInstance call, so any earlier call to a getter, setter or
     * clearAll throws NullPointerException.
     */
    private static SharedPreferences mUserPreferences; // 用户信息

    public static Setting getInstance(Context context) {
        mInstance.mContext = context.getApplicationContext();
        mUserPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mInstance;
    }

    public boolean isUnValidUser() {
        // A missing userId reads as -1, so a user who was never set counts as invalid, and so does
        // a stored 0.
        return getUserId() <= 0;
    }

    public static SharedPreferences getPreferences() {
        return mUserPreferences;
    }

    /**
     * 登出，恢复默认值
     */
    public static void clearAll() {
        // Removes every key in the file, not only login data: the privacy flag, per-user QA flags,
        // saved video progress and environment choices all fall back to their defaults afterwards.
        getPreferences().edit().clear().commit();
    }

    /**
     * 设置token标签
     */
    public void setTokenSign(String tokenSign) {
        mUserPreferences.edit().putString("tokenSign", tokenSign).commit();
    }

    /**
     * 
     * NettyDomain
     */
    public String getNettyDomain() {
        return mUserPreferences.getString("NettyDomain", "");
    }

    /**
     * 
     * NettyDomain
     */
    public void setNettyDomain(String nettyDomain) {
        mUserPreferences.edit().putString("NettyDomain", nettyDomain).commit();
    }

    /**
     * 获取token标签
     */
    public String getTokenSign() {
        return mUserPreferences.getString("tokenSign", "");
    }

    /**
     * 设置用户ID
     */
    public void setUserId(long userId) {
        mUserPreferences.edit().putLong("userId", userId).commit();
    }

    /**
     * 设置学员ID
     */
    public void setStuId(long stuId) {
        mUserPreferences.edit().putLong("stuId", stuId).commit();
    }

    /**
     * 设置用户VIP
     */
    public void setVipFlag(int vipFlag) {
        mUserPreferences.edit().putInt("vipFlag", vipFlag).commit();
    }


    /**
     * 设置直播和回放授权信息。
     */
    public void setBlvsSdkScretStr(String blvsSdkScretStr) {
        mUserPreferences.edit().putString("blvsSdkScretStr", blvsSdkScretStr).commit();
    }

    /**
     * 获取直播和回放授权信息。
     */
    public String getBlvsSdkScretStr() {
        return mUserPreferences.getString("blvsSdkScretStr", "");
    }

    /**
     * 设置直播和回放 密钥KEY。
     */
    public void setBlvsSecretKey(String blvsSecretKey) {
        mUserPreferences.edit().putString("blvssecretKey", blvsSecretKey).commit();
    }

    /**
     * 获取直播和回放 密钥KEY。
     */
    public String getBlvsSecretKey() {
        return mUserPreferences.getString("blvssecretKey", "");
    }

    /**
     * 设置直播和回放 参数。
     */
    public void setBlvsPramsKey(String blvsPramsKey) {
        mUserPreferences.edit().putString("blvsPramsKey", blvsPramsKey).commit();
    }

    /**
     * 获取直播和回放 参数。
     */
    public String getBlvsPramsKey() {
        return mUserPreferences.getString("blvsPramsKey", "");
    }

    /**
     * 设置直播和回放 帐号ID。
     */
    public void setBlvsLiveAppId(String blvsLiveAppId) {
        mUserPreferences.edit().putString("blvsLiveAppId", blvsLiveAppId).commit();
    }

    /**
     * 获取直播和回放 帐号ID。
     */
    public String getBlvsLiveAppId() {
        return mUserPreferences.getString("blvsLiveAppId", "");
    }

    /**
     * 设置直播和回放 验证密钥 AppSecret。
     */
    public void setBlvsLiveAppSecret(String blvsLiveAppSecret) {
        mUserPreferences.edit().putString("blvsLiveAppSecret", blvsLiveAppSecret).commit();
    }

    /**
     * 获取直播和回放 验证密钥 AppSecret。
     */
    public String getBlvsLiveAppSecret() {
        return mUserPreferences.getString("blvsLiveAppSecret", "");
    }

    /**
     * 设置 CC 直播和回放 UserId。
     */
    public void setCCUserId(String userId) {
        mUserPreferences.edit().putString("CCUserId", userId).commit();
    }

    /**
     * 获取 CC 直播和回放 UserId。
     */
    public String getCCUserId() {
        return mUserPreferences.getString("CCUserId", "");
    }

    /**
     * 设置 CC 直播和回放 验证密钥 ApiKey。
     */
    public void setCCApiKey(String apiKey) {
        mUserPreferences.edit().putString("CCApiKey", apiKey).commit();
    }

    /**
     * 获取 CC 直播和回放 验证密钥 ApiKey。
     */
    public String getCCApiKey() {
        return mUserPreferences.getString("CCApiKey", "");
    }

    /**
     * 设置 手机号码
     */
    public void setPhoneNum(String mPhone) {
        mUserPreferences.edit().putString("phone", mPhone).commit();
    }

    /**
     * 获取 手机号码
     */
    public String getPhoneNum() {
        return mUserPreferences.getString("phone", "");
    }

    public long getUserId() {
        return mUserPreferences.getLong("userId", -1);
    }

    public long getStuId() {
        return mUserPreferences.getLong("stuId", -1);
    }

    /**
     * The value is stored with putInt and widened to long on return, so an unset flag reads as
     * -1L.
     */
    public long getVipFlag() {
        return mUserPreferences.getInt("vipFlag", -1);
    }

    public long getCompanyId() {
        return mUserPreferences.getLong("companyId", -1);
    }

    public boolean isAgreePrivacyagreement() {
        return mUserPreferences.getBoolean("AgreePrivacyagreement", false);
    }

    public void setAgreePrivacyagreement(boolean isAgreePrivacyagreement) {
        mUserPreferences.edit().putBoolean("AgreePrivacyagreement", isAgreePrivacyagreement).commit();
    }

    public void setCompanyId(long companyId) {
        mUserPreferences.edit().putLong("companyId", companyId).commit();
    }

    /**
     * 设置当前登录用户的schoolId
     */
    public void setSchoolId(long schoolId) {
        mUserPreferences.edit().putLong("schoolId", schoolId).commit();
    }

    /**
     * 获取当前登录用户的schoolId，-1表示没有登录
     */
    public long getSchoolId() {
        return mUserPreferences.getLong("schoolId", -1);
    }

    /**
     * 获取当前登录用户的schoolUrl
     */
    public String getSchoolUrl() {
        return mUserPreferences.getString("schoolUrl", "");
    }
    /**
     * 获取当前登录用户的schoolSuffix,租户后缀
     */
    public String getSchoolSuffix() {
        return mUserPreferences.getString("schoolSuffix", "");
    }

    public void setSchoolUrl(String url) {
        mUserPreferences.edit().putString("schoolUrl", url).commit();
    }

    public void setSchoolSuffix(String suffix) {
        mUserPreferences.edit().putString("schoolSuffix", suffix).commit();
    }
    public String getToken() {
        return mUserPreferences.getString("token", "");
    }

    public void setToken(String mToken) {
        mUserPreferences.edit().putString("token", mToken).commit();
    }

    public void setUnWifiPlay(boolean unWifiPlay) {
        mUserPreferences.edit().putBoolean("unWifiPlay", unWifiPlay).commit();
    }

    public boolean isUnWifiPlay() {
        return mUserPreferences.getBoolean("unWifiPlay", false);
    }

    public void setAutoPlay(boolean autoPlay) {
        mUserPreferences.edit().putBoolean("autoPlay", autoPlay).commit();
    }

    public boolean isAutoPlay() {
        return mUserPreferences.getBoolean("autoPlay", false);
    }

    /**
     * 设置SDK环境
     */
    public void setSDKEnvironment(int position) {
        mUserPreferences.edit().putInt("SDKEnvironment", position).commit();
    }

    /**
     * 设置题库环境
     */
    public void setSDKTiKuEnvironment(int position) {
        mUserPreferences.edit().putInt("SDKTiKuEnvironment", position).commit();
    }

    /**
     * 设置首页模式
     */
    public void setHomeMode(int position) {
        mUserPreferences.edit().putInt("homeMode", position).commit();
    }

    public int getHomeMode() {
        return mUserPreferences.getInt("homeMode", -1);
    }

    public String getCustomUrl() {
        return mUserPreferences.getString("customUrl", "");
    }

    public void setCustomUrl(String customUrl) {
        mUserPreferences.edit().putString("customUrl", customUrl).commit();
    }

    /**
     * 获取SDK环境
     */
    public int getSDKEnvironment() {
        // Returns SET_DEFAULT_VALUE (-1) until a position has been saved.
        return mUserPreferences.getInt("SDKEnvironment", SET_DEFAULT_VALUE);

    }

    /**
     * 获取题库环境
     */
    public int getSDKTiKuEnvironment() {
        return mUserPreferences.getInt("SDKTiKuEnvironment", -1);

    }

    /**
     * 设置强制更新标志
     */
    public void setForceUpdate(boolean isForceUpdate) {
        mUserPreferences.edit().putBoolean("ForceUpdate", isForceUpdate).commit();
    }

    /**
     * 获取强制更新标志
     */
    public boolean getForceUpdate() {
        return mUserPreferences.getBoolean("ForceUpdate", false);
    }

    /**
     * 设置公钥
     */
    public void setPublicKey(String mPublicKey) {
        mUserPreferences.edit().putString("PublicKey", mPublicKey).commit();
    }

    /**
     * 获取公钥
     */
    public String getPublicKey() {
        return mUserPreferences.getString("PublicKey", "");
    }

    /**
     * The key carries the current user id, so user 42 reads "agreeqaprotocol42", and with no user
     * stored the key becomes "agreeqaprotocol-1".
     */
    public boolean isAgreeQAProtocol() {
        // 按用户ID记录是否同意问答协议
        return mUserPreferences.getBoolean("agreeqaprotocol" + getUserId(), false);
    }

    /**
     * Only ever writes true for the current user id; only clearAll removes these flags, and it
     * removes them for all users at once.
     */
    public void setAgreetQAProtocol() {
        mUserPreferences.edit().putBoolean("agreeqaprotocol" + getUserId(), true).commit();
    }

    public void setAuditStatus(boolean isShow) {
        mUserPreferences.edit().putBoolean("AuditStatus", isShow).commit();
    }

    /**
     * 获取审核状态
     */
    public boolean isAuditStatus() {
        return mUserPreferences.getBoolean("AuditStatus", false);
    }

    /**
     * 设置屏幕方向
     */
    public void setScreenWord(String screen) {
        mUserPreferences.edit().putString("ScreenWord", screen).commit();
    }

    /**
     * 获取屏幕方向
     */
    public String getScreenWord() {
        return mUserPreferences.getString("ScreenWord", "");
    }
    /**
     * 设置CC视频的清晰度 @key -1：默认方式，系统自行根据网络状况进行选择 0 :普清 1 :高清 2 :流畅 -2：音频方式
     * @param mDefinition
     */
    public void setCCDefinition(int mDefinition) {
        // The key is plain "definition", with no CC prefix, so a generic helper called with that
        // key reads or overwrites this value.
        mUserPreferences.edit().putInt("definition", mDefinition).commit();
    }

    public int getCCDefinition() {
        return mUserPreferences.getInt("definition", -1);
    }

    /**
     * 设置最近回答
     */
    public void setLastRecordShow(boolean isShow) {
        mUserPreferences.edit().putBoolean("lastrecord", isShow).commit();
    }

    /**
     * 左下角显示最近回答记录，默认显示
     */
    public boolean getLastRecordShow() {
        return mUserPreferences.getBoolean("lastrecord", true);

    }

    public void setUseQuestionBank(int useQuestionBank) {
        mUserPreferences.edit().putInt("use_question_bank", useQuestionBank).commit();
    }

    public int getUseQuestionBank() {
        return mUserPreferences.getInt("use_question_bank", -1);
    }

    public void setTiKu2Token(String tiKu2Token) {
        mUserPreferences.edit().putString("tiku2_token", tiKu2Token).commit();
    }

    public String getTiKu2Token() {
        return mUserPreferences.getString("tiku2_token", "");
    }

    public void setAgreementHeader(String header) {
        mUserPreferences.edit().putString("AgreementHeader", header).commit();
    }


    public String getAgreementHeader() {
        // Unlike the other string getters, which default to "", this one defaults to "http".
        return mUserPreferences.getString("AgreementHeader", "http");
    }
    public void setCanProxy(boolean canProxy) {
        mUserPreferences.edit().putBoolean("CanProxy", canProxy).commit();
    }

    public boolean getCanProxy() {
        // Defaults to true when never set, unlike most boolean flags here.
        return mUserPreferences.getBoolean("CanProxy", true);
    }


    // 保存key是常量的sp
    public void setIntSp(String key, int value) {
        // The generic helpers write into the same file as the fixed keys, so passing a key such as
        // "token" or "userId" overwrites that stored value.
        mUserPreferences.edit().putInt(key, value).commit();
    }

    // 获取key是常量的sp
    public int getIntSp(String key, int defaultValue) {
        return mUserPreferences.getInt(key, defaultValue);
    }

    // 保存key是常量的sp
    public void setStringSp(String key, String value) {
        mUserPreferences.edit().putString(key, value).commit();
    }

    // 获取key是常量的sp
    public String getStringSp(String key) {
        return getStringSp(key, "");
    }
    // 获取key是常量的sp
    public String getStringSp(String key, String defaultValue) {
        return mUserPreferences.getString(key, defaultValue);
    }

    // 保存key是常量的sp
    public void setBooleanSp(String key, boolean value) {
        mUserPreferences.edit().putBoolean(key, value).commit();
    }

    // 获取key是常量的sp

    public boolean getBooleanSp(String key, boolean defaultValue) {
        return mUserPreferences.getBoolean(key, defaultValue);
    }

    // 获取key是常量的sp
    public boolean getBooleanSp(String key) {
        return getBooleanSp(key, false);
    }

    /**
     * 获取long类型的sp，默认0
     * @param key
     * @return
     */
    public long getLongSp(String key) {
        // Defaults to 0, unlike the fixed long getters, which return -1 when unset.
        return mUserPreferences.getLong(key, 0);
    }
    /**
     * 保存long类型的sp
     * @param key
     * @param value
     */
    public void setLongSp(String key, long value) {
        mUserPreferences.edit().putLong(key, value).commit();
    }

    /**
     * 分段缓存
     * @param bitRate
     */
    public void setBitRate(int bitRate) {
        mUserPreferences.edit().putInt("BitRate", bitRate).commit();
    }

    /**
     * 分段缓存
     */
    public int getBitRate() {
        return mUserPreferences.getInt("BitRate", -1);
    }

    public void setPolyVideoProgress(String vid, long progress) {
        // Each video gets its own key made of the prefix and vid; vid "abc" gives
        // "video_progressabc" and a null vid gives "video_progressnull". The entries build up
        // until clearAll runs.
        mUserPreferences.edit().putLong("video_progress" + vid, progress).commit();
    }

    public long getPolyVideoProgress(String vid) {
        // Returns 0 when no progress was saved, so playback starts from the beginning.
        return mUserPreferences.getLong("video_progress" + vid, 0);
    }

    public void isLandSpace(boolean isLand) {
        // Despite its is-prefix, this method stores the landscape flag; getLandSpace reads it
        // back.
        mUserPreferences.edit().putBoolean("land_space", isLand).commit();
    }

    public boolean getLandSpace( ) {
        return mUserPreferences.getBoolean("land_space",false);
    }

    public void setFaceVerifyFailInfo(String s) {
        // The first record is stored as it is, with no separator in front.
        if (TextUtils.isEmpty(mUserPreferences.getString("face_verify_fail", ""))) {
            mUserPreferences.edit().putString("face_verify_fail", s).commit();
        } else {
            // Records are separated by ";", so the length is the number of records stored so far;
            // a record that itself contains ";" counts as several.
            if (getFaceVerifyFailInfo().length > 4) {
                // 只保留最近的记录：取最后四条，再追加新记录
                String[] array = getFaceVerifyFailInfo();
                // With records a;b;c;d;e and a new record f, checkHead is 5-4=1, the array becomes
                // b,c,d,e,f, and the oldest record is dropped; at most five records are kept.
                int checkHead = getFaceVerifyFailInfo().length - 4;
                array[0] = getFaceVerifyFailInfo()[0 + checkHead] ;
                array[1] = getFaceVerifyFailInfo()[1 + checkHead];
                array[2] = getFaceVerifyFailInfo()[2 + checkHead];
                array[3] =  getFaceVerifyFailInfo()[3 + checkHead];
                array[4] = s;
                mUserPreferences.edit().putString("face_verify_fail", array[0] + ";" + array[1] + ";" + array[2] + ";" +
                        array[3] + ";" + array[4]).commit();
            } else {
                // With four or fewer records the new one is appended, so the count grows to five
                // before trimming starts.
                mUserPreferences.edit().putString("face_verify_fail", mUserPreferences.getString("face_verify_fail", "") + ";" + s).commit();
            }
        }
    }

    public String[] getFaceVerifyFailInfo() {
        String info = mUserPreferences.getString("face_verify_fail", "");
        // With nothing stored, splitting "" yields one empty element rather than an empty array.
        String[] array = info.split(";");
        return array;
    }

    public void clearFaceVerifyFailInfo() {
        // Removes only the failure records; every other key is left as it is.
        mUserPreferences.edit().remove("face_verify_fail").commit();
    }


}
