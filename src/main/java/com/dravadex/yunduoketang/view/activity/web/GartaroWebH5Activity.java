/*
 * Shows a web page whose address arrives in the intent extras under "web_load_url", inside a
 * WebView below an optional themed header whose visibility comes from "is_show_title". onCreate
 * must inflate and bind the views before setShowHeader and initWebview touch them. initWebview
 * configures the WebView, keeps every link inside it and cancels pages with certificate errors.
 * When the address is empty it shows a toast and closes the screen instead. MyWebChromeClient
 * swaps the WebView for a page's fullscreen view, switching to landscape and hiding the header,
 * then swaps it back; onDestroy blanks and destroys the WebView.
 */
package com.dravadex.yunduoketang.view.activity.web;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

/**
 * @Description:    用于加载h5地址
 */
public class GartaroWebH5Activity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set to null in onDestroy once the WebView is
     * destroyed.
     */
    @BindView(R.id.webview5)
    WebView mWebView;

    @BindView(R.id.root_ll)
    LinearLayout root_ll;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fl_top_view)
    View fl_top_view;

    /**
     * Called with the title flag from onCreate, with false when a fullscreen video starts and with
     * true when it ends. Showing sets the theme color and a top padding equal to the status bar
     * height so the header clears the status bar. Hiding uses the translucent color with no
     * padding and removes the top view from layout with GONE.
     */
    public void setShowHeader(boolean isShow) {
        if (isShow){
            root_ll.setBackgroundColor(CommonUtil.getColor(R.color.theme));
            root_ll.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        } else {
            root_ll.setBackgroundColor(CommonUtil.getColor(R.color.translucence));
            root_ll.setPadding(0, 0, 0, 0);
        }
        int visibility = isShow ? View.VISIBLE : View.GONE;
        fl_top_view.setVisibility(visibility);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_brower);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        String url = BundleUtil.getStringFormBundle(bundle, "web_load_url");
        // A missing "is_show_title" extra falls back to true, so the header shows unless a caller
        // passes false.
        boolean isShow = BundleUtil.getBooleanFormBundle(bundle, "is_show_title",true);
        setShowHeader(isShow);
        Drawable drawable1 = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable drawable = DrawableUtils.tintDrawable(drawable1,
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the tinted back
        // arrow first gets bounds from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbar_back.setCompoundDrawables(drawable, null, null, null);
        initWebview(url);
    }

    /**
     * Applies every setting before any load and installs both clients, then loads url; when url is
     * empty it shows a toast and finishes the activity instead.
     */
    private void initWebview(String url) {
        WebSettings ws = mWebView.getSettings();
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        //不保存密码
        ws.setSavePassword(false);
        //禁用多窗口
        ws.setSupportMultipleWindows(false);
        //启用或禁用应用程序缓存api
        ws.setAppCacheEnabled(true);
        //启用或禁用dom缓存api
        ws.setDomStorageEnabled(true);
        // 启用或者关闭JavaScript的执行，默认是关闭的
        ws.setJavaScriptEnabled(true);
        //启用定位
        ws.setGeolocationEnabled(true);
        //应用程序缓存API的最大尺寸
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置应用程序缓存api的路径
        ws.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        // 设置数据库api的路径，启用或禁用数据库api缓存api
        ws.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        // 设置Geolocation的数据库路径
        ws.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        // 设置默认按需加载 Plugin 的状态
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Loading the URL in the same view and returning true keeps every link, including links to
        // other hosts, in this WebView rather than handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 不调用第3方浏览器,并始终停留在WebView中
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书有误时不继续加载
                handler.cancel();
            }

        });
        //处理全屏视频
        mWebView.setWebChromeClient(new MyWebChromeClient());
        //加载h5页面
        if (CheckUtil.isNotEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            // The activity finishes without loading anything, and onCreate still returns normally
            // after this.
            YDToastUtil.showToast(mCtx, R.string.url_is_empty);
            finish();
        }
    }


    /**
     * 隐藏工作空间（如果需要设置全屏的时候、去掉TitleBar）
     */
    private void setFullScreen() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Undoes setFullScreen by masking FLAG_FULLSCREEN out of the window attributes and also
     * clearing FLAG_LAYOUT_NO_LIMITS. It always requests portrait rather than the orientation in
     * use before the video.
     */
    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * myView is non-null only between onShowCustomView and onHideCustomView, and holds the view
     * that currently stands in the WebView's place.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View myView = null;

        //扩充视频Video布局，扩展网页的现实空间，隐藏状态信息和标题栏操作
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The WebView is removed from its parent and the page's view, painted black behind the
            // video, is added to the same parent. After the swap the window goes fullscreen
            // landscape and the header is hidden.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            view.setBackgroundColor(getResources().getColor(R.color.black));
            parent.addView(view);
            myView = view;
            setFullScreen();
            setShowHeader(false);
        }

        @Override
        public void onHideCustomView() {
            //恢复界面至WebView加载视频之前的画面
            super.onHideCustomView();
            // A hide with no matching show does nothing, because myView is still null.
            if (myView != null) {
                ViewGroup parent = (ViewGroup) myView.getParent();
                parent.removeView(myView);
                // The WebView comes back as the parent's last child, the slot the fullscreen view
                // was appended to.
                parent.addView(mWebView);
                myView = null;
                setShowHeader(true);
                quitFullScreen();
            }
        }
    }


    /**
     * Only the back button is bound here, and it closes the page.
     */
    @OnClick({com.teldadex.app_inteaching2018323.R.id.toolbar_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case com.teldadex.app_inteaching2018323.R.id.toolbar_back:
                finish();
                break;
        }
    }


    /**
     * The page is blanked and loading stopped before both clients are cleared and the WebView
     * destroyed, so later page events no longer reach the anonymous client or MyWebChromeClient.
     * mWebView is nulled so the guard skips this teardown if it runs again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放WebView
        if (CheckUtil.isNotEmpty(mWebView)) {
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
