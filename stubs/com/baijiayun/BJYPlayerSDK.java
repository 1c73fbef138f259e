// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun;

import android.app.Application;

/** Global settings of the BaiJiaYun player. */
public class BJYPlayerSDK {
    /** Private domain of the school's BaiJiaYun account. */
    public static String CUSTOM_DOMAIN;
    public static boolean IS_DEVELOP_MODE;
    private static boolean encrypted;

    public static class Builder {
        private final Application application;
        private boolean developMode;
        private String customDomain;
        private boolean encrypt;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public void build() {
            IS_DEVELOP_MODE = developMode;
            CUSTOM_DOMAIN = customDomain;
            encrypted = encrypt;
        }
    }
}
