/*
 * Plain record holding, per user and test id, a passFlag and an isNet value. All fields are boxed
 * and nullable and stored exactly as given.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 课后测验是否通过。
 */
public class CourseAfterTestResult {

    private Long id;
    private Long testId;
    private Long userId;
    /**
     * passFlag is an Integer with no meaning fixed here. Unboxing a null one throws
     * NullPointerException.
     */
    private Integer passFlag;
    private Integer isNet;

    /**
     * Note the order: testId comes before userId, unlike CourseAfterTestHis, where userId comes
     * first.
     */
    public CourseAfterTestResult(Long id, Long testId, Long userId, Integer passFlag, Integer isNet) {
        this.id = id;
        this.testId = testId;
        this.userId = userId;
        this.passFlag = passFlag;
        this.isNet = isNet;
    }

    public CourseAfterTestResult() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTestId() {
        return testId;
    }

    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(Integer passFlag) {
        this.passFlag = passFlag;
    }

    public Integer getIsNet() {
        return isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }
}
