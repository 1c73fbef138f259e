/*
 * Binds nine views of the detail activity by id, from the decor view or a given root, into its
 * fields. No click listeners are attached, so unbind only clears target and the fields, and a
 * second unbind throws.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.LockedScrollView;
import com.dravadex.yunduoketang.view.widget.MeetCourseDetailBottom2View;

public class MeetCourseDetail2Activity_ViewBinding implements Unbinder {
  private MeetCourseDetail2Activity target;

  @UiThread
  public MeetCourseDetail2Activity_ViewBinding(MeetCourseDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetCourseDetail2Activity_ViewBinding(MeetCourseDetail2Activity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, so the layout must
    // contain all of these ids.
    target.yd_iv_tab_back = Utils.findRequiredViewAsType(source, R.id.yd_iv_tab_back, "field 'yd_iv_tab_back'", ImageView.class);
    target.yd_app_bar_layout = Utils.findRequiredViewAsType(source, R.id.yd_app_bar_layout, "field 'yd_app_bar_layout'", LinearLayout.class);
    target.yd_tv_move_top = Utils.findRequiredViewAsType(source, R.id.yd_tv_move_top, "field 'yd_tv_move_top'", TextView.class);
    // This lookup is untyped and only requires the view to exist, so the field takes a plain View.
    target.yd_stu_bar_view = Utils.findRequiredView(source, R.id.yd_stu_bar_view, "field 'yd_stu_bar_view'");
    target.topNavTabLayout = Utils.findRequiredViewAsType(source, R.id.yd_detail_tabs, "field 'topNavTabLayout'", CommonTabLayout.class);
    target.yd_detail_more_butt_top = Utils.findRequiredViewAsType(source, R.id.yd_detail_more_butt_top, "field 'yd_detail_more_butt_top'", ImageView.class);
    // The field name differs from the layout id it reads, here scrollable_layout.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'scroll_view'", LockedScrollView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.meetbottomview = Utils.findRequiredViewAsType(source, R.id.yd_detail_bottom_view, "field 'meetbottomview'", MeetCourseDetailBottom2View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetCourseDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yd_iv_tab_back = null;
    target.yd_app_bar_layout = null;
    target.yd_tv_move_top = null;
    target.yd_stu_bar_view = null;
    target.topNavTabLayout = null;
    target.yd_detail_more_butt_top = null;
    target.scroll_view = null;
    target.ll_list = null;
    target.meetbottomview = null;
  }
}
