/*
 * Holds only a nullable Long id, with an empty constructor, a full one and its accessors.
 */
package com.dravadex.yunduoketang.database.bean;

public class CourseVideo {

    private Long id;

    public CourseVideo(Long id) {
        this.id = id;
    }

    public CourseVideo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
