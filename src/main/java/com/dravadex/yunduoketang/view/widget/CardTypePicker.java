/*
 * Wraps the picker library's single-wheel string dialog with a fixed style: full-screen width,
 * non-looping wheel, 16-size header text, and a custom header with title, cancel and confirm
 * views. The show and dismiss steps are overridden with fade-and-slide animations. dismiss()
 * removes the dialog through dismissImmediately only after its animation ends. Because the title,
 * cancel and confirm views are found in makeHeaderView, the text setters need the header to exist
 * first.
 */
package com.dravadex.yunduoketang.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

public class CardTypePicker extends SinglePicker<String> implements OnSingleWheelListener {
    Activity activity;

    private TextView submitView;
    private TextView cancle;
    private TextView tvTitle;

    public CardTypePicker(Activity activity, List<String> itemList, int selectIndex) {
        super(activity, itemList);
        this.activity = activity;
        // selectIndex picks which itemList entry the wheel starts on.
        setSelectedIndex(selectIndex);
        setLineConfig(new LineConfig(0.06f));
        setOnSingleWheelListener(this);
        setCanLoop(false);
        setTopHeight(50);
        setTopLineHeight(0);
        setTitleTextSize(16);
        setCancelTextSize(16);
        setSubmitTextSize(16);
        setSelectedTextColor(activity.getResources().getColor(R.color.black));
        // The divider lines get the tab underline colour and a thickness of 2.
        LineConfig config = new LineConfig();
        config.setColor(activity.getResources().getColor(R.color.tab_underline_color));
        config.setThick(2.0f);
        setLineConfig(config);
        setBackgroundColor(activity.getResources().getColor(R.color.white));
        setWheelModeEnable(false);
        setItemWidth(CommonUtil.getDisplayWidth(activity));
        // Setting the window attribute width to the display width makes the dialog span the whole
        // screen.
        getWindow().getAttributes().width = CommonUtil.getDisplayWidth(activity);
    }

    @Override
    protected void showAfter() {
        // The dialog fades from 0 to 1 alpha while rising from 300 px below its place over 300 ms.
        ViewGroup rootContainerView = getRootView();


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootContainerView, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(rootContainerView, "translationY",
                        300, 0)

        );
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        // The dialog fades out and moves down by a distance equal to its own width over 200 ms.
        // The real dismissal waits for onAnimationEnd, so every call to dismiss plays this
        // animation first.
        final ViewGroup rootContainerView = getRootView();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootContainerView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(rootContainerView, "translationY",
                        0, rootContainerView.getWidth())

        );
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismissImmediately();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    //公共的头布局
    @Nullable
    @Override
    protected View makeHeaderView() {

        View view = LayoutInflater.from(activity).inflate(R.layout.picker_header, null);
        submitView = view.findViewById(R.id.tvConfit);
        cancle = view.findViewById(R.id.tvCancle);
        tvTitle = view.findViewById(R.id.tvTitle);

        // Both header buttons run the library's submit or cancel handling first, then start the
        // animated dismiss.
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
     * tvTitle, cancle and submitView are null until makeHeaderView has run.
     */
    public void setTitleText(String text){
        tvTitle.setText(text);
    }

    public void setCancleText(String text){
        cancle.setText(text);
    }

    public void setSubmitViewText(String text){
        submitView.setText(text);
    }

    @Override
    public void onSubmit() {
        super.onSubmit();
    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }

    @Override
    public void onWheeled(int index, String item) {

    }
}
