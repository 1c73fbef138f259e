/*
 * Binds the empty-state image and the top hint text of the mode-one fragment on top of the base
 * list binding. On unbind it clears them before the base views.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectChapterOneFragment_ViewBinding extends SubjectChapterBaseFragment_ViewBinding {
  private SubjectChapterOneFragment target;

  @UiThread
  public SubjectChapterOneFragment_ViewBinding(SubjectChapterOneFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or holds a view of another type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    target.tv_top_hint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tv_top_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectChapterOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's fields are nulled before super.unbind clears the shared list and the base
    // views.
    target.emptyView = null;
    target.tv_top_hint = null;

    super.unbind();
  }
}
