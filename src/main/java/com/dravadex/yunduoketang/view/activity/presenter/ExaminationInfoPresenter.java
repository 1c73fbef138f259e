/*
 * Drives the sign-up form screen. It loads a record's existing data, uploads attachments and
 * images, and submits the completed form. Each method sends one request through NetManager and
 * reports success to the view through its own callback. Failures show a toast and, for the two
 * upload calls, also log under "eee". All methods use the view set by takeView. Uploaded-file
 * results carry the caller's path and body object back, so the view can link each server response
 * to the local file and form entry that produced it.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.ExaminationInfoContract;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;

import java.io.File;

import okhttp3.RequestBody;

public class ExaminationInfoPresenter implements ExaminationInfoContract.Presenter {
    private ExaminationInfoContract.View mView;

    @Override
    public void takeView(ExaminationInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpExamData(int signUpUserId) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("signUpUserId", signUpUserId);
        NetManager.getApiData("signup/data", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        mView.setHttpExamData(response);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void getHttpUpFile(File files, String filePath,ExaminationInfoSaveBody.ExaminationInfoBody mExaminationInfoBody) {
        NetManager.postFile("file/upload/signup", "file", files).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpUpFileData(response, filePath, mExaminationInfoBody);
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Upload failures are logged under the tag "eee" and shown as a toast; the view
                // gets no callback.
                Log.e("eee", String.valueOf(e.getMessage()));
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void getUploadPic(File files) {
        NetManager.postImage("file/upload/signup","file",files)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        mView.uploadPic(response);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        Log.e("eee", String.valueOf(e.getMessage()));
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void getHttpSignupSave(ExaminationInfoSaveBody mExaminationInfoSaveBody) {
        String mJson = JsonUtil.bean2Json(mExaminationInfoSaveBody);
        NetManager.getApiBodyData("signup/save", RequestBody.create(Common.JSON, mJson), CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        mView.setHttpSignupSaveData(response);
                    }

                    // A failed save shows the error message as a toast.
                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
