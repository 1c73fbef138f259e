/*
 * Holds one answer option of a topic. topic_id refers to the owning topic, option_no labels the
 * option and option_name is its text.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 题目选项 (tiku_topic_option of a subject database).
 */
public class TikuTopicOption {

    /**
     * Primitive long id, which is 0 until set.
     */
    private long id;
    private int topic_id;
    /**
     * Both option_no and option_name are strings, so the constructor accepts them swapped; pass
     * the label before the text.
     */
    private String option_no;
    private String option_name;

    public TikuTopicOption(long id, int topic_id, String option_no, String option_name) {
        this.id = id;
        this.topic_id = topic_id;
        this.option_no = option_no;
        this.option_name = option_name;
    }

    public TikuTopicOption() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getOption_no() {
        return option_no;
    }

    public void setOption_no(String option_no) {
        this.option_no = option_no;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }
}
