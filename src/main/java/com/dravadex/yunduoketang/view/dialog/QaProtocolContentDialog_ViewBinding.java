/*
 * Binds QaProtocolContentDialog's fl_all and X5WebView fields and wires its cancel and confirm
 * buttons to target.viewClick. The binding keeps both button views, so unbind can detach their
 * listeners and null the target's fields. The one-argument constructor searches the dialog
 * window's decor view, so the content view must be set before binding.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class QaProtocolContentDialog_ViewBinding implements Unbinder {
    private QaProtocolContentDialog target;

    /**
     * Kept only so unbind can remove the click listeners from these buttons.
     */
    private View cancelView;
    private View confirmView;

    @UiThread
    public QaProtocolContentDialog_ViewBinding(QaProtocolContentDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QaProtocolContentDialog_ViewBinding(final QaProtocolContentDialog target, View source) {
        this.target = target;

        target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
        View view;
        cancelView = view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "method 'viewClick'");
        // DebouncingOnClickListener drops rapid repeat taps; both buttons share viewClick, which
        // tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        confirmView = view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QaProtocolContentDialog target = this.target;
        // A second unbind throws because the target was set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_all = null;
        target.webView = null;

        // Detaching the listeners drops the anonymous classes that hold the target, so the dialog
        // is no longer reachable through the buttons.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
