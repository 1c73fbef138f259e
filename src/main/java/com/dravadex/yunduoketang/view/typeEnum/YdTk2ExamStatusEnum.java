/*
 * Exam status filters with a key, a label and a code from 0 to 6, resolvable from an identifier or
 * from a code, and both lookups fall back to EXAM_ALL.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum YdTk2ExamStatusEnum {
    EXAM_ALL("EXAM_ALL","全部",0),
    EXAM_PASS("EXAM_PASS","已通过",1),
    EXAM_NO_PASS("EXAM_NO_PASS","未通过",2),
    EXAM_WAIT_EXAM("EXAM_WAIT_EXAM","待考试",3),
    EXAM_WAIT_VIEW("EXAM_WAIT_VIEW","待批阅",4),
    EXAM_VIEW("EXAM_VIEW","已批阅",5),
    EXAM_INVALID("EXAM_INVALID","考试作废",6),
    ;
    private String key,desc;
    private int code;

    YdTk2ExamStatusEnum(String key, String desc, int code) {
        this.key = key;
        this.desc = desc;
        this.code = code;
    }

    /**
     * Compares name(), the identifier, not the key field, though the two texts match here;
     * "exam_pass" gives EXAM_PASS and null gives EXAM_ALL.
     */
    public static YdTk2ExamStatusEnum getTypeEnumByName(String key) {
        for (YdTk2ExamStatusEnum classStatusEnum : YdTk2ExamStatusEnum.values()) {
            if (classStatusEnum.name().equalsIgnoreCase(key))
                return classStatusEnum;
        }
        return EXAM_ALL;
    }
    /**
     * Reads the code field directly; 7 or -1 return EXAM_ALL, which looks the same as code 0.
     */
    public static YdTk2ExamStatusEnum getTypeEnumByCode(int key) {
        for (YdTk2ExamStatusEnum examStatusEnum : YdTk2ExamStatusEnum.values()) {
            if (examStatusEnum.code == key)
                return examStatusEnum;
        }
        return EXAM_ALL;
    }


    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

}
