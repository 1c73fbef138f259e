/*
 * Binds the mode-two fragment's MultipleStatusView on top of the base list binding. On unbind it
 * nulls that view before the base bindings are released.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dravadex.yunduoketang.R;

public class SubjectChapterTwoFragment_ViewBinding extends SubjectChapterBaseFragment_ViewBinding {
  private SubjectChapterTwoFragment target;

  @UiThread
  public SubjectChapterTwoFragment_ViewBinding(SubjectChapterTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if multiple_status_view is missing or is not a MultipleStatusView.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    SubjectChapterTwoFragment target = this.target;
    // Calling unbind twice throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiple_status_view = null;

    super.unbind();
  }
}
