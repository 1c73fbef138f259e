/*
 * Plays a downloaded video or audio item. The Intent's extras are injected into fields, then a
 * player fragment that matches the item's storage type is placed in the detail container. Audio
 * items are sent to the Ijk-based player, and study progress percentages come from the permission
 * object when it is present.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvsdk.enums.BlvsPlayMode;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.video.cache.CacheIjkPlayFragment;
import com.dravadex.yunduoketang.view.fragment.video.cache.CachePolyvPlayFragment;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

/**
 * 缓存播放页面
 */
@Route(path = "/yd/CachePlayActivity")
public class CachePlayActivity extends BaseActivity {
    @Autowired(name = "dPermission")
    DownLoadVideoPermission dPermission;

    @Autowired(name = "dv")
    DownLoadVideo dv;

    @Autowired(name = "studyLength")
    int studyLength;

    @Autowired(name = "jsonBean")
    String jsonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before goToPlay, because the fragment is placed into a container
        // view inside it.
        setContentView(R.layout.yd_cache_layout);
        // Injection fills the four fields from the Intent and has to precede goToPlay, which reads
        // them.
        ARouter.getInstance().inject(this);
        goToPlay(dPermission, dv, studyLength, jsonBean);
    }

    /**
     * Picks the player fragment and shows it; dv is required, since its audio flag and storage
     * type drive the choice.
     */
    public void goToPlay(DownLoadVideoPermission dPermission, DownLoadVideo dv, int studyLength,String jsonBean) {
        // Overwriting the storage type for audio makes the switch below reach the audio case,
        // whatever type was stored, and that case shares the CC player.
        if (dv.isAudio()) {
            dv.setStorageType(VideoStorageTypeEnum.AUDIO_STORAGE_TYPE_AUDIO.getName());
        }
        double videoStudyCountPercent;
        double videoStudyFinishPercent;
        // Without a permission object both percentages default to zero; for example, a missing
        // dPermission sends 0.0 and 0.0 to the fragment.
        if (CheckUtil.isNotEmpty(dPermission)) {
            videoStudyCountPercent = dPermission.getStudyCountPercentDouble();
            videoStudyFinishPercent = dPermission.getStudyFinishPercentDouble();
        } else {
            videoStudyCountPercent = 0;
            videoStudyFinishPercent = 0;
        }
        BaseFragment fragment = null;
        VideoStorageTypeEnum typeEnum = VideoStorageTypeEnum.getTypeEnumByName(dv.getStorageType());
        switch (typeEnum) {
            //播放popV视频
            case VIDEO_STORAGE_TYPE_BLVS:
                // Polyv playback starts in landscape mode with both boolean flags set to true.
                fragment = CachePolyvPlayFragment.newInstance(dv, BlvsPlayMode.landScape, true, true,
                        studyLength, videoStudyCountPercent, videoStudyFinishPercent,jsonBean);
                break;
            //播放CC视频
            case AUDIO_STORAGE_TYPE_AUDIO:
            case VIDEO_STORAGE_TYPE_CC:
                fragment = CacheIjkPlayFragment.newInstance(dv, true,
                        studyLength, videoStudyCountPercent, videoStudyFinishPercent, jsonBean);
                break;
        }
        prepareVideoPlay(fragment);
    }

    /**
     * 准备启动
     *
     * @param frag
     */
    private void prepareVideoPlay(Fragment frag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.yd_fl_detail_show_view, frag);
        transaction.commit();
    }

}
