/*
 * Adapts the module's fragment provider to Dagger's Factory interface. Both get and the static
 * helper call the module method and reject a null result, so a module built with a null fragment
 * fails at the first lookup rather than later.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.fragment.home.QaListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BbsCircleModule_PrivideCircleActivityFactory implements Factory<QaListFragment> {
    private final BbsCircleModule module;

    public BbsCircleModule_PrivideCircleActivityFactory(BbsCircleModule module) {
        this.module = module;
    }

    @Override
    public QaListFragment get() {
        return privideCircleActivity(module);
    }

    public static BbsCircleModule_PrivideCircleActivityFactory create(BbsCircleModule module) {
        return new BbsCircleModule_PrivideCircleActivityFactory(module);
    }

    /**
     * checkNotNull throws NullPointerException with the message below when the module returns
     * null.
     */
    public static QaListFragment privideCircleActivity(BbsCircleModule module) {
        return Preconditions.checkNotNull(module.privideCircleActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
