/*
 * Connects ExaminationInfoListActivity's annotated fields to views in its layout and sends the
 * back button's click to back(); unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class ExaminationInfoListActivity_ViewBinding implements Unbinder {
  private ExaminationInfoListActivity target;

  private View mBackView;

  @UiThread
  public ExaminationInfoListActivity_ViewBinding(ExaminationInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationInfoListActivity_ViewBinding(final ExaminationInfoListActivity target,
      View source) {
    this.target = target;

    View view;
    target.examinationRlList = Utils.findRequiredViewAsType(source, R.id.examination_rl_list, "field 'examinationRlList'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.title, "field 'mTitle'", TextView.class);
    // The back button is looked up once and kept in mBackView, both to fill the field and so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener ignores a second click that arrives in the same frame, so a double
    // tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'hintView'", EmptyHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationInfoListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examinationRlList = null;
    target.mTitle = null;
    target.mBack = null;
    target.swipeToLoadLayout = null;
    target.hintView = null;

    // Clearing the listener stops a late click from reaching an activity whose view fields are
    // already null.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
