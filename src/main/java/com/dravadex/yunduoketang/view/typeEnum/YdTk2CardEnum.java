/*
 * Answer result states, each with a key, a label and a code from 1 to 5; converts codes to
 * constants and flags wrong answers.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum YdTk2CardEnum {
    MODE_CORRECT("CORRECT","正确",1),
    MODE_WRONG("WRONG","错误",2),
    MODE_HALF_WRONG("HALF_WRONG","半对",3),
    MODE_DONE("DONE","已做",4),
    MODE_TODO("TODO","未做",5);
    private String key,desc;
    private int code;

    YdTk2CardEnum(String key, String desc, int code) {
        this.key = key;
        this.desc = desc;
        this.code = code;
    }

    /**
     * Exact code match; 0 or any code above 5 returns MODE_TODO, the same result as code 5.
     */
    public static YdTk2CardEnum getTypeEnumByCode(int key) {
        for (YdTk2CardEnum activityTypeEnum : YdTk2CardEnum.values()) {
            if (activityTypeEnum.getCode() == key)
                return activityTypeEnum;
        }
        return MODE_TODO;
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

    /**
     * 1为正确，2为错误，3为半对，4为已做，5为未做
     * true表示不通过
     * false表示通过
     * @param code
     * @return
     */
    public static boolean isWrong(int code) {
        return code==MODE_WRONG.getCode()||code==MODE_HALF_WRONG.getCode();
    }
}
