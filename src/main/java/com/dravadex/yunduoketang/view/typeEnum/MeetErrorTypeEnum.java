/*
 * Maps integer meeting result codes, zero for normal and negative values for the error cases, to
 * constants.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum MeetErrorTypeEnum {
    TYPE_NORMAL(0),
    TYPE_OUT(-1),
    TYPE_MEETED(-2),
    TYPE_OTHER(-3),
    TYPE_DEL_MEETED(-4);
    private int type;

    /**
     * Exact integer match; any unlisted code, such as -5 or 1, returns TYPE_NORMAL, the same
     * result as 0.
     */
    public static MeetErrorTypeEnum getTypeEnumByKey(int key){
        for (MeetErrorTypeEnum meetErrorTypeEnum:MeetErrorTypeEnum.values()){
            if(meetErrorTypeEnum.getType()==key) return meetErrorTypeEnum;
        }
        return TYPE_NORMAL;
    }
    MeetErrorTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
