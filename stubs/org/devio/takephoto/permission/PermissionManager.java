// Stand-in for TakePhoto 4.x (not served by Maven Central): only the members this app calls.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

/**
 * Permissions of the picks, answered with the grant state Android reports: taking a photo needs
 * the camera; picking from the gallery needs nothing.
 */
public class PermissionManager {

    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private PermissionManager() {
    }

    /**
     * GRANTED or NOT_NEED lets the call go on; WAIT means Android is asking the user.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (!method.getName().startsWith("onPickFromCapture")) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * WAIT for answers to other requests than ours.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * Granted: the held-back call runs again. Denied: the pick fails.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.takeFail(null, "拍照失败");
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(null, "没有相机权限");
        }
    }
}
