/*
 * Forwards the page's file-chooser and fullscreen video requests to one callback object, so the
 * hosting screen handles picking files and showing the custom view. The callback is required,
 * since every override calls it without a null check.
 */
package com.dravadex.yunduoketang.view.widget.jsbridge;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 把网页的选文件请求和视频全屏请求转给页面处理。
 */
public class MyWebChromeClient extends WebChromeClient {

    public interface OpenFileChooserCallBack {
        /** Android 5.0 及以上的选文件。 */
        void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> valueCallback,
                                      WebChromeClient.FileChooserParams fileChooserParams);

        /** 较早系统的选文件。 */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

        void onHideCustomView();
    }

    private final OpenFileChooserCallBack mCallBack;

    public MyWebChromeClient(OpenFileChooserCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        mCallBack.openFileChooser5CallBack(webView, valueCallback, fileChooserParams);
        // Returning true tells the WebView the chooser is handled. The callback then owns
        // valueCallback and is expected to pass it a result, possibly null.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture argument is dropped; only the accept type reaches the callback.
        mCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // The host keeps customViewCallback to leave fullscreen later.
        mCallBack.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        mCallBack.onHideCustomView();
    }
}
