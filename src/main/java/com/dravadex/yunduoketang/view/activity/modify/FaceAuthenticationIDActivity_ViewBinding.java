/*
 * Connects the activity's annotated fields and click handlers to views found in the layout, and
 * releases them again. The constructor looks up each view by id and throws if one is missing or of
 * the wrong type. It then installs click listeners that forward to clickBack and commit. unbind
 * clears every field and listener, and it may run only once.
 */
package com.dravadex.yunduoketang.view.activity.modify;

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

public class FaceAuthenticationIDActivity_ViewBinding implements Unbinder {
  private FaceAuthenticationIDActivity target;

  /**
   * These two views hold the click listeners; they are kept so that unbind can remove the
   * listeners.
   */
  private View view7f091085;

  private View view7f091523;

  @UiThread
  public FaceAuthenticationIDActivity_ViewBinding(FaceAuthenticationIDActivity target) {
    // The search starts at the window's decor view, so setContentView must already have run, as it
    // does in onCreate before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthenticationIDActivity_ViewBinding(final FaceAuthenticationIDActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string names the field and method, and it is used in the error thrown when
    // the view is absent.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbarLeft' and method 'clickBack'");
    target.toolbarLeft = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbarLeft'", Button.class);
    view7f091085 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.nameET = Utils.findRequiredViewAsType(source, R.id.yd_activity_authentication_name_et, "field 'nameET'", EditText.class);
    target.idET = Utils.findRequiredViewAsType(source, R.id.yd_activity_authentication_id_et, "field 'idET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yd_activity_authentication_btn, "field 'authenticationBtn' and method 'commit'");
    target.authenticationBtn = Utils.castView(view, R.id.yd_activity_authentication_btn, "field 'authenticationBtn'", Button.class);
    view7f091523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceAuthenticationIDActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbarLeft = null;
    target.nameET = null;
    target.idET = null;
    target.authenticationBtn = null;

    // The listeners are detached so that the views no longer hold references to the activity.
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f091523.setOnClickListener(null);
    view7f091523 = null;
  }
}
