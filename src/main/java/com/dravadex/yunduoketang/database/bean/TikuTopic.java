/*
 * Mirrors one topic row with snake_case fields: its text, answer, analysis, type and status, plus
 * the subject and company it belongs to. Among the numeric fields only parent_id is boxed, so it
 * alone can be null while the rest default to 0. Values are stored verbatim through the
 * eleven-argument constructor or the setters.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 题目 (tiku_topic of a subject database).
 */
public class TikuTopic {

    private long id;
    private int remote_id;
    /**
     * Integer rather than int, so a topic with no parent can hold null, which differs from 0. Code
     * comparing it must null-check before unboxing.
     */
    private Integer parent_id;
    private String topic_type;
    private String topic_name;
    /**
     * Stored as text exactly as read; no comparison with a user's choice happens in this class.
     */
    private String answer;
    private String analyse_word;
    private String status;
    private int paper_flag;
    private int company_id;
    private int tiku_subject_id;

    /**
     * Five adjacent strings and three trailing ints mean misordered arguments of the same type
     * compile, so keep the parameter order in step with the fields.
     */
    public TikuTopic(long id, int remote_id, Integer parent_id, String topic_type, String topic_name, String answer, String analyse_word, String status, int paper_flag, int company_id, int tiku_subject_id) {
        this.id = id;
        this.remote_id = remote_id;
        this.parent_id = parent_id;
        this.topic_type = topic_type;
        this.topic_name = topic_name;
        this.answer = answer;
        this.analyse_word = analyse_word;
        this.status = status;
        this.paper_flag = paper_flag;
        this.company_id = company_id;
        this.tiku_subject_id = tiku_subject_id;
    }

    public TikuTopic() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyse_word() {
        return analyse_word;
    }

    public void setAnalyse_word(String analyse_word) {
        this.analyse_word = analyse_word;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPaper_flag() {
        return paper_flag;
    }

    public void setPaper_flag(int paper_flag) {
        this.paper_flag = paper_flag;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getTiku_subject_id() {
        return tiku_subject_id;
    }

    public void setTiku_subject_id(int tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }
}
