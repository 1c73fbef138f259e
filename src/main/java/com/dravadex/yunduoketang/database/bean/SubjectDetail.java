/*
 * Holds nothing but a boxed Long id, null until supplied through the constructor or setter.
 */
package com.dravadex.yunduoketang.database.bean;

public class SubjectDetail {

    private Long id;

    public SubjectDetail(Long id) {
        this.id = id;
    }

    public SubjectDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
