/*
 * Finds the three views that MyWorkFragment declares with @BindView and writes them into its
 * fields, and unbind sets those fields back to null before the base binding is released. Each
 * lookup is required, so a layout missing one of these ids fails at binding time. Unbind works
 * once; a second call throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyWorkFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyWorkFragment target;

  @UiThread
  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    super(target, source);

    this.target = target;

    target.myWorkRv = Utils.findRequiredViewAsType(source, R.id.my_work_rv, "field 'myWorkRv'", RecyclerView.class);
    target.workLoadLayout = Utils.findRequiredViewAsType(source, R.id.workLoadLayout, "field 'workLoadLayout'", SmartRefreshLayout.class);
    target.myWorkEmpty = Utils.findRequiredViewAsType(source, R.id.my_work_empty, "field 'myWorkEmpty'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MyWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling workLoadLayout is what lets MyWorkFragment's CheckUtil.isEmpty(workLoadLayout) check
    // see that the views are gone when a late network answer arrives.
    target.myWorkRv = null;
    target.workLoadLayout = null;
    target.myWorkEmpty = null;

    super.unbind();
  }
}
