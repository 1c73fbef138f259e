/*
 * Connects QaAnswerDetailActivity's view fields and click handlers to a view tree, and undoes this
 * on unbind. The constructor looks up each required view by id and stores it in the activity. For
 * the reply, cancel and send buttons it installs debounced click listeners that call reply or
 * onViewClicked, and it keeps those three buttons so unbind can remove their listeners. unbind
 * nulls every field and listener and may run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QaAnswerDetailActivity_ViewBinding implements Unbinder {
  private QaAnswerDetailActivity target;

  /**
   * Held only so that unbind can detach the listener, since the activity has no field for these
   * buttons.
   */
  private View btnReplyView;

  private View tvCancelView;

  private View tvSendView;

  @UiThread
  public QaAnswerDetailActivity_ViewBinding(QaAnswerDetailActivity target) {
    // Uses the decor view, so setContentView must already have run; the activity reaches this
    // through ButterKnife.bind after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaAnswerDetailActivity_ViewBinding(final QaAnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class fails here with a message naming the field.
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvList'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom2, "field 'rlBottom2'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // A plain findRequiredView is enough, since only setOnClickListener is needed on this view.
    view = Utils.findRequiredView(source, R.id.btn_reply, "method 'reply'");
    btnReplyView = view;
    // Debouncing ignores a repeat click that arrives before the reset posted by the first one, so
    // a rapid double tap on reply opens the input bar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and send share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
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
    QaAnswerDetailActivity target = this.target;
    // Guards against a second unbind, and the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.toolbarRight = null;
    target.title = null;
    target.mSwipeToLoadLayout = null;
    target.rvList = null;
    target.rlBottom = null;
    target.rlBottom2 = null;
    target.ivAvatar = null;
    target.edContent = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the buttons.
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
