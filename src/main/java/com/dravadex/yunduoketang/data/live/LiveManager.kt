package com.dravadex.yunduoketang.data.live

/**
 * describe: 直播管理
 */
class LiveManager
