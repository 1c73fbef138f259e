/*
 * Declares the View and Presenter pair for loading and saving basic information. The View gets
 * most results as raw OkGo Response<String> objects and parses their bodies itself, and it also
 * supplies the progress dialog through IProgressDialog.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

public interface BasicInfoContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void getCardTypeDialogData(CardTypeBean cardTypeBean);

        void setHttpBasicData(Response<String> response);

        void setHttpBasicSave(Response<String> response);

        void setHttpEducationData(Response<String> response);
    }

    interface Presenter extends BasePresenter<View> {

        void getHttpBasicData();

        void getHttpBasicSave(String fieldName,String fieldValue);

        /**
         * Overloaded: one form takes the three codes separately, and the other takes an already
         * built Gson JsonObject body.
         */
        void getHttpBasicPccSave(String provinceCode,String cityCode,String countyCode);

        void getHttpBasicPccSave(JsonObject basicBody);

        void getHttpEducationData();

        void httpCardTypeDialogData();
    }
}
