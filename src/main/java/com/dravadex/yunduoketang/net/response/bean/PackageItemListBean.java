package com.dravadex.yunduoketang.net.response.bean;

/**
 * A course package category of the home page reply; the app reads none of its fields.
 */
public class PackageItemListBean {
}
