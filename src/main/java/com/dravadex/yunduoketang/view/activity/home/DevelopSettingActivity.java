/*
 * Developer screen that picks one of five server environments, a tiku switch and a home mode, and
 * on save stores them through Setting, wipes cached user and school data, and exits the app. The
 * five environment switches act as a radio group: onEnvironmentCheckedChanged turns the others off
 * and records the chosen one in checkswid, while onTikuCheckedChanged tracks the tiku switch in
 * tikuCheckswid. initSDKDevelop sets both from the current root URL and the stored setting. The
 * save button opens a confirm dialog whose listener writes the values, clears the data and exits,
 * in that order.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kyleduo.switchbutton.SwitchButton;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.sollavo.yunduoketang.ydappstatistics.event.CloseConnectEvent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.UserSetting;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.service.GartaroSocketService;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 开发者设置
 */
@Route(path = "/yd/DevelopSettingActivity", extras = 65537)
public class DevelopSettingActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @Inject
    DaoSession mDaoSession;

    private ConfirmDialog mConfirmDialog;

    /**
     * Filled by the view binding in the order cn, org, xs_org, com, cd_dev_s. initSDKDevelop
     * indexes this list by that order, so index 2 is xs_org and index 3 is com.
     */
    @BindViews({R.id.sw_cn, R.id.sw_org, R.id.sw_xs_org, R.id.sw_com, R.id.sw_cd_dev_s})
    List<SwitchButton> swList;
    /**
     * Environment code that the save listener writes: 1 cn, 2 org, 3 com, 4 xs_org, 5 cd_dev_s,
     * and 0 while no switch has been turned on. These codes do not follow the swList order.
     */
    int checkswid = 0;
    @BindView(R.id.sw_cn_tiku)
    SwitchButton swTiku;
    /**
     * Zero while the tiku switch is off, otherwise the id of the button that turned it on. It is
     * saved as-is through setSDKTiKuEnvironment.
     */
    int tikuCheckswid = 0;
    @BindView(R.id.sp_list)
    Spinner sp_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop_setting);
        // Binding has to happen before initView, which reads mTitle, swList and swTiku.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    private void initView() {
        mTitle.setText("开发者设置");
        mConfirmDialog = new ConfirmDialog(this);
        initSDKDevelop();
    }

    @OnClick(R.id.btn_save)
    protected void viewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                mConfirmDialog.setText("确认要更改配置信息\n并关闭应用吗?");
                mConfirmDialog.setOnclick(logoutListener);
                mConfirmDialog.show();
                break;
        }
    }

    @OnCheckedChanged({R.id.sw_cn, R.id.sw_org, R.id.sw_xs_org, R.id.sw_com, R.id.sw_cd_dev_s})
    protected void onEnvironmentCheckedChanged(CompoundButton button, boolean ischecked) {
        // Only a switch being turned on drives the group. Any off event, including the ones caused
        // by the loop below, comes back here with false and returns at once.
        if (!ischecked) {
            return;
        }
        for (SwitchButton switchButton : swList) {
            if (switchButton.getId() == button.getId()) {
                switchButton.setChecked(ischecked);
                if (button.getId() == R.id.sw_cn) {
                    checkswid = 1;
                } else if (button.getId() == R.id.sw_org) {
                    checkswid = 2;
                } else if (button.getId() == R.id.sw_com) {
                    checkswid = 3;
                } else if (button.getId() == R.id.sw_xs_org) {
                    checkswid = 4;
                } else if (button.getId() == R.id.sw_cd_dev_s) {
                    checkswid = 5;
                }
                continue;
            }
            // Every other switch is turned off, so at most one environment stays on. For example,
            // tapping sw_org sets checkswid to 2 and unchecks cn, xs_org, com and cd_dev_s.
            switchButton.setChecked(!ischecked);
        }
        // The com environment never keeps tiku on. Unchecking swTiku also drives onTikuCheckedChanged
        // back to 0.
        if (button.getId() == R.id.sw_com) {
            tikuCheckswid = 0;
            swTiku.setChecked(false);
        }
    }

    @OnCheckedChanged({R.id.sw_cn_tiku})
    protected void onTikuCheckedChanged(CompoundButton button, boolean ischecked) {
        swTiku.setChecked(ischecked);
        if (ischecked) {
            tikuCheckswid = button.getId();
        } else {
            tikuCheckswid = 0;
        }
    }

    private void initSDKDevelop() {
        // Each setChecked(true) fires onEnvironmentCheckedChanged, which sets checkswid to the current
        // environment, so saving without touching a switch keeps it. If no address matches, no
        // switch is on and checkswid stays 0.
        if (UrlList.ROOT_URL.contains("sdk.dev.platform.example/")) {
            swList.get(0).setChecked(true);
            swList.get(1).setChecked(false);
            swList.get(2).setChecked(false);
            swList.get(3).setChecked(false);
            swList.get(4).setChecked(false);
        } else if (UrlList.ROOT_URL.contains("sdk.rel.platform.example/")) {
            swList.get(0).setChecked(false);
            swList.get(1).setChecked(true);
            swList.get(2).setChecked(false);
            swList.get(3).setChecked(false);
            swList.get(4).setChecked(false);
        } else if (UrlList.ROOT_URL.contains("sdk.rel-s.platform.example/")) {
            swList.get(0).setChecked(false);
            swList.get(1).setChecked(false);
            swList.get(2).setChecked(true);
            swList.get(3).setChecked(false);
            swList.get(4).setChecked(false);
        } else if (UrlList.ROOT_URL.contains("sdk.platform.example/")) {
            swList.get(0).setChecked(false);
            swList.get(1).setChecked(false);
            swList.get(2).setChecked(false);
            swList.get(3).setChecked(true);
            swList.get(4).setChecked(false);
        } else if (UrlList.ROOT_URL.contains("sdk.dev-s.platform.example/")) {
            swList.get(0).setChecked(false);
            swList.get(1).setChecked(false);
            swList.get(2).setChecked(false);
            swList.get(3).setChecked(false);
            swList.get(4).setChecked(true);
        }
        // The stored tiku value is read with sw_cn_tiku's id as the argument. Any positive result
        // turns the switch on, and that sets tikuCheckswid through onTikuCheckedChanged.
        int tikuid = Setting.getInstance().getSDKTiKuEnvironment(R.id.sw_cn_tiku);
        swTiku.setChecked(tikuid > 0 ? true : false);
    }

    /**
     * Runs only after the confirm dialog accepts. The settings are written before the cleanup and
     * exit, so the new environment is already stored when the app starts again.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Setting.getInstance().setSDKEnvironment(checkswid);
            // Repeats the com rule from onEnvironmentCheckedChanged, so a com save always stores
            // tiku as 0, even if tiku was turned back on after com was chosen.
            if (checkswid == 3) {
                tikuCheckswid = 0;
            }
            Setting.getInstance().setSDKTiKuEnvironment(tikuCheckswid);
            setModel();
            // 在关闭APP前清除一些信息
            clearAPPInfo();
            // 重启APP
            restartApplication();
        }
    };

    private void setModel() {
        // An empty spinner yields an empty text and therefore home mode -1.
        String mode = CheckUtil.isNotEmpty(sp_list) ? sp_list.getSelectedItem().toString() : "";
        int homeMode = -1;
        // The digits 1 to 5 are checked in that order, and the first one found anywhere in the
        // selected text wins. "mode 3" gives 3, a text containing both 1 and 4 gives 1, and a text
        // with none of them leaves -1.
        if (mode.contains("1")) {
            homeMode = 1;
        } else if (mode.contains("2")) {
            homeMode = 2;
        } else if (mode.contains("3")) {
            homeMode = 3;
        } else if (mode.contains("4")) {
            homeMode = 4;
        } else if (mode.contains("5")) {
            homeMode = 5;
        }
        Setting.getInstance().setHomeMode(homeMode);
    }

    /**
     * 重启APP
     */
    private void restartApplication() {
        YunApplation.exitAPP();
    }

    /**
     * 清除一些在依赖SDK的app中使用的信息
     * 在关闭app之前调用
     * 将服务器切换成功之后，在app内所有的缓存的数据都应该被清空
     */
    private void clearAPPInfo() {
        // Each service stop sits in its own try, so a failure in one still lets the other stop and
        // the database clearing run.
        try {
            // 停止所有的正在下载的任务
            GartaroDownloadService.getInstance().stopAllDownLoadVideo();
        } catch (Exception e) {

        }
        try {
            // 停止拉起服务
            YunApplation application = (YunApplation) getApplication();
            application.stopDRMServer();
        } catch (Exception e) {

        }
        // 清空数据库
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getSearchSubjectHistoryDao().deleteAll();
        // 清空sp里存储的用户信息
        UserSetting.getInstance().clearUserInfo(this);
        appPushUnbind(0L);
        clearLoginSchool();
    }

    /**
     * Clears the company, user, school, course, menu, search history and open course tables, posts
     * a close-connection event on the default EventBus, ends the socket service, and clears the
     * saved login school.
     */
    private void clearLoginSchool() {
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
        UserSetting.getInstance().clearLoginSchool(this);
    }
}
