/*
 * Shows APK download progress as one system notification. An eagerly created singleton gets the
 * NotificationManager from YunApplation.context and builds one Notification.Builder that is reused
 * for every update. notifyProgress posts under the fixed id 1001, which replaces the notification
 * already shown, and cancelNotify removes it. This class never reads or writes isApkLoading.
 */
package com.dravadex.yunduoketang.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;

/**
 * @description apk 下载通知更新管理
 */
public class ApkInstallManage {

    /**
     * Created when the class loads, so YunApplation.context must already be set by then, or the
     * constructor throws.
     */
    private static ApkInstallManage instance = new ApkInstallManage();
    private NotificationManager notificationManager;

    public static boolean isApkLoading = false;

    public static ApkInstallManage newInstance() {
        return instance;
    }

    public static final int NOTIFY_APK_ID = 1001;
    private final Notification.Builder notifyBuilder;

    private ApkInstallManage() {
        notificationManager = (NotificationManager) YunApplation.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyBuilder = createNotifyBuilder();
    }

    public void notifyProgress(int progressPercent) {
        // The maximum is 100, so the argument is a percentage; 45 draws the bar 45% full as a
        // determinate bar.
        notifyBuilder.setProgress(100, progressPercent, false);
        Notification build = notifyBuilder.build();
        // Reusing NOTIFY_APK_ID updates the existing notification in place instead of stacking new
        // ones.
        notificationManager.notify(NOTIFY_APK_ID, build);
    }

    public void cancelNotify() {
        notificationManager.cancel(NOTIFY_APK_ID);
    }


    private Notification.Builder createNotifyBuilder() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel. Its id "1001" must match the
            // id passed to the builder below. The null sound keeps each progress update silent.
            NotificationChannel channel = new NotificationChannel("1001" , "gartaro", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(YunApplation.context, "1001");
            builder.setContentTitle(AppUtils.getAppName())
                    .setSmallIcon(R.mipmap.icon)
                    .setAutoCancel(true);
        } else {
            // Before O there are no channels, so the builder takes only the context.
            builder = new Notification.Builder(YunApplation.context);
            builder.setContentTitle(AppUtils.getAppName())
                    .setSmallIcon(R.mipmap.icon)
                    .setAutoCancel(true);
        }

        return builder;
    }

}
