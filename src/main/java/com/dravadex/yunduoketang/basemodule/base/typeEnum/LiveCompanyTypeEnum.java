/*
 * Fixed set of live-class providers, each with a short lowercase code and a Chinese label.
 * getTypeEnumByName maps a code to its constant, and hasBackType tells which providers have
 * playback.
 */
package com.dravadex.yunduoketang.basemodule.base.typeEnum;

public enum LiveCompanyTypeEnum {//直播类型
    LIVE_COMPANY_TYPE_BJY("bjy", "百家云"),
    LIVE_COMPANY_TYPE_ZS("zs", "展示 "),
    LIVE_COMPANY_TYPE_HT("ht","欢拓"),
    LIVE_COMPANY_TYPE_BLVS("blvs", "保利威视"),
    LIVE_COMPANY_TYPE_TKY("tky","拓课云"),
    LIVE_COMPANY_TYPE_CC("cc", "cc直播"),
    LIVE_COMPANY_TYPE_CC_CLOUD_CLASS("ccsl", "cc小班课"),
    LIVE_COMPANY_TYPE_YS_CLASS("ys", "云枢直播"),
    LIVE_COMPANY_TYPE_YD_CLASS("yd", "云朵小班课"),

    LIVE_COMPANY_TYPE_OTHER("LIVE_COMPANY_TYPE_OTHER", "其他");

    private String name;
    private String desc;

    private  LiveCompanyTypeEnum(String name, String desc){
        this.name = name;
        this.desc = desc;
    }

    /**
     * Compares codes ignoring case, so "BJY" gives LIVE_COMPANY_TYPE_BJY. A null or unknown code
     * gives LIVE_COMPANY_TYPE_OTHER, whose own code is the constant's full name.
     */
    public static LiveCompanyTypeEnum getTypeEnumByName(String typeName){
        for(LiveCompanyTypeEnum lcte : LiveCompanyTypeEnum.values()){
            if(lcte.getName().equalsIgnoreCase(typeName)){
                return lcte;
            }
        }
        return LIVE_COMPANY_TYPE_OTHER;
    }

    /**
     * 是否有回放
     * */
    public static boolean hasBackType(LiveCompanyTypeEnum lcte){
        // Six providers qualify. TKY, YS_CLASS, YD_CLASS, OTHER and a null argument all return
        // false, so a new constant returns false until it is added to this list.
        if(lcte == LIVE_COMPANY_TYPE_BLVS
                || lcte == LIVE_COMPANY_TYPE_BJY
                || lcte == LIVE_COMPANY_TYPE_CC
                || lcte == LIVE_COMPANY_TYPE_CC_CLOUD_CLASS
                || lcte == LIVE_COMPANY_TYPE_HT
                || lcte == LIVE_COMPANY_TYPE_ZS
        ){
            return true;
        }else{
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
