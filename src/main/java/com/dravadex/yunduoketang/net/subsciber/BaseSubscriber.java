/*
 * Base RxJava observer that forwards each item to onHandleSuccess and sends both exceptions from
 * that call and stream errors to onHandleError. It makes onHandleComplete run after normal
 * completion and after an error, so subclasses put cleanup there. An optional context is held only
 * through a WeakReference.
 */
package com.dravadex.yunduoketang.net.subsciber;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BaseSubscriber<T> implements Observer<T>{

    public WeakReference<Context> contextWeakReference;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        if (context != null) {
            this.contextWeakReference = new WeakReference<>(context);
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
    }


    @Override
    public void onComplete() {
        onHandleComplete();
    }

    @Override
    public void onNext(T t) {
        try {
            onHandleSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            onHandleError(e);
        }
    }
    @Override
    public void onError(Throwable e) {
        // onComplete is called by hand because an observer gets either onError or onComplete,
        // never both, and cleanup in onHandleComplete must also run after an error.
        onHandleError(e);
        //调用compete
        onComplete();
    }

    protected void onHandleError(Throwable e) {
        // Falls back to the application context when CheckUtil reports the reference or its
        // context as empty, e.g. when no context was passed or it has been garbage-collected.
        YDToastUtil.showToast(CheckUtil.isNotEmpty(contextWeakReference) && CheckUtil.isNotEmpty(contextWeakReference.get()) ?
                contextWeakReference.get() :
                YunApplation.context, R.string.network_error);
        Logger.d("网络错误：" + e.getMessage());
    }
    protected void onHandleComplete() {
    }

    protected abstract void onHandleSuccess(T value);

}
