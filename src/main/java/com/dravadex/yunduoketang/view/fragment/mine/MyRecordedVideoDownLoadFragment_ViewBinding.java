/*
 * Binds the views of a MyRecordedVideoDownLoadFragment layout to that fragment's fields and routes
 * clicks on the delete button to its delete method. The constructor looks up each view by id in
 * source and casts it to the field's type. ButterKnife's Utils throws if a required view is absent
 * or has another type, so the layout must contain every id used here. Call unbind once, when the
 * fragment's views go away. It nulls the same fields, detaches the click listener and then lets
 * the base binding clean up.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyRecordedVideoDownLoadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyRecordedVideoDownLoadFragment target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View favoriteDeleteView;

  @UiThread
  public MyRecordedVideoDownLoadFragment_ViewBinding(final MyRecordedVideoDownLoadFragment target,
      View source) {
    // The base binding fills the inherited fields before the fields declared on this fragment are
    // set.
    super(target, source);

    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    View view;
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.favorite_delete, "field 'favorite_delete' and method 'delete'");
    target.favorite_delete = Utils.castView(view, com.dravadex.yunduoketang.R.id.favorite_delete, "field 'favorite_delete'", Button.class);
    favoriteDeleteView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.yd_dl_confirm_dialog_cancel = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_dl_confirm_dialog_cancel, "field 'yd_dl_confirm_dialog_cancel'", TextView.class);
    target.favorite_chose_all = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.favorite_chose_all, "field 'favorite_chose_all'", CheckBox.class);
    target.favorite_option_layout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.favorite_option_layout, "field 'favorite_option_layout'", LinearLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecordedVideoDownLoadFragment target = this.target;
    // target doubles as a "still bound" flag, so a second unbind fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.favorite_delete = null;
    target.yd_dl_confirm_dialog_cancel = null;
    target.favorite_chose_all = null;
    target.favorite_option_layout = null;
    target.swipe_target = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it reachable.
    favoriteDeleteView.setOnClickListener(null);
    favoriteDeleteView = null;

    super.unbind();
  }
}
