package com.dravadex.yunduoketang.view.fragment.video;

/**
 * Implementations receive the outcome of face certification through these two callbacks.
 */
interface FaceCertification {//人脸认证
    void success();//人脸认证成功回调

    void fail();//人脸认证失败回调
}
