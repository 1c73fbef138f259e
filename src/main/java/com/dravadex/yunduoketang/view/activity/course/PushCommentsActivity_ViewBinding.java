/*
 * Binds the comment-posting screen's widgets into the given activity's fields and routes taps on
 * the toolbar's left button to its back() method; unbind() reverses both. The one-argument
 * constructor searches under the window's decor view, so the activity's layout must already be set
 * when it runs. Each required lookup throws, naming the field, when its id is missing or the view
 * has a different type.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class PushCommentsActivity_ViewBinding implements Unbinder {
  private PushCommentsActivity target;

  /**
   * Held on its own because unbind() nulls target.mBack first and still needs this reference to
   * detach the click listener.
   */
  private View mBackView;

  @UiThread
  public PushCommentsActivity_ViewBinding(PushCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushCommentsActivity_ViewBinding(final PushCommentsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // ButterKnife's debouncing listener drops repeated taps arriving in the same burst, so one
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each remaining field is filled only if its id exists under source and the view has the
    // requested class; otherwise construction stops with an exception.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    target.edtxtContent = Utils.findRequiredViewAsType(source, R.id.edtxtContent, "field 'edtxtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvCommentTeacherName = Utils.findRequiredViewAsType(source, R.id.tvCommentTeacherName, "field 'tvCommentTeacherName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.rvRatingBarGroup = Utils.findRequiredViewAsType(source, R.id.rvRatingBarGroup, "field 'rvRatingBarGroup'", RecyclerView.class);
    target.topCon = Utils.findRequiredViewAsType(source, R.id.topCon, "field 'topCon'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushCommentsActivity target = this.target;
    // target is nulled on the first call, so a second unbind() fails here instead of running the
    // clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.toolbarRight = null;
    target.edtxtContent = null;
    target.tvNumber = null;
    target.tvCommentTeacherName = null;
    target.cbSelect = null;
    target.rvRatingBarGroup = null;
    target.topCon = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so this view
    // cannot keep the activity reachable after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
