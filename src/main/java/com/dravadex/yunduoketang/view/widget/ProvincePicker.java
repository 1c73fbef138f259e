/*
 * Single-wheel bottom picker built on the pickers library's SinglePicker. The constructor sets the
 * starting index, the full display width, text sizes, colors and divider; makeHeaderView supplies
 * a custom bar with title, cancel and confirm; showAfter and dismiss add fade and slide
 * animations. The header buttons call onSubmit or onCancel before the animated dismiss, and the
 * window is removed only once that animation ends.
 */
package com.dravadex.yunduoketang.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

public class ProvincePicker<T> extends SinglePicker<T> implements OnSingleWheelListener {

    private TextView submitView;
    private TextView cancle;
    private TextView tvTitle;
    Activity activity;

    public ProvincePicker(Activity activity, List<T> data, int defaultItem) {
        super(activity, data);
        this.activity = activity;
        // defaultItem is the index of the wheel entry that is selected when the picker opens.
        setSelectedIndex(defaultItem);
        setLineConfig(new LineConfig(0.06f));
        setOnSingleWheelListener(this);
        setCanLoop(false);
        setTopHeight(50);
        setTopLineHeight(0);
        setTitleTextSize(16);
        setCancelTextSize(16);
        setSubmitTextSize(16);
        setSelectedTextColor(activity.getResources().getColor(R.color.black));
        LineConfig line_lineConfig=new LineConfig();
        line_lineConfig.setColor(activity.getResources().getColor(R.color.tab_underline_color));
        line_lineConfig.setThick(2f);
        // Applied after the first LineConfig built from 0.06f; this one carries the underline
        // color and a 2f thickness.
        setLineConfig(line_lineConfig);
        setBackgroundColor(activity.getResources().getColor(R.color.white));
        setWheelModeEnable(false);
        //自己定义宽度
        setItemWidth(CommonUtil.getDisplayWidth(activity));
        // Both the wheel item and the dialog window take the full display width, so the picker
        // spans the screen.
        getWindow().getAttributes().width=CommonUtil.getDisplayWidth(activity);
    }

    @Override
    protected void showAfter() {
        //在底端弹出
        //得到内容布局
        View view = getRootView();
        AnimatorSet animatorSet = new AnimatorSet();
        // Fades in from 0 to 1 while moving up from 300 px below its place to 0, both over 300 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", 300f, 0f);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();

    }

    public void dismiss() {

        View view = getRootView();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        // Fades out over 200 ms while moving downward; the window stays until the animation ends.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getWidth());
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Closes the window only after the exit animation has played; an earlier call
                // would cut the animation off.
                dismissImmediately();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Nullable
    @Override
    protected View makeHeaderView() {
        // Inflated without a parent; the three views found here are the ones the text setters
        // below change.
        View view = LayoutInflater.from(activity).inflate(R.layout.picker_header, null);
        submitView = view.findViewById(R.id.tvConfit);
        cancle = view.findViewById(R.id.tvCancle);
        tvTitle = view.findViewById(R.id.tvTitle);
        // Confirm first reports the selection through onSubmit, then runs the animated dismiss.
        submitView.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        cancle.setOnClickListener(v -> {
            onCancel();
            dismiss();

        });

        return view;

    }

    /**
     * Uses tvTitle from makeHeaderView, so it works only after the header has been built; the same
     * holds for setCancleText and setSubmitViewText.
     */
    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
    }

    public void setCancleText(String cancleText) {
        cancle.setText(cancleText);
    }

    public void setSubmitViewText(String submitViewText) {
        submitView.setText(submitViewText);
    }

    @Override
    public void onWheeled(int index, String item) {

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
