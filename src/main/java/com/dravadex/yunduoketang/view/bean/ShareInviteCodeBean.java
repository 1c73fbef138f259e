/*
 * Pairs a type name with an int image resource ID that the constructor sets, and exposes both
 * through getters.
 */
package com.dravadex.yunduoketang.view.bean;

public class ShareInviteCodeBean {
    String typeName;
    /**
     * Package-private like typeName, so code in the same package can change it after construction.
     */
    int imgResourceID;

    public ShareInviteCodeBean(String typeName, int imgResourceID) {
        this.typeName = typeName;
        this.imgResourceID = imgResourceID;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getImgResourceID() {
        return imgResourceID;
    }
}
