/*
 * Looks up the chapter fragment's three views by id in the given root view and assigns them to its
 * fields, failing if any view is missing or of the wrong type; unbind clears the fields and then
 * lets the base class clear its own bindings.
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

public class YdTk2ChapterTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2ChapterTwoFragment target;

  @UiThread
  public YdTk2ChapterTwoFragment_ViewBinding(YdTk2ChapterTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup names its field in the failure message, so a layout without that id reports
    // which binding failed.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  public void unbind() {
    YdTk2ChapterTwoFragment target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;

    super.unbind();
  }
}
