/*
 * Binds LoginSchoolActivity's views and click handlers, and unbind later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each
 * id, casts it to the field's type and wires the three click handlers. The clickable views are
 * kept in fields so unbind can remove their listeners after nulling the activity's fields.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LoginSchoolActivity_ViewBinding implements Unbinder {
  private LoginSchoolActivity target;

  /**
   * Holds the search button so unbind can detach its listener; the next two fields do the same for
   * the developer label and the toolbar back button.
   */
  private View view7f090f3f;

  private View view7f0916c6;

  private View view7f091085;

  @UiThread
  public LoginSchoolActivity_ViewBinding(LoginSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSchoolActivity_ViewBinding(final LoginSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the quoted field when the id is absent,
    // so every id bound here must be present in the view tree passed as source.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.school_url_edit, "field 'mUrl'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.search_school_btn, "field 'search_school_btn' and method 'searchSchool'");
    target.search_school_btn = Utils.castView(view, R.id.search_school_btn, "field 'search_school_btn'", Button.class);
    view7f090f3f = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so rapid taps run searchSchool once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tv_develop, "field 'tv_develop' and method 'toDevelopSetting'");
    target.tv_develop = Utils.castView(view, R.id.yd_tv_develop, "field 'tv_develop'", TextView.class);
    view7f0916c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDevelopSetting();
      }
    });
    // toolbar_back's id is taken from a different R class than the other views, so the lookup
    // depends on that resource package being merged into the app.
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back' and method 'back'");
    target.toolbar_back = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    view7f091085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.fl_top_view = Utils.findRequiredView(source, R.id.fl_top_view, "field 'fl_top_view'");
    target.yd_li_cotent = Utils.findRequiredView(source, R.id.yd_li_cotent, "field 'yd_li_cotent'");
    target.show = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'show'", ImageView.class);
    target.yd_rl_all = Utils.findRequiredViewAsType(source, R.id.yd_rl_all, "field 'yd_rl_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSchoolActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUrl = null;
    target.search_school_btn = null;
    target.tv_develop = null;
    target.toolbar_back = null;
    target.fl_top_view = null;
    target.yd_li_cotent = null;
    target.show = null;
    target.yd_rl_all = null;

    // Removing the listeners frees the anonymous listener objects, which capture the activity.
    view7f090f3f.setOnClickListener(null);
    view7f090f3f = null;
    view7f0916c6.setOnClickListener(null);
    view7f0916c6 = null;
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
  }
}
