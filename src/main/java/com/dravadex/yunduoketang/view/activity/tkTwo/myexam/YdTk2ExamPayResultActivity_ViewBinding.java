/*
 * Connects the pay result activity's views to its fields and routes two clicks into one handler.
 * The constructor finds each required view under the root, casts it, and stores it on the
 * activity. The back button and the detail view both get debounced listeners that pass the clicked
 * view to onViewClicked(), which switches on the view's id. unbind() nulls the fields and detaches
 * both listeners, and it throws if called a second time.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YdTk2ExamPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as cleared.
   */
  private YdTk2ExamPayResultActivity target;

  /**
   * View holding the back button's listener, kept so unbind() can remove it.
   */
  private View view2131300488;

  /**
   * View holding the detail view's listener, kept for the same reason.
   */
  private View view2131301903;

  @UiThread
  public YdTk2ExamPayResultActivity_ViewBinding(YdTk2ExamPayResultActivity target) {
    // The decor view is the lookup root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ExamPayResultActivity_ViewBinding(final YdTk2ExamPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string is used only for that
    // error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    view2131300488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked() can tell the two sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    target.toolbarBottom = Utils.findRequiredView(source, R.id.toolbar_bottom, "field 'toolbarBottom'");
    // This layout bound is type-checked but has no listener, so it is not kept for unbind().
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    target.yd_tk2_image_pay_status = Utils.findRequiredViewAsType(source, R.id.yd_tk2_image_pay_status, "field 'yd_tk2_image_pay_status'", ImageView.class);
    target.ydTk2TextPayStatus = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_pay_status, "field 'ydTk2TextPayStatus'", TextView.class);
    target.yd_tk2_text_pay_name = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_pay_name, "field 'yd_tk2_text_pay_name'", TextView.class);
    target.yd_tk2_text_pay_setting = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_pay_setting, "field 'yd_tk2_text_pay_setting'", TextView.class);
    // Declared as a TextView even though it acts as a button, so the layout view must be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.yd_tk2_btn_pay_detail, "field 'yd_tk2_btn_pay_detail' and method 'onViewClicked'");
    target.yd_tk2_btn_pay_detail = Utils.castView(view, R.id.yd_tk2_btn_pay_detail, "field 'yd_tk2_btn_pay_detail'", TextView.class);
    view2131301903 = view;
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
    YdTk2ExamPayResultActivity target = this.target;
    // Calling unbind() a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.toolbarBottom = null;
    target.toolBarDoubleLayout = null;
    target.yd_tk2_image_pay_status = null;
    target.ydTk2TextPayStatus = null;
    target.yd_tk2_text_pay_name = null;
    target.yd_tk2_text_pay_setting = null;
    target.yd_tk2_btn_pay_detail = null;

    // Detaching the listeners releases the anonymous instances that capture the activity.
    view2131300488.setOnClickListener(null);
    view2131300488 = null;
    view2131301903.setOnClickListener(null);
    view2131301903 = null;
  }
}
