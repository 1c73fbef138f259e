/*
 * ButterKnife binding for ChangeIphoneInfoActivity. The constructor finds each view by id under
 * the source view, casts it to the field's type and stores it on the target. Clickable views get
 * debouncing listeners that forward to back() or onViewClicked. A separate reference to every
 * clickable view is kept, so unbind can detach the listeners after the target's fields are nulled.
 * unbind may run once; a second call throws.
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

public class ChangeIphoneInfoActivity_ViewBinding implements Unbinder {
  private ChangeIphoneInfoActivity target;

  private View view7f091085;

  private View view7f0910f9;

  private View view7f0910fb;

  private View view7f0907e6;

  @UiThread
  public ChangeIphoneInfoActivity_ViewBinding(ChangeIphoneInfoActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeIphoneInfoActivity_ViewBinding(final ChangeIphoneInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f091085 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run on the main thread, so a fast double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_check, "field 'tvActionCheck' and method 'onViewClicked'");
    target.tvActionCheck = Utils.castView(view, R.id.tv_action_check, "field 'tvActionCheck'", TextView.class);
    view7f0910f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputCode = Utils.findRequiredViewAsType(source, R.id.ed_input_code, "field 'edInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_action_get_code, "field 'tvActionGetCode' and method 'onViewClicked'");
    target.tvActionGetCode = Utils.castView(view, R.id.tv_action_get_code, "field 'tvActionGetCode'", TextView.class);
    view7f0910fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button has no field on the activity, only a listener, so view7f0907e6 is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.info_btn_commit, "method 'onViewClicked'");
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeIphoneInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.tvActionCheck = null;
    target.edInputCode = null;
    target.tvActionGetCode = null;

    // Listeners are removed because each anonymous listener holds the target activity and would
    // keep it reachable through the views.
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f0910f9.setOnClickListener(null);
    view7f0910f9 = null;
    view7f0910fb.setOnClickListener(null);
    view7f0910fb = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
  }
}
