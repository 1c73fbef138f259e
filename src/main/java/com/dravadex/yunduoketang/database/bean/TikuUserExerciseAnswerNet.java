/*
 * Has the same fields as TikuUserExerciseAnswer with the same names and types, plus remoteId after
 * id and isNet before syncFlag, seventeen in all. It only stores values. No method reads isNet or
 * syncFlag to change behaviour, so their meaning is fixed by whatever code fills them.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 答题记录，服务端同步下来的 (isNet 1) 或由本地记录转换的 (isNet 0)。
 */
public class TikuUserExerciseAnswerNet {

    private Long id;
    /**
     * remoteId and clientId are separate Integer keys beside the Long id, and nothing here keeps
     * any of them in step.
     */
    private Integer remoteId;
    private Integer clientId;
    private Integer userExerciseId;
    private Integer topicId;
    private Integer parentId;
    private String topicType;
    private String userAnswer;
    /**
     * correctFlag and score are independent. For example, setScore(0.0) leaves correctFlag as it
     * was.
     */
    private Integer correctFlag;
    private Double score;
    private Integer keyMarker;
    private Integer userId;
    private Integer companyId;
    private Integer categoryId;
    private Integer subjectId;
    /**
     * Integer rather than boolean, so it may be null. Unboxing null in a condition throws
     * NullPointerException.
     */
    private Integer isNet;
    private Integer syncFlag;

    /**
     * Takes seventeen arguments in field order. Compared with the TikuUserExerciseAnswer
     * constructor, remoteId is inserted second and isNet second-last, so rewriting a call from one
     * to the other shifts every argument after id.
     */
    public TikuUserExerciseAnswerNet(Long id, Integer remoteId, Integer clientId, Integer userExerciseId, Integer topicId, Integer parentId, String topicType, String userAnswer, Integer correctFlag, Double score, Integer keyMarker, Integer userId, Integer companyId, Integer categoryId, Integer subjectId, Integer isNet, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.userExerciseId = userExerciseId;
        this.topicId = topicId;
        this.parentId = parentId;
        this.topicType = topicType;
        this.userAnswer = userAnswer;
        this.correctFlag = correctFlag;
        this.score = score;
        this.keyMarker = keyMarker;
        this.userId = userId;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.isNet = isNet;
        this.syncFlag = syncFlag;
    }

    /**
     * Leaves all seventeen fields null.
     */
    public TikuUserExerciseAnswerNet() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getUserExerciseId() {
        return userExerciseId;
    }

    public void setUserExerciseId(Integer userExerciseId) {
        this.userExerciseId = userExerciseId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public Integer getCorrectFlag() {
        return correctFlag;
    }

    public void setCorrectFlag(Integer correctFlag) {
        this.correctFlag = correctFlag;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getKeyMarker() {
        return keyMarker;
    }

    public void setKeyMarker(Integer keyMarker) {
        this.keyMarker = keyMarker;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getIsNet() {
        return isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

    /**
     * Returns the stored Integer, which is null if it was never set.
     */
    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }
}
