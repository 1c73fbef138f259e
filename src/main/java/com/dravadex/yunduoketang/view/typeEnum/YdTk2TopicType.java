/*
 * Question types with numeric values and descriptions, looked up by constant name or by value.
 * Every lookup falls back to TOPIC_TYPE_RADIO (value 1) when nothing matches. Values do not follow
 * declaration order: the last two entries carry 3 and 4.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum YdTk2TopicType {
    TOPIC_TYPE_RADIO("TOPIC_TYPE_RADIO", 1, "单选题"),
    TOPIC_TYPE_MULTIPLE("TOPIC_TYPE_MULTIPLE", 2, "多选题"),
    TOPIC_TYPE_FILLING("TOPIC_TYPE_FILLING", 5, "填空题"),
    TOPIC_TYPE_CHOICE("TOPIC_TYPE_CHOICE", 7, "材料题"),
    TOPIC_TYPE_ANSWER("TOPIC_TYPE_ANSWER", 6, "问答"),
    TOPIC_TYPE_TRUE_FALSE("TOPIC_TYPE_TRUE_FALSE", 3, "判断题"),
    TOPIC_TYPE_UNDEFINED("TOPIC_TYPE_UNDEFINED", 4, "不定项选择题");

    private int value;
    /**
     * This field is separate from Enum.name(). name() always returns the constant identifier,
     * while getName and toString read this field, which setName can change.
     */
    private String name;
    private String desc;

    YdTk2TopicType(String name, int value, String desc) {
        this.value = value;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Case-sensitive, unlike getTypeByName, so "topic_type_filling" returns 1 instead of 5.
     */
    public static int getTypeValue(String name) {
        for (YdTk2TopicType type : YdTk2TopicType.values()) {
            if (type.name().equals(name)) {
                return type.value;
            }
        }
        return TOPIC_TYPE_RADIO.value();
    }

    /**
     * Ignores case and returns the constant itself; null or unknown names give TOPIC_TYPE_RADIO.
     */
    public static YdTk2TopicType getTypeByName(String name) {
        for (YdTk2TopicType type : YdTk2TopicType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return TOPIC_TYPE_RADIO;
    }

    public static YdTk2TopicType getTypeByValue(int value) {
        for (YdTk2TopicType type : YdTk2TopicType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TOPIC_TYPE_RADIO;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the mutable name field, so after setName it no longer matches name().
     */
    @Override
    public String toString() {
        return this.name;
    }

    public int value() {
        return value;
    }
}
