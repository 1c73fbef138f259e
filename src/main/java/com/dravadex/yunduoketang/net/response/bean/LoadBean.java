/*
 * Carries a url and token together with optional video account settings (blvs and cc entries), a
 * background colour string, an RSA public key string, an online flag, a force-update flag, a
 * course agent flag and an ad jump target. Each value is stored as given and read back through a
 * getter. Only url, token, videoAccount, forceUpdate and adJumpData also have setters.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravadex.yunduoketang.database.bean.JpushDetailBean;

public class LoadBean {

    @Expose
    @SerializedName("url")
    private String url;
    private String token;

    private VideoAccount videoAccount;

    public String getBgColor() {
        return bgColor;
    }

    String bgColor;

    public String getRsapublickey() {
        return rsapublickey;
    }

    String rsapublickey;

    public int getAppOnlineFlag() {
        return appOnlineFlag;
    }

    int appOnlineFlag;

    private JpushDetailBean adJumpData;

    public JpushDetailBean getAdJumpData() {
        return adJumpData;
    }

    public void setAdJumpData(JpushDetailBean adJumpData) {
        this.adJumpData = adJumpData;
    }

    /**
     * Sets only url and token; every other field keeps its Java default (null for objects, 0 for
     * appOnlineFlag and forceUpdate) until a setter or a deserializer writes it.
     */
    public LoadBean(String url, String token) {
        this.url = url;
        this.token = token;
    }

    public VideoAccount getVideoAccount() {
        return videoAccount;
    }

    public void setVideoAccount(VideoAccount videoAccount) {
        this.videoAccount = videoAccount;
    }

    /**
     * Non-static inner class, so any instance created from Java code needs an enclosing LoadBean;
     * blvs and cc have getters but no setters.
     */
    public  class VideoAccount{

        public GartaroBlvs getBlvs() {
            return blvs;
        }

        public GartaroCC getCc() {
            return cc;
        }

        GartaroBlvs blvs;
        GartaroCC cc;
    }

    public String getToken(){
        return token;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    private int forceUpdate;
    private String courseAgentFlag;
    public String getCourseAgentFlag() {
        return courseAgentFlag;
    }

}
