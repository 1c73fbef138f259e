/*
 * Finds the question fragment's refresh layout, empty-hint view and list in the source view and
 * assigns them to its fields, then sets them back to null on unbind. The refresh layout's id comes
 * from the com.teldadex R class, while the fragment's own annotations use com.dravadex's R for the
 * other two. A view that is missing or of the wrong type makes construction fail.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyQuestionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyQuestionFragment target;

  @UiThread
  public MyQuestionFragment_ViewBinding(MyQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestionFragment target = this.target;
    // Unbind may run only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.emptyView = null;
    target.recyclerView = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
