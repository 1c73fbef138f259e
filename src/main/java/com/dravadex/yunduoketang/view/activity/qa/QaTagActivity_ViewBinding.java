/*
 * Binds QaTagActivity's toolbar, title and two TagFlowLayout sections to their views by id, and
 * wires the right toolbar button to confirm. The constructor must run before the activity reads
 * those fields. unbind undoes the binding once: it nulls the fields and detaches the listener, so
 * the views no longer reach the activity.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QaTagActivity_ViewBinding implements Unbinder {
  private QaTagActivity target;

  private View toolbarRightView;

  @UiThread
  public QaTagActivity_ViewBinding(QaTagActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaTagActivity_ViewBinding(final QaTagActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvClassifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_classify_title, "field 'tvClassifyTitle'", TextView.class);
    target.tagClassify = Utils.findRequiredViewAsType(source, R.id.tag_classify, "field 'tagClassify'", TagFlowLayout.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'tvTagTitle'", TextView.class);
    target.tagLabel = Utils.findRequiredViewAsType(source, R.id.tag_label, "field 'tagLabel'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'confirm'");
    // This reference is kept only so unbind can remove the listener; the button is not stored on
    // the activity.
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QaTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.tvClassifyTitle = null;
    target.tagClassify = null;
    target.tvTagTitle = null;
    target.tagLabel = null;

    // The anonymous listener captures the final target, so detaching it drops the view's path to
    // the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
