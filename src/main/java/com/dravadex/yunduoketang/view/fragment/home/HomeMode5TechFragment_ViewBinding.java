/*
 * Connects HomeMode5TechFragment's recyclerview field to the swipe_target view on construction and
 * clears it on unbind, after the base binding's own setup; unbind can run only once.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeMode5TechFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeMode5TechFragment target;

    @UiThread
    public HomeMode5TechFragment_ViewBinding(HomeMode5TechFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeMode5TechFragment target = this.target;
        // Nulling target first means a second unbind finds null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;

        super.unbind();
    }
}
