/*
 * Scoring rules for a file lecture, read from the first row of locally stored system config.
 * Without a config row it is disabled and both the points and the threshold read as zero; with
 * one, shouldScore allows at most one award between scoreInit calls.
 */
package com.dravadex.yunduoketang.view.fragment.video.score;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;

import java.util.List;

public class FileScorer implements IScorer {
    private SysConfigService sysConfigService;
    private long mTotalMillis;
    //初始次数
    private int num = 1;
    private long lectureId;

    /**
     * Only the first loaded SysConfigService row is used; an empty table leaves sysConfigService
     * null.
     */
    public FileScorer(long lectureId) {
        this.lectureId = lectureId;
        List<SysConfigService> load = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(load)){
            sysConfigService = load.get(0);
        }
    }

    @Override
    public int getScore() {
        return sysConfigService != null?sysConfigService.getViewFileNum():0;
    }

    @Override
    public long getLectureId() {
        return lectureId;
    }

    @Override
    public long getNeedMillis() {
        // Minutes become milliseconds: a configured value of 3 gives 3*60*1000 = 180000.
        return sysConfigService != null?sysConfigService.getFileMinuteNum()*60*1000:0;
    }

    @Override
    public boolean shouldScore() {
        // num starts at 1, so the first call returns true and bumps it to 2; every later call
        // returns false until scoreInit sets it back to 1.
        if (num > 1){
            return false;
        }else {
            num++;
            return true;
        }
    }

    @Override
    public boolean isEnabled() {
        return sysConfigService != null && sysConfigService.getViewFileFlag() == 1;
    }

    @Override
    public void scoreInit() {
        num = 1;
    }
}
