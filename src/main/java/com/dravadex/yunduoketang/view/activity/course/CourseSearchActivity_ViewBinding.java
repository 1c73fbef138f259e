/*
 * Extends the base search screen's bindings with this screen's back button, history-clear button
 * and two search boxes. It binds the back button field, sends clicks to back and clearHistory, and
 * sends the IME actions of both boxes to the two editor handlers. The base constructor runs first,
 * so inherited fields are bound before these. Each wired view is kept so unbind can detach its
 * listener. unbind clears this class's field and listeners, then calls the base unbind.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.activity.base.BaseSearchActivity_ViewBinding;

public class CourseSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
    private CourseSearchActivity target;

    /**
     * Held only so that unbind can remove the back button's click listener.
     */
    private View view2131300485;

    private View view2131300152;

    private View view2131300495;

    private View view2131300497;

    @UiThread
    public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'back'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", Button.class);
        view2131300485 = view;
        // The debouncing listener makes a quick double tap run back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.search_clear, "method 'clearHistory'");
        view2131300152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clearHistory();
            }
        });
        view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_search_edit, "method 'onEditorAction'");
        view2131300495 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorAction(textView, actionId, event);
            }
        });
        view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_search_edit_new, "method 'onEditorActionNew'");
        view2131300497 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorActionNew(textView, actionId, event);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        CourseSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;

        view2131300485.setOnClickListener(null);
        view2131300485 = null;
        view2131300152.setOnClickListener(null);
        view2131300152 = null;
        ((TextView) view2131300495).setOnEditorActionListener(null);
        view2131300495 = null;
        ((TextView) view2131300497).setOnEditorActionListener(null);
        view2131300497 = null;

        // Runs after this class's listeners are removed, so the base bindings are cleared last.
        super.unbind();
    }
}
