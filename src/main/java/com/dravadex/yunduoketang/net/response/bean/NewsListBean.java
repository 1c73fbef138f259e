/*
 * Read-only holder of one article's id, title, picture URL, publish time as text, click count and
 * recommend flag. Numbers default to 0 and text defaults to null when absent.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * A news article of the home page news section.
 */
public class NewsListBean {

    private int id;
    private String newsTitle;
    private String newsPic;
    private String publishTime;
    private int clickCount;
    private int recommendFlag;

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }
}
