/*
 * Connects a ChoseMoreDialog to its layout views. The constructor looks up five TextView buttons
 * and three plain spacer views by id and stores them in the dialog's fields. Each button gets a
 * debouncing click listener that passes the clicked view to the dialog's viewClick, so that one
 * handler tells the buttons apart. The view7f fields keep a second reference to each clickable
 * view so that unbind can detach the listeners later. unbind may run only once, and it clears the
 * dialog's fields and the listeners together.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChoseMoreDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, which is how a second call is
   * detected.
   */
  private ChoseMoreDialog target;

  private View view7f091353;

  private View view7f091348;

  private View view7f091347;

  private View view7f091346;

  private View view7f091343;

  @UiThread
  public ChoseMoreDialog_ViewBinding(ChoseMoreDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseMoreDialog_ViewBinding(final ChoseMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so
    // every id used here must exist in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "field 'userInfo_take_photo_btn' and method 'viewClick'");
    target.userInfo_take_photo_btn = Utils.castView(view, R.id.userInfo_take_photo_btn, "field 'userInfo_take_photo_btn'", TextView.class);
    view7f091353 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "field 'userInfo_chose_picture_btn' and method 'viewClick'");
    target.userInfo_chose_picture_btn = Utils.castView(view, R.id.userInfo_chose_picture_btn, "field 'userInfo_chose_picture_btn'", TextView.class);
    view7f091348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_homework_btn, "field 'userInfo_chose_homework_btn' and method 'viewClick'");
    target.userInfo_chose_homework_btn = Utils.castView(view, R.id.userInfo_chose_homework_btn, "field 'userInfo_chose_homework_btn'", TextView.class);
    view7f091347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_exam_btn, "field 'userInfo_chose_exam_btn' and method 'viewClick'");
    target.userInfo_chose_exam_btn = Utils.castView(view, R.id.userInfo_chose_exam_btn, "field 'userInfo_chose_exam_btn'", TextView.class);
    view7f091346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "field 'userInfo_cancel_btn' and method 'viewClick'");
    target.userInfo_cancel_btn = Utils.castView(view, R.id.userInfo_cancel_btn, "field 'userInfo_cancel_btn'", TextView.class);
    view7f091343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The three spacers are only stored and get no listener, so they need no view7f field and
    // unbind just nulls them.
    target.yu_space = Utils.findRequiredView(source, R.id.yu_space, "field 'yu_space'");
    target.yu_space1 = Utils.findRequiredView(source, R.id.yu_space1, "field 'yu_space1'");
    target.yu_space2 = Utils.findRequiredView(source, R.id.yu_space2, "field 'yu_space2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseMoreDialog target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfo_take_photo_btn = null;
    target.userInfo_chose_picture_btn = null;
    target.userInfo_chose_homework_btn = null;
    target.userInfo_chose_exam_btn = null;
    target.userInfo_cancel_btn = null;
    target.yu_space = null;
    target.yu_space1 = null;
    target.yu_space2 = null;

    // Removing each listener breaks the link from the view back to the dialog, because the
    // anonymous listener holds the final target.
    view7f091353.setOnClickListener(null);
    view7f091353 = null;
    view7f091348.setOnClickListener(null);
    view7f091348 = null;
    view7f091347.setOnClickListener(null);
    view7f091347 = null;
    view7f091346.setOnClickListener(null);
    view7f091346 = null;
    view7f091343.setOnClickListener(null);
    view7f091343 = null;
  }
}
