/*
 * Shows a confirm dialog with one message and two buttons. Both buttons are wired in the
 * constructor, and the ok button reads the listener only when tapped, so setText and setOnclick
 * may be called before or after show, and the last listener set is the one used.
 */
package com.gensee.rtdemo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gensee.demo.R;

/**
 * 直播页的确认弹窗：一段提示文字，取消和确定两个按钮；确定先执行 setOnclick 给的动作再关闭。
 */
public class ZsConfirmDialogZs extends Dialog {

    private final TextView tvContent;
    private View.OnClickListener onclick;

    public ZsConfirmDialogZs(Context context) {
        super(context, R.style.comment_dialog);
        setContentView(R.layout.dialog_zs_confirm);
        tvContent = (TextView) findViewById(R.id.tv_zs_confirm_content);
        findViewById(R.id.btn_zs_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_zs_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the action runs, so the action may open another
                // dialog or finish the page. With no listener set, ok just closes the dialog like
                // cancel.
                dismiss();
                if (onclick != null) {
                    onclick.onClick(v);
                }
            }
        });
    }

    /**
     * 返回键和点外面能否关闭弹窗
     */
    public void setCanBackCancel(boolean canBackCancel) {
        setCancelable(canBackCancel);
        setCanceledOnTouchOutside(canBackCancel);
    }

    public void setText(String text) {
        tvContent.setText(text);
    }

    public void setOnclick(View.OnClickListener onclick) {
        this.onclick = onclick;
    }
}
