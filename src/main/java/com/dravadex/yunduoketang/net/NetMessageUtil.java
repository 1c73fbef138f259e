/*
 * Named integer status codes for network results: 0 means success, while -2, 8, 18, 20 and 100
 * mark token, timeout, password-change and account-cancelled conditions.
 */
package com.dravadex.yunduoketang.net;

/**
 * 网络错误
 */

public class NetMessageUtil {
    public static final int FLAG_SUCCEE = 0;      //交易成功;
    public static final int FLAG_TOKEN_INVALID = -2;      //token失效,被挤下线;
    public static final int FLAG_PASSWROD_CHANGE = 18;      //密码已经修改;
    public static final int FLAG_TX_OUTTIME = 8;      //交易超时
    public static final int FLAG_TOKEN_OUTTIME = 100;      //token  过时了
    public static final int FLAG_TOKEN_BAN = 20;      // 账号已被注销

}
