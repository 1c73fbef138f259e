/*
 * Wraps only a nullable Long id, set either in the constructor or through setId.
 */
package com.dravadex.yunduoketang.database.bean;

public class MyExam {

    private Long id;

    public MyExam(Long id) {
        this.id = id;
    }

    public MyExam() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
