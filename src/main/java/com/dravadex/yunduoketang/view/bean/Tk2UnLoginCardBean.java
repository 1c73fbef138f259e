/*
 * Wraps a list of Tk2BaseCardBean; the setter keeps the given list itself and the getter returns
 * that same list, so changes made through either reference are shared.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;
import java.util.List;

public class Tk2UnLoginCardBean implements Serializable {


    private List<Tk2BaseCardBean> questions;

    public void setQuestions(List<Tk2BaseCardBean> questions) {
        this.questions = questions;
    }

    public List<Tk2BaseCardBean> getQuestions() {
        return questions;
    }
}
