/*
 * Holds the text, colour and size for the video marquee. A caller either passes all four values to
 * the full constructor or fills an empty instance through the setters.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 视频跑马灯设置 (company/marquee)。
 */
public class MarqueeBean {

    private Long id;
    private String content;
    /**
     * Kept as the raw string it was given; no colour parsing happens here.
     */
    private String fontColor;
    private int fontSize;

    /**
     * Arguments are assigned in declaration order. content and fontColor are both strings, so
     * swapping them still compiles.
     */
    public MarqueeBean(Long id, String content, String fontColor, int fontSize) {
        this.id = id;
        this.content = content;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
    }

    public MarqueeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
