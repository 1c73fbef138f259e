package com.dravadex.yunduoketang.net.response.bean;

/**
 * The TalkFun account part of the live permission reply; the app reads none of its fields.
 */
public class GartaroTky {
}
