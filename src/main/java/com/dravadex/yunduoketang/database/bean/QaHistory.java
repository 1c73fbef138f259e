/*
 * Keeps one question-and-answer search term with its id. Both values are stored exactly as passed,
 * with no trimming or deduplication here.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 问答搜索历史。
 */
public class QaHistory {

    private Long id;
    private String name;

    public QaHistory(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public QaHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
