/*
 * Binds the category picker's toolbar button, title, two lists and empty-state image into the
 * given activity and routes left-button taps to back(). The one-argument constructor searches
 * under the window's decor view, so the layout must be set first. unbind() clears the fields and
 * the listener, and works only once.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CoursePackageCategoryActivity_ViewBinding implements Unbinder {
  private CoursePackageCategoryActivity target;

  private View mBackView;

  @UiThread
  public CoursePackageCategoryActivity_ViewBinding(CoursePackageCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageCategoryActivity_ViewBinding(final CoursePackageCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    // The image with id my_favorite_empty lands in emptyView, the view initRightRV() hides
    // whenever the right list is filled.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageCategoryActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_left = null;
    target.rv_right = null;
    target.emptyView = null;

    // Detaching the listener drops its reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
