/*
 * Resolves video and audio storage platform codes to constants with display labels, mapping
 * anything it does not recognise to the OTHER constant.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 视频分发平台类型
 * 类型：VIDEO_STORAGE_TYPE_BJY(百家云),VIDEO_STORAGE_TYPE_BLVS(保利威视),VIDEO_STORAGE_TYPE_CC(CC),
 * VIDEO_STORAGE_TYPE_LETV(乐视),VIDEO_STORAGE_TYPE_SCORM(Scorm课件),VIDEO_STORAGE_TYPE_WLB(微录播)
 */
public enum VideoStorageTypeEnum {

    VIDEO_STORAGE_TYPE_BJY("VIDEO_STORAGE_TYPE_BJY", "百家云"),
    VIDEO_STORAGE_TYPE_BLVS("VIDEO_STORAGE_TYPE_BLVS", "保利威视"),
    VIDEO_STORAGE_TYPE_CC("VIDEO_STORAGE_TYPE_CC", "CC"),
    VIDEO_STORAGE_TYPE_LETV("VIDEO_STORAGE_TYPE_LETV", "乐视"),
    VIDEO_STORAGE_TYPE_SCORM("VIDEO_STORAGE_TYPE_SCORM", "SCORM课件"),
    VIDEO_STORAGE_TYPE_WLB("VIDEO_STORAGE_TYPE_WLB", "微录播"),
    /**
     * Its code uses an AUDIO_ prefix rather than VIDEO_, yet it resolves through the same lookup
     * as the video entries.
     */
    AUDIO_STORAGE_TYPE_AUDIO("AUDIO_STORAGE_TYPE_AUDIO", "音频"),
    VIDEO_STORAGE_TYPE_OTHER("VIDEO_STORAGE_TYPE_OTHER", "其他");
    private String name;
    private String desc;

    VideoStorageTypeEnum( String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Compares case-insensitively with the name field, which equals the identifier;
     * "video_storage_type_cc" gives VIDEO_STORAGE_TYPE_CC, and null or unknown input returns
     * VIDEO_STORAGE_TYPE_OTHER.
     */
    public static VideoStorageTypeEnum getTypeEnumByName(String key){
        for (VideoStorageTypeEnum videoStorageTypeEnum:VideoStorageTypeEnum.values()){
            if(videoStorageTypeEnum.getName().equalsIgnoreCase(key))return videoStorageTypeEnum;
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
