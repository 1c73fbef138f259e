/*
 * Read-only news list entry with an id, title, picture, recommend flag, a publish time that is
 * already text, and a click count. There are no setters, and unset fields stay null or 0.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * A news article of the news list.
 */
public class NewsBean {
    private int id;

    private String newsTitle;
    private String newsPic;
    private int recommendFlag;
    private String publishTimeStr;
    private int clickCount;

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public int getClickCount() {
        return clickCount;
    }
}
