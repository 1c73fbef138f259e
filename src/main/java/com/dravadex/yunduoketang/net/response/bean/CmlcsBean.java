package com.dravadex.yunduoketang.net.response.bean;

/**
 * A membership purchase option listed with the member privileges; the app reads none of its
 * fields.
 */
public class CmlcsBean {
}
