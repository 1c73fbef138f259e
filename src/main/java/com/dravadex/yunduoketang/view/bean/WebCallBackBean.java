package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.basemodule.util.JsonUtil;

/**
 * A message the question page's web view sends back, e.g. {"type":"GETANSWER","data":{"answer":"A"}}.
 */
public class WebCallBackBean {

    private String type;
    private DataBean data;

    /**
     * Null when the text is not such a message.
     */
    public static WebCallBackBean getBeanFromJsonStr(String str) {
        return JsonUtil.json2Bean(str, WebCallBackBean.class);
    }

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String answer;

        public String getAnswer() {
            return answer;
        }
    }
}
