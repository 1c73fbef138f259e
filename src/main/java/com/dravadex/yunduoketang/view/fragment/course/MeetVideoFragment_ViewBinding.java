/*
 * Connects MeetVideoFragment's scroll view, recycler view, empty-hint view, content container and
 * study-length text to the views with matching ids under the given root. On unbind it sets those
 * fields back to null, then releases the base binding.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MeetVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetVideoFragment target;

  @UiThread
  public MeetVideoFragment_ViewBinding(MeetVideoFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", EmptyHintView.class);
    // The content container is looked up without a type cast, since the fragment holds it as a
    // plain View.
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    target.tv_studylength = Utils.findRequiredViewAsType(source, R.id.tv_studylength, "field 'tv_studylength'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetVideoFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.recyclerView = null;
    target.tv_hint_msg = null;
    target.li_content = null;
    target.tv_studylength = null;

    super.unbind();
  }
}
