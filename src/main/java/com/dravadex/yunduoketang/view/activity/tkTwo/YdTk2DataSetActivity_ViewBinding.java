/*
 * Connects the data set screen's layout to the fields of a YdTk2DataSetActivity, wires two arrow
 * images to its nextYear and preYear methods, and reverses all of it in unbind. The constructor
 * looks up each view by id under a root view and assigns it to the matching field. It fails if a
 * view is missing or has the wrong type. The two clickable views are also kept in this object's
 * own fields, because unbind needs them to detach their listeners after the activity's fields are
 * cleared. Binding must run after the activity has set its content view, and unbind may run only
 * once.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.tiku.GraphicView;
import com.dravadex.yunduoketang.view.widget.tiku.StatisticTabsView;

public class YdTk2DataSetActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; setting it to null there is what lets a second unbind
     * call be detected.
     */
    private YdTk2DataSetActivity target;

    /**
     * Same view as statics_next, kept here so unbind can still reach it to remove the listener
     * after the activity field is nulled.
     */
    private View view7f0915fc;
    private View view7f0915fd;

    @UiThread
    public YdTk2DataSetActivity_ViewBinding(YdTk2DataSetActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // tree can be found; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YdTk2DataSetActivity_ViewBinding(final YdTk2DataSetActivity target, View source) {
        this.target = target;

        View view;
        target.contentView = Utils.findRequiredViewAsType(source, R.id.yd_tik2_id_contentView, "field 'contentView'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tabs_time = Utils.findRequiredViewAsType(source, R.id.tabs_time, "field 'tabs_time'", SegmentTabLayout.class);
        target.tabs_statics = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_tabs_statics, "field 'tabs_statics'", StatisticTabsView.class);
        target.graphicView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_gv, "field 'graphicView'", GraphicView.class);
        // Fetched as a plain View first because it serves both as a field and as a click source;
        // the description string names both, so a missing id reports which binding broke.
        view = Utils.findRequiredView(source, R.id.yd_tiku2_id_statics_next, "field 'statics_next' and method 'nextYear'");
        target.statics_next = Utils.castView(view, R.id.yd_tiku2_id_statics_next, "field 'statics_next'", ImageView.class);
        view7f0915fc = view;
        // The debouncing listener ignores further taps until it re-enables itself on the main
        // thread, so a quick double tap calls nextYear once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextYear();
            }
        });
        target.ydTkidStaticsTitle = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_statics_title, "field 'ydTkidStaticsTitle'", TextView.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_year, "field 'year'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yd_tiku2_id_statics_pre, "field 'statics_pre' and method 'preYear'");
        target.statics_pre = Utils.castView(view, R.id.yd_tiku2_id_statics_pre, "field 'statics_pre'", ImageView.class);
        view7f0915fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.preYear();
            }
        });
        target.unit = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_unit, "field 'unit'", TextView.class);
        target.null_view = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'null_view'", YdTk2NullView.class);
        target.yd_tk2_id_question_count = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count, "field 'yd_tk2_id_question_count'", TextView.class);
        target.yd_tk2_id_question_count_title = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count_title, "field 'yd_tk2_id_question_count_title'", TextView.class);
        target.yd_tk2_id_accuracy = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy, "field 'yd_tk2_id_accuracy'", TextView.class);
        target.yd_tk2_id_accuracy_title = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy_title, "field 'yd_tk2_id_accuracy_title'", TextView.class);
        target.yd_tk2_id_duration = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration, "field 'yd_tk2_id_duration'", TextView.class);
        target.yd_tk2_id_duration_title = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration_title, "field 'yd_tk2_id_duration_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YdTk2DataSetActivity target = this.target;
        // A second call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
        target.toolbar = null;
        target.tabs_time = null;
        target.tabs_statics = null;
        target.graphicView = null;
        target.statics_next = null;
        target.ydTkidStaticsTitle = null;
        target.year = null;
        target.statics_pre = null;
        target.unit = null;
        target.null_view = null;
        target.yd_tk2_id_question_count = null;
        target.yd_tk2_id_question_count_title = null;
        target.yd_tk2_id_accuracy = null;
        target.yd_tk2_id_accuracy_title = null;
        target.yd_tk2_id_duration = null;
        target.yd_tk2_id_duration_title = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view7f0915fc.setOnClickListener(null);
        view7f0915fc = null;
        view7f0915fd.setOnClickListener(null);
        view7f0915fd = null;
    }
}
