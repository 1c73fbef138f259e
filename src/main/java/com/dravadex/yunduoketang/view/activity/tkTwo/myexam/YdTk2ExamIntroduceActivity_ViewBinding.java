/*
 * Connects the exam introduction activity's view fields to views found under a root view, and
 * sends clicks on four of them to the activity's single onViewClicked handler. The one-argument
 * constructor uses the window's decor view as the root. Each clickable view is also kept in its
 * own field, so unbind can detach its listener after the activity's fields are cleared. unbind
 * nulls every bound field and listener and works only once; a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YdTk2ExamIntroduceActivity_ViewBinding implements Unbinder {
  private YdTk2ExamIntroduceActivity target;

  private View view7f091088;

  private View view7f09108d;

  private View view7f09160e;

  private View view7f091610;

  @UiThread
  public YdTk2ExamIntroduceActivity_ViewBinding(YdTk2ExamIntroduceActivity target) {
    // The decor view holds the content only after setContentView has run, so this constructor must
    // come after it, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2ExamIntroduceActivity_ViewBinding(final YdTk2ExamIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the message names the field
    // and method in this description string; castView throws in the same way if the view is not
    // the requested class.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    // The view is kept here as well as in the target, because unbind nulls the target's field
    // before it removes this listener.
    view7f091088 = view;
    // The debouncing listener ignores further taps until a reset posted to the main thread has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    view7f09108d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBottom is bound as a plain View, so no type check is made for it.
    target.toolbarBottom = Utils.findRequiredView(source, R.id.toolbar_bottom, "field 'toolbarBottom'");
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    target.ydTk2TextIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_introduce_title, "field 'ydTk2TextIntroduceTitle'", TextView.class);
    target.ydTk2TextIntroduceTime = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_introduce_time, "field 'ydTk2TextIntroduceTime'", TextView.class);
    target.ydTk2TextIntroduceScore = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_introduce_score, "field 'ydTk2TextIntroduceScore'", TextView.class);
    target.ydTk2ExamType = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_type, "field 'ydTk2ExamType'", TextView.class);
    target.ydTk2ExamLine = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_exam_line, "field 'ydTk2ExamLine'", TextView.class);
    // The found view must be a RecyclerView; any other class at swipe_target makes the cast fail
    // while the activity is being created.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.yd_tk2_btn_left_action, "field 'ydTk2BtnLeftAction' and method 'onViewClicked'");
    target.ydTk2BtnLeftAction = Utils.castView(view, R.id.yd_tk2_btn_left_action, "field 'ydTk2BtnLeftAction'", TextView.class);
    view7f09160e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tk2_btn_right_action, "field 'ydTk2BtnRightAction' and method 'onViewClicked'");
    target.ydTk2BtnRightAction = Utils.castView(view, R.id.yd_tk2_btn_right_action, "field 'ydTk2BtnRightAction'", TextView.class);
    view7f091610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mode5LinearButton = Utils.findRequiredViewAsType(source, R.id.mode5_linear_button, "field 'mode5LinearButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2ExamIntroduceActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this object stops holding the activity even if a later
    // step throws.
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.toolbarBottom = null;
    target.toolBarDoubleLayout = null;
    target.ydTk2TextIntroduceTitle = null;
    target.ydTk2TextIntroduceTime = null;
    target.ydTk2TextIntroduceScore = null;
    target.ydTk2ExamType = null;
    target.ydTk2ExamLine = null;
    target.swipeTarget = null;
    target.ydTk2BtnLeftAction = null;
    target.ydTk2BtnRightAction = null;
    target.mode5LinearButton = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable through its view.
    view7f091088.setOnClickListener(null);
    view7f091088 = null;
    view7f09108d.setOnClickListener(null);
    view7f09108d = null;
    view7f09160e.setOnClickListener(null);
    view7f09160e = null;
    view7f091610.setOnClickListener(null);
    view7f091610 = null;
  }
}
