/*
 * Binds the fragment's webview field to the view with id webview when constructed, leaving the
 * base fields to the superclass, and nulls that field on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;

public class TopicFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TopicFragment target;

    @UiThread
    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        super(target, source);

        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        TopicFragment target = this.target;
        // A second unbind call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;

        super.unbind();
    }
}
