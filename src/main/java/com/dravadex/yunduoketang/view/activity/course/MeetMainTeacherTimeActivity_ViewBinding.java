/*
 * Binds MeetMainTeacherTimeActivity's views with Butter Knife. The constructor looks up each
 * required view under a root, casts it into the activity's fields, and routes clicks on three
 * views to viewClick through debouncing listeners. unbind undoes this exactly once: it clears the
 * fields and click listeners, and it throws if called again.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MeetShopCartContentView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartHeadView;
import com.dravadex.yunduoketang.view.widget.MyCalendarMeetView;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainTeacherTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind treats null as the already-cleared marker.
   */
  private MeetMainTeacherTimeActivity target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View mBackView;

  private View view_bgView;

  private View liJiatouView;

  @UiThread
  public MeetMainTeacherTimeActivity_ViewBinding(MeetMainTeacherTimeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMainTeacherTimeActivity_ViewBinding(final MeetMainTeacherTimeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener drops further clicks until the next main-loop pass, so a fast double
    // tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mycalendarmeetview = Utils.findRequiredViewAsType(source, R.id.mycalendarmeetview, "field 'mycalendarmeetview'", MyCalendarMeetView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    // This view is stored twice: in the activity's view_bg field and in view_bgView, which unbind
    // uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    target.view_bg = view;
    view_bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", MeetShopCartContentView.class);
    target.img_teacher_icon = Utils.findRequiredViewAsType(source, R.id.img_teacher_icon, "field 'img_teacher_icon'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_score = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tv_teacher_score'", TextView.class);
    target.tv_teacher_finishedmeetlesson = Utils.findRequiredViewAsType(source, R.id.tv_teacher_finishedmeetlesson, "field 'tv_teacher_finishedmeetlesson'", TextView.class);
    target.tv_teacher_canmeetcount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_canmeetcount, "field 'tv_teacher_canmeetcount'", TextView.class);
    target.tv_teacher_desc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_desc'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.img_desc_icon = Utils.findRequiredViewAsType(source, R.id.img_desc_icon, "field 'img_desc_icon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // li_jiatou has no field on the activity; only its click is bound, so liJiatouView is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.li_jiatou, "method 'viewClick'");
    liJiatouView = view;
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
    MeetMainTeacherTimeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks the binding as released before the view fields are nulled.
    this.target = null;

    target.mBack = null;
    target.mycalendarmeetview = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;
    target.img_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_teacher_score = null;
    target.tv_teacher_finishedmeetlesson = null;
    target.tv_teacher_canmeetcount = null;
    target.tv_teacher_desc = null;
    target.scrollview = null;
    target.img_desc_icon = null;
    target.mTitle = null;

    // Removing the listeners drops the anonymous listeners, which hold references to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    view_bgView.setOnClickListener(null);
    view_bgView = null;
    liJiatouView.setOnClickListener(null);
    liJiatouView = null;
  }
}
