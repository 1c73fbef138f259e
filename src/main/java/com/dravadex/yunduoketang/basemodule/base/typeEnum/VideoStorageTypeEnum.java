/*
 * Video and audio storage types, each with a key equal to its constant name and a Chinese label;
 * getTypeEnumByName resolves stored keys back to constants.
 */
package com.dravadex.yunduoketang.basemodule.base.typeEnum;

public enum VideoStorageTypeEnum {
    VIDEO_STORAGE_TYPE_BJY("VIDEO_STORAGE_TYPE_BJY", "百家云"),
    VIDEO_STORAGE_TYPE_BLVS("VIDEO_STORAGE_TYPE_BLVS", "保利威视"),
    VIDEO_STORAGE_TYPE_CC("VIDEO_STORAGE_TYPE_CC", "CC"),
    VIDEO_STORAGE_TYPE_LETV("VIDEO_STORAGE_TYPE_LETV", "乐视"),
    VIDEO_STORAGE_TYPE_SCORM("VIDEO_STORAGE_TYPE_SCORM", "SCORM课件"),
    VIDEO_STORAGE_TYPE_WLB("VIDEO_STORAGE_TYPE_WLB", "微录播"),
    /**
     * The only member with the AUDIO_ prefix, which it keeps in both its constant name and its
     * key.
     */
    AUDIO_STORAGE_TYPE_AUDIO("AUDIO_STORAGE_TYPE_AUDIO", "音频"),
    VIDEO_STORAGE_TYPE_OTHER("VIDEO_STORAGE_TYPE_OTHER", "其他");

    private String name;
    private String desc;

    private  VideoStorageTypeEnum(String name, String desc){
        this.name = name;
        this.desc = desc;
    }

    /**
     * Ignores case, so "video_storage_type_cc" gives VIDEO_STORAGE_TYPE_CC. Null or unmatched keys
     * give VIDEO_STORAGE_TYPE_OTHER, so callers never receive null.
     */
    public static VideoStorageTypeEnum getTypeEnumByName(String typeName){
        for(VideoStorageTypeEnum vste : VideoStorageTypeEnum.values()){
            if(vste.getName().equalsIgnoreCase(typeName)){
                return vste;
            }
        }
        return VIDEO_STORAGE_TYPE_OTHER;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
