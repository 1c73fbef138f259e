/*
 * Builds the app's reusable dialogs. showDialog configures a ConfirmDialog for a message but does
 * not show it. Two showGuideDialog overloads inflate a guide layout into an AlertDialog, one
 * full-screen from the top and one at the bottom with an open-file action. Before showing, the
 * guide dialogs turn ImmersionBar keyboard handling off on the activity; their dismiss listener
 * turns it back on and destroys the dialog's bar. Each guide path calls show() before
 * setContentView and sizes the window only after the content is set.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.course.FileDisplayActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

public class DialogUtils {

    /**
     * Returns the dialog without showing it, so the caller must call show(); code becomes the body
     * text under the fixed title.
     */
    public static ConfirmDialog showDialog(Context context, String code, String type) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        String dialog_title = context.getString(R.string.shenhai_dialog_title);
        String dialog_left = context.getString(R.string.shenhai_dialog_left);
        String dialog_right = context.getString(R.string.shenhai_dialog_right);
        confirmDialog.setText(dialog_title, code);
        // Type "1" gives a single button that only dismisses. With "2" the confirm button goes to
        // the settings screen through the green-channel path, and any other value, null included,
        // sends it to the user-info screen.
        if ("1".equals(type)) {
            confirmDialog.setRightBtnText("确定");
            confirmDialog.setOnlyOnclick(view -> {
                confirmDialog.dismiss();
            });
        } else {
            confirmDialog.setLeftBtnText(dialog_left);
            confirmDialog.setRightBtnText(dialog_right);
            confirmDialog.setOnCancelClick(view -> {
                confirmDialog.dismiss();
            });
            confirmDialog.setOnclick(view -> {
                if ("2".equals(type)) {
                    ARouterUtils.toNavigationByGreenChannelPath("/yd/SettingActivity");
                } else {
                    ARouterUtils.toNavigationByPath("/yd/ModifyUserInfoActivity");
                }
                confirmDialog.dismiss();
            });
        }
        confirmDialog.setTextSize(18, 14, 16, 18);
        confirmDialog.setTextColor(R.color.black, R.color.gray_two, R.color.gray_two, R.color.blue);
        return confirmDialog;
    }

    /**
     * 公共弹出指导弹窗
     *
     * @param layoutInflaterId 弹窗布局
     * @param closeId          关闭按钮id，小于等于0时不设置
     * @param key              将弹窗弹出的状态记录保存在本地。
     *                         if（key为空）说明每次都弹出指导弹窗
     *                         else（只弹出一次）
     */
    public static void showGuideDialog(final BaseActivity activity, int layoutInflaterId, int closeId, String key) {
        // With key "guide_x", the first call finds false, stores true and shows; every later call
        // returns here. The flag is saved before the dialog appears, so a dialog that is shown but
        // never seen still counts. An empty or null key skips this check and shows every time.
        if (!TextUtils.isEmpty(key)) {
            if (Setting.getInstance().getBooleanSp(key, false)) {
                return;
            }
            Setting.getInstance().setBooleanSp(key, true);
        }
        ImmersionBar.with(activity).keyboardEnable(false).init();
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity, R.style.comment_dialog)
                .create();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ImmersionBar.with(activity).keyboardEnable(true).init();
                ImmersionBar.destroy(activity, mAlertDialog);
            }
        });
        // show() comes first so the AlertDialog has installed its own content; setContentView
        // below then replaces it with the inflated layout.
        mAlertDialog.show();
        View alertView = LayoutInflater.from(activity).inflate(layoutInflaterId, null);

        // closeId must name an ImageView in the layout or the assignment fails with a cast error;
        // with 0 or less, no close handler is attached.
        if (closeId > 0) {
            ImageView imageView = alertView.findViewById(closeId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlertDialog.dismiss();
                }
            });
        }

        mAlertDialog.setContentView(alertView);
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            // Clearing these flags lets the window take focus and raise the soft keyboard for
            // inputs in the guide layout.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics displayMetrics = null;
        int width = 0;
        int height = 0;
        // From API 19 the real metrics include the system bars, so the dialog covers the whole
        // physical screen; below that, the resource metrics give the app's usable area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        } else {
            displayMetrics = activity.getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.guide_dialog_animation);
        // Width and height are the full pixel size measured above, with the window pinned to the
        // top edge.
        window.setLayout(width, height);
        // The dialog's own bar gets a red navigation bar, and keyboard handling is turned back on.
        ImmersionBar.with(activity, mAlertDialog).navigationBarColor(R.color.red).keyboardEnable(true).init();
    }


    /**
     * 公共弹出底部指导弹窗，点击open_file打开当前文件
     *
     * @param layoutInflaterId 弹窗布局
     * @param closeId          关闭按钮id，小于等于0时不设置
     * @param open_file        打开文件布局id
     */
    public static void showGuideDialog(final BaseActivity activity, int layoutInflaterId, int closeId, int open_file, final FileDisplayActivity fileDisplayActivity) {
        // Unlike the key overload, nothing is stored, so this version shows on every call.
        ImmersionBar.with(activity).keyboardEnable(false).init();
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity, R.style.comment_dialog)
                .create();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ImmersionBar.with(activity).keyboardEnable(true).init();
                ImmersionBar.destroy(activity, mAlertDialog);
            }
        });
        mAlertDialog.show();
        View alertView = LayoutInflater.from(activity).inflate(layoutInflaterId, null);

        if (closeId > 0) {
            // Here closeId must name a Button rather than an ImageView.
            Button imageView = alertView.findViewById(closeId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlertDialog.dismiss();
                }
            });
        }

        // open_file is required: it must name a LinearLayout in the layout, since the listener is
        // set without a check.
        LinearLayout open_layout = alertView.findViewById(open_file);
        open_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the file the display activity currently holds, then closes the guide.
                fileDisplayActivity.toIntentFileDisplay(fileDisplayActivity.currentFile);
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.setContentView(alertView);
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics displayMetrics = null;
        int width = 0;
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        } else {
            displayMetrics = activity.getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.guide_dialog_animation);
        // The window is full width but only as tall as its content, anchored at the bottom by the
        // gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImmersionBar.with(activity, mAlertDialog).navigationBarColor(R.color.red).keyboardEnable(true).init();
    }


}
