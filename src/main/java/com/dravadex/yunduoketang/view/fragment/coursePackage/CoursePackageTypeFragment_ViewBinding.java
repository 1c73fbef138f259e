/*
 * Connects a CoursePackageTypeFragment to its layout. The constructor finds the three tag flows
 * and the two row containers, and routes taps on the reset and confirm views to onResetClick and
 * onConfirmClick. unbind undoes this once, and a second call throws.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

public class CoursePackageTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CoursePackageTypeFragment target;

  private View view_type_reset;

  private View view_type_confirm;

  @UiThread
  public CoursePackageTypeFragment_ViewBinding(final CoursePackageTypeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of another type, stops binding with an error naming the field in the
    // quoted text.
    target.flowlayoutA = Utils.findRequiredViewAsType(source, R.id.flowlayoutA, "field 'flowlayoutA'", CourseTagFlowLayout.class);
    // The row containers are bound as plain Views, with no type check.
    target.partB = Utils.findRequiredView(source, R.id.partB, "field 'partB'");
    target.flowlayoutB = Utils.findRequiredViewAsType(source, R.id.flowlayoutB, "field 'flowlayoutB'", CourseTagFlowLayout.class);
    target.partC = Utils.findRequiredView(source, R.id.partC, "field 'partC'");
    target.flowlayoutC = Utils.findRequiredViewAsType(source, R.id.flowlayoutC, "field 'flowlayoutC'", CourseTagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.type_reset, "method 'onResetClick'");
    view_type_reset = view;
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
    CoursePackageTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayoutA = null;
    target.partB = null;
    target.flowlayoutB = null;
    target.partC = null;
    target.flowlayoutC = null;

    // Removing the listeners stops the views from holding the fragment through them.
    view_type_reset.setOnClickListener(null);
    view_type_reset = null;
    view_type_confirm.setOnClickListener(null);
    view_type_confirm = null;

    // The base class releases its own bindings after these are cleared.
    super.unbind();
  }
}
