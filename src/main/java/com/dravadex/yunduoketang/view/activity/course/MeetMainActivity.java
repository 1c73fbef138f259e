/*
 * Booking screen with two tabs over a paging view, plus a sliding drawer holding a cart header and
 * its content. onCreate sets the layout, binds the views, then builds the tabs, pages and drawer
 * listeners. initView relies on the injected DaoSession and NetManager already being set, because
 * they go to the presenter and later to the cart views. Each onResume rebuilds the cart, a
 * background view appears while the drawer is open and closes it when tapped, and a
 * MeetCommitEvent on the main thread finishes the screen.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.GodUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MeetMainPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.event.MeetCommitEvent;
import com.dravadex.yunduoketang.view.fragment.meet.MeetMainTeachersFragment;
import com.dravadex.yunduoketang.view.fragment.meet.MeetMainTimeFragment;
import com.dravadex.yunduoketang.view.widget.MeetShopCartContentView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartHeadView;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.SlidingDrawer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yd/MeetMainActivity")
public class MeetMainActivity extends BaseActivity implements OnDrawerScrollListener, OnDrawerOpenListener, OnDrawerCloseListener {
    public static final String KEY_CLASSTYPEID = "KEY_CLASSTYPEID";
    public static final String KEY_HEADPICURL = "KEY_HEADPICURL";
    public static final String KEY_TEACHER_NAME = "KEY_TEACHER_NAME";

    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;

    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.content)
    MeetShopCartContentView content;
    @BindView(R.id.handle)
    MeetShopCartHeadView handle;
    @BindView(R.id.drawer)
    SlidingDrawer drawer;

    /**
     * Built in initView with the injected network manager and session.
     */
    MeetMainPresenter presenter;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    /**
     * Read from the COURSE_ID extra in initView, defaulting to 0 when the extra is absent. The
     * cart header receives it on every resume.
     */
    public long classTypeId;

    public NetManager getmNetManager() {
        return mNetManager;
    }

    /**
     * Back finishes the screen. Tapping the background disables it first so repeat taps are
     * ignored while the close animation runs, and onDrawerClosed re-enables it.
     */
    @OnClick({com.teldadex.app_inteaching2018323.R.id.toolbar_back, R.id.view_bg})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == com.teldadex.app_inteaching2018323.R.id.toolbar_back) {
            finish();
        } else if (id == R.id.view_bg) {
            view_bg.setEnabled(false);
            drawer.animateClose();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_main);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation cardApplation = (YunApplation) getApplication();
        // Fills the @Inject fields, which initView needs for the presenter and resetShoppingCart
        // needs for the cart views.
        cardApplation.getAppComponent().inject(this);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        // Missing extra yields 0 rather than failing.
        classTypeId = getIntent().getLongExtra("COURSE_ID", 0l);
        presenter = new MeetMainPresenter(mNetManager, mDaoSession, this);

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds are
        // set first to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        String[] mTitles = {"\u7ea6\u8001\u5e08", "\u7ea6\u65f6\u95f4"};
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.white));
        segmentTabLayout.setIndicatorColor(CommonUtil.getColor(R.color.white));
        // The tab layout has no setter for its bar color, so it is set via reflection
        try {
            // The field is looked up by name. If it is missing or cannot be set, the exception is
            // swallowed and the bar keeps its default color.
            Field barColor = segmentTabLayout.getClass().getDeclaredField("mBarColor");
            barColor.setAccessible(true);
            int color = GodUtils.TranslateDark(CommonUtil.getColor(R.color.blue), 20);
            barColor.set(segmentTabLayout, color);
        } catch (Exception ex) {
        }
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position is used directly as the page index: 0 shows the teachers fragment
                // and 1 the time fragment, matching the order they are added below.
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The order here must match mTitles, since tab index doubles as page index.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MeetMainTeachersFragment.newInstance(this));
        fragmentList.add(MeetMainTimeFragment.newInstance(this));
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(basePagerAdapter);

        // The activity itself listens to the drawer. Only the open and close callbacks do any
        // work.
        drawer.setOnDrawerScrollListener(this);
        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the cart views are
        // re-initialized from the session each time.
        resetShoppingCart();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so unregister is called only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void resetShoppingCart() {
        handle.initMeetInfo(this,  classTypeId, mNetManager, mDaoSession);
        content.initMeetInfo( mDaoSession);
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollEnded() {

    }

    @Override
    public void onDrawerOpened() {
        // Shown while the drawer is open so a tap outside it reaches viewClick and closes the
        // drawer.
        view_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerClosed() {
        // Hidden and re-enabled so the next opening can be dismissed the same way.
        view_bg.setVisibility(View.GONE);
        view_bg.setEnabled(true);
    }
}
