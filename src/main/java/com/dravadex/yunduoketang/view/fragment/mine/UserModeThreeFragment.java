/*
 * Uses the parent's list layout; the settings button is hidden only after super.initView has bound
 * mSetting.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

/**
 * 我的界面（第三种样式）：与第二种同为列表，设置入口在列表末尾，因此隐藏顶部的设置按钮。
 */
public class UserModeThreeFragment extends UserModeTwoFragment {

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        mSetting.setVisibility(View.GONE);
    }
}
