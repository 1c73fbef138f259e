/*
 * Binds the empty-state image and the recycler view of CoursePackageStageFragment by id, and
 * clears both on unbind. Neither view gets a listener, so unbind only nulls the fields and then
 * releases the parent bindings.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class CoursePackageStageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoursePackageStageFragment target;

  @UiThread
  public CoursePackageStageFragment_ViewBinding(CoursePackageStageFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type fails here, at binding time.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursePackageStageFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerview = null;

    super.unbind();
  }
}
