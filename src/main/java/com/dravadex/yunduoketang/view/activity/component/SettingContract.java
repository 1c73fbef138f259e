/*
 * Declares the View and Presenter pair for the settings page. It checks whether the mobile number
 * may change, loads WX binding, contact and register configuration, binds or unbinds WX, and logs
 * off the account. Results reach the View as booleans or parsed beans, along with a noticeError
 * message callback.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.WXBindBean;

/**
 * @description：设置页面
 */
public interface SettingContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void isOpenUserName(boolean tag);

        void noticeError(String msg);

        void result_isCanUpMobile(boolean canUpdataMobile);

        void updateWXInfo(WXBindBean bean);

        void updateContact(ContactUsBean bean);

        void logOffAccount(boolean tag);
    }

    interface Presenter extends BasePresenter<View> {
        void isCanUpMobile();

        void getWXBindConfig();

        void getContactConfig();

        void logOffAccount();

        void bindWx(WXBindBean bean);

        void unBindWx(WXBindBean bean);

        void getRegisterConfig();
    }
}
