/*
 * Static helpers that place a homework-video player fragment into a given container, choosing the
 * player from the bean's storage type. showPre first checks that the bean carries video data. For
 * the BLVS and CC types it replaces the container at once. For BJY it first requests the BJY
 * domain from the server and replaces the container only after that response arrives. intentVideo
 * instead hands a local file path to an external activity that can view video.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.BJYPlayerSDK;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.WorkVideoPreBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.workVideo.WorkVideoBjyFragment;
import com.dravadex.yunduoketang.view.fragment.workVideo.WorkVideoCCPlayFragment;
import com.dravadex.yunduoketang.view.fragment.workVideo.WorkVideoPolyvFragment;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;

public class VideoPrePopWinFragment {

    //点击预览 跳转 系统播放器
    private static void intentVideo(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(url);
        Uri contentUri = Uri.fromFile(file);
        String type = "video/*";
        //设置intent的data和Type属性。
        intent.setDataAndType(contentUri, type);
        //跳转
        activity.startActivity(intent);
    }

    //作业视频预览
    public static void getBJYDoMain(BaseActivity activity, WorkVideoPreBean bean, int layoutResID, FragmentTransaction manager) {
        // Posts the user's token to "wapHomewrok/bjyDomain". On success the player is placed only
        // if the returned data has a "bjyPrivateDomain" key. An empty domain value leaves the
        // SDK's domain unchanged but still builds the player. Request errors show the error
        // message as a toast.
        JsonObject tBasicBean = BasicBean.newInstance(YunApplation.context);
        tBasicBean.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("wapHomewrok/bjyDomain", tBasicBean)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        GartaroApiResult<JsonObject> mInitResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                        });
                        JsonObject jsonObject = mInitResult.getData();
                        if (jsonObject.has("bjyPrivateDomain")) {
                            String bjyPrivateDomain = jsonObject.get("bjyPrivateDomain").getAsString();
                            try {
                                if (CheckUtil.isNotEmpty(bjyPrivateDomain)){
                                    // These are static SDK fields, so the domain and mode set here
                                    // also apply to any later BJY playback in the same process.
                                    BJYPlayerSDK.CUSTOM_DOMAIN = bjyPrivateDomain;
                                }
                                BJYPlayerSDK.IS_DEVELOP_MODE = false;
                                // The BJY player needs a numeric id, so the video's CC id string
                                // is parsed: "12345" becomes 12345L. A non-numeric id throws, and
                                // the catch below only prints the exception, so nothing is placed.
                                WorkVideoBjyFragment fragment = WorkVideoBjyFragment.newInstance(Long.parseLong(bean.getVideo().getVideoCcId()), bean.getBjyToken());
                                prepareVideoPlay(layoutResID, fragment, manager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                    }
                });

    }

    private static void prepareVideoPlay(int layoutResID, Fragment fragment, FragmentTransaction manager) {
        // A FragmentTransaction can be committed only once, so each showPre call needs a fresh
        // transaction from the caller.
        manager.replace(layoutResID, fragment).commit();
    }

    //根据不同类型，播放不同的视频播放器
    public static void showPre(BaseActivity activity, WorkVideoPreBean bean, int layoutResID, FragmentTransaction manager, boolean isVideo) {
        // Only CC playback receives isVideo. A types value that matches none of the branches
        // places nothing and shows no message.
        String types = bean.getTypes();
        WorkVideoPreBean.VideoBean video = bean.getVideo();
        // Checked before any branch because all three players read their id from this video
        // object, BJY through bean.getVideo() inside the response handler.
        if (CheckUtil.isEmpty(video)){
            YDToastUtil.showStringToast(activity,"数据错误");
            return;
        }
        if (types.equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BJY.getName())) {
            //百家云
            getBJYDoMain(activity, bean, layoutResID, manager);
        } else if (types.equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS.getName())) {
            //保利威视
            String vid = video.getWebVideoId();
            // Built only from the web video id; no other bean field reaches this player.
            WorkVideoPolyvFragment fragment = new WorkVideoPolyvFragment.Builder(vid).build();
            prepareVideoPlay(layoutResID, fragment, manager);
        } else if (types.equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC.getName())) {
            //CC
            WorkVideoCCPlayFragment fragment = WorkVideoCCPlayFragment.newInstance(video.getVideoCcId(), isVideo);
            prepareVideoPlay(layoutResID, fragment, manager);
        }
    }

}
