/*
 * Connects the course type filter fragment to its layout. The constructor looks up the fragment's
 * required views and stores them in its fields. It also wires the reset and confirm buttons to the
 * fragment's handlers. unbind undoes this work in reverse: it nulls the fields, detaches the two
 * listeners and then hands off to the base binding.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

public class Home5BaseCourseTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so that unbind can null the fragment's fields; a null value here marks the bindings as
   * already cleared.
   */
  private Home5BaseCourseTypeFragment target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View view_type_reset;

  private View view_type_confirm;

  @UiThread
  public Home5BaseCourseTypeFragment_ViewBinding(final Home5BaseCourseTypeFragment target,
      View source) {
    // The base binding fills the fields of the base fragment first, before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so the layout has to hold
    // every id bound here.
    target.titleA = Utils.findRequiredViewAsType(source, R.id.titleA, "field 'titleA'", TextView.class);
    target.typeMoreA = Utils.findRequiredViewAsType(source, R.id.type_moreA, "field 'typeMoreA'", ImageView.class);
    target.flowlayoutA = Utils.findRequiredViewAsType(source, R.id.flowlayoutA, "field 'flowlayoutA'", CourseTagFlowLayout.class);
    // The part containers are bound as plain Views, so no type cast is done on them.
    target.partB = Utils.findRequiredView(source, R.id.partB, "field 'partB'");
    target.titleB = Utils.findRequiredViewAsType(source, R.id.titleB, "field 'titleB'", TextView.class);
    target.typeMoreB = Utils.findRequiredViewAsType(source, R.id.type_moreB, "field 'typeMoreB'", ImageView.class);
    target.flowlayoutB = Utils.findRequiredViewAsType(source, R.id.flowlayoutB, "field 'flowlayoutB'", CourseTagFlowLayout.class);
    target.partC = Utils.findRequiredView(source, R.id.partC, "field 'partC'");
    target.flowlayoutC = Utils.findRequiredViewAsType(source, R.id.flowlayoutC, "field 'flowlayoutC'", CourseTagFlowLayout.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recyclerSort'", RecyclerView.class);
    // The description string is used only in the error text when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.type_reset, "method 'onResetClick'");
    view_type_reset = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_confirm, "method 'onConfirmClick'");
    view_type_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    Home5BaseCourseTypeFragment target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleA = null;
    target.typeMoreA = null;
    target.flowlayoutA = null;
    target.partB = null;
    target.titleB = null;
    target.typeMoreB = null;
    target.flowlayoutB = null;
    target.partC = null;
    target.flowlayoutC = null;
    target.recyclerType = null;
    target.recyclerSort = null;

    // Detaching the listeners drops the views' references to the fragment.
    view_type_reset.setOnClickListener(null);
    view_type_reset = null;
    view_type_confirm.setOnClickListener(null);
    view_type_confirm = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
