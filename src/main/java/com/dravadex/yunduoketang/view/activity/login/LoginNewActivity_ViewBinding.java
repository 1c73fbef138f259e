/*
 * Connects a login screen's activity to its inflated layout. The constructor finds each required
 * view by id, stores it in a field on the activity, and attaches text watchers, click listeners or
 * checked-change listeners that call the activity's handler methods. For every view that receives
 * a listener, the binding keeps its own reference, and for text fields it also keeps the watcher
 * object, so that unbind can detach exactly what was attached even after it has nulled the
 * activity's fields. Binding is done on the UI thread after the layout exists, and unbind may run
 * only once because a second call throws.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.video.R;

/**
 * Implements ButterKnife's Unbinder so the caller can release every view reference and listener
 * made here through one unbind call.
 */
public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and a null value here is
   * how a repeated unbind is detected.
   */
  private LoginNewActivity target;

  /**
   * Views that got a listener are held here as plain Views. They are not read back from the
   * activity because unbind nulls the activity's fields before it removes listeners.
   */
  private View editPhoneView;
  /**
   * The watcher object itself has to be kept, because removeTextChangedListener removes only the
   * exact instance that was added, and a new watcher would match nothing.
   */
  private TextWatcher editPhoneWatcher;
  private View editPwdView;
  private TextWatcher editPwdWatcher;
  private View editVerifyCodeView;
  private TextWatcher editVerifyCodeWatcher;
  private View tvVerifyCodeSendView;
  private View editUsernameView;
  private TextWatcher editUsernameWatcher;
  /**
   * Views that only take clicks need no paired listener field, since setOnClickListener(null)
   * replaces whatever listener was set.
   */
  private View btnNextView;
  private View tvForgotPwdView;
  private View tvToLoginView;
  private View editPwdConfirmView;
  private TextWatcher editPwdConfirmWatcher;
  private View btnPwdVisibleConfirmView;
  private View tvUserProtocolView;
  private View tvHideProtocolView;
  private View btnPhoneClearView;
  private View btnUsernameClearView;
  private View imgBackView;
  private View btnPwdVisibleView;
  private View imgTxverifyView;
  private View wxLoginIVView;
  private View registerBindWxView;
  private View loginBindWxView;
  private View newLoginTvStartView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. If it is not, the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    // The reference is kept so that unbind can reach the same activity's fields later.
    this.target = target;

    // Reused for each view that also gets a listener. It holds the raw View between the lookup and
    // the typed cast, and after the cast it is still the object a listener is attached to.
    View view;
    // Views with no handler are found and type-checked in a single call and are not stored by the
    // binding, because unbind only has to null the activity's field for them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The description names both the field and the handler, so if the id is missing the thrown
    // IllegalStateException says which binding needed the view.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.edit_phone, "field 'editPhone' and method 'phoneChanged'");
    // castView checks the view against EditText and throws naming editPhone if the layout holds
    // another type. A change of type in the layout therefore fails here, at bind time, and not
    // later at first use.
    target.editPhone = Utils.castView(view, com.dravadex.yunduoketang.R.id.edit_phone, "field 'editPhone'", EditText.class);
    editPhoneView = view;
    // Only onTextChanged forwards anything; the before and after callbacks are left empty. The
    // handler runs on every edit, including text set from code, because onTextChanged fires for
    // any change to the field.
    editPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The start, before and count values are dropped, so phoneChanged sees only the full
        // current text and cannot tell an insertion from a deletion. castParam casts the
        // CharSequence to Editable, and if it were not one it would throw naming phoneChanged.
        target.phoneChanged(Utils.castParam(s, "onTextChanged", 0, "phoneChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneWatcher);
    target.llPhone = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.edit_pwd, "field 'editPwd' and method 'pwdChanged'");
    target.editPwd = Utils.castView(view, com.dravadex.yunduoketang.R.id.edit_pwd, "field 'editPwd'", EditText.class);
    editPwdView = view;
    editPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.pwdChanged(Utils.castParam(s, "onTextChanged", 0, "pwdChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editPwdWatcher);
    target.llPwd = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.edit_verifyCode, "field 'editVerifyCode' and method 'textChanged'");
    target.editVerifyCode = Utils.castView(view, com.dravadex.yunduoketang.R.id.edit_verifyCode, "field 'editVerifyCode'", EditText.class);
    editVerifyCodeView = view;
    // Unlike the other watchers, this one discards the text and calls textChanged with no
    // argument. A handler that needs the code has to read editVerifyCode itself.
    editVerifyCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editVerifyCodeWatcher);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.tv_verifyCode_send, "field 'tvVerifyCodeSend' and method 'sendVerifyCode'");
    target.tvVerifyCodeSend = Utils.castView(view, com.dravadex.yunduoketang.R.id.tv_verifyCode_send, "field 'tvVerifyCodeSend'", TextView.class);
    tvVerifyCodeSendView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on by posting to the main thread. A second tap on this view, or on any other debounced view,
    // before that post runs is ignored. For example, two quick taps on send and next deliver only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
    target.llVerifyCode = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.ll_verifyCode, "field 'llVerifyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.edit_username, "field 'editUsername' and method 'usernameChanged'");
    target.editUsername = Utils.castView(view, com.dravadex.yunduoketang.R.id.edit_username, "field 'editUsername'", EditText.class);
    editUsernameView = view;
    editUsernameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.usernameChanged(Utils.castParam(s, "onTextChanged", 0, "usernameChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editUsernameWatcher);
    target.llUsername = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    // confirmOrNext receives no arguments, so any state it needs, such as which fields are shown,
    // must come from the activity's own fields.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.btn_next, "field 'btnNext' and method 'confirmOrNext'");
    target.btnNext = Utils.castView(view, com.dravadex.yunduoketang.R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmOrNext();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.tv_forgotPwd, "field 'tvForgotPwd' and method 'forgotPwd'");
    target.tvForgotPwd = Utils.castView(view, com.dravadex.yunduoketang.R.id.tv_forgotPwd, "field 'tvForgotPwd'", TextView.class);
    tvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPwd();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.tv_toLogin, "field 'tvToLogin' and method 'toLogin'");
    target.tvToLogin = Utils.castView(view, com.dravadex.yunduoketang.R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.edit_pwd_confirm, "field 'editPwdConfirm' and method 'pwdConfirmChanged'");
    target.editPwdConfirm = Utils.castView(view, com.dravadex.yunduoketang.R.id.edit_pwd_confirm, "field 'editPwdConfirm'", EditText.class);
    editPwdConfirmView = view;
    editPwdConfirmWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same forwarding as the other password watcher. Any comparison of the two passwords
        // happens in the activity, which reads the other field itself.
        target.pwdConfirmChanged(Utils.castParam(s, "onTextChanged", 0, "pwdConfirmChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editPwdConfirmWatcher);
    target.llPwdConfirm = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.ll_pwd_confirm, "field 'llPwdConfirm'", LinearLayout.class);
    // Checked-change listeners are not debounced. Every toggle reaches onCheckedChangedPwdConfirm
    // with the box and its new state, including a toggle made from code with setChecked when the
    // state actually changes.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.btn_pwd_visible_confirm, "field 'btnPwdVisibleConfirm' and method 'onCheckedChangedPwdConfirm'");
    target.btnPwdVisibleConfirm = Utils.castView(view, com.dravadex.yunduoketang.R.id.btn_pwd_visible_confirm, "field 'btnPwdVisibleConfirm'", CheckBox.class);
    btnPwdVisibleConfirmView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedPwdConfirm(buttonView, isChecked);
      }
    });
    // Of the four protocol views, llProtocol and tvAgreeProtocol are bound only as fields, while
    // the two text views below also get click handlers.
    target.llProtocol = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_tv_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.yd_tv_user_protocol, "field 'tvUserProtocol' and method 'toRegisterProtocol'");
    target.tvUserProtocol = Utils.castView(view, com.dravadex.yunduoketang.R.id.yd_tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegisterProtocol();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.yd_tv_hide_protocol, "field 'tvHideProtocol' and method 'toHideProtocol'");
    target.tvHideProtocol = Utils.castView(view, com.dravadex.yunduoketang.R.id.yd_tv_hide_protocol, "field 'tvHideProtocol'", TextView.class);
    tvHideProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHideProtocol();
      }
    });
    // This clear button calls phoneOrUsernameClear, and the separate username clear button bound
    // next calls usernameClear. Each handler decides for itself which field it clears.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'phoneOrUsernameClear'");
    target.btnPhoneClear = Utils.castView(view, com.dravadex.yunduoketang.R.id.btn_phone_clear, "field 'btnPhoneClear'", ImageButton.class);
    btnPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneOrUsernameClear();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.btn_username_clear, "field 'btnUsernameClear' and method 'usernameClear'");
    target.btnUsernameClear = Utils.castView(view, com.dravadex.yunduoketang.R.id.btn_username_clear, "field 'btnUsernameClear'", ImageButton.class);
    btnUsernameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.usernameClear();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.img_back, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, com.dravadex.yunduoketang.R.id.img_back, "field 'imgBack'", ImageButton.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The activity's method happens to share the interface method's name and receives the same two
    // arguments, the box and its checked state.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.btn_pwd_visible, "field 'btnPwdVisible' and method 'onCheckedChanged'");
    target.btnPwdVisible = Utils.castView(view, com.dravadex.yunduoketang.R.id.btn_pwd_visible, "field 'btnPwdVisible'", CheckBox.class);
    btnPwdVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The agreement checkbox gets no listener. Its state is seen only when the activity reads it,
    // and toggling it triggers nothing from this binding.
    target.ydCbAgreed = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.yd_cb_agreed, "field 'ydCbAgreed'", CheckBox.class);
    target.ll_validate = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.ll_validate, "field 'll_validate'", LinearLayout.class);
    target.edit_validate = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.edit_validate, "field 'edit_validate'", EditText.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.img_txverify, "field 'img_txverify' and method 'getImgTxverify'");
    target.img_txverify = Utils.castView(view, com.dravadex.yunduoketang.R.id.img_txverify, "field 'img_txverify'", ImageView.class);
    imgTxverifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getImgTxverify();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.user_login_wx_login, "field 'wxLoginIV' and method 'toLoginWX'");
    target.wxLoginIV = Utils.castView(view, com.dravadex.yunduoketang.R.id.user_login_wx_login, "field 'wxLoginIV'", ImageView.class);
    wxLoginIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only click handler here that is given the clicked view as an argument. Every
        // other handler is called with nothing.
        target.toLoginWX(v);
      }
    });
    target.BindWxTextLayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.user_login_tip, "field 'BindWxTextLayout'", LinearLayout.class);
    target.BindWxLayout = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.activity_bind_wei_xin_layout, "field 'BindWxLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.activity_login_new_register, "field 'registerBindWx' and method 'setRegisterBindWx'");
    target.registerBindWx = Utils.castView(view, com.dravadex.yunduoketang.R.id.activity_login_new_register, "field 'registerBindWx'", TextView.class);
    registerBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRegisterBindWx();
      }
    });
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.activity_login_new_login, "field 'loginBindWx' and method 'setLoginBindWx'");
    target.loginBindWx = Utils.castView(view, com.dravadex.yunduoketang.R.id.activity_login_new_login, "field 'loginBindWx'", TextView.class);
    loginBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLoginBindWx();
      }
    });
    // This is the last view to receive a listener. The tips title after it is only looked up and
    // stored.
    view = Utils.findRequiredView(source, com.dravadex.yunduoketang.R.id.newlogin_tv_start, "field 'newLoginTvStart' and method 'setIntentJump'");
    target.newLoginTvStart = Utils.castView(view, com.dravadex.yunduoketang.R.id.newlogin_tv_start, "field 'newLoginTvStart'", TextView.class);
    newLoginTvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIntentJump();
      }
    });
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // Clearing target before any other work means a second unbind throws here. Otherwise it would
    // reach the view fields, which are already null, and fail with a NullPointerException partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity sees null for every bound view, and any later
    // access needs a null check.
    target.mTitle = null;
    target.editPhone = null;
    target.llPhone = null;
    target.editPwd = null;
    target.llPwd = null;
    target.editVerifyCode = null;
    target.tvVerifyCodeSend = null;
    target.llVerifyCode = null;
    target.editUsername = null;
    target.llUsername = null;
    target.btnNext = null;
    target.tvForgotPwd = null;
    target.tvToLogin = null;
    target.editPwdConfirm = null;
    target.llPwdConfirm = null;
    target.btnPwdVisibleConfirm = null;
    target.llProtocol = null;
    target.tvAgreeProtocol = null;
    target.tvUserProtocol = null;
    target.tvHideProtocol = null;
    target.btnPhoneClear = null;
    target.btnUsernameClear = null;
    target.imgBack = null;
    target.btnPwdVisible = null;
    target.ydCbAgreed = null;
    target.ll_validate = null;
    target.edit_validate = null;
    target.img_txverify = null;
    target.wxLoginIV = null;
    target.BindWxTextLayout = null;
    target.BindWxLayout = null;
    target.registerBindWx = null;
    target.loginBindWx = null;
    target.newLoginTvStart = null;
    target.tvTipsTitle = null;

    ((TextView) editPhoneView).removeTextChangedListener(editPhoneWatcher);
    // The watcher was removed through the binding's own stored view, which is still set even
    // though the activity's editPhone field was nulled above. Both references are then dropped so
    // that a retained binding holds no views.
    editPhoneWatcher = null;
    editPhoneView = null;
    ((TextView) editPwdView).removeTextChangedListener(editPwdWatcher);
    editPwdWatcher = null;
    editPwdView = null;
    ((TextView) editVerifyCodeView).removeTextChangedListener(editVerifyCodeWatcher);
    editVerifyCodeWatcher = null;
    editVerifyCodeView = null;
    // Passing null replaces the click listener. The anonymous listener captured the activity
    // through target, so removing it stops this view from keeping the activity reachable.
    tvVerifyCodeSendView.setOnClickListener(null);
    tvVerifyCodeSendView = null;
    ((TextView) editUsernameView).removeTextChangedListener(editUsernameWatcher);
    editUsernameWatcher = null;
    editUsernameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    ((TextView) editPwdConfirmView).removeTextChangedListener(editPwdConfirmWatcher);
    editPwdConfirmWatcher = null;
    editPwdConfirmView = null;
    ((CompoundButton) btnPwdVisibleConfirmView).setOnCheckedChangeListener(null);
    // The checked listener was cleared just before this line in the same way. Its closure also
    // referred to the activity.
    btnPwdVisibleConfirmView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    tvHideProtocolView.setOnClickListener(null);
    tvHideProtocolView = null;
    btnPhoneClearView.setOnClickListener(null);
    btnPhoneClearView = null;
    btnUsernameClearView.setOnClickListener(null);
    btnUsernameClearView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ((CompoundButton) btnPwdVisibleView).setOnCheckedChangeListener(null);
    btnPwdVisibleView = null;
    imgTxverifyView.setOnClickListener(null);
    imgTxverifyView = null;
    wxLoginIVView.setOnClickListener(null);
    wxLoginIVView = null;
    registerBindWxView.setOnClickListener(null);
    registerBindWxView = null;
    loginBindWxView.setOnClickListener(null);
    loginBindWxView = null;
    newLoginTvStartView.setOnClickListener(null);
    // After this line the binding refers to no view, watcher or activity. All of its view and
    // watcher fields and target are null.
    newLoginTvStartView = null;
  }
}
