/*
 * Integer codes 1000 to 1007 for login, registration, password and WeChat flows; SOURCE retention
 * drops the annotation after compilation.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginNewType {
    int LOGIN = 1000;
    int REGISTER = 1001;
    int PWD_FORGOT=1002;
    int PWD_NEW_SET=1003;
    int PWD_SET = 1004;
    int REGISTER_WEI_XIN = 1005;
    int LOGIN_WEI_XIN = 1006;
    int SMS_LOGIN = 1007;

}
