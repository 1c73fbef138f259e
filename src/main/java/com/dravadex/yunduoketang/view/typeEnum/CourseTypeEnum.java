/*
 * Resolves teaching-method code strings (live, face-to-face, one-to-one booking) to constants with
 * a display label, falling back to live teaching.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 课程教授方式
 */
public enum CourseTypeEnum {
    /**
     * TEACH_METHOD_LIVE//直播
     * TEACH_METHOD_FACE//面授
     * TEACH_METHOD_MEET//一对一约课
     */
    TEACH_METHOD_LIVE("TEACH_METHOD_LIVE", "直播"),
    TEACH_METHOD_FACE("TEACH_METHOD_FACE", "面授"),
    TEACH_METHOD_MEET("TEACH_METHOD_MEET", "一对一约课"),
    ;
    private String name;
    private String desc;

    CourseTypeEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * The match ignores case, so "teach_method_face" gives TEACH_METHOD_FACE; null, empty or
     * unknown keys all yield TEACH_METHOD_LIVE, so an unknown method looks the same as a real live
     * course.
     */
    public static CourseTypeEnum getTypeEnumByName(String key){
        for (CourseTypeEnum editStatusEnum:CourseTypeEnum.values()){
            if(editStatusEnum.getName().equalsIgnoreCase(key)) return editStatusEnum;
        }
        return TEACH_METHOD_LIVE;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

}
