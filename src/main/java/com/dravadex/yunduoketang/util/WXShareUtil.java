/*
 * Shares a web page to WeChat through its open SDK. shareUrlTOWX may first load a thumbnail with
 * Glide. sendWebPage then registers the configured app id, builds a webpage message and sends it
 * to a chat or the timeline. A failed thumbnail load still shares without one. Copying to the
 * clipboard and opening a browser report through toasts. The app id is read from Setting on every
 * call.
 */
package com.dravadex.yunduoketang.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享：微信好友/朋友圈（网校配置的微信 AppID，见 Setting.getWXAppID）、复制链接、浏览器打开
 */
public class WXShareUtil {
    /**
     * 缩略图边长（px），微信要求缩略图不超过 32K
     */
    private static final int THUMB_SIZE = 120;

    /**
     * 网校配置了微信分享 AppID 时显示分享按钮
     */
    public static boolean isShowShareBtn() {
        // A null or empty app id hides the button.
        return !TextUtils.isEmpty(Setting.getInstance().getWXAppID());
    }

    /**
     * 可以分享到微信：配置了 AppID 且手机装有微信
     */
    public static boolean isShowShareWX() {
        if (!isShowShareBtn()) {
            return false;
        }
        // A new API object is made for each check, and nothing is registered with registerApp
        // here.
        IWXAPI api = WXAPIFactory.createWXAPI(YunApplation.context, Setting.getInstance().getWXAppID(), true);
        return api.isWXAppInstalled();
    }

    /**
     * 分享网页到微信
     *
     * @param scene 0 微信好友，1 朋友圈
     */
    public static void shareUrlTOWX(final Context context, final String url, String imageUrl, final String title,
                                    final String description, final int scene) {
        // With no image URL nothing is loaded, and the page is shared without a thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            sendWebPage(context, url, title, description, null, scene);
            return;
        }
        // The application context keeps this load from being tied to the caller's Activity
        // lifecycle; the URL goes through CommonUtil.getImageUrl first.
        Glide.with(context.getApplicationContext()).asBitmap().load(CommonUtil.getImageUrl(imageUrl))
                .into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        sendWebPage(context, url, title, description, resource, scene);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load still shares, with no thumbnail.
                        sendWebPage(context, url, title, description, null, scene);
                    }

                    // The bitmap is used only inside onResourceReady, so there is nothing to
                    // release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private static void sendWebPage(Context context, String url, String title, String description, Bitmap thumb, int scene) {
        String appId = Setting.getInstance().getWXAppID();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // registerApp runs on every send, before the install check and the send.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            YDToastUtil.showStringToast(context, "请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Rescaled to exactly THUMB_SIZE square whatever size Glide gave, so non-square images
            // are stretched; JPEG at 85 keeps thumbData small.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each transaction string different between sends.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene value other than 1 goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToShearPlate(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        // The clip label is "url" whatever the text is.
        manager.setPrimaryClip(ClipData.newPlainText("url", text));
        YDToastUtil.showStringToast(context, "复制成功");
    }

    /**
     * 用系统浏览器打开
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            YDToastUtil.showStringToast(context, "没有可用的浏览器");
        }
    }
}
