/*
 * Supplies ExaminationDetailListPresenter to Dagger. create hands out one shared static factory,
 * while get and newInstance each build a fresh presenter with its no-argument constructor, so no
 * presenter is ever cached here.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster;

import dagger.internal.Factory;

public final class ExaminationDetailListPresenter_Factory implements Factory<ExaminationDetailListPresenter> {
    private static final ExaminationDetailListPresenter_Factory INSTANCE = new ExaminationDetailListPresenter_Factory();

    @Override
    public ExaminationDetailListPresenter get() {
        return new ExaminationDetailListPresenter();
    }

    public static ExaminationDetailListPresenter_Factory create() {
        return INSTANCE;
    }

    public static ExaminationDetailListPresenter newInstance() {
        return new ExaminationDetailListPresenter();
    }
}
