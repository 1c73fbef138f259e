/*
 * Binds the title, list and empty hint of ExaminationInfoDetailActivity's layout into its fields
 * and nulls them on unbind. No view here gets a click listener, so unbind only clears fields; it
 * throws if called a second time.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class ExaminationInfoDetailActivity_ViewBinding implements Unbinder {
  private ExaminationInfoDetailActivity target;

  @UiThread
  public ExaminationInfoDetailActivity_ViewBinding(ExaminationInfoDetailActivity target) {
    // With no root given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationInfoDetailActivity_ViewBinding(ExaminationInfoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated type, and the
    // message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.examination_info_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'mEmptyView'", EmptyHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationInfoDetailActivity target = this.target;
    // target doubles as the bound flag; clearing it before the fields makes any later unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycler = null;
    target.mEmptyView = null;
  }
}
