/*
 * Stores two appointment settings as raw strings beside an id, set either all at once through the
 * constructor or one by one through the setters.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 约课设置：column1 单课时时长 (分钟)，column3 可约时间段。
 */
public class MeetFunctionSetBean {

    private Long id;
    private String column1;
    private String column3;

    /**
     * column1 and column3 share the String type, so passing them in the wrong order compiles and
     * silently swaps the lesson length with the bookable periods.
     */
    public MeetFunctionSetBean(Long id, String column1, String column3) {
        this.id = id;
        this.column1 = column1;
        this.column3 = column3;
    }

    public MeetFunctionSetBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn3() {
        return column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }
}
