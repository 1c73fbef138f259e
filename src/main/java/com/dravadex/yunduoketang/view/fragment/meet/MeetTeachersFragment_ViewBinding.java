/*
 * Connects MeetTeachersFragment's list, refresh layout and empty hint fields to views in its
 * content view, and clears all three on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.meet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MeetTeachersFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetTeachersFragment target;

    @UiThread
    public MeetTeachersFragment_ViewBinding(MeetTeachersFragment target, View source) {
        super(target, source);

        this.target = target;

        // Ids come from two R classes; each lookup throws with the field name if its view is
        // missing or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        MeetTeachersFragment target = this.target;
        // A second unbind throws; the fields are nulled before the superclass releases its
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.empty = null;

        super.unbind();
    }
}
