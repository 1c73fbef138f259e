/*
 * Looks up the fragment's views in the inflated layout and assigns them to its annotated fields,
 * then clears them again on unbind. Single views go straight to their fields. Each trio of ids
 * becomes a list whose order is the section order the fragment indexes: today, following, history.
 * The constructor must run before the fragment reads any of these fields, and after unbind they
 * are null again.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MeetLiveFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetLiveFragment target;

    @UiThread
    public MeetLiveFragment_ViewBinding(MeetLiveFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with an exception naming the field when the id is missing from
        // the layout or its view has another type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", EmptyHintView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_meet_course_live_content, "field 'contentLayout'", LinearLayout.class);
        // Each list is built from three required views in id order, so index 0/1/2 lines up with
        // getIndex's mapping of dateType 0, 1 and -1.
        target.tv_empty_hints = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.tv_empty_hint0, "field 'tv_empty_hints'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_empty_hint1, "field 'tv_empty_hints'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_empty_hint2, "field 'tv_empty_hints'", TextView.class)
        );
        target.tv_load_mores = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.tv_load_more0, "field 'tv_load_mores'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_load_more1, "field 'tv_load_mores'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_load_more2, "field 'tv_load_mores'", TextView.class)
        );
        target.tv_head_titles = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.tv_head_title0, "field 'tv_head_titles'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_head_title1, "field 'tv_head_titles'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_head_title2, "field 'tv_head_titles'", TextView.class)
        );
        target.recyclerViews = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.recyclerview0, "field 'recyclerViews'", RecyclerView.class),
            Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerViews'", RecyclerView.class),
            Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerViews'", RecyclerView.class)
        );
        target.linearLayoutTitles = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.yd_meet_course_live_today_title_layout, "field 'linearLayoutTitles'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.yd_meet_course_live_follow_title_layout, "field 'linearLayoutTitles'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.yd_meet_course_live_history_title_layout, "field 'linearLayoutTitles'", LinearLayout.class)
        );
    }

    /**
     * May run only once per binding: the target is dropped first, so a second call throws instead
     * of clearing fields twice.
     */
    @Override
    public void unbind() {
        MeetLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.tv_hint_msg = null;
        target.contentLayout = null;
        target.tv_empty_hints = null;
        target.tv_load_mores = null;
        target.tv_head_titles = null;
        target.recyclerViews = null;
        target.linearLayoutTitles = null;

        // Fields of this class are cleared before the parent binding clears its own.
        super.unbind();
    }
}
