/*
 * Single-column string picker that opens at the bottom of the screen at full display width, and
 * fades and slides up when shown. The constructor sets the starting index and the wheel styling.
 * The submit, cancel and dismiss overrides only delegate to SinglePicker, and the wheel listener
 * registered on itself ignores scrolling.
 */
package com.dravadex.yunduoketang.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.RequiresApi;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 单项选择器
 */
public class CustomPicker extends SinglePicker<String> implements OnSingleWheelListener {

    public CustomPicker(Activity activity, List<String> datas, int index) {
        super(activity, datas);
        setSelectedIndex(index);
        LineConfig config = new LineConfig(0.06f);// 线比率
        setLineConfig(config);
        setOnSingleWheelListener(this);
        setOffset(1);
        setGravity(Gravity.BOTTOM);
        setWheelModeEnable(true);
        setLineVisible(false);
        setSelectedTextColor(Color.BLACK);
        setCanLinkage(false);
        setCanLoop(false);
        // Sets the window width to the display width from CommonUtil, so the sheet fills the
        // screen horizontally.
        getWindow().getAttributes().width= CommonUtil.getDisplayWidth(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void showAfter() {
        //动画
        long duration=100L;
        ViewGroup pickerView=getRootView();
        AnimatorSet animatorSet=new AnimatorSet();
        // Both animators run together for 100 ms. Alpha goes from 0 to 1 and translationY from 300
        // px to 0, so the view starts 300 pixels low and rises into place, speeding up under
        // AccelerateInterpolator.
        animatorSet.playTogether(ObjectAnimator.ofFloat(pickerView,"alpha",0.0f,1.0f),ObjectAnimator.ofFloat(pickerView,"translationY",300.0f,0f));
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateInterpolator());//加速
        animatorSet.start();
    }

    @Override
    public void onWheeled(int index, String item) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onSubmit() {
        super.onSubmit();
    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }
}
