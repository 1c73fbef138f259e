/*
 * Looks up the search screen's views by resource id inside a root view and assigns them to fields
 * of a BaseSearchActivity. It also attaches click handlers to three of those views that call back
 * into the activity. All binding happens in the constructor. Later, unbind clears every assigned
 * field and detaches the three listeners. It can succeed only once per binding, because it nulls
 * the stored target and throws on a second call.
 */
package com.dravadex.yunduoketang.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private BaseSearchActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View cancelView;
  private View backView;
  private View tvBackView;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    // Uses the window's decor view as the lookup root, so each id may be anywhere in the
    // activity's window. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchActivity_ViewBinding(final BaseSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", EditText.class);
    target.toolbarSearchEditNew = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit_new, "field 'toolbarSearchEditNew'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // This id comes from a different package's R class than most lookups here, as does the back
    // button's id further down.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
    // The view is found once, then cast for the field and reused for the listener, so the field
    // and the handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls cancelSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHistoryPart = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", TextView.class);
    target.fl_top_view = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'fl_top_view'", FrameLayout.class);
    target.toolbar_search_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_search_layout, "field 'toolbar_search_layout'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.history_view = Utils.findRequiredView(source, R.id.history_view, "field 'history_view'");
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'tvBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBack();
      }
    });
    target.img_search_icon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'img_search_icon'", ImageView.class);
    target.toolbarConstraintLayout = Utils.findRequiredViewAsType(source, R.id.toolbarConstraintLayout, "field 'toolbarConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.toolbarSearchEditNew = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.mRecylerPart = null;
    target.mCancel = null;
    target.mRecyclerViewHistory = null;
    target.mTitle = null;
    target.mHistoryPart = null;
    target.mBack = null;
    target.emptyView = null;
    target.mHint = null;
    target.searchClear = null;
    target.fl_top_view = null;
    target.toolbar_search_layout = null;
    target.viewLine = null;
    target.history_view = null;
    target.tv_history = null;
    target.tvBack = null;
    target.img_search_icon = null;
    target.toolbarConstraintLayout = null;

    // Listeners are removed through the separately kept references, since the activity's fields
    // were just nulled; the references are then dropped so the binding holds no views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
