package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of qa/searchBiaoqian: the question tags of the filter.
 */
public class QaTagBean {

    private int flag;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A tag; -1 is the "全部" entry made on the client.
     */
    public static class DataBean {

        private int id;
        private int itemId;
        private String classifyName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItemId() {
            return itemId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}
