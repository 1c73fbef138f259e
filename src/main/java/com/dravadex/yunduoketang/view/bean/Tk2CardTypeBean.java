/*
 * Groups answer-card entries under a custom type ID and name. It holds a list of Tk2CardBean
 * questions, which may have their own children, and a separate flat list of base cards. Both lists
 * are stored by reference, and serializing this bean also serializes every element in them.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;
import java.util.List;

public class Tk2CardTypeBean implements Serializable {
    private String customTypeId;
    private String customTypeName;
    private List<Tk2CardBean> questions;
    /**
     * An independent list: nothing here derives it from the children of questions or keeps the two
     * consistent.
     */
    private List<Tk2BaseCardBean> questionsChild;

    public void setCustomTypeId(String customTypeId) {
        this.customTypeId = customTypeId;
    }

    public void setCustomTypeName(String customTypeName) {
        this.customTypeName = customTypeName;
    }

    public void setQuestions(List<Tk2CardBean> questions) {
        this.questions = questions;
    }

    public void setQuestionsChild(List<Tk2BaseCardBean> questionsChild) {
        this.questionsChild = questionsChild;
    }

    public String getCustomTypeName() {
        return customTypeName;
    }

    public String getCustomTypeId() {
        return customTypeId;
    }

    public List<Tk2CardBean> getQuestions() {
        return questions;
    }

    public List<Tk2BaseCardBean> getQuestionsChild() {
        return questionsChild;
    }
}
