/*
 * Describes each payment method with an Android mipmap resource id, a Chinese label, a payment
 * type key string and a sort order, and maps keys back to constants.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import com.dravadex.yunduoketang.R;

public enum PayTypeInfoEnum {

    LBFPAY(R.mipmap.fenqi_icon, "分期支付", "PAY_TYPE_THIRDPARTY_STAGE", 1),
    ALIPAY(R.mipmap.alipay, "支付宝支付官方", "PAY_TYPE_ZFB",2),
    WECHAT(R.mipmap.wechat, "微信支付官方", "PAY_TYPE_WX_APP",3),
    PAY_TYPE_HF_ZFB(R.mipmap.alipay, "支付宝支付", "PAY_TYPE_HF_ZFB",4),
    PAY_TYPE_HF_WX(R.mipmap.wechat, "微信支付", "PAY_TYPE_HF_WX",5),
    ALIPAY_QRCODE(R.mipmap.alipay_qrcode,"支付宝个人转账", "PAY_TYPE_ZFB_ZZ",6),
    WECHAT_QRCODE(R.mipmap.wechat_qrcode,"微信个人转账", "PAY_TYPE_WX_PERSON",7),
    REMITTANCE(R.mipmap.remittance,"银行汇款", "PAY_TYPE_REMIT",8);


    /**
     * This key belongs to none of the constants, so passing it to getTypeEnumByName matches
     * nothing and yields REMITTANCE.
     */
    public static final String PAY_OTHER= "PAY_TYPE_OTHER";
    String name;
    int imgResId;
    String key;
    /**
     * Sort order follows declaration order, from 1 for the installment option (LBFPAY) up to 8 for
     * bank remittance.
     */
    int sortby;
    public int getImgResId() {
        return imgResId;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getSortby() {
        return sortby;
    }

    PayTypeInfoEnum(int imgResId, String name, String key, int sortby) {
        this.name = name;
        this.imgResId = imgResId;
        this.key = key;
        this.sortby = sortby;
    }

    /**
     * Case-insensitive match on the key, so "pay_type_zfb" returns ALIPAY; null or unknown keys
     * return REMITTANCE.
     */
    public static PayTypeInfoEnum getTypeEnumByName(String key) {
        for (PayTypeInfoEnum classStatusEnum : PayTypeInfoEnum.values()) {
            if (classStatusEnum.getKey().equalsIgnoreCase(key))
                return classStatusEnum;
        }
        return REMITTANCE;
    }


}
