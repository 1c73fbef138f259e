/*
 * Connects PhoneChangeActivity's view fields to the layout views by id and routes clicks and text
 * changes to its methods; unbind undoes all of this. The constructor looks up each required view
 * under the given root and casts it to the field's type. It also keeps every view that received a
 * listener, together with its text watcher, so that unbind can later detach exactly those
 * listeners and null all fields.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class PhoneChangeActivity_ViewBinding
  implements Unbinder
{
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PhoneChangeActivity target;
  /**
   * Each of these fields holds a view that received a listener, kept only so unbind can remove
   * that listener.
   */
  private View view2131300485;
  private View view2131297433;
  private TextWatcher view2131297433TextWatcher;
  private View view2131297434;
  private TextWatcher view2131297434TextWatcher;
  private View view2131301017;
  private View view2131296821;
  private View view2131298259;
  
  @UiThread
  public PhoneChangeActivity_ViewBinding(PhoneChangeActivity activity)
  {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity activity, View source)
  {
    target = activity;
    View view;
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBackBtn' and method 'back'");
    activity.mBackBtn = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBackBtn'", Button.class);
    view2131300485 = view;
    // ButterKnife's debouncing listener forwards the tap to back() and drops repeated taps that
    // arrive immediately after it.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.back();
      }
    });
    activity.mRegister = Utils.findRequiredViewAsType(source, R.id.toolbar_register, "field 'mRegister'", Button.class);
    view = Utils.findRequiredView(source, R.id.et_setting_phone, "field 'mPhone' and method 'checkPhone'");
    activity.mPhone = Utils.castView(view, R.id.et_setting_phone, "field 'mPhone'", EditText.class);
    view2131297433 = view;
    // Only onTextChanged forwards; the CharSequence is cast to Editable, which holds for an
    // EditText's text.
    view2131297433TextWatcher = new TextWatcher()
    {
      public void afterTextChanged(Editable editable) {}
      
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence sequence, int start, int before, int count)
      {
        // This fires for programmatic changes too, so mPhone.setText in initView also runs
        // checkPhone.
        activity.checkPhone(Utils.castParam(sequence, "onTextChanged", 0, "checkPhone", 0, Editable.class));
      }
    };
    ((TextView)view).addTextChangedListener(view2131297433TextWatcher);
    activity.mCheck = Utils.findRequiredViewAsType(source, R.id.tv_setting_check, "field 'mCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_setting_verifyCode, "field 'mVerifyCode' and method 'checkChanged'");
    activity.mVerifyCode = Utils.castView(view, R.id.et_setting_verifyCode, "field 'mVerifyCode'", EditText.class);
    view2131297434 = view;
    view2131297434TextWatcher = new TextWatcher()
    {
      public void afterTextChanged(Editable editable) {}
      
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence sequence, int start, int before, int count)
      {
        // mVerifyCode.setText("") in getVerifyCode reaches checkChanged through this watcher and
        // disables confirm.
        activity.checkChanged(Utils.castParam(sequence, "onTextChanged", 0, "checkChanged", 0, Editable.class));
      }
    };
    ((TextView)view).addTextChangedListener(view2131297434TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_setting_validate_get, "field 'mValidateGet' and method 'getVerifyCode'");
    activity.mValidateGet = Utils.castView(view, R.id.tv_setting_validate_get, "field 'mValidateGet'", TextView.class);
    view2131301017 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_confirm, "field 'mConfirm' and method 'confirm'");
    activity.mConfirm = Utils.castView(view, R.id.btn_setting_confirm, "field 'mConfirm'", Button.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.confirm();
      }
    });
    activity.mTips = Utils.findRequiredViewAsType(source, R.id.tv_setting_tips, "field 'mTips'", TextView.class);
    activity.ll_validate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'll_validate'", LinearLayout.class);
    activity.edit_validate = Utils.findRequiredViewAsType(source, R.id.edit_validate, "field 'edit_validate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_txverify, "field 'img_txverify' and method 'getImgTxverify'");
    activity.img_txverify = Utils.castView(view, R.id.img_txverify, "field 'img_txverify'", ImageView.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.getImgTxverify();
      }
    });
  }
  
  @CallSuper
  public void unbind()
  {
    PhoneChangeActivity localTarget = target;
    // A second unbind call throws instead of failing on the already-cleared fields.
    if (localTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first so the activity is no longer referenced from this binding.
    target = null;
    localTarget.mTitle = null;
    localTarget.mBackBtn = null;
    localTarget.mRegister = null;
    localTarget.mPhone = null;
    localTarget.mCheck = null;
    localTarget.mVerifyCode = null;
    localTarget.mValidateGet = null;
    localTarget.mConfirm = null;
    localTarget.mTips = null;
    localTarget.ll_validate = null;
    localTarget.edit_validate = null;
    localTarget.img_txverify = null;
    // Listeners are removed from the stored views so those views stop calling into the activity
    // after unbind.
    view2131300485.setOnClickListener(null);
    view2131300485 = null;
    ((TextView)view2131297433).removeTextChangedListener(view2131297433TextWatcher);
    view2131297433TextWatcher = null;
    view2131297433 = null;
    ((TextView)view2131297434).removeTextChangedListener(view2131297434TextWatcher);
    view2131297434TextWatcher = null;
    view2131297434 = null;
    view2131301017.setOnClickListener(null);
    view2131301017 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
  }
}
