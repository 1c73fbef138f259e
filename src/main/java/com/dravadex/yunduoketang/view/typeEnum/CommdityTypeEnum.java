/*
 * Maps commodity type code strings to constants, each pairing the code with a Chinese display
 * label, and resolves any code it does not recognise to OTHER.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum CommdityTypeEnum {
    COMMODITY_CLASS("COMMODITY_CLASS", "课程"),
    COMMODITY_CLASS_REBUY("COMMODITY_CLASS_REBUY", "课程重复购买"),
    COMMODITY_EXAM_PAY("COMMODITY_EXAM_PAY", "付费批阅"),
    COMMODITY_FAQ("COMMODITY_FAQ", "一对一答疑"),
    COMMODITY_LESSON("COMMODITY_LESSON", "课时"),
    COMMODITY_PACKAGE("COMMODITY_PACKAGE", "课程包"),
    INTEGRAL("INTEGRAL", "积分"),
    MEMBER("MEMBER", "会员"),
    YUER("YUER", "余额"),
    COMMODITY_MIX("COMMODITY_MIX", "多商品订单"),
    OTHER("OTHER", "其他");
    private String name;
    private String desc;

    CommdityTypeEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Compares case-insensitively against the code string, so "commodity_faq" resolves to
     * COMMODITY_FAQ; null or unmatched input such as "GIFT" falls through to OTHER.
     */
    public static CommdityTypeEnum getTypeEnumByName(String key){
        for (CommdityTypeEnum editStatusEnum:CommdityTypeEnum.values()){
            if(editStatusEnum.getName().equalsIgnoreCase(key)) return editStatusEnum;
        }
        return OTHER;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

}
