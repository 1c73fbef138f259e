/*
 * Course sale states (on sale, sale stopped, not listed) with display labels, resolved from their
 * code strings.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum PublishStatusEnum {
    /**
     * CLASS_ON_SALE	课程状态:在售
     * CLASS_STOP_SALE	课程状态:停售
     * CLASS_UNPUBLISHED	课程状态:未上架
     */

    CLASS_ON_SALE("CLASS_ON_SALE", "在售"),
    CLASS_STOP_SALE("CLASS_STOP_SALE", "停售"),
    CLASS_UNPUBLISHED("CLASS_UNPUBLISHED", "未上架");
    private String name, desc;

    PublishStatusEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Case-insensitive match on the name field; null or unknown values return CLASS_ON_SALE, so an
     * unrecognised status reads as on sale.
     */
    public static PublishStatusEnum getTypeEnumByName(String key) {
        for (PublishStatusEnum publishStatusEnum : PublishStatusEnum.values()) {
            if (publishStatusEnum.getName().equalsIgnoreCase(key))
                return publishStatusEnum;
        }
        return CLASS_ON_SALE;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }


}
