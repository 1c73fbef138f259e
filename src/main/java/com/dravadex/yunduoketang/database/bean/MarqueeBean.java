package com.dravadex.yunduoketang.database.bean;

/**
 * 视频跑马灯设置 (company/marquee)。
 */
public class MarqueeBean {

    private Long id;

    public MarqueeBean(Long id) {
        this.id = id;
    }

    public MarqueeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
