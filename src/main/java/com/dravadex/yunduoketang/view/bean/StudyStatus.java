/*
 * Mutable holder that pairs a lecture ID with an int study state, through plain getters and
 * setters that do no checking.
 */
package com.dravadex.yunduoketang.view.bean;

public class StudyStatus {

    long lectureId;
    int studyState;

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public int getStudyState() {
        return studyState;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }
}
