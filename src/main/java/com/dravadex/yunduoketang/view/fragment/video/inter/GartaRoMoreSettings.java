/*
 * Receives choices from a more-settings panel: three playback toggles, a picture size picked by
 * list position, and a brightness level.
 */
package com.dravadex.yunduoketang.view.fragment.video.inter;

public interface GartaRoMoreSettings {
    /*1.0后台播放*/
    void playBackGroundVideo(boolean isChecked);
    /*2.0锁屏播放*/
   void playWhileVideo(boolean isChecked);
    /*3.0自动播放*/
    void playAutoVideo(boolean isChecked);
    /*4.0播放画面大小*/
    void setVideoSize(int position);

    void setBrightness(int progress);//设置亮度

}
