/*
 * Receives the intent that WeChat sends back to the app and passes it to the shared handler in
 * YunApplation, then closes the page. Both onCreate and onNewIntent run the same check, so the
 * page stays open when appId or eventHandler is empty.
 */
package com.teldadex.app_inteaching2018323.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

/**
 * 处理微信回调的基类：若已设置 YunApplation 的 appId 和 eventHandler，就把回调交给 eventHandler 处理并关闭页面.
 * onNewIntent 中调用 setIntent，使 getIntent 取到新的 intent.
 */
public class BaseWXPayEntryActivity extends AppCompatActivity {

    /**
     * Recreated from YunApplation.appId on each callback rather than reused.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!CheckUtil.isEmpty(YunApplation.appId) && !CheckUtil.isEmpty(YunApplation.eventHandler)){
            api = WXAPIFactory.createWXAPI(this, YunApplation.appId);
            api.handleIntent(getIntent(), YunApplation.eventHandler);
            // finish runs only when both values are set.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent below would still return the intent that first started the
        // activity.
        setIntent(intent);
        if(!CheckUtil.isEmpty(YunApplation.appId) && !CheckUtil.isEmpty(YunApplation.eventHandler)){
            api = WXAPIFactory.createWXAPI(this, YunApplation.appId);
            api.handleIntent(getIntent(), YunApplation.eventHandler);
            finish();
        }
    }
}
