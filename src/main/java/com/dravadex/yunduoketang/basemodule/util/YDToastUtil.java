/*
 * Shows toast messages through one shared Toast kept in a static field, built from the Application
 * stored by init. Every public show variant ends in _showMessage, which posts the work to the UI
 * thread through YdMainLooper. Calls made before init, or with an empty message, do nothing. The
 * shared toast is reused while its view is not on screen and replaced when it is, so quick
 * repeated calls update one toast instead of stacking new ones.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 消息提示 工具
 */
public class YDToastUtil {
  /**
   * Bottom offset in pixels, worked out once as a tenth of the AutoSize screen height; on a
   * 1920-pixel-high screen it becomes 192. Zero means it has not been computed yet.
   */
  private static int yOffset;
  private static Toast toast;
  private static Application context;

  private YDToastUtil() {
  }

  public static void init(Application application) {
    YDToastUtil.context = application;
  }

  @SuppressLint("ShowToast")
  private static void _showMessage(final String msg, final int len, final boolean isCenter) {
    if (TextUtils.isEmpty(msg) || context == null) {
      return;
    }
    YdMainLooper.getInstance().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // A new toast is made when none exists, when its view is null, or when it is showing right
        // now; otherwise the old instance is kept and only its gravity, duration and text change
        // below.
        if (toast == null) {
          toast = Toast.makeText(context, msg, len);
        } else {
          if (toast.getView() == null) {
            toast = Toast.makeText(context, msg, len);
          } else if (toast.getView().isShown()) {
            toast = Toast.makeText(context, msg, len);
          }
        }
        if (yOffset == 0) {
          yOffset = AutoSizeConfig.getInstance().getScreenHeight() / 10;
        }
        toast.setGravity(isCenter ? Gravity.CENTER : Gravity.BOTTOM, 0, isCenter ? 0 : yOffset);
        if (len != toast.getDuration()) {
          toast.setDuration(len);
        }
        toast.setText(msg);
        toast.show();
      }
    });
  }

  public static void show(String msg) {
    show(msg, Toast.LENGTH_SHORT);
  }

  public static void showCenter(String msg) {
    _showMessage(msg, Toast.LENGTH_SHORT, true);
  }

  public static void show(String msg, int len) {
    _showMessage(msg, len, false);
  }

  public static void showErrorInfo(boolean isNetworkError, String msg) {
    show(isNetworkError ? "网络错误" : msg);
  }

  /**
   * The Context argument is not used here or in the showStringToast variants; the Application
   * given to init is always used instead.
   */
  public static void showMessage(Context context, String message, int duration) {
    show(message, duration);
  }

  public static void showToast(Context activity, int restId, Object... args) {
    show(getStringByKey(activity, restId, args), Toast.LENGTH_SHORT);
  }

  public static void showStringToast(Context context, int duration, String message) {
    show(message, duration);
  }

  public static void showStringToast(Context context, String message) {
    show(message, Toast.LENGTH_SHORT);
  }

  /**
   * On any lookup failure this returns an empty string, which _showMessage then drops, so a bad
   * resource id shows no toast.
   */
  private static String getStringByKey(Context contexts, int value, Object... args) {
    String result = "";
    try {
      result = contexts.getResources().getString(value, args);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

}
