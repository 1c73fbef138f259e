package com.dravadex.yunduoketang.view.fragment.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the main screen's subcomponents: a binding marked with it is created once per
 * subcomponent instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}
