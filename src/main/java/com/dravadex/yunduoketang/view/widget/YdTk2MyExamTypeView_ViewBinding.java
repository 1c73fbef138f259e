/*
 * Binds YdTk2MyExamTypeView's annotated fields. The constructor finds each id in a source view,
 * checks its type and assigns the matching field; unbind sets them all back to null.
 * ButterKnife.bind creates an instance of this class.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YdTk2MyExamTypeView_ViewBinding implements Unbinder {
  /**
   * The bound view; unbind nulls it to mark the bindings as cleared.
   */
  private YdTk2MyExamTypeView target;

  @UiThread
  public YdTk2MyExamTypeView_ViewBinding(YdTk2MyExamTypeView target) {
    // Uses the target as its own source, so ids are searched within the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public YdTk2MyExamTypeView_ViewBinding(YdTk2MyExamTypeView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The AsType variant also casts to the given class, and fails with an error naming the field
    // if the view has another type.
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'closeImage'", ImageView.class);
    target.titleA = Utils.findRequiredViewAsType(source, R.id.titleA, "field 'titleA'", TextView.class);
    target.typeMoreA = Utils.findRequiredViewAsType(source, R.id.type_moreA, "field 'typeMoreA'", ImageView.class);
    target.flowlayoutA = Utils.findRequiredViewAsType(source, R.id.flowlayoutA, "field 'flowlayoutA'", com.nex3z.flowlayout.FlowLayout.class);
    target.titleB = Utils.findRequiredViewAsType(source, R.id.titleB, "field 'titleB'", TextView.class);
    target.typeMoreB = Utils.findRequiredViewAsType(source, R.id.type_moreB, "field 'typeMoreB'", ImageView.class);
    target.partB = Utils.findRequiredViewAsType(source, R.id.partB, "field 'partB'", LinearLayout.class);
    target.flowlayoutB = Utils.findRequiredViewAsType(source, R.id.flowlayoutB, "field 'flowlayoutB'", com.nex3z.flowlayout.FlowLayout.class);
    target.examLayout = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_layout, "field 'examLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_my_exam_scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2MyExamTypeView target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.closeImage = null;
    target.titleA = null;
    target.typeMoreA = null;
    target.flowlayoutA = null;
    target.titleB = null;
    target.typeMoreB = null;
    target.partB = null;
    target.flowlayoutB = null;
    target.examLayout = null;
    target.scrollView = null;
  }
}
