/*
 * Attaches the base fragment's chapter RecyclerView to the inflated layout and detaches it again
 * on unbind. The superclass constructor sets up the BaseFragment bindings first.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class SubjectChapterBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectChapterBaseFragment target;

  @UiThread
  public SubjectChapterBaseFragment_ViewBinding(SubjectChapterBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks subject_chapter_list or if that view is not a RecyclerView.
    target.subjectChapterList = Utils.findRequiredViewAsType(source, R.id.subject_chapter_list, "field 'subjectChapterList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectChapterBaseFragment target = this.target;
    // A second unbind fails fast because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectChapterList = null;

    super.unbind();
  }
}
