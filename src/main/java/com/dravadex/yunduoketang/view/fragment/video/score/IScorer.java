/*
 * Rules ScoreTimer polls to decide when, and whether, watching a lecture earns points.
 */
package com.dravadex.yunduoketang.view.fragment.video.score;

public interface IScorer {
    //积分数
    int getScore();

    //讲义id
    long getLectureId();

    //达到要求的时间
    long getNeedMillis();

    //是否可以打分
    boolean shouldScore();

    //是否有效（积分开关）
    boolean isEnabled();

    void scoreInit();
}
