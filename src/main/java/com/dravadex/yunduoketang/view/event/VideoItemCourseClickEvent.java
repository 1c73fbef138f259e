/*
 * Pairs a VideoCourseBean with a GartaroLecture, plus an int code passed to BaseEvent. The one
 * constructor sets all three, and the two objects can only be read, through getters.
 */
package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;

public class VideoItemCourseClickEvent extends BaseEvent {

    VideoCourseBean videoCourseBean;
    GartaroLecture lecture;

    public VideoItemCourseClickEvent(int code, VideoCourseBean videoCourseBean, GartaroLecture lecture) {
        super(code);
        this.videoCourseBean = videoCourseBean;
        this.lecture = lecture;
    }

    public VideoCourseBean getVideoCourseBean() {
        return videoCourseBean;
    }

    public GartaroLecture getLecture() {
        return lecture;
    }
}
