/*
 * Fills a TeacherCourseFragment's list, empty view and refresh layout from views found by id under
 * the given root, on top of its parent class's bindings, and nulls them in unbind.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class TeacherCourseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeacherCourseFragment target;

  @UiThread
  public TeacherCourseFragment_ViewBinding(TeacherCourseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    // This id comes from the com.teldadex.app_inteaching2018323 R class, unlike the other two, so
    // the resource must resolve there; a missing view throws an exception that names the field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind throws. The parent's bindings are released last,
    // after this class's fields are nulled.
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
