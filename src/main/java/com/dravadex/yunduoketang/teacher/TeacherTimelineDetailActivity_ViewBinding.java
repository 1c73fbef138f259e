/*
 * Connects TeacherTimelineDetailActivity's annotated fields to views found under a root view and
 * routes clicks on the like icon and send button to support and send. Each lookup is required, so
 * a missing view or a wrong type fails at bind time. unbind clears every bound field and both
 * click listeners.
 */
package com.dravadex.yunduoketang.teacher;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

public class TeacherTimelineDetailActivity_ViewBinding implements Unbinder {
  private TeacherTimelineDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View imageLikeView;

  private View sendView;

  @UiThread
  public TeacherTimelineDetailActivity_ViewBinding(TeacherTimelineDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherTimelineDetailActivity_ViewBinding(final TeacherTimelineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.image_like, "field 'image_like' and method 'support'");
    target.image_like = Utils.castView(view, R.id.image_like, "field 'image_like'", ImageView.class);
    imageLikeView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so one double tap does not send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.support();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'send'");
    target.tv_send = view;
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", AppCompatEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTimelineDetailActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.image_like = null;
    target.tv_send = null;
    target.ed_content = null;
    target.recyclerview = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    imageLikeView.setOnClickListener(null);
    imageLikeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
