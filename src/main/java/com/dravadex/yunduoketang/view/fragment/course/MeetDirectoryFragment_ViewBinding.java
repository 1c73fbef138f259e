/*
 * Binds MeetDirectoryFragment's scroll view, tab layout and pager to the views with matching ids
 * in source, and clears them again in unbind. The base binding handles the inherited fields first
 * on bind and last on unbind. A missing id makes the lookup throw, with the quoted description
 * naming the field. After one unbind the target reference is null, so a second call fails instead
 * of clearing twice.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class MeetDirectoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetDirectoryFragment target;

  @UiThread
  public MeetDirectoryFragment_ViewBinding(MeetDirectoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.commontablayout = Utils.findRequiredViewAsType(source, R.id.commontablayout, "field 'commontablayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MeetDirectoryFragment target = this.target;
    // Fails on a repeated unbind, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.commontablayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
