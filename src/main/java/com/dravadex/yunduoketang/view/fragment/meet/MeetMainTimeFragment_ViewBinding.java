/*
 * Connects MeetMainTimeFragment's calendar field to its view in the content layout, and clears it
 * on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.meet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.MyCalendarMeetView;

public class MeetMainTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetMainTimeFragment target;

    @UiThread
    public MeetMainTimeFragment_ViewBinding(MeetMainTimeFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws with the field name if the id is missing or the view is not a MyCalendarMeetView.
        target.mycalendarmeetview = Utils.findRequiredViewAsType(source, R.id.mycalendarmeetview, "field 'mycalendarmeetview'", MyCalendarMeetView.class);
    }

    @Override
    public void unbind() {
        MeetMainTimeFragment target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mycalendarmeetview = null;

        super.unbind();
    }
}
