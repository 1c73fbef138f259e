/*
 * Wires a CourseOrCoursePackageTypeFragment to its layout. The constructor looks up the tag flows,
 * the section containers and the type and sort lists, and stores them in the fragment's fields. It
 * then attaches click handlers that call the fragment's reset and onConfirmClick. unbind reverses
 * all of this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseOrCoursePackageTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set until unbind; a null value marks the binding as already cleared.
   */
  private CourseOrCoursePackageTypeFragment target;

  /**
   * Kept so unbind can detach the listener set on the reset view.
   */
  private View tvSortResetView;

  private View tvSortConfirmView;

  @UiThread
  public CourseOrCoursePackageTypeFragment_ViewBinding(final CourseOrCoursePackageTypeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field in the quoted text when the id is missing
    // from source or the view has another type.
    target.flowKind = Utils.findRequiredViewAsType(source, R.id.flow_kind, "field 'flowKind'", TagFlowLayout.class);
    target.partOne = Utils.findRequiredViewAsType(source, R.id.part_one, "field 'partOne'", LinearLayout.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.flowOne = Utils.findRequiredViewAsType(source, R.id.flow_one, "field 'flowOne'", TagFlowLayout.class);
    target.partTwo = Utils.findRequiredViewAsType(source, R.id.part_two, "field 'partTwo'", LinearLayout.class);
    target.flowTwo = Utils.findRequiredViewAsType(source, R.id.flow_two, "field 'flowTwo'", TagFlowLayout.class);
    target.partCourse = Utils.findRequiredViewAsType(source, R.id.part_course, "field 'partCourse'", LinearLayout.class);
    target.rvCourseType = Utils.findRequiredViewAsType(source, R.id.rv_course_type, "field 'rvCourseType'", RecyclerView.class);
    target.rvCourseSort = Utils.findRequiredViewAsType(source, R.id.rv_course_sort, "field 'rvCourseSort'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_reset, "method 'reset'");
    tvSortResetView = view;
    // The debounced listener forwards the tap to the fragment's reset; the clicked view p0 is not
    // used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_confirm, "method 'onConfirmClick'");
    tvSortConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseOrCoursePackageTypeFragment target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowKind = null;
    target.partOne = null;
    target.tvTitleOne = null;
    target.flowOne = null;
    target.partTwo = null;
    target.flowTwo = null;
    target.partCourse = null;
    target.rvCourseType = null;
    target.rvCourseSort = null;

    // Removing the listeners means the views no longer hold the fragment through the anonymous
    // classes.
    tvSortResetView.setOnClickListener(null);
    tvSortResetView = null;
    tvSortConfirmView.setOnClickListener(null);
    tvSortConfirmView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
