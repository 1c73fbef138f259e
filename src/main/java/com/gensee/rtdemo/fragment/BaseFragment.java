/*
 * Builds a tab fragment's view once and keeps it for later view recreations, and turns the pager's
 * visible-hint changes into first-visible, visible and invisible callbacks. The subclass's
 * initView must call setContentView. onCreateView returns that view, and on later calls it first
 * detaches the view from its old parent and then returns it again. Visibility callbacks start only
 * after onActivityCreated has marked the fragment prepared, so a hint that arrives earlier is
 * handled there instead.
 */
package com.gensee.rtdemo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 直播页各标签的基类：首次创建视图时调 initView 和 setListener，之后复用同一个布局。
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected View mContentView;
    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            initView(savedInstanceState);
            setListener();
        } else {
            // 复用的布局要先从旧的父容器里取下来
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            // A hint that was already true before the activity existed is delivered here.
            // isFirstVisible passes true the first time, and false if onActivityCreated runs again
            // for a recreated view.
            onFirstUserVisible(isFirstVisible);
            isFirstVisible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onActivityCreated are dropped here, and onActivityCreated reads
        // the hint in force at that point. isPrepared stays true from then on, so every later hint
        // is dispatched.
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible(true);
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }

    /**
     * 设置页面布局，须在 initView 里调用
     */
    protected void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(context).inflate(layoutResID, null);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * 第一次可见时执行
     */
    public abstract void onFirstUserVisible(boolean isSshowStatusBar);

    public abstract void onUserVisible();

    public abstract void onUserInvisible();
}
