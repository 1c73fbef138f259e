/*
 * Lists collected question groups, each with a parent id, a type id, a question type, a type name
 * and a question count.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * No setter or constructor assigns any field, so the values stay null or 0 unless written from
 * outside this class's methods; getCollectList then returns null.
 */
public class YdTk2CollectionsBean {

    private List<CollectListBean> collectList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public static class CollectListBean {
        private int parentId;
        private int qsType;
        private int typeId;
        private String typeName;
        private int questionNum;

        public int getParentId() {
            return parentId;
        }

        public int getQsType() {
            return qsType;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getQuestionNum() {
            return questionNum;
        }
    }
}
