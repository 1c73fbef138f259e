/*
 * Carries the download status of one lesson: the lesson id, a vid string, a DownloadState, two
 * long counters (count and total) and an int subscript. The four constructors fill more and more
 * of these fields. Any field a constructor leaves out keeps its Java default, which is null for
 * state and vid and zero for the numbers. The setters let any field change after construction.
 */
package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

public class DownloadStateEvent {
    DownloadState state;
    long lessonid;
    String vid;
    long count;
    long total;
    int subscript;

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public long getLessonid() {
        return lessonid;
    }

    public void setLessonid(long lessonid) {
        this.lessonid = lessonid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Sets only lessonid, so state and vid stay null and readers must handle a missing state.
     */
    public DownloadStateEvent(long lessonid) {
        this.lessonid = lessonid;
    }

    public DownloadStateEvent(long lessonid, String vid, DownloadState state) {
        this.lessonid = lessonid;
        this.state = state;
        this.vid = vid;
    }

    /**
     * Stores count and total exactly as given and computes no progress here. For example, a reader
     * dividing 512 by 2048 gets one quarter, and it must handle a total of 0 itself.
     */
    public DownloadStateEvent(long lessonid, String vid, DownloadState state, long count, long total) {
        this.lessonid = lessonid;
        this.state = state;
        this.vid = vid;
        this.count = count;
        this.total = total;
    }

    /**
     * The only constructor that sets subscript; every other constructor leaves it at 0.
     */
    public DownloadStateEvent(long lessonid, String vid, DownloadState state, long count, long total, int subscript) {
        this.state = state;
        this.lessonid = lessonid;
        this.vid = vid;
        this.count = count;
        this.total = total;
        this.subscript  = subscript;
    }


}
