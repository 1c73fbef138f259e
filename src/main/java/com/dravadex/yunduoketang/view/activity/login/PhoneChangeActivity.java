/*
 * Screen that submits a new phone number with an SMS code and image captcha or, when
 * isUserNameType is set, binds a user name to the locally stored account. onCreate reads the
 * routing extras, binds views and dependencies, attaches the presenter, then initView switches the
 * shared input field between code mode and user-name mode. Text watchers enable the confirm button
 * and recolor the send-code link, and tapping that link calls the presenter and starts a 60-second
 * countdown that the handler drives by calling refreshVerification once per second. The presenter
 * reports back through updateSMSCode and updateImageCaptcha. The field second is shared state: 60
 * means no countdown is running.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.UiHandler;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

import java.util.regex.Pattern;

import javax.inject.Inject;

@Route(path = "/yd/PhoneChangeActivity")
public class PhoneChangeActivity extends BaseActivity implements PhoneChangeContract.View {

  private static final String IS_TO_USERNAME = "isToUserName";
  @BindView(R.id.title) TextView mTitle;
  @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back) Button mBackBtn;
  @BindView(R.id.toolbar_register) Button mRegister;
  @BindView(R.id.et_setting_phone) EditText mPhone;
  @BindView(R.id.tv_setting_check) TextView mCheck;
  @BindView(R.id.et_setting_verifyCode) EditText mVerifyCode;
  @BindView(R.id.tv_setting_validate_get) TextView mValidateGet;
  @BindView(R.id.btn_setting_confirm) Button mConfirm;
  @BindView(R.id.tv_setting_tips) TextView mTips;
  @BindView(R.id.ll_validate) LinearLayout ll_validate;
  @BindView(R.id.edit_validate) EditText edit_validate;
  @BindView(R.id.img_txverify) ImageView img_txverify;
  @Inject DaoSession mDaoSession;
  @Inject PhoneChangePresenter mPresenter;
  /**
   * Requires one or more letters, then one letter, digit or underscore, then 2 to 14 word
   * characters, so a name needs at least 4 characters: "a_12" matches, "abc" does not.
   */
  private final Pattern p = Pattern.compile("^[a-zA-Z]+[a-zA-Z0-9_]\\w{2,14}$");
  /**
   * Checks only the first character, so a name that fails on its opening character gets its own
   * error message before the full pattern is tried.
   */
  private final Pattern start = Pattern.compile("^[a-zA-Z]");
  /**
   * Countdown seconds for the send-code link; 60 means idle, and checkPhone and
   * refreshVerification both depend on that value.
   */
  private int second = 60;

  /**
   * Each delayed message posted by refreshVerification comes back here, which produces one
   * countdown tick per second.
   */
  private Handler handler = new UiHandler<PhoneChangeActivity>(this) {

    @Override public void handleMessage(Message msg, PhoneChangeActivity target) {
     target.refreshVerification();
    }
  };

  /**
   * Defaults apply when the activity is started without these extras.
   */
  @Autowired
  boolean isUserNameType = false;

  @Autowired
  int currentType = Common.TYPE_FIXPHONE;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_change);
    // Must run before initView(isUserNameType) below, or the mode would always be the default
    // false.
    ARouterUtils.getARouter().inject(this);
    butterKnifeUnBinder = ButterKnife.bind(this);
    ((YunApplation) getApplication()).getAppComponent().inject(this);
    mRegister.setVisibility(View.INVISIBLE);
    Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)) );
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    mBackBtn.setCompoundDrawables(drawable, null, null, null);
    CommonUtil.setGradientDrawable(mConfirm, R.color.blue);
    if (currentType == Common.TYPE_OVERPHONE) {
      mTitle.setText(getString(R.string.phone_over));
    } else {
      mTitle.setText(getString(R.string.phone_modify));
    }
    mConfirm.setEnabled(false);
    mConfirm.setBackgroundResource(R.drawable.blue_unenable_button_style);
    // The presenter has to be attached before initView, because in code mode initView calls
    // toGetCaptcha right away.
    mPresenter.takeView(this);
    initView(isUserNameType);
  }

  /**
   * mVerifyCode serves both modes: user-name mode allows text up to 16 characters, locks the phone
   * field and fills it with the stored mobile; code mode allows phone digits up to 6, clears the
   * phone field, focuses it and requests a captcha image.
   */
  private void initView(boolean isUserName) {
    mCheck.setText(isUserName ? "用户名" : "验证码");
    mTips.setVisibility(isUserName ? View.VISIBLE : View.INVISIBLE);
    mVerifyCode.setInputType(isUserName ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
    mValidateGet.setVisibility(isUserName ? View.GONE : View.VISIBLE);
    mVerifyCode.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(isUserName ? 16 : 6)
    });
    mVerifyCode.setHint(isUserName ? "请设置用户名" : getString(R.string.please_enter_msg_verifyCode));

    // Runs in both modes and needs at least one stored UserInfo row; loadAll().get(0) throws on an
    // empty table.
    UserInfo userInfo = getUserInfo();
    mPhone.setFocusable(!isUserName);
    mPhone.setFocusableInTouchMode(!isUserName);
    if(!isUserName)
      mPhone.requestFocus();
    mPhone.setText(isUserName ? userInfo.getMobile() : "");
    // 获取图片验证码
    if(!isUserName) mPresenter.toGetCaptcha();

  }

  @OnTextChanged(R.id.et_setting_verifyCode)
  void checkChanged(Editable editable) {
    // Confirm is enabled only when the phone is valid and the code or name field is non-empty; in
    // user-name mode the phone comes from the stored mobile.
    if (isPhoneValid() && CheckUtil.isNotEmpty(editable.toString())) {
      CommonUtil.setGradientDrawable(mConfirm, R.color.blue);
      mConfirm.setEnabled(true);
    } else {
      CommonUtil.setGradientDrawable(mConfirm, R.color.unenable_blue);
      mConfirm.setEnabled(false);
    }
  }

  @OnTextChanged(R.id.et_setting_phone)
  void checkPhone(Editable editable) {
    // Only while idle, so typing during a countdown does not overwrite the "resend" text.
    if (second == 60) {
      boolean isPhone = PhoneUtils.isPhone(editable.toString());
      mValidateGet.setTextColor(
          isPhone ? CommonUtil.getColor(R.color.blue) : CommonUtil.getColor(R.color.unenable_blue));
      mValidateGet.setText(getString(R.string.get_verifyCode));
    }
  }

  @OnClick(R.id.tv_setting_validate_get)
  void getVerifyCode() {
    if (isPhoneValid()) {
      // Clearing the code fires checkChanged, which disables confirm until a new code is typed.
      mVerifyCode.setText("");
      mValidateGet.setEnabled(false);
      String capt = StringUtils.getEditTextText(edit_validate);
      mPresenter.sendVerification(StringUtils.getEditTextText(mPhone),"updatePhone", capt);
      // The first call shows 60, sets second to 59 and schedules the next tick.
      refreshVerification();
    } else {
      noticeError("请输入合法手机号");
    }
  }

  @OnClick(R.id.btn_setting_confirm)
  void confirm() {
    // Only user-name mode validates locally; in code mode the enabled state from checkChanged is
    // the only gate before detectionAccount.
    if (isUserNameType) {
      if(isUserNameValid(mVerifyCode.getText().toString())) {
        mPresenter.bindUserName(StringUtils.getEditTextText(mVerifyCode));
      }
    } else {
      mPresenter.detectionAccount(StringUtils.getEditTextText(mPhone), StringUtils.getEditTextText(mVerifyCode));
    }
  }

  // 点击图片验证码时触发
  @OnClick(R.id.img_txverify)
  void getImgTxverify() {
    // The captcha input is cleared only while it is visible; a new image is requested either way.
    if (edit_validate.isShown())
      edit_validate.setText("");
    mPresenter.toGetCaptcha();
  }

  private boolean isPhoneValid() {
    return PhoneUtils.isPhone(StringUtils.getEditTextText(mPhone));
  }

  private boolean isUserNameValid(String userName) {
    // Two stages: "1abc" fails here with the letter-first message, while "ab" passes here and then
    // fails the full pattern.
    if (!start.matcher(userName).lookingAt()) {
      noticeError("用户名必须以字母开头");
      return false;
    }
    if (!p.matcher(userName).matches()) {
      noticeError(getString(R.string.user_name_regex));
      return false;
    }
    return true;
  }

  private void initValidate() {
    // Removing pending tick messages stops the countdown before second is reset to idle.
    handler.removeMessages(0);
    mValidateGet.setText(R.string.get_verifyCode);
    mValidateGet.setEnabled(true);
    second = 60;
  }

  /**
   * Trace: with second at 60 the link shows 60 and second becomes 59; at 1 it shows 1 and becomes
   * 0; the next tick finds 0, shows "重新获取", re-enables the link and resets to 60 without
   * scheduling again.
   */
  private void refreshVerification() {
    if (second == 0) {
      mValidateGet.setText("重新获取");
      mValidateGet.setEnabled(true);
      second = 60;
    } else {
      mValidateGet.setText(String.format(getString(R.string.resend_verifyCode), second--));
      handler.sendEmptyMessageDelayed(0, 1000);
      mValidateGet.setEnabled(false);
    }
  }

  private UserInfo getUserInfo() {
    return mDaoSession.getUserInfoDao().loadAll().get(0);
  }

  @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
  void back() {
    // In the TYPE_OVERPHONE flow, back asks for confirmation through a dialog instead of finishing
    // directly.
    if (currentType == Common.TYPE_OVERPHONE) {
      showProDialog(mCtx, getString(R.string.phone_over_text));
    } else {
      finish();
    }
  }

  @Override protected void onDestroy() {
    // The presenter is detached before the base class tears down.
    mPresenter.dropView();
    super.onDestroy();
  }

  @Override public void updateSMSCode(boolean success, int errorCode) {
    if (!success) {
      // A failed send stops the countdown so the user can request a code again at once.
      initValidate();
      // Error code 8 also clears the captcha input and loads a new captcha image.
      if (errorCode == 8) {
       getImgTxverify();
      }

    } else {
      // noticeError is used here to show the success message as well.
      noticeError(StringUtils.getStringByKey(this, R.string.sms_send_success));
    }
  }

  @Override
  public void updateImageCaptcha(Bitmap bitmap) {
    if (CheckUtil.isNotEmpty(bitmap))
      img_txverify.setImageBitmap(bitmap);
  }

  public void showProDialog(Context context, String str) {
    ConfirmDialog dialog = new ConfirmDialog(context);
    if (dialog.isShowing()) return;
    String title = context.getString(R.string.phone_over);
    String left = context.getString(R.string.phone_dialog_left);
    String right = context.getString(R.string.phone_dialog_right);
    dialog.setText(title, str);
    dialog.setLeftBtnText(left);
    dialog.setRightBtnText(right);
    dialog.setRightBtnTextCorlor(CommonUtil.getColor(R.color.blue));
    // The cancel callback closes both the dialog and the activity; the other button callback only
    // dismisses the dialog.
    dialog.setOnCancelClick(view -> {
      dialog.dismiss();
      finish();
    });
    dialog.setOnclick(view -> dialog.dismiss());
    dialog.setTextSize(18, 14, 16, 18);
    dialog.setTextColor(R.color.black, R.color.gray_two, R.color.gray_two, R.color.blue);
    dialog.show();
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
