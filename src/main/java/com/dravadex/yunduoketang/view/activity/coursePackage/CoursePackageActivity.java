/*
 * Shows the course-package screen by placing a CoursePackageFragment in the content area. It reads
 * a category code and a fallback title from the launching intent, then uses the first stored
 * SysConfigService row's package name as the title whenever that table has rows. mDaoSession is
 * used right after super.onCreate(), so injection in createComponent() has to have run by then.
 * The two getters hand the injected objects to MenuBarTab users, and each resume asks the fragment
 * to show its back icon.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageFragment;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/yd/CoursePackageActivity", extras = 65537)
public class CoursePackageActivity extends BaseActivity
        implements MenuBarTab {
    /**
     * Extra key for the category code, both when this screen is opened and in the result the
     * category picker sends back.
     */
    public static final String KEY_CATEGORYCODE = "categoryCode";
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    private CoursePackageFragment mFragment;
    public static final int REQUEST_CODE = 1000;
    /**
     * Result code the category picker passes to setResult() together with a chosen category code.
     */
    public static final int RESULT_CODE = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String categoryCode = BundleUtil.getStringFormBundle(bundle, KEY_CATEGORYCODE);
        String homeTabTitle = BundleUtil.getStringFormBundle(bundle, "homeTabTitle");
        // All rows are loaded but only the first is read; with an empty table the title from the
        // intent's homeTabTitle extra is kept.
        List<SysConfigService> configServices = mDaoSession.getSysConfigServiceDao().loadAll();
        String defaultTitle = homeTabTitle;
        if (CheckUtil.isNotEmpty(configServices)) {
           defaultTitle = configServices.get(0).getServiceClassPackageName();
        }
        // After the activity is recreated, the fragment manager has already restored the earlier
        // fragment into android.R.id.content; reusing it avoids stacking a second copy on top.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof CoursePackageFragment) {
            mFragment = (CoursePackageFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        } else {
            mFragment = CoursePackageFragment.newInstance(categoryCode,defaultTitle);
            getSupportFragmentManager() .beginTransaction() .add(android.R.id.content, mFragment) .commit();
        }

    }

    @Override
    protected void createComponent() {
        super.createComponent();

        /**Dagger 注入**/
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches of onCreate() assign mFragment, so it is set before any resume.
        mFragment.showBackIcon();
    }

    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }
    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Posted on each back key press before default handling; subscribers receive the
                // value 0, and super still handles the key, so normal back behaviour is unchanged.
                EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));

                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
