/*
 * ButterKnife binder for NewsListFragment. The constructor looks up the back button, refresh
 * layout, list and empty view by id inside the inflated view and assigns them to the fragment's
 * fields, failing if any is missing or of the wrong type. unbind reverses this by nulling the same
 * fields, then lets the base binding release its own.
 */
package com.dravadex.yunduoketang.view.fragment.news;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class NewsListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsListFragment target;

  @UiThread
  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    super(target, source);

    // Kept so unbind can find the fragment again. Clearing it afterwards is what marks the binding
    // as used up.
    this.target = target;

    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    // This id comes from a different R class than the others, so the layout must contain a view
    // with that resource id.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvList'", RecyclerView.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // A second unbind call fails loudly instead of silently clearing fields of a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.mSwipeToLoadLayout = null;
    target.rvList = null;
    target.contentEmpty = null;

    // Subclass fields are cleared before the base binding runs its own cleanup, mirroring the
    // constructor, which binds the base first.
    super.unbind();
  }
}
