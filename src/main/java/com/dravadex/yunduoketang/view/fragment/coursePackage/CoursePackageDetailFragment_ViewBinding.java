/*
 * Connects CoursePackageDetailFragment's annotated fields to views in its inflated layout by
 * resource id and routes clicks on the more-members text to viewClick. The constructor looks up
 * each view, which must exist and have the expected type, and stores it on the fragment. unbind
 * undoes this: it clears every field, removes the click listener and then lets the base binding
 * clean up. The fragment calls unbind from onDestroyView, and a second call throws.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;

public class CoursePackageDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once unbind has run; this is how a repeated unbind is detected.
   */
  private CoursePackageDetailFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f090b43;

  @UiThread
  public CoursePackageDetailFragment_ViewBinding(final CoursePackageDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_pkg_info =Utils.findRequiredViewAsType(source, R.id.tv_pkg_info,"field 'tv_pkg_info'",TextView.class);
    target.liDesc = Utils.findRequiredViewAsType(source, R.id.li_desc, "field 'liDesc'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.liTeacher = Utils.findRequiredViewAsType(source, R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'", BridgeWebView.class);
    target.sb_valid_time=Utils.findRequiredViewAsType(source,R.id.sb_valid_time,"field 'sb_valid_time'", SuperButton.class);
    target.mi_recyclerview=Utils.findRequiredViewAsType(source,R.id.membership_interests_recyclerview,"field 'mi_recyclerview'", RecyclerView.class);
    target.mi_member=Utils.findRequiredViewAsType(source,R.id.membership_interests_li_member,"field 'mi_member'", LinearLayout.class);
    // Looked up as a plain View first because the same view serves both as the TextView field and
    // as the click target.
    view = Utils.findRequiredView(source,R.id.membership_interests_tv_more_member,"field 'mi_tv_more_member' and method 'viewClick'");
    target.mi_tv_more_member=Utils.castView(view,R.id.membership_interests_tv_more_member,"field 'mi_tv_more_member'",TextView.class);
    view7f090b43=view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap flips the fold state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePackageDetailFragment target = this.target;
    // Only the first call succeeds, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_pkg_info=null;
    target.liDesc = null;
    target.recyclerview = null;
    target.liTeacher = null;
    target.mDescribe = null;
    target.sb_valid_time=null;
    target.mi_recyclerview=null;
    target.mi_member=null;
    target.mi_tv_more_member=null;
    // Removing the listener drops its reference to the fragment, which would otherwise stay
    // reachable from the view.
    view7f090b43.setOnClickListener(null);
    view7f090b43=null;

    super.unbind();
  }
}
