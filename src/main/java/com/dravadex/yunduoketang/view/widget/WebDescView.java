/*
 * Hosts a bridged X5 web view that shows a detail page from the school server, or an empty
 * placeholder when there is no content. loadWeb builds the URL from Setting, loads it and
 * registers the androidReceiveMessage bridge handler. The page reports its content height through
 * that handler, and receiveMessage resizes the web view to fit. clearView detaches, destroys and
 * nulls the web view; loadWeb uses mWebView without a null check, so it must not be called after
 * clearView.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebSettings;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeHandler;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;
import com.dravadex.yunduoketang.view.widget.jsbridge.CallBackFunction;
import com.dravadex.yunduoketang.view.widget.jsbridge.DefaultHandler;

import java.util.Locale;

public class WebDescView extends FrameLayout {

    public void setPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public boolean isPackage;

    /**
     * Hosting Activity, used by receiveMessage for the dp-to-pixel conversion. It is assigned
     * after initView returns, so it is still null while initView runs.
     */
    Activity activity;

    public WebDescView(@NonNull Activity context) {
        this(context, null);
        this.activity = context;
    }

    public WebDescView(@NonNull Activity context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.activity = context;
    }

    private BridgeWebView mWebView;

    private View mEmptyView;

    //最大进度
    public static final int MAX_PROGRESS = 100;

    public WebDescView(@NonNull Activity context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        this.activity = context;
    }


    /**
     * Inflates the layout into this view, then turns JavaScript on for the bridge, disables the
     * app cache and uses LOAD_NO_CACHE so each load fetches the page again, and turns password
     * saving off.
     */
    private void initView(Activity context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.gartaro_meet_detail_brower, this);
        mWebView = layout.findViewById(R.id.x5_web);
        mWebView.setPadding(0, 0, 0, ConvertUtils.dp2px(-20));
        mEmptyView = layout.findViewById(R.id.web_empty_view);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSavePassword(false);
        mWebView.setDefaultHandler(new DefaultHandler());
        //不显示webView滚动条，类似垂直方向如果没有超出内容，本身没有下滑效果，
        // 设置该属性垂直滚轮还是会显示的，这个属性就是去除垂直滚轮
        mWebView.setVerticalScrollBarEnabled(false);
    }


    /**
     * 加载详情页面
     *
     * @param id    具体的id
     * @param type  详情类型
     * @param coins 内容，为空时显示空视图
     */
    public void loadWeb(long id, String type, String coins) {
        // coins is only tested for emptiness; the page content comes from the URL, never from this
        // string.
        boolean notEmpty = CheckUtil.isNotEmpty(coins);
        mEmptyView.setVisibility(notEmpty ? GONE : VISIBLE);
        mWebView.setVisibility(notEmpty ? VISIBLE : GONE);
        if (notEmpty) {
            String urlString = getWebUrl(id, type);
            mWebView.loadUrl(urlString);

            //进行页面高度的适配
            mWebView.registerHandler("androidReceiveMessage", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    receiveMessage(data);
                }
            });
        }
    }

    /**
     * 调整weiview高度
     *
     * @param data
     */
    private void receiveMessage(String data) {
        Log.d("----receiveMessage---", data);
        // Expects JSON with an integer height in dp, for example {"height":300}, which is
        // converted to pixels with the activity. If the height field is missing, get returns null
        // and getAsInt throws.
        int height = JsonUtil.json2Bean(data, JsonObject.class).get("height").getAsInt();
        // This cast requires the web view's parent in the inflated layout to be a LinearLayout;
        // any other parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        layoutParams.height = CommonUtil.getPixelsFromDp(activity, height);
        // The same 5 dp top margin is applied on every resize.
        layoutParams.topMargin = ConvertUtils.dp2px(5f);
        mWebView.setLayoutParams(layoutParams);
        mWebView.requestLayout();
    }

    private String getWebUrl(long id, String type) {
        String url = Setting.getInstance().getSchoolUrl();
        String protocol = Setting.getInstance().getAgreementHeader();
        // The scheme comes from the agreement header setting and the host from the school URL.
        // type is concatenated into the pattern, while the host and id are filled in by format;
        // for example, id 7 and type video give the path
        // /interfaces/getVideoDetail?id=7&type=video.
        String meetUrl = protocol + "://%1$s/interfaces/getVideoDetail?id=%2$d&type=" + type;
        return String.format(Locale.CHINA, meetUrl, url, id);
    }

    private void reset() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(layoutParams);
        mWebView.requestLayout();
    }

    /**
     * 删除控件，清除内存
     */
    public void clearView() {
        // The web view is detached and its bridge handler and clients are released before destroy.
        // The field is nulled last, so later calls to clearView and setX5WebViewVisibility do
        // nothing.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null)
                ((ViewGroup) parent).removeView(mWebView);
            mWebView.unregisterHandler("androidReceiveMessage");
            mWebView.setDefaultHandler(null);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // The catch-all around destroy ensures the field is still nulled if destroy throws.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            mWebView = null;
        }
    }

    /**
     * 设置x5webview可见性
     *
     * @param visibility
     */
    public void setX5WebViewVisibility(int visibility) {
        // The null check covers the state after clearView has run.
        if (null != mWebView) {
            mWebView.setVisibility(visibility);
        }

    }
}
