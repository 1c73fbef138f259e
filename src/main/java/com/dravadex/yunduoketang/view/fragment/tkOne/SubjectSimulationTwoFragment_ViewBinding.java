/*
 * Binds the pager fragment's status view, pager, content container and indicator from the inflated
 * layout, and nulls them on unbind.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.ViewPager;

public class SubjectSimulationTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectSimulationTwoFragment target;

  @UiThread
  public SubjectSimulationTwoFragment_ViewBinding(SubjectSimulationTwoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Looked up as a plain View, with no type check, since the field is declared as View.
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    target.recyclerview_pager_indicator = Utils.findRequiredViewAsType(source, R.id.recyclerview_pager_indicator, "field 'recyclerview_pager_indicator'", IndefinitePagerIndicator.class);
  }

  @Override
  public void unbind() {
    SubjectSimulationTwoFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound in the constructor, then lets the parent release its own bindings.
    target.multiple_status_view = null;
    target.vp = null;
    target.li_content = null;
    target.recyclerview_pager_indicator = null;

    super.unbind();
  }
}
