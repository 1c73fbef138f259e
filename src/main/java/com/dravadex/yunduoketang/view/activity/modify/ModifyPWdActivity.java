/*
 * Changes the account password from three fields: the old password, the new one and a
 * confirmation, each with a checkbox that toggles whether it is visible. clickRight checks the
 * entries, and changePwd sends both passwords through RSAUtils.addRSAData to user/changePwd. On
 * flag 0 it stores the returned data as the token sign, saves the MD5.md5 value of the new
 * password in the local UserInfo row and finishes. The route extras title and type set the
 * heading. Through initView and onKeyDown, type also decides whether the back button is shown and
 * whether the back key works.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.MD5;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.RSAUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

import javax.inject.Inject;

@Route(path = "/yd/ModifyPWdActivity")
public class ModifyPWdActivity extends BaseActivity {

    /**
     * These are the values of the type extra. 0 is a normal change; 1 is a forced change, with the
     * back button invisible and the back key blocked; 2 is a suggested change, where the back
     * button stays visible.
     */
    public static final int KEY_TYPE_DEFAULT = 0;
    public static final int KEY_TYPE_UPDATEPWD_FORCE = 1;
    public static final int KEY_TYPE_UPDATEPWD_SUGGEST = 2;

    @BindView(R.id.modify_old_pwd_text)
    EditText mOldPwd;
    @BindView(R.id.modify_new_pwd_text)
    EditText mNewPwd;
    @BindView(R.id.modify_confirm_text)
    EditText mConfirmPwd;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;

    /**
     * Appended to the modify string to form the title. If no title extra was given, this stays
     * null, and StringBuilder appends it as the text "null".
     */
    @Autowired(name = "title")
    public String titleParam;

    /**
     * Stays KEY_TYPE_DEFAULT when the extra is absent. A value outside 0 to 2 matches no case in
     * initView, so the views keep their inflated visibility.
     */
    @Autowired
    int type = KEY_TYPE_DEFAULT;

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.view_top)
    View view_top;


    /**
     * Changing the transformation method can move the cursor, so the selection is read first and
     * restored afterwards. Checked shows plain text, unchecked masks it.
     */
    @OnCheckedChanged(R.id.modify_old_pwd_cb)
    void onOldChanged(CompoundButton button, boolean checked) {
        int selectionStart = mOldPwd.getSelectionStart();
        int selectionEnd = mOldPwd.getSelectionEnd();
        if (checked) {
            mOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mOldPwd.setSelection(selectionStart, selectionEnd);
    }

    /**
     * The same visibility toggle, for the new-password field.
     */
    @OnCheckedChanged(R.id.modify_new_pwd_cb)
    void onNewChanged(CompoundButton button, boolean checked) {
        int selectionStart = mNewPwd.getSelectionStart();
        int selectionEnd = mNewPwd.getSelectionEnd();
        if (checked) {
            mNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mNewPwd.setSelection(selectionStart, selectionEnd);
    }

    /**
     * The same visibility toggle, for the confirmation field.
     */
    @OnCheckedChanged(R.id.modify_confirm_cb)
    void onCheckedChanged(CompoundButton button, boolean checked) {
        int selectionStart = mConfirmPwd.getSelectionStart();
        int selectionEnd = mConfirmPwd.getSelectionEnd();
        if (checked) {
            mConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mConfirmPwd.setSelection(selectionStart, selectionEnd);
    }

    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        // Reports cancellation to a caller that started this screen for a result.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }



    @OnClick(R.id.toolbar_right)
    void clickRight() {
        AntiShakeUtils.check(mModify);
        String oldP = StringUtils.getEditTextText(mOldPwd);
        String newP = StringUtils.getEditTextText(mNewPwd);
        String conP = StringUtils.getEditTextText(mConfirmPwd);
        // The checks run in order: old password empty, new password empty, confirmation mismatch,
        // new equal to old. changePwd runs only if all pass. For example, old "a1", new "b2",
        // confirmation "b2" reaches changePwd, while confirmation "b3" shows the mismatch message.
        // An empty confirmation fails as a mismatch, because the new password is non-empty by
        // then.
        if (CheckUtil.isEmpty(oldP)) {
            noticeError("旧密码不能为空");
            return;
        }
        if (CheckUtil.isEmpty(newP)) {
            noticeError("新密码不能为空");
            return;
        }

        if (newP.equals(conP)) {
            if (newP.equals(oldP)) {
                noticeError("新旧密码不能相同");
                return;
            } else {
                changePwd();
            }
        } else {
            noticeError("两次密码输入不同");
        }
    }

    private void changePwd() {
        // The fields are read again here rather than passed in from clickRight. The mobile number
        // comes from the first stored UserInfo row, which must exist.
        String oldPwd = StringUtils.getEditTextText(mOldPwd);
        String newPwd = StringUtils.getEditTextText(mNewPwd);
        JsonObject jsonObjectT = BasicBean.newInstance(this);
        jsonObjectT.addProperty("token", Setting.getInstance().getToken());
        jsonObjectT.addProperty("mobile", mDaoSession.getUserInfoDao().loadAll().get(0).getMobile());
        // The value each addRSAData call returns becomes the new body, so the second call builds
        // on what the first returned.
        jsonObjectT = RSAUtils.addRSAData(jsonObjectT, "oldPwd", oldPwd);
        jsonObjectT = RSAUtils.addRSAData(jsonObjectT, "newPwd", newPwd);
        jsonObjectT.addProperty("type", 1);
        jsonObjectT.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("user/changePwd", jsonObjectT, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> data) {
                GartaroApiResult<String> regInfo = JsonUtil.json2Bean(data.body(), new TypeToken<GartaroApiResult<String>>() {
                });
                // flag 0 is success, and data then holds the value saved as the token sign;
                // otherwise msg is shown.
                if (regInfo.getFlag() == 0) {
                    noticeError("修改成功");
                    Setting.getInstance().setTokenSign(regInfo.getData());

                    UserInfo mUserInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                    // The row stores the MD5.md5 value of the new password, not the plain text.
                    // Deleting all rows and inserting this one leaves it as the only stored
                    // UserInfo.
                    mUserInfo.setPassword(MD5.md5(mNewPwd.getText().toString()));
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(mUserInfo);
                    ModifyPWdActivity.this.finish();
                } else {
                    noticeError(regInfo.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        // ARouter injection fills titleParam and type from the intent, so it must run before the
        // title is built and before initView reads type.
        ARouterUtils.getARouter().inject(this);
        Drawable leftDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mReturn.setCompoundDrawables(leftDrawable, null, null, null);
        mModify.setText(R.string.done);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.modify)).append(titleParam);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mTitle.setText(stringBuilder.toString());

        initView();
    }

    private void initView() {
        // The forced and suggested types swap view_top for the hint text. INVISIBLE hides the back
        // button for a forced change but keeps its space in the toolbar.
        switch (type){
            case KEY_TYPE_DEFAULT:
                view_top.setVisibility(View.VISIBLE);
                tv_hint.setVisibility(View.GONE);
                mReturn.setVisibility(View.VISIBLE);
                break;

            case KEY_TYPE_UPDATEPWD_FORCE:
                view_top.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                mReturn.setVisibility(View.INVISIBLE);
                break;

            case KEY_TYPE_UPDATEPWD_SUGGEST:
                view_top.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                mReturn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The application component fills mNetManager and mDaoSession here.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    /**
     * Returning true consumes the back key for a forced change, so the default back handling never
     * runs and a hint toast shows instead. Every other key, and every other type, falls through to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (type){
            case KEY_TYPE_UPDATEPWD_FORCE:
                // a forced password change cannot be left with the back key
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    YDToastUtil.showToast(ModifyPWdActivity.this, R.string.pwd_force_hint);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
