/*
 * Unscoped Dagger subcomponent that injects ProtocolActivity with bindings from ProtocolModule. It
 * is created through a parent component.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule;

import dagger.Subcomponent;

@Subcomponent(modules = ProtocolModule.class)
public interface ProtocolComponent {
    void inject(ProtocolActivity activity);
}
