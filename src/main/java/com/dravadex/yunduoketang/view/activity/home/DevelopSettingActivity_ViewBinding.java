/*
 * ButterKnife binding for DevelopSettingActivity: the constructor looks up the required views
 * under the given root, fills the activity's fields, and attaches listeners that forward check
 * changes and clicks to the activity's handlers. It keeps every view it listens to so unbind can
 * detach those listeners and null the fields, after which the instance cannot be used again.
 * Because ButterKnife.bind runs before initView, the listeners are in place before initSDKDevelop
 * calls setChecked, so that setup goes through the same handlers as a user tap.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravadex.yunduoketang.R;

public class DevelopSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private DevelopSettingActivity target;

  private View swTikuView;

  private View swCnView;

  private View swOrgView;

  private View swXsOrgView;

  private View swComView;

  private View swCdDevSView;

  private View toolbarBackView;

  private View btnSaveView;

  @UiThread
  public DevelopSettingActivity_ViewBinding(DevelopSettingActivity target) {
    // When only the activity is given, the window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopSettingActivity_ViewBinding(final DevelopSettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing from the
    // layout or the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.sp_list = Utils.findRequiredViewAsType(source, R.id.sp_list, "field 'sp_list'", Spinner.class);
    // One lookup serves both the field and its listener, so swTiku and the view being listened to
    // are the same object.
    view = Utils.findRequiredView(source, R.id.sw_cn_tiku, "field 'swTiku' and method 'onTikuCheckedChanged'");
    target.swTiku = Utils.castView(view, R.id.sw_cn_tiku, "field 'swTiku'", SwitchButton.class);
    swTikuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTikuCheckedChanged(p0, p1);
      }
    });
    // All five environment switches share onEnvironmentCheckedChanged. Only sw_cn_tiku goes to
    // onTikuCheckedChanged.
    view = Utils.findRequiredView(source, R.id.sw_cn, "method 'onEnvironmentCheckedChanged'");
    swCnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnvironmentCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_org, "method 'onEnvironmentCheckedChanged'");
    swOrgView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnvironmentCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_xs_org, "method 'onEnvironmentCheckedChanged'");
    swXsOrgView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnvironmentCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_com, "method 'onEnvironmentCheckedChanged'");
    swComView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnvironmentCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_cd_dev_s, "method 'onEnvironmentCheckedChanged'");
    swCdDevSView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnvironmentCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "method 'back'");
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on back or save
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // viewClick receives the clicked view, and its switch on the id only handles btn_save.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'viewClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Null entries would be filtered out, but every lookup here is required, so the list always
    // holds all five switches in this order. initSDKDevelop relies on that order.
    target.swList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sw_cn, "field 'swList'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sw_org, "field 'swList'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sw_xs_org, "field 'swList'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sw_com, "field 'swList'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sw_cd_dev_s, "field 'swList'", SwitchButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopSettingActivity target = this.target;
    // Calling unbind a second time throws instead of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.sp_list = null;
    target.swTiku = null;
    target.swList = null;

    ((CompoundButton) swTikuView).setOnCheckedChangeListener(null);
    swTikuView = null;
    ((CompoundButton) swCnView).setOnCheckedChangeListener(null);
    swCnView = null;
    ((CompoundButton) swOrgView).setOnCheckedChangeListener(null);
    swOrgView = null;
    ((CompoundButton) swXsOrgView).setOnCheckedChangeListener(null);
    swXsOrgView = null;
    ((CompoundButton) swComView).setOnCheckedChangeListener(null);
    swComView = null;
    ((CompoundButton) swCdDevSView).setOnCheckedChangeListener(null);
    swCdDevSView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
