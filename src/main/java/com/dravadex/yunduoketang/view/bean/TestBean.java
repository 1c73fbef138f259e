package com.dravadex.yunduoketang.view.bean;

/**
 * A question bank chapter/section or paper bound to a course as its test.
 */
public class TestBean {

    private int categoryId;
    private int subjectId;
    private int chapterId;
    private int sectionId;
    private int paperId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getPaperId() {
        return paperId;
    }
}
