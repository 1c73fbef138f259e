/*
 * Contract between the player's control UI and the host of the player: event callbacks for back,
 * background play, looping, auto-continue and orientation; queries for drag permission, playing
 * state, position and duration; commands for seeking, switching lecture, start, pause, speed,
 * reset, release and definition.
 */
package com.dravadex.yunduoketang.view.fragment.video.inter;

import android.view.View;

import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;

import java.util.Map;

/**
 * Description:云朵播放View交互层
 **/
public interface GartaRoPlayUiInterface {

    //云朵播放器通用操作
    void YdBackAction();//事件：视频选集
    void YdBackgroundAction(boolean isChecked);//事件：视频后台播放
    void YdLoopAction(boolean isChecked);//事件：视频单个循环
    void YdAutoLoopAction(boolean isChecked);//事件：视频自动连播
    void YdScreenOrientationChange(boolean isLandscape);
    boolean YdIsNoDrag();//事件：视频是否可拖动
    boolean YdIsPlaying();//事件：视频是否正在播放
    long YdGetCurrentPosition();//事件：视频获取当前播放的时间
    /**
     * Duration comes back as a float while position is a long and seeking takes an int, so callers
     * must convert between them.
     */
    float YdGetDuration();//事件：视频获取当前视频的总时间

    void YdToSeekTo(int positionWhenPaused);//事件：视频播放指定位置
    void YdToNext(GartaroLecture lecture);//事件：视频切集
    void YdToStart();//事件：视频开始播放
    void YdToPause();//事件：视频播放停止
    View YdGetVideoView();//获取控件

    void YdSetSpeed(float speed);//设置播放倍速
    boolean YdReset();
    boolean YdRelease();
    void YdSelectedDefinition(int definition);//选择清晰度
    int YdCurrentDefinition();//获取当前的清晰度
    Map<String, Integer> YdDefinitionMap();//获取清晰度列表
}
