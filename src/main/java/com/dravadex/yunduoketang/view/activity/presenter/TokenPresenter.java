/*
 * Works out whether the user has moved to the new question bank and, if so, makes sure a token for
 * it is cached, then reports the outcome through GetTokenSuccess. Both constructors start the flow
 * at once through checkToken. The flow uses the question-bank flag cached in the Setting
 * singleton, or asks the server for it. For the new bank it reuses a stored token, or runs two
 * requests in a row: an SSO login that returns a code, then a call that trades that code for the
 * token. Each failure path goes through showDialog, which may show an error dialog and clears the
 * cached token.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.TK2RSAUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ShowContract;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class TokenPresenter{
    /**
     * Used as the dialog context and for the instanceof checks; fragment is only the progress host
     * when activity is empty.
     */
    BaseActivity activity;
    BaseFragment fragment;
    private Context context;
    GetTokenSuccess getTokenSuccess;

    /**
     * Both default to true, so the fragment constructor always shows progress and error dialogs.
     */
    boolean isShowProgress=true;
    boolean isShowDialog=true;

    /**
     * Attached to the error dialog by showDialog.
     */
    View.OnClickListener listener;

    /**
     * The request flow starts inside the constructor, so getTokenSuccess must be ready before
     * construction.
     */
    public TokenPresenter(BaseActivity activity,boolean isShowProgress,boolean isShowDialog,View.OnClickListener listener,GetTokenSuccess getTokenSuccess) {
        this.activity = activity;
        this.getTokenSuccess = getTokenSuccess;

        this.isShowProgress=isShowProgress;
        this.listener=listener;
        this.isShowDialog=isShowDialog;
        checkToken();
    }

    public TokenPresenter(BaseFragment f,  GetTokenSuccess getTokenSuccess) {
        this.fragment = f;
        this.activity= (BaseActivity) f.getActivity();
        this.getTokenSuccess = getTokenSuccess;
        checkToken();
    }

    /**
     * 获取token流程
     */
    private void checkToken() {
        // Activities implementing ShowContract.View always ask the server again; others ask only
        // while the cached flag is negative, for example -1.
        if (activity instanceof ShowContract.View || Setting.getInstance().getUseQuestionBank()<0) {
            //先获取用户是否升级到新题库  0代表没有升级  1 代表新题库
            getIsUpdate();
        }else{
            // Flag 0 means the old bank, which is reported as false with no network call.
            if (Setting.getInstance().getUseQuestionBank()==0){
                getTokenSuccess.tokenSuccess(false);
            }else if (Setting.getInstance().getUseQuestionBank()==1){
                // Flag 1 with a stored token reports true at once; an empty token starts the
                // two-step token fetch.
                if (TextUtils.isEmpty(Setting.getInstance().getTiKu2Token())){
                    getTiKuTokenCode();
                }else{
                    getTokenSuccess.tokenSuccess(true);
                }
            }
        }


    }

    /**
     * 获取是否升级
     */
    private void getIsUpdate() {
        // Starts from the BasicBean template for the activity and adds the company, school and
        // fixed module fields the upgrade check needs.
        JsonObject object= BasicBean.newInstance(activity);
        object.addProperty("companyId", Setting.getInstance().getCompanyId());
        object.addProperty("moduleCode", "SERVICE_UPGRADE_QS");
        object.addProperty("moduleId", 1);
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());

        NetManager manager= DaggerAppComponent.builder().build().getNetManager();
        // The progress host is the activity when CheckUtil finds it non-empty, and otherwise the
        // fragment.
        manager.postApiDataNoCache( "api/v1/service/upgrade/validate",object). subscribe(new GartaroProgressSubscriber<Response<String>>( CheckUtil.isNotEmpty(activity)?activity:fragment, isShowProgress) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<JsonObject>>() {});
                // A code of 1 means the server answered; any other code, or data without a status,
                // goes to the error dialog.
                if (result.getCode()==1){
                    JsonObject data= (JsonObject) result.getData();
                    if (data!=null&&data.has("status")){
                        // Adding "" turns the JsonElement into its JSON text, so a JSON null
                        // status reads as "null" and is handled as not upgraded.
                        if ("null".equals(data.get("status")+"")){
                            Setting.getInstance().setUseQuestionBank(0);
                            getTokenSuccess.tokenSuccess(false);
                            if (activity instanceof ShowContract.View){
                                ((ShowContract.View) activity).initOldTiKu();
                            }
                        }else if(1==(data.get("status").getAsInt())){
                            Setting.getInstance().setUseQuestionBank(1);
                            String environment=data.get("environment").getAsString();
                            // In develop builds the server environment is stored only when the SDK
                            // environment setting is 3; other builds always store it.
                            if (Common.IS_DEVELOP&&Setting.getInstance().getSDKEnvironment()!=3){
                            }else{
                                Setting.getInstance().setEnvironment(environment);
                            }

                            // Expects data.proxyInfos.h5 to be present as a string.
                            String h5ProxyUrl=data.get("proxyInfos").getAsJsonObject().get("h5").getAsString();
                            Setting.getInstance().setH5Proxy(h5ProxyUrl);

                            if (TextUtils.isEmpty(Setting.getInstance().getTiKu2Token())){
                                getTiKuTokenCode();
                            }else{
                                getTokenSuccess.tokenSuccess(true);
                            }
                        }else{
                            Setting.getInstance().setUseQuestionBank(0);
                            getTokenSuccess.tokenSuccess(false);
                            if (activity instanceof ShowContract.View){
                                ((ShowContract.View) activity).initOldTiKu();
                            }
                        }
                    }else{
                        showDialog(1,"");
                    }

                }else{
                    showDialog(1,"");
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // The subscriber's default error handling runs only when dialogs are allowed;
                // showDialog makes the same check itself.
                if (isShowDialog) {
                    super.onHandleError(e);
                }
                showDialog(1,e.getMessage());
            }
        });
    }

    /**
     * 先根据 external/api/v1/service/upgrade/front/sso/login 获取code
     * 将   Setting.getInstance().getUserId()+"~"+Setting.getInstance().getSchoolUrl() 拼接起来用密钥加密
     * 参数caInfo为上面加密后的
     */
    private void getTiKuTokenCode() {
        Map<String,String> map =new HashMap<>();

        // A user id of zero or below leaves userId empty, so caInfo holds only "~" and the school
        // URL; id 42 with URL "s" gives "42~s".
        String userId="";
        if (Setting.getInstance().getUserId()>0){
            userId=""+Setting.getInstance().getUserId();
        }

        // If encryption throws, the error is only logged and the request is still sent without
        // caInfo.
        try {
            map.put("caInfo",TK2RSAUtils.Encrypt(userId+"~"+Setting.getInstance().getSchoolUrl(),
                    "YOUR_16_BYTE_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetTikuManager.getApiDataNoCache("external/api/v1/service/upgrade/front/sso/login", map).subscribe(new GartaroProgressSubscriber<Response<String>>( CheckUtil.isNotEmpty(activity)?activity:fragment, isShowProgress) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<String>>(){});
                if (result.getCode()==1){
                    // A non-empty string in data is the code passed on to getTiKuToken.
                    if (!TextUtils.isEmpty((String) result.getData())){
                        getTiKuToken((String) result.getData());
                    }else{
                        showDialog(1,"");
                    }
                }else{
                    showDialog(1,"");
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (isShowDialog) {
                    super.onHandleError(e);
                }
                showDialog(1,e.getMessage());
            }
        });

    }

    /**
     *
     *  获取到data后，将data作为参数code，发送请求到sso/onlischool/sign/token得到token
     */
    private void getTiKuToken(String code) {
        Map<String,String> map =new HashMap<>();
        // The code from the SSO login step is the only parameter sent.
        map.put("code", code);
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache("sso/onlischool/sign/token", map).subscribe(new GartaroProgressSubscriber< Response< String> >( CheckUtil.isNotEmpty(activity)?activity:fragment, isShowProgress) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<String>>(){});
                if (result.getCode()==1){
                    if (!TextUtils.isEmpty((String) result.getData())){
                        // The token is cached before the callback runs, so the callback can
                        // already read it from Setting.
                        Setting.getInstance().setTiKu2Token((String) result.getData());
                        getTokenSuccess.tokenSuccess(true);
                        // Only when the host is LoginNewActivity does it also call
                        // SubjectUnLoginPresenter.syncUnLoginRecord.
                        if(activity != null&&activity instanceof LoginNewActivity){
                            SubjectUnLoginPresenter.syncUnLoginRecord();
                        }
                    }else{
                        showDialog(1,"");
                    }
                }else{
                    showDialog(1,"");
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (isShowDialog) {
                    super.onHandleError(e);
                }
                showDialog(1,e.getMessage());
            }
        });

    }




    /**
     * tokenSuccess(true) means a new-bank token is cached, and false means the old bank; on
     * failure it is not called.
     */
    public interface GetTokenSuccess{
        void tokenSuccess(boolean is2tiku);
    }

    /**
     * When isShowDialog is false it returns before resetting anything, so Setting keeps its flag
     * and token.
     */
    private void showDialog(int type,String msg){
        if (!isShowDialog){
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity);
        // An empty message, as passed by the parse-failure paths, falls back to the default text.
        if (TextUtils.isEmpty(msg)){
            dialog.setContentText("题库信息异常");
        }else{
            dialog.setContentText(msg);
        }
        dialog.setOnlyOnclick(null);
        dialog.show();
        // The listener is set after show, as the dialog's click handler.
        dialog.setOnclick(listener);

        // Type 0 resets the flag to -1 so the next check asks the server again; any other type,
        // which is every call here, clears the token so it is fetched again.
        if (type==0){
            Setting.getInstance().setUseQuestionBank(-1);
        }else{
            Setting.getInstance().setTiKu2Token("");
        }
    }
}
