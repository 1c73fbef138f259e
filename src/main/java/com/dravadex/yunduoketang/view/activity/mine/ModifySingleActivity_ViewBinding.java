/*
 * Connects ModifySingleActivity's title, save button and edit field to its fields, and sends
 * save-button clicks to save. Lookups fail fast when an id is missing or the view is of the wrong
 * type. unbind clears the fields, removes the click listener, and may be called only once.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifySingleActivity_ViewBinding implements Unbinder {
  private ModifySingleActivity target;

  /**
   * Held only so unbind can remove the click listener from the save button.
   */
  private View mSaveView;

  @UiThread
  public ModifySingleActivity_ViewBinding(ModifySingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySingleActivity_ViewBinding(final ModifySingleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSave' and method 'save'");
    target.mSave = Utils.castView(view, R.id.toolbar_right, "field 'mSave'", Button.class);
    mSaveView = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables clicks, so
    // one double tap cannot call save, and with it finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.modify_single_edit, "field 'mEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySingleActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSave = null;
    target.mEdit = null;

    // Without this, the button's listener would keep the activity reachable after unbind.
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
