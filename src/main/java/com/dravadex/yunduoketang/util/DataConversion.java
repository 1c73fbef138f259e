/*
 * Copies lesson data between LessonsBean and LessonsBean2 by serialising the source with JsonUtil
 * and parsing that JSON back as the other type, so only properties whose serialized names both
 * classes share are expected to carry over.
 */
package com.dravadex.yunduoketang.util;

import com.google.gson.reflect.TypeToken;
import com.gartaro.video.live_replay.bean.LessonsBean2;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.LessonsBean;

import java.util.List;

//LessonsBean 与 LessonsBean2 之间通过json进行数据转换
public class DataConversion {

    public static LessonsBean2 json2Bean(LessonsBean s) {
        return JsonUtil.json2Bean(JsonUtil.bean2Json(s), LessonsBean2.class);
    }

    public static LessonsBean json2Bean(LessonsBean2 s) {
        return JsonUtil.json2Bean(JsonUtil.bean2Json(s), LessonsBean.class);
    }

    public static List<LessonsBean> List2Bean(List<LessonsBean2> s) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the
        // parsed list holds LessonsBean objects rather than raw maps.
        return JsonUtil.json2List(JsonUtil.list2Json(s), new TypeToken<List<LessonsBean>>() {
        });
    }

    public static List<LessonsBean2> List2Bean2(List<LessonsBean> s) {
        return JsonUtil.json2List(JsonUtil.list2Json(s), new TypeToken<List<LessonsBean2>>() {
        });
    }

}
