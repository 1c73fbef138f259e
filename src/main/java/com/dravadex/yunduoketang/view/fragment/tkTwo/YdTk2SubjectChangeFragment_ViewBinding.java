/*
 * Copies the views of a YdTk2SubjectChangeFragment from its root view into the fragment's fields,
 * and later clears them. The constructor lets the base binding bind its own views first, then
 * looks up each view by id and type, so a missing or wrongly typed view fails at once. The unbind
 * method nulls the fields before handing over to the base class, and it may run only once for each
 * binding.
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

public class YdTk2SubjectChangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2SubjectChangeFragment target;

  @UiThread
  public YdTk2SubjectChangeFragment_ViewBinding(YdTk2SubjectChangeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // The refresh layout id is taken from a different R class than the other ids, so it has to
    // exist in that package's resources.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerviewResult = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerviewResult'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.idSubjectAll = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_subject_all, "field 'idSubjectAll'", TextView.class);
  }

  @Override
  public void unbind() {
    YdTk2SubjectChangeFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeToLoadLayout = null;
    target.recyclerviewResult = null;
    target.emptyView = null;
    target.idSubjectAll = null;

    super.unbind();
  }
}
