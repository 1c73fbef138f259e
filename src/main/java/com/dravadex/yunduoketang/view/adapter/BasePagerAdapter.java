package com.dravadex.yunduoketang.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面列表的 ViewPager 适配器。可带每页标题，以及每页一个附加标记（如标签对应的字符串资源 id）。
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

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
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        mTitles = titles;
        mOtherTags = otherTags;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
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
