/*
 * Shows the same loading box as ProgressDialog, but the message is passed in and kept until
 * onCreate builds the content from it.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dravadex.yunduoketang.R;

/**
 * 带自定义提示文字的加载框（如“提交中”），点外部不关闭。
 */
public class QaProgressDialog extends Dialog {

    private final String mMessage;

    public QaProgressDialog(Context context, String message) {
        super(context, R.style.comment_dialog);
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built on first show, so the message given to the constructor is the one
        // displayed.
        setContentView(ProgressDialog.LoadingContent.create(getContext(), mMessage));
        setCanceledOnTouchOutside(false);
    }
}
