/*
 * Shows a web page in a dialog: the constructor inflates and binds the layout, setWebUrl loads a
 * page, and tapping fl_all dismisses it.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * 邀请规则说明：网页显示说明内容，点网页外的半透明区域关闭。
 */
public class MyInviteContentDialog extends BasicDialog {

    @BindView(R.id.fl_all)
    View fl_all;
    @BindView(R.id.webview)
    X5WebView webView;

    public MyInviteContentDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_my_invite_content);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and fl_all is used right below.
        ButterKnife.bind(this);
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setWebUrl(String url) {
        webView.loadUrl(url);
    }
}
