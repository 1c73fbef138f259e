package com.dravadex.yunduoketang.facelivemodule;

/**
 * 人脸核身结果回调
 */
public interface FaceLiveInterface {

    /**
     * @param photo 核身通过时的照片/凭证
     */
    void onSuccess(String photo);

    /**
     * @param code 失败码
     */
    void onFail(String code);
}
