package com.dravadex.yunduoketang.data.video

/**
 * describe: 视频课程管理
 */
class VideoManager
