/*
 * Connects YdTk2PaperTypeActivity's annotated fields to the views of its layout and forwards taps
 * on the start button to onViewClicked. The constructors fill the fields, and unbind later clears
 * them and the listener, after which this binding cannot be used again.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2PaperTypeActivity_ViewBinding implements Unbinder {
  private YdTk2PaperTypeActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View startDoneView;

  @UiThread
  public YdTk2PaperTypeActivity_ViewBinding(YdTk2PaperTypeActivity target) {
    // Looks the views up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2PaperTypeActivity_ViewBinding(final YdTk2PaperTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    // findRequiredView throws when the id is absent from the layout. The debouncing listener
    // suppresses repeat taps that come in quick succession before it calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_start_done, "field 'tvStartDone' and method 'onViewClicked'");
    target.tvStartDone = Utils.castView(view, R.id.yd_tk2_id_start_done, "field 'tvStartDone'", TextView.class);
    startDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_paper_name, "field 'tvPaperName'", TextView.class);
    target.tvPaperTime = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_paper_time, "field 'tvPaperTime'", TextView.class);
    target.tvPaperPassScore = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_paper_passscore, "field 'tvPaperPassScore'", TextView.class);
    target.viewPaperLine = Utils.findRequiredView(source, R.id.yd_tk2_id_paper_line, "field 'viewPaperLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2PaperTypeActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.tvStartDone = null;
    target.tvPaperName = null;
    target.tvPaperTime = null;
    target.tvPaperPassScore = null;
    target.viewPaperLine = null;

    // Removing the listener drops the reference back to the activity's click handler.
    startDoneView.setOnClickListener(null);
    startDoneView = null;
  }
}
