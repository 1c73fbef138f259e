/*
 * AudioPlayManager calls onStart after playback begins, then at most one of onStop or onComplete.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.net.Uri;

/**
 * 录音播放的回调：开始、被停止、播放完成，都带着正在播放的录音地址。
 */
public interface IAudioPlayListener {

    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
