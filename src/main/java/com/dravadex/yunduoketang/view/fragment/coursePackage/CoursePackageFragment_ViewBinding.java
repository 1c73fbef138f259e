/*
 * Connects a CoursePackageFragment to its inflated view tree. The constructor looks up each
 * required view by id, casts it to the type the fragment field expects, and stores it in that
 * field. It also attaches click listeners that call back into the fragment. Each view that gets a
 * listener is also kept in a private field here, so unbind can later detach the listener. The
 * parent binding runs first in the constructor and last in unbind, so base-class views are bound
 * before and released after these ones.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class CoursePackageFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CoursePackageFragment target;

  /**
   * This and the view fields below are held only so unbind can remove the click listeners set on
   * them.
   */
  private View backView;

  private View sortLayoutView;

  private View sortBoxView;

  private View toolbarSearchEdit4_5View;

  private View toolbarSort4_5View;

  private View toolbarSearchEditView;

  @UiThread
  public CoursePackageFragment_ViewBinding(final CoursePackageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the layout has no such id. A
    // layout change that drops a view therefore breaks binding at construction instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself, so
    // rapid repeat taps do not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, com.dravadex.yunduoketang.R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    // Both this sort checkbox and the one bound further down call filter(), so either toolbar
    // variant triggers the same filter action.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    sortBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.searchLinear = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.search_linear, "field 'searchLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_search_edit4_5, "field 'toolbarSearchEdit4_5' and method 'toSearch'");
    target.toolbarSearchEdit4_5 = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_search_edit4_5, "field 'toolbarSearchEdit4_5'", TextView.class);
    toolbarSearchEdit4_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_sort_4_5, "field 'toolbarSort_4_5' and method 'filter'");
    target.toolbarSort_4_5 = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_sort_4_5, "field 'toolbarSort_4_5'", CheckBox.class);
    toolbarSort4_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.toolbarSearchLayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.toolbar_search_layout, "field 'toolbarSearchLayout'", LinearLayout.class);
    target.coursePackageSlidingTablayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.course_sliding_tablayout, "field 'coursePackageSlidingTablayout'", Home4SlidingTabLayout.class);
    target.coursePackageViewPager = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.course_package_view_pager, "field 'coursePackageViewPager'", NoScrollViewPager.class);
    target.imageCouseSearchIcon = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.image_couse_search_icon, "field 'imageCouseSearchIcon'", ImageView.class);
    target.courseOrCoursepkView = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.course_or_coursepk_view, "field 'courseOrCoursepkView'");
    // This search field has no fragment field. It is looked up only to route clicks to toSearch(),
    // the same handler as the other search view.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_search_edit, "method 'toSearch'");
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
    CoursePackageFragment target = this.target;
    // Unbinding twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on.
    target.mBack = null;
    target.mTitle = null;
    target.mSortLayout = null;
    target.mSortBox = null;
    target.searchLinear = null;
    target.toolbarSearchEdit4_5 = null;
    target.toolbarSort_4_5 = null;
    target.toolbarSearchLayout = null;
    target.coursePackageSlidingTablayout = null;
    target.coursePackageViewPager = null;
    target.imageCouseSearchIcon = null;
    target.courseOrCoursepkView = null;

    // Listeners are removed because each one holds the fragment. Without this, the views would
    // still call into a fragment whose view fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    sortBoxView.setOnClickListener(null);
    sortBoxView = null;
    toolbarSearchEdit4_5View.setOnClickListener(null);
    toolbarSearchEdit4_5View = null;
    toolbarSort4_5View.setOnClickListener(null);
    toolbarSort4_5View = null;
    toolbarSearchEditView.setOnClickListener(null);
    toolbarSearchEditView = null;

    // Parent bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
