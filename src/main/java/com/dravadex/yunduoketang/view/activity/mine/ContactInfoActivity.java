/*
 * Shows the user's contact details and lets each one be edited separately. onCreate attaches this
 * view to the injected presenter and asks it for the data. The presenter's callback
 * setHttpContactInfoData caches a BasicInfoBean and fills five UserInfoView rows. Tapping a row
 * opens "/yd/ModifySingleActivity" with the current value and a title, using request code 0 to 4
 * to identify the row. onActivityResult maps that code to a server field name and asks the
 * presenter to save it. A successful save triggers a fresh fetch, so the rows show the server's
 * stored values.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ContactInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.ContactInfoPresenter;
import com.dravadex.yunduoketang.view.bean.BasicInfoBean;
import com.dravadex.yunduoketang.view.bean.BasicInfoSaveBean;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path so other screens can open it by route string.
 */
@Route(path = "/yd/ContactInfoActivity")
public class ContactInfoActivity extends BaseActivity implements ContactInfoContract.View {

    @Inject
    public ContactInfoPresenter mPresenter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;

    @BindView(com.dravadex.yunduoketang.R.id.contact_land_line)
    public UserInfoView contactLandLine;
    @BindView(R.id.contact_office_phone)
    public UserInfoView contactOfficePhone;
    @BindView(R.id.contact_emergency_contacts)
    public UserInfoView contactEmergencyContacts;
    @BindView(R.id.contact_emergency_phone)
    public UserInfoView contactEmergencyPhone;
    @BindView(R.id.contact_qq)
    public UserInfoView contactQQ;

    /**
     * Null until the first successful load; until then every row's click handler sends an empty
     * string as the current value.
     */
    private BasicInfoBean mBasicInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // The view is attached before data is requested, so the presenter has a target for the
        // response callback.
        mPresenter.takeView(this);
        initTitle();
        mPresenter.getHttpContactInfoData();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter so later responses are not delivered to a
        // destroyed screen.
        mPresenter.dropView();
    }

    private void initTitle() {
        mTitle.setText("联系信息");
        Drawable drawableBack = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.nav_return_but),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawableBack.setBounds(0, 0, drawableBack.getMinimumWidth(), drawableBack.getMinimumHeight());
        mBack.setCompoundDrawables(drawableBack, null, null, null);
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * Request code 0 here must match case 0 in onActivityResult, which saves the result as
     * "homePhone"; each row below follows the same pairing.
     */
    @OnClick(R.id.contact_land_line)
    void contactLandLine() {
        String landLine = "";
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            landLine = mBasicInfoBean.getHomePhone();
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", landLine);
        postcard.withString("title", getString(R.string.contact_land_line));
        postcard.navigation(this, 0);
    }

    @OnClick(R.id.contact_office_phone)
    void contactOfficePhone() {
        String officePhone = "";
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            officePhone = mBasicInfoBean.getOfficePhone();
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", officePhone);
        postcard.withString("title", getString(R.string.contact_office_phone));
        // For example, tapping this row sends request code 1, and an editor result with "data" =
        // "123" leads to getHttpUpContactInfoData("officePhone", "123").
        postcard.navigation(this, 1);
    }

    @OnClick(R.id.contact_emergency_contacts)
    void contactEmergencyContacts() {
        String emergencyContacts = "";
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            emergencyContacts = mBasicInfoBean.getEmergencyContact();
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", emergencyContacts);
        postcard.withString("title", getString(R.string.contact_emergency_contacts));
        postcard.navigation(this, 2);
    }

    @OnClick(R.id.contact_emergency_phone)
    void contactEmergencyPhone() {
        String emergencyPhone = "";
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            emergencyPhone = mBasicInfoBean.getEmergencyPhone();
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", emergencyPhone);
        postcard.withString("title", getString(R.string.contact_emergency_phone));
        postcard.navigation(this, 3);
    }

    @OnClick(R.id.contact_qq)
    void contactQQ() {
        String qq = "";
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            qq = mBasicInfoBean.getQq();
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        postcard.withString("data", qq);
        postcard.withString("title", getString(R.string.contact_qq));
        postcard.navigation(this, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results without an Intent are ignored; resultCode is not checked, so any returned Intent
        // triggers a save, and a missing "data" extra is passed on as null.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 0:
                String landLine = data.getStringExtra("data");
                mPresenter.getHttpUpContactInfoData("homePhone", landLine);
                break;
            case 1:
                String officePhone = data.getStringExtra("data");
                mPresenter.getHttpUpContactInfoData("officePhone", officePhone);
                break;
            case 2:
                String emergencyContacts = data.getStringExtra("data");
                mPresenter.getHttpUpContactInfoData("emergencyContact", emergencyContacts);
                break;
            case 3:
                String emergencyPhone = data.getStringExtra("data");
                mPresenter.getHttpUpContactInfoData("emergencyPhone", emergencyPhone);
                break;
            case 4:
                String qq = data.getStringExtra("data");
                mPresenter.getHttpUpContactInfoData("qq", qq);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setHttpContactInfoData(Response<String> response) {
        // An unparsable body leaves the rows and the cached bean unchanged; a non-zero flag only
        // shows the server message.
        GartaroApiResult<BasicInfoBean> gartaroApiResult = JsonUtil.json2Bean(response.body(),
                new TypeToken<GartaroApiResult<BasicInfoBean>>() {
                });
        if (CheckUtil.isNotEmpty(gartaroApiResult)) {
            if (gartaroApiResult.getFlag() == 0) {
                //成功
                mBasicInfoBean = gartaroApiResult.getData();
                contactLandLine.setText(mBasicInfoBean.getHomePhone());
                contactOfficePhone.setText(mBasicInfoBean.getOfficePhone());
                contactEmergencyContacts.setText(mBasicInfoBean.getEmergencyContact());
                contactEmergencyPhone.setText(mBasicInfoBean.getEmergencyPhone());
                contactQQ.setText(mBasicInfoBean.getQq());
            } else {
                //失败
                ToastUtils.showShort(gartaroApiResult.getMsg());
            }
        }
    }

    @Override
    public void setHttpUpContactInfoData(Response<String> response) {
        GartaroApiResult<BasicInfoSaveBean> gartaroApiResult = JsonUtil.json2Bean(response.body(),
                new TypeToken<GartaroApiResult<BasicInfoSaveBean>>() {
                });
        if (CheckUtil.isNotEmpty(gartaroApiResult)) {
            if (gartaroApiResult.getFlag() == 0) {
                //成功
                BasicInfoSaveBean basicInfoSaveBean = gartaroApiResult.getData();
                // The inner flag has the opposite meaning from the outer one: here 0 means the
                // save failed and its message is shown, and any other value counts as success.
                if (basicInfoSaveBean.getFlag() == 0) {
                    //失败
                    ToastUtils.showShort(basicInfoSaveBean.getMessage());
                } else {
                    //成功
                    mPresenter.getHttpContactInfoData();
                }
            } else {
                //失败
                ToastUtils.showShort(gartaroApiResult.getMsg());
            }
        }
    }
}
