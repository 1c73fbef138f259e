/*
 * String constants for the SMS purpose parameter; the values keep their literal casing, e.g.
 * "findPwd", and SOURCE retention drops the annotation after compiling.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * type：regist(注册),findPwd(找回密码),updatePhone(更换手机号),verifyCode(验证码登录)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SmsType {
    String SMS_REGISTER = "regist";
    String SMS_FIND = "findPwd";
    String SMS_CHANGE_PHONE="updatePhone";
    String SMS_LOGIN = "verifyCode";

}
