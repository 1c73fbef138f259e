/*
 * Binds OtherInfoActivity's views and toolbar clicks and undoes both on unbind. The constructor
 * looks up each id under the source view and stores the two toolbar buttons so their listeners can
 * be removed later. Clicks on those buttons go through debouncing listeners to back and submit.
 * unbind sets the activity's fields to null, removes the listeners and can run only once per
 * binding.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  private OtherInfoActivity target;

  private View view7f091088;

  private View view7f09108d;

  @UiThread
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description text names the field and method in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f091088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mExchange' and method 'submit'");
    target.mExchange = Utils.castView(view, R.id.toolbar_right, "field 'mExchange'", Button.class);
    view7f09108d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.myFavoriteEmpty = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'myFavoriteEmpty'", EmptyHintView.class);
    target.otherInfoRecycler = Utils.findRequiredViewAsType(source, R.id.other_info_recycler, "field 'otherInfoRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mExchange = null;
    target.mTitle = null;
    target.myFavoriteEmpty = null;
    target.otherInfoRecycler = null;

    view7f091088.setOnClickListener(null);
    view7f091088 = null;
    view7f09108d.setOnClickListener(null);
    view7f09108d = null;
  }
}
