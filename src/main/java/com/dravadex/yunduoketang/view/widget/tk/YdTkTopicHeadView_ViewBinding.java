/*
 * Resolves the header's timer, its container and four icon views by id from a source view, and
 * nulls all six on unbind. The one-argument constructor passes the header itself as the source.
 * Unbind may run once per binding, and a second call throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.widget.tk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MyChronometer;

public class YdTkTopicHeadView_ViewBinding implements Unbinder {
  private YdTkTopicHeadView target;

  @UiThread
  public YdTkTopicHeadView_ViewBinding(YdTkTopicHeadView target) {
    // Looking up ids in the target itself covers views inflated into the header by its own
    // initView.
    this(target, target);
  }

  @UiThread
  public YdTkTopicHeadView_ViewBinding(YdTkTopicHeadView target, View source) {
    this.target = target;

    // A required lookup throws naming the field if the id is missing or the view is not a
    // MyChronometer. Every one of the six ids must therefore exist in the header layout.
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
    target.yd_tk2_li_exam_timer = Utils.findRequiredViewAsType(source, R.id.yd_tk2_li_exam_timer, "field 'yd_tk2_li_exam_timer'", LinearLayout.class);
    target.yd_tk2_answercard = Utils.findRequiredViewAsType(source, R.id.yd_tk2_answercard, "field 'yd_tk2_answercard'", ImageView.class);
    target.yd_tk2_yichu = Utils.findRequiredViewAsType(source, R.id.yd_tk2_yichu, "field 'yd_tk2_yichu'", ImageView.class);
    target.yd_tk2_collection = Utils.findRequiredViewAsType(source, R.id.yd_tk2_collection, "field 'yd_tk2_collection'", ImageView.class);
    target.yd_tk2_more = Utils.findRequiredViewAsType(source, R.id.yd_tk2_more, "field 'yd_tk2_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTkTopicHeadView target = this.target;
    // A null target means unbind already ran, and the guard refuses to clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field drops this binding's references to the child views.
    target.mExamTimer = null;
    target.yd_tk2_li_exam_timer = null;
    target.yd_tk2_answercard = null;
    target.yd_tk2_yichu = null;
    target.yd_tk2_collection = null;
    target.yd_tk2_more = null;
  }
}
