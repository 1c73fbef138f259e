/*
 * Fills the back button, title and list fields of the answer card view by id, and nulls them on
 * unbind. Each lookup requires its id to be present in the source with the expected type, or it
 * throws with the field name.
 */
package com.dravadex.yunduoketang.view.widget.tk;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldadex.app_inteaching2018323.R;

public class YdTkAnswerCardView_ViewBinding implements Unbinder {
  private YdTkAnswerCardView target;

  @UiThread
  public YdTkAnswerCardView_ViewBinding(YdTkAnswerCardView target) {
    // The view acts as its own source, so ids are looked up in the view's inflated subtree.
    this(target, target);
  }

  @UiThread
  public YdTkAnswerCardView_ViewBinding(YdTkAnswerCardView target, View source) {
    this.target = target;

    // The back button id comes from the com.teldadex R class and the other two from the
    // com.dravadex one, matching the view's @BindView annotations.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YdTkAnswerCardView target = this.target;
    // A repeat unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_list = null;
  }
}
