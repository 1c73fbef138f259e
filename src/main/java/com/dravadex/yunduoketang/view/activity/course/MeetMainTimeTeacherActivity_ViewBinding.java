/*
 * Finds the views of the teacher meeting-time screen in a layout and stores them in the activity's
 * fields. It also sends clicks on the back button and on the background view to the activity's
 * viewClick method, through debouncing listeners. The one-argument constructor passes the window's
 * decor view to the two-argument constructor, which does every lookup. unbind clears each bound
 * field and detaches both click listeners. Calling unbind a second time throws
 * IllegalStateException, because the target reference is already null.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartContentView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartHeadView;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainTimeTeacherActivity_ViewBinding implements Unbinder {
  private MeetMainTimeTeacherActivity target;

  /**
   * Kept so that unbind can remove the click listener that the constructor set on this view.
   */
  private View mBackView;

  private View mViewBgView;

  @UiThread
  public MeetMainTimeTeacherActivity_ViewBinding(MeetMainTimeTeacherActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMainTimeTeacherActivity_ViewBinding(final MeetMainTimeTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so viewClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    // The background view is stored as a plain View without a cast, because only its clicks are
    // used.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    target.view_bg = view;
    mViewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    target.content = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.content, "field 'content'", MeetShopCartContentView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMainTimeTeacherActivity target = this.target;
    // A null target means unbind already ran; this guard turns a second call into an explicit
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;
    target.empty = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    // Detaching the listeners breaks the reference from each view back to the activity through the
    // anonymous listener.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mViewBgView.setOnClickListener(null);
    mViewBgView = null;
  }
}
