package com.dravadex.yunduoketang.view.event;

/**
 * Sticky event handing the course's chapters, as JSON, to the download page.
 */
public class CourseDownloadDataStrEvent {

    private String dataStr;

    public CourseDownloadDataStrEvent(String dataStr) {
        this.dataStr = dataStr;
    }

    public String getDataStr() {
        return dataStr;
    }
}
