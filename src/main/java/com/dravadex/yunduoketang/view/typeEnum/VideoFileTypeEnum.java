/*
 * Maps lowercase file type strings such as "video" or "ppt" to constants, with other as the
 * fallback; only the video type has a Chinese label, and the rest reuse the type string as their
 * label.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum VideoFileTypeEnum {
    FILE_TYPE_VIDEO("video","视频"),
    FILE_TYPE_FLASH("flash","flash"),
    FILE_TYPE_PPT("ppt","ppt"),
    FILE_TYPE_DOC("doc","doc"),
    FILE_TYPE_AUDIO("audio","audio"),
    FILE_TYPE_TEST("test","test"),
    FILE_TYPE_OTHER("other","other");
    private String name,desc;

    VideoFileTypeEnum( String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Case-insensitive, so "PPT" resolves to FILE_TYPE_PPT; null or unknown strings return
     * FILE_TYPE_OTHER.
     */
    public static VideoFileTypeEnum getTypeEnumByName(String key){
        for (VideoFileTypeEnum videoFileTypeEnum:VideoFileTypeEnum.values()){
            if(videoFileTypeEnum.getName().equalsIgnoreCase(key))return videoFileTypeEnum;
        }
        return FILE_TYPE_OTHER;
    }
    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

}
