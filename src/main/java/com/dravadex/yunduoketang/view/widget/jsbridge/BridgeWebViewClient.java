/*
 * Page-event client for BridgeWebView. Each page finish first makes the bridge inject its script
 * and flush its queue, and then tells the optional page interface. Error callbacks reach the
 * interface after the base behaviour. URL overriding is decided by the interface alone, and
 * returns false when none is set.
 */
package com.dravadex.yunduoketang.view.widget.jsbridge;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * BridgeWebView 的页面回调：每个页面加载完后注入桥接脚本，再把各事件转给页面设置的 WebViewClientInterface。
 */
public class BridgeWebViewClient extends WebViewClient {

    public interface WebViewClientInterface {
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        void onPageFinished(WebView view, String url);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * The bridge view whose onPageLoaded runs on every page finish.
     */
    private final BridgeWebView mWebView;
    /**
     * May stay null; every forwarding method checks it.
     */
    private WebViewClientInterface mInterface;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    void setWebViewClientInterface(WebViewClientInterface clientInterface) {
        mInterface = clientInterface;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no interface, the WebView loads the URL itself.
        return mInterface != null && mInterface.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs before the interface is told, so the page's own onPageFinished code can already use
        // the bridge.
        mWebView.onPageLoaded();
        if (mInterface != null) {
            mInterface.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mInterface != null) {
            mInterface.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mInterface != null) {
            mInterface.onReceivedError(view, request, error);
        }
    }
}
