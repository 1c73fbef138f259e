/*
 * Holds one news article: id, title, summary, content, picture, publish time in two string forms,
 * recommend flag, H5 URL and click count. It has getters only, so the fields can be set only from
 * inside this package or by reflection. Every value is returned exactly as stored.
 */
package com.dravadex.yunduoketang.view.bean;

public class NewsDetailBean {

    private int id;
    private String newsTitle;
    private String summary;
    private String newsContent;
    private String newsPic;
    private String publishTime;
    /**
     * Both publish fields are Strings, and neither is derived from the other here; each getter
     * returns its own field.
     */
    private String publishTimeStr;
    private int recommendFlag;
    private String h5Url;
    private int clickCount;


    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public String getH5Url() {
        return h5Url;
    }
}
