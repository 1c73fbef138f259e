package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.mine.VipAreaFragment;

import javax.inject.Inject;

/**
 * 会员专区：在单独页面里显示底部标签页用的 VipAreaFragment。
 */
@Route(path = "/yd/VipAreaActivity", extras = 65537)
public class VipAreaActivity extends BaseActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    private VipAreaFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("homeTabTitle");
        if (CheckUtil.isEmpty(title)) {
            title = getString(R.string.membersarea);
        }
        if (savedInstanceState != null) {
            mFragment = (VipAreaFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        if (mFragment == null) {
            mFragment = VipAreaFragment.newInstance(title);
            // The fragment fills android.R.id.content, so this activity has no layout of its own.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragment.showBackIcon();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
