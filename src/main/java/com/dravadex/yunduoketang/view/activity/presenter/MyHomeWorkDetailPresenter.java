/*
 * Drives the homework detail screen: it loads the homework, checks with the server before
 * submitting, and reports every result back through the contract's view. Most steps build a
 * request from BasicBean with the session token, send it through NetManager, parse the reply into
 * a result wrapper, and then either call the view or show a toast. Uploads of audio or video
 * follow one of three chains (CC, BLVS or BJY). In each chain the app server is asked for upload
 * details first, the file then goes to that service, and the server is finally told the upload is
 * done, which returns the video record handed to the view as an UploadBean. Images are compressed
 * and then uploaded one request per image. takeView must come before any request, because the
 * callbacks use mView, and setContext must come before any media upload, because the loading
 * dialog is built from that context.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.upload.UploadListener;
import com.bokecc.sdk.mobile.upload.Uploader;
import com.bokecc.sdk.mobile.upload.VideoInfo;
import com.easefun.polyvsdk.upload.PolyvUploader;
import com.easefun.polyvsdk.upload.PolyvUploaderManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.obnolia.imagepicker.bean.MediaFile;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.WorkVideoPreBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.MyHomeWorkDetailContract;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.UploadBean;
import com.dravadex.yunduoketang.view.bean.CheckWorkSubmitBean;
import com.dravadex.yunduoketang.view.bean.CommitWorkBean;
import com.dravadex.yunduoketang.view.bean.MyHomeWorkBJYUploadParam;
import com.dravadex.yunduoketang.view.bean.MyHomeWorkUploadImageBean;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.UpLoadVideoBean;
import com.dravadex.yunduoketang.view.bean.WorkDetailResBean;
import com.dravadex.yunduoketang.view.bean.WorkDownLoadPathBean;
import com.dravadex.yunduoketang.view.bean.WorkPreViewBean;
import com.dravadex.yunduoketang.view.bean.WorkSubmitBody;
import com.dravadex.yunduoketang.view.bean.WorkUpLoadBlvsBean;
import com.dravadex.yunduoketang.view.bean.WorkUpLoadCCBean;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImage;
import org.devio.takephoto.compress.CompressImageImpl;
import org.devio.takephoto.model.TImage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view is reached only through mView, and the CC chain passes its server record id between
 * asynchronous callbacks through the id field, so one instance should run one CC upload at a time.
 */
public class MyHomeWorkDetailPresenter implements MyHomeWorkDetailContract.Presenter {

    private DaoSession mDaoSession;
    /**
     * Used only for the image form-data upload; every other request goes through NetManager's
     * static methods.
     */
    private NetManager mNetManager;
    /**
     * Set by takeView and cleared by dropView; the BJY upload observer checks it for null before
     * calling the view.
     */
    private MyHomeWorkDetailContract.View mView;
    /**
     * Holds the last detail loaded by getDetailData, and it is assigned even when the class is
     * unfinished and the page is closed.
     */
    private MyWorkDetailBean myWorkDetailBean;
    /**
     * Server record id from the CC pre-upload reply: getHttpCCUpload writes it and setStatus reads
     * it when the upload reports completion, so it always holds the id of the most recent CC
     * request.
     */
    private String id;
    /**
     * Used by getDialogShow to build the loading dialog, so setContext must be called before a CC,
     * BLVS or BJY upload starts.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Filled by dependency injection with the network manager and database session; the view and
     * context arrive later through takeView and setContext.
     */
    @Inject
    public MyHomeWorkDetailPresenter(NetManager mNetManager, DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
        this.mNetManager = mNetManager;
    }

    /**
     * 获取详情数据
     *
     * @param homeworkId
     */
    @Override
    public void getDetailData(String homeworkId) {
        // Like every request here, it starts from BasicBean's base object, adds the session token,
        // and then adds its own fields.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("homeworkId", homeworkId);
        NetManager.getApiData("wapHomewrok/queryMyHomeworkDetail", object, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                // The body is parsed into the common result wrapper; if parsing gives nothing, the
                // 数据错误 toast below is shown.
                GartaroApiResult<MyWorkDetailBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<MyWorkDetailBean>>() {
                });
                if (CheckUtil.isNotEmpty(result)) {
                    if (CheckUtil.isNotEmpty(result.getData())) {
                        myWorkDetailBean = result.getData();
                        // An unfinished lesson blocks the page: the user is told to finish the
                        // class first and the view is asked to leave, so neither setDetailData nor
                        // the upload check runs.
                        if (!myWorkDetailBean.isFinishClass()) {
                            YDToastUtil.show("请先完成课次学习");
                            mView.toFinishPage();
                            return;
                        }
                        // The view receives the detail before the upload check, so the page is
                        // filled even if the later check fails.
                        mView.setDetailData(result.getData());

                        // Upload permission is checked only after a successful load with a
                        // finished class, and its answer arrives through canBeUploadFile.
                        checkCanBeUploadFile();
                    } else {
                        // The wrapper parsed but carried no data, so the server's own message is
                        // shown instead.
                        YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, "数据错误");
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
            }
        });
    }

    /**
     * 获取CC上传
     *
     * @param filePath
     */
    @Override
    public void getHttpCCUpload(String filePath, String fileSize, String homeworkId, String classTypeId) {
        // First CC step: the server registers the file by its bare name and the given size for
        // this homework and class type, and replies with the metadata the uploader needs.
        JsonObject object = BasicBean.newInstance();
        File file = new File(filePath);
        String fileName = file.getName();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("fileName", fileName);
        object.addProperty("fileSize", fileSize);
        object.addProperty("homeworkId", homeworkId);
        object.addProperty("classTypeId", classTypeId);
        NetManager.getApiData("uploadVideo/uploadToCC", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<WorkUpLoadCCBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<WorkUpLoadCCBean>>() {
                        });
                        // A null wrapper falls through with no message; a wrapper whose data is
                        // missing or has a non-zero flag shows 数据错误.
                        if (CheckUtil.isNotEmpty(result)) {
                            WorkUpLoadCCBean bean = result.getData();
                            if (CheckUtil.isNotEmpty(bean) && bean.getFlag() == 0) {
                                // An accepted reply with no video record is read as an expired
                                // service (服务到期), and no upload starts.
                                if (CheckUtil.isEmpty(bean.getVideo())) {
                                    YDToastUtil.showStringToast(YunApplation.context, "服务到期");
                                    return;
                                }
                                // The id is saved in the field because setStatus needs it after
                                // the asynchronous upload finishes, and by then this reply is out
                                // of scope.
                                id = String.valueOf(bean.getVideo().getId());
                                // The local path is passed on unchanged, so the uploader reads the
                                // same file whose name and size were registered.
                                setCCUpload(bean, filePath);
                            } else {
                                YDToastUtil.showStringToast(YunApplation.context, "数据错误");
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // The base handler runs first and then the exception message is shown as a
                        // toast.
                        YDToastUtil.showStringToast(YunApplation.context, e.getMessage());
                    }
                });
    }

    /**
     * 校验是否可提交作业
     *
     * @param bean
     */
    @Override
    public void getCheckCanSubmitHomework(WorkSubmitBody bean) {
        // Only the token is sent; the submission body waits in this closure and reaches submitWork
        // only when the server answers canCommit.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("wapHomewrok/checkCanSubmitHomework", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<CheckWorkSubmitBean> result = JsonUtil.json2Bean(s.body(),
                                new TypeToken<GartaroApiResult<CheckWorkSubmitBean>>() {
                                });
                        if (CheckUtil.isNotEmpty(result) && CheckUtil.isNotEmpty(result.getData())) {
                            // Both a non-zero flag and canCommit false show the message from the
                            // data, and a missing wrapper or missing data does nothing.
                            if (result.getData().getFlag() == 0) {
                                if (result.getData().isCanCommit()) {
                                    submitWork(bean);
                                } else {
                                    YDToastUtil.showStringToast(YunApplation.context, result.getData().getMsg());
                                }
                            } else {
                                YDToastUtil.showStringToast(YunApplation.context, result.getData().getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        YDToastUtil.showStringToast(YunApplation.context, e.getMessage());
                    }
                });
    }

    /**
     * 查看作业详情
     *
     * @param hscId
     */
    @Override
    public void getStuHomeworkDetail(String hscId) {
        // Uses BaseSubscriber instead of the view-bound progress subscriber and adds no error
        // override of its own.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("hscId", hscId);
        NetManager.getApiData("wapHomewrok/getStuHomeworkDetail", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<WorkDetailResBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<WorkDetailResBean>>() {
                        });
                        // Flag 0 with data updates the view, flag 0 with empty data does nothing,
                        // and any other flag shows the server message.
                        if (result.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(result.getData())) {
                                mView.setStuHomeworkDetail(result.getData());
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }
                });
    }

    /**
     * 预览作业
     *
     * @param types
     */
    @Override
    public void getPreview(String id, String types) {
        // The types value goes to the server and is also handed back to setPreview, so the view
        // knows which kind of preview arrived.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("id", id);
        object.addProperty("types", types);
        NetManager.getApiData("wapHomewrok/preview", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<WorkPreViewBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<WorkPreViewBean>>() {
                        });
                        // The preview reaches the view only when the flag is 0 and data is
                        // present; otherwise the wrapper message is shown.
                        if (result.getFlag() == 0) {
                            WorkPreViewBean bean = result.getData();
                            if (CheckUtil.isNotEmpty(bean)) {
                                mView.setPreview(bean, types);
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }
                });
    }

    /**
     * 下载作业、点评
     *
     * @param id
     * @param types
     */
    @Override
    public void getDownLoadPath(String id, String types) {
        // Same id and types pair as getPreview, but the reply is a download path and a progress
        // subscriber bound to the view is used.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("id", id);
        object.addProperty("types", types);
        NetManager.getApiData("wapHomewrok/homeworkDownload", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<WorkDownLoadPathBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<WorkDownLoadPathBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(result.getData())) {
                                mView.setDownLoadPath(result.getData());
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                    }
                });
    }

    /**
     * 提交作业
     *
     * @param bean
     */
    private void submitWork(WorkSubmitBody bean) {
        // The whole submission body is serialized to JSON and sent as the raw request body with
        // the shared JSON media type, unlike the field-by-field requests elsewhere.
        String json = JsonUtil.bean2Json(bean);
        NetManager.getApiBodyData("wapHomewrok/saveHomework", RequestBody.create(Common.JSON, json), CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        // This reply is parsed straight into CommitWorkBean, not wrapped in
                        // GartaroApiResult. It carries two flags: the outer one for the request and
                        // the inner data flag for the save itself.
                        CommitWorkBean result = JsonUtil.json2Bean(s.body(), new TypeToken<CommitWorkBean>() {
                        });
                        // Two cases show the generic 网络错误 toast: the body did not parse, or the
                        // outer flag is 0 but no inner data came with it.
                        if (CheckUtil.isEmpty(result)) {
                            YDToastUtil.showStringToast(YunApplation.context, "网络错误");
                            return;
                        }
                        if (result.getFlag() == 0) {
                            if (CheckUtil.isEmpty(result.getData())) {
                                YDToastUtil.showStringToast(YunApplation.context, "网络错误");
                                return;
                            }
                            // Only when both flags are 0 is the user told the homework was sent
                            // and the view marked submitted; an inner failure shows the server's
                            // reason and an outer failure a generic message.
                            if (result.getData().getFlag() == 0) {
                                YDToastUtil.showStringToast(YunApplation.context, "作业已提交");
                                mView.setSubmitHomework();
                            } else {
                                YDToastUtil.showStringToast(YunApplation.context, result.getData().getMsg());
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, "作业提交失败");
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        YDToastUtil.showStringToast(YunApplation.context, e.getMessage());
                    }
                });
    }

    /**
     * 校验上传是否成功
     *
     * @param ccvid
     * @param id
     */
    private void getUpLoadCCStatus(String ccvid, String id, VideoInfo info, Dialog mLoadDialog) {
        // Final CC step: it sends the CC video id (ccvid) with the server record id, and the
        // server replies with the stored video record.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("ccvid", ccvid);
        object.addProperty("id", id);
        NetManager.getApiData("uploadVideo/udpateCCStatus", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        // The dialog opened for the CC upload is closed here as soon as any reply
                        // arrives, and in onHandleError on failure, so it does not outlive the
                        // chain.
                        mLoadDialog.dismiss();
                        GartaroApiResult<UpLoadVideoBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<UpLoadVideoBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(result.getData()) && CheckUtil.isNotEmpty(result.getData().getVideo())) {
                                UpLoadVideoBean.VideoBean bean = result.getData().getVideo();
                                // The view gets the server record id and name, plus the local path
                                // from the uploader's VideoInfo, which matches the file that was
                                // uploaded.
                                UploadBean uploadBean = new UploadBean();
                                uploadBean.setVideoId(String.valueOf(bean.getId()));
                                uploadBean.setVideoName(bean.getVideoName());
                                uploadBean.setUploadFilePath(info.getFilePath());
                                mView.setUploadSuccess(uploadBean);
                            }
                        } else {
                            // A non-zero flag goes to the view's noticeError rather than a toast.
                            mView.noticeError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        mLoadDialog.dismiss();
                        YDToastUtil.showStringToast(YunApplation.context, e.getMessage());
                    }
                });
    }

    /*******************************************************************************
     *************************** bokecc 上传 ******************************************
     * ****************************************************************************/
    private void setCCUpload(WorkUpLoadCCBean bean, String filePath) {
        // Builds the CC VideoInfo from the server's title, tags, description and notify URL, with
        // the account's CC user id, and creates the Uploader with the stored CC API key.
        VideoInfo info = new VideoInfo();
        info.setTitle(bean.getTitle());
        info.setTags(bean.getTag());
        info.setDescription(bean.getDescription());
        info.setFilePath(filePath);
        info.setUserId(Setting.getInstance().getCCUserId());
        info.setNotifyUrl(bean.getNotify_url());
        Uploader uploader = new Uploader(info, Setting.getInstance().getCCApiKey());

        uploader.setUploadListener(new UploadListener() {
            // This field initializer runs when the anonymous listener is created, so the loading
            // dialog is already showing before start, and every callback shares this one dialog.
            Dialog dialog = getDialogShow();

            // Progress is ignored; the loading dialog is the only sign the upload is running.
            @Override
            public void handleProcess(long uploadedSize, long totalSize, String filePath) {

            }

            @Override
            public void handleException(HuodeException e, int errorCode) {
                // An SDK exception closes the shared dialog and shows its message, and no server
                // report follows.
                dialog.dismiss();
                YDToastUtil.showStringToast(YunApplation.context, e.getMessage());
            }

            @Override
            public void handleStatus(VideoInfo videoInfo, int uploadStatus) {
                // Status changes are routed to setStatus with the shared dialog, so the server
                // report can close it later.
                setStatus(uploadStatus, videoInfo, dialog);
            }

            @Override
            public void handleCancel(String filePath) {

            }

            @Override
            public void onVideoInfoUpdate(VideoInfo videoInfo) {
            }
        });

        uploader.start();
    }

    /**
     * 处理CC上传状态：400 上传完成，500 上传失败
     */
    private void setStatus(int uploadStatus, VideoInfo info, Dialog mDialog) {
        // Only 400 and 500 are acted on; any other status leaves the dialog open and does nothing.
        // For example, status 400 with VideoInfo id v calls getUpLoadCCStatus(v, id, info, dialog)
        // using the id saved from the pre-upload reply.
        switch (uploadStatus) {
            case 400:
                getUpLoadCCStatus(info.getVideoId(), id, info, mDialog);
                break;
            case 500:
                mDialog.dismiss();
                YDToastUtil.showStringToast(YunApplation.context, "上传失败");
                break;
        }
    }

    /*******************************************************************************
     *************************** 保利威(BLVS)上传 ******************************************
     * ****************************************************************************/
    /**
     * @param filePath
     * @param fileSize
     * @param homeworkId
     * @param classTypeId
     */
    public void getHttpBlvsUpload(String filePath, String fileSize, String homeworkId, String classTypeId) {
        // First BLVS step: the server validates the same name, size, homework and class type
        // fields before the file is sent to BLVS.
        JsonObject object = BasicBean.newInstance();
        File file = new File(filePath);
        String fileName = file.getName();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("fileName", fileName);
        object.addProperty("fileSize", fileSize);
        object.addProperty("homeworkId", homeworkId);
        object.addProperty("classTypeId", classTypeId);
        NetManager.getApiData("uploadVideo/validateBLVS", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<WorkUpLoadBlvsBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<WorkUpLoadBlvsBean>>() {
                        });
                        if (CheckUtil.isNotEmpty(result)) {
                            WorkUpLoadBlvsBean bean = result.getData();
                            // Missing data shows the wrapper's message, data with flag 0
                            // continues, and any other flag shows the data's message; a null
                            // wrapper does nothing.
                            if (CheckUtil.isEmpty(bean)) {
                                YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                            } else if (bean.getFlag() == 0) {
                                // On acceptance the reply bean's msg is used as the uploader's
                                // third argument rather than shown.
                                uploadVideoOrAudioToBLVS(filePath, fileName, homeworkId, classTypeId, bean);
                            } else {
                                YDToastUtil.showStringToast(YunApplation.context, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        YDToastUtil.showStringToast(YunApplation.context, e.getMessage());
                    }
                });
    }

    /**
     * 上传保利威视频（音频）
     *
     * @param filePath
     * @param fileName
     * @param homeworkId
     * @param classTypeId
     * @param bean
     */
    private void uploadVideoOrAudioToBLVS(String filePath, String fileName, String homeworkId, String classTypeId, WorkUpLoadBlvsBean bean) {
        // The dialog is shown before the uploader starts, and the success and fail callbacks both
        // close it.
        final Dialog mLoadDialog = getDialogShow();
        // The uploader is created with the local path, the bare file name, and the msg from the
        // validation reply.
        PolyvUploader polyvUploader = PolyvUploaderManager.getPolyvUploader(filePath, fileName, bean.getMsg());
        polyvUploader.setUploadListener(new PolyvUploader.UploadListener() {
            @Override
            public void success(long length, String vid) {
                mLoadDialog.dismiss();
                getUpLoadBlvsStatus(vid, homeworkId, fileName, classTypeId, filePath);
                YDToastUtil.showStringToast(YunApplation.context, "上传完成");
            }

            @Override
            public void fail(int error) {
                // A failure closes the dialog and shows a generic message; the error code is not
                // used.
                mLoadDialog.dismiss();
                YDToastUtil.showStringToast(YunApplation.context, "上传失败");
            }

            @Override
            public void upCount(long total, long progress) {
            }
        });
        polyvUploader.start();
    }

    /**
     * 显示loading
     *
     * @return
     */
    private Dialog getDialogShow() {
        // Needs the context from setContext; the dialog is shown before it is returned, so callers
        // only have to dismiss it.
        Dialog mLoadDialog = new ProgressDialog(context);
        mLoadDialog.show();
        return mLoadDialog;
    }

    /**
     * 校验上传是否成功
     *
     * @param webVideoId
     * @param homeworkId
     * @param videoName
     */
    private void getUpLoadBlvsStatus(String webVideoId, String homeworkId, String videoName, String classTypeId, String filePath) {
        // Tells the server about the finished BLVS upload; no dialog is handled here because
        // uploadVideoOrAudioToBLVS already closed it.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("homeworkId", homeworkId);
        object.addProperty("webVideoId", webVideoId);
        object.addProperty("videoName", videoName);
        object.addProperty("classTypeId", classTypeId);
        NetManager.getApiData("uploadVideo/blvsUploadSuccess", object).subscribe(new GartaroProgressSubscriber<Response<String>>(mView, false) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                GartaroApiResult<UpLoadVideoBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<UpLoadVideoBean>>() {
                });
                if (result.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(result.getData()) && CheckUtil.isNotEmpty(result.getData().getVideo())) {
                        UpLoadVideoBean.VideoBean bean = result.getData().getVideo();
                        UploadBean uploadBean = new UploadBean();
                        uploadBean.setVideoId(String.valueOf(bean.getId()));
                        uploadBean.setVideoName(bean.getVideoName());
                        uploadBean.setUploadFilePath(filePath);
                        // The view gets the server record with the original local path, so it can
                        // match the result to the chosen file.
                        mView.setUploadSuccess(uploadBean);
                    }
                } else {
                    mView.noticeError(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Errors are only shown as toasts, and unlike most handlers here the base
                // onHandleError is not called.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /*******************************************************************************
     *************************** BJY 上传 ******************************************
     * ****************************************************************************/

    /**
     * 获取BJY私有域名
     *
     * @param homeWorkId
     * @param classTypeId
     */
    public void getBJYDoMain(String filePath, boolean isVideo, String homeWorkId, String classTypeId) {
        // First of five BJY steps, each started from the previous one's success: domain, sign,
        // upload URL, file upload, and the report to the app server.
        File file = new File(filePath);
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("wapHomewrok/bjyDomain", object).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                });
                JsonObject object1 = result.getData();
                // If the reply has no bjyPrivateDomain key the chain stops without any message.
                if (CheckUtil.isNotEmpty(object1) && object1.has("bjyPrivateDomain")) {
                    getUpBjySign(file, object1.get("bjyPrivateDomain").getAsString(), isVideo, homeWorkId, classTypeId);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 获取BJY上传签名
     *
     * @param doMain
     */
    private void getUpBjySign(File file, String doMain, boolean isVideo, String homeWorkId, String classTypeId) {
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("fileName", file.getName());
        // Audio files get audioWithView 1 in the sign request and video requests leave the key
        // out; getUploadBJYUrl sends the matching audio_with_view value.
        if (!isVideo) {
            object.addProperty("audioWithView", "1");
        }
        NetManager.getApiData("uploadVideo/getUpBjySign", object).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                GartaroApiResult<MyHomeWorkBJYUploadParam> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<MyHomeWorkBJYUploadParam>>() {
                });
                MyHomeWorkBJYUploadParam param = result.getData();
                // A non-zero flag or missing parameters stops the chain and shows the server
                // message.
                if (result.getFlag() != 0 || CheckUtil.isEmpty(param)) {
                    ToastUtils.showShort(result.getMsg());
                    return;
                }
                getUploadBJYUrl(param, doMain, file, isVideo, homeWorkId, classTypeId);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 获取BJY上传地址
     *
     * @param param
     * @param doMain
     * @param file
     * @param classTypeId
     */
    public void getUploadBJYUrl(MyHomeWorkBJYUploadParam param, String doMain, File file, boolean isVideo, String homeWorkId, String classTypeId) {
        // The form is built from the signed parameters. partner_id is parsed to int, so a
        // non-numeric value throws NumberFormatException here, and file_name is URL-decoded with
        // the platform default charset.
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("callback_url", param.getCallback_url());
        mHttpParams.put("partner_id", Integer.parseInt(param.getPartner_id()));
        mHttpParams.put("file_name", URLDecoder.decode(param.getFile_name()));
        mHttpParams.put("sign", param.getSign());
        mHttpParams.put("definition", param.getDefinition());
        mHttpParams.put("timestamp", param.getTimestamp());
        // Example: isVideo true sends audio_with_view 0 and false sends 1, which matches the
        // audioWithView flag of the sign request.
        if (isVideo) {
            mHttpParams.put("audio_with_view", 0);
        } else {
            mHttpParams.put("audio_with_view", 1);
        }
        // The private domain from step one is put into the getUploadUrl path on that host over
        // HTTPS, so this call bypasses the app server.
        NetManager.getApiDataPostFormData(String.format("https://%s/openapi/video/getUploadUrl", doMain), mHttpParams, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        // The service's reply is not the app wrapper, so it is read raw. Code "0"
                        // with data holding both video_id and upload_url continues; code 0 missing
                        // either key stops silently, and otherwise a msg field is shown if
                        // present.
                        JsonObject object = new Gson().fromJson(s.body(), JsonObject.class);
                        if (object.has("code") && object.get("code").getAsString().equals("0") && object.has("data")) {
                            if (object.get("data").getAsJsonObject().has("video_id") && object.get("data").getAsJsonObject().has("upload_url")) {
                                uploadVideoOrAudioToBJY(object.get("data").getAsJsonObject().get("video_id").getAsString(), object.get("data").getAsJsonObject().get("upload_url").getAsString(), file, homeWorkId, classTypeId);
                            }
                        } else if (object.has("msg")) {
                            ToastUtils.showShort(object.get("msg").getAsString());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 上传BJY音视频
     *
     * @param videoId
     * @param finalUploadUrl
     * @param file
     */
    private void uploadVideoOrAudioToBJY(final String videoId, final String finalUploadUrl, final File file, String homeWorkId, String classTypeId) {
        // Shown before the upload, and closed in both onError and onComplete below.
        final Dialog mLoadDialog = getDialogShow();
        // OkGo's callback upload is wrapped in an Observable: progress becomes onNext, success
        // becomes onComplete and failure becomes onError, and all of them are observed on the main
        // thread so the dialog and view can be touched.
        Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Progress> e) throws Exception {
                // The file is posted as the multipart field data to the upload URL returned in
                // step three.
                OkGo.<String>post(finalUploadUrl).tag(this)
                        .params("data", file).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        e.onError(response.getException());
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        e.onNext(progress);
                    }
                });
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                Logger.d("正在上传中...");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Progress>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Progress progress) {
                // Progress is only logged and never shown to the user.
                Logger.d("uploadProgress: " + progress);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                mLoadDialog.dismiss();
                Logger.d("上传出错: " + e.getMessage());
                // The dialog is closed first, so it goes away even when the view has already been
                // dropped.
                if (mView != null) {
                    mView.noticeError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                mLoadDialog.dismiss();
                if (mView == null) {
                    return;
                }
                // noticeError is used to show the completion text 上传完成, and then the server is
                // told about the new video id.
                mView.noticeError("上传完成");
                // The BJY video id is sent with the file's name as the video name, and the File is
                // kept so the view can be given its path.
                uploadBJYSuccessCallYD(videoId, file.getName(), homeWorkId, classTypeId, file);
            }
        });
    }

    /**
     * BJY上传成功回调云朵
     *
     * @param videoCcId
     * @param videoName
     * @param homeworkId
     * @param classTypeId
     * @param file
     */
    private void uploadBJYSuccessCallYD(String videoCcId, String videoName, String homeworkId, String classTypeId, File file) {
        // Reports the BJY video id to the app server under the key videoCcId, together with
        // homework and class type, and the server replies with the stored record.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("homeworkId", homeworkId);
        object.addProperty("videoCcId", videoCcId);
        object.addProperty("videoName", videoName);
        object.addProperty("classTypeId", classTypeId);
        NetManager.getApiData("uploadVideo/bjyUploadSuccess", object).subscribe(new GartaroProgressSubscriber<Response<String>>(mView, true) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                GartaroApiResult<UpLoadVideoBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<UpLoadVideoBean>>() {
                });
                if (result.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(result.getData()) && CheckUtil.isNotEmpty(result.getData().getVideo())) {
                        UpLoadVideoBean.VideoBean bean = result.getData().getVideo();
                        UploadBean uploadBean = new UploadBean();
                        uploadBean.setVideoId(String.valueOf(bean.getId()));
                        uploadBean.setVideoName(bean.getVideoName());
                        uploadBean.setUploadFilePath(file.getPath());
                        // The local path comes from the File carried through the chain, matching
                        // the other services' success beans.
                        mView.setUploadSuccess(uploadBean);
                    }
                } else {
                    mView.noticeError(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Errors go to the view's noticeError and not to a toast.
                mView.noticeError(e.getMessage());
            }
        });
    }

    /**
     * 上传图片接口
     *
     * @param mMedias
     */
    @Override
    public void compressAndUploadImage(Context context, List<MediaFile> mMedias) {
        // This dialog covers only compression; it is closed in both compression callbacks before
        // any upload starts.
        final QaProgressDialog qaProgressDialog = new QaProgressDialog(context, "正在加载...");
        qaProgressDialog.show();
        final ArrayList<TImage> images = new ArrayList<>();
        for (MediaFile media : mMedias) {
            // Each picked file is wrapped as a TImage from its path, keeping the order of mMedias.
            TImage image = TImage.of(media.getPath(), TImage.FromType.OTHER);
            images.add(image);
            Logger.d("上传图片信息（未压缩）：" + media.getPath());
        }

        // Limits given to the takephoto compressor: 250000 as the maximum size and 800 as the
        // maximum pixel value.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(250000)
                .setMaxPixel(800).create();

        // 压缩工具
        CompressImageImpl.of(context, config, images, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                // The loading dialog is closed here on success and in the failure callback below.
                if (qaProgressDialog.isShowing()) {
                    qaProgressDialog.dismiss();
                }
                // Each compressed image is renamed and uploaded in its own request, so the view
                // gets one setUploadSuccess call for each upload that succeeds.
                for (int i = 0; i < images.size(); i++) {
                    TImage image = images.get(i);
                    File compressedImage = new File(image.getCompressPath());
                    Logger.d("压缩结果:" + compressedImage.getAbsolutePath());
                    // The suffix is taken from the last dot, so a compressed path ending in b.jpg
                    // gives .jpg.
                    String suffix = compressedImage.getPath().substring(compressedImage.getPath().lastIndexOf("."), compressedImage.getPath().length());
                    // The new name is current millis plus the index, in the same directory: at
                    // millis 1000 the third image (i = 2) becomes 1002.jpg, because the long
                    // addition happens before the suffix string is joined.
                    File imgUpLoadFile = new File(compressedImage.getPath().substring(0, compressedImage.getPath().lastIndexOf("/")), System.currentTimeMillis() + i + suffix);
                    // If the rename fails, the compressed file is uploaded under its original
                    // name.
                    if (compressedImage.renameTo(imgUpLoadFile)) {
                        uploadImage(imgUpLoadFile);
                    } else {
                        uploadImage(compressedImage);
                    }
                }
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                // The whole batch fails together: the dialog closes, one toast is shown and
                // nothing is uploaded.
                Logger.e("图片压缩失败" + msg + images.size());
                if (qaProgressDialog.isShowing()) {
                    qaProgressDialog.dismiss();
                }
                YDToastUtil.showStringToast(YunApplation.context, "图片压缩失败");
            }
        }).compress();

    }

    /**
     * 上传压缩后图片
     *
     * @param file
     */
    private void uploadImage(File file) {
        Logger.d("上传图片信息（压缩后）：" + file.getAbsolutePath());
        // Sent as multipart form data through the injected NetManager instance, with the file as
        // the only payload.
        mNetManager.postHttpParamsAndFileFormData("wapHomewrok/uplaodHomeworkImg", file).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                GartaroApiResult<MyHomeWorkUploadImageBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<MyHomeWorkUploadImageBean>>() {
                });
                // Only flag 0 with data reaches the view, pairing the local path with the server's
                // resource id; other flags are dropped without a message.
                if (result.getFlag() == 0) {
                    MyHomeWorkUploadImageBean bean = result.getData();
                    if (CheckUtil.isNotEmpty(bean)) {
                        UploadBean uploadBean = new UploadBean();
                        uploadBean.setUploadFilePath(file.getPath());
                        uploadBean.setResourceId(bean.getResourceId());
                        mView.setUploadSuccess(uploadBean);
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void takeView(MyHomeWorkDetailContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * 检查是否可以进行上传接口
     */
    private void checkCanBeUploadFile() {
        // Asks the server whether homework storage allows more uploads; it runs after each
        // successful detail load.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("wapHomewrok/selSumNum", object).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                });
                try {

                    // The decision reads the raw flag with org.json rather than the parsed
                    // wrapper. A numeric 0 and a string "0" both give "0" from toString, so either
                    // enables uploads, and anything else disables them; a body that is not JSON is
                    // only printed and the view is not told.
                    JSONObject object1 = new JSONObject(s.body());
                    if (object1.has("flag") && object1.get("flag").toString().equals("0")) {
                        Logger.d("我的做作业存储空间校验成功——可以上传");
                        mView.canBeUploadFile(true);
                    } else {
                        mView.canBeUploadFile(false);
                        Logger.d("我的做作业存储空间校验成功——不能上传");
                    }

                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 获取预览视频地址
     *
     * @param videoId
     * @param type
     */
    public void getVideoPreView(String videoId, int type) {
        // Fetches a playable preview for an uploaded video; type is only handed back to playAudio
        // so the view knows how to present it.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("videoId", videoId);
        NetManager.getApiData("live/getpview", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult<WorkVideoPreBean> result = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<WorkVideoPreBean>>() {
                        });
                        // Two flags must both be 0: the outer wrapper flag for the request and the
                        // inner bean flag for the preview, and each failure shows its own message.
                        if (result.getFlag() == 0) {
                            WorkVideoPreBean bean = result.getData();
                            if (bean.getFlag() == 0) {
                                mView.playAudio(result.getData(), type);
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void getUploadConfig(String filePath) {

    }
}
