/*
 * Wires ExamDialog's annotated view fields and click handlers to views found in a given root view.
 * Each lookup throws if the id is missing or has the wrong type, with the quoted field name in the
 * message. The three buttons are held in fields so that unbind can detach their listeners. Their
 * clicks go through DebouncingOnClickListener, which drops a repeat click that arrives before the
 * previous one has finished dispatching. unbind nulls every bound field on the dialog and may run
 * only once.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ExamDialog_ViewBinding implements Unbinder {
  private ExamDialog target;

  private View view7f0904a4;

  private View view7f0904a6;

  private View view7f0904a7;

  @UiThread
  public ExamDialog_ViewBinding(ExamDialog target) {
    // Uses the dialog window's decor view as the search root, so every id must be in the dialog's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDialog_ViewBinding(final ExamDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_dialog_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.exam_dialog_content, "field 'mContent'", TextView.class);
    // One lookup serves both the mButton field and the buttonClick handler, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.exam_dialog_button, "field 'mButton' and method 'buttonClick'");
    target.mButton = Utils.castView(view, R.id.exam_dialog_button, "field 'mButton'", Button.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_dialog_left, "field 'mLeft' and method 'leftClick'");
    target.mLeft = Utils.castView(view, R.id.exam_dialog_left, "field 'mLeft'", Button.class);
    view7f0904a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_dialog_right, "field 'mRight' and method 'rightClick'");
    target.mRight = Utils.castView(view, R.id.exam_dialog_right, "field 'mRight'", Button.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.mDoubleButton = Utils.findRequiredViewAsType(source, R.id.double_button_layout, "field 'mDoubleButton'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDialog target = this.target;
    // A second unbind, or one after this binding is cleared, throws here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mButton = null;
    target.mLeft = null;
    target.mRight = null;
    target.mDoubleButton = null;
    target.mProgressBar = null;
    target.fl_all = null;

    // Listeners are removed after the target fields are nulled; the stored button references let
    // this still reach the views.
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
  }
}
