/*
 * Connects four views in the chooser dialog's layout to the dialog's handler methods. The three
 * buttons call takePhoto, chosePicture and closeDialog through debouncing click listeners. The
 * background view passes its touch events to onTouch. unbind removes every listener and clears
 * every reference, and it may run only once.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YdTk2TopicActivity$ChoseLogoDialog_ViewBinding implements Unbinder {
  private YdTk2TopicActivity.ChoseLogoDialog target;

  private View view2131301203;

  private View view2131301192;

  private View view2131301187;

  private View view2131296573;

  @UiThread
  public YdTk2TopicActivity$ChoseLogoDialog_ViewBinding(
      final YdTk2TopicActivity.ChoseLogoDialog target) {
    // The dialog window's decor view is the root searched for the four ids. The dialog's content
    // view must therefore be set before this constructor runs, because findRequiredView throws
    // when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public YdTk2TopicActivity$ChoseLogoDialog_ViewBinding(
      final YdTk2TopicActivity.ChoseLogoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "method 'takePhoto'");
    view2131301203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "method 'chosePicture'");
    view2131301192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "method 'closeDialog'");
    view2131301187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'onTouch'");
    view2131296573 = view;
    // The listener returns onTouch's result unchanged, so the dialog decides whether the gesture
    // is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws instead of clearing listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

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
