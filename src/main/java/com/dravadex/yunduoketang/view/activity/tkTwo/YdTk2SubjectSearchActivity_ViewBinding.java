/*
 * Connects YdTk2SubjectSearchActivity to its layout: it looks up each view by id under a root
 * view, stores it in the activity's field, and sends clicks to onViewClicked and editor actions to
 * onEditorActionNew. A missing view or one of the wrong type fails at bind time, naming the field
 * or method. unbind reverses all of this once: it clears the fields and detaches every listener so
 * the views stop referring to the activity.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.FlowLayout;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2SubjectSearchActivity_ViewBinding implements Unbinder {
  private YdTk2SubjectSearchActivity target;

  /**
   * The view7f… fields keep each view that has a listener, so unbind can detach the listener
   * later.
   */
  private View view7f09050b;

  private View view7f090513;

  private View view7f09050a;

  private View view7f09050c;

  private View view7f09050f;

  private View view7f09050e;

  private View view7f0902b8;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView, or the
   * lookups fail.
   */
  @UiThread
  public YdTk2SubjectSearchActivity_ViewBinding(YdTk2SubjectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2SubjectSearchActivity_ViewBinding(final YdTk2SubjectSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root; the string passed only names
    // the field in that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerviewResult = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerviewResult'", RecyclerView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'nullView'", YdTk2NullView.class);
    target.nullViewText = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view_text, "field 'nullViewText'", TextView.class);
    target.nullViewImg = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view_img, "field 'nullViewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_search_back, "field 'ydTiku2IdSearchBack' and method 'onViewClicked'");
    target.ydTiku2IdSearchBack = Utils.castView(view, R.id.yd_tiku2_id_search_back, "field 'ydTiku2IdSearchBack'", ImageView.class);
    view7f09050b = view;
    // The click goes to the shared onViewClicked, which tells the buttons apart by id. The
    // debouncing listener drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_search_icon, "field 'yd_tiku2_id_search_icon' and method 'onViewClicked'");
    target.yd_tiku2_id_search_icon = Utils.castView(view, R.id.yd_tiku2_id_search_icon, "field 'yd_tiku2_id_search_icon'", ImageView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_search_delete, "field 'ydTiku2IdSearchDelete' and method 'onViewClicked'");
    target.ydTiku2IdSearchDelete = Utils.castView(view, R.id.yd_tiku2_id_search_delete, "field 'ydTiku2IdSearchDelete'", ImageView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_search_edit, "field 'ydSearchEdit' and method 'onEditorActionNew'");
    target.ydSearchEdit = Utils.castView(view, R.id.yd_search_edit, "field 'ydSearchEdit'", EditText.class);
    view7f09050f = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionNew(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_search_cancle, "field 'ydTiku2IdSearchCancle' and method 'onViewClicked'");
    target.ydTiku2IdSearchCancle = Utils.castView(view, R.id.yd_tiku2_id_search_cancle, "field 'ydTiku2IdSearchCancle'", TextView.class);
    view7f09050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.recyclerviewNetHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_net_history, "field 'recyclerviewNetHistory'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ydTiku2IdTfl = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_tfl, "field 'ydTiku2IdTfl'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_more, "field 'ydTiku2IdMore' and method 'onViewClicked'");
    target.ydTiku2IdMore = view;
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-history button has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.yd_tk2_id_search_clear, "method 'onViewClicked'");
    view7f09050c = view;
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
    // A second call throws, because the target was set to null on the first call.
    YdTk2SubjectSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerviewResult = null;
    target.nullView = null;
    target.nullViewText = null;
    target.nullViewImg = null;
    target.ydTiku2IdSearchBack = null;
    target.yd_tiku2_id_search_icon = null;
    target.ydTiku2IdSearchDelete = null;
    target.ydSearchEdit = null;
    target.ydTiku2IdSearchCancle = null;
    target.layoutHistory = null;
    target.recyclerviewNetHistory = null;
    target.tvHistory = null;
    target.ydTiku2IdTfl = null;
    target.ydTiku2IdMore = null;

    // Listeners are removed as well as references, so views that outlive the activity no longer
    // call into it.
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    ((TextView) view7f09050f).setOnEditorActionListener(null);
    view7f09050f = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
  }
}
