/*
 * Shows a dialog that renders an HTML string in a WebView and closes from a close button. The
 * constructor inflates the layout and binds the WebView, so setContent must be called only after
 * construction. Repeated setContent calls replace the page without reopening the dialog.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;

public class ExamSpecificationDialog extends BasicDialog {


    @BindView(R.id.yd_tk2_id_web_view)
    WebView webView;
 Context context;

    public ExamSpecificationDialog(final Context context) {
        super(context);
        this.context = context;
        initView(context);

    }

    private void initView(Context context) {

        View contentView = View.inflate(context, R.layout.dialog_exam_specification, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

    }

    /**
     * The switch keeps room for more ids; currently only the close button is bound here.
     */
    @OnClick({R.id.yd_tk2_id_close})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.yd_tk2_id_close:
                dismiss();
                break;
        }
    }

    /**
     * The encoding argument sets the charset, and each call replaces the previous page.
     */
    public void setContent(String str) {
        // A null base URL makes the page load with about:blank as its origin, so relative links
        // and resources in str do not resolve.
        webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
    }
}
