/*
 * Runs background work and a result callback for a host held only through a weak reference, so a
 * pending task does not keep the host reachable. Subclasses implement handleBackground and
 * handlePostExecute, and each is skipped once the host has been collected.
 */
package com.dravadex.yunduoketang.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有宿主的 AsyncTask；宿主已回收时不再执行回调
 */
public abstract class WeakAsyncTask<Params, Progress, Result, T> extends AsyncTask<Params, Progress, Result> {
    private final WeakReference<T> reference;

    public WeakAsyncTask(T target) {
        reference = new WeakReference<>(target);
    }

    @Override
    protected final Result doInBackground(Params... params) {
        T target = reference.get();
        // If the host is gone before the worker runs, the result is null; onPostExecute then finds
        // no host either, so neither hook runs.
        return target == null ? null : handleBackground(target, params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        T target = reference.get();
        if (target != null) {
            handlePostExecute(target, result);
        }
    }

    protected abstract Result handleBackground(T target, Params... params);

    protected abstract void handlePostExecute(T target, Result result);
}
