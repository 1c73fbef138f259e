package com.dravadex.yunduoketang.view.activity.login;

import com.dravadex.yunduoketang.net.response.bean.WeiXinLoginBean;
import com.dravadex.yunduoketang.view.bean.CheckAccountBean;

/**
 * Callbacks the login presenter delivers to the login screen, on top of the shared view contract.
 */
public interface LoginNewView extends ControlContract.View {
    /**
     * Passes the submitted smsCode, uuid and wxCode back together with the result.
     */
    void checkAccountExist(CheckAccountBean data, String smsCode, String uuid, String wxCode);

    void goToWeiXinBindView(WeiXinLoginBean weiXinLoginBean);
}
