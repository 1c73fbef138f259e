/*
 * Binds TopicActivity's views and wires seven click handlers: last and next topic, the right and
 * left toolbar buttons, hand_exam, the answer card and the time area. Every lookup is required, so
 * the layout must be inflated first. A view that is both a field and a click target is looked up
 * once and then cast, and each clicked view is also kept here. unbind may run once: it nulls the
 * fourteen activity fields, then removes the seven listeners.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MyChronometer;
import com.dravadex.yunduoketang.view.widget.ViewPager;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Each View field here mirrors one clicked view and exists only so unbind can remove its
   * listener, because the anonymous listeners capture the final target.
   */
  private View last_topicView;

  private View next_topicView;

  private View mMenuView;

  private View mBackView;

  private View hand_examView;

  private View topic_answer_cardView;

  private View li_timeView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.last_topic, "field 'last_topic' and method 'lastTopic'");
    // castView throws, naming the field, when the view found is not a TextView, so a layout type
    // change fails at bind time rather than at first use.
    target.last_topic = Utils.castView(view, R.id.last_topic, "field 'last_topic'", TextView.class);
    last_topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_topic, "field 'next_topic' and method 'nextTopic'");
    target.next_topic = Utils.castView(view, R.id.next_topic, "field 'next_topic'", TextView.class);
    next_topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'option'");
    // toolbar_right is exposed as mMenu and calls option; toolbar_left below becomes mBack and
    // calls backClick.
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    mMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'backClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.topic_progress_text, "field 'mProgressText'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.topic_seek_bar, "field 'mSeekBar'", SeekBar.class);
    // ViewPager here is the project's widget class, so the view with this id must be an instance
    // of that class.
    target.mTopicViewPager = Utils.findRequiredViewAsType(source, R.id.topic_view_pager, "field 'mTopicViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.hand_exam, "field 'hand_exam' and method 'exam'");
    target.hand_exam = Utils.castView(view, R.id.hand_exam, "field 'hand_exam'", TextView.class);
    hand_examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exam();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_answer_card, "field 'topic_answer_card' and method 'showAnswerCard'");
    target.topic_answer_card = Utils.castView(view, R.id.topic_answer_card, "field 'topic_answer_card'", TextView.class);
    topic_answer_cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_time, "field 'li_time' and method 'timeClick'");
    // li_time is kept as a plain View, so no cast is done and any view type passes.
    target.li_time = view;
    li_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick();
      }
    });
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    // The id my_favorite_empty is bound as emptyView and must be an ImageView.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // This is checked before anything is cleared, so a second call throws without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.last_topic = null;
    target.next_topic = null;
    target.mMenu = null;
    target.mBack = null;
    target.mTitle = null;
    target.mProgressText = null;
    target.mSeekBar = null;
    target.mTopicViewPager = null;
    target.hand_exam = null;
    target.topic_answer_card = null;
    target.li_time = null;
    target.li_content = null;
    target.emptyView = null;
    target.mExamTimer = null;

    // The stored View references still point at the views after the fields are nulled, so the
    // listeners can be removed last.
    last_topicView.setOnClickListener(null);
    last_topicView = null;
    next_topicView.setOnClickListener(null);
    next_topicView = null;
    mMenuView.setOnClickListener(null);
    mMenuView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    hand_examView.setOnClickListener(null);
    hand_examView = null;
    topic_answer_cardView.setOnClickListener(null);
    topic_answer_cardView = null;
    li_timeView.setOnClickListener(null);
    li_timeView = null;
  }
}
