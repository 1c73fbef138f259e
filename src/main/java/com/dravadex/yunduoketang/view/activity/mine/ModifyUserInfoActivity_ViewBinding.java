/*
 * Looks up the views of a user-info editing screen under a given root view, stores them in the
 * activity's fields and wires click handlers that call the activity's methods. The constructor
 * does every lookup in one pass. unbind reverses it by clearing the same activity fields and
 * detaching each listener the constructor attached. Each clickable view is also kept in a private
 * field of its own, so unbind can still reach it after the activity's references are gone.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which marks the binding as
   * released.
   */
  private ModifyUserInfoActivity target;

  /**
   * Each private View field below holds one view that received a click listener, kept only so
   * unbind can remove that listener; nothing else in this class reads them.
   */
  private View view7f08018b;

  private View view7f080228;

  private View view7f080230;

  private View view7f080236;

  private View view7f080238;

  private View view7f080240;

  private View view7f080246;

  private View view7f080248;

  private View view7f080242;

  private View view7f080234;

  private View view7f080244;

  private View view7f080232;

  private View view7f08009a;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so it can both be cast into the
    // activity field and kept for later listener removal.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f08018b = view;
    // The anonymous listener captures the final target, which is why unbind has to detach it; the
    // debouncing base class ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The logo image and the account row are bound without a click handler; only their fields are
    // set.
    target.mUserLogoImage = Utils.findRequiredViewAsType(source, R.id.userInfo_logo_image, "field 'mUserLogoImage'", ImageView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.userInfo_account_layout, "field 'mAccountName'", UserInfoView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_nick_layout, "field 'mNickName' and method 'nick'");
    target.mNickName = Utils.castView(view, R.id.userInfo_nick_layout, "field 'mNickName'", UserInfoView.class);
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_sign_layout, "field 'mSignText' and method 'sign'");
    target.mSignText = Utils.castView(view, R.id.userInfo_sign_layout, "field 'mSignText'", UserInfoView.class);
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_email_layout, "field 'mEmailText' and method 'email'");
    target.mEmailText = Utils.castView(view, R.id.userInfo_email_layout, "field 'mEmailText'", UserInfoView.class);
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cardType_layout, "field 'mCardType' and method 'cardType'");
    target.mCardType = Utils.castView(view, R.id.userInfo_cardType_layout, "field 'mCardType'", UserInfoView.class);
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardType();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cardnumber_layout, "field 'mCardNumber' and method 'cardNo'");
    target.mCardNumber = Utils.castView(view, R.id.userInfo_cardnumber_layout, "field 'mCardNumber'", UserInfoView.class);
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_mobile_layout, "field 'mMobile' and method 'mobile'");
    target.mMobile = Utils.castView(view, R.id.userInfo_mobile_layout, "field 'mMobile'", UserInfoView.class);
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_name_layout, "field 'mNameText' and method 'name'");
    target.mNameText = Utils.castView(view, R.id.userInfo_name_layout, "field 'mNameText'", UserInfoView.class);
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_basic_info_layout, "field 'userInfoBasicInfoLayout' and method 'basicInfo'");
    target.userInfoBasicInfoLayout = Utils.castView(view, R.id.userInfo_basic_info_layout, "field 'userInfoBasicInfoLayout'", UserInfoView.class);
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_contact_info_layout, "field 'userInfoContactInfoLayout' and method 'userInfoContactInfoLayout'");
    target.userInfoContactInfoLayout = Utils.castView(view, R.id.userInfo_contact_info_layout, "field 'userInfoContactInfoLayout'", UserInfoView.class);
    view7f080234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoContactInfoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_other_info_layout, "field 'userInfoOtherInfoLayout' and method 'userInfoOtherInfoLayout'");
    target.userInfoOtherInfoLayout = Utils.castView(view, R.id.userInfo_other_info_layout, "field 'userInfoOtherInfoLayout'", UserInfoView.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoOtherInfoLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_exam_info_layout, "field 'userInfoExamInfoLayout' and method 'userInfoExamInfoLayout'");
    target.userInfoExamInfoLayout = Utils.castView(view, R.id.userInfo_exam_info_layout, "field 'userInfoExamInfoLayout'", UserInfoView.class);
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoExamInfoLayout();
      }
    });
    // The two divider views are stored as plain View, with no cast and no listener.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.otherLineView = Utils.findRequiredView(source, R.id.other_lineView, "field 'otherLineView'");
    // The modify-logo area gets only a click handler; no activity field holds it, so the private
    // field below is its only reference here.
    view = Utils.findRequiredView(source, R.id.userInfo_modify_logo_layout, "method 'modifyLogo'");
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyLogo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's view fields can
    // still be nulled below.
    ModifyUserInfoActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views; this step and the listener removal below do
    // not depend on each other's order.
    target.mTitle = null;
    target.mBack = null;
    target.mUserLogoImage = null;
    target.mAccountName = null;
    target.mNickName = null;
    target.mSignText = null;
    target.mEmailText = null;
    target.mCardType = null;
    target.mCardNumber = null;
    target.mMobile = null;
    target.mNameText = null;
    target.userInfoBasicInfoLayout = null;
    target.userInfoContactInfoLayout = null;
    target.userInfoOtherInfoLayout = null;
    target.userInfoExamInfoLayout = null;
    target.lineView = null;
    target.otherLineView = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous class, then the stored view reference is dropped too.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
  }
}
