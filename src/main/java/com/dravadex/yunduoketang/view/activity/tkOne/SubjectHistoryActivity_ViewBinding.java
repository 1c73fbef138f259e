/*
 * Connects SubjectHistoryActivity's annotated fields to views found by id, and routes clicks on
 * the left toolbar button to target.back() through a debouncing listener. unbind nulls every bound
 * field and removes the click listener, and a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.dravadex.yunduoketang.view.widget.GartaroSlidingTabLayout;

public class SubjectHistoryActivity_ViewBinding implements Unbinder {
    private SubjectHistoryActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View mBackView;

    @UiThread
    public SubjectHistoryActivity_ViewBinding(SubjectHistoryActivity target) {
        // Without an explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectHistoryActivity_ViewBinding(final SubjectHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", GartaroSlidingTabLayout.class);
        target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.subject_history_vp, "field 'mPaperViewPager'", ViewPager.class);
        // The back button serves both a field and a click method, so it is found once, cast for
        // the field, then given the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectHistoryActivity target = this.target;
        // Guards against unbinding twice; target is cleared next so a repeat call reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingtablayout = null;
        target.mPaperViewPager = null;
        target.mBack = null;
        target.mMenu = null;
        target.mTitle = null;

        // Removes the listener that would otherwise keep a reference to the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
