/*
 * Exposes the app's custom permission names as string constants, grouped under the nested
 * permission class.
 */
package com.dravadex.yunduoketang;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.teldadex.app_inteaching2018323.permission.JPUSH_MESSAGE";
        /**
         * 开启权限
         */
        public static final String open="com.teldadex.app_inteaching2018323.permission.open";
    }
}
