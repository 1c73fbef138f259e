package com.dravadex.yunduoketang.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's generated API (GlideApp, GlideRequests, GlideRequest) lives in
 * this package and is reached through it; the module keeps Glide's default options.
 */
@GlideModule
public final class YdAppGlideModule extends AppGlideModule {
}
