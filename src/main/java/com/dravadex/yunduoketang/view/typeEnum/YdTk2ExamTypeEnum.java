/*
 * Maps exam categories to numeric codes and display descriptions, and converts those codes to the
 * matching exam constants of YdTk2ExerciseTypeEnum. Lookups fall back to EXAM_STATE_ALL, an empty
 * string or null when nothing matches.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum YdTk2ExamTypeEnum {
    // 考试状态
    EXAM_STATE_ALL("EXAM_STATE_ALL", "全部", 0),
    EXAM_STATE_CERTIFICATE("EXAM_CERT_EXERCISE", "证书类考试", 1),
    EXAM_STATE_RANDOM("EXAM_RANDOM_EXERCISE", "随机抽题考试", 2),
    EXAM_STATE_PAY("EXAM_PAY_EXERCISE", "付费批卷考试", 3);

    /**
     * Compares against the constant name, not the key field, ignoring case. So "exam_state_pay"
     * finds EXAM_STATE_PAY, but "EXAM_PAY_EXERCISE" or null falls back to EXAM_STATE_ALL.
     */
    public static YdTk2ExamTypeEnum getTypeEnumByName(String name) {
        for (YdTk2ExamTypeEnum ytete : YdTk2ExamTypeEnum.values()) {
            if (ytete.name().equalsIgnoreCase(name)) {
                return ytete;
            }
        }
        return EXAM_STATE_ALL;
    }

    /**
     * This overload returns the description for a code, so 2 gives the random-draw exam text.
     * Unknown codes give an empty string.
     */
    public static String getTypeEnumByName(int code) {
        for (YdTk2ExamTypeEnum ytete : YdTk2ExamTypeEnum.values()) {
            if (ytete.getCode()==code) {
                return ytete.getDesc();
            }
        }
        return "";
    }

    /**
     * Code 0 (ALL) and unknown codes have no exercise counterpart and return null, so the result
     * needs a null check before use.
     */
    public static YdTk2ExerciseTypeEnum getTypeExerciseByCode(int code) {
        if (code == EXAM_STATE_CERTIFICATE.getCode()) {
            return YdTk2ExerciseTypeEnum.EXAM_CERT_EXERCISE;
        } else if (code == EXAM_STATE_RANDOM.getCode()) {
            return YdTk2ExerciseTypeEnum.EXAM_RANDOM_EXERCISE;
        } else if (code == EXAM_STATE_PAY.getCode()) {
            return YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    private String key;
    private String desc;
    private int code;

    YdTk2ExamTypeEnum(String key, String desc, int code) {
        this.key = key;
        this.desc = desc;
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
