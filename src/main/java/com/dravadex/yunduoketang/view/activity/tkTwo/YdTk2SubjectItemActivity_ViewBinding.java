/*
 * Binds the six views of the subject list screen to fields on YdTk2SubjectItemActivity. The
 * constructor looks up each id under the source view and casts it to the field's type, throwing if
 * one is missing or of the wrong type. No click handlers are attached, so unbind only clears the
 * target's fields and throws if called twice.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2SubjectItemActivity_ViewBinding implements Unbinder {
  private YdTk2SubjectItemActivity target;

  @UiThread
  public YdTk2SubjectItemActivity_ViewBinding(YdTk2SubjectItemActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2SubjectItemActivity_ViewBinding(YdTk2SubjectItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, not at first use, when the layout lacks the id or
    // uses an incompatible widget.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.ydTikuName = Utils.findRequiredViewAsType(source, R.id.yd_tiku_name, "field 'ydTikuName'", TextView.class);
    // The divider is bound as a plain View, since the activity only sets its background.
    target.viewLine = Utils.findRequiredView(source, R.id.yd_tk2_id_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2SubjectItemActivity target = this.target;
    // A nulled target means unbind already ran, so a second call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.ydTikuName = null;
    target.viewLine = null;
  }
}
