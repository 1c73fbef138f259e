/*
 * Binds PerfectInfoOldActivity's views with ButterKnife. The constructor looks up the title, back
 * button, layout, title name and commit button in the given root view, stores them in the
 * activity, and wires the back button to target.back(). unbind reverses all of this and may run
 * only once.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class PerfectInfoOldActivity_ViewBinding implements Unbinder {
  private PerfectInfoOldActivity target;

  private View view7f091085;

  @UiThread
  public PerfectInfoOldActivity_ViewBinding(PerfectInfoOldActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set; findRequiredView fails for any id missing from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoOldActivity_ViewBinding(final PerfectInfoOldActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back button id is read from com.teldadex.app_inteaching2018323.R, not from the R imported
    // above.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    // The view is kept so that unbind can remove its click listener later.
    view7f091085 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.perfectInfoTitleName = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info_title_name, "field 'perfectInfoTitleName'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.info_btn_commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInfoOldActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.ll_layout = null;
    target.perfectInfoTitleName = null;
    target.commit = null;

    view7f091085.setOnClickListener(null);
    view7f091085 = null;
  }
}
