package com.dravadex.yunduoketang.view.activity.web;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 应用内浏览器：按路由打开的 H5 页面（推送、广告、首页导航的链接）。extras web_load_url 与
 * is_show_title 的处理和页面本身都由 GartaroWebH5Activity 完成，绑定也沿用它的。
 */
@Route(path = "/yd/GartaroBrowerActivity", extras = 65537)
public class GartaroBrowerActivity extends GartaroWebH5Activity {
}
