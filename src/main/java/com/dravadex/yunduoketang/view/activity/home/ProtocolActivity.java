/*
 * Reads the protocol, order, product, price and position extras in onCreate and asks
 * ProtocolPresenter for either the signed or the unsigned protocol. The presenter is expected to
 * hand the result back through fillData, which renders its HTML in the web view. In the unsigned
 * mode the agree button sends the stored extras back to the presenter to sign.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.ProtocolEntity;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import javax.inject.Inject;

/**
 * 课程协议：key_showtype 为 1000 时查看已签署的协议，1001 时显示待签署的协议并可点“同意”签署。
 * 签署成功后把 key_position 带回给打开它的页面。
 */
public class ProtocolActivity extends BaseActivity {
    public static final int SHOW_TYPE_SIGNED = 1000;
    public static final int SHOW_TYPE_UNSIGN = 1001;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @Inject
    ProtocolPresenter presenter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.protocol_webview)
    WebView mWebView;
    @BindView(R.id.protocol_agree_btn)
    Button mAgree;

    private long protocolId;
    private long orderId;
    private int productId;
    private String productType;
    private String signPrice;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle("课程协议");
        Intent intent = getIntent();
        // Missing ids default to 0, and a missing position defaults to -1.
        protocolId = intent.getLongExtra("key_protocolId", 0);
        orderId = intent.getLongExtra("orderId", 0);
        productId = intent.getIntExtra("key_productid", 0);
        productType = intent.getStringExtra("key_producttype");
        signPrice = intent.getStringExtra("key_singprice");
        position = intent.getIntExtra("key_position", -1);
        CommonUtil.setGradientDrawable(mAgree, R.color.blue);
        // Any value other than the unsigned type, including a missing extra, opens the read-only
        // signed view.
        if (intent.getIntExtra("key_showtype", SHOW_TYPE_SIGNED) == SHOW_TYPE_UNSIGN) {
            mAgree.setVisibility(View.VISIBLE);
            // The two presenter calls take the same values in different orders, so check each
            // parameter list before changing either call.
            presenter.getProtocolUnsign(orderId, signPrice, protocolId, productId, productType);
        } else {
            mAgree.setVisibility(View.GONE);
            presenter.getProtocolSigned(protocolId, productId, productType, orderId);
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new ProtocolModule(this)).inject(this);
    }

    public void fillData(ProtocolEntity data) {
        // A result that CheckUtil judges empty leaves the page as it is.
        if (CheckUtil.isEmpty(data)) {
            return;
        }
        // With a null base URL, the content is loaded as UTF-8 HTML and relative links have no
        // base to resolve against.
        mWebView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
    }

    @OnClick(R.id.protocol_agree_btn)
    void agree() {
        // position is passed through so the presenter can hand it back once signing succeeds.
        presenter.insertProtocol(position, orderId, protocolId, productId, productType, signPrice);
    }
}
