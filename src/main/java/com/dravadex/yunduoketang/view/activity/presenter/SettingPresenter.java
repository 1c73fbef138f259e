/*
 * Backs the settings screen: WeChat binding status, bind and unbind, the registration config,
 * whether the mobile number can be changed, account log-off and contact details. Each request
 * reads the token, user and school from Setting when it is made, and results go to the view set by
 * takeView. getRegisterConfig and isCanUpMobile check the view for null first; the other callbacks
 * call it directly and need the view attached when the response arrives. convert2ContactUsBean and
 * getContactUsBean reduce the contact list to one bean for the view.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.MineSettingHelper;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.SettingContract;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.ContactUsItemBean;
import com.dravadex.yunduoketang.view.bean.WXBindBean;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter {

    private NetManager netManager;
    private DaoSession daoSession;
    private SettingContract.View mView;

    /**
     * Package-private, so instances are created through injection.
     */
    @Inject
    SettingPresenter(NetManager netManager, DaoSession daoSession) {
        this.netManager = netManager;
        this.daoSession = daoSession;
    }

    @Override
    public void takeView(SettingContract.View view) {
        // Must be called before any request, since callbacks hand their results to mView.
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Uses a GET with a string map, so the numeric userId is converted to text.
     */
    @Override
    public void getWXBindConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(Setting.getInstance().getUserId()));
        map.put("token", Setting.getInstance().getToken());
        netManager.getMethodApiData("user/wechat/config", map).
                subscribe(new ApiSubscriber<WXBindBean>(mView) {
                    @Override
                    protected void onHandleSuccess(WXBindBean bindBean) {
                        mView.updateWXInfo(bindBean);
                    }
                });
    }

    /**
     * bindBean supplies the WeChat code. On success the response data is the bound nickname; the
     * same bean is updated in place, redrawn and followed by a success message sent through
     * noticeError.
     */
    @Override
    public void bindWx(WXBindBean bindBean) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("code", bindBean.getWxCode());
        netManager.postApiDataNoCache("user/wechat/binding", jsonObject).subscribe(new ApiSubscriber<String>(mView) {
            @Override
            protected void onHandleSuccess(String wxName) {
                bindBean.setUserNickname(wxName);
                bindBean.setBinding(true);
                mView.updateWXInfo(bindBean);
                mView.noticeError(YunApplation.context.getString(R.string.wx_bind_succeed));

            }
        });
    }

    /**
     * On success the passed bean is marked unbound and its nickname cleared before the view is
     * refreshed.
     */
    @Override
    public void unBindWx(WXBindBean bindBean) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("token", Setting.getInstance().getToken());

        netManager.postApiDataNoCache("user/wechat/unbinding", jsonObject).subscribe(new ApiSubscriber<Object>(mView) {
            @Override
            protected void onHandleSuccess(Object o) {
                bindBean.setBinding(false);
                bindBean.setUserNickname("");
                mView.updateWXInfo(bindBean);
                mView.noticeError(YunApplation.context.getString(R.string.wx_unbind_succeed));
            }
        });
    }

    @Override
    public void getRegisterConfig() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        netManager.getApiData("user/registerConfig", jsonObject, CacheMode.NO_CACHE).subscribe(new ApiSubscriber<RegisterConfigBean>() {
            @Override
            protected void onHandleSuccess(RegisterConfigBean responseBean) {
                if(mView != null){
                    // A usernameFlag of 1 enables username registration; any other value disables
                    // it.
                    mView.isOpenUserName(1 == responseBean.getUsernameFlag());
                }
            }
        });
    }

    @Override
    public void isCanUpMobile() {
        MineSettingHelper.isCanUpMobile(integer -> {
            if(mView != null){
                // A result of 0 from MineSettingHelper means the mobile number can be changed.
                mView.result_isCanUpMobile(0==integer);
            }
        });
    }

    @Override
    public void logOffAccount() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        long userId = Setting.getInstance().getUserId();
        // With no logged-in user (id 0 or below) nothing is sent and the view is not notified.
        if(userId <=0){
            return;
        }
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", userId);
        netManager.getApiData("user/logOffAccount", jsonObject, CacheMode.NO_CACHE).subscribe(
                new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<JsonObject> gartaroApiResult = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<GartaroApiResult<JsonObject>>() {
                        });
                        // The outer flag 0 means the call succeeded; the data object's own flag
                        // must be present and decides the result, with 1 reported as true. A
                        // non-zero outer flag shows the server message instead.
                        if(gartaroApiResult.getFlag() == 0 ){
                            JsonObject jsonObject = gartaroApiResult.getData();
                            mView.logOffAccount(1 == jsonObject.get("flag").getAsInt() );
                        }else{
                            mView.noticeError(gartaroApiResult.getMsg());
                        }

                    }
                }
        );
    }

    @Override
    public void getContactConfig() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        netManager.getApiData("company/contact/config", jsonObject, CacheMode.NO_CACHE).subscribe(
                new ApiSubscriber<List<ContactUsItemBean>>(mView) {
                    @Override
                    protected void onHandleSuccess(List<ContactUsItemBean> listBeans) {
                        // May pass null when no contact entry is enabled.
                        ContactUsBean contactUsBean = convert2ContactUsBean(listBeans);
                        mView.updateContact(contactUsBean);
                    }
                }
        );
    }

    /**
     * Returns null for an empty list or when no enabled entry matches a known type; the bean is
     * created on the first match. Disabled entries are skipped, and a later entry of the same type
     * overwrites an earlier one. For example, an enabled phone and a disabled QQ give a bean with
     * only the phone set.
     */
    private ContactUsBean convert2ContactUsBean(List<ContactUsItemBean> listBeans) {
        ContactUsBean contactUsBean = null;
        if(CheckUtil.isNotEmpty(listBeans)){
            for(ContactUsItemBean contactUsItemBean : listBeans){
                if(contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType().equals("CONTACT_SERVICE_PHONE") ){
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setPhone(contactUsItemBean.getValue());
                }
                if(contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType().equals("CONTACT_QQ") ){
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setQQ(contactUsItemBean.getValue());
                }
                if(contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType().equals("CONTACT_WECHAT") ){
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setWX(contactUsItemBean.getValue());
                }
                if(contactUsItemBean.isOpenSwitch() && contactUsItemBean.getContactType().equals("CONTACT_WEIBO") ){
                    contactUsBean = getContactUsBean(contactUsBean);
                    contactUsBean.setWeiBo(contactUsItemBean.getValue());
                }
            }
        }
        return contactUsBean;
    }

    /**
     * Returns the given bean, or a new one when it is null, so the fields set by
     * convert2ContactUsBean accumulate on one instance.
     */
    private ContactUsBean getContactUsBean(ContactUsBean contactUsBean) {
        if(contactUsBean == null){
            contactUsBean = new ContactUsBean();
        }
        return contactUsBean;
    }
}
