/*
 * Mirrors one paper row with snake_case fields and plain accessors. It links the paper to its
 * subject through tku_subject_id and carries its name, type, status, time limit and total score.
 * All values are stored as given; no scoring or status logic lives here.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 试卷 (tiku_paper of a subject database).
 */
public class TikuPaper {

    private long id;
    private int remote_id;
    private String paper_name;
    /**
     * paper_type and paper_status are strings, so any code stored in the row passes through
     * unchanged.
     */
    private String paper_type;
    private String paper_status;
    private int tku_subject_id;
    /**
     * Primitive int, which defaults to 0 when unset.
     */
    private int exam_time;
    /**
     * Boxed Double, so a paper without a total keeps null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double total_score;

    /**
     * Three adjacent strings and three ints in the parameter list let a swapped argument compile,
     * so keep positions aligned with the fields.
     */
    public TikuPaper(long id, int remote_id, String paper_name, String paper_type, String paper_status, int tku_subject_id, int exam_time, Double total_score) {
        this.id = id;
        this.remote_id = remote_id;
        this.paper_name = paper_name;
        this.paper_type = paper_type;
        this.paper_status = paper_status;
        this.tku_subject_id = tku_subject_id;
        this.exam_time = exam_time;
        this.total_score = total_score;
    }

    public TikuPaper() {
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

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getPaper_status() {
        return paper_status;
    }

    public void setPaper_status(String paper_status) {
        this.paper_status = paper_status;
    }

    public int getTku_subject_id() {
        return tku_subject_id;
    }

    public void setTku_subject_id(int tku_subject_id) {
        this.tku_subject_id = tku_subject_id;
    }

    public int getExam_time() {
        return exam_time;
    }

    public void setExam_time(int exam_time) {
        this.exam_time = exam_time;
    }

    public Double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(Double total_score) {
        this.total_score = total_score;
    }
}
