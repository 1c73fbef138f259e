/*
 * Base for filter panels that pass the chosen JSON filter params to a listener. A host activity
 * that implements OnParamsListener becomes the listener on attach, and setOnParamsListener can set
 * or replace it.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.app.Activity;

import com.google.gson.JsonObject;

/**
 * 课程/课程包筛选面板的基类：子类拼好筛选参数后调用 confirm，参数交给 OnParamsListener。
 * 宿主页面实现 OnParamsListener 时会被自动设为监听者。
 */
public abstract class BaseCourseTypeFragment extends BaseFragment {

    public interface OnParamsListener {
        void onConfirm(JsonObject mParams);
    }

    protected OnParamsListener mOnParamsListener;

    public void setOnParamsListener(OnParamsListener listener) {
        mOnParamsListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs on every attach, so an earlier listener is replaced when the new activity
        // implements the interface; otherwise the earlier one stays.
        if (activity instanceof OnParamsListener) {
            mOnParamsListener = (OnParamsListener) activity;
        }
    }

    /**
     * Hands the chosen filter params to the listener; without one nothing happens.
     */
    protected void confirm(JsonObject params) {
        if (mOnParamsListener != null) {
            mOnParamsListener.onConfirm(params);
        }
    }
}
