/*
 * Links a ConfirmIntoDialog to its layout. The title and the input field are only stored. The
 * cancel text, the image and the confirm button are stored and given debouncing listeners that
 * call clickCancel, changeImage and confirm. The view7f fields keep the clickable views so that
 * unbind can detach those listeners. unbind may run once, and it clears both the dialog's fields
 * and the listeners.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ConfirmIntoDialog_ViewBinding implements Unbinder {
  private ConfirmIntoDialog target;

  private View view7f091126;

  private View view7f0908ff;

  private View view7f090314;

  @UiThread
  public ConfirmIntoDialog_ViewBinding(ConfirmIntoDialog target) {
    // Searches from the window's decor view, so the dialog's content view must be set first, as
    // the ConfirmIntoDialog constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmIntoDialog_ViewBinding(final ConfirmIntoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type. It throws with the quoted
    // field name when the id is missing or the type differs.
    target.confirmDialogTitle = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'confirmDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f091126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'changeImage'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view7f0908ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    view7f090314 = view;
    // Debouncing drops rapid repeat taps, so confirm's dismiss and code check run once for a quick
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmIntoDialog target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmDialogTitle = null;
    target.tvCancel = null;
    target.edInput = null;
    target.ivImage = null;
    target.confirm = null;

    view7f091126.setOnClickListener(null);
    view7f091126 = null;
    view7f0908ff.setOnClickListener(null);
    view7f0908ff = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
