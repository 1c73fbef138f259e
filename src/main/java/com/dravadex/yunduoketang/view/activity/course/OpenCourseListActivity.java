/*
 * Shows the open course list as a single OpenCourseListFragment that fills the window's content
 * area. The title comes from the "homeTabTitle" intent extra, or from the openCourse string when
 * that extra is empty. createComponent injects the NetManager and DaoSession fields from the
 * application's component, and the two getters hand those instances to callers. onResume uses the
 * fragment that onCreate found or created.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseInRoomActivity;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.course.OpenCourseListFragment;

import javax.inject.Inject;

/**
 * 公开课列表
 */
@Route(path = "/yd/OpenCourseListActivity",extras = 65537)
public class OpenCourseListActivity extends BaseInRoomActivity implements MenuBarTab {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    private OpenCourseListFragment mFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra lets the caller's home tab label override the default title.
        String title = getIntent().getStringExtra("homeTabTitle");
        if (CheckUtil.isEmpty(title)) {
            title = getString(R.string.openCourse);
        }
        // After a recreation the fragment manager has already restored the fragment, so reusing it
        // avoids stacking a second copy on top.
        mFragment = (OpenCourseListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (mFragment == null) {
            mFragment = OpenCourseListFragment.newInstance(title);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mFragment is always set by onCreate, which runs before onResume, so this call never sees
        // null.
        mFragment.showBackIcon();
    }

    @Override
    protected void createComponent() {
        // The base setup runs first, then the application component fills the @Inject fields.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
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
