/*
 * Mutable holder with no logic of its own: each field is written through its setter and read back
 * unchanged. Any consistency between fields, such as the three lists having equal length, must be
 * kept by the code that fills it.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.List;

/**
 * One question type of the answer card: for each of its questions (same index in the three lists)
 * the pager position, the user's answer and whether it is marked.
 */
public class AnswerCardBean {

    private TopicType topicType;
    /**
     * A single position next to the per-question positionList; nothing here ties it to an entry of
     * that list.
     */
    private int currentPosition;
    /**
     * Entry i is the pager position of the i-th question of this type, e.g. questions on pages 5,
     * 6 and 7 give [5, 6, 7].
     */
    private List<Integer> positionList;
    /**
     * Entry i is the answer record of the question whose position is entry i of positionList.
     */
    private List<TikuUserExerciseAnswerNet> correctList;
    private List<Boolean> markerList;
    /**
     * Both flags start false, as Java fields do, until their setters change them.
     */
    private boolean selected;
    private boolean addDecoration;

    public TopicType getTopicType() {
        return topicType;
    }

    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public List<Integer> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }

    public List<TikuUserExerciseAnswerNet> getCorrectList() {
        return correctList;
    }

    public void setCorrectList(List<TikuUserExerciseAnswerNet> correctList) {
        this.correctList = correctList;
    }

    public List<Boolean> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Boolean> markerList) {
        this.markerList = markerList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddDecoration() {
        return addDecoration;
    }

    public void setAddDecoration(boolean addDecoration) {
        this.addDecoration = addDecoration;
    }
}
