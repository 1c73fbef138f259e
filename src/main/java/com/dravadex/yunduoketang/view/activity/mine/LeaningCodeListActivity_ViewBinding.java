/*
 * ButterKnife binding for LeaningCodeListActivity. Seven views are found by id and assigned into
 * the activity, and unbind sets them all back to null.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LeaningCodeListActivity_ViewBinding implements Unbinder {
  private LeaningCodeListActivity target;

  @UiThread
  public LeaningCodeListActivity_ViewBinding(LeaningCodeListActivity target) {
    // Uses the window's decor view as the search root, which holds these views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaningCodeListActivity_ViewBinding(LeaningCodeListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception here, naming the field in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBackBtn'", Button.class);
    target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
    // examTimer, imgTopDelete and liTop are the views init uses to write the notice text and to
    // hide it.
    target.examTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'examTimer'", TextView.class);
    target.imgTopDelete = Utils.findRequiredViewAsType(source, R.id.img_top_delete, "field 'imgTopDelete'", ImageView.class);
    target.liTop = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'liTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaningCodeListActivity target = this.target;
    // A second unbind throws because the first one cleared target; the nulled fields stop the
    // activity from holding its views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.flTopView = null;
    target.examTimer = null;
    target.imgTopDelete = null;
    target.liTop = null;
    target.rvList = null;
  }
}
