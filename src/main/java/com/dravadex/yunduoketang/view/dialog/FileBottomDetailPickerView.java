/*
 * Builds a bottom sheet on top of SinglePicker that replaces the picker's centre with a custom
 * layout. That layout holds a dismiss label and an icon which asks FileDisplayActivity to open its
 * current file. Opening fades the root in while sliding it up from 300 px below over 300 ms.
 * Closing fades it out and slides it down by the root's width over 200 ms. Only when that
 * animation ends does it call dismissImmediately, so the sheet leaves only after the animation
 * finishes.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.course.FileDisplayActivity;

import java.util.List;

public class FileBottomDetailPickerView extends SinglePicker {

    FileDisplayActivity fileDisplayActivity;

    public FileBottomDetailPickerView(FileDisplayActivity activity, List<String> data) {
        super(activity, data);
        // The activity is also kept under its concrete type so the icon click can call
        // FileDisplayActivity methods that the superclass's activity field does not expose.
        fileDisplayActivity = activity;
        setLineConfig(new LineConfig(0.06F));
        //set top height and top line height
        setTopHeight(10);
        setTopLineHeight(0);
    setSubmitText("");
    setCancelText("");
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.file_bottom_content_view, null);
        TextView text_dimss = contentView.findViewById(R.id.text_dimss);
        text_dimss.setTypeface(Typeface.MONOSPACE);
        text_dimss.setOnClickListener(v -> {
            dismiss();
        });
        RoundedImageView imBtn_iconWenda = contentView.findViewById(R.id.imBtn_iconWenda);
        imBtn_iconWenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is opened only when the CheckUtil check on activity passes, but the
                // picker is dismissed in both cases.
                if (CheckUtil.isNotEmpty(activity)) {
                    fileDisplayActivity.toIntentFileDisplay(fileDisplayActivity.currentFile);
                }
                dismiss();
            }
        });
        return contentView;
    }


    @Override
    protected void showAfter() {
        ViewGroup rootView;
        rootView = getRootView();
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(rootView, "alpha", 0, 1), ObjectAnimator.ofFloat(rootView, "translationY", 300, 0));
        animSet.setDuration(300);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.start();
    }

    @Override
    public void dismiss() {
        View rootView = getRootView();
        AnimatorSet animSet = new AnimatorSet();
        // Slides down by the root's width in pixels, for example 0 to 1080 for a 1080 px-wide
        // root, while alpha goes from 1 to 0.
        animSet.playTogether(ObjectAnimator.ofFloat(rootView, "alpha", 1, 0), ObjectAnimator.ofFloat(rootView, "translationY", 0, rootView.getWidth()));
        animSet.setDuration(200);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a completed animation removes the picker; onAnimationCancel does nothing,
                // so a cancelled exit animation leaves it showing.
                dismissImmediately();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

}
