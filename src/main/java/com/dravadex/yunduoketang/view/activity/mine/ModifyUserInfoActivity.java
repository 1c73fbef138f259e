/*
 * Shows and edits the signed-in user's profile. onCreate binds views, attaches the activity to the
 * presenter and fills the screen from the first stored UserInfo row. It then requests the identity
 * card types and a fresh profile, whose results arrive through httpCardType, onLineData and
 * uploadPic. Single fields are edited on a shared edit screen opened with a request code, and
 * onActivityResult sends the returned value through modifyUser or modifyCer. cardTypeData and
 * stringMap hold the card type names and a code-to-name map shared by the picker, getCode and
 * setCardTypeText. Avatar changes start in ChoseLogoDialog and end with onPhoneSuccess passing
 * Base64 image data to the presenter.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDPermission;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseAlbumActivity;
import com.dravadex.yunduoketang.view.activity.component.ModifyUserInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.ModifyUserInfoPresenter;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;
import com.dravadex.yunduoketang.view.widget.CardTypePicker;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The route path lets other screens open this activity by path instead of by class.
 */
@Route(path = "/yd/ModifyUserInfoActivity")
public class ModifyUserInfoActivity extends BaseAlbumActivity implements ModifyUserInfoContract.View {

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.userInfo_logo_image)
    ImageView mUserLogoImage;
    @BindView(R.id.userInfo_account_layout)
    UserInfoView mAccountName;
    @BindView(R.id.userInfo_name_layout)
    UserInfoView mNameText;
    @BindView(R.id.userInfo_nick_layout)
    UserInfoView mNickName;
    @BindView(R.id.userInfo_sign_layout)
    UserInfoView mSignText;
    @BindView(R.id.userInfo_cardType_layout)
    UserInfoView mCardType;
    @BindView(R.id.userInfo_cardnumber_layout)
    UserInfoView mCardNumber;
    @BindView(R.id.userInfo_mobile_layout)
    UserInfoView mMobile;
    @BindView(R.id.userInfo_basic_info_layout)
    UserInfoView userInfoBasicInfoLayout;
    @BindView(R.id.userInfo_contact_info_layout)
    UserInfoView userInfoContactInfoLayout;
    @BindView(R.id.userInfo_exam_info_layout)
    UserInfoView userInfoExamInfoLayout;
    @BindView(R.id.userInfo_email_layout)
    UserInfoView mEmailText;
    @BindView(R.id.userInfo_other_info_layout)
    UserInfoView userInfoOtherInfoLayout;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.other_lineView)
    View otherLineView;
    /**
     * The dialog is created on the first avatar tap and reused afterwards.
     */
    private ChoseLogoDialog dialog;
    @Inject
    public ModifyUserInfoPresenter mPresenter;
    @Inject
    NetManager mNetManager;
    private UserInfo mUserInfo;
    @Inject
    DaoSession mDaoSession;
    /**
     * Holds the card type names in server order for the picker. httpCardType clears and refills it
     * together with stringMap.
     */
    private List<String> cardTypeData = new ArrayList<>();
    /**
     * Maps each card type code to its display name. Both getCode and setCardTypeText translate
     * between the label text and the code through this map.
     */
    private Map<String, String> stringMap = new HashMap<>();
    private String imagUrl;
    /**
     * policyStatus and policyMsg are set from the latest profile fetch. While policyStatus is 1,
     * the name, card type and card number rows show policyMsg instead of opening an editor.
     */
    private int policyStatus;
    private String policyMsg;

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.userInfo_modify_logo_layout)
    void modifyLogo() {
        if (dialog == null) {
            dialog = new ChoseLogoDialog();
        }
        // The dialog is shown from the callback given to requestStorageAndCamera rather than
        // directly.
        YDPermission.requestStorageAndCamera(() -> dialog.show());
    }

    @OnClick(R.id.userInfo_nick_layout)
    void nick() {
        // Every single-field edit opens the same screen with the current value and a title. The
        // request code passed to navigation, 0 here, is what onActivityResult uses to choose the
        // server field.
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", mUserInfo.getNickName());
        postcard.withString("title", getString(R.string.nick));
        postcard.navigation(this, 0);
    }

    @OnClick(R.id.userInfo_sign_layout)
    void sign() {
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", mUserInfo.getUserSign());
        postcard.withString("title", getString(R.string.sign));
        // Request code 1 is mapped to userSign in onActivityResult.
        postcard.navigation(this, 1);
    }

    @OnClick(R.id.userInfo_email_layout)
    void email() {
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", mUserInfo.getEmail());
        postcard.withString("title", getString(R.string.email));
        // Request code 2 is mapped to email in onActivityResult.
        postcard.navigation(this, 2);
    }

    @OnClick(R.id.userInfo_mobile_layout)
    void mobile() {
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", mUserInfo.getMobile());
        postcard.withString("title", getString(R.string.mobile));
        // Request code 8 is mapped to mobile in onActivityResult.
        postcard.navigation(this, 8);
    }

    @OnClick(R.id.userInfo_cardType_layout)
    void cardType() {
        // When policyStatus is 1 the card type is locked, and the server's policyMsg is shown as a
        // toast.
        if (!TextUtils.isEmpty(String.valueOf(policyStatus)) && policyStatus == 1) {
            ToastUtils.showShort(policyMsg);
            return;
        }
        showCardTypeDialog(cardTypeData, stringMap);
    }

    @OnClick(R.id.userInfo_cardnumber_layout)
    void cardNo() {
        if (!TextUtils.isEmpty(String.valueOf(policyStatus)) && policyStatus == 1) {
            ToastUtils.showShort(policyMsg);
            return;
        }
        // A number may be entered only after a type is chosen. The label holds the placeholder
        // written by setCardTypeText whenever the stored code matches no known type.
        String text = String.valueOf(mCardType.getText());
        if (!CheckUtil.isEmpty(text) && !text.equals("必填项")) {
            Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
            postcard.withString("data", mUserInfo.getIdentityId());
            postcard.withString("title", getString(R.string.certificateCode));
            // Request code 7 sends the result through modifyCer, which submits the number together
            // with the type code recovered from the label.
            postcard.navigation(this, 7);
        } else {
            ToastUtils.showShort("请选择证件类型");
        }
    }

    @OnClick(R.id.userInfo_name_layout)
    void name() {
        // The name field is locked under the same policy as the card fields.
        if (!TextUtils.isEmpty(String.valueOf(policyStatus)) && policyStatus == 1) {
            ToastUtils.showShort(policyMsg);
            return;
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", mUserInfo.getName());
        postcard.withString("title", getString(R.string.name));
        // Request code 4 is mapped to name in onActivityResult.
        postcard.navigation(this, 4);
    }

    @OnClick(R.id.userInfo_basic_info_layout)
    void basicInfo() {
        ARouterUtils.toNavigationByPath("/yd/BasicInfoActivity");
    }

    @OnClick(R.id.userInfo_contact_info_layout)
    void userInfoContactInfoLayout() {
        ARouterUtils.toNavigationByPath("/yd/ContactInfoActivity");
    }

    @OnClick(R.id.userInfo_other_info_layout)
    void userInfoOtherInfoLayout() {
        // The question-bank setting decides which other-info screen opens; the value 1 selects the
        // Mine variant.
        if(Setting.getInstance().getUseQuestionBank()==1){
            ARouterUtils.toNavigationByPath("/yd/MineOtherInfoActivity");
        }else {
            ARouterUtils.toNavigationByPath("/yd/OtherInfoActivity");
        }
    }

    @OnClick(R.id.userInfo_exam_info_layout)
    void userInfoExamInfoLayout() {
        ARouterUtils.toNavigationByPath("/yd/ExaminationInfoListActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        // Binding must come before initUserInfo and initView, because both write to bound views.
        // takeView comes before the two requests so their results have a view to report to.
        butterKnifeUnBinder = ButterKnife.bind(this);
        mPresenter.takeView(this);
        // initUserInfo runs before the card types are loaded. The type label therefore shows the
        // placeholder until httpCardType fills stringMap and calls setCardTypeText again.
        initUserInfo();
        initView();
        mPresenter.getHttpCardType();
        mPresenter.getOnline();
    }

    @Override
    protected void createComponent() {
        // Injection fills mPresenter, mNetManager and mDaoSession, which onCreate and the handlers
        // rely on.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLineData(Response<String> response) {
        // Parses the profile response. On flag 0 it copies selected server fields onto the first
        // stored row, replaces the stored rows with it, records the policy fields and redraws
        // through initUserInfo. Email, mobile and username are not copied, so the row keeps its
        // stored values for them. Any other flag leaves the screen unchanged.
        GartaroApiResult<UserInfoBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<UserInfoBean>>() {
        });
        if (apiResult.getFlag() == 0) {
            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
            userInfo.setHkAddress(apiResult.getData().getHkAddress());
            userInfo.setNickName(apiResult.getData().getNickName());
            userInfo.setHeadPicMax(apiResult.getData().getHeadPicMax());
            userInfo.setUserSign(apiResult.getData().getUserSign());
            userInfo.setName(apiResult.getData().getName());
            userInfo.setIntegralRemaining(apiResult.getData().getIntegralRemaining());
            userInfo.setRecharge(apiResult.getData().getRecharge());
            userInfo.setIdentityId(apiResult.getData().getIdentityId());
            userInfo.setIdentityTypeCode(apiResult.getData().getIdentityTypeCode());
            // deleteAll followed by insert leaves exactly one row, the one that initUserInfo and
            // the edit handlers read with get(0).
            mDaoSession.getUserInfoDao().deleteAll();
            mDaoSession.getUserInfoDao().insert(userInfo);
            policyStatus = apiResult.getData().getPolicyStatus();
            policyMsg = apiResult.getData().getPolicyMsg();
            initUserInfo();//刷新界面数据
        }
    }

    private void initView() {
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitle.setTextSize(18);
        mTitle.setText(R.string.userInfo);
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.nav_return_but);
        // The back icon is tinted with the navigation title colour. setCompoundDrawables draws
        // only drawables with bounds, so the bounds are set to the icon's minimum size.
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        lineView.setVisibility(View.VISIBLE);
        mCardType.setVisibility(View.VISIBLE);
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        // The exam info row shows only when the first system config row has signUpFlag 1. An empty
        // config table hides the row.
        if (CheckUtil.isNotEmpty(sysConfigServices) && sysConfigServices.get(0).getSignUpFlag() == 1) {
            userInfoExamInfoLayout.setVisibility(View.VISIBLE);
            otherLineView.setVisibility(View.VISIBLE);
        } else {
            userInfoExamInfoLayout.setVisibility(View.GONE);
            otherLineView.setVisibility(View.GONE);
        }
        // initUserInfo has already filled the mobile label, so the row is editable only when no
        // mobile is stored. onLineData does not call this method, so the state reflects the row
        // read at creation.
        if (TextUtils.isEmpty(mMobile.getText().toString())) {

            mMobile.setIconVisibility(true);
            mMobile.setEnabled(true);
        } else {
            mMobile.setIconVisibility(false);
            mMobile.setEnabled(false);
        }
    }

    private void initUserInfo() {
        // The screen assumes the table holds at least one row, because get(0) throws on an empty
        // list.
        mUserInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        GlideApp.with(this).load(mUserInfo.getHeadPicMax()).error(R.mipmap.head_big2).apply(new RequestOptions().circleCrop()).into(mUserLogoImage);
        imagUrl = mUserInfo.getHeadPicMax();
        String mobile = mUserInfo.getMobile();
        String argName;
        // The account label prefers the mobile number and falls back to the username when the
        // mobile is empty.
        if (CheckUtil.isEmpty(mobile)) {
            argName = mUserInfo.getUsername();
        } else {
            argName = mobile;
        }
        mAccountName.setText(argName);
        mNickName.setText(mUserInfo.getNickName());
        if (TextUtils.isEmpty(mUserInfo.getUserSign())) {
            // An empty signature shows a fixed resource string instead of a blank label.
            mSignText.setText(getResources().getText(R.string.sign_not_exist));
        } else {
            mSignText.setText(mUserInfo.getUserSign());
        }
        mEmailText.setText(mUserInfo.getEmail());
        mCardNumber.setText(mUserInfo.getIdentityId());
        mNameText.setText(mUserInfo.getName());
        mMobile.setText(mUserInfo.getMobile());
        // This also writes the code back onto the stored row; see setCardTypeText.
        setCardTypeText(mUserInfo.getIdentityTypeCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent return early and skip the super call. Only the Intent's
        // presence is tested, not resultCode.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0://修改昵称
                modifyUser("nickName", data.getStringExtra("data"));
                break;
            case 1://个性签名
                modifyUser("userSign", data.getStringExtra("data"));
                break;
            case 2://邮箱
                modifyUser("email", data.getStringExtra("data"));
                break;
            case 4://姓名
                modifyUser("name", data.getStringExtra("data"));
                break;
            case 7://修改证件号码
                String identityId = data.getStringExtra("data");
                // The type code is recovered from the card type label through getCode. If no name
                // matches, an empty code is sent with the new number.
                String code = CheckUtil.isNotEmpty(getCode()) ? getCode() : "";
                modifyCer(code, identityId);
                break;
            case 8://修改手机号
                modifyUser("mobile", data.getStringExtra("data"));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadPic(Response<String> response) {
        // Reads flag and data.headPicMax from the raw JSON. On flag 0 it sets the new URL on the
        // first stored row and loads it circle-cropped into the avatar.
        JsonObject apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
        });
        if (apiResult.get("flag").getAsInt() == 0) {
            JsonObject jsonObject = apiResult.getAsJsonObject("data");
            String headPicMax = jsonObject.get("headPicMax").getAsString();
            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
            userInfo.setHeadPicMax(headPicMax);
            GlideApp.with(this).load(headPicMax).apply(new RequestOptions().circleCrop()).into(mUserLogoImage);
        }
    }

    @Override
    public String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        //添加固定头，格式如： data:image/jpg;base64
        string = "data:image/jpg;base64," + Uri.encode(Base64.encodeToString(bytes, Base64.DEFAULT));
        return string;
    }

    /**
     * Finds the code for the current label by scanning stringMap values. If several codes share
     * the name, the last one iterated wins, and with no match the result is null.
     */
    private String getCode() {
        String code = null;
        for (String key : stringMap.keySet()) {
            if (mCardType.getText().toString().equals(stringMap.get(key))) {
                code = key;
            }
        }
        return code;
    }

    /**
     * 修改证件类型和证件号码
     **/
    private void modifyCer(final String typeCode, final String identityId) {
        // Sends both identity fields in one request, on top of the basic fields, token and userId.
        // On flag 0 it refetches the profile through getOnline rather than patching labels, so
        // onLineData redraws the number and type. Otherwise the server's msg is shown; noticeError
        // carries both the success text and the errors.
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("identityTypeCode", typeCode);
        jsonObject.addProperty("identityId", identityId);
        NetManager.getApiData("user/modifyUser", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject jsonObject = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        if (jsonObject.get("flag").getAsInt() == 0) {
                            noticeError("修改成功");
                            mPresenter.getOnline();//更新控件数据
                        } else {
                            noticeError(jsonObject.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * 修改个人信息
     *
     * @param key   字段
     * @param value 字段值
     */
    private void modifyUser(final String key, final String value) {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        // The field name comes from key, so one request changes exactly one profile field.
        jsonObject.addProperty(key, value);
        NetManager.getApiData("user/modifyUser", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject jsonObject = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        // Only the keys listed below update the label and the stored entity. Any
                        // other key only gets the toast.
                        if (jsonObject.get("flag").getAsInt() == 0) {
                            switch (key) {
                                case "mobile":
                                    mMobile.setText(value);
                                    mDaoSession.getUserInfoDao().loadAll().get(0).setMobile(value);
                                    break;
                                case "identityId":
                                    mCardNumber.setText(value);
                                    mDaoSession.getUserInfoDao().loadAll().get(0).setIdentityId(value);
                                    break;
                                case "name":
                                    mNameText.setText(value);
                                    mDaoSession.getUserInfoDao().loadAll().get(0).setName(value);
                                    break;
                                case "email":
                                    mEmailText.setText(value);
                                    mDaoSession.getUserInfoDao().loadAll().get(0).setEmail(value);
                                    break;
                                case "userSign":
                                    mSignText.setText(value);
                                    mDaoSession.getUserInfoDao().loadAll().get(0).setUserSign(value);
                                    break;
                                case "nickName":
                                    mNickName.setText(value);
                                    mDaoSession.getUserInfoDao().loadAll().get(0).setNickName(value);
                                    break;
                                case "identityTypeCode":
                                    // This key only relabels the type; setCardTypeText also sets
                                    // the code on the stored row.
                                    setCardTypeText(value);
                                    break;
                            }
                            // The first stored row is written back after the switch, even for keys
                            // that changed nothing.
                            mDaoSession.getUserInfoDao().update(mDaoSession.getUserInfoDao().loadAll().get(0));
                            noticeError("修改成功");
                        } else {
                            noticeError(jsonObject.get("msg").getAsString());
                        }
                    }
                });
    }


    /**
     * 显示下拉列表窗口
     *
     * @param items
     */
    private void showCardTypeDialog(final List<String> items, final Map<String, String> stringMap) {
        // With no loaded types the picker is not built; a toast is shown instead.
        if (CheckUtil.isEmpty(items)) {
            YDToastUtil.showStringToast(this, "暂无数据");
            return;
        }
        // The picker always starts on the third item, index 2, whatever the current type is.
        int defaultIndex = 2;
        CardTypePicker picker = new CardTypePicker(this, items, defaultIndex);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String s) {
                // The picked name is matched against stringMap values, and modifyCer runs for each
                // matching code with the current number, or an empty one. For example, picking "A"
                // with {"01":"A"} sends code "01". If two codes shared "A", two requests would be
                // sent.
                if (stringMap.size() != 0) {
                    if (!s.equals("")) {
                        for (String key : stringMap.keySet()) {
                            if (TextUtils.equals(stringMap.get(key), s)) {
                                String cardNumber = mCardNumber.getText().toString();
                                cardNumber = (CheckUtil.isNotEmpty(cardNumber)) ? cardNumber : "";
                                modifyCer(key, cardNumber);
                            }
                        }
                    }
                }

            }

        });
        picker.show();
    }

    @Override
    public void httpCardType(CardTypeBean bean) {
        // Both collections are cleared first so a repeat call does not duplicate entries. A null
        // bean or a failing flag leaves them empty.
        cardTypeData.clear();
        stringMap.clear();
        if (bean != null) {
            if (bean.getFlag() == 0) {
                // With flag 0 but no items, the server's msg is shown instead.
                if (!CheckUtil.isEmpty(bean.getData())) {
                    List<CardTypeBean.DataBean> data = bean.getData();
                    if (!CheckUtil.isEmpty(data)) {
                        for (CardTypeBean.DataBean dataBean : data) {
                            cardTypeData.add(dataBean.getItemValue());
                            stringMap.put(dataBean.getItemCode(), dataBean.getItemValue());
                        }
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }

            } else {
                ToastUtils.showShort("网络错误");
            }
        }
        // This runs on every outcome, so the label is redrawn from the stored code even when
        // loading failed.
        setCardTypeText(mUserInfo.getIdentityTypeCode());
    }

    /**
     * 设置证件类型text
     *
     * @param code
     */
    private void setCardTypeText(String code) {
        // Looks up the code in stringMap. For example, with {"01":"A"} code "01" shows "A", while
        // "02", null or empty shows the placeholder. The code is then stored on the first row,
        // with null stored as an empty string.
        String text = "";
        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            if (TextUtils.equals(code, entry.getKey())) {
                text = entry.getValue();
            }
        }

        mCardType.setText(TextUtils.isEmpty(text) ? "必填项" : text);
        mDaoSession.getUserInfoDao().loadAll().get(0).setIdentityTypeCode(TextUtils.isEmpty(code) ? "" : code);
    }

    @Override
    public void onPhoneSuccess(@NotNull File file) {
        // Decodes the picked file into a bitmap, turns it into the data-URI string and passes that
        // to the presenter for upload. If the file is missing, the exception is only printed and
        // nothing is uploaded. finally closes the stream whether or not decoding got that far.
        String path = file.getPath();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            String base64 = bitmaptoString(bitmap);
            mPresenter.getUploadPic(base64);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Full-screen translucent dialog offering the camera or the album. As an inner class, its
     * handlers can call the activity's takePhotos and intoPhoto.
     */
    public class ChoseLogoDialog extends Dialog {

        public ChoseLogoDialog() {
            super(ModifyUserInfoActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        }


        @OnClick(R.id.userInfo_take_photo_btn)
        void takePhoto() {
            // Each choice starts the capture or album pick first and then closes the dialog.
            takePhotos();
            dismiss();
        }

        @OnClick(R.id.userInfo_chose_picture_btn)
        void chosePicture() {
            intoPhoto();
            dismiss();
        }

        @OnClick(R.id.userInfo_cancel_btn)
        void closeDialog() {
            dismiss();
        }

        @OnTouch(R.id.back_ground)
        boolean onTouch(View v, MotionEvent event) {
            // Tapping the background closes the dialog on release. Returning true consumes every
            // touch on the background, including down and move events.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_chose_logo);
            // Binding comes after setContentView, so the binding finds the buttons in the decor
            // view.
            ButterKnife.bind(this);
        }
    }
}
