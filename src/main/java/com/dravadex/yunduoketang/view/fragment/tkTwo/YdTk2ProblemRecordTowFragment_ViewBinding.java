/*
 * Connects the fragment's view fields to the views in its inflated layout. The constructor looks
 * up each id in the source view, checks its type and assigns it to the matching field. unbind
 * clears those fields again before handing over to the base binding, and it may run only once
 * because the stored target is cleared on the first call.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2ProblemRecordTowFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2ProblemRecordTowFragment target;

  @UiThread
  public YdTk2ProblemRecordTowFragment_ViewBinding(YdTk2ProblemRecordTowFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with the given field name in its message when the id is missing
    // or the view has another type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.emptyViewText = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view_text, "field 'emptyViewText'", TextView.class);
    target.emptyViewBtn = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view_btn, "field 'emptyViewBtn'", TextView.class);
    target.my_favorite_empty = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'my_favorite_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    YdTk2ProblemRecordTowFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.emptyViewText = null;
    target.emptyViewBtn = null;
    target.my_favorite_empty = null;

    super.unbind();
  }
}
