/*
 * Presenter that hands a NetTikuManager, a DaoSession and the activity to BasePresenter and keeps
 * the activity; its paging fields start at page 1 with 12 items per page.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.app.Activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetTikuManager;

public class MyExamListPresenter extends BasePresenter {
  Activity activity;


  private int mPageSize =12;
  private int mPage = 1;

  public MyExamListPresenter(NetTikuManager netManager, DaoSession daoSession, Activity mActivity) {
        super(netManager,daoSession,mActivity);
        activity = mActivity;

    }

  public void loadData(int mPageSize, int mPage) {

  }
}
