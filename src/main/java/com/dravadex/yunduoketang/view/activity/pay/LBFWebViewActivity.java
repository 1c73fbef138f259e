/*
 * Shows a web page in an X5WebView below a toolbar with a tinted back button and a fixed title,
 * loading the URL passed as the "url" intent extra. The toolbar back button and the hardware back
 * key both go through backFinish. It reads the "GOTO_LBF_PAY" extra to choose which EventBus
 * refresh events to post before the activity finishes. The web view is destroyed along with the
 * activity.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.OrderDetailRefreshDataEventBus;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import org.greenrobot.eventbus.EventBus;

public class LBFWebViewActivity extends BaseActivity {

    /**
     * The back button's ID comes from the com.teldadex.app_inteaching2018323 R class, while the
     * web view, title and layout use com.dravadex.yunduoketang.R.
     */
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(com.dravadex.yunduoketang.R.id.web_view)
    X5WebView webView;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView title;

    @OnClick(R.id.toolbar_back)
    void back() {
        backFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_lbf);
        // Binding has to happen before initTitle and loadUrl, because both touch the bound fields.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initTitle();
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    private void initTitle() {
        title.setText(com.dravadex.yunduoketang.R.string.lbf_title);
        Drawable drawable = DrawableUtils.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui,
                com.dravadex.yunduoketang.R.color.navigation_title_color);
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    private void backFinish() {
        String type = getIntent().getStringExtra("GOTO_LBF_PAY");
        switch (type) {

            // "MORE_ORDER" tells the order detail screen to refresh and then falls into
            // "COURSE_STATE", so both events are posted before finish. Any other value only
            // finishes.
            case "MORE_ORDER":
                EventBus.getDefault().post(new OrderDetailRefreshDataEventBus());
                // falls through to also refresh the course state
            case "COURSE_STATE"://更新列表和状态
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            default:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
        }
        return true;

    }

    @Override
    protected void onDestroy() {
        // The null check skips destroy when the web view field was never filled.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
