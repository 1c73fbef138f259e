/*
 * Binds CityListSelectActivity's title, current-campus label and both list views from its view
 * tree, and sends search-button clicks to toSearch. unbind clears all four fields and removes the
 * click listener.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CityListSelectActivity_ViewBinding implements Unbinder {
  private CityListSelectActivity target;

  private View searchView;

  @UiThread
  public CityListSelectActivity_ViewBinding(CityListSelectActivity target) {
    // With no source given, lookups search the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListSelectActivity_ViewBinding(final CityListSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.city_select_current, "field 'mCurrent'", TextView.class);
    // Each required lookup throws with the field's name if the id is missing or the view has
    // another type.
    target.mProvinceList = Utils.findRequiredViewAsType(source, R.id.city_select_province_list, "field 'mProvinceList'", ListView.class);
    target.mSchoolList = Utils.findRequiredViewAsType(source, R.id.city_select_school_list, "field 'mSchoolList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.city_select_search, "method 'toSearch'");
    searchView = view;
    // Debounced, so a double tap opens the search screen once rather than twice.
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
    CityListSelectActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCurrent = null;
    target.mProvinceList = null;
    target.mSchoolList = null;

    // The saved search view exists only so its listener can be removed here, so no click reaches a
    // destroyed activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
