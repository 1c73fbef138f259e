/*
 * Adds to the base fragment's bindings by wiring the two more buttons to moreA and moreB through
 * debounced click listeners. unbind removes those listeners and then clears the base bindings.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class Home5CourseTypeFragment_ViewBinding extends Home5BaseCourseTypeFragment_ViewBinding {
  private Home5CourseTypeFragment target;

  private View typeMoreAView;
  private View typeMoreBView;

  @UiThread
  public Home5CourseTypeFragment_ViewBinding(final Home5CourseTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the method in that error.
    view = Utils.findRequiredView(source, R.id.type_moreA, "method 'moreA'");
    typeMoreAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreA();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_moreB, "method 'moreB'");
    typeMoreBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreB();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    typeMoreAView.setOnClickListener(null);
    typeMoreAView = null;
    typeMoreBView.setOnClickListener(null);
    typeMoreBView = null;

    super.unbind();
  }
}
