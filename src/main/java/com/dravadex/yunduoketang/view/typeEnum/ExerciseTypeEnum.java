/*
 * Resolves exercise type identifiers to constants that hold a label and an integer code; the codes
 * are not in declaration order, and 4 is not assigned to any type.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * EXERCISE_TYPE_15:快速做题
 * EXERCISE_TYPE_CHAPTER：章节练习
 * EXERCISE_TYPE_EXAM：考试题
 * EXERCISE_TYPE_PAPER：模拟真题
 * EXERCISE_TYPE_COURSECHAPTER：课后测验章节
 * EXERCISE_TYPE_COURSEPAPER：课后测验试卷
 */
public enum ExerciseTypeEnum {
    EXERCISE_TYPE_15("EXERCISE_TYPE_15", "快速做题", 1),
    EXERCISE_TYPE_CHAPTER("EXERCISE_TYPE_CHAPTER", "章节练习", 0),
    EXERCISE_TYPE_EXAM("EXERCISE_TYPE_EXAM", "考试题", 3),
    EXERCISE_TYPE_PAPER("EXERCISE_TYPE_PAPER", "模拟真题", 2),
    EXERCISE_TYPE_COURSECHAPTER("EXERCISE_TYPE_COURSECHAPTER", "课后测验章节", 5),
    EXERCISE_TYPE_COURSEPAPER("EXERCISE_TYPE_COURSEPAPER", "课后测验试卷", 6);

    private String name, desc;
    /**
     * Integer code per type, e.g. EXERCISE_TYPE_15 is 1 and EXERCISE_TYPE_CHAPTER is 0; the codes
     * run 0 to 6 with a gap at 4.
     */
    private int code;

    ExerciseTypeEnum(String name, String desc, int code) {
        this.name = name;
        this.desc = desc;
        this.code = code;
    }

    /**
     * Matches the constant identifier via name(), ignoring case, which here equals the name field;
     * null or unknown keys return EXERCISE_TYPE_CHAPTER, whose code is 0.
     */
    public static ExerciseTypeEnum getTypeEnumByName(String key) {
        for (ExerciseTypeEnum exerciseTypeEnum : ExerciseTypeEnum.values()) {
            if (exerciseTypeEnum.name().equalsIgnoreCase(key))
                return exerciseTypeEnum;
        }
        return EXERCISE_TYPE_CHAPTER;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

}
