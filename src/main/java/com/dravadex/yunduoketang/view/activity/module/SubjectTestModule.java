/*
 * Holds the SubjectTestActivity from construction and offers only a SubjectTestPresenter binding.
 * Each request creates a new presenter from that activity plus the DaoSession and NetManager the
 * graph supplies; the activity itself is not exposed to the graph.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectTestActivity;

import dagger.Provides;

@dagger.Module
public class SubjectTestModule {
    private SubjectTestActivity mSubjectPaperTypeActivity;

    public SubjectTestModule(SubjectTestActivity mSubjectPaperTypeActivity) {
        this.mSubjectPaperTypeActivity = mSubjectPaperTypeActivity;
    }

    @Provides
    SubjectTestPresenter providePresenter(DaoSession mDaoSession, NetManager mNetManager) {
        return new SubjectTestPresenter(mSubjectPaperTypeActivity, mDaoSession, mNetManager);
    }
}
