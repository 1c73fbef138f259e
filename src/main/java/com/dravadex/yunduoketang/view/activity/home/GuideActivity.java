/*
 * Guide screen that shows one page for each image in BuildConfig.ICONS_GUIDE in a ViewPager. It
 * then leaves, either to the login chooser or through ShowPresenter toward the main screen.
 * Leaving happens on whichever comes first, a tap on the last page or a six-second timer started
 * in onCreate, and the toNextPage flag lets jump navigate only once. The presenter is attached in
 * onCreate and detached in onDestroy, where the timer is also cancelled.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.dravadex.yunduoketang.BuildConfig;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.util.GodUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ShowContract;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 引导界面
 */
@Route(path = "/yd/GuideActivity", extras = 65537)
public class GuideActivity extends BaseActivity implements ShowContract.View {
    @BindView(R.id.guide_pager)
    ViewPager mPager;
    @BindView(R.id.ydFLayoutBg)
    FrameLayout ydFLayoutBg;
    @Inject
    ShowPresenter mPresenter;
    /**
     * Set by the first jump call; later calls from the timer or the last page return without
     * navigating again.
     */
    boolean toNextPage = false;

    private GuideAdapter adapter;


    /**
     * Six seconds in one-second ticks. The ticks do nothing; only onFinish acts, and not while the
     * activity is finishing.
     */
    CountDownTimer mTimer = new CountDownTimer(6 * 1000,
            1 * 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            if (!isFinishing()) {
                jump();
            }
        }
    };

    @Override
    public void showAdImage() {

    }

    /**
     * Pages are built up front, so instantiateItem only attaches an existing view and returns it
     * as the page key. isViewFromObject compares that key by identity, and destroyItem detaches
     * the view.
     */
    private class GuideAdapter extends PagerAdapter {
        private ArrayList<View> images;

        public GuideAdapter(ArrayList<View> list) {
            this.images = list;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position));
            return images.get(position);

        }
    }

    private ArrayList<View> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // 初始化数据
        initData();
        // The adapter is created after initData, so it receives the list already filled.
        adapter = new GuideAdapter(mDatas);
        mPager.setAdapter(adapter);
        mTimer.start();
        mPresenter.takeView(this);
    }


    @Override
    protected void initThemeMode() {
        mImmersionBar.reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent15)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    private void initData() {
        // getImageDatas clears and refills mDatas and returns that same list.
        mDatas = getImageDatas();
        // With no guide images, no page gets a click handler and only the timer leaves the screen.
        if (CheckUtil.isNotEmpty(mDatas)) {
            //在最后一张图上做跳转
            mDatas.get(mDatas.size() - 1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jump();
                }
            });
        }
    }

    private ArrayList<View> getImageDatas() {
        int[] pics = BuildConfig.ICONS_GUIDE;
        // Colours are read at the same index as the images, so this array needs at least as many
        // entries as ICONS_GUIDE.
        String[] pics_bgcolor = BuildConfig.ICONS_GUIDE_BGCOLOR;
        mDatas.clear();
        for (int i = 0; i < pics.length; i++) {
            int pic = pics[i];
            View view = View.inflate(this, R.layout.activity_guide_item, null);
            ImageView mShowImage = (ImageView) view.findViewById(R.id.show_image);
            RelativeLayout mLayout = (RelativeLayout) view.findViewById(R.id.rl_all);
            int pic_bgcolor = GodUtils.StringTransColor(pics_bgcolor[i]);
            mLayout.setBackgroundColor(pic_bgcolor);
            // The frame and pager backgrounds are overwritten on each pass, so they end up with
            // the last page's colour.
            ydFLayoutBg.setBackgroundColor(pic_bgcolor);
            mPager.setBackgroundColor(pic_bgcolor);
            GlideApp.with(this).load(pic).fitCenter().into(mShowImage);
            mDatas.add(view);
        }
        return mDatas;
    }

    /**
     * 跳转处理
     */
    private void jump() {

        if (toNextPage) {
            return;
        }
        toNextPage = true;
        Setting.getInstance().setFirst();
        // When Common.IS_PRIVATE is false and the stored company id is -1, the user goes to the
        // login chooser and this screen closes. Otherwise the presenter decides the next screen.
        if (!Common.IS_PRIVATE && Setting.getInstance().getCompanyId() == -1) {
            ARouterUtils.toNavigationByGreenChannelPath("/yd/ChoseLoginActivity");
            finish();
        } else {
            mPresenter.toNeedMain(true);
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    @Override
    public void initOldTiKu() {
        mPresenter.initOldTiKu();
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        // The timer is cancelled so onFinish cannot call jump after the activity is gone.
        if (CheckUtil.isNotEmpty(mTimer)) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
