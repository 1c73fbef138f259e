/*
 * Roll-call dialog built on the framework DialogFragment. It shows the seconds left and an
 * acknowledge button. The context, seconds and SDK are set through setters before showing. The
 * timer starts when the dialog is created and is cancelled when the view is destroyed. Tapping the
 * button sends the acknowledgement when an SDK is set and closes the dialog at once; the timer's
 * end also closes it.
 */
package com.gensee.rtdemo.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gensee.demo.R;
import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;

/**
 * 老师点名：在给定秒数内点“签到”回应，时间到自动关闭。
 */
public class RollCallDialog extends DialogFragment {

    private Context context;
    private RtSdk mSdk;
    private int time;
    private CountDownTimer timer;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 点名的限时，单位秒
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setmSdk(RtSdk mSdk) {
        this.mSdk = mSdk;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        Dialog dialog = new Dialog(context, R.style.comment_dialog);
        dialog.setContentView(R.layout.dialog_roll_call);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        final TextView tvTip = (TextView) dialog.findViewById(R.id.tv_rollcall_tip);
        dialog.findViewById(R.id.btn_rollcall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSdk != null) mSdk.roomRollcallAck(new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean result, int errCode, String msg) {
                        ToastUtils.showLong(result ? R.string.zs_rollcall_success : R.string.zs_rollcall_failed);
                    }
                });
                dismissAllowingStateLoss();
            }
        });
        tvTip.setText(context.getString(R.string.zs_rollcall_tip, time));
        // The value is widened to long before multiplying so large second counts do not overflow
        // int; the timer ticks every second.
        timer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label shows whole seconds left; for example, 9400 ms shows 10,
                // not 9.
                tvTip.setText(context.getString(R.string.zs_rollcall_tip,
                        (int) Math.ceil(millisUntilFinished / 1000d)));
            }

            @Override
            public void onFinish() {
                dismissAllowingStateLoss();
            }
        };
        timer.start();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later ticks from writing to the removed view and stops onFinish from
        // dismissing again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }
}
