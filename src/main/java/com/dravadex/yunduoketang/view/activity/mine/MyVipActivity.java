/*
 * Shows the user's membership card each time the screen resumes. getMyVip posts the token, user id
 * and school id to vip/myVip and passes a successful result to fillData. fillData draws either the
 * non-member state or the card's icon, level and discount. The button's label follows that state,
 * and tapping it opens the VIP area through ModeController.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * 我的会员：显示当前会员卡（等级图标、名称、折扣），按钮进入会员专区开通或续费。
 */
@Route(path = "/yd/MyVipActivity")
public class MyVipActivity extends BaseActivity {
    /**
     * Set through the application's component in createComponent.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.my_vip_icon)
    ImageView mIcon;
    @BindView(R.id.my_vip_name)
    TextView mName;
    @BindView(R.id.my_vip_discount)
    TextView mDiscount;
    @BindView(R.id.my_vip_area_btn)
    Button mAreaBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle(getString(R.string.my_vip));
        CommonUtil.setGradientDrawable(mAreaBtn, R.color.blue);
    }

    @Override
    protected void createComponent() {
        // Injects mDaoSession and mNetManager from the application's component.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Reloaded on every return, so a card bought in the VIP area shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMyVip();
    }

    private void getMyVip() {
        // BasicBean.newInstance supplies the base request object, and the values from Setting are
        // added to it.
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiDataFirstNet("vip/myVip", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<MemberBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<MemberBean>>() {
                                });
                        // A body that does not parse is dropped with no message, leaving the
                        // previous card on screen.
                        if (result == null) {
                            return;
                        }
                        // Flag 0 is success. Any other flag shows the server's msg and keeps the
                        // card as it was.
                        if (result.getFlag() == 0) {
                            fillData(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * No card, or member id 0, means the user is not a member yet.
     */
    private void fillData(MemberBean bean) {
        if (CheckUtil.isEmpty(bean) || bean.getMemberId() <= 0) {
            mIcon.setImageResource(R.mipmap.vip_default);
            mName.setText("您还不是会员");
            // Clears the discount so text from a card shown earlier does not remain after a
            // reload.
            mDiscount.setText("");
            mAreaBtn.setText("去开通");
            return;
        }
        // The icon URL goes through CommonUtil.getImageUrl, and a failed load falls back to the
        // default VIP image.
        GlideApp.with(this).load(CommonUtil.getImageUrl(bean.getIco()))
                .error(R.mipmap.vip_default)
                .into(mIcon);
        mName.setText(bean.getMemberLevel());
        // A discount of 0 means the member courses are free; otherwise it is in tenths, 8 = 8折.
        double discount = bean.getMemberDiscount();
        // The pattern 0.# keeps at most one decimal place and drops a trailing .0, so 8.0 shows 8折
        // and 7.5 shows 7.5折.
        mDiscount.setText(discount == 0 ? "会员权益：部分课程免费" : "会员权益：部分课程" + new DecimalFormat("0.#").format(discount) + "折");
        mAreaBtn.setText("续费/升级");
    }

    @OnClick(R.id.my_vip_area_btn)
    void toVipArea() {
        // No result is awaited here; onResume reloads the card when the user comes back.
        ModeController.startVipAreaActivity();
    }
}
