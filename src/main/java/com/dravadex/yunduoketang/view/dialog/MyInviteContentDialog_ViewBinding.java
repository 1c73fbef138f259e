/*
 * Binds MyInviteContentDialog's fl_all view and its X5WebView from a source view and nulls both
 * fields again on unbind. The one-argument constructor uses the dialog window's decor view, so it
 * needs the content view to be set before binding.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class MyInviteContentDialog_ViewBinding implements Unbinder {
    private MyInviteContentDialog target;

    @UiThread
    public MyInviteContentDialog_ViewBinding(MyInviteContentDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteContentDialog_ViewBinding(MyInviteContentDialog target, View source) {
        this.target = target;

        target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviteContentDialog target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of unbinding
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_all = null;
        target.webView = null;
    }
}
