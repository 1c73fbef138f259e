/*
 * Looks up the fragment's refresh layout, list and empty view by id in the source view and assigns
 * them to its fields; findRequiredViewAsType fails when a view is missing or of the wrong type.
 * unbind clears these fields and then the base bindings.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2ChapterOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2ChapterOneFragment target;

  @UiThread
  public YdTk2ChapterOneFragment_ViewBinding(YdTk2ChapterOneFragment target, View source) {
    super(target, source);

    this.target = target;

    // The refresh layout id is read from the com.teldadex R class imported here, and the other two
    // ids from the com.dravadex one.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  public void unbind() {
    YdTk2ChapterOneFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;

    super.unbind();
  }
}
