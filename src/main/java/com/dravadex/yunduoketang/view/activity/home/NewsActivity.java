/*
 * Hosts a single NewsListFragment as the whole content of the screen. Its title comes from the
 * 'homeTabTitle' intent extra, or from the news string resource when that extra is empty. The
 * injected NetManager and DaoSession are handed out through the MenuBarTab getters.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.news.NewsListFragment;

import javax.inject.Inject;

/**
 * 通知公告
 */
@Route(path = "/yd/NewsActivity", extras = 65537)
public class NewsActivity extends BaseActivity implements MenuBarTab {


    private NewsListFragment mFragment;
    @Inject
    public NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Injects mNetManager and mDaoSession from the application's component.
     */
    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager has already re-added the fragment to
        // android.R.id.content, so it is fetched instead of adding a second copy.
        if (savedInstanceState != null) {
            mFragment = (NewsListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        if (mFragment == null) {
            String fragTitle = getIntent().getStringExtra("homeTabTitle");
            // When CheckUtil finds the extra empty, the news string resource is used as the title.
            mFragment = NewsListFragment.newInstance(CheckUtil.isEmpty(fragTitle) ? getString(R.string.news) : fragTitle);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every path through onCreate sets mFragment, so it is non-null here; the back icon is
        // re-shown each time the screen resumes.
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
}
