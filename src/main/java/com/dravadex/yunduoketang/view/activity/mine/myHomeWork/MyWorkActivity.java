/*
 * Shows the user's homework in three swipeable tabs, each a MyWorkFragment created with a
 * different status string, with tab titles taken from string resources. The toolbar back button
 * finishes the activity. The steps run in order: bind the views, style the toolbar, build the
 * fragments and pager, attach the tab strip, and finally set up the download-related SDK
 * configuration from values held in Setting.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.mine.MyWorkFragment;

import java.util.ArrayList;

/**
 * 我的作业Activity
 */
@Route(path = "/yd/MyWorkActivity")
public class MyWorkActivity extends BaseActivity {
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    /** 退出 */
    @BindView(R.id.toolbar_back)
    Button mBack;

    /**
     * Calls finish directly rather than onBackPressed, and sets no result.
     */
    @OnClick(R.id.toolbar_back)
    void mBack() {
        finish();
    }

    @BindView(com.dravadex.yunduoketang.R.id.my_work_vp)
    ViewPager myWorkVp;
    @BindView(com.dravadex.yunduoketang.R.id.my_work_tab)
    SlidingTabLayout myWorkTab;
    /**
     * The order of fragments here must match the titles array in initTabTitle, so index 0 pairs
     * with the first title.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_my_work);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initTabData();
    }

    private void initView() {
        mTitle.setText(com.dravadex.yunduoketang.R.string.my_work);
        Drawable drawable = DrawableUtils.tintDrawable(
                CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    private void initTabData() {
        // The strings given to newInstance are the only thing that tells the tabs apart; their
        // meaning is handled inside MyWorkFragment.
        tabFragments.add(MyWorkFragment.newInstance("10"));
        tabFragments.add(MyWorkFragment.newInstance("1"));
        tabFragments.add(MyWorkFragment.newInstance("3"));

        myWorkVp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // A limit of 2 with three pages keeps every tab's fragment alive whichever tab is shown,
        // so switching tabs does not recreate them.
        myWorkVp.setOffscreenPageLimit(2);
        // The tab strip reads the pager's adapter when it is attached, so this must run after
        // setAdapter.
        initTabTitle();
        initDownloadConfig();
    }

    private void initTabTitle() {
        String[] titles = {getString(com.dravadex.yunduoketang.R.string.to_submit),
                getString(com.dravadex.yunduoketang.R.string.submit), getString(com.dravadex.yunduoketang.R.string.examines)};
        myWorkTab.setViewPager(myWorkVp, titles);
        myWorkTab.setIndicatorColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        myWorkTab.setTextSelectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));//选中文字颜色
        myWorkTab.setUnderlineColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        myWorkTab.setTextUnselectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.chat_name_other_people));
        myWorkTab.setDividerColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        myWorkTab.setCurrentTab(0);

    }


    /**
     * 初始化视频下载相关的SDK配置
     */
    private void initDownloadConfig() {
        // Both SDK setups read their keys from the Setting singleton at the moment this screen is
        // created, after the tabs are in place.
        CommonUtil.initBlVSConfig(YunApplation.context, Setting.getInstance().getBlvsSecretKey(), Setting.getInstance().getBlvsPramsKey(), Setting.getInstance().getBlvsSdkScretStr(), true);

        CommonUtil.initCCConfig((YunApplation) getApplication(), Setting.getInstance().getCCUserId(), Setting.getInstance().getCCApiKey(), true);
    }

}
