/*
 * Shows a school's contact details that arrive through ARouter. onCreate binds the views, injects
 * contactUsBean from the intent and then fills four label/row pairs, hiding each row whose value
 * is empty. Tapping the phone row sends its number to the dialer.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;

/**
 * 联系我们：显示网校的电话、QQ、微信和微博，没有的一项不显示；点电话打开拨号。
 */
@Route(path = "/yd/ContactUsActivity", extras = 65537)
public class ContactUsActivity extends BaseActivity {
    @Autowired(name = "KEY_PARAME_BUNDLE_CONTACTUSBEAN")
    ContactUsBean contactUsBean;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.contact_us_phone_layout)
    View mPhoneLayout;
    @BindView(R.id.contact_us_phone)
    TextView mPhone;
    @BindView(R.id.contact_us_qq_layout)
    View mQQLayout;
    @BindView(R.id.contact_us_qq)
    TextView mQQ;
    @BindView(R.id.contact_us_wx_layout)
    View mWXLayout;
    @BindView(R.id.contact_us_wx)
    TextView mWX;
    @BindView(R.id.contact_us_weibo_layout)
    View mWeiBoLayout;
    @BindView(R.id.contact_us_weibo)
    TextView mWeiBo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Must run before the fillItem calls below, because they read the injected contactUsBean.
        ARouter.getInstance().inject(this);
        initBaseTitle("联系我们");
        // If no bean arrived, or CheckUtil finds it empty, a fresh ContactUsBean takes its place
        // so the getter calls below have an object to run on.
        if (CheckUtil.isEmpty(contactUsBean)) {
            contactUsBean = new ContactUsBean();
        }
        fillItem(mPhoneLayout, mPhone, contactUsBean.getPhone());
        fillItem(mQQLayout, mQQ, contactUsBean.getQQ());
        fillItem(mWXLayout, mWX, contactUsBean.getWX());
        fillItem(mWeiBoLayout, mWeiBo, contactUsBean.getWeiBo());
    }

    /**
     * The row is set to GONE, taking no space, when CheckUtil finds value empty, and shown
     * otherwise. The text is set either way, so a hidden row still holds the value.
     */
    private void fillItem(View layout, TextView textView, String value) {
        layout.setVisibility(CheckUtil.isEmpty(value) ? View.GONE : View.VISIBLE);
        textView.setText(value);
    }

    @OnClick(R.id.contact_us_phone_layout)
    void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // number is read from contactUsBean at tap time.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactUsBean.getPhone()));
        startActivity(intent);
    }
}
