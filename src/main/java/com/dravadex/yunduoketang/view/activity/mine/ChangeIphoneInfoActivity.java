/*
 * Runs a phone-number verification flow and returns the outcome to whoever started this screen.
 * The check view opens a ConfirmIntoDialog. Its listener switches the check view to a green
 * "passed" state and enables the get-code view, which initTitle leaves disabled, so a code can be
 * requested only after that confirmation. sendVerification asks the server to text a code to the
 * "mobile" extra of the launching Intent, then keeps the returned SmsCode and its encrypted code
 * string in fields. The commit handler decrypts that string and compares it with the typed text. A
 * match finishes with result 1001 and the SmsCode attached, while the toolbar back button and the
 * back key both finish with result 1003.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DesUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmIntoDialog;

import javax.inject.Inject;

public class ChangeIphoneInfoActivity extends BaseActivity {

    /**
     * Filled in by createComponent through the application's Dagger component, not by the
     * constructor.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.tv_action_check)
    TextView tvActionCheck;
    @BindView(R.id.ed_input_code)
    EditText edInputCode;
    @BindView(R.id.tv_action_get_code)
    TextView tvActionGetCode;

    /**
     * Last SmsCode returned by a successful send, or null before one arrives; it is placed in the
     * 1001 result Intent on a correct commit.
     */
    SmsCode mSmsCode;
    /**
     * Encrypted code string from the last successful send; the commit handler compares against it
     * only when CheckUtil.isNotEmpty accepts it, otherwise it reports a wrong code.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_iphone);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and initTitle needs the bound fields.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initTitle();

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    private void initTitle() {
        mTitle.setText("手机号");
        Drawable drawableBack = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.nav_return_but),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the back
        // icon would have zero size and not appear.
        drawableBack.setBounds(0, 0, drawableBack.getMinimumWidth(), drawableBack.getMinimumHeight());
        mBack.setCompoundDrawables(drawableBack, null, null, null);
        // The get-code view stays disabled until the confirm dialog's listener enables it.
        tvActionGetCode.setEnabled(false);
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        Intent intent = new Intent();
        // The same result code 1003 is set here and in onBackPressed, so the caller sees one code
        // for both ways of leaving without a verified code.
        setResult(1003, intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before super.onBackPressed because the default handling finishes the
        // activity, and a result set after that is not delivered.
        setResult(1003, intent);
        super.onBackPressed();

    }

    /**
     * A single handler for three views, told apart by id; the ViewBinding class routes the check,
     * get-code and commit clicks here.
     */
    @OnClick({com.dravadex.yunduoketang.R.id.tv_action_check, com.dravadex.yunduoketang.R.id.tv_action_get_code, R.id.info_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action_check:
                ConfirmIntoDialog dialog = new ConfirmIntoDialog(this);
                dialog.setmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Show the "verified" state and allow requesting a code
                        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.per_success_icon),
                                ColorStateList.valueOf(CommonUtil.getColor(R.color.green)));

                        // ImageSpan also draws with the drawable's bounds, so they are set from
                        // its minimum size, as for the back icon.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        SpannableString spannableString = new SpannableString(" ");
                        // The span covers the single space, from index 0 to 1, so the icon is
                        // drawn in its place ahead of the text appended next.
                        spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString).append("   验证通过");

                        tvActionCheck.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tvActionCheck.setText(builder);
                        tvActionCheck.setTextColor(CommonUtil.getColor(R.color.green));
                        tvActionCheck.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_select6));
                        // Disabling the check view stops further clicks from reopening the dialog;
                        // enabling get-code makes requesting a code possible.
                        tvActionCheck.setEnabled(false);
                        tvActionGetCode.setEnabled(true);

                    }
                });
                dialog.show();
                break;
            case R.id.tv_action_get_code:

                // The number comes from the launching Intent's "mobile" extra and is null if the
                // caller did not supply it.
                sendVerification(getIntent().getStringExtra("mobile"), "updatePhone");

                break;
            case R.id.info_btn_commit:

                if (CheckUtil.isNotEmpty(code)) {

                    // Compare the decrypted code from the server with the user's input
                    String code1 = "";
                    try {
                        code1 = DesUtil.decrypt(code, "YOUR_DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An exact, case-sensitive match against the raw EditText text, with no
                    // trimming.
                    if (code1.equals(edInputCode.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra("SmsCode", mSmsCode);
                        setResult(1001, intent);
                        finish();
                    } else {
                        YDToastUtil.showStringToast(mCtx, "短信验证码输入错误");
                    }
                } else {
                    YDToastUtil.showStringToast(mCtx, "短信验证码输入错误");
                }
                break;
        }
    }

    /**
     * Builds a JSON body from BasicBean.newInstance plus token, mobile and type, then posts it to
     * "user/v2/sendSms" with NO_CACHE so each tap reaches the server. The response is parsed into
     * GartaroApiResult<SmsCode>. Flag 0 stores the code fields, any other flag shows the server's
     * message, and an unparsable body changes nothing. A new successful send replaces both fields,
     * so only the latest code is accepted at commit.
     */
    public void sendVerification(String iphone, String smsType) {
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("mobile", iphone);
        object.addProperty("type", smsType);
        NetManager.getApiData("user/v2/sendSms", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {

                        GartaroApiResult<SmsCode> gartaroApiResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<SmsCode>>() {
                                });
                        if (CheckUtil.isNotEmpty(gartaroApiResult)) {
                            if (gartaroApiResult.getFlag() == 0) {
                                ToastUtils.showShort("验证码发送中");
                                SmsCode smsCode = gartaroApiResult.getData();
                                if (CheckUtil.isNotEmpty(smsCode)) {
                                    mSmsCode = smsCode;
                                    code = smsCode.getSmsCode();
                                    try {
                                        DesUtil.decrypt(code, "YOUR_DES_KEY");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtils.showShort(gartaroApiResult.getMsg());
                            }
                        }
                    }
                });


    }

}
