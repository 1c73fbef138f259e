/*
 * Fragment that inflates the daily ranking layout and binds views to it; its loader, listener and
 * visibility hooks all have empty bodies.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2DailyPractivce;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

public class YdTk2DailyRankingFragment extends BaseFragment {

    YdTk2DailyPractivce activity;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.yd_tk2_dailyranking_fragment);
        // Binding comes after setContentView so that mContentView holds the inflated layout, and
        // the unbinder is kept in the base class field.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
    }



    private void getOnlineData(int page, boolean isRefresh) {
    }


    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
