/*
 * Holds one nullable Long id, set by either constructor or setId and returned unchanged by getId.
 */
package com.dravadex.yunduoketang.database.bean;

public class TopicOptionType {

    private Long id;

    public TopicOptionType(Long id) {
        this.id = id;
    }

    public TopicOptionType() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
