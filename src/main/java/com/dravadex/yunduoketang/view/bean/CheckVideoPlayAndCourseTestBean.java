/*
 * Holds the answer to whether a lecture may keep playing and which course test is attached. It
 * carries continue flags, the bound goods list, the lecture identity, and the test's type, score
 * and question count. All members are plain accessors with no logic.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class CheckVideoPlayAndCourseTestBean {

    /**
     * allowContinue : true
     * bingData : [{"goodsId":"0000000000619037","goodsName":""}]
     * isExam : 0
     * lectureId : 35
     * lectureName : 标准实训室的介绍
     * supplyCompanyId : 2
     * testAllowContinue : 0
     * testScore : 0
     * testTopicNum : 0
     * testType : 0
     */

    boolean allowContinue;
    /**
     * Elements are TestBean; the sample in the class comment shows each entry carrying goodsId and
     * goodsName.
     */
    List<TestBean> bingData;
    int isExam;
    long lectureId;
    String lectureName;
    /**
     * Integer rather than int, so it is null when absent, and unboxing it would then throw.
     */
    Integer supplyCompanyId;
    /**
     * Kept as an int, separate from the boolean allowContinue; this class does not link the two.
     */
    int testAllowContinue;
    double testScore;
    int testTopicNum;
    /**
     * testType is a String even though the sample shows a number, so it must be compared as text.
     */
    String testType;

    public void setAllowContinue(boolean allowContinue) {
        this.allowContinue = allowContinue;
    }

    public void setBingData(List<TestBean> bingData) {
        this.bingData = bingData;
    }

    public void setIsExam(int isExam) {
        this.isExam = isExam;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setSupplyCompanyId(Integer supplyCompanyId) {
        this.supplyCompanyId = supplyCompanyId;
    }

    public void setTestAllowContinue(int testAllowContinue) {
        this.testAllowContinue = testAllowContinue;
    }

    public void setTestScore(double testScore) {
        this.testScore = testScore;
    }

    public void setTestTopicNum(int testTopicNum) {
        this.testTopicNum = testTopicNum;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public int getTestAllowContinue() {
        return testAllowContinue;
    }

    public boolean isAllowContinue() {
        return allowContinue;
    }

    public double getTestScore() {
        return testScore;
    }

    public String getTestType() {
        return testType;
    }

    public int getTestTopicNum() {
        return testTopicNum;
    }

    public List<TestBean> getBingData() {
        return bingData;
    }

    public String getLectureName() {
        return lectureName;
    }

    public long getLectureId() {
        return lectureId;
    }

    public int getIsExam() {
        return isExam;
    }

    public Integer getSupplyCompanyId() {
        return supplyCompanyId;
    }
}
