/*
 * Binds the fragment's list, hint text and module load-more button to their ids in the inflated
 * view, failing if any is missing. unbind nulls them, which setData checks before touching views,
 * and then unbinds the base fields.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class MeetLiveModuleLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetLiveModuleLessonFragment target;

  @UiThread
  public MeetLiveModuleLessonFragment_ViewBinding(MeetLiveModuleLessonFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", TextView.class);
    target.tvModuleMoadMore = Utils.findRequiredViewAsType(source, R.id.tv_module_load_more, "field 'tvModuleMoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetLiveModuleLessonFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_hint_msg = null;
    target.tvModuleMoadMore = null;

    super.unbind();
  }
}
