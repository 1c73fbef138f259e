package com.dravadex.yunduoketang.database.bean;

public class QaSaveData {

    private Long id;

    public QaSaveData(Long id) {
        this.id = id;
    }

    public QaSaveData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
