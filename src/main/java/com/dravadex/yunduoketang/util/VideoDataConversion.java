/*
 * Converts between DownLoadVideo and DownLoadVideo2 by writing one to JSON with JsonUtil and
 * reading it back as the other. Only properties whose JSON names match carry over; the rest are
 * dropped or left at their defaults.
 */
package com.dravadex.yunduoketang.util;

import com.google.gson.reflect.TypeToken;
import com.gartaro.video.videoplay.bean.DownLoadVideo2;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

import java.util.List;

//DownLoadVideo 与 DownLoadVideo2 之间通过json进行数据转换
public class VideoDataConversion {

    public static DownLoadVideo2 json2Bean(DownLoadVideo s) {
        return JsonUtil.json2Bean(JsonUtil.bean2Json(s), DownLoadVideo2.class);
    }

    public static DownLoadVideo json2Bean(DownLoadVideo2 s) {
        return JsonUtil.json2Bean(JsonUtil.bean2Json(s), DownLoadVideo.class);
    }

    public static List<DownLoadVideo> List2Bean(List<DownLoadVideo2> s) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the JSON
        // is read back as a list of that class.
        return JsonUtil.json2List(JsonUtil.list2Json(s), new TypeToken<List<DownLoadVideo>>() {
        });
    }

    public static List<DownLoadVideo2> List2Bean2(List<DownLoadVideo> s) {
        return JsonUtil.json2List(JsonUtil.list2Json(s), new TypeToken<List<DownLoadVideo2>>() {
        });
    }

}
