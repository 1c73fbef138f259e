/*
 * Shows a protocol page in a web view with two buttons. Because it cannot be cancelled, the dialog
 * closes only through a button or an explicit dismiss. Each button first dismisses, which also
 * stops the page loading, then runs the matching listener if one is set.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * 问答协议弹窗：网页里显示协议内容，“同意”回调 mListener，“不同意”回调 mLeftListener，两者都关闭弹窗。
 */
public class QaProtocolContentDialog extends BasicDialog {

    @BindView(R.id.fl_all)
    View fl_all;
    @BindView(R.id.webview)
    X5WebView webView;

    private View.OnClickListener mListener;
    private View.OnClickListener mLeftListener;

    public QaProtocolContentDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_qa_protocol_content);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    public void setMListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setMLeftListener(View.OnClickListener listener) {
        mLeftListener = listener;
    }

    public void setWebUrl(String url) {
        webView.loadUrl(url);
    }

    @OnClick({R.id.confirm_dialog_cancel, R.id.confirm_dialog_configm})
    void viewClick(View view) {
        // Closes before the callback, so the listener runs with this dialog already dismissed.
        dismiss();
        if (view.getId() == R.id.confirm_dialog_configm) {
            if (mListener != null) {
                mListener.onClick(view);
            }
        } else if (mLeftListener != null) {
            mLeftListener.onClick(view);
        }
    }

    @Override
    public void dismiss() {
        webView.stopLoading();
        super.dismiss();
    }
}
