/*
 * Starts face verification on construction and reports the outcome through FaceLiveInterface on
 * the main thread. In this build no verification runs, so every listener gets onFail with
 * CODE_UNAVAILABLE and all the server parameters are ignored.
 */
package com.dravadex.yunduoketang.facelivemodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 人脸核身：创建即按服务器下发的参数发起核身，结果经 FaceLiveInterface 回调（主线程）。
 * <p>
 * 本构建不带人脸核身 SDK，核身无法进行，结果为失败（失败码 {@link #CODE_UNAVAILABLE}）。
 */
public class FaceLiveUtil {
    /**
     * 核身服务不可用
     */
    public static final String CODE_UNAVAILABLE = "-1";

    public FaceLiveUtil(Context context, final FaceLiveInterface faceLiveInterface, String appId, String nonce, String userId,
                        String license, String orderNo, String faceId, String faceType, String sign, int verifyType) {
        // Posting to the main looper delivers the callback after the constructor returns, even
        // when it is built on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null listener makes construction a no-op.
                if (faceLiveInterface != null) {
                    faceLiveInterface.onFail(CODE_UNAVAILABLE);
                }
            }
        });
    }
}
