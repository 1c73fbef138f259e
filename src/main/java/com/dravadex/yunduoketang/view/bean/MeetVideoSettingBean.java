/*
 * Holds the state of one video-setting entry: three boolean flags for share, speed click and
 * click, an int image and a content string. The booleans start false and image starts 0 until set.
 * Each setter for an is-prefixed field drops the prefix, so setShare writes isShare.
 */
package com.dravadex.yunduoketang.view.bean;

public class MeetVideoSettingBean {
    private boolean isShare ;

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public boolean isSpeedClick() {
        return isSpeedClick;
    }

    public void setSpeedClick(boolean speedClick) {
        isSpeedClick = speedClick;
    }

    private boolean isSpeedClick ;
    private boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Plain int with no lookup in this class; whatever the caller stored is returned unchanged.
     */
    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private int image;
    private String content;

}
