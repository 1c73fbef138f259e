/*
 * Requests runtime permissions from the application's current top activity via RxPermissions and
 * reports the result to a Callback. The public entry points fix the permission set and whether a
 * denial matters, and all of them funnel into the private request. With justReq true the callback
 * reports granted whatever the user answers. Otherwise a denial shows a dialog leading to the
 * app's settings page and then calls onDenied.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;

public class YDPermission {

    public static void splashRequest(final Callback callback) {
        // Goes through justRequest, so onAllGranted runs even when the user refuses.
        justRequest(callback, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestStorage(final Callback callback) {
        request(false, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestStorageAndCamera(final Callback callback) {
        request(false, callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void requestStorageAndCameraAndRecord(final Callback callback) {
        request(false, callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }



    public static void request(final Callback callback, final String... permissions) {
        request(false, callback, permissions);
    }
    public static void justRequest(final Callback callback, final String... permissions) {
        request(true, callback, permissions);
    }
    @SuppressLint("CheckResult")
    private static void request(final boolean justReq, final Callback callback, final String... permissions) {
        final Activity activity = BaseModuleApplication.getInstance().getTopActivity();
        // With no top activity the call returns silently and the callback is never invoked.
        if (activity == null) return;
        // An empty list counts as all granted without any prompt.
        if (permissions == null || permissions.length == 0) {
            callback.onAllGranted();
            return;
        }
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .request(permissions)
                .subscribe(aBoolean -> {
                    // RxPermissions emits one Boolean per request, true only when every listed
                    // permission was granted.
                    if (aBoolean || justReq) {
                        callback.onAllGranted();
                    } else {
                        // The dialog is shown before onDenied runs.
                        showNoPermissionDialog(activity);
                        callback.onDenied();
                    }
                });
    }
    private static void showNoPermissionDialog(final Activity activity) {
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setMessage("需要开启相应权限才能使用")
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI carrying this app's name points the details-settings screen at
                    // this app.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * onDenied has a default no-op, so an implementer has to supply only onAllGranted.
     */
    public interface Callback {
        void onAllGranted();

        /** Called when a permission is refused, beside the dialog that leads to the settings. */
        default void onDenied() {
        }
    }

}
