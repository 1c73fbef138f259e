/*
 * Runs doInBackground on a shared cached thread pool, then posts onPostExecute with its result to
 * the main thread. The pool and the main-thread handler are static, so all tasks share them.
 * execute may be called from any thread and returns the same task, and nothing in this class
 * cancels a task or reports progress.
 */
package com.dravadex.yunduoketang.util.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 简单的后台任务：doInBackground 在后台线程执行，onPostExecute 在主线程回调；可在任意线程 execute。
 */
public abstract class AsyncTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // An exception thrown here ends the pool runnable, so onPostExecute is never
                // posted.
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
        return this;
    }
}
