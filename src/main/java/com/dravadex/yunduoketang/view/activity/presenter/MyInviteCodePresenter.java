/*
 * Presenter for the invite code screen: it loads the user's invite code and the invite share
 * settings, and it can save the invite image to the phone's gallery. myInviteCode() fills the
 * activity through fillData; getInviteShareConfig() stores the config and then opens a share
 * popup. Picking that popup's save entry triggers the constructor's click listener, which reads
 * the activity's invite ImageView and calls saveImage. The dialog and the popup are created lazily
 * and kept in fields, so every later call reuses the same instance.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.InviteShareConfigBean;
import com.dravadex.yunduoketang.net.response.bean.MyInviteCode;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteCodeActivity;
import com.dravadex.yunduoketang.view.bean.ShareInviteCodeBean;
import com.dravadex.yunduoketang.view.dialog.MyInviteContentDialog;
import com.dravadex.yunduoketang.view.popup.SharePopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyInviteCodePresenter extends BasePresenter {
    MyInviteContentDialog dialog;
    SharePopup sharePopup;
    MyInviteCodeActivity activity;

    public MyInviteCodePresenter(NetManager netManager, DaoSession daoSession, MyInviteCodeActivity activity) {
        super(netManager, daoSession, activity);
        this.activity = activity;
        // The listener is attached once, here, so it has to be in place before showPopupWindow
        // ever fills the popup.
        getSharePopup().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ShareInviteCodeBean shareInviteCodeBean = (ShareInviteCodeBean) baseQuickAdapter.getItem(i);
                // Items are matched by icon resource, so only an entry whose icon is
                // download_share starts a save. Any other icon added to the list does nothing.
                if (shareInviteCodeBean.getImgResourceID() == R.mipmap.download_share) {
                    saveImage(activity.getImg_invitimage());
                }
            }
        });
    }

    public void showMyInviteContentDialog(String webUrl) {
        dialog = getMyInviteContentDialog();
        dialog.setWebUrl(webUrl);
        dialog.show();
    }

    /**
     * Holds the share config from the last successful getInviteShareConfig call. It stays null
     * until then and keeps the old value if a later call fails.
     */
    InviteShareConfigBean inviteShareConfigBean = null;

    /**
     * Builds the dialog on first use and returns the same instance afterwards, so
     * showMyInviteContentDialog only replaces its web URL before each show.
     */
    private MyInviteContentDialog getMyInviteContentDialog() {
        if (CheckUtil.isEmpty(dialog)) {
            dialog = new MyInviteContentDialog(activity);
        }
        return dialog;
    }

    /**
     * Built once, because the constructor attaches the click listener to this same instance.
     */
    private SharePopup getSharePopup() {
        if (CheckUtil.isEmpty(sharePopup)) {
            sharePopup = new SharePopup(activity, 5);
        }
        return sharePopup;
    }

    /**
     * 保存图片到手机
     *
     * @param img_code
     */
    private void saveImage(ImageView img_code) {
        // 以当前时间生成文件名
        String strDirName = System.currentTimeMillis() + ".png";
        // The drawing cache has to be on for getDrawingCache to return a bitmap of the view. It is
        // switched off again only after saveImageToGallery has finished compressing that bitmap.
        img_code.setDrawingCacheEnabled(true);
        Bitmap bitmap = img_code.getDrawingCache();  //此bitmap就是我们要保存的bitmap
        // A null bitmap, for example from a view that has not been drawn yet, gives the "no invite
        // code" toast and no file.
        if (CheckUtil.isNotEmpty(bitmap)) {
            saveImageToGallery(activity, bitmap);
        } else {
            YDToastUtil.showStringToast(activity, "暂无邀请码");
        }
        img_code.setDrawingCacheEnabled(false);  //关闭视图的缓存
    }

    /**
     * 保存图片到图库
     *
     * @param context
     * @param bmp
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(DeviceInfoManager.getInstance(activity).getStorageDirectory(), "DCIM");
        // mkdir creates only the last directory level and its result is not checked. If the parent
        // is missing, opening the stream below fails, the error is printed and nothing is saved.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, which is the highest value compress accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The stream is also closed in finally, and closing a FileOutputStream that is already
            // closed does nothing, so closing it twice is harmless.
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning here skips the gallery insert, the scan broadcast and the success toast,
            // so a failed write gives the user no message.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds a second copy of the image to the media store. If that fails, the
            // error is only printed and the method goes on.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        // The success toast appears whenever the file was written, even if insertImage failed.
        YDToastUtil.showStringToast(activity, "保存成功");
    }

    /**
     * The popup gets a single save entry, and its icon is the one the constructor's listener
     * checks for.
     */
    private void showPopupWindow() {
        List<ShareInviteCodeBean> listData = new ArrayList<>();
        listData.add(new ShareInviteCodeBean("保存", R.mipmap.download_share));
        getSharePopup().showPopupWindowWithData(listData);
    }

    //邀请码
    public void myInviteCode() {
        // The request body is the common BasicBean fields plus the stored token and user id.
        // getInviteShareConfig builds the same body.
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiDataFirstNet("invite/my/code", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<MyInviteCode> allClassType = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<MyInviteCode>>() {
                                });
                        // A flag of 0 means success. Any other flag sends the server message to
                        // the activity instead of data.
                        if (allClassType.getFlag() == 0) {
                            MyInviteCode myInviteCode = allClassType.getData();
                            activity.fillData(myInviteCode);
                        } else
                            activity.noticeError(allClassType.getMsg());
                    }
                });
    }

    //邀请分享配置
    public void getInviteShareConfig() {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiDataFirstNet("invite/share/config", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<InviteShareConfigBean> allClassType = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<InviteShareConfigBean>>() {
                                });
                        if (allClassType.getFlag() == 0) {
                            // The popup opens only after the config has been fetched and stored,
                            // so a failed request never shows it.
                            inviteShareConfigBean = allClassType.getData();
                            showPopupWindow();
                        } else
                            activity.noticeError(allClassType.getMsg());
                    }
                });
    }

}
