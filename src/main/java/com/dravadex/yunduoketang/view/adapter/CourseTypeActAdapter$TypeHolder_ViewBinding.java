/*
 * Wires a CourseTypeActAdapter.TypeHolder to its item layout. The constructor finds the name
 * TextView and the LinesRadioGroup in the source view, assigns them to the holder's fields and
 * sends taps on the name through a debounced listener to click(). unbind() undoes this once.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

public class CourseTypeActAdapter$TypeHolder_ViewBinding implements Unbinder {
  private CourseTypeActAdapter.TypeHolder target;

  private View view7f09081b;

  @UiThread
  public CourseTypeActAdapter$TypeHolder_ViewBinding(final CourseTypeActAdapter.TypeHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_course_type_name, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.item_course_type_name, "field 'name'", TextView.class);
    view7f09081b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.item_course_type_gird, "field 'grid'", LinesRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypeActAdapter.TypeHolder target = this.target;
    // A second unbind() fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.grid = null;

    // The listener is detached through the kept view reference because target.name has already
    // been set to null.
    view7f09081b.setOnClickListener(null);
    view7f09081b = null;
  }
}
