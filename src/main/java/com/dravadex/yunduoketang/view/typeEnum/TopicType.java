/*
 * Question types, each with a string name, a 1-based numeric value and a label; lookups by
 * identifier default to single choice.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 *单选题,多选题,不定项,判断题,填空题,简答题,材料题
 */
public enum TopicType {
    TOPIC_TYPE_RADIO("TOPIC_TYPE_RADIO", 1, "单选题"),//0
    TOPIC_TYPE_MULTIPLE("TOPIC_TYPE_MULTIPLE", 2, "多选题"),//1
    TOPIC_TYPE_UNDEFINED("TOPIC_TYPE_UNDEFINED", 3, "不定项"),//2
    TOPIC_TYPE_TRUE_FALSE("TOPIC_TYPE_TRUE_FALSE", 4, "判断题"),//3
    TOPIC_TYPE_FILLING("TOPIC_TYPE_FILLING", 5, "填空题"),//4
    TOPIC_TYPE_ANSWER("TOPIC_TYPE_ANSWER", 6, "简答题"),//5
    TOPIC_TYPE_CASE("TOPIC_TYPE_CASE", 7, "材料题"),//6
    ;
    /**
     * Values run 1 to 7 in declaration order, while the trailing comments on the constants give
     * the zero-based ordinal.
     */
    private int value;
    private String name;
    private String desc;

    TopicType(String name, int value, String desc) {
        this.value = value;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Exact, case-sensitive match on the identifier, so "topic_type_case" gives 1, while
     * getTypeByName would return TOPIC_TYPE_CASE for the same input.
     */
    public static int getTypeValue(String type) {
        for (TopicType topicType : TopicType.values()) {
            if (topicType.name().equals(type))
                return topicType.value();
        }
        return TopicType.TOPIC_TYPE_RADIO.value();
    }

    public static TopicType getTypeByName(String type) {
        for (TopicType topicType : TopicType.values()) {
            if (topicType.name().equalsIgnoreCase(type))
                return topicType;
        }
        return TopicType.TOPIC_TYPE_RADIO;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the shared constant's name, which also changes toString; both lookups compare name()
     * and are unaffected.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
