/*
 * Builds a modal loading box in onCreate with a fixed message, using the LoadingContent factory
 * that QaProgressDialog also uses with its own text. The content is created only when the dialog
 * is first created, so nothing is built until show is called.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 网络请求时的“加载中”转圈框：深色圆角底、转圈和提示文字，点外部不关闭。
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.comment_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LoadingContent.create(getContext(), "加载中..."));
        // Touches outside do not close it, so it stays until the caller dismisses it; this call
        // does not affect the back key.
        setCanceledOnTouchOutside(false);
    }

    /** 两种加载框共用的内容视图。 */
    static final class LoadingContent {

        static LinearLayout create(Context context, String message) {
            int padding = CommonUtil.dip2px(context, 20);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundResource(R.drawable.toas_bg);
            layout.setPadding(padding, padding, padding, padding);
            layout.setMinimumWidth(CommonUtil.dip2px(context, 100));
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(14);
            text.setTextColor(CommonUtil.getColor(R.color.white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The gap is half the side padding, using integer division: a padding of 41 px gives a
            // 20 px gap between the spinner and the text.
            params.topMargin = padding / 2;
            layout.addView(text, params);
            return layout;
        }
    }
}
