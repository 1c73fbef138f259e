/*
 * Binds MyTimeTableActivity's viewPager to the NoScrollViewPager with id vp_content, found under
 * the decor view or a given root, and clears it on unbind. There are no listeners to remove.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class MyTimeTableActivity_ViewBinding implements Unbinder {
  private MyTimeTableActivity target;

  @UiThread
  public MyTimeTableActivity_ViewBinding(MyTimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTimeTableActivity_ViewBinding(MyTimeTableActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTimeTableActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
