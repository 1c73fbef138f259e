/*
 * Shows a legal page in a WebView, chosen by the integer "type" extra. Type 2 loads a
 * privacy-policy URL, adding company and school ids for private builds. Types 1 and 3 fetch the
 * user agreement as HTML from the server. Any other value loads nothing. Until the user has agreed
 * to the privacy terms, the status bar is styled here instead of by the base theme. On destroy the
 * WebView is cleared and released.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

import java.net.URLEncoder;

@Route(path = "/yd/RegisterProtocolActivity", extras = 65537)
public class RegisterProtocolActivity extends BaseActivity {
    /**
     * Intent extra key under which startActivity stores the page type and onCreate reads it back.
     */
    public static final String TYPE = "type";

    CustomToolbar mToolbar;
    WebView mWebview;
    int type;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, RegisterProtocolActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_register);

        Bundle extras = getIntent().getExtras();
        type = BundleUtil.getIntFormBundle(extras, TYPE);

        mToolbar = (CustomToolbar) findViewById(R.id.toolbar);
        mWebview = (WebView) findViewById(R.id.webview);

        // Ids are appended only in private builds and only when positive; for example, IS_PRIVATE
        // true, PRIVATE_COMPANY_ID 12 and PRIVATE_SCHOOL_ID 0 make the query end in
        // platform=1&companyId=12.
        if (type == 2) {
            mToolbar.setTitle("隐私政策");
            StringBuilder url = new StringBuilder();
            url.append("http://");
            url.append("www.privacy-host.example");
            url.append("/privacyNew?platform=1");
            if (Common.IS_PRIVATE) {
                if (Common.PRIVATE_COMPANY_ID > 0) {
                    url.append("&companyId=");
                    url.append(Common.PRIVATE_COMPANY_ID);
                }
                if (Common.PRIVATE_SCHOOL_ID > 0) {
                    url.append("&schoolId=");
                    url.append(Common.PRIVATE_SCHOOL_ID);
                }
            }
            mWebview.loadUrl(url.toString());
        } else if (type == 1) {
            showNetRegistAgreement(false);
        } else if (type == 3) {
            if (Common.IS_PRIVATE) {
                showNetRegistAgreement(false);
            } else {
                showNetRegistAgreement(true);
            }
        }
    }

    /**
     * Builds an asset-page URL with the URL-encoded app name and a company name as query
     * parameters. Any exception from encoding leaves the WebView without a page.
     */
    private void showLocalRegistAgreement() {
        mToolbar.setTitle("用户协议");
        try {
            String baseUrl = "file:///android_asset/protocol/agreement.html";
            String url = baseUrl + "?appName=" + URLEncoder.encode(CommonUtil.getAppName(RegisterProtocolActivity.this), "utf-8");
            String companyName = "";
            if (CheckUtil.isNotEmpty("某某教育机构")) {
                companyName = URLEncoder.encode("某某教育机构", "utf-8");
            }
            if (CheckUtil.isNotEmpty(companyName)) {
                url += "&&companyName=" + companyName;
            }
            mWebview.loadUrl(url);
        } catch (Exception e) {
        }
    }

    /**
     * Posts a fixed companyId with simplified base parameters to registerAgreementNew, and renders
     * the response body as HTML under a progress subscriber.
     */
    private void showNetRegistAgreement(boolean bindMobile) {
        mToolbar.setTitle("用户协议");
        JsonObject params = BasicBean.newSimplifyInstance();
        params.addProperty("companyId", 138259);
        NetManager.getApiData("user/registerAgreementNew", params, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(RegisterProtocolActivity.this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The response can arrive after onDestroy has nulled and destroyed the
                        // WebView, so the callback stops in that case.
                        if (mWebview == null || isDestroyed()) {
                            return;
                        }
                        // The body is HTML. The encoding argument makes non-ASCII text
                        // decode as UTF-8.
                        mWebview.loadDataWithBaseURL(null, stringResponse.body(), "text/html", "UTF-8", null);
                    }
                });
    }

    /**
     * Once the privacy terms are accepted, the base theme applies; before that, the status bar is
     * made transparent (Lollipop and later) or translucent (KitKat).
     */
    @Override
    protected void initThemeMode() {
        if (Setting.getInstance().isAgreePrivacyagreement()) {
            super.initThemeMode();
        } else {
            //沉浸式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    // The layout flags let content draw behind the status bar, and
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                    // effect.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    // setStatusBarColor exists only from Lollipop, so KitKat falls back to the
                    // translucent-status window flag.
                    Window window = getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    final int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    attributes.flags |= flagTranslucentStatus;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // The empty URL replaces the current page before destroy, and nulling the field is
            // what the response callback's guard checks.
            mWebview.loadUrl("");
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
