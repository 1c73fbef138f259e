package com.dravadex.yunduoketang.view.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

/**
 * 选择登录方式：公共版还没有选定网校时的入口，可以输入网校域名或扫描网校二维码。
 */
@Route(path = "/yd/ChoseLoginActivity", extras = 65537)
public class ChoseLoginActivity extends BaseActivity {
    @BindView(R.id.chose_login_app_name)
    TextView mAppName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_login);
        butterKnifeUnBinder = ButterKnife.bind(this);
        mAppName.setText(CommonUtil.getAppName(this));
    }

    /**
     * Both next screens come back here through their own back handling, so this one closes.
     */
    @OnClick(R.id.chose_login_domain_btn)
    void toLoginSchool() {
        ARouterUtils.toNavigationByGreenChannelPath("/yd/LoginSchoolActivity");
        finish();
    }

    @OnClick(R.id.chose_login_scan_btn)
    void toCapture() {
        ARouterUtils.toNavigationByGreenChannelPath("/yd/CaptureActivity");
        finish();
    }
}
