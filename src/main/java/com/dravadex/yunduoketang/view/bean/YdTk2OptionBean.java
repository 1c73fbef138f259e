package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Options of a chapter exercise: the question counts to choose from, the question types and the
 * counts of all, not yet done and wrong questions.
 */
public class YdTk2OptionBean {

    private List<Integer> canDoNum;
    private List<QsTypeTemplatesBean> qsTypeTemplates;
    private int totalQsNum;
    private int notDoneQsNum;
    private int wrongQsNum;

    public List<Integer> getCanDoNum() {
        return canDoNum;
    }

    public List<QsTypeTemplatesBean> getQsTypeTemplates() {
        return qsTypeTemplates;
    }

    public int getTotalQsNum() {
        return totalQsNum;
    }

    public int getNotDoneQsNum() {
        return notDoneQsNum;
    }

    public int getWrongQsNum() {
        return wrongQsNum;
    }

    /**
     * A question type of the chapter with its number of questions.
     */
    public static class QsTypeTemplatesBean {

        private long id;
        private String typeName;
        private int qsNum;

        public long getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getQsNum() {
            return qsNum;
        }
    }
}
