/*
 * Shows one news item: onCreate sets up the toolbar, an optional share button and an X5 web view,
 * then reads a news id from the Intent and asks the server for its detail. On success the result
 * is kept in newsDetailBean and setData either loads the school's H5 news page or wraps the
 * decoded article content in a page built by getHtml. The share button rebuilds a list of options
 * and shows a popup that is created once and reused. The popup's item handlers read
 * newsDetailBean, so tapping them does nothing until the detail has loaded.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.NewsDetailBean;
import com.dravadex.yunduoketang.view.bean.ShareInviteCodeBean;
import com.dravadex.yunduoketang.view.popup.SharePopup;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新闻详情页
 */
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button shareBtn;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webView;
    /**
     * Used both as the Intent extra key read in onCreate and as the request property name sent in
     * getOnlineData.
     */
    public static final String NEWS_ID = "newsId";
    /**
     * Assigned only when the server reports flag 0; the share handlers return early while it is
     * still empty.
     */
    private NewsDetailBean newsDetailBean;

    /**
     * The cast requires the application object to be a YunApplation.
     */
    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binding has to follow setContentView so the views exist; the unbinder is kept in the
        // base class field.
        butterKnifeUnBinder = ButterKnife.bind(this);
        Drawable drawableFanhui = DrawableUtils.getDrawable(R.mipmap.fanhui, R.color.navigation_title_color);
        mBack.setCompoundDrawables(drawableFanhui, null, null, null);
        Intent intent = getIntent();
        // The share button is made visible and given a click handler only when WXShareUtil allows
        // sharing.
        if (WXShareUtil.isShowShareBtn()) {
            shareBtn.setVisibility(View.VISIBLE);
            Drawable drawableShare = DrawableUtils.getDrawable(R.mipmap.share, R.color.navigation_title_color);
            shareBtn.setCompoundDrawables(null, null, drawableShare, null);
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getShareInviteCodeBean();
                }
            });
        }
        // Shown before the web view is set up and dismissed once the detail is shown or cannot be.
        getIProgressDialog().show();
        webView.getSettings().setDisplayZoomControls(false);
        WebSettings localSettings = webView.getSettings();
        localSettings.setAllowFileAccess(true);
        localSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        localSettings.setSupportZoom(true);//启用内置缩放装置
        localSettings.setBuiltInZoomControls(true);//显示放大缩小 controler
        localSettings.setUseWideViewPort(true);
        localSettings.setSavePassword(false);
        localSettings.setSupportMultipleWindows(false);
        localSettings.setAppCacheEnabled(true);//打开缓存
        localSettings.setDomStorageEnabled(true);
        localSettings.setJavaScriptEnabled(true);// 使用JavaScript
        localSettings.setGeolocationEnabled(true);
        localSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        localSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        localSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        localSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        localSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Runs after the settings above and before any page is loaded, so every request uses the
        // trimmed user agent.
        changeUserAgent(localSettings);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this screen instead of handing it to another app.
                view.loadUrl(url);// 在自己的WebView里加载
                return true;
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the page on any certificate error, so such a page does not
                // load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {

                super.onPageFinished(view, url);
            }
        });
        // -1 marks a missing extra; the title extra is read separately and shown even when no id
        // was passed.
        int newsId = intent.getIntExtra(NEWS_ID, -1);
        String titleStr = intent.getStringExtra("title");
        title.setText(titleStr);
        if (newsId != -1) {
            getOnlineData(newsId);
        } else {
            // With no id there is no request, so the dialog shown above is closed here.
            getIProgressDialog().dismiss();
        }
    }

    // 去掉 UA 中的浏览器内核标识
    private void changeUserAgent(final WebSettings settings) {
        // For each marker found, cuts from the marker's start up to the next space. Example: "A
        // MQQBrowser/6.2 B" becomes "A  B". If a marker is the last token, indexOf returns -1,
        // substring throws, and the catch skips the setUserAgentString call, leaving the agent
        // unchanged.
        try {
            String userAgent = settings.getUserAgentString();
            String[] temp = new String[]{"MQQBrowser", "TBS/045118", "Mobile"};
            for (String s : temp) {
                if (userAgent.contains(s)) {
                    int firstIndex = userAgent.indexOf(s);
                    // replace removes every occurrence of that cut text, not only the first.
                    userAgent = userAgent.replace(userAgent.substring(firstIndex, userAgent.indexOf(" ", firstIndex)), "");
                }
            }
            settings.setUserAgentString(userAgent);
            userAgent = settings.getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新闻详情
     */
    private void getOnlineData(int newID) {
        // The request body carries the stored login token plus the news id under the NEWS_ID key.
        JsonObject basicJson = BasicBean.newInstanceIncludeMore(YunApplation.context);
        basicJson.addProperty("token", Setting.getInstance().getToken());
        basicJson.addProperty(NEWS_ID, newID);
        NetManager.getApiDataFirstNet("news/queryNewsDetail ", basicJson)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The body is parsed into a typed wrapper; flag 0 means success, and any
                        // other value shows the server's message.
                        GartaroApiResult<NewsDetailBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<NewsDetailBean>>() {
                        });
                        if (apiResult.getFlag() == 0) {
                            newsDetailBean = apiResult.getData();
                            setData(newsDetailBean, newID);
                        } else {
                            // The failure path closes the dialog itself because setData is not
                            // reached.
                            getIProgressDialog().dismiss();
                            noticeError(apiResult.getMsg());
                        }
                    }
                });
    }

    private void setData(NewsDetailBean data, int newID) {
        // An empty result dismisses the progress dialog and returns.
        if (CheckUtil.isEmpty(data)) {
            getIProgressDialog().dismiss();
            return;
        }
        // 新闻详情
        if (Setting.getInstance().getUseQuestionBank() == 1) {
            // 跳转的地址
            String host = Setting.getInstance().getSchoolUrl();
            // The scheme and host both come from saved settings, so the page follows the
            // configured school.
            String schema = Setting.getInstance().getAgreementHeader();
            String url = String.format(Locale.CHINA, schema + "://%1$s/s/h5/#/newsDetailApp/%2$d", host, newID);
            webView.loadUrl(url);
        } else {
            String titleStr = data.getNewsTitle();
            // One is added to the stored count, so a count of 9 is shown as "浏览 10".
            int readNum = data.getClickCount() + 1;
            String readTime = data.getPublishTimeStr() + " • 浏览 " + readNum;
            String detialData = data.getNewsContent();
            try {
                // The content arrives URL-encoded; decoding also turns '+' into spaces, and if
                // decoding throws, the raw text is used unchanged.
                detialData = URLDecoder.decode(detialData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            String htmlData = getHtml(detialData, titleStr, readTime);
            // The built page is loaded as an HTML string rather than from a server address.
            webView.loadDataWithBaseURL("www.baidu.com", htmlData, "text/html", "utf-8", null);
        }
        // Reached on both branches, so the dialog closes as soon as loading starts.
        getIProgressDialog().dismiss();
    }

    private String getHtml(String htmlData, String titleStr, String readTime) {
        // The title and read line are HTML-escaped after String.valueOf, so a null shows as
        // "null". The article HTML is inserted as is. The onload script sets every img to full
        // width with auto height so pictures fit the screen.
        String html = "<html><head>" +
                "<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />" +
                "<script type='text/javascript'>" +
                "window.onload = function() {\n" +
                "var tImg = document.getElementsByTagName('img');\n" +
                "for(var p in tImg) {\n" +
                " tImg[p].style.width = '100%';\n" +
                " tImg[p].style.height ='auto'; }\n" +
                "}" +
                "</script>" +
                "</head><body>" +
                "<p style=\"font-size: 20pt;color: #2A2A2A;font-weight: bold\">" + TextUtils.htmlEncode(String.valueOf(titleStr)) + "</p>" +
                "<font style=\"font-size: 10pt;color: #B5B9BC\">\n" + TextUtils.htmlEncode(String.valueOf(readTime)) +
                " <br/>  <br/>  <br/></font></p>" +
                htmlData +
                "<p style=\"font-size: 14pt;color: #DADEE0;text-align: center\">\n" +
                "<br/>— END —</p>" +
                "<br/><br/><br/>" +
                "</body></html>";
        return html;
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        // Closing the activity also runs onDestroy, which destroys the web view.
        finish();
    }


    /**
     * Both are kept between share clicks: the list is cleared and refilled each time, and the
     * popup is reused.
     */
    List<ShareInviteCodeBean> data;
    SharePopup sharePopup;

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still alive.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private SharePopup getSharePopup() {
        if (sharePopup == null) {
            // Created on first use only, so repeated clicks show the same popup.
            sharePopup = new SharePopup(this, 4);
        }
        return sharePopup;
    }

    private List<ShareInviteCodeBean> getShareInviteCodeBean() {
        // Created on the first click, then cleared before each refill so entries never pile up.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        if (WXShareUtil.isShowShareWX()) {
            data.add(new ShareInviteCodeBean(getString(R.string.share_wx_friend), R.mipmap.share_wx_friend));

            data.add(new ShareInviteCodeBean(getString(R.string.share_wx_moments), R.mipmap.share_wx_moments));

            data.add(new ShareInviteCodeBean(getString(R.string.share_copy), R.mipmap.share_copy_url));
            data.add(new ShareInviteCodeBean(getString(R.string.share_to_browser), R.mipmap.share_browser));

            // The popup is shown first and its listener is then replaced, so only the handler for
            // the current list is active.
            getSharePopup().showPopupWindowWithData(data);
            getSharePopup().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (CheckUtil.isEmpty(newsDetailBean)) {
                        return;
                    }

                    // Positions follow the order entries were added above: position 0 is the
                    // friend entry and passes 0, position 1 is the moments entry and passes 1, 2
                    // copies the link, 3 opens the browser.
                    if (position == 0) {
                        WXShareUtil.shareUrlTOWX(
                                mCtx,
                                newsDetailBean.getH5Url(),
                                newsDetailBean.getNewsPic(),
                                newsDetailBean.getNewsTitle(),
                                newsDetailBean.getSummary(), 0);
                    } else if (position == 1) {
                        WXShareUtil.shareUrlTOWX(
                                mCtx,
                                newsDetailBean.getH5Url(),
                                newsDetailBean.getNewsPic(),
                                newsDetailBean.getNewsTitle(),
                                newsDetailBean.getSummary(), 1);
                    } else if (position == 2) {
                        WXShareUtil.copyToShearPlate(mCtx, newsDetailBean.getH5Url());
                    } else if (position == 3) {
                        WXShareUtil.openBrowser(mCtx, newsDetailBean.getH5Url());
                    }
                }
            });

        } else {
            data.add(new ShareInviteCodeBean(getString(R.string.share_copy), R.mipmap.share_copy_url));
            data.add(new ShareInviteCodeBean(getString(R.string.share_to_browser), R.mipmap.share_browser));

            getSharePopup().showPopupWindowWithData(data);
            getSharePopup().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (CheckUtil.isEmpty(newsDetailBean)) {
                        return;
                    }
                    // Only two entries exist in this branch, so position 0 copies the link and
                    // position 1 opens it in a browser.
                    if (position == 0) {
                        WXShareUtil.copyToShearPlate(mCtx, newsDetailBean.getH5Url());
                    } else if (position == 1) {
                        WXShareUtil.openBrowser(mCtx, newsDetailBean.getH5Url());
                    }
                }
            });
        }

        return data;
    }

}
