/*
 * Wires the avatar dialog's views to its handlers. The constructor looks up four required views
 * and attaches debounced click listeners that call takePhoto, chosePicture and closeDialog. A
 * fourth view gets a touch listener that forwards to onTouch. Each view is kept in a field so
 * unbind can detach its listener later. unbind clears target first and throws if target is already
 * null, so it can succeed only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity.ChoseLogoDialog target;

  private View view2131301203;

  private View view2131301192;

  private View view2131301187;

  private View view2131296573;

  @UiThread
  public ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding(
      ModifyUserInfoActivity.ChoseLogoDialog target) {
    // The window's decor view is the lookup root, so the dialog's content must already be set. The
    // dialog's onCreate ensures this by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding(
      final ModifyUserInfoActivity.ChoseLogoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root; the quoted handler name is used
    // in that error text.
    view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "method 'takePhoto'");
    view2131301203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "method 'chosePicture'");
    view2131301192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chosePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "method 'closeDialog'");
    view2131301187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'onTouch'");
    view2131296573 = view;
    // The touch result is passed back unchanged, and the dialog's onTouch returns true, so every
    // touch on the background is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onTouch(touched, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the dismissed dialog.
    view2131301203.setOnClickListener(null);
    view2131301203 = null;
    view2131301192.setOnClickListener(null);
    view2131301192 = null;
    view2131301187.setOnClickListener(null);
    view2131301187 = null;
    view2131296573.setOnTouchListener(null);
    view2131296573 = null;
  }
}
