/*
 * Binds MyPointsActivity's annotated fields to views in its layout and sends clicks to its handler
 * methods, then undoes both in unbind. The constructor looks up each view under source and fails,
 * naming the field in its message, when a required view is missing or has the wrong type. The four
 * clickable views are also kept here so that unbind can remove their listeners. ic_desc and desc
 * both call toDescription, toolbar_right calls recharge and toolbar_left calls back.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyPointsActivity_ViewBinding implements Unbinder {
  private MyPointsActivity target;

  private View icDescView;

  private View descView;

  private View toolbarRightView;

  private View toolbarLeftView;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.li_all = Utils.findRequiredView(source, R.id.li_all, "field 'li_all'");
    // Found as a plain View first so that one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ic_desc, "field 'ic_desc' and method 'toDescription'");
    target.ic_desc = Utils.castView(view, R.id.ic_desc, "field 'ic_desc'", ImageView.class);
    icDescView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDescription();
      }
    });
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc' and method 'toDescription'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDescription();
      }
    });
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.ration = Utils.findRequiredViewAsType(source, R.id.ration, "field 'ration'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'recharge'");
    // toolbar_right is declared as a View, so no cast is needed.
    target.toolbar_right = view;
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'back'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.li_all = null;
    target.ic_desc = null;
    target.points = null;
    target.desc = null;
    target.record = null;
    target.ration = null;
    target.bottom = null;
    target.toolbar_right = null;
    target.emptyView = null;
    target.toolbarLeft = null;

    // The listeners are removed as well, so the views no longer reach the activity through the
    // anonymous listener classes.
    icDescView.setOnClickListener(null);
    icDescView = null;
    descView.setOnClickListener(null);
    descView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
