/*
 * Extends AlertDialog so that the navigation bar is hidden again both after the dialog is shown
 * and after it is dismissed. setWindow can then be called to give the window a solid background
 * from R.color.black_90, fullscreen layout flags and a size of scale times the screen width by the
 * full screen height. Callers choose where the window sits through the gravity argument.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.BarUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.Objects;

public class BaseAlertDialog extends AlertDialog {



    protected BaseAlertDialog(@NonNull Context context) {
        super(context);

    }

    protected BaseAlertDialog(@NonNull Context context,int i) {
        super(context, i);
    }

    protected BaseAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // requireNonNull throws a NullPointerException if there is no window, rather than passing
        // null to BarUtils; the bar is hidden again after dismissal as well as after showing.
        BarUtils.setNavBarVisibility(Objects.requireNonNull(getWindow()),false);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), so the bar change applies to the window as it is
        // displayed.
        BarUtils.setNavBarVisibility(Objects.requireNonNull(getWindow()),false);
    }

    /**
     * 设置dialog的宽高等参数
     * @param mContext
     * @param scale 缩放大小
     * @param gravity 位置
     */

    public void setWindow(Context mContext, float scale, int gravity){
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(CommonUtil.getColor(R.color.black_90)));
        // lp is the window's own attributes object. The assignment below replaces every flag it
        // held, so only FULLSCREEN plus the flags added afterwards remain.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置弹窗满屏
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int uiFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiFlag);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Because the window is not focusable, it does not take key input or focus for its own
        // fields.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // 屏幕的宽度
        int screenWidth = metrics.widthPixels;
        // 屏幕的高度
        int screenHeight = metrics.heightPixels;
        // The width scales and truncates, while the height is always the whole screen: for
        // 1080x1920 with scale 0.8, the size is 864x1920.
        lp.width = (int) (screenWidth * scale);
        lp.height = (int) (screenHeight * 1.0);
        window.setAttributes(lp);
        window.setGravity(gravity);
    }
}
