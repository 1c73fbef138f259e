package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of qa/queryQACategory: the question categories of the filter.
 */
public class QaClassifiesBean {

    private int flag;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QcListBean> qcList;

        public List<QcListBean> getQcList() {
            return qcList;
        }

        /**
         * A category; -1 is the "全部" entry and -2 the course questions entry made on the client.
         */
        public static class QcListBean {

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
}
