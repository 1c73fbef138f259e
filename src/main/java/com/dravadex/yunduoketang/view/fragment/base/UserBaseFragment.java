/*
 * Backs the user-profile tab: a static factory picks one of three concrete fragments by theme mode
 * and passes the title and mode through the arguments bundle. Each time the tab becomes visible, a
 * chain of server calls runs in order: the invite check, then the current user, then the homework
 * notice and the unread message count. Results are saved through the injected DaoSession and
 * handed to the abstract hooks that subclasses implement. Red-dot changes travel as EventBus
 * events that this fragment posts and also receives, then forwards to showDot or goneDot.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDPermission;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.HomeWorkNotifyBean;
import com.dravadex.yunduoketang.database.bean.InviteCheckStudentBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.MsgCountBean;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.mine.UserModeOneFragment;
import com.dravadex.yunduoketang.view.fragment.mine.UserModeThreeFragment;
import com.dravadex.yunduoketang.view.fragment.mine.UserModeTwoFragment;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class UserBaseFragment extends BaseFragment {
    /**
     * Built in onCreateComponent from the host activity's component, and also used there to fill
     * the injected fields below.
     */
    protected UserComponent mUserComponent;
    /**
     * loginInfo calls exactly one of these two hooks, depending on whether the stored user id
     * equals -1.
     */
    protected abstract void initLogin();
    protected abstract void initLogout();
    public abstract void initTheme();
    /**
     * Called on the main thread for every show or hide dot event, including the ones setMsgCount
     * posts for the message page path.
     */
    protected abstract void showDot(EventShowDotEvent event);
    protected abstract void goneDot(EventGoneDotEvent event);
    /**
     * Receives the homework notice data only when the server replies with flag 0.
     */
    protected abstract void showHomeWorkDot(HomeWorkNotifyBean workNotifyBean);
    /**
     * Receives the user data after a successful current-user request, right after loginInfo has
     * run with the newly stored record.
     */
    protected abstract void initLvInfo(UserInfoBean userInfoBean);
    /**
     * These stay null until onCreateComponent runs the inject call, so no request method may run
     * before that.
     */
    @Inject public UserPresenter mUserPresenter;
    @Inject public DaoSession mDaoSession;
    @Inject public NetManager mNetManager;
    private Unbinder unbinder;
    private ConfirmDialog mConfirmDialog;
    public ThemeModeEnum getThemeModeEnum() {
        return themeModeEnum;
    }
    /**
     * Filled from the arguments in onCreateView; it stays null if the fragment was created without
     * arguments.
     */
    public ThemeModeEnum themeModeEnum;
    public  String titleContent = "";
    public abstract void setHoldDatas(ArrayList<UserHold> list);
    /**
     * A null mode falls back to MODE_ONE. For example, newInstance("Me", null) stores MODE_ONE and
     * returns a UserModeOneFragment.
     */
    public static UserBaseFragment newInstance(String text, ThemeModeEnum modeEnum) {
        Bundle bundle = new Bundle();
        bundle.putString("content", text);
        if (CheckUtil.isEmpty(modeEnum)) {
            modeEnum = ThemeModeEnum.MODE_ONE;
        }
        // The mode is stored after the fallback, so onCreateView never reads a null mode from a
        // bundle built here.
        bundle.putSerializable("ThemeModeEnum", modeEnum);
        UserBaseFragment baseFragment = null;
        switch (modeEnum) {
            case MODE_ONE:
                baseFragment = new UserModeOneFragment();
                break;
            case MODE_TWO:
                baseFragment = new UserModeTwoFragment();
                break;
            case MODE_THREE:
                baseFragment = new UserModeThreeFragment();
                break;
        }
        baseFragment.setArguments(bundle);
        return baseFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are copied into fields before the base class builds the view, so code that
        // runs during view creation sees the mode and title.
        if (CheckUtil.isNotEmpty(getArguments())) {
            themeModeEnum = (ThemeModeEnum) getArguments().getSerializable(
                    "ThemeModeEnum");
            titleContent = BundleUtil.getStringFormBundle(getArguments(), "content");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Receives events only while registered, which starts in initView and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDotEvent(EventShowDotEvent event){
        showDot(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoneDotEvent(EventGoneDotEvent event){
        goneDot(event);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is released in onDestroyView. The Unbinder must exist before that runs, or
        // unbind would fail on null.
        unbinder = ButterKnife.bind(this, mContentView);
        mConfirmDialog = new ConfirmDialog(getContext());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {

    }

    /**
     * When isViewdestroy is true the data refresh is skipped, but the login or logout layout is
     * still applied.
     */
    @Override
    public void onFirstUserVisible(boolean isViewdestroy) {
        if (!isViewdestroy){
            initData();
        }
        loginInfo();
    }

    public void loginInfo(){
        if (isLogin()){
            initLogin();
        }else {
            initLogout();
        }
    }

    /**
     * On later visits the theme, the data and the login layout are all refreshed, in that order.
     */
    @Override
    public void onUserVisible() {
        initTheme();
        initData();
        loginInfo();
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Starts the request chain. Each later request begins from a success callback in the one
     * before it, so the calls never overlap.
     */
    protected void initData(){
        getInviteCheckStudent();
    }
    /**
     * A user id of 0 also skips this request, unlike the invite and homework checks, which stop
     * only for negative ids.
     */
    private void getMessageCount(){
        if (Setting.getInstance().getUserId() <= 0){
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/getStudentReadSum", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<MsgCountBean> gartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MsgCountBean>>() {});
                if (gartaroApiResult == null) {
                    return;
                }
                // Flag 0 means success in every response handled here. Any other flag shows the
                // server message instead.
                if (gartaroApiResult.getFlag() == 0) {
                    setMsgCount(gartaroApiResult.getData());
                } else {
                    noticeError(gartaroApiResult.getMsg());
                }
            }});
                    }

    /**
     * For example, 3 unread messages post a show event carrying 3 for the message page path. Zero
     * or a negative count posts a hide event. This fragment receives both kinds through its own
     * subscribers.
     */
    private void setMsgCount(MsgCountBean msgCountBean) {
        int count = msgCountBean.getUnRead();
        if (count > 0) {
            EventBus.getDefault().post(new EventShowDotEvent("/yd/MyMsgActivity",count));
        } else {
            EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyMsgActivity"));
        }
    }
    /**
     * Checks the homework switch in the first stored config row, and stops unless that switch
     * equals 1. If the table is empty or the read throws, the request still goes out.
     */
    private void getCheckHomeWork(){
        // A negative id sends control to getCurrentuser, which returns at once for -1, so a
        // logged-out user makes no request.
        if (Setting.getInstance().getUserId() < 0) {
            getCurrentuser();
            return;
        }
        try {
            List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(list)) {
                boolean isShow = list.get(0).getServiceHomework() == 1;
                if (!isShow) {
                    return;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        JsonObject jsonObject = BasicBean.newInstance(getActivity());
        jsonObject.addProperty("token",Setting.getInstance().getToken());
        // Unlike the message count call, this uses the plain subscriber, which is not given the
        // fragment.
        NetManager.getApiData("wapHomewrok/homeworkNotify", jsonObject).subscribe(new BaseSubscriber<Response<String>>(){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<HomeWorkNotifyBean> gartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<HomeWorkNotifyBean>>() {});
                if (gartaroApiResult != null){
                    if (gartaroApiResult.getFlag() == 0){
                        showHomeWorkDot(gartaroApiResult.getData());
                    }else{
                        noticeError(gartaroApiResult.getMsg());
                    }
                }
            }

        });

    }
    /**
     * On success the stored invite record is replaced, by deleting all rows and inserting the new
     * one, so the table holds only the latest reply. The current-user fetch is then started. A
     * nonzero flag shows the error and ends the chain.
     */
    private void getInviteCheckStudent(){
        if (Setting.getInstance().getUserId() < 0) {
            getCurrentuser();
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(getActivity());
        jsonObject.addProperty("token",Setting.getInstance().getToken());
        jsonObject.addProperty("userId",Setting.getInstance().getUserId());
        NetManager.getApiData("invite/check/student", jsonObject).subscribe(new BaseSubscriber<Response<String>>(){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<InviteCheckStudentBean> gartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<InviteCheckStudentBean>>() {});
                if (gartaroApiResult != null){
                    if (gartaroApiResult.getFlag() == 0){
                        InviteCheckStudentBean inviteCheckStudentBean = gartaroApiResult.getData();
                        mDaoSession.getInviteCheckStudentBeanDao().deleteAll();
                        mDaoSession.getInviteCheckStudentBeanDao().insert(inviteCheckStudentBean);
                        getCurrentuser();
                    }else{
                        noticeError(gartaroApiResult.getMsg());
                    }
                }
            }

        });

    }
    /**
     * The id -1 marks a logged-out user, so no request is made for it.
     */
    private void getCurrentuser(){
        if (Setting.getInstance().getUserId() == -1){
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(getContext());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/getCurrentUser", jsonObject).subscribe(new BaseSubscriber<Response<String>>(){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<UserInfoBean> gartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<UserInfoBean>>() {});
                if (gartaroApiResult != null && gartaroApiResult.getFlag() == 0){
                    // The same body is parsed a second time as the database entity type. The first
                    // parse feeds initLvInfo and the second is stored, replacing any earlier user
                    // row.
                    UserInfo userInfo = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<UserInfo>>() {}).getData();
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(userInfo);
                    // Runs after the insert, so the login hook sees the newly stored user. The
                    // homework check and the message count follow only after this success.
                    loginInfo();
                    initLvInfo(gartaroApiResult.getData());
                    getCheckHomeWork();
                    getMessageCount();
                }
            }
        });
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // This requires the host to be MainActivity; any other host makes the cast throw.
        mUserComponent=((MainActivity)getActivity()).getComponent().plus(new UserModule(this));
        mUserComponent.inject(this);
    }

    /**
     * Opens settings through the green-channel helper, while toModifyUserInfo below uses plain
     * path navigation.
     */
    protected void toSetting(){
        ARouterUtils.toNavigationByGreenChannelPath("/yd/SettingActivity");
    }
    protected void toModifyUserInfo(){
        ARouterUtils.toNavigationByPath("/yd/ModifyUserInfoActivity");
    }
    protected void toLogin(){
        ModeController.startLogin(getActivity());
    }
    /**
     * Only the exact id -1 counts as logged out.
     */
    protected boolean isLogin(){
        return !(Setting.getInstance().getUserId() == -1);
    }
    /**
     * Reads the membership switch from the first config row. An empty table returns false.
     */
    protected boolean isShowVip() {
        List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(list)){
            boolean isShow = list.get(0).getServiceMember()==1;
            return isShow;
        }
        return false;
    }
    /**
     * A null holder or an empty route does nothing. The holder's bundle is attached under
     * "KEY_BUNDLE". Holders that do not require login get the green-channel extra.
     */
    public void toNextPage(UserHold userHold) {
        if (CheckUtil.isEmpty(userHold)) {
            return;
        }
        if (CheckUtil.isNotEmpty(userHold.getRouterPath())) {
            Postcard postcard = ARouterUtils.getARouterPostcardInstance(userHold.getRouterPath());
            if (CheckUtil.isNotEmpty(userHold.getBd())) {
                postcard.withBundle("KEY_BUNDLE", userHold.getBd());
            }
            if (!userHold.isRequireLogin()) {
                postcard.setExtra(ARouterUtils.GREEN_AROUTER);
            }
            // The download page needs storage permission before opening
            if ("/yd/MyDownloadActivity".equals(userHold.getRouterPath())) {
                // Navigation is passed as a callback, so it runs only after the storage permission
                // request calls back.
                YDPermission.requestStorage(() -> postcard.navigation());
            }else {
                postcard.navigation();
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running when initView never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
