/*
 * Holds only a nullable Long id, given to the constructor or set later through setId.
 */
package com.dravadex.yunduoketang.database.bean;

public class SaveMeetHourBean {

    private Long id;

    public SaveMeetHourBean(Long id) {
        this.id = id;
    }

    public SaveMeetHourBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
