/*
 * Wires the activity to its layout. The constructor looks up each required view by id, casts it
 * into the matching activity field and attaches debouncing click listeners that call back(),
 * sortCancel(), filter() or toSearch(). The clicked views are kept so unbind can detach their
 * listeners and clear every field. Construct once after the content view is set, and unbind at
 * most once.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.Home4SlidingTabLayout;

public class HomeMode5CourseOrCoursePkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private HomeMode5CourseOrCoursePkActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove the
   * listener later.
   */
  private View view7f091085;

  private View view7f090fa7;

  private View view7f091094;

  private View view7f091090;

  private View view7f091095;

  private View view7f09108f;

  @UiThread
  public HomeMode5CourseOrCoursePkActivity_ViewBinding(HomeMode5CourseOrCoursePkActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMode5CourseOrCoursePkActivity_ViewBinding(HomeMode5CourseOrCoursePkActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when an id is absent from the layout, so each of these
    // ids must exist in the inflated layout.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click method; the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f091085 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, com.dravadex.yunduoketang.R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    view7f090fa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    view7f091094 = view;
    // Both sort checkboxes, toolbar_sort here and toolbar_sort_4_5 below, route to the same
    // filter() toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.searchLinear = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.search_linear, "field 'searchLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_search_edit4_5, "field 'toolbarSearchEdit4_5' and method 'toSearch'");
    target.toolbarSearchEdit4_5 = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_search_edit4_5, "field 'toolbarSearchEdit4_5'", TextView.class);
    view7f091090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_sort_4_5, "field 'toolbarSort_4_5' and method 'filter'");
    target.toolbarSort_4_5 = Utils.castView(view, com.dravadex.yunduoketang.R.id.toolbar_sort_4_5, "field 'toolbarSort_4_5'", CheckBox.class);
    view7f091095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.toolbarSearchLayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.toolbar_search_layout, "field 'toolbarSearchLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.courseSlidingTablayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.course_sliding_tablayout, "field 'courseSlidingTablayout'", Home4SlidingTabLayout.class);
    target.courseOrPkRv = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.course_or_pk_rv, "field 'courseOrPkRv'", RecyclerView.class);
    target.imageCouseSearchIcon = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.image_couse_search_icon, "field 'imageCouseSearchIcon'", ImageView.class);
    // This id binds only the toSearch method and no field, so only the view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.toolbar_search_edit, "method 'toSearch'");
    view7f09108f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMode5CourseOrCoursePkActivity target = this.target;
    // A second unbind fails, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the activity's views be released after unbinding.
    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mSortLayout = null;
    target.mSortBox = null;
    target.searchLinear = null;
    target.toolbarSearchEdit4_5 = null;
    target.toolbarSort_4_5 = null;
    target.toolbarSearchLayout = null;
    target.emptyView = null;
    target.courseSlidingTablayout = null;
    target.courseOrPkRv = null;
    target.imageCouseSearchIcon = null;

    // Removing the listeners ends the link from the views back to the activity through the
    // anonymous listener classes.
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f090fa7.setOnClickListener(null);
    view7f090fa7 = null;
    view7f091094.setOnClickListener(null);
    view7f091094 = null;
    view7f091090.setOnClickListener(null);
    view7f091090 = null;
    view7f091095.setOnClickListener(null);
    view7f091095 = null;
    view7f09108f.setOnClickListener(null);
    view7f09108f = null;
  }
}
