/*
 * Plain record tying a user and a test id to an exercise id, plus an isNet value. All fields are
 * boxed and nullable, with no logic beyond getters and setters.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 课后测验开始的练习：测验 (课时) id 与练习 id。
 */
public class CourseAfterTestHis {

    private Long id;
    /**
     * Widths are mixed: exerciseId is Integer while userId and testId are Long, and
     * Integer.equals(Long) is false even for the same number.
     */
    private Integer exerciseId;
    private Long userId;
    private Long testId;
    private Integer isNet;

    /**
     * Arguments in field order, with exerciseId coming before userId and testId.
     */
    public CourseAfterTestHis(Long id, Integer exerciseId, Long userId, Long testId, Integer isNet) {
        this.id = id;
        this.exerciseId = exerciseId;
        this.userId = userId;
        this.testId = testId;
        this.isNet = isNet;
    }

    public CourseAfterTestHis() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
        this.exerciseId = exerciseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTestId() {
        return testId;
    }

    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public Integer getIsNet() {
        return isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }
}
