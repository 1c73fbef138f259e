/*
 * Gives a video scorer its watch time, lecture id and study-completion state.
 */
package com.dravadex.yunduoketang.view.fragment.video.score;

public interface IScoreVideo {
    //获取学习时间
    long getCurrentTime();

    long getLectureId();

    //学习是否完成
    boolean isStudyCompleted();
}
