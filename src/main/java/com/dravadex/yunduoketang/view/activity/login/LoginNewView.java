package com.dravadex.yunduoketang.view.activity.login;

import com.dravadex.yunduoketang.net.response.bean.WeiXinLoginBean;
import com.dravadex.yunduoketang.view.bean.CheckAccountBean;

/**
 * Callbacks the login presenter delivers to the login screen, on top of the shared view contract.
 */
public interface LoginNewView extends ControlContract.View {
    /**
     * Passes the submitted codeType, email and password back together with the result.
     */
    void checkAccountExist(CheckAccountBean data, String codeType, String email, String password);

    void goToWeiXinBindView(WeiXinLoginBean weiXinLoginBean);
}
