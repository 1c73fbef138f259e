/*
 * Runs the startup sequence for this screen. It resolves the company and school, loads welcome
 * data and gets a session token, then runs two chains of server requests whose results go into the
 * Setting singleton and DAO tables before the main activity opens. Each request is subscribed with
 * a BaseSubscriber whose callback starts the next step, so the order of steps comes from callback
 * nesting. After the token arrives, one chain loads system config and the menu bar and navigates
 * to the main activity, while the other loads Tiku, invite, domain, socket and agreement settings.
 * Two boolean flags record which chain has ended, so the screen closes only after both.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.sollavo.yunduoketang.ydappstatistics.event.CloseConnectEvent;
import com.sollavo.yunduoketang.ydappstatistics.service.JWebSocketClientService;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.UserSetting;
import com.dravadex.yunduoketang.database.bean.AdInfo;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.InviteConfigBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.LoadResponse;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.response.ServerInfo;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.LoadBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroBlvs;
import com.dravadex.yunduoketang.net.response.bean.GartaroCC;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.service.GartaroSocketService;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.component.ShowContract;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a ShowContract.View between takeView and dropView. Most steps read mView without a null
 * check, so the view must be attached before toNeedMain and stay attached while requests are in
 * flight; getInviteConfig, getAgreementHeader and setHintToDialog are the steps that test for it.
 */
public class ShowPresenter implements ShowContract.Presenter {
    private ShowContract.View mView;
    private NetManager mNetManager;
    private DaoSession mDaoSession;

    /**
     * Both dependencies come from the injector. mNetManager serves most requests, and mDaoSession
     * backs every local table this class replaces or clears.
     */
    @Inject
    ShowPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        this.mDaoSession = daoSession;
    }

    @Override
    public void takeView(ShowContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        hideHintToDialog();
        mView = null;
    }

    /**
     * Created lazily by getExamDialog and set back to null by hideHintToDialog, so one instance is
     * reused for every hint until the view is dropped.
     */
    ExamDialog mExamDialog;

    /**
     * Builds the dialog once, with a single button, setCancelable(false) and background clicks
     * cleared. The only way out is the button that setHintToDialog wires to finish the screen.
     */
    private ExamDialog getExamDialog() {
        if (CheckUtil.isEmpty(mExamDialog)) {
            mExamDialog = new ExamDialog(mView.getBaseActivity()).setGreenTitle("提示").setSingleButton();
            mExamDialog.setCancelable(false);
            mExamDialog.clearBgClick();
        }
        return mExamDialog;
    }

    /**
     * Dereferences mView, so it must run before mView is cleared, as dropView does. It also runs
     * while the activity is finishing, so both dialogs are dismissed before the window goes away.
     */
    private void hideHintToDialog() {
        if (CheckUtil.isNotEmpty(mExamDialog)) {
            if (mExamDialog.isShowing()) {
                mExamDialog.cancel();
            }
        }
        mExamDialog = null;
        // The progress dialog belongs to the view, so a spinner shown by toNeedMain is also
        // cancelled when the view is dropped.
        if (mView.getIProgressDialog().isShowing()) {
            mView.getIProgressDialog().cancel();
        }
    }

    private void setHintToDialog(String message) {
        // Drops the message when no view is attached or the activity is already finishing, since
        // there is no window left to show a dialog on.
        if (CheckUtil.isEmpty(mView) || mView.isFinishing()) return;
        getExamDialog();
        if (CheckUtil.isNotEmpty(mExamDialog)) {
            // Content and click handler are set again on every call, so the latest message
            // replaces an earlier one in the reused dialog. Pressing the button dismisses it and
            // finishes the screen, which ends startup on this path.
            mExamDialog.setContent(message).setButtonClick(new ExamDialog.ButtonClick() {
                @Override
                public void confirm(ExamDialog dialog) {
                    dialog.dismiss();
                    mView.finish();
                }
            });
            mExamDialog.show();
        }
    }

    /**
     * Uses the application context, so the toast doesn't depend on the activity that
     * errorAndBackPrePage finishes right after calling this.
     */
    public void noticeError(String msg) {
        YDToastUtil.showStringToast(YunApplation.context, msg);
    }

    /**
     * Public-build failure path that fully logs out. It clears the user, search, company, school,
     * course, menu-bar and open-course tables and the stored user and login-school settings, and
     * unbinds push with 0. It then posts a CloseConnectEvent on the default EventBus, ends the
     * socket, opens school login (public build only) and finishes this screen.
     */
    private void errorAndBackPrePage(String msg) {
        noticeError(msg);
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getSearchSubjectHistoryDao().deleteAll();
        UserSetting.getInstance().clearUserInfo(mView.getBaseActivity());
        mView.appPushUnbind(0L);
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSchoolDao().deleteAll();
        mDaoSession.getCourseDao().deleteAll();
        mDaoSession.getCourseListDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getOpenCourseDao().deleteAll();
        EventBus.getDefault().post(new CloseConnectEvent());
        GartaroSocketService.getInstance().endSocket();
        UserSetting.getInstance().clearLoginSchool(mView.getBaseActivity());
        if (!Common.IS_PRIVATE) {
            ARouterUtils.toNavigationByGreenChannelPath("/yd/LoginSchoolActivity");
        }
        mView.finish();
    }

    /**
     * needMainFinish is set once the menu chain has opened the main activity, and unneedMainFinish
     * once the settings chain has ended. goToMainActivity finishes the screen only when both are
     * true, so whichever chain ends last closes it.
     */
    boolean needMainFinish = false;
    boolean unneedMainFinish = false;

    /**
     * Entry point of startup. It resets needMainFinish so an earlier run can't satisfy the finish
     * check, and shows the spinner only when asked; goToMainActivity hides it. It then starts with
     * searchCompany in the private build or goes straight to searchSchool in the public one.
     */
    @Override
    public void toNeedMain(boolean isNeedEnterMainActivity) {
        needMainFinish = false;
        if (isNeedEnterMainActivity) {
            showProgressDialog();
        }
        if (Common.IS_PRIVATE) {
            searchCompany();
        } else {
            searchSchool();
        }
    }

    /**
     * 获取网关配置信息
     */
    private void getServerInfo() {
        // Fetches gateway settings with an empty basic body and no cache. On success the SDK, node
        // and image roots are written to the static UrlList fields and to Setting, the company id
        // becomes PRIVATE_COMPANY_ID, and searchCompany continues with that id.
        NetManager.getApiData("http://api.example/appApi/company/getAppServiceInfo", BasicBean.newInstance(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(YunApplation.context.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TypeToken<GartaroApiResult<ServerInfo>> typeToken = new TypeToken<GartaroApiResult<ServerInfo>>() {
                };
                GartaroApiResult<ServerInfo> apiResult = JsonUtil.json2Bean(stringResponse.body(), typeToken);
                if (apiResult != null) {
                    if (apiResult.getFlag() == 0) {
                        ServerInfo info = apiResult.getData();
                        // Appends a slash so the root ends in one, matching relative paths such as
                        // company/welcome used below, which have no leading slash. An SDK URL s is
                        // stored as s/.
                        UrlList.ROOT_URL = String.format("%s/", info.getSdkUrl());
                        UrlList.ROOT_NODE = info.getNodeUrl();
                        UrlList.ROOT_IMG_URL = info.getImageUrl();
                        Setting.getInstance().setRootUrl(UrlList.ROOT_URL);
                        Setting.getInstance().setRootImgUrl(UrlList.ROOT_IMG_URL);
                        Setting.getInstance().setRootNode(UrlList.ROOT_NODE);
                        Common.PRIVATE_COMPANY_ID = info.getCompanyId();
                        Setting mSetting = Setting.getInstance();
                        // When the stored service flag differs from the returned one, the school
                        // id is reset to -1 and user info is cleared. The comparison has to come
                        // before setServerFlag, which overwrites the stored value.
                        if (mSetting.getServerFlag() != info.getServiceFlag()) {
                            Setting.getInstance().setSchoolId(-1L);
                            UserSetting.getInstance().clearUserInfo(YunApplation.context);
                        }
                        mSetting.setServerFlag(info.getServiceFlag());
                        searchCompany();
                    } else {
                        if (Common.IS_PRIVATE) {
                            setHintToDialog(apiResult.getMsg());
                        } else {
                            errorAndBackPrePage(apiResult.getMsg());
                        }
                    }
                } else {
                    // A null parse result shows the dialog in either build rather than taking the
                    // public-build logout path.
                    setHintToDialog("获取网校配置信息错误");
                }
            }
        });
    }

    /**
     * Looks up the current company. A positive PRIVATE_SCHOOL_ID is applied before the request,
     * and the stored school suffix is added to the body only when it is present.
     */
    public void searchSchool() {
        if (Common.PRIVATE_SCHOOL_ID > 0) {
            Setting.getInstance().setSchoolId(Common.PRIVATE_SCHOOL_ID);
        }
        JsonObject jsonObject = BasicBean.newInstance(mView.getBaseActivity());
        String schoolSuffix = Setting.getInstance().getSchoolSuffix();
        if (CheckUtil.isNotEmpty(schoolSuffix)) {
            jsonObject.addProperty("schoolSuffix", schoolSuffix);
        }
        mNetManager.getApiData("company/getCurrtCompany", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(getResString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TypeToken<MechanismResponse> type = new TypeToken<MechanismResponse>() {
                };

                MechanismResponse mMechanismResponse = JsonUtil.json2Bean(stringResponse.body(), type);
                // modifyData stores the company and school data. It returns false only when a
                // public build's fixed company id doesn't match the returned company; then only a
                // toast is shown and the chain stops here.
                if (mMechanismResponse.getFlag() == 0) {
                    if (modifyData(mMechanismResponse)) {
                        getWelcomeInfo();
                    } else {
                        //网校与域名不匹配
                        YDToastUtil.showToast(mView.getBaseActivity(), R.string.private_domain_error);
                    }
                } else if (Common.IS_PRIVATE) {
                    setHintToDialog(mMechanismResponse.getMsg());
                } else {
                    errorAndBackPrePage(mMechanismResponse.getMsg());
                }
            }
        });
    }

    /**
     * Private-build lookup by fixed ids. Both ids are sent as string parameters, so companyId 5
     * and schoolId 0 become "5" and "0". On success the company domain becomes the school URL and
     * searchSchool runs next, so the two lookups run in sequence.
     */
    private void searchCompany() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", String.valueOf(Common.PRIVATE_COMPANY_ID));
        params.put("schoolId", String.valueOf(Common.PRIVATE_SCHOOL_ID));
        mNetManager.getMethodApiData("company/getCurrtCompanyById", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                        // A network error here shows the dialog regardless of build, unlike the
                        // other steps, which branch on IS_PRIVATE.
                        setHintToDialog(getResString(R.string.network_error));
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<MechanismResponse> type = new TypeToken<MechanismResponse>() {
                        };
                        MechanismResponse mMechanismResponse = JsonUtil.json2Bean(stringResponse.body(), type);
                        if (mMechanismResponse.getFlag() == 0) {
                            String domain = mMechanismResponse.getData().getCompany().getDomain();
                            Setting.getInstance().setSchoolUrl(domain);
                            searchSchool();
                        } else if (Common.IS_PRIVATE) {
                            setHintToDialog(mMechanismResponse.getMsg());
                        } else {
                            errorAndBackPrePage(mMechanismResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Starts the TiKu2 token request and push registration without waiting for either, then
     * fetches welcome data. Success stores it through initWelcomeInfo and continues with
     * getUserToken.
     */
    private void getWelcomeInfo() {
        getTikuToken();
        appJPushReg();
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(mView.getBaseActivity());
        // The company id read here is the one modifyData has just written during searchSchool.
        jsonObject.addProperty("companyId", Setting.getInstance().getCompanyId());
        mNetManager.getApiDataFirstNet("company/welcome", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                        if (Common.IS_PRIVATE) {
                            setHintToDialog(getResString(R.string.network_error));
                        } else {
                            errorAndBackPrePage("数据错误");
                        }
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        LoadResponse mLoginResponse = JsonUtil.json2Bean(stringResponse.body(), LoadResponse.class);
                        if (mLoginResponse.getFlag() == 0) {
                            initWelcomeInfo(mLoginResponse);
                            getUserToken();
                        } else if (Common.IS_PRIVATE) {
                            setHintToDialog(mLoginResponse.getMsg());
                        } else {
                            errorAndBackPrePage(mLoginResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the session token. userId, and the token sign when one is stored, are added only
     * when the stored user id isn't -1. Otherwise the body carries the company id and basic fields
     * only.
     */
    private void getUserToken() {
        JsonObject jsonObject = BasicBean.newInstance(mView.getBaseActivity());
        jsonObject.addProperty("companyId", Setting.getInstance().getCompanyId());
        if (Setting.getInstance().getUserId() != -1L) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
            if (CheckUtil.isNotEmpty(Setting.getInstance().getTokenSign())) {
                jsonObject.addProperty("sign", Setting.getInstance().getTokenSign());
            }
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                        if (Common.IS_PRIVATE) {
                            setHintToDialog(getResString(R.string.network_error));
                        } else {
                            errorAndBackPrePage("数据错误");
                        }
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<GartaroApiResult<String>> type = new TypeToken<GartaroApiResult<String>>() {
                        };
                        GartaroApiResult<String> apiResult = JsonUtil.json2Bean(stringResponse.body(), type);
                        // On success two chains start from the same token.
                        // getQuerySysConfigService leads through the menu bar to
                        // goToMainActivity(true), and toUnNeedMain leads through the settings
                        // steps to goToMainActivity(false). The finish flags make their completion
                        // order irrelevant.
                        if (apiResult.getFlag() == 0) {
                            Setting.getInstance().setToken(apiResult.getData());
                            getQuerySysConfigService();
                            toUnNeedMain();
                        } else if (apiResult.getFlag() == 18) {
                            //清除用户信息后重新获取token
                            noticeError(apiResult.getMsg());
                            // The empty catch blocks let the rest of the cleanup and the repeated
                            // token request run even if stopping downloads or the DRM server
                            // throws.
                            try {
                                GartaroDownloadService.getInstance();
                                GartaroDownloadService.stopAllDownLoadVideo();
                            } catch (Exception exception) {
                            }
                            try {
                                YunApplation.getYunApplation().stopDRMServer();
                            } catch (Exception exception) {
                            }
                            mView.appPushUnbind(0L);
                            UserSetting.getInstance().clearUserInfo(mView.getBaseActivity());
                            mDaoSession.getUserInfoDao().deleteAll();
                            mDaoSession.getSearchHistoryDao().deleteAll();
                            // The retry rebuilds its body from Setting, so whether it still sends
                            // userId depends on what clearUserInfo leaves behind.
                            getUserToken();
                        } else if (Common.IS_PRIVATE) {
                            setHintToDialog(apiResult.getMsg());
                        } else {
                            errorAndBackPrePage(apiResult.getMsg());
                        }
                    }
                });
    }

    private void getQuerySysConfigService() {
        JsonObject jsonObject = BasicBean.newInstance(mView.getBaseActivity());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // Loads the system configuration with the new token. The returned object replaces the
        // stored one, the share app id is saved, and getLoadMenuBar follows.
        mNetManager.getApiDataFirstNet("company/querySysConfigService", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(getResString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TypeToken<GartaroApiResult<SysConfigService>> type = new TypeToken<GartaroApiResult<SysConfigService>>() {
                };
                GartaroApiResult<SysConfigService> apiResult = JsonUtil.json2Bean(stringResponse.body(), type);
                if (apiResult.getFlag() == 0) {
                    modifySysConfigServiceData(apiResult.getData());
                    // TextUtils.isEmpty also covers null, so a missing share app id is stored as
                    // an empty string.
                    if (TextUtils.isEmpty(apiResult.getData().getShareWxAppId())) {
                        Setting.getInstance().setWXAppID("");
                    } else {
                        Setting.getInstance().setWXAppID(apiResult.getData().getShareWxAppId());
                    }
                    getLoadMenuBar();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(apiResult.getMsg());
                    } else {
                        errorAndBackPrePage(apiResult.getMsg());
                    }
                }


            }
        });
    }

    private void getLoadMenuBar() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(mView.getBaseActivity());
        long schoolId = Setting.getInstance().getSchoolId();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // schoolId comes from Setting as written by modifyData, so the menu belongs to the school
        // chosen there.
        jsonObject.addProperty("schoolId", schoolId);
        mNetManager.getApiDataFirstNet("company/loadMenuBar", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                        if (Common.IS_PRIVATE) {
                            setHintToDialog(getResString(R.string.network_error));
                        } else {
                            errorAndBackPrePage("数据错误");
                        }
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<GartaroApiResult<TemplateStyle>> type = new TypeToken<GartaroApiResult<TemplateStyle>>() {
                        };
                        GartaroApiResult<TemplateStyle> mResponse = JsonUtil.json2Bean(stringResponse.body(), type);
                        if (mResponse.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(mResponse.getData())) {
                                // An empty navigator list shows the hint, opens school login in
                                // either build and finishes this screen. goToMainActivity(true) is
                                // not reached.
                                if (CheckUtil.isEmpty(mResponse.getData().getNavigators())) {
                                    setHintToDialog("暂无相应数据:" + mResponse.getMsg());
                                    ARouterUtils.toNavigationByGreenChannelPath("/yd/LoginSchoolActivity");
                                    mView.finish();
                                } else {
                                    modifyMenuData(mResponse.getData());//底下菜单所有数据
                                    goToMainActivity(true);
                                }
                            } else {
                                // A null template ends the menu chain here. goToMainActivity(true)
                                // is never reached, so only the dialog's button finishes the
                                // screen.
                                ShowPresenter.this.setHintToDialog("暂无相应数据:" + mResponse.getMsg());
                                return;
                            }
                        } else {
                            if (Common.IS_PRIVATE) {
                                setHintToDialog(mResponse.getMsg());
                            } else {
                                errorAndBackPrePage(mResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Each chain calls this once per run: true from the menu bar, false from the agreement step.
     * If the menu chain ends first, it navigates but keeps this screen, and the later false call
     * finishes it. In the other order, the true call both navigates and finishes.
     */
    private void goToMainActivity(boolean isNeedEnterMainActivity) {
        if (isNeedEnterMainActivity) {
            // Setting the flag before the finish check below is what lets a true call that arrives
            // second close the screen itself.
            needMainFinish = true;
            subimtPreData();
        } else {
            unneedMainFinish = true;
        }
        if (isNeedEnterMainActivity) {
            Postcard aRouterPostcardInstance = ARouterUtils.getARouterPostcardInstance("/yd/MainActivity");
            Intent intent = mView.getIntent();
            // Deep-link start. Exam parameters are forwarded to the main activity only when both
            // examId and examType are present. A non-numeric examType is ignored and no exam
            // parameters are forwarded.
            if (intent.getData() != null) {
                Uri data = intent.getData();
                String examId = data.getQueryParameter("examId");
                String examTypeId = data.getQueryParameter("examType");
                if (CheckUtil.isNotEmpty(examId) && CheckUtil.isNotEmpty(examTypeId)) {
                    try {
                        // For a link with examId=42 and examType=3, the main activity gets examId
                        // "42", examType 3 and the find-tab-by-name flag, and IS_URL_STARTAPP is
                        // set. With examType=abc, parsing throws before any of these is set.
                        int examType = Integer.valueOf(examTypeId);
                        Common.IS_URL_STARTAPP = true;
                        aRouterPostcardInstance.withBoolean(MainActivity.KEY_IS_FIND_TAB_BY_NAME, true);
                        aRouterPostcardInstance.withString("examId", examId);
                        aRouterPostcardInstance.withInt("examType", examType);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            // Within this class, the spinner is closed here, just before navigation, and when the
            // view is dropped.
            hideProgressDialog();
            // greenChannel makes ARouter skip its interceptors for this navigation.
            aRouterPostcardInstance.greenChannel().navigation();
        }
        if (needMainFinish && unneedMainFinish) {
            if (CheckUtil.isNotEmpty(mView)) {
                mView.finish();
            }
        }
    }

    private void showProgressDialog() {
        mView.getIProgressDialog().show();
    }

    /**
     * Public so the view can close the spinner too. It cancels only a spinner that is showing.
     */
    public void hideProgressDialog() {
        if (mView.getIProgressDialog().isShowing()) {
            mView.getIProgressDialog().cancel();
        }
    }

    private void getTikuToken() {
        // Clears the stored TiKu2 token before a TokenPresenter is constructed to get a new one.
        // Its callback is empty, so nothing in startup waits on the result.
        Setting.getInstance().setTiKu2Token("");
        new TokenPresenter(mView.getBaseActivity(), false, false, null,
                new TokenPresenter.GetTokenSuccess() {
                    @Override
                    public void tokenSuccess(boolean isSuccess) {
                    }
                });
    }

    /**
     * Starts the settings chain: Tiku config, invite config, v1 domains, socket config and
     * agreement header, ending in goToMainActivity(false). Each step is started from the previous
     * one's callback on success and on error alike. Resetting unneedMainFinish first keeps an
     * earlier run from counting as finished.
     */
    public void toUnNeedMain() {
        unneedMainFinish = false;
        getTikuConfig();

    }

    private void getTikuConfig() {
        JsonObject jsonObject = BasicBean.newInstance(mView.getBaseActivity());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        mNetManager.getApiDataFirstNet("tiku/getTikuConfig", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TypeToken<GartaroApiResult<TikuTopicConfig>> tokenType = new TypeToken<GartaroApiResult<TikuTopicConfig>>() {
                };
                GartaroApiResult<TikuTopicConfig> apiResult = JsonUtil.json2Bean(stringResponse.body(), tokenType);
                if (apiResult.getFlag() == 0) {
                    TikuTopicConfig tikuTopicConfig = apiResult.getData();
                    // The Tiku config table holds a single row. It is cleared just before the new
                    // config is inserted and left untouched when the flag is non-zero.
                    mDaoSession.getTikuTopicConfigDao().deleteAll();
                    // A missing or non-positive topic count is stored as 15. So 0 or null becomes
                    // 15, while 20 stays 20.
                    if (CheckUtil.isEmpty(tikuTopicConfig.getGetTopicNum()) || tikuTopicConfig.getGetTopicNum() <= 0) {
                        tikuTopicConfig.setGetTopicNum(15);
                    }
                    mDaoSession.getTikuTopicConfigDao().insert(tikuTopicConfig);
                }
                getInviteConfig();
            }

            @Override
            protected void onHandleError(Throwable e) {
                getInviteConfig();
            }
        });
    }

    private void getInviteConfig() {
        // Returns before requesting when the view has been dropped. That also ends the settings
        // chain, so goToMainActivity(false) is not reached.
        if (CheckUtil.isEmpty(mView)) return;
        JsonObject jsonObject = BasicBean.newInstance(mView.getBaseActivity());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        mNetManager.getApiDataFirstNet("invite/student/config", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TypeToken<GartaroApiResult<InviteConfigBean>> tokenType = new TypeToken<GartaroApiResult<InviteConfigBean>>() {
                };
                GartaroApiResult<InviteConfigBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), tokenType);
                if (apiResult.getFlag() == 0) {
                    InviteConfigBean inviteConfigBean = apiResult.getData();
                    // As with the Tiku config, the invite table is replaced with the single
                    // returned bean.
                    mDaoSession.getInviteConfigBeanDao().deleteAll();
                    mDaoSession.getInviteConfigBeanDao().insert(inviteConfigBean);

                }
                getV1domains();
            }

            @Override
            protected void onHandleError(Throwable e) {
                getV1domains();
            }
        });
    }

    private void getV1domains() {
        // This response has a different shape: success is code "1" rather than flag 0, and the
        // domain sits at data.netty.domain, read through Gson JsonObject accessors.
        mNetManager.getMethodApiData("api/v1/domains", new HashMap(), false)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<JsonObject> token = new TypeToken<JsonObject>() {
                        };
                        JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), token);
                        String code = jsonObject.get("code").getAsString();
                        jsonObject.get("message").getAsString();
                        if ("1".equals(code)) {
                            JsonObject jsonResponse = jsonObject.get("data").getAsJsonObject();
                            JsonObject jsonObjectNetty = jsonResponse.get("netty").getAsJsonObject();
                            String domain = jsonObjectNetty.get("domain").getAsString();
                            Setting.getInstance().setNettyDomain(domain);
                            // The domain is saved before the websocket client service starts. The
                            // service is started with the activity, so this step is skipped once
                            // the view is dropped.
                            if (CheckUtil.isNotEmpty(mView)) {
                                JWebSocketClientService.startJWebSocketClientService(mView.getBaseActivity());
                            }
                        } else {
                            // Clearing the domain to an empty string on a non-success code, and on
                            // error below, keeps a value from an earlier run from staying in
                            // Setting.
                            Setting.getInstance().setNettyDomain("");
                        }
                        getSocketConfig();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        Setting.getInstance().setNettyDomain("");
                        getSocketConfig();
                    }
                });
    }

    /**
     * 连接socket
     */
    private void getSocketConfig() {
        long companyId = Setting.getInstance().getCompanyId();
        // Fetches the socket server address for the stored company id. The response body is used
        // as-is as the base URL before the socket service rebuilds its parameter map and connects.
        mNetManager.getSocketConfig(companyId, "NET_TAG_DOWN").subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                try {
                    long userId = Setting.getInstance().getUserId();
                    // Maps the user id to its sign: -1 gives -1, 0 gives 0 and 123 gives 1.
                    int userIdSign = (userId < 0L ? -1 : (userId == 0L ? 0 : 1));
                    String safeDeviceId = DeviceInfoManager.getInstance(YunApplation.context).getUUID();
                    String schoolDomain = Setting.getInstance().getSchoolUrl();

                    GartaroSocketService.getInstance().setSocket_server_base_url(stringResponse.body());
                    GartaroSocketService.getInstance().initSocketServiceParamMap();
                    GartaroSocketService.getInstance().startSocket();
                } catch (Exception e) {

                } finally {
                    // The finally block continues the chain even if socket setup throws, so socket
                    // problems don't block startup.
                    getAgreementHeader();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                getAgreementHeader();
            }
        });
    }

    private void getAgreementHeader() {
        // Same early return as getInviteConfig: with no view attached, the chain ends without
        // goToMainActivity(false).
        if (CheckUtil.isEmpty(mView)) return;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(mView.getBaseActivity());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        mNetManager.getApiDataFirstNet("company/getAgreementHeader", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                goToMainActivity(false);
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TypeToken<GartaroApiResult<JsonObject>> type = new TypeToken<GartaroApiResult<JsonObject>>() {
                };
                GartaroApiResult<JsonObject> mResponse = JsonUtil.json2Bean(stringResponse.body(), type);
                // Success stores the content string as the agreement header. A non-zero flag or a
                // request error still finishes the chain, so a missing header doesn't hold up
                // startup. Only flag 0 with no data stops the chain at the hint dialog.
                if (mResponse.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(mResponse.getData())) {
                        String value = mResponse.getData().get("content").getAsString();
                        Setting.getInstance().setAgreementHeader(value);
                        goToMainActivity(false);
                    } else {
                        setHintToDialog("暂无相应数据:" + mResponse.getMsg());
                        return;
                    }
                } else {
                    goToMainActivity(false);
                }
            }
        });

    }

    @Override
    public void initOldTiKu() {
        // Starts SubjectService with the sync_UserRecord action, using the attached activity as
        // context.
        SubjectService.startService(mView.getBaseActivity(), "sync_UserRecord");
    }

    private void subimtPreData() {
        // Runs only on the path into the main activity. The study-progress service starts first,
        // then the download state change goes through SqlUtil with this presenter's DaoSession.
        GartaroSubimtStudyProgresdService.startSubimtStudyService(mView.getBaseActivity());
        //把正在下载的改成等待状态
        SqlUtil.changeDownLoadtoPause(mDaoSession);
    }

    /**
     * 更新数据库数据
     */
    private boolean modifyData(MechanismResponse mechanismResponse) {
        // The domain check applies only to the public build with a positive COMPANY_DOMAIN_ID. A
        // configured 7 against a returned 9 returns false and stores nothing. An exception while
        // reading the company counts as a match.
        if (!Common.IS_PRIVATE && Common.COMPANY_DOMAIN_ID > 0) {
            boolean domainMatch = false;
            try {
                Company company = mechanismResponse.getData().getCompany();
                if (Common.COMPANY_DOMAIN_ID == company.getId()) {
                    domainMatch = true;
                }
            } catch (Exception e) {
                domainMatch = true;
            }
            if (!domainMatch) {
                return false;
            }
        }
        Setting.getInstance().setCompanyId(mechanismResponse.getData().getCompany().getId());
        try {
            String domain = mechanismResponse.getData().getCompany().getDomain();
            Setting.getInstance().setSchoolUrl(domain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // School id priority: a positive PRIVATE_SCHOOL_ID, then the response's non-zero schoolId,
        // then the default school's id. For example, 0, 0 and a default school 12 store 12.
        if (Common.PRIVATE_SCHOOL_ID > 0) {
            Setting.getInstance().setSchoolId(Common.PRIVATE_SCHOOL_ID);
        } else {
            if (mechanismResponse.getData().getSchoolId() != 0L) {
                Setting.getInstance().setSchoolId(mechanismResponse.getData().getSchoolId());
            } else {
                Setting.getInstance().setSchoolId(mechanismResponse.getData().getDefaultSchool().getId().intValue());
            }
        }
        // Company and school tables are replaced, not merged, so they hold only the latest
        // response. An empty school list leaves the school table empty.
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());
        mDaoSession.getSchoolDao().deleteAll();
        List<School> schoolList = mechanismResponse.getData().getSchool();
        if (CheckUtil.isNotEmpty(schoolList)) {
            mDaoSession.getSchoolDao().insertInTx(schoolList);
        }

        return true;
    }

    /**
     * Receives the LoadBean that initWelcomeInfo posts in a Message and applies it through
     * initDownLoadConfig when the handler processes the message, not inside the network callback.
     */
    WeakReferenceHandler weakReferenceHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object reference) {
            initDownLoadConfig((LoadBean) msg.obj);
        }
    };

    private void initDownLoadConfig(LoadBean mDownloadConfig) {
        // A null config or video account skips both the Blvs and the CC setup. Otherwise each is
        // handled on its own, and only when present.
        if (CheckUtil.isEmpty(mDownloadConfig)) return;
        LoadBean.VideoAccount videoAccount = mDownloadConfig.getVideoAccount();
        if (CheckUtil.isEmpty(videoAccount)) return;
        GartaroBlvs blvs = videoAccount.getBlvs();
        if (CheckUtil.isNotEmpty(blvs)) {
            String blvsSecretKey = "";
            String blvsSdkPramsKey = "";
            String blvsSdkScretStr = "";
            // A present private secret key selects all three private Blvs values together;
            // otherwise all three public values are used. The two sets are never mixed.
            if (CheckUtil.isNotEmpty(blvs.getPrivate_sdkSecretKey())) {
                blvsSecretKey = blvs.getPrivate_sdkSecretKey();
                blvsSdkPramsKey = blvs.getPrivate_sdkPramsKey();
                blvsSdkScretStr = blvs.getPrivate_sdkScretStr();
            } else {
                blvsSecretKey = blvs.getSdkSecretKey();
                blvsSdkPramsKey = blvs.getSdkPramsKey();
                blvsSdkScretStr = blvs.getSdkScretStr();
            }
            Setting.getInstance().setBlvsSdkScretStr(blvsSdkScretStr);
            Setting.getInstance().setBlvsSecretKey(blvsSecretKey);
            Setting.getInstance().setBlvsPramsKey(blvsSdkPramsKey);
            // Live app id and secret are stored only as a pair. If either is empty, the previously
            // stored pair stays.
            if (CheckUtil.isNotEmpty(blvs.getAppId()) && CheckUtil.isNotEmpty(blvs.getAppSecret())) {
                Setting.getInstance().setBlvsLiveAppSecret(blvs.getAppSecret());
                Setting.getInstance().setBlvsLiveAppId(blvs.getAppId());
            }
            CommonUtil.initBlVSConfig(YunApplation.context, blvsSecretKey, blvsSdkPramsKey, blvsSdkScretStr, true);
        }

        GartaroCC cc = videoAccount.getCc();
        if (CheckUtil.isNotEmpty(cc)) {
            String appUserId = "";
            String appApiKey = "";
            // CC follows the same rule: a present private API key selects the private user id and
            // key together, otherwise the public pair is used.
            if (CheckUtil.isNotEmpty(cc.getPrivate_ccApiKey())) {
                appUserId = cc.getPrivate_ccUserId();
                appApiKey = cc.getPrivate_ccApiKey();
            } else {
                appUserId = cc.getCcUserId();
                appApiKey = cc.getCcApiKey();

            }
            Setting.getInstance().setCCUserId(appUserId);
            Setting.getInstance().setCCApiKey(appApiKey);
            CommonUtil.initCCConfig(YunApplation.getYunApplation(), appUserId, appApiKey, true);
        }

    }

    private void initWelcomeInfo(LoadResponse mLoginResponse) {
        // forceUpdate and appOnlineFlag count as true only for the value 1, so 0, 2 or any other
        // value is stored as false. A missing RSA public key is stored as an empty string.
        Setting.getInstance().setForceUpdate(mLoginResponse.getData().getForceUpdate() == 1);
        Setting.getInstance().setAuditStatus(mLoginResponse.getData().getAppOnlineFlag() == 1);
        String publicKey = mLoginResponse.getData().getRsapublickey();
        if (CheckUtil.isEmpty(publicKey)) {
            publicKey = "";
        }
        Setting.getInstance().setPublicKey(publicKey);
        Message msgLookTime = Message.obtain();
        msgLookTime.obj = mLoginResponse.getData();
        weakReferenceHandler.sendMessage(msgLookTime);
        // Ad jump data goes into a static field of YunApplation only when present, so an empty
        // value doesn't overwrite an earlier one.
        if (CheckUtil.isNotEmpty(mLoginResponse.getData().getAdJumpData())) {
            YunApplation.jpushDetailBean = mLoginResponse.getData().getAdJumpData();
        }
        // An ad is recorded only when an image URL is given. It is inserted as a new AdInfo row
        // tagged with the current company and school ids, with #FFFFFF as the default background,
        // and then the view is asked to show it.
        if (CheckUtil.isNotEmpty(mLoginResponse.getData().getUrl())) {
            String imgUrl = mLoginResponse.getData().getUrl();
            String bgColor = mLoginResponse.getData().getBgColor();
            if (CheckUtil.isEmpty(bgColor)) {
                bgColor = "#FFFFFF";
            }
            long mCompanyId = Setting.getInstance().getCompanyId();
            long mSchoolId = Setting.getInstance().getSchoolId();
            AdInfo adInfo = new AdInfo();
            adInfo.setBgColor(bgColor);
            adInfo.setImgUrl(imgUrl);
            adInfo.setCompanyId(mCompanyId);
            adInfo.setSchoolId(mSchoolId);
            mDaoSession.getAdInfoDao().insert(adInfo);
            mView.showAdImage();
        }
    }

    /**
     * Sends the JPush registration id to the server and ignores the response. Only user ids above
     * 1 are sent as numbers; any other value, including 1, 0 and -1, is sent as the string "0".
     */
    private void appJPushReg() {
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        if (Setting.getInstance().getUserId() > 1) {
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        } else {
            jsonObject.addProperty("userId", "0");
        }
        jsonObject.addProperty("registrationId", JPushInterface.getRegistrationID(YunApplation.getYunApplation()));
        NetManager.getApiData("appPush/reg", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
            }
        });
    }

    private void modifySysConfigServiceData(SysConfigService sysConfigService) {
        // An empty integral service name is defaulted before the single stored SysConfigService
        // row is replaced through deleteAll and insertOrReplace.
        if (CheckUtil.isNotEmpty(sysConfigService) && CheckUtil.isEmpty(sysConfigService.getServiceIntegralName())) {
            sysConfigService.setServiceIntegralName("积分");
        }
        mDaoSession.getSysConfigServiceDao().deleteAll();
        mDaoSession.getSysConfigServiceDao().insertOrReplace(sysConfigService);
    }

    private void modifyMenuData(TemplateStyle mTemplateStyle) {
        // A null template changes nothing. Otherwise the stored menu rows become the template's
        // navigators, an empty theme color becomes themeBlue, and the stored template is replaced
        // with this one.
        if (CheckUtil.isEmpty(mTemplateStyle)) return;
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(mTemplateStyle.getNavigators());
        if (CheckUtil.isEmpty(mTemplateStyle.getThemeColor())) {
            mTemplateStyle.setThemeColor("themeBlue");
        }
        Setting.getInstance().getHomeMode();
        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(mTemplateStyle);

    }


    /**
     * Resolves strings through the attached activity's resources, so it needs a view attached when
     * it is called.
     */
    private String getResString(int resId) {
        return mView.getBaseActivity().getResources().getString(resId);
    }
}
