/*
 * Hosts two VIP-area tabs, courses and course packages, each a child fragment in a
 * NoScrollViewPager driven by a SlidingTabLayout. The second tab's title comes from the first
 * stored SysConfigService row, with a string resource as fallback. The host activity passes a
 * VipPrivilegeBean to initData, which keeps it in vb. setData forwards it only to the fragment of
 * the current tab, and each tab switch forwards it again. refreshComplete likewise reaches only
 * the current tab's fragment.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.response.bean.VipPrivilegeBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class VipAreaMoreFragmentAll extends BaseFragment {
    /**
     * Set only by newInstance. The tab fragments are instead given getActivity cast to
     * VipAreaMoreActivity.
     */
    VipAreaMoreActivity activity;

    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    /**
     * Set by every setData call, including one with an empty bean, and read through isInitData.
     */
    boolean initDatas = false;
    /**
     * The latest bean from initData. It is reused after the pager is bound and on each tab switch.
     */
    private VipPrivilegeBean vb;

    /**
     * List index matches pager position: 0 holds the course fragment and 1 the package fragment.
     * setData and refreshComplete rely on this when they pick by getmCurrentPosition.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();

    public static VipAreaMoreFragmentAll newInstance(VipAreaMoreActivity activity) {
        VipAreaMoreFragmentAll fragment = new VipAreaMoreFragmentAll();
        fragment.activity = activity;
        return fragment;
    }

    public boolean isInitData() {
        return this.initDatas;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_viparea_more_all);
        ButterKnife.bind(this, mContentView);
        // Reads every SysConfigService row from the DAO session on the calling thread. Only the
        // first row's package name is used.
        List<SysConfigService> configs = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        String title = getResources().getString(R.string.coursepackage);
        if (CheckUtil.isNotEmpty(configs)) {
            title = configs.get(0).getServiceClassPackageName();
        }
        List<String> tabs = new ArrayList<>();
        // Tab order must match the fragment order set up in initTab.
        tabs.add("   课程   ");
        tabs.add("  " + title + "  ");
        initTab(tabs);
        // Delivers a bean that initData stored before the pager was bound.
        if (CheckUtil.isNotEmpty(vb)) {
            setData(vb);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    private void initTab(List<String> tabs) {
        // An empty list leaves the pager without an adapter and tabFragments untouched.
        if (CheckUtil.isEmpty(tabs)) {
            return;
        }
        // Cleared so that a repeated initView does not append a second pair of fragments.
        tabFragments.clear();
        String[] tabTitles = tabs.toArray(new String[tabs.size()]);
        // The cast throws ClassCastException when the host is some other activity type.
        tabFragments.add(VipAreaMoreFragment.newInstance((VipAreaMoreActivity) getActivity()));
        tabFragments.add(VipAreaMorePkgFragment.newInstance((VipAreaMoreActivity) getActivity()));
        // Using the child fragment manager ties the tab fragments to this fragment's lifecycle.
        mVpContent.setAdapter(new BasePagerAdapter(getChildFragmentManager(), tabFragments));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.course_new_vip_tag_color));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.home_bottom_text_color_1));
        slidingtablayout.setViewPager(mVpContent, tabTitles);
        // Selecting a tab pushes the stored bean again so the fragment now shown gets its list.
        // When vb is null, setData only sets initDatas.
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setData(vb);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the course tab at position 0.
        slidingtablayout.setCurrentTab(0);
    }

    public void refreshComplete() {
        // Before the pager is bound there are no tab fragments and nothing to finish.
        if (CheckUtil.isEmpty(mVpContent)) {
            return;
        }
        // Only the fragment at the current position is told to finish. The other tab's spinner is
        // left as it is.
        if (tabFragments.get(mVpContent.getmCurrentPosition()) instanceof VipAreaMoreFragment) {
            ((VipAreaMoreFragment) tabFragments.get(mVpContent.getmCurrentPosition())).refreshComplete();
        } else if (tabFragments.get(mVpContent.getmCurrentPosition()) instanceof VipAreaMorePkgFragment) {
            ((VipAreaMorePkgFragment) tabFragments.get(mVpContent.getmCurrentPosition())).refreshComplete();
        }
    }

    /**
     * The bean is stored first so the pager, once bound, and later tab switches can reuse it.
     * Delivery and the end of the refresh are skipped while the pager is unbound.
     */
    public void initData(VipPrivilegeBean vip) {
        this.vb = vip;
        if (CheckUtil.isNotEmpty(mVpContent)) {
            setData(vip);
        }
        refreshComplete();
    }

    /**
     * Example: on position 1, getVipClassPackages goes to VipAreaMorePkgFragment.initData, and
     * getVipCourses waits for a later call made while position 0 is current. mVpContent is read
     * without a check, so the pager must already be bound.
     */
    public void setData(VipPrivilegeBean vip) {
        this.initDatas = true;
        // initDatas is set before this check, so an empty bean still counts as delivered.
        if (CheckUtil.isEmpty(vip)) {
            return;
        }
        if (tabFragments.get(mVpContent.getmCurrentPosition()) instanceof VipAreaMoreFragment) {
            ((VipAreaMoreFragment) tabFragments.get(mVpContent.getmCurrentPosition())).initData(vip.getVipCourses());
        } else if (tabFragments.get(mVpContent.getmCurrentPosition()) instanceof VipAreaMorePkgFragment) {
            ((VipAreaMorePkgFragment) tabFragments.get(mVpContent.getmCurrentPosition())).initData(vip.getVipClassPackages());
        }
    }
}
