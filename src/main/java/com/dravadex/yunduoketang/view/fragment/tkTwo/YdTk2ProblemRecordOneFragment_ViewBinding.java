/*
 * Looks up the six views that YdTk2ProblemRecordOneFragment uses from its root view when bound,
 * and sets them back to null on unbind. It is layered over BaseFragment_ViewBinding, which both
 * the constructor and unbind call.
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

public class YdTk2ProblemRecordOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2ProblemRecordOneFragment target;

  @UiThread
  public YdTk2ProblemRecordOneFragment_ViewBinding(YdTk2ProblemRecordOneFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    target.emptyViewText = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view_text, "field 'emptyViewText'", TextView.class);
    target.emptyViewBtn = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view_btn, "field 'emptyViewBtn'", TextView.class);
    target.my_favorite_empty = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.my_favorite_empty, "field 'my_favorite_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice.
    // Afterwards the fragment's view fields are null, which its autoRefresh checks for.
    YdTk2ProblemRecordOneFragment target = this.target;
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
