/*
 * Connects MeetLive2Fragment to its layout. The constructor finds the list, hint text and
 * load-more views by id and assigns them to the fragment's fields. unbind clears them and then
 * runs the base unbind.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class MeetLive2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetLive2Fragment target;

    @UiThread
    public MeetLive2Fragment_ViewBinding(MeetLive2Fragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", TextView.class);
        target.tv_load_more = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tv_load_more'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetLive2Fragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_hint_msg = null;
        target.tv_load_more = null;

        super.unbind();
    }
}
