/*
 * Binds the detail layout's views into the fields of a MeetDetailFragment and wires one debounced
 * click handler. It then undoes all of that in unbind. The constructor calls the base binding
 * first, then looks up each view by id in source and casts it to the field's type. The ButterKnife
 * Utils lookups throw when an id is absent, and the quoted description names the field in that
 * error. The "more members" view is also kept in this class so unbind can detach its listener.
 * unbind may run only once per binding.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.CourseExamAndTestView;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.YdADView;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;

public class MeetDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetDetailFragment target;

  /**
   * Kept apart from target.tv_more_member so unbind can still reach the view to remove its
   * listener after the fragment's fields are cleared.
   */
  private View tvMoreMemberView;

  @UiThread
  public MeetDetailFragment_ViewBinding(final MeetDetailFragment target, View source) {
    // The base binding fills the inherited fields before this class fills the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.li_member = Utils.findRequiredViewAsType(source, R.id.li_member, "field 'li_member'", LinearLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'", BridgeWebView.class);
    // Looked up as a plain View first because the same view is both cast into a field and given a
    // listener, and the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_more_member, "field 'tv_more_member' and method 'viewClick'");
    target.tv_more_member = Utils.castView(view, R.id.tv_more_member, "field 'tv_more_member'", TextView.class);
    tvMoreMemberView = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps
    // reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_desc_buy_info = Utils.findRequiredViewAsType(source, R.id.tv_desc_buy_info, "field 'tv_desc_buy_info'", TextView.class);
    target.tv_desc_price = Utils.findRequiredViewAsType(source, R.id.tv_desc_price, "field 'tv_desc_price'", TextView.class);
    target.sb_valid_time = Utils.findRequiredViewAsType(source, R.id.sb_valid_time, "field 'sb_valid_time'", TextView.class);
    target.sb_valid_time2 = Utils.findRequiredViewAsType(source, R.id.sb_valid_time2, "field 'sb_valid_time2'", TextView.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyHintView'", EmptyHintView.class);
    target.yd_adview = Utils.findRequiredViewAsType(source, R.id.yd_adview, "field 'yd_adview'", YdADView.class);
    // Stored without a cast, so any view type with this id satisfies the field.
    target.yd_view_space = Utils.findRequiredView(source, R.id.yd_view_space, "field 'yd_view_space'");
    target.courseExamAndTestView = Utils.findRequiredViewAsType(source, R.id.yd_view_exam_test, "field 'courseExamAndTestView'", CourseExamAndTestView.class);
  }

  @Override
  public void unbind() {
    MeetDetailFragment target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.tvName = null;
    target.recyclerview = null;
    target.li_member = null;
    target.mDescribe = null;
    target.tv_more_member = null;
    target.tv_desc_buy_info = null;
    target.tv_desc_price = null;
    target.sb_valid_time = null;
    target.sb_valid_time2 = null;
    target.emptyHintView = null;
    target.yd_adview = null;
    target.yd_view_space = null;
    target.courseExamAndTestView = null;

    // Clearing the listener drops the anonymous class's captured reference to the fragment, so the
    // view no longer holds it.
    tvMoreMemberView.setOnClickListener(null);
    tvMoreMemberView = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
