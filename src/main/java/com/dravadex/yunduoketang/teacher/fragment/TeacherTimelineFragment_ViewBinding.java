/*
 * ButterKnife binding for TeacherTimelineFragment. The constructor looks up the list, the empty
 * view and the refresh layout in the given view; unbind clears them and then runs the parent
 * binding's unbind.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class TeacherTimelineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeacherTimelineFragment target;

  @UiThread
  public TeacherTimelineFragment_ViewBinding(TeacherTimelineFragment target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired calls throw if an id is missing, naming the field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherTimelineFragment target = this.target;
    // Clearing target first makes a second unbind fail here. Nulling the fields is what lets
    // setData detect an unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
