package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * After-class exercise bound to a lecture or live lesson: a question bank chapter (CHAPTER) or a
 * paper (PAPER).
 */
public class CourseExerciseBean implements Serializable {

    private String tikuResourceType;
    private long tikuCategoryId;
    private long tikuSubjectId;
    private long tikuChapterId;
    private long paperId;
    private int topicNum;

    public String getTikuResourceType() {
        return tikuResourceType;
    }

    public long getTikuCategoryId() {
        return tikuCategoryId;
    }

    public long getTikuSubjectId() {
        return tikuSubjectId;
    }

    public long getTikuChapterId() {
        return tikuChapterId;
    }

    public long getPaperId() {
        return paperId;
    }

    public int getTopicNum() {
        return topicNum;
    }
}
