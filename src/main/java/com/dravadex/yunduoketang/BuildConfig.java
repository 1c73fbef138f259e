/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.dravadex.yunduoketang;

public final class BuildConfig {
  // Fields from default config.
  public static final int[] ICONS_GUIDE = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
  public static final String[] ICONS_GUIDE_BGCOLOR = {"#EAF2FE", "#FFF3E0", "#E8F5E9"};
}
