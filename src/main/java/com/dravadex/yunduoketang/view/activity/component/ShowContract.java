/*
 * Declares the View and Presenter pair for the launch page. The View re-exposes Activity methods
 * such as finish, isFinishing and getIntent, plus its BaseActivity and progress dialog. This lets
 * the Presenter end or inspect the screen without holding an Activity reference.
 */
package com.dravadex.yunduoketang.view.activity.component;

import android.app.Dialog;
import android.content.Intent;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

/**
 * @description：启动页
 */
public interface ShowContract {

    interface View extends BaseView<Presenter>, IProgressDialog {

        void initOldTiKu();

        void showAdImage();

        void finish();

        boolean isFinishing();

        @Override
        Dialog getIProgressDialog();

        BaseActivity getBaseActivity();

        void appPushUnbind(long pushId);

        Intent getIntent();
    }

    interface Presenter extends BasePresenter<View> {

        void initOldTiKu();

        void toNeedMain(boolean needUnbindPush);
    }
}
