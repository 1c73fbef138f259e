/*
 * Connects one GridHolder to its row view. The constructor finds the required checkbox, stores it
 * in the holder's name field and adds a debounced click listener that passes the checkbox to the
 * holder's click method. unbind undoes both steps: it removes the listener and clears the field
 * and the stored view.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class GridCheckAdapter$GridHolder_ViewBinding implements Unbinder {
    private GridCheckAdapter.GridHolder target;

    private View view2131297415;

    @UiThread
    public GridCheckAdapter$GridHolder_ViewBinding(final GridCheckAdapter.GridHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_course_sort_checkbox, "field 'name' and method 'click'");
        target.name = Utils.castView(view, R.id.item_course_sort_checkbox, "field 'name'", CheckBox.class);
        view2131297415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(Utils.castParam(p0, "doClick", 0, "click", 0, CheckBox.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GridCheckAdapter.GridHolder target = this.target;
        // The target is set to null right after this check, so a second unbind call throws. Each
        // binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;

        view2131297415.setOnClickListener(null);
        view2131297415 = null;
    }
}
