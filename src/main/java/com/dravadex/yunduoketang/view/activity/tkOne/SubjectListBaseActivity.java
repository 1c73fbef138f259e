/*
 * Chooses which subject-list screen to show after a token check, then adds it as a fragment in the
 * content area or hands off to another activity. When the activity is recreated with a fragment
 * already in place, it reuses that fragment and skips the rest. Otherwise, router injection fills
 * bd, from which the entry type (default KEY_SUBJECTS) and a title are read. TokenPresenter's
 * callback then branches: a true result leads to the tk2 list, the tk2 my-subject activity, or
 * login, depending on entry type, user validity and the config code. A false result leads to
 * login, or else a SubjectListFragment. onResume touches only that SubjectListFragment.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectDetailPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2MySubjectActivity;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectListFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2SubjectListFragment;

import javax.inject.Inject;

/**
 * Reachable by path through the router, which passes a Bundle under KEY_BUNDLE.
 */
@Route(path = "/yd/SubjectListBaseActivity")
public class SubjectListBaseActivity extends BaseActivity implements MenuBarTab {

    /**
     * Key inside bd that selects the entry type.
     */
    public static final String KEY_TYPE = "key_type";
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @Autowired(name = "KEY_BUNDLE")
    Bundle bd;
    /**
     * Only KEY_SUBJECTS is compared against; any other entry type on the success path opens the
     * my-subject activity.
     */
    public static final int KEY_SUBJECT_MY = 1000, KEY_SUBJECTS = 1001;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Set only on the false-token path, or on restore when the existing fragment is a
     * SubjectListFragment.
     */
    private SubjectListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager has already restored the content fragment, so adding
        // another would stack a second one.
        if (savedInstanceState != null
                && getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SubjectListFragment) {
                mFragment = (SubjectListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            }
            // Returning here skips router injection, so bd stays unset on this path.
            return;
        }
        ARouterUtils.getARouter().inject(this);
        // Falls back to KEY_SUBJECTS when bd or the key is absent.
        final int enterType = BundleUtil.getIntFormBundle(bd, KEY_TYPE, KEY_SUBJECTS);
        final String title = BundleUtil.getStringFormBundle(bd, "homeTabTitle");
        // The click listener passed here finishes the activity when TokenPresenter invokes it.
        new TokenPresenter(this, true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new TokenPresenter.GetTokenSuccess() {
            @Override
            public void tokenSuccess(boolean result) {
                if (result) {
                    if (enterType == KEY_SUBJECTS) {
                        // Users flagged as not valid need the config check before the list may
                        // open.
                        if (Setting.getInstance().isUnValidUser()) {
                            SubjectDetailPresenter.checkTkConfig(SubjectListBaseActivity.this, new SubjectDetailPresenter.SubjectConfigInterface() {
                                @Override
                                public void config(int toukeEntrance) {
                                    switch (toukeEntrance)
                                    {
                                        // 102: guests have to log in first
                                        case 102:
                                            ModeController.startLogin(getContext());
                                            finish();
                                            break;
                                        // Any code other than 102 opens the tk2 subject list.
                                        default:
                                            YdTk2SubjectListFragment tk2SubjectListFragment = YdTk2SubjectListFragment.newInstance(title);
                                            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tk2SubjectListFragment).commit();
                                            break;
                                    }
                                }
                            });
                        } else {
                            YdTk2SubjectListFragment tk2SubjectListFragment = YdTk2SubjectListFragment.newInstance(title);
                            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tk2SubjectListFragment).commit();
                        }
                    } else {
                        // Non-KEY_SUBJECTS entry types open the my-subject activity and close this
                        // one.
                        YdTk2MySubjectActivity.start(getContext());
                        finish();
                    }
                } else {
                    // With no user id (-1) and a config that requires login, the screen goes to
                    // login instead of the list.
                    if (Setting.getInstance().getUserId() == -1 && HomePresenter.isTikuRequireLogin(mDaoSession)) {
                        ModeController.startLogin(SubjectListBaseActivity.this);
                        finish();
                        return;
                    }
                    // The only place mFragment is created, so onResume's back-icon call happens
                    // only on this path.
                    mFragment = SubjectListFragment.newInstance(enterType, title);
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commit();
                }
            }
        });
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
    protected void onResume() {
        super.onResume();
        // Null when a tk2 fragment or another activity was chosen, in which case nothing is done.
        if (mFragment != null)
            mFragment.showBackIcon();
    }
}
