/*
 * Base dialog that opens with a translucent, title-less fullscreen theme and sets its status and
 * navigation bars through ImmersionBar as soon as it is built. The context must be an Activity.
 * Bar styling only happens once the privacy agreement has been accepted, and it follows the
 * current theme mode.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

/**
 * @ClassName BasicDialog
 * @Description 封装弹框的沉浸式
 */
public class BasicDialog extends Dialog {

    ImmersionBar mImmersionBar;
    Activity activity;

    public BasicDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The cast throws a ClassCastException if the dialog is built from a non-Activity context.
        activity = (Activity) context;
        virtualStatusBar();
    }

    /**
     * 设置状态栏颜色
     */
    public void virtualStatusBar() {
        // Until the user agrees to the privacy terms, none of the bar setup runs and the theme's
        // own bars stay as they are.
        if (Setting.getInstance().isAgreePrivacyagreement()) {
            try {
                int mode = ModeController.queryMainMode();
                mImmersionBar = ImmersionBar.with(activity, this);
                ThemeModeEnum themeModeEnum = ThemeModeEnum.getTypeEnumByCode(mode);
                // Calling reset().init() first clears any earlier ImmersionBar settings before one
                // of the two configurations below is applied.
                mImmersionBar.reset().init();
                // Only the status-bar font depends on the theme: a theme colour containing "Two"
                // gets dark icons, and anything else gets light ones. Both branches use the same
                // navigation bar colour.
                if (themeModeEnum.getThemeColor().contains("Two")) {
                    mImmersionBar
                            .statusBarDarkFont(true)
                            .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                            .init();
                } else {
                    mImmersionBar
                            .statusBarDarkFont(false)
                            .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                            .init();
                }
            } catch (Exception e) {
                // Any failure in the mode lookup or the bar setup is only printed, and the dialog
                // still gets built.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
