/*
 * Connects MeetVideo2Fragment's recycler view and hint text to the views with matching ids under
 * the given root, and clears them again on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class MeetVideo2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetVideo2Fragment target;

  @UiThread
  public MeetVideo2Fragment_ViewBinding(MeetVideo2Fragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetVideo2Fragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_hint_msg = null;

    super.unbind();
  }
}
