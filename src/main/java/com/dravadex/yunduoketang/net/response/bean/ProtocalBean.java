package com.dravadex.yunduoketang.net.response.bean;

/**
 * The purchase agreement settings of a course or course package; the app reads none of its
 * fields.
 */
public class ProtocalBean {
}
