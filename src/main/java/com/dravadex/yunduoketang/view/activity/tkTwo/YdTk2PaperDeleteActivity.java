/*
 * Shows a fixed notice screen: a toolbar title and an empty view holding a set icon and message.
 * It makes no requests and keeps no state.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2PaperDeleteActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    /**
     * Starts the screen from any Context; no extras are passed or read.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, YdTk2PaperDeleteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_paper_delete_layout);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle("题库");
        // showEmpty is given the icon and text directly, so the screen needs no data.
        emptyView.showEmpty(R.mipmap.yd_tk2_icon_paper_delete, getString(R.string.yd_tk2_paper_delete));
    }
}
