/*
 * Binds a MeetCourseDetailBottomView to its child views: each child is looked up by id in the
 * source view, cast where the target field needs a concrete type, and stored on the target. Clicks
 * on five children (appointment, buy, QA, consulting and collect) all go to the target's single
 * viewClick method. The constructor must run before the target touches any bound field. unbind
 * reverses the work once, nulling the target's fields and detaching the five listeners, and a
 * second call throws.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MeetCourseDetailBottomView_ViewBinding implements Unbinder {
  private MeetCourseDetailBottomView target;

  /**
   * These five fields keep each clickable child so unbind can still detach its listener after the
   * target's own fields have been nulled.
   */
  private View tvAppointmentView;

  private View liBuyView;

  private View liQaView;

  private View liConsultingView;

  /**
   * li_collect is bound only for its click and has no field on the target, so this is the one
   * reference unbind has to it.
   */
  private View liCollectView;

  @UiThread
  public MeetCourseDetailBottomView_ViewBinding(MeetCourseDetailBottomView target) {
    // Uses the target as both owner and search root, for a view that inflated its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public MeetCourseDetailBottomView_ViewBinding(final MeetCourseDetailBottomView target,
      View source) {
    this.target = target;

    // Reused for each clickable child: it is looked up once, then stored in the target field and
    // in this binding's field, then given its listener.
    View view;
    target.img_collect_icon = Utils.findRequiredViewAsType(source, R.id.img_collect_icon, "field 'img_collect_icon'", ImageView.class);
    target.tv_collect_state = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tv_collect_state'", TextView.class);
    target.tv_qa_state = Utils.findRequiredViewAsType(source, R.id.tv_qa_state, "field 'tv_qa_state'", TextView.class);
    target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the description string is what
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'viewClick'");
    target.tv_appointment = Utils.castView(view, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    tvAppointmentView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-arms, so a quick double
    // tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_buy_hint = Utils.findRequiredViewAsType(source, R.id.tv_buy_hint, "field 'tv_buy_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_buy, "field 'li_buy' and method 'viewClick'");
    // No cast here, because the target's li_buy field takes a plain View.
    target.li_buy = view;
    liBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_qa, "field 'li_qa' and method 'viewClick'");
    target.li_qa = Utils.castView(view, R.id.li_qa, "field 'li_qa'", LinearLayout.class);
    liQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    view = Utils.findRequiredView(source, R.id.li_consulting, "field 'liConsulting' and method 'viewClick'");
    target.liConsulting = Utils.castView(view, R.id.li_consulting, "field 'liConsulting'", LinearLayout.class);
    liConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ydMbLine1 = Utils.findRequiredView(source, R.id.yd_mb_line1, "field 'ydMbLine1'");
    // The description names only the method, since this view is wired for clicks but never stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.li_collect, "method 'viewClick'");
    liCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetCourseDetailBottomView target = this.target;
    // Guards against a second unbind, because the listener fields below are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call hits the throw above.
    this.target = null;

    target.img_collect_icon = null;
    target.tv_collect_state = null;
    target.tv_qa_state = null;
    target.tv_buy_price = null;
    target.tv_appointment = null;
    target.tv_buy_hint = null;
    target.li_buy = null;
    target.li_qa = null;
    target.line0 = null;
    target.liConsulting = null;
    target.ydMbLine1 = null;

    // Detaching listeners breaks the link from each child view back to the target through the
    // anonymous click handlers.
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    liBuyView.setOnClickListener(null);
    liBuyView = null;
    liQaView.setOnClickListener(null);
    liQaView = null;
    liConsultingView.setOnClickListener(null);
    liConsultingView = null;
    liCollectView.setOnClickListener(null);
    liCollectView = null;
  }
}
