/*
 * Unscoped Dagger subcomponent that injects SubjectTestActivity with bindings from
 * SubjectTestModule. It is created through a parent component.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectTestActivity;

import dagger.Subcomponent;

@Subcomponent(modules = SubjectTestModule.class)
public interface SubjectTestComponent {
    void inject(SubjectTestActivity activity);
}
