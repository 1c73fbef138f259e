/*
 * Connects MeetMainTeachersFragment's empty hint, list and refresh layout fields to views found in
 * its content view, and clears them again on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.meet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MeetMainTeachersFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetMainTeachersFragment target;

    @UiThread
    public MeetMainTeachersFragment_ViewBinding(MeetMainTeachersFragment target, View source) {
        super(target, source);

        this.target = target;

        target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MeetMainTeachersFragment target = this.target;
        // A second unbind throws instead of passing silently; the fields are nulled before the
        // superclass releases its own bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}
