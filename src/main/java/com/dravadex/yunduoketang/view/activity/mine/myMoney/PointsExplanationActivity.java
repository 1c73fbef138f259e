/*
 * Shows the points explanation page in an X5WebView, titled with the configured points name.
 * onCreate binds the views, tints the back arrow, shows the progress dialog and calls loadSetting.
 * loadSetting builds the description URL with the user's company id, starts loading it and closes
 * the dialog.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.Locale;

/**
 * 积分说明界面
 */
@Route(path = "/yd/PointsExplanationActivity")
public class PointsExplanationActivity extends BaseActivity {

    @BindView(com.dravadex.yunduoketang.R.id.webview)
    X5WebView webView;

    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView title;

    @BindView(R.id.toolbar_back)
    Button mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_points_explanation);
        butterKnifeUnBinder = ButterKnife.bind(this);
        Drawable drawable = DrawableUtils.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui,
                com.dravadex.yunduoketang.R.color.navigation_title_color);
        mBack.setCompoundDrawables(drawable, null, null, null);
        String name = CommonUtil.getIntegralName();
        // With a points name of 积分 the title reads 积分说明.
        title.setText(String.format("%s说明", name));

        getIProgressDialog().show();
        loadSetting();
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    private void loadSetting() {
        long companyId = Setting.getInstance().getCompanyId();
        // The %d placeholder takes the company id; Locale.CHINA keeps the number in ASCII digits
        // whatever the device locale is.
        String url = UrlList.getApiUrl("usersIntegral/toItegralDesc") + "?companyId=%d";
        url = String.format(Locale.CHINA, url, companyId);
        webView.loadUrl(url);
        // loadUrl starts loading and returns, so the dialog closes without waiting for the page.
        getIProgressDialog().dismiss();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity finishes tearing down; the null check covers a
        // view that was never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
