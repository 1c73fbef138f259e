/*
 * Binds MyWorkActivity's title, back button, pager and tab strip from a root view. Debounced
 * back-button clicks go to the activity's mBack method, which finishes it. unbind clears those
 * four fields and the click listener, and a second unbind throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
    private MyWorkActivity target;

    private View toolbarBackView;

    @UiThread
    public MyWorkActivity_ViewBinding(MyWorkActivity target) {
        // Using the decor view as the root lets the lookups reach every view in the window, the
        // toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back,
                "field 'mBack' and method 'mBack'");
        target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'",
                Button.class);
        // The back button is the only view given a listener, so it is the only view kept for
        // unbind.
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mBack();
            }
        });
        target.myWorkVp = Utils.findRequiredViewAsType(source, R.id.my_work_vp, "field 'myWorkVp'", ViewPager.class);
        target.myWorkTab = Utils.findRequiredViewAsType(source, R.id.my_work_tab, "field 'myWorkTab'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWorkActivity target = this.target;
        // Nulling target first makes any later unbind fail here instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.myWorkVp = null;
        target.myWorkTab = null;

        // Removing the listener stops a late click from calling mBack on an activity that is no
        // longer bound.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
