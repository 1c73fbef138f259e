/*
 * Backs a ViewPager with a list of Fragments given by the caller, one page per entry; the list is
 * kept by reference, not copied.
 */
package com.gensee.rtdemo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 直播页标签的 ViewPager 适配器：每页一个 Fragment。
 */
public class ZsBasePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ZsBasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
