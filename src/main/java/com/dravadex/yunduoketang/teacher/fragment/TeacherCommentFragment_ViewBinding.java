/*
 * Fills a TeacherCommentFragment's three view fields from views found by id under the given root,
 * after its parent class binds its own. unbind nulls those fields again.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class TeacherCommentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeacherCommentFragment target;

  @UiThread
  public TeacherCommentFragment_ViewBinding(TeacherCommentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherCommentFragment target = this.target;
    // A second unbind throws here because target is cleared before the fields. The nulled fields
    // then make setData ignore responses that arrive afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
