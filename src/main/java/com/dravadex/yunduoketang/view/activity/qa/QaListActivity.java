/*
 * Hosts a single QaListFragment that fills the content area and hands it the injected network
 * manager and database session through the MenuBarTab getters. On first creation it builds the
 * fragment from intent extras. After recreation it reuses the fragment the fragment manager
 * restored.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.home.QaListFragment;

import javax.inject.Inject;

/**
 * 问答列表：TYPE 为 2 时是某门课程的问答，否则是首页问答
 */
@Route(path = "/yd/QaListActivity", extras = 65537)
public class QaListActivity extends BaseActivity implements MenuBarTab {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    private QaListFragment mFragment;

    @Override
    protected void createComponent() {
        // After the base setup, the application's component fills the two @Inject fields that the
        // getters return.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is reused, since adding a new one would place a
        // second fragment over it.
        if (savedInstanceState != null
                && getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof QaListFragment) {
            mFragment = (QaListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }
        Intent intent = getIntent();
        if (intent.getIntExtra("TYPE", 3) == 2) {
            // Missing course extras fall back to -1, and a missing courseName arrives as null.
            mFragment = QaListFragment.newInstance(intent.getLongExtra("courseId", -1),
                    intent.getIntExtra("itemOneId", -1),
                    intent.getIntExtra("itemSecondId", -1),
                    intent.getStringExtra("courseName"));
        } else {
            mFragment = QaListFragment.newInstance(intent.getStringExtra("homeTabTitle"));
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so both onCreate paths must leave mFragment set.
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
