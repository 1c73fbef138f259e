/*
 * Binds the views of a ReplayCacheManageActivity to its fields and wires five buttons to its back,
 * option, stopAll, startAll and delete methods. The constructor looks up every id under a root
 * view, casts it, and stores it in the activity. It keeps the five clickable views in its own
 * fields so that unbind can later clear all activity fields and detach the listeners. unbind may
 * run only once; a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.replayCache;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class ReplayCacheManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a repeated unbind
   * fail.
   */
  private ReplayCacheManageActivity target;

  /**
   * backView, optionView, stopAllView, startAllView and deleteView are held only so unbind can
   * remove their click listeners.
   */
  private View backView;

  private View optionView;

  private View stopAllView;

  private View startAllView;

  private View deleteView;

  @UiThread
  public ReplayCacheManageActivity_ViewBinding(ReplayCacheManageActivity target) {
    // Uses the activity window's decor view as the root, so the activity's layout must already be
    // set; every lookup below is a required one and fails if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayCacheManageActivity_ViewBinding(final ReplayCacheManageActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    // Debouncing drops a second click that arrives before the first one has been handled, so a
    // double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without a click handler are found and cast in one call, because no raw View has to be
    // kept for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'option'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.download_all_stop, "field 'download_all_stop' and method 'stopAll'");
    target.download_all_stop = Utils.castView(view, R.id.download_all_stop, "field 'download_all_stop'", Button.class);
    stopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all_start, "field 'download_all_start' and method 'startAll'");
    target.download_all_start = Utils.castView(view, R.id.download_all_start, "field 'download_all_start'", Button.class);
    startAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_delete, "field 'favorite_delete' and method 'delete'");
    target.favorite_delete = Utils.castView(view, R.id.favorite_delete, "field 'favorite_delete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The remaining views are plain field bindings with no listeners, so unbind only needs to null
    // them.
    target.yd_dl_tv_cache_manage_hint = Utils.findRequiredViewAsType(source, R.id.yd_dl_tv_cache_manage_hint, "field 'yd_dl_tv_cache_manage_hint'", TextView.class);
    target.favorite_chose_all = Utils.findRequiredViewAsType(source, R.id.favorite_chose_all, "field 'favorite_chose_all'", CheckBox.class);
    target.yd_dl_confirm_dialog_cancel = Utils.findRequiredViewAsType(source, R.id.yd_dl_confirm_dialog_cancel, "field 'yd_dl_confirm_dialog_cancel'", TextView.class);
    target.favorite_option_layout = Utils.findRequiredViewAsType(source, R.id.favorite_option_layout, "field 'favorite_option_layout'", LinearLayout.class);
    target.download_option_layout = Utils.findRequiredViewAsType(source, R.id.download_option_layout, "field 'download_option_layout'", LinearLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayCacheManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields after they
    // were already nulled and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any re-entrant unbind fails fast on the check
    // above.
    this.target = null;

    // Dropping the view references lets the activity stop holding its destroyed view tree.
    target.mBack = null;
    target.mTitle = null;
    target.toolbar_right = null;
    target.empty = null;
    target.download_all_stop = null;
    target.download_all_start = null;
    target.favorite_delete = null;
    target.yd_dl_tv_cache_manage_hint = null;
    target.favorite_chose_all = null;
    target.yd_dl_confirm_dialog_cancel = null;
    target.favorite_option_layout = null;
    target.download_option_layout = null;
    target.swipe_target = null;

    // The anonymous listeners capture the final target, so detaching them also breaks the link
    // from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    stopAllView.setOnClickListener(null);
    stopAllView = null;
    startAllView.setOnClickListener(null);
    startAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
