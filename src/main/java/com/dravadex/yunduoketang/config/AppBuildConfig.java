/*
 * Holds one public, mutable instance field for an app signatures MD5 value.
 */
package com.dravadex.yunduoketang.config;

public class AppBuildConfig {

    public String APP_SIGNATURES_MD5 = "";
}
