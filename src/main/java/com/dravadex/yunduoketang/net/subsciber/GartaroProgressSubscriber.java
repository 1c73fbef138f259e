/*
 * Adds a progress dialog to BaseSubscriber. The Dialog is fetched once from the IProgressDialog in
 * the constructor, shown when the stream is subscribed, and dismissed in onHandleComplete, which
 * BaseSubscriber runs after completion and after an error. isShowProgress turns showing and
 * dismissing off together.
 */
package com.dravadex.yunduoketang.net.subsciber;

import android.app.Dialog;
import android.content.Context;

import com.dravadex.yunduoketang.YunApplation;

import io.reactivex.disposables.Disposable;

/**
 * 这里通过实现IProgressDialog接口使得对话框为程序自定义
 */
public abstract class GartaroProgressSubscriber<T> extends BaseSubscriber<T> {
    private Dialog mDialog;

    private boolean isShowProgress = true;

    private IProgressDialog progressDialog;

    /**
     * Constructors without a Context use the application context and a cancelable dialog; the
     * (Context, IProgressDialog) form makes the dialog non-cancelable and keeps isShowProgress at
     * its default of true.
     */
    public GartaroProgressSubscriber(IProgressDialog progressDialog){
        super(YunApplation.context);
        this.progressDialog = progressDialog;

        this.isShowProgress = true;
        init(true);
    }
    public GartaroProgressSubscriber(IProgressDialog progressDialog, boolean isShowProgress){
        super(YunApplation.context);
        this.progressDialog = progressDialog;

        this.isShowProgress = isShowProgress;
        init(true);
    }
    public GartaroProgressSubscriber(Context context, IProgressDialog progressDialog) {
        super(context);
        this.progressDialog = progressDialog;

        init(false);
    }

    public GartaroProgressSubscriber(Context context, IProgressDialog progressDialog, boolean isShowProgress, boolean cancelable) {
        super(context);
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;

        init(cancelable);
    }

    /**
     * Does nothing when the IProgressDialog, or the Dialog it returns, is null; mDialog then stays
     * null, so showing and dismissing also do nothing.
     */
    private void init(boolean cancelable) {
        if (progressDialog==null) {
            return;
        }

        mDialog = progressDialog.getIProgressDialog();

        if (mDialog==null) {
            return;
        }
        mDialog.setCancelable(cancelable);

    }

    private void showProgress() {

        try {

            if (!isShowProgress) {
                return;
            }

            // Skips a dialog whose context is null or that is already showing, so a repeated
            // subscribe does not show it twice.
            if(null != mDialog && null != mDialog.getContext() &&!mDialog.isShowing()) {
                mDialog.show();

            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgress() {

        if (!isShowProgress) {
            return;
        }
        try {
            if(null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
                // After the first dismissal the IProgressDialog reference is dropped, while
                // mDialog is kept.
                progressDialog = null;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        showProgress();
    }

    @Override
    protected void onHandleComplete() {
        dismissProgress();
        super.onHandleComplete();
    }
}
