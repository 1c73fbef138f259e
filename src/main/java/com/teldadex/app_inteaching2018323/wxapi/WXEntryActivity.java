/*
 * Handles WeChat auth replies. The base onCreate runs first and may already pass the intent to
 * YunApplation.eventHandler and finish. This class then also handles the same intent with itself
 * as handler. A successful SendAuth reply becomes an EventBus event chosen by its state, while any
 * failure shows a toast. In every case the activity then closes.
 */
package com.teldadex.app_inteaching2018323.wxapi;

import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.view.event.WeiXinGetInfoEvent;
import com.dravadex.yunduoketang.view.event.WeiXinLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseWXPayEntryActivity implements IWXAPIEventHandler {

    /**
     * This field is separate from the base class's private api. The third argument, true, turns on
     * signature checking.
     */
    IWXAPI api;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the toast in onResp.
        context = this;
        api = WXAPIFactory.createWXAPI(this, YunApplation.appId, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.d("微信返回baseReq：" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {

        // errCode 0 is success. A successful reply that is not SendAuth.Resp posts nothing but
        // still closes the page.
        if(resp.errCode == 0)
        {
            if(resp instanceof SendAuth.Resp) {
                SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                // Calling equals on the literal means a null state does not throw and goes to the
                // else branch.
                if ("yun_duo_ke_tang_bind_wx".equals(resp1.state)) {
                    /**
                     * state = yun_duo_ke_tang_bind_wx 时进行绑定的操作，
                     * 否则进行登陆的操作
                     */
                    EventBus.getDefault().post(WeiXinLoginEvent.getInstance(((SendAuth.Resp) resp).code, true));
                } else {
                    EventBus.getDefault().post(WeiXinGetInfoEvent.getInstance(((SendAuth.Resp) resp).code, false));
                }
            }
        }else {
            // Any non-zero code, not only a user cancel, shows 已取消.
            YDToastUtil.showStringToast(context, "已取消");
        }
        // Runs after every response, so the page never stays open.
        onBackPressed();
    }
}
