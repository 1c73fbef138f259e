/*
 * Binds QaListFragment's toolbar, search, filter and list views into its fields. It sends clicks
 * on five of them to the fragment's single onViewClicked and sends the search box's editor actions
 * to onEditorAction. The clickable views are also kept in private fields, so unbind can detach the
 * listeners after clearing the fragment's fields. The base binding's constructor runs first and
 * its unbind runs last.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.BbsQaFilterPopWin;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class QaListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QaListFragment target;

  /**
   * Raw references to the views that got listeners; they exist only so unbind can remove those
   * listeners.
   */
  private View toolbarRightView;

  private View btnPushQaView;

  private View edSearchView;

  private View tvTypeView;

  private View tvSearchView;

  @UiThread
  public QaListFragment_ViewBinding(final QaListFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local reused for each clickable view: it is looked up untyped, cast into the fragment's
    // field, then given its listener.
    View view;
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    toolbarRightView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread's next frame,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push_qa, "field 'btn_push_qa' and method 'onViewClicked'");
    target.btn_push_qa = Utils.castView(view, R.id.btn_push_qa, "field 'btn_push_qa'", Button.class);
    btnPushQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is the only view with two handlers: a click listener and an editor-action
    // listener.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch', method 'onViewClicked', and method 'onEditorAction'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", EditText.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed straight back, so returning true there marks the
        // keyboard action as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only get a typed lookup; they have no handlers and need no stored raw
    // reference.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvList'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.content_empty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'content_empty'", EmptyHintView.class);
    target.bbs_filter = Utils.findRequiredViewAsType(source, R.id.bbs_filter, "field 'bbs_filter'", BbsQaFilterPopWin.class);
  }

  @Override
  public void unbind() {
    QaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, and then the listeners are detached from the kept raw
    // views.
    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.btn_push_qa = null;
    target.edSearch = null;
    target.tv_type = null;
    target.tv_search = null;
    target.rlSearch = null;
    target.rvList = null;
    target.mSwipeToLoadLayout = null;
    target.content_empty = null;
    target.bbs_filter = null;

    // Removing each listener stops the view from keeping the fragment reachable through the
    // anonymous listener after unbind.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    btnPushQaView.setOnClickListener(null);
    btnPushQaView = null;
    // The search box needs both its click and editor-action listeners cleared before its reference
    // is dropped.
    edSearchView.setOnClickListener(null);
    ((TextView) edSearchView).setOnEditorActionListener(null);
    edSearchView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // The base binding's cleanup runs last, after every listener here has been detached.
    super.unbind();
  }
}
