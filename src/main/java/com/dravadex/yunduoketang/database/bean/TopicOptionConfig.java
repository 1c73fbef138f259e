/*
 * Holds one nullable Long id, set by either constructor or setId and returned unchanged by getId.
 */
package com.dravadex.yunduoketang.database.bean;

public class TopicOptionConfig {

    private Long id;

    public TopicOptionConfig(Long id) {
        this.id = id;
    }

    public TopicOptionConfig() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
