/*
 * Connects the fragment's view fields to views in its layout by id and sends back-button clicks to
 * viewClick; unbind clears both.
 */
package com.dravadex.yunduoketang.view.fragment.timeTable;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.calendar.WeekCalendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.YdADView;

public class TimeTableOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private TimeTableOneFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View toolbarBackView;

  @UiThread
  public TimeTableOneFragment_ViewBinding(final TimeTableOneFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.yd_tv_mon = Utils.findRequiredViewAsType(source, R.id.yd_tv_mon, "field 'yd_tv_mon'", TextView.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", LQRRecyclerView.class);
    View view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.yd_adview = Utils.findRequiredViewAsType(source, R.id.yd_adview, "field 'yd_adview'", YdADView.class);
  }

  /**
   * Clears the fragment's view fields and the back-button listener, then lets the parent release
   * its own bindings.
   */
  @Override
  public void unbind() {
    TimeTableOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.yd_tv_mon = null;
    target.weekCalendar = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.toolbar_back = null;
    target.yd_adview = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
