/*
 * Applies one set of settings in both constructors: JavaScript on and allowed to open windows,
 * file access and DOM storage on, wide viewport with overview mode so pages fit the screen width,
 * and pinch zoom without on-screen buttons. It also installs a plain WebViewClient, which any
 * later setWebViewClient call replaces.
 */
package com.dravadex.yunduoketang.view.widget.qbsdk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯浏览服务的 WebView，带常用设置：开启 JS 与 DOM 存储、按屏宽自适应、可缩放但不显示缩放按钮；
 * 链接默认在本控件内打开（页面可另设 WebViewClient）。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 有 WebViewClient 时，点链接在本控件内加载，不交给外部浏览器
        setWebViewClient(new WebViewClient());
    }
}
