/*
 * Connects the list-style user page to its layout. The constructor stores the header, avatar, text
 * and list views in the fragment's fields. The settings button and both login layouts are bound as
 * fields and are also routed to onViewClick. unbind nulls those fields, detaches the three
 * listeners and then calls the base unbind.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Also serves UserModeThreeFragment, which has no binding of its own.
 */
public class UserModeTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * A null value here marks the bindings as cleared; unbind checks it before doing anything.
   */
  private UserModeTwoFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View toolbarSettingView;
  private View userLogoutLayoutView;
  private View userLoginLayoutView;

  @UiThread
  public UserModeTwoFragment_ViewBinding(final UserModeTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRl_top'", RelativeLayout.class);
    // A single lookup serves both the field and the click listener for this id.
    view = Utils.findRequiredView(source, R.id.toolbar_setting, "field 'mSetting' and method 'onViewClick'");
    // castView throws if the view found is not of the expected type.
    target.mSetting = Utils.castView(view, R.id.toolbar_setting, "field 'mSetting'", ImageView.class);
    toolbarSettingView = view;
    // Clicks that arrive before the previous one has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along so that onViewClick can branch on its id.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logout_layout, "field 'mLogoutLayout' and method 'onViewClick'");
    target.mLogoutLayout = Utils.castView(view, R.id.user_logout_layout, "field 'mLogoutLayout'", LinearLayout.class);
    userLogoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login_layout, "field 'mLoginLayout' and method 'onViewClick'");
    target.mLoginLayout = Utils.castView(view, R.id.user_login_layout, "field 'mLoginLayout'", LinearLayout.class);
    userLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // These views get no listener, so they are only looked up and cast.
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.user_my_list, "field 'mUserList'", RecyclerView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserModeTwoFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl_top = null;
    target.mSetting = null;
    target.mLogoutLayout = null;
    target.mLoginLayout = null;
    target.mLoginPicture = null;
    target.mUserName = null;
    target.mUserSign = null;
    target.mUserList = null;
    target.user_vip = null;

    // Removing the listeners drops the views' references to the fragment.
    toolbarSettingView.setOnClickListener(null);
    toolbarSettingView = null;
    userLogoutLayoutView.setOnClickListener(null);
    userLogoutLayoutView = null;
    userLoginLayoutView.setOnClickListener(null);
    userLoginLayoutView = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
