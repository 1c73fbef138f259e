/*
 * Hosts a payment web page in an X5WebView and controls where it navigates. onCreate binds the
 * views and sets the title, then installs the WebViewClient before loading the fixed start page,
 * so redirects from that page already pass through the client. The client reloads pay-gateway URLs
 * with a Referer header and hands weixin pay links to an outside app through an ACTION_VIEW
 * intent. Every other URL loads in the same view. onDestroy destroys the web view before the base
 * class is torn down.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 微信 H5 支付页面
 */

public class WXH5PayActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    Button mBackAction;

    @BindView(com.dravadex.yunduoketang.R.id.toolbar_right_ib)
    Button mRightAction;

    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;

    @BindView(com.dravadex.yunduoketang.R.id.webView)
    X5WebView mWebView;

    private void initTitleLayout() {
        mTitle.setText("H5微信支付");
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.common_activity_wxh5pay);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initTitleLayout();
        initX5WebView();
    }

    private void initX5WebView() {
        webViewSetting();
        mWebView.loadUrl("https://wxpay.wxutil.com/mch/pay/h5.v2.php");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void webViewSetting() {
        WebViewClient wc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("wx.tenpay.com/cgi-bin")) {
                    // 微信支付页面需带上 Referer 头
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://wxpay.wxutil.com");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // When no installed app handles the link, the exception is swallowed and the
                    // page stays as it is.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 未安装可处理该链接的应用
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        };
        mWebView.setWebViewClient(wc);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view's resources while the activity is still alive, before
        // super.onDestroy runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
