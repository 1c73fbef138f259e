/*
 * Connects AnswerCardActivity's annotated fields to views in its layout and routes back-button
 * clicks to viewClick, and unbind undoes each of these steps. The constructor must run after the
 * layout is set, because findRequiredView throws for a missing id. unbind may run only once: it
 * clears target and throws on a second call.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldadex.app_inteaching2018323.R;

import lib.homhomlib.design.SlidingLayout;

public class AnswerCardActivity_ViewBinding implements Unbinder {
    private AnswerCardActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    private View toolbarBackView;

    @UiThread
    public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
        // When no source view is given, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
        target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
        toolbarBackView = view;
        // DebouncingOnClickListener ignores a rapid repeat click and forwards the first one to
        // viewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rv_list_type = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.rv_list_type, "field 'rv_list_type'", RecyclerView.class);
        target.slide1 = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.slide1, "field 'slide1'", SlidingLayout.class);
        target.slide2 = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.slide2, "field 'slide2'", SlidingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerCardActivity target = this.target;
        // Clearing target right away makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.rv_list = null;
        target.rv_list_type = null;
        target.slide1 = null;
        target.slide2 = null;

        // Drops the listener, so the button no longer holds the anonymous class that captured the
        // activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
