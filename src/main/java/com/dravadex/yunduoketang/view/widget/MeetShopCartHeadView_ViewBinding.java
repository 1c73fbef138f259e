/*
 * Looks up three views of MeetShopCartHeadView by id and assigns them to the target's fields, with
 * no click handlers. unbind nulls those fields and throws if it is called a second time.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;

public class MeetShopCartHeadView_ViewBinding implements Unbinder {
  private MeetShopCartHeadView target;

  @UiThread
  public MeetShopCartHeadView_ViewBinding(MeetShopCartHeadView target) {
    // The target itself is the view searched for ids.
    this(target, target);
  }

  @UiThread
  public MeetShopCartHeadView_ViewBinding(MeetShopCartHeadView target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or the view is not of the given type.
    target.sb_commit = Utils.findRequiredViewAsType(source, R.id.sb_commit, "field 'sb_commit'", SuperButton.class);
    target.tv_all_consume = Utils.findRequiredViewAsType(source, R.id.tv_all_consume, "field 'tv_all_consume'", TextView.class);
    target.tv_remain_num = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tv_remain_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetShopCartHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_commit = null;
    target.tv_all_consume = null;
    target.tv_remain_num = null;
  }
}
