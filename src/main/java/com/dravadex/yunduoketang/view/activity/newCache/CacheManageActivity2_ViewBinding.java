/*
 * Binds the cache management screen's views into fields of CacheManageActivity2, routes five
 * buttons to its methods, and undoes all of it on unbind. The constructor looks up each view in
 * the source hierarchy and casts it to the field's type. For each clickable view it keeps the view
 * in a private field and attaches a debounced listener that calls back into the activity. unbind
 * may run only once: it clears the activity's fields and detaches every listener it kept.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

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

public class CacheManageActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CacheManageActivity2 target;

  /**
   * These five fields keep the clickable views so that unbind can remove their listeners. In
   * declaration order they hold download_all_stop, toolbar_left, download_all_start,
   * favorite_delete and toolbar_right.
   */
  private View view2131230857;

  private View view2131230991;

  private View view2131230856;

  private View view2131230915;

  private View view2131231136;

  @UiThread
  public CacheManageActivity2_ViewBinding(CacheManageActivity2 target) {
    // Using the window's decor view as the source lets any id in the activity's whole window be
    // found. The content view must already be set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheManageActivity2_ViewBinding(final CacheManageActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131230991 = view;
    // The debouncing listener drops clicks that arrive while a previous click is still pending, so
    // a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'option'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.download_all_stop, "field 'download_all_stop' and method 'stopAll'");
    target.download_all_stop = Utils.castView(view, R.id.download_all_stop, "field 'download_all_stop'", Button.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all_start, "field 'download_all_start' and method 'startAll'");
    target.download_all_start = Utils.castView(view, R.id.download_all_start, "field 'download_all_start'", Button.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_delete, "field 'favorite_delete' and method 'delete'");
    target.favorite_delete = Utils.castView(view, R.id.favorite_delete, "field 'favorite_delete'", Button.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The remaining views have no click handler, so they are only typed lookups and need no kept
    // reference.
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
    CacheManageActivity2 target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance counts as cleared even if a later
    // step throws.
    this.target = null;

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

    // Detaching each listener drops the reference to the activity that the view holds through the
    // anonymous listener.
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
  }
}
