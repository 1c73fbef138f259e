/*
 * Holds one nullable Long id, set by either constructor or setId and returned unchanged by getId.
 */
package com.dravadex.yunduoketang.database.bean;

public class WaterHomePage {

    private Long id;

    public WaterHomePage(Long id) {
        this.id = id;
    }

    public WaterHomePage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
