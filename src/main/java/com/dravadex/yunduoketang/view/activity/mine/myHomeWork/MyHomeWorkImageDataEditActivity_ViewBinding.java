/*
 * Connects MyHomeWorkImageDataEditActivity's title, back button and RecyclerView to views found
 * under a root view. Back-button clicks are routed to the activity's back method through a
 * debouncing listener. The one-argument constructor uses the window's decor view as that root.
 * unbind reverses everything and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MyHomeWorkImageDataEditActivity_ViewBinding implements Unbinder {
    private MyHomeWorkImageDataEditActivity target;

    private View toolbarBackView;

    @UiThread
    public MyHomeWorkImageDataEditActivity_ViewBinding(MyHomeWorkImageDataEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHomeWorkImageDataEditActivity_ViewBinding(final MyHomeWorkImageDataEditActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // The description names both the field and the method, so the error for a missing view
        // points at both uses.
        view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back,
                "field 'toolbarLeft' and method 'back'");
        target.toolbarLeft = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back,
                "field 'toolbarLeft'", Button.class);
        // Kept so that unbind can remove the click listener after the target's fields are cleared.
        toolbarBackView = view;
        // The debouncing listener drops clicks that arrive right after another, so rapid taps on
        // back call back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_home_work_image_edit_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHomeWorkImageDataEditActivity target = this.target;
        // Nulling target right after this check makes a second unbind throw here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbarLeft = null;
        target.recyclerView = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
