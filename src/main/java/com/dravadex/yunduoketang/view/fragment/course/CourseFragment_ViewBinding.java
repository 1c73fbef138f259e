/*
 * Binds CourseFragment's views after the base binding. It looks each view up in the inflated
 * layout, writes it into the fragment's fields, and wires five clickable views to the fragment's
 * filter, cancel, reset, confirm and search methods. Views that carry a listener are also kept
 * here so unbind can detach them. unbind reverses everything: it nulls the fragment's fields,
 * removes the listeners, then lets the base class clear its own bindings. Butter Knife's required
 * lookups throw when an id is missing from the layout, so the layout and these ids must change
 * together.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class CourseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CourseFragment target;

  private View sortBoxView;

  private View sortLayoutView;

  private View tvSortResetView;

  private View tvSortConfirmView;

  private View toolbarSearchEditView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    // The base binding runs first, so the fields it owns exist before this class's clicks can
    // reach the fragment.
    super(target, source);

    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    // The sort checkbox is both a field and a click target, so it is looked up once and then cast
    // to CheckBox for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    sortBoxView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.course_sliding_tablayout, "field 'mTabLayout'", Home4SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.course_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    target.llSubType = Utils.findRequiredViewAsType(source, R.id.ll_sub_type, "field 'llSubType'", LinearLayout.class);
    target.rvSubType = Utils.findRequiredViewAsType(source, R.id.rv_sub_type, "field 'rvSubType'", RecyclerView.class);
    target.rvCourseType = Utils.findRequiredViewAsType(source, R.id.rv_course_type, "field 'rvCourseType'", RecyclerView.class);
    target.rvCourseSort = Utils.findRequiredViewAsType(source, R.id.rv_course_sort, "field 'rvCourseSort'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_reset, "method 'sortReset'");
    tvSortResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_confirm, "method 'sortConfirm'");
    tvSortConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'toSearch'");
    toolbarSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as the pager check in setTypeDatas,
    // detect that the views are gone.
    target.mBack = null;
    target.mSortBox = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSortLayout = null;
    target.llSubType = null;
    target.rvSubType = null;
    target.rvCourseType = null;
    target.rvCourseSort = null;

    sortBoxView.setOnClickListener(null);
    sortBoxView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    tvSortResetView.setOnClickListener(null);
    tvSortResetView = null;
    tvSortConfirmView.setOnClickListener(null);
    tvSortConfirmView = null;
    toolbarSearchEditView.setOnClickListener(null);
    toolbarSearchEditView = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
