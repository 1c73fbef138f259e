/*
 * Looks up the fragment's four annotated views in the inflated layout by id and assigns them to
 * its fields, then clears those fields again on unbind. The constructor keeps the fragment as
 * target so unbind can reach it. A missing view or one of the wrong type makes the lookup fail
 * right away rather than leaving a null field.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CourseTabLayoutViewPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CourseTabLayoutViewPagerFragment target;

  @UiThread
  public CourseTabLayoutViewPagerFragment_ViewBinding(
      CourseTabLayoutViewPagerFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string names the field in that error.
    target.swipeToLoadLayout =
        Utils.findRequiredViewAsType(
            source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mCourseList =
        Utils.findRequiredViewAsType(
            source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.courseRelative =
        Utils.findRequiredViewAsType(
            source, com.dravadex.yunduoketang.R.id.courseRelative, "field 'courseRelative'", RelativeLayout.class);
    target.emptyView =
        Utils.findRequiredViewAsType(
            source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    CourseTabLayoutViewPagerFragment target = this.target;
    // Clearing target makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mCourseList = null;
    target.courseRelative = null;
    target.emptyView = null;

    // The parent binding's fields are released only after this class's own fields.
    super.unbind();
  }
}
