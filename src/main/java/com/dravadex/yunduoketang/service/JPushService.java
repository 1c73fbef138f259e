package com.dravadex.yunduoketang.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
