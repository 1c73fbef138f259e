/*
 * Carries seven string parameters with read-only getters, and the constructor starts every field
 * as an empty string. The viewer name is the only value changed on the way out: its getter
 * URL-decodes it as UTF-8.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GartaroCcLiveParams {

    private String passWord;
    private String liveRoomId;
    private String rePlayId;
    private String userId;
    private String liveId;
    private String nikeName;
    private String viewername;

    /**
     * Setting each field to "" means a freshly built instance returns empty strings rather than
     * null, including the value getViewername passes to URLDecoder.
     */
    public GartaroCcLiveParams() {
        this.passWord = "";
        this.liveRoomId = "";
        this.rePlayId = "";
        this.userId = "";
        this.liveId = "";
        this.nikeName = "";
        this.viewername = "";
    }

    public String getPassWord() {
        return passWord;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getRePlayId() {
        return rePlayId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNikeName() {
        return nikeName;
    }

    /**
     * The decoded text is returned and the stored value is kept. If the encoding is unsupported,
     * the value is returned as it stands.
     */
    public String getViewername() {
        try {
            // URLDecoder turns '+' into a space and each %XX escape into bytes read as UTF-8, so a
            // stored "a%20b+c" comes back as "a b c".
            return URLDecoder.decode(viewername,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return viewername;
    }
}
