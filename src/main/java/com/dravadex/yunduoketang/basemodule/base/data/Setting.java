/*
 * Persists user, session, server and playback settings in one private SharedPreferences file, with
 * a typed getter and setter per key. getInstance must run before any other accessor, because only
 * it loads mUserPreferences and mContext from the application held by BaseModuleApplication. The
 * static clearAll and getPreferences read that field directly. Every setter writes synchronously
 * with commit. Some keys are composed at run time: the app version name for launch flags, the user
 * id for the Q&A agreement flag, and a video id for playback progress.
 */
package com.dravadex.yunduoketang.basemodule.base.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public class Setting {


    /**
     * Used as the default by getSDKEnvironment when no environment has been stored.
     */
    public static final int SET_DEFAULT_VALUE = -1;
    /**
     * The name is public and mutable, and getInstance reads it on every call. Changing it
     * therefore switches later calls to another preferences file.
     */
    public static String PREFERENCE_NAME = "user";

    private static Setting mInstance = new Setting();
    /**
     * Static and reassigned on every getInstance call, so all users share whichever preferences
     * object was loaded last.
     */
    private static SharedPreferences mUserPreferences;
    /**
     * Caches the value under "environment". setEnvironment updates it, and getEnvironment fills it
     * lazily from the preferences.
     */
    String environment;

    private Context mContext;

    /**
     * Re-fetches the application context and the preferences on each call rather than only once.
     */
    public static Setting getInstance() {

        mInstance.mContext = BaseModuleApplication.getInstance().getApplication();

        mUserPreferences = BaseModuleApplication.getInstance()
                .getApplication().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mInstance;
    }


    public boolean isUnValidUser() {

        // True when no user id was ever stored, because the getter defaults to -1, and also for a
        // stored id of 0 or below.
        return getUserId() <= 0;
    }

    public static SharedPreferences getPreferences() {
        return mUserPreferences;
    }


    public static void clearAll() {

        // Null until getInstance has run once, in which case the next line throws.
        SharedPreferences preferences = Setting.getPreferences();
        //编辑preferences中的内容
        preferences.edit().clear().commit();
    }


    /***************
     * 链接域名信息
     **********/

    public void setTokenSign(String tokenSign) {

        mUserPreferences.edit().putString("tokenSign", tokenSign).commit();
    }
    public String getNettyDomain() {
        return mUserPreferences.getString("NettyDomain", "");
    }

    public void setNettyDomain(String nettyDomain) {
        mUserPreferences.edit().putString("NettyDomain", nettyDomain).commit();
    }

    public String getTokenSign() {
        return mUserPreferences.getString("tokenSign", "");
    }

    public void setUserId(long userid) {

        mUserPreferences.edit().putLong("userId", userid).commit();
    }
    public void setStuId(long stuId) {

        mUserPreferences.edit().putLong("stuId", stuId).commit();
    }
    public void setVipFlag(int vipFlag) {

        mUserPreferences.edit().putInt("vipFlag", vipFlag).commit();
    }
    public void setBlvsSdkScretStr(String secretstr) {

        mUserPreferences.edit().putString("blvsSdkScretStr", secretstr).commit();
    }

    public String getBlvsSdkScretStr() {
        return mUserPreferences.getString("blvsSdkScretStr", "");
    }

    public void setBlvsSecretKey(String secretKey) {

        mUserPreferences.edit().putString("blvssecretKey", secretKey).commit();
    }

    public String getBlvsSecretKey() {
        return mUserPreferences.getString("blvssecretKey", "");
    }


    public void setBlvsPramsKey(String paramsKey) {

        mUserPreferences.edit().putString("blvsPramsKey", paramsKey).commit();
    }

    public String getBlvsPramsKey() {
        return mUserPreferences.getString("blvsPramsKey", "");
    }

    public void setBlvsLiveAppId(String appId) {
        mUserPreferences.edit().putString("blvsLiveAppId", appId).commit();
    }

    public String getBlvsLiveAppId() {
        return mUserPreferences.getString("blvsLiveAppId", "");
    }

    public void setBlvsLiveAppSecret(String secret) {
        mUserPreferences.edit().putString("blvsLiveAppSecret", secret).commit();
    }

    public String getBlvsLiveAppSecret() {
        return mUserPreferences.getString("blvsLiveAppSecret", "");
    }

    public void setCCUserId(String userId) {
        mUserPreferences.edit().putString("CCUserId", userId).commit();
    }

    public String getCCUserId() {
        return mUserPreferences.getString("CCUserId", "");
    }

    public void setCCApiKey(String apiKey) {
        mUserPreferences.edit().putString("CCApiKey", apiKey).commit();
    }

    public String getCCApiKey() {
        return mUserPreferences.getString("CCApiKey", "");
    }

    public void setPhoneNum(String phone) {
        mUserPreferences.edit().putString("phone", phone).commit();
    }

    public String getPhoneNum() {
        return mUserPreferences.getString("phone", "");
    }

    public long getUserId() {
        // The default of -1 is what makes isUnValidUser report true before login.
        return mUserPreferences.getLong("userId", -1);
    }

    public long getStuId() {
        return mUserPreferences.getLong("stuId", -1);
    }

    public long getVipFlag() {
        // Stored as an int but widened to long on return. The default is -1.
        return mUserPreferences.getInt("vipFlag", -1);
    }

    public long getCompanyId() {
        return mUserPreferences.getLong("companyId", -1);
    }

    public boolean isClearAppInfoed() {
        // The key is the current version name followed by "_AppInfo", so this flag reads false
        // again after each version change until setClearAppInfoed runs.
        return mUserPreferences.getBoolean(AppInfoManager.getInstance(mContext).getVersionName() + "_AppInfo", false);
    }

    public void setClearAppInfoed() {
        mUserPreferences.edit().putBoolean(AppInfoManager.getInstance(mContext).getVersionName() + "_AppInfo", true).commit();
    }

    public boolean isFirst() {
        // Keyed by the bare version name and defaulting to true. For version "2.1", the key "2.1"
        // reads true until setFirst stores false, and each later version starts out true again.
        return mUserPreferences.getBoolean(AppInfoManager.getInstance(mContext).getVersionName(), true);
    }

    public void setFirst() {
        mUserPreferences.edit().putBoolean(AppInfoManager.getInstance(mContext).getVersionName(), false).commit();
    }

    public boolean isAgreePrivacyagreement() {
        return mUserPreferences.getBoolean("AgreePrivacyagreement", false);
    }

    public void setAgreePrivacyagreement(boolean privacyagreement) {
        mUserPreferences.edit().putBoolean("AgreePrivacyagreement", privacyagreement).commit();
    }

    public void setCompanyId(long companyId) {
        mUserPreferences.edit().putLong("companyId", companyId).commit();
    }

    public void setSchoolId(long schoolId) {
        mUserPreferences.edit().putLong("schoolId", schoolId).commit();
    }

    public long getSchoolId() {
        return mUserPreferences.getLong("schoolId", -1);
    }

    public String getSchoolUrl() {
        return mUserPreferences.getString("schoolUrl", "");
    }
    public String getSchoolSuffix() {
        return mUserPreferences.getString("schoolSuffix", "");
    }

    public void setSchoolUrl(String schoolUrl) {
        mUserPreferences.edit().putString("schoolUrl", schoolUrl).commit();
    }
    public void setSchoolSuffix(String schoolSuffix) {
        mUserPreferences.edit().putString("schoolSuffix", schoolSuffix).commit();
    }



    public String getToken() {
        return mUserPreferences.getString("token", "");
    }

    public void setToken(String token) {
        mUserPreferences.edit().putString("token", token).commit();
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
     * 设置环境
     *
     * @param environment
     */
    public void setSDKEnvironment(int environment) {
        // Stored as an int. getSDKEnvironment falls back to SET_DEFAULT_VALUE when nothing is set.
        mUserPreferences.edit().putInt("SDKEnvironment", environment).commit();
    }
    public void setSDKTiKuEnvironment(int environment) {
        mUserPreferences.edit().putInt("SDKTiKuEnvironment", environment).commit();
    }

    /**
     * 设置模式
     *
     * @param homeMode
     */
    public void setHomeMode(int homeMode) {
        mUserPreferences.edit().putInt("homeMode", homeMode).commit();
    }

    public int getHomeMode() {
        return mUserPreferences.getInt("homeMode", -1);
    }

    /**
     * 获取自定义地址
     */
    public String getCustomUrl() {
        return mUserPreferences.getString("customUrl", "");
    }

    public void setCustomUrl(String customUrl) {
        mUserPreferences.edit().putString("customUrl", customUrl).commit();
    }

    /**
     * 获取环境
     */
    public int getSDKEnvironment() {

        return mUserPreferences.getInt("SDKEnvironment", SET_DEFAULT_VALUE);
    }
    /**
     * Unlike getSDKEnvironment, the caller supplies the fallback value here.
     */
    public int getSDKTiKuEnvironment(int defaultValue) {

        return mUserPreferences.getInt("SDKTiKuEnvironment", defaultValue);
    }
    /**
     * 设置强制更新
     *
     * @param forceUpdate
     */
    public void setForceUpdate(boolean forceUpdate) {
        mUserPreferences.edit().putBoolean("ForceUpdate", forceUpdate).commit();
    }

    /**
     * 得到设置强制是否更新
     */
    public boolean getForceUpdate() {

        return mUserPreferences.getBoolean("ForceUpdate", false);
    }


    public void setPublicKey(String publicKey) {
        mUserPreferences.edit().putString("PublicKey", publicKey).commit();
    }

    public String getPublicKey() {

        return mUserPreferences.getString("PublicKey", "");
    }

    /**
     * 问答协议
     */
    public boolean isAgreeQAProtocol() {

        // The flag is kept per user. For user 42 the key is "agreeqaprotocol42", while before
        // login the id -1 gives "agreeqaprotocol-1".
        return mUserPreferences.getBoolean("agreeqaprotocol" + getUserId(), false);
    }

    public void setAgreetQAProtocol() {
        // The user id is read at call time, so the agreement is bound to whoever is stored as the
        // user at that moment.
        mUserPreferences.edit().putBoolean("agreeqaprotocol" + getUserId(), true).commit();
    }

    public void setAuditStatus(boolean auditStatus) {
        mUserPreferences.edit().putBoolean("AuditStatus", auditStatus).commit();
    }

    public boolean isAuditStatus() {
        return mUserPreferences.getBoolean("AuditStatus", false);
    }

    public void setScreenWord(String word) {
        mUserPreferences.edit().putString("ScreenWord", word).commit();
    }

    public String getScreenWord() {
        return mUserPreferences.getString("ScreenWord", "");
    }

    public void setCCDefinition(int definition) {
        mUserPreferences.edit().putInt("definition", definition).commit();
    }

    /**
     * 不设置默认值
     *
     * @return -1
     */
    public int getCCDefinition() {
        return mUserPreferences.getInt("definition", -1);
    }

    public void setLastRecordShow(boolean show) {

        mUserPreferences.edit().putBoolean("lastrecord", show).commit();

    }

    public boolean getLastRecordShow() {
        // Defaults to true, so the last record is shown until it is switched off.
        return mUserPreferences.getBoolean("lastrecord", true);
    }


//useQuestionBank 是否使用题库，-1 为默认值
    public void setUseQuestionBank(int useQuestionBank) {

        mUserPreferences.edit().putInt("use_question_bank", useQuestionBank).commit();

    }

    public int getUseQuestionBank() {

        return mUserPreferences.getInt("use_question_bank", -1);

    }


    /**
     * 设置环境
     *
     * @param environment
     */
    public void setEnvironment(String environment) {
        // The cache is updated before persisting, so getEnvironment returns the new value without
        // reading the file.
        this.environment = environment;
        mUserPreferences.edit().putString("environment", environment).commit();
    }

    /**
     * 获取环境
     */
    public String getEnvironment() {
        // The file is read only while the cache is null or empty. When the stored value is also
        // empty, each later call reads the file again.
        if (CheckUtil.isEmpty(environment)) {
            environment = mUserPreferences.getString("environment", "");
        }
        return environment;
    }

    public void setH5Proxy(String h5Proxy) {
        mUserPreferences.edit().putString("h5_proxy", h5Proxy).commit();
    }

    public String getH5Proxy() {
        return mUserPreferences.getString("h5_proxy", "");
    }

    public void setTiKu2Token(String tiKuToken) {
        mUserPreferences.edit().putString("tiku2_token", tiKuToken).commit();
    }

    public String getTiKu2Token() {
        return mUserPreferences.getString("tiku2_token", "");
    }

    public void setAgreementHeader(String agreementHeader) {
        mUserPreferences.edit().putString("AgreementHeader", agreementHeader).commit();
    }

    public String getAgreementHeader() {
        // When nothing is stored, the fallback is "http".
        return mUserPreferences.getString("AgreementHeader", "http");
    }

    public void setCanProxy(boolean isCanProxy) {
        mUserPreferences.edit().putBoolean("CanProxy", isCanProxy).commit();
    }

    public boolean getCanProxy() {
        // When nothing is stored, this defaults to true.
        return mUserPreferences.getBoolean("CanProxy", true);
    }
    public void setIntSp(String key, int value) {
        mUserPreferences.edit().putInt(key, value).commit();
    }
    public int getIntSp(String key, int defaultvalue) {
        return mUserPreferences.getInt(key, defaultvalue);
    }
    public void setStringSp(String key, String value) {
        mUserPreferences.edit().putString(key, value).commit();
    }
    public String getStringSp(String key) {
        // Delegates with an empty-string fallback.
        return getStringSp(key,"");
    }
    public String getStringSp(String key,String defaultValue) {
        return mUserPreferences.getString(key, defaultValue);
    }
    public void setBooleanSp(String key, boolean value) {
        mUserPreferences.edit().putBoolean(key, value).commit();
    }
    public boolean getBooleanSp(String key,boolean defaultvalue) {
        return mUserPreferences.getBoolean(key, defaultvalue);
    }
    public boolean getBooleanSp(String key) {
        // Delegates with a false fallback.
        return getBooleanSp(key,false);
    }
    public long getLongSp(String key) {
        // The default is 0 here, while the fixed long getters such as getUserId default to -1.
        return mUserPreferences.getLong(key, 0);
    }
    public  void  setLongSp(String key,long value){
        mUserPreferences.edit().putLong(key, value).commit();

    }

    public void setBitRate(int bitRate) {
        mUserPreferences.edit().putInt("BitRate", bitRate).commit();
    }

    public int getBitRate() {
        return mUserPreferences.getInt("BitRate", -1);
    }

    public void setPolyVideoProgress(String videoId, long progress) {
        // The key is "video_progress" followed directly by the id. For example, id "abc" gives
        // "video_progressabc", and a null id gives "video_progressnull".
        mUserPreferences.edit().putLong("video_progress" + videoId, progress).commit();
    }

    public long getPolyVideoProgress(String videoId) {
        return mUserPreferences.getLong("video_progress" + videoId, 0);
    }


    public void isLandSpace(boolean island) {
        // Despite its name, this method writes the "land_space" flag that getLandSpace reads.
        mUserPreferences.edit().putBoolean("land_space", island).commit();
    }

    public boolean getLandSpace() {
        return mUserPreferences.getBoolean("land_space", false);
    }

    /**
     * Keeps a semicolon-joined history of failure entries, holding at most five. An empty history
     * stores the entry alone, and up to four entries get the new one appended. Trace: "a;b;c;d"
     * plus "e" becomes "a;b;c;d;e", then adding "f" shifts the list to "b;c;d;e;f".
     */
    public void setFaceVerifyFailInfo(String failinfo) {

        if (TextUtils.isEmpty(mUserPreferences.getString("face_verify_fail", ""))) {
            mUserPreferences.edit().putString("face_verify_fail", failinfo).commit();
        } else if (getFaceVerifyFailInfo().length > 4) {

            // The number of leading entries to drop so that four old entries remain. For five
            // stored entries this is 1, so indexes 1 to 4 move down to 0 to 3.
            int move = getFaceVerifyFailInfo().length - 4;
            String[] failInfos = getFaceVerifyFailInfo();
            failInfos[0] = failInfos[0 + move];
            failInfos[1] = failInfos[1 + move];
            failInfos[2] = failInfos[2 + move];
            failInfos[3] = failInfos[3 + move];
            // Index 4 always exists here, because this branch runs only when the split array has
            // more than four elements.
            failInfos[4] = failinfo;
            mUserPreferences.edit().putString("face_verify_fail", failInfos[0] + ";" + failInfos[1] + ";" + failInfos[2] + ";" + failInfos[3] + ";" + failInfos[4]).commit();
        } else {
            // Re-reads the stored string and appends the new entry after a separator.
            mUserPreferences.edit().putString("face_verify_fail", mUserPreferences.getString("face_verify_fail", "") + ";" + failinfo).commit();
        }

    }

    public String[] getFaceVerifyFailInfo() {
        // An empty or missing value yields a one-element array holding an empty string. Trailing
        // empty entries are dropped by split.
        return mUserPreferences.getString("face_verify_fail", "").split(";");
    }

    public void clearFaceVerifyFailInfo() {
        mUserPreferences.edit().remove("face_verify_fail").commit();
    }


    /**
     * 微信分享注册
     * @param appId
     */
    public void setWXAppID(String appId) {
        mUserPreferences.edit().putString("share_wx_app_id", appId).commit();
    }

    public String getWXAppID() {
        return mUserPreferences.getString("share_wx_app_id", "");
    }

    public void setRootUrl(String rootUrl) {
        mUserPreferences.edit().putString("ROOT_URL", rootUrl).commit();
    }

    public String getRootUrl() {
        return mUserPreferences.getString("ROOT_URL", "");
    }

    public void setRootImgUrl(String rootimgUrl) {
        mUserPreferences.edit().putString("ROOT_IMG_URL", rootimgUrl).commit();
    }

    public String getRootImgUrl() {
        return mUserPreferences.getString("ROOT_IMG_URL", "");
    }
    public void setRootNode(String rootNode) {
        mUserPreferences.edit().putString("RootNode", rootNode).commit();
    }

    public String getRootNode() {
        return mUserPreferences.getString("RootNode", "");
    }
    public void setServerFlag(int serverFlag) {
        // Stored under the key "ServerInfo", and getServerFlag defaults to -1.
        mUserPreferences.edit().putInt("ServerInfo", serverFlag).commit();
    }

    public int getServerFlag() {
        return mUserPreferences.getInt("ServerInfo", -1);
    }



}
