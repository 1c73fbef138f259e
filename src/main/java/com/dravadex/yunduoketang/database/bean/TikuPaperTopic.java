/*
 * Ties one topic to a paper row through paper_id and topic_id, with a parent_id and the topic's
 * type and score. Values are stored verbatim and read back through the getters.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 试卷题目 (tiku_paper_topic of a subject database).
 */
public class TikuPaperTopic {

    private long id;
    /**
     * paper_id, topic_id and parent_id are primitive ints, so a missing value reads 0, not null,
     * and cannot be told apart from an explicit 0.
     */
    private int paper_id;
    private int topic_id;
    private int parent_id;
    private String topic_type;
    /**
     * Boxed Double. A null here means no score was stored, and unboxing it then throws
     * NullPointerException.
     */
    private Double topic_score;

    public TikuPaperTopic(long id, int paper_id, int topic_id, int parent_id, String topic_type, Double topic_score) {
        this.id = id;
        this.paper_id = paper_id;
        this.topic_id = topic_id;
        this.parent_id = parent_id;
        this.topic_type = topic_type;
        this.topic_score = topic_score;
    }

    public TikuPaperTopic() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public Double getTopic_score() {
        return topic_score;
    }

    public void setTopic_score(Double topic_score) {
        this.topic_score = topic_score;
    }
}
