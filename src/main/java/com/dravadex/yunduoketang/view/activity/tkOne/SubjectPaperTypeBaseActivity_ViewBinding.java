/*
 * Binds SubjectPaperTypeBaseActivity's toolbar buttons, title, tab strip, pager and empty-hint
 * view to views found by id. No click listeners are attached, so unbind only nulls the fields, and
 * calling it twice throws.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.GartaroSlidingTabLayout;

public class SubjectPaperTypeBaseActivity_ViewBinding implements Unbinder {
    private SubjectPaperTypeBaseActivity target;

    @UiThread
    public SubjectPaperTypeBaseActivity_ViewBinding(SubjectPaperTypeBaseActivity target) {
        // With no root given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectPaperTypeBaseActivity_ViewBinding(SubjectPaperTypeBaseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'mBack'", Button.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingtablayout'", GartaroSlidingTabLayout.class);
        // The pager field is filled with a NoScrollViewPager found under R.id.view_pager.
        target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPaperViewPager'", NoScrollViewPager.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectPaperTypeBaseActivity target = this.target;
        // target is cleared right after, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mMenu = null;
        target.mTitle = null;
        target.slidingtablayout = null;
        target.mPaperViewPager = null;
        target.emptyView = null;
    }
}
