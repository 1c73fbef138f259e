/*
 * Bundles one local exercise for syncing: the exercise, its answers, its batch and the batch's
 * questions, plus the course-after-test history and result. Each part is set one at a time through
 * a setter, and none is set in a constructor, so any part left unset stays null in the payload.
 * The answer and question lists are stored as given, so a list changed by the caller after it is
 * set changes this object too.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;

import java.util.List;

/**
 * One local exercise with its batch, questions and answers, sent to tiku/submitPaper to sync it.
 */
public class TikuUserExeriseBean {

    /**
     * The exercise record itself, which the answer list belongs to.
     */
    private TikuUserExerciseNet tikuUserExercise;
    private List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerList;
    /**
     * The batch groups the questions in tikuUserBatchTopicList; these two parts are kept side by
     * side rather than nested.
     */
    private TikuUserBatchNet tikuUserBatch;
    private List<TikuUserBatchTopicNet> tikuUserBatchTopicList;
    /**
     * The two course-after-test parts are database beans used directly, unlike the exercise and
     * batch parts, which use their Net types.
     */
    private CourseAfterTestHis courseAfterTestHis;
    private CourseAfterTestResult courseAfterTestResult;

    public TikuUserExerciseNet getTikuUserExercise() {
        return tikuUserExercise;
    }

    public void setTikuUserExercise(TikuUserExerciseNet tikuUserExercise) {
        this.tikuUserExercise = tikuUserExercise;
    }

    public List<TikuUserExerciseAnswerNet> getTikuUserExerciseAnswerList() {
        return tikuUserExerciseAnswerList;
    }

    public void setTikuUserExerciseAnswerList(List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerList) {
        this.tikuUserExerciseAnswerList = tikuUserExerciseAnswerList;
    }

    public TikuUserBatchNet getTikuUserBatch() {
        return tikuUserBatch;
    }

    public void setTikuUserBatch(TikuUserBatchNet tikuUserBatch) {
        this.tikuUserBatch = tikuUserBatch;
    }

    public List<TikuUserBatchTopicNet> getTikuUserBatchTopicList() {
        return tikuUserBatchTopicList;
    }

    public void setTikuUserBatchTopicList(List<TikuUserBatchTopicNet> tikuUserBatchTopicList) {
        this.tikuUserBatchTopicList = tikuUserBatchTopicList;
    }

    public CourseAfterTestHis getCourseAfterTestHis() {
        return courseAfterTestHis;
    }

    public void setCourseAfterTestHis(CourseAfterTestHis courseAfterTestHis) {
        this.courseAfterTestHis = courseAfterTestHis;
    }

    /**
     * The result can only be set, because the class has no getter for it.
     */
    public void setCourseAfterTestResult(CourseAfterTestResult courseAfterTestResult) {
        this.courseAfterTestResult = courseAfterTestResult;
    }
}
