/*
 * Supplies one TopicFragment per TikuTopic to a ViewPager. Each fragment is built from the topic's
 * remote id plus the mode, chapter mode, net flag and exercise id read from the TopicActivity when
 * that page is created. Instantiated pages are recorded by position as weak references, so the
 * activity can reach a live page through getItemFragment or push a new text size to every cached
 * page with changeTextSize. destroyItem drops the entry, so only pages the pager currently holds
 * are reached.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.fragment.tkOne.TopicFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopicFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    List<TikuTopic> tikuTopicList;
    TopicActivity topicActivity;

    /**
     * Weak references do not keep fragments alive. A cleared reference makes getItemFragment
     * return null and is skipped by changeTextSize.
     */
    SparseArray<WeakReference<Fragment>> cacheFragments = new SparseArray<>();

    /**
     * Private, so callers must supply the activity and the topic list through the public
     * constructor.
     */
    private TopicFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TopicFragmentStatePagerAdapter(FragmentManager fm, TopicActivity topicActivity, List<TikuTopic> tikuTopicList) {
        this(fm);
        this.topicActivity = topicActivity;
        this.tikuTopicList = tikuTopicList;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes the list directly, and getCount reads the same list's size.
        TikuTopic topic = tikuTopicList.get(position);
        return TopicFragment.newInstance(topic.getRemote_id(), topicActivity.getmMode(), topicActivity.getmChapterMode(), topicActivity.getIsNet(), topicActivity.getExerciseid());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class either returns the fragment it already holds for this position or creates
        // one through getItem. Both cases are cached.
        TopicFragment fragment = (TopicFragment) super.instantiateItem(container, position);
        WeakReference<Fragment> weakReference = new WeakReference<>(fragment);
        cacheFragments.put(position, weakReference);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is dropped before the base class removes the fragment, so a later lookup at
        // this position returns null until the page is created again.
        cacheFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tikuTopicList.size();
    }

    public TopicFragment getItemFragment(int position) {
        WeakReference<Fragment> fragmentWeakReference = cacheFragments.get(position);
        TopicFragment fragment = null;
        // A position with no cached entry returns null.
        if(CheckUtil.isNotEmpty(fragmentWeakReference)) {
            fragment = (TopicFragment) fragmentWeakReference.get();
        }
        return fragment;
    }

    public void changeTextSize(int size) {
        // Walks the sparse keys by index, so only positions currently cached receive the new size.
        for (int i = 0; i < cacheFragments.size(); i++) {
            int key = cacheFragments.keyAt(i);
            WeakReference<Fragment> f = cacheFragments.get(key);
            if(CheckUtil.isNotEmpty(f)) {
                if (CheckUtil.isNotEmpty(f.get())) {
                    TopicFragment topicFragment = (TopicFragment) f.get();
                    if (CheckUtil.isNotEmpty(topicFragment)) {
                        topicFragment.changeTextSize(size);
                    }
                }
            }
        }
    }

}
