/*
 * ButterKnife view binder for YdTk2TopicActivity: the constructor finds four views under a root
 * view and writes them into the activity's fields, and unbind() nulls them again. Create it after
 * the layout is set, and unbind only once.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;

public class YdTk2TopicActivity_ViewBinding implements Unbinder {
  private YdTk2TopicActivity target;

  @UiThread
  public YdTk2TopicActivity_ViewBinding(YdTk2TopicActivity target) {
    // The window's decor view is the search root, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YdTk2TopicActivity_ViewBinding(YdTk2TopicActivity target, View source) {
    this.target = target;

    // A required lookup throws rather than leaving the field null when the id is missing or the
    // view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_webview, "field 'mWebView'", BridgeWebView.class);
    target.topicView = Utils.findRequiredView(source, R.id.yd_tk2_id_topic, "field 'topicView'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTk2TopicActivity target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
    target.topicView = null;
    target.emptyView = null;
  }
}
