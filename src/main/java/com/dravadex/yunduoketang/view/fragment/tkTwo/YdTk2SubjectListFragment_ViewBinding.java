/*
 * Copies the views of a YdTk2SubjectListFragment from its root view into the fragment's fields,
 * and later clears them. The constructor lets the base binding bind first, then looks up each
 * required view by id and type, so a missing or wrongly typed view fails at construction. The
 * unbind method nulls those fields before calling the base unbind, and it may run only once for
 * each binding.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2SubjectListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2SubjectListFragment target;

  @UiThread
  public YdTk2SubjectListFragment_ViewBinding(YdTk2SubjectListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.ydSubjectNum = Utils.findRequiredViewAsType(source, R.id.yd_subject_num, "field 'ydSubjectNum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    // Unlike the other ids, the refresh layout id comes from a separate R class.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YdTk2SubjectListFragment target = this.target;
    // A second call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ydSubjectNum = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
