/*
 * FragmentPagerAdapter over a fixed fragment list, with optional titles and per-page tags. Before
 * each update it removes fragments that an earlier adapter left in the same container, so the
 * pager shows and reuses only this adapter's pages.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面列表的 ViewPager 适配器。可带每页标题，以及每页一个附加标记（如标签对应的字符串资源 id）。
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept so startUpdate can find and remove stale fragments.
     */
    private final FragmentManager mFm;
    private final List<? extends Fragment> mFragments;
    private final List<?> mTitles;
    private final List<?> mOtherTags;

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null, null);
    }

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<?> otherTags) {
        this(fm, fragments, null, otherTags);
    }

    @SuppressWarnings("deprecation")
    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<?> titles, List<?> otherTags) {
        super(fm);
        mFm = fm;
        // A null fragment list becomes an empty one, giving a count of 0; titles and tags may stay
        // null.
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        mTitles = titles;
        mOtherTags = otherTags;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * 同一容器上重建的 ViewPager：之前的适配器留下的页面先移除，否则按标签找回的是旧页面
     * （新 ViewPager 里显示不出来），旧页面也仍在接收事件。
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        FragmentTransaction stale = null;
        // Matches on container id and skips this adapter's own fragments; all stale fragments go
        // into one transaction, which is created only when one is found.
        for (Fragment f : mFm.getFragments()) {
            if (f.getId() == container.getId() && !mFragments.contains(f)) {
                if (stale == null) stale = mFm.beginTransaction();
                stale.remove(f);
            }
        }
        // The commit runs synchronously so the removals finish before the pager looks up fragments
        // by tag; allowing state loss keeps it from throwing after state has been saved.
        if (stale != null) stale.commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when there are no titles, the position is past the list or the entry is
        // null; otherwise returns the entry's toString.
        if (mTitles != null && position < mTitles.size() && mTitles.get(position) != null) {
            return mTitles.get(position).toString();
        }
        return null;
    }

    public List<?> getTitles() {
        return mTitles;
    }

    /** 该页的附加标记，没有时为 null。 */
    public Object getOtherTagByPosition(int position) {
        if (mOtherTags != null && position >= 0 && position < mOtherTags.size()) {
            return mOtherTags.get(position);
        }
        return null;
    }
}
