/*
 * Video counterpart of FileScorer: it takes its lecture id and study state from an IScoreVideo and
 * its amounts from the first stored config row. Its threshold grows with each award. Whether more
 * than one award can happen depends on the config's video score type.
 */
package com.dravadex.yunduoketang.view.fragment.video.score;

import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;

import java.util.List;

public class VideoScorer implements IScorer {

    private SysConfigService sysConfigService;
    private int num = 1;
    private IScoreVideo scoreVideo;

    public VideoScorer(IScoreVideo scoreVideo) {
        this.scoreVideo = scoreVideo;
        List<SysConfigService> load = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(load)) {
            sysConfigService = load.get(0);
        }
    }

    @Override
    public int getScore() {
        return sysConfigService != null ? sysConfigService.getViewVideoNum() : 0;
    }

    @Override
    public long getLectureId() {
        return scoreVideo.getLectureId();
    }

    @Override
    public long getNeedMillis() {
        // num scales the threshold. With 10 configured minutes the first award needs 600000 ms;
        // after it num is 2, so the next needs 1200000 ms of the same count.
        return (sysConfigService != null ? sysConfigService.getVideoMinuteNum() * 60 * 1000 : 0) * num;
    }

    @Override
    public boolean shouldScore() {
        boolean isStudyUnfinished = !scoreVideo.isStudyCompleted();
        boolean shouldAward;

        // In repeat mode each threshold reached awards again while study is unfinished. Otherwise
        // only the first award passes, whatever the study state.
        if (isReScored()) {
            shouldAward = isStudyUnfinished;
            if (shouldAward) {
                num++;
            }
        } else {
            shouldAward = num <= 1;
            if (shouldAward) {
                num++;
            }
        }
        Logger.d("学习未完成：" + isStudyUnfinished + "  是否进行重复赠送积分：" + shouldAward);
        return shouldAward;
    }

    //是否可重复赠送视频积分
    private boolean isReScored() {
        return sysConfigService != null && sysConfigService.getGetVideoScoreType() == 1;
    }

    @Override
    public boolean isEnabled() {
        return sysConfigService != null && sysConfigService.getViewVideoFlag() == 1;
    }

    @Override
    public void scoreInit() {
        num = 1;
    }
}
