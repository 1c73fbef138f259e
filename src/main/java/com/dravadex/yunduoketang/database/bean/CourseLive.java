/*
 * Holds only a nullable Long id, exposed through one getter and setter and set by either
 * constructor.
 */
package com.dravadex.yunduoketang.database.bean;

public class CourseLive {

    private Long id;

    public CourseLive(Long id) {
        this.id = id;
    }

    public CourseLive() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
