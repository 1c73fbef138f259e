/*
 * Holds one nullable Long id, set by either constructor or setId and returned unchanged by getId.
 */
package com.dravadex.yunduoketang.database.bean;

public class TopicOptionCategory {

    private Long id;

    public TopicOptionCategory(Long id) {
        this.id = id;
    }

    public TopicOptionCategory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
