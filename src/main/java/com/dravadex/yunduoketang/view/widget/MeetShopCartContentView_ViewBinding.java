/*
 * Resolves MeetShopCartContentView's two child views by id into its fields and clears them again
 * in unbind. No listeners are attached.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MeetShopCartContentView_ViewBinding implements Unbinder {
  private MeetShopCartContentView target;

  @UiThread
  public MeetShopCartContentView_ViewBinding(MeetShopCartContentView target) {
    this(target, target);
  }

  @UiThread
  public MeetShopCartContentView_ViewBinding(MeetShopCartContentView target, View source) {
    this.target = target;

    // li_meetshop_empty needs no cast because the field is a plain View, while rv_content below is
    // checked as a RecyclerView.
    target.li_meetshop_empty = Utils.findRequiredView(source, R.id.li_meetshop_empty, "field 'li_meetshop_empty'");
    target.rv_content = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetShopCartContentView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_meetshop_empty = null;
    target.rv_content = null;
  }
}
