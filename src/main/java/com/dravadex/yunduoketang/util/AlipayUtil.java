/*
 * Routes Alipay payment URLs out of the app. isAlipay recognises them, and goAlipays hands one to
 * an installed Alipay client found by checkAliPayInstalled. When no client resolves, it falls back
 * to a confirm dialog whose button opens the Alipay download page.
 */
package com.dravadex.yunduoketang.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

public class AlipayUtil {
    public static boolean isAlipay(String url) {
        if (CheckUtil.isEmpty(url)) {
            return false;
        }
        // Any URL whose text begins with "alipay" passes, which already covers every "alipays:"
        // URL; a URL that CheckUtil.isEmpty reports as empty returns false first.
        return url.startsWith("alipays:") || url.startsWith("alipay");
    }

    public static void goAlipays(Activity activity, String url) {
        if (checkAliPayInstalled(activity)) {
            goUrl(activity, url);
        } else {
            //未检测到支付宝客户端，请安装后重试
            updateAlipayDialog(activity);
        }
    }

    private static void goUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // BROWSABLE limits the match to activities that accept links launched from a browser.
        intent.addCategory("android.intent.category.BROWSABLE");
        activity.startActivity(intent);
    }

    /**
     * 通过构建特定的Uri和Action来检测是否安装了支付宝
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles the alipays scheme, so a
        // non-null component is taken to mean Alipay is present.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Being static synchronized, this locks on the AlipayUtil class, so concurrent callers build
     * their dialogs one at a time.
     */
    public synchronized static void updateAlipayDialog(final Context context) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentText("未检测到支付宝客户端，请安装后重试");
        dialog.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://d.alipay.com");
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        dialog.show();
    }
}
