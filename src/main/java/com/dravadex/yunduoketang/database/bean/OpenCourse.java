/*
 * Holds just a boxed Long id, which stays null when the no-argument constructor is used.
 */
package com.dravadex.yunduoketang.database.bean;

public class OpenCourse {

    private Long id;

    public OpenCourse(Long id) {
        this.id = id;
    }

    public OpenCourse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
