/*
 * A catalogue of practice and exam modes, each with a numeric code, a mode string ("exercise",
 * "exam" or empty) and a type flag ("isTest", "isExam" or empty). Lookups by code default to
 * CHAPTER_EXERCISE_EXAM. Mode, type and desc have setters, and each enum constant exists once per
 * process, so a change through a setter is seen by every user of that constant.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import java.io.Serializable;

public enum YdTk2ExerciseTypeEnum implements Serializable {
    //练习模式
    CHAPTER_EXERCISE("CHAPTER_EXERCISE", " 章节练习 ", 1, "exercise", "isTest"),
    CHAPTER_EXERCISE_EXAM("CHAPTER_EXERCISE_EXAM", " 章节练习 ", 2, "exam", "isTest"),
    SMART_EXERCISE("SMART_EXERCISE", "智能组卷", 3, "exam", "isTest"),
    QUICK_EXERCISE("QUICK_EXERCISE", "快速做题", 4, "exam", "isTest"),
    SIMULATE_EXERCISE("SIMULATE_EXERCISE", "真题模拟", 5, "exam", "isExam"),
    EVERY_DAY_EXERCISE("EVERY_DAY_EXERCISE", "每日一练", 6, "exam", "isExam"),
    ORDER_EXERCISE("ORDER_EXERCISE", "顺序做题", 7, "exercise", "isTest"),
    EXAM_CERT_EXERCISE("EXAM_CERT_EXERCISE", "证书考试", 8, "exam", "isExam"),
    EXAM_RANDOM_EXERCISE("EXAM_RANDOM_EXERCISE", "随机抽题考试", 9, "exam", ""),
    EXAM_PAY_EXERCISE("EXAM_PAY_EXERCISE", "付费批卷", 10, "exam", ""),

    /**
     * Entries 11 to 13 carry empty mode and type strings, so they match neither the
     * "exam"/"exercise" modes nor the isTest/isExam flags.
     */
    WRONG_QUESTION_AGAIN("WRONG_QUESTION_AGAIN", "错题再做一次", 11, "", ""),
    WRONG_QUESTION_ANALYSIS("WRONG_QUESTION_ANALYSIS", "错题查看解析", 12, "", ""),
    COLLECT_QUESTION_ANALYSIS("COLLECT_QUESTION_AGAIN", "收藏查看解析", 13, "", ""),
    AFTER_HOMEWORK_PAPER_EXERCISE("AFTER_HOMEWORK_PAPER_EXERCISE", "课后作业", 14, "exam", "isExam"),
    AFTER_TEST_CHAPTER_EXERCISE("AFTER_TEST_CHAPTER_EXERCISE", "课后测验", 15, "exam", "isTest"),
    AFTER_TEST_PAPER_EXERCISE("AFTER_TEST_PAPER_EXERCISE", "课后测验", 16, "exam", "isExam"),
    /**
     * Keys are not unique here: codes 18 and 19 share one key, so only the code or the constant
     * tells them apart.
     */
    AFTER_PRACTICE_CHAPTER_EXERCISE("TEST_CHAPTER_EXERCISE", "课后练习章节", 17, "exam", ""),
    AFTER_PRACTICE_PAPER_EXERCISE("TEST_PAPER_EXERCISE", "课后练习试卷", 18, "exam", ""),
    COURSE_PRACTISE_EXERCISE("TEST_PAPER_EXERCISE", "随堂练习", 19, "exam", ""),
    ;

    /**
     * Same string as the type flag on the isExam entries, such as SIMULATE_EXERCISE, so a type can
     * be compared against it.
     */
    public static final String ISEXAM = "isExam";
    public static final String ANALYSE = "analyse";
    public static final String WRONG = "wrong";
    private String key;
    private String desc;
    private int code;

    public String getMode() {
        return mode;
    }

    /**
     * Mutates the single shared constant, so the new mode stays for the rest of the process.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A linear scan over the codes. Unknown codes such as 0 or 20 return CHAPTER_EXERCISE_EXAM
     * rather than null.
     */
    public static YdTk2ExerciseTypeEnum getTypeEnumByCode(int code) {
        for (YdTk2ExerciseTypeEnum ytete : YdTk2ExerciseTypeEnum.values()) {
            if (ytete.getCode() == code) {
                return ytete;
            }
        }
        return CHAPTER_EXERCISE_EXAM;
    }

    /**
     * Returns the code of the given constant. A null argument matches nothing and yields 2, the
     * CHAPTER_EXERCISE_EXAM code.
     */
    public static int getCodeEnumByType(YdTk2ExerciseTypeEnum ytete) {
        for (YdTk2ExerciseTypeEnum item : YdTk2ExerciseTypeEnum.values()) {
            if (item == ytete) {
                return item.getCode();
            }
        }
        return CHAPTER_EXERCISE_EXAM.getCode();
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

    //模式和类型
    private String mode;
    private String type;

    YdTk2ExerciseTypeEnum(String key, String desc, int code, String mode, String type) {
        this.key = key;
        this.desc = desc;
        this.code = code;
        this.mode = mode;
        this.type = type;
    }
}
