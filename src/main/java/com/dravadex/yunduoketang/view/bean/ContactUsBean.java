/*
 * Holds contact details as plain strings: phone, QQ, WX and WeiBo. Each has a matching getter and
 * setter, with no validation.
 */
package com.dravadex.yunduoketang.view.bean;

public class ContactUsBean {

    String phone;

    String QQ;

    String WX;
    String WeiBo;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setWX(String WX) {
        this.WX = WX;
    }

    public void setWeiBo(String WeiBo) {
        this.WeiBo = WeiBo;
    }

    public String getPhone() {
        return phone;
    }

    public String getQQ() {
        return QQ;
    }

    public String getWX() {
        return WX;
    }

    public String getWeiBo() {
        return WeiBo;
    }
}
