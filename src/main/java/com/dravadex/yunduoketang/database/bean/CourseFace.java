/*
 * Holds only a nullable Long id, with an empty and a full constructor and one getter and setter.
 */
package com.dravadex.yunduoketang.database.bean;

public class CourseFace {

    private Long id;

    public CourseFace(Long id) {
        this.id = id;
    }

    public CourseFace() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
