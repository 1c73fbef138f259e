/*
 * Dagger factory for SubjectAdapter: get() asks its provider for the SubjectListFragment each time
 * and builds a new adapter with it. create wraps a provider in a factory, and newInstance builds
 * the adapter directly from a fragment.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectListFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectAdapter_Factory implements Factory<SubjectAdapter> {

    private final Provider<SubjectListFragment> subjectFragmentProvider;

    public SubjectAdapter_Factory(Provider<SubjectListFragment> subjectFragmentProvider) {
        this.subjectFragmentProvider = subjectFragmentProvider;
    }

    @Override
    public SubjectAdapter get() {
        return new SubjectAdapter(subjectFragmentProvider.get());
    }

    public static SubjectAdapter_Factory create(Provider<SubjectListFragment> subjectFragmentProvider) {
        return new SubjectAdapter_Factory(subjectFragmentProvider);
    }

    public static SubjectAdapter newInstance(SubjectListFragment subjectFragment) {
        return new SubjectAdapter(subjectFragment);
    }
}
