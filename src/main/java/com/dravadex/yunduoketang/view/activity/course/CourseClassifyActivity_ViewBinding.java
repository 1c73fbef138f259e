/*
 * Binds the views and click handler of a CourseClassifyActivity and can undo those bindings. The
 * constructor looks up four optional views, which stay null if absent, and one required
 * toolbar_back view whose clicks call finishAct. unbind clears all of these and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CourseClassifyActivity_ViewBinding implements Unbinder {
  private CourseClassifyActivity target;

  private View view7f091085;

  @UiThread
  public CourseClassifyActivity_ViewBinding(CourseClassifyActivity target) {
    // Using the window's decor view as the root lets views anywhere in the activity's hierarchy be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseClassifyActivity_ViewBinding(final CourseClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.filterbar = Utils.findOptionalViewAsType(source, R.id.filter_bar, "field 'filterbar'", FrameLayout.class);
    target.mTypeLayout = Utils.findOptionalViewAsType(source, R.id.course_type_layout, "field 'mTypeLayout'", FrameLayout.class);
    target.mCourseTypeList = Utils.findOptionalViewAsType(source, R.id.course_type_list, "field 'mCourseTypeList'", RecyclerView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Unlike the optional lookups, this throws if the toolbar_back view is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'finishAct'");
    view7f091085 = view;
    // DebouncingOnClickListener drops clicks that follow the first one too quickly, so rapid taps
    // call finishAct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassifyActivity target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterbar = null;
    target.mTypeLayout = null;
    target.mCourseTypeList = null;
    target.title = null;

    // The saved view reference lets the listener be detached, so the click handler no longer holds
    // the activity.
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
  }
}
