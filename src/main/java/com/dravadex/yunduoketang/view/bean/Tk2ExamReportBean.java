/*
 * Holds one student's exam report for display: scores, timing, class ranking, per-type question
 * counts, and marking and payment state. Most members are plain accessors. The derived methods all
 * go through getMarkStatus, which hides the stored marking status behind the payment flag. So the
 * label, the analysis switch and the objective-score text all change together once payStatus
 * becomes 1. The nested MarkStatus constants name the status codes those methods compare against.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;

/**
 * Every field is filled through setters, so whoever fills it must set payStatus for the
 * mark-related getters to show markStatus.
 */
public class Tk2ExamReportBean implements Serializable {
    private double examAvgScore;//平均分
    private double examScore;//考试分数
    /**
     * A long, unlike the int average and maximum times next to it; nothing here converts between
     * them.
     */
    private long examUseTime;//考试用时
    private String examName;//试卷名称
    private int rankingNum;//班级排名
    private int examTotalNum;//总人数
    private int examAvgUseTime;//平均用时
    private int examCostTime;//最多用时
    /**
     * Two submission-time strings are kept side by side; each getter returns its own field
     * unchanged and neither is derived from the other.
     */
    private String examTakeTimeApp;//提交时间
    private String examTakeTime;//提交时间

    private int passType;
    private String paperComment;
    /**
     * Stored as text and returned as is; no formatting or rounding is applied here.
     */
    private String rankPercent;
    /**
     * Only the value 2 is tested, in isShowAnalysis; 1 gets no special handling in this class.
     */
    private int viewAnalysis;//  1、查看  2自己申请
    //已批阅才做的判断
    private double subjectiveScore;//主观
    private double objectiveScore;//客观
    /**
     * Same element type as questionTypeList; the two lists are set and returned separately.
     */
    private List<Tk2ExamReportTypeBean> frontLists;//选择题的
    private List<Tk2ExamReportTypeBean> questionTypeList;//题型
    /**
     * Raw status; read it through getMarkStatus for display decisions, or through markStatus() to
     * skip the payment check.
     */
    private int markStatus;//批阅状态

    /**
     * Used when there is a class; userRanking covers the case without one.
     */
    private List<Tk2RankingReportBean> examUserRankDTOS;//班级排名
    private int userRanking;//没有班级时候，我的排名
    /**
     * Only 1 turns on isShowResultSort.
     */
    private int viewResultSort;//客观题得分及得分率排名

    /**
     * 1 means applying is allowed, as tested in isAllowPayApply.
     */
    private int allowPayApply;//该试卷是否允许申请批阅
    private String examPassTip;//合格提示标识
    private String examNoPassTip;//不合格提示

    /**
     * Only 1 lets getMarkStatus return the stored markStatus; any other value, including the
     * default 0, yields UNAUTHORIZED.
     */
    private int payStatus;
    private double payMoney;
    private int servicePay;
    private String examDesc;

    public void setAllowPayApply(int allowPayApply) {
        this.allowPayApply = allowPayApply;
    }

    public void setExamAvgScore(double examAvgScore) {
        this.examAvgScore = examAvgScore;
    }

    public void setExamAvgUseTime(int examAvgUseTime) {
        this.examAvgUseTime = examAvgUseTime;
    }

    public void setExamCostTime(int examCostTime) {
        this.examCostTime = examCostTime;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamNoPassTip(String examNoPassTip) {
        this.examNoPassTip = examNoPassTip;
    }

    public void setExamPassTip(String examPassTip) {
        this.examPassTip = examPassTip;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public void setExamTakeTime(String examTakeTime) {
        this.examTakeTime = examTakeTime;
    }

    public void setExamTakeTimeApp(String examTakeTimeApp) {
        this.examTakeTimeApp = examTakeTimeApp;
    }

    public void setExamTotalNum(int examTotalNum) {
        this.examTotalNum = examTotalNum;
    }

    public void setExamUseTime(long examUseTime) {
        this.examUseTime = examUseTime;
    }

    public void setExamUserRankDTOS(List<Tk2RankingReportBean> examUserRankDTOS) {
        this.examUserRankDTOS = examUserRankDTOS;
    }

    public void setFrontLists(List<Tk2ExamReportTypeBean> frontLists) {
        this.frontLists = frontLists;
    }

    public void setMarkStatus(int markStatus) {
        this.markStatus = markStatus;
    }

    public void setObjectiveScore(double objectiveScore) {
        this.objectiveScore = objectiveScore;
    }

    public void setPaperComment(String paperComment) {
        this.paperComment = paperComment;
    }

    public void setPassType(int passType) {
        this.passType = passType;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setQuestionTypeList(List<Tk2ExamReportTypeBean> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public void setRankPercent(String rankPercent) {
        this.rankPercent = rankPercent;
    }

    public void setRankingNum(int rankingNum) {
        this.rankingNum = rankingNum;
    }

    public void setServicePay(int servicePay) {
        this.servicePay = servicePay;
    }

    public void setSubjectiveScore(double subjectiveScore) {
        this.subjectiveScore = subjectiveScore;
    }

    public void setUserRanking(int userRanking) {
        this.userRanking = userRanking;
    }

    public void setViewAnalysis(int viewAnalysis) {
        this.viewAnalysis = viewAnalysis;
    }

    public void setViewResultSort(int viewResultSort) {
        this.viewResultSort = viewResultSort;
    }

    public long getExamUseTime() {
        return examUseTime;
    }

    public String getExamTakeTime() {
        return examTakeTime;
    }

    public int getExamCostTime() {
        return examCostTime;
    }

    public String getExamTakeTimeApp() {
        return examTakeTimeApp;
    }

    public String getExamName() {
        return examName;
    }

    public double getExamScore() {
        return examScore;
    }

    public double getExamAvgScore() {
        return examAvgScore;
    }

    public int getRankingNum() {
        return rankingNum;
    }

    public int getExamTotalNum() {
        return examTotalNum;
    }

    public int getExamAvgUseTime() {
        return examAvgUseTime;
    }

    public int getPassType() {
        return passType;
    }

    public String getPaperComment() {
        return paperComment;
    }

    public String getRankPercent() {
        return rankPercent;
    }

    public int getViewAnalysis() {
        return viewAnalysis;
    }

    public double getSubjectiveScore() {
        return subjectiveScore;
    }

    public double getObjectiveScore() {
        return objectiveScore;
    }

    public List<Tk2ExamReportTypeBean> getFrontLists() {
        return frontLists;
    }

    public List<Tk2ExamReportTypeBean> getQuestionTypeList() {
        return questionTypeList;
    }

    public List<Tk2RankingReportBean> getExamUserRankDTOS() {
        return examUserRankDTOS;
    }

    public int getUserRanking() {
        return userRanking;
    }

    public int getViewResultSort() {
        return viewResultSort;
    }

    public int getAllowPayApply() {
        return allowPayApply;
    }

    public String getExamPassTip() {
        return examPassTip;
    }

    public String getExamNoPassTip() {
        return examNoPassTip;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getServicePay() {
        return servicePay;
    }

    public String getExamDesc() {
        return examDesc;
    }

    /**
     * Returns markStatus only when payStatus is 1, otherwise UNAUTHORIZED (100). Example:
     * payStatus 0 with markStatus 5 gives 100, so the report still offers to apply for marking;
     * payStatus 1 with markStatus 5 gives FINISHED.
     */
    public int getMarkStatus() {
        if (payStatus == 1) {
            return markStatus;
        }
        return MarkStatus.UNAUTHORIZED;
    }

    /**
     * Raw stored status with no payment check; it matches getMarkStatus only when payStatus is 1.
     */
    public int markStatus() {
        return markStatus;
    }

    /**
     * Maps the checked status to a label. UNAUTHORIZED gives "申请批阅" and FINISHED gives "查看批阅".
     * Every other code, whether READY, INVALID or unknown, falls through to "等待批阅". Example:
     * payStatus 1 with markStatus 6 yields "等待批阅".
     */
    public String getMarkText() {
        if (getMarkStatus() == MarkStatus.UNAUTHORIZED) {
            return "申请批阅";
        } else if (getMarkStatus() == MarkStatus.FINISHED) {
            return "查看批阅";
        }
        return "等待批阅";
    }

    /**
     * True only when viewAnalysis is 2 and marking is not finished; once payStatus is 1 and
     * markStatus is 5 it turns false.
     */
    public boolean isShowAnalysis() {
        return viewAnalysis == 2 && getMarkStatus() != MarkStatus.FINISHED;
    }

    public boolean isShowResultSort() {
        return viewResultSort == 1;
    }

    /**
     * Shows the objective score only after marking is finished. The number is formatted by
     * DateUtil.getScoreFormat and given the 分 suffix under Locale.CHINA.
     */
    public String getObjectiveScoreResult() {
        if (getMarkStatus() == MarkStatus.FINISHED) {
            String scoreFormat = DateUtil.getScoreFormat(objectiveScore);
            return String.format(Locale.CHINA, "%s分", scoreFormat);
        }
        // In every status other than FINISHED, the string resource R.string.symbol is returned
        // instead. It is read from the static YunApplation.context, so that must be set before
        // this runs.
        return YunApplation.context.getString(R.string.symbol);
    }

    public boolean isAllowPayApply() {
        return allowPayApply == 1;
    }

    /**
     * Source-retention annotation, so it is dropped at compile time and only the int values
     * matter; getMarkStatus also produces UNAUTHORIZED itself whenever payStatus is not 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkStatus {
        int FINISHED = 5;//已完成,可查看批阅
        int READY = 4;//准备阅卷
        int INVALID = 6;//无效
        int UNAUTHORIZED = 100;//未授权 可申请
    }

}
