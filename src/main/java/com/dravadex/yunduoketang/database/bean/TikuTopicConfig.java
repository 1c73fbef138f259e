/*
 * Holds the topic configuration as plain fields, each with one getter/setter pair. It covers flags
 * and draw limits for not-logged-in and chapter practice, the Integer topic-scope values, the
 * trial settings, display names for four test modes and a local primary key. The no-argument
 * constructor keeps the field defaults, including a trial limit of 15, while the
 * seventeen-argument constructor overwrites every field, that limit included. Nothing is validated
 * or derived; values are stored exactly as passed.
 */
package com.dravadex.yunduoketang.database.bean;

public class TikuTopicConfig  {

    //1、开启未登录体验功能
    int nologinTopicFlag;
    //2、未登录用户随机抽取限制
    int nologinTopicNum;
    //3、开启章节智训功能
    int sectionTopicFlag;
    //4、章节智训随机抽取限制
    String sectionTopicNum;
    //5、所有真题+模拟试题
    Integer TOPIC_OF_ALL;
    //6、所有真题
    Integer TOPIC_OF_PAST;
    //7、所有模拟试题
    Integer TOPIC_OF_MODEL;
    //8、除试卷外所有
    Integer TOPIC_OF_ALL_NOT_PAPER;
    //9、课后练习
    Integer TOPIC_OF_AFTER_CLASS;
    //10、考试模式
    Integer TOPIC_OF_EXAM;
    //11、试用模式本期是否免费
    Integer freeStuTry;
    //12、试用模式本期免费限制
    int getTopicNum=15;
    //13、章节测试名称
    String chapterTestName;
    //14、快速练习名称
    String quickTestName;
    //15、模拟测试名称
    String simulatedTestName;
    //16、智能试卷名称
    String intelligentTestPaperName;
    //本地配置文件主键
    private long id;

    /**
     * Leaves the int flags and limits at 0, every Integer and String field null, id at 0, and
     * getTopicNum at its initializer value of 15.
     */
    public TikuTopicConfig() {

    }

    /**
     * Every parameter is assigned, so the default of 15 for getTopicNum does not survive. For
     * example, passing 0 there stores a limit of 0, not 15.
     */
    public TikuTopicConfig(int nologinTopicFlag, int nologinTopicNum, int sectionTopicFlag, String sectionTopicNum, Integer TOPIC_OF_ALL, Integer TOPIC_OF_PAST, Integer TOPIC_OF_MODEL, Integer TOPIC_OF_ALL_NOT_PAPER, Integer TOPIC_OF_AFTER_CLASS, Integer TOPIC_OF_EXAM, Integer freeStuTry, int getTopicNum, String chapterTestName, String quickTestName, String simulatedTestName, String intelligentTestPaperName, long id) {
        this.nologinTopicFlag = nologinTopicFlag;
        this.nologinTopicNum = nologinTopicNum;
        this.sectionTopicFlag = sectionTopicFlag;
        // This value is stored as text, unlike the int nologinTopicNum. A caller needing a number
        // must parse it and handle null or non-numeric values.
        this.sectionTopicNum = sectionTopicNum;
        this.TOPIC_OF_ALL = TOPIC_OF_ALL;
        this.TOPIC_OF_PAST = TOPIC_OF_PAST;
        this.TOPIC_OF_MODEL = TOPIC_OF_MODEL;
        this.TOPIC_OF_ALL_NOT_PAPER = TOPIC_OF_ALL_NOT_PAPER;
        this.TOPIC_OF_AFTER_CLASS = TOPIC_OF_AFTER_CLASS;
        this.TOPIC_OF_EXAM = TOPIC_OF_EXAM;
        // freeStuTry is a boxed Integer and may be null, whereas the three flags above are
        // primitives and never are.
        this.freeStuTry = freeStuTry;
        this.getTopicNum = getTopicNum;
        this.chapterTestName = chapterTestName;
        this.quickTestName = quickTestName;
        this.simulatedTestName = simulatedTestName;
        this.intelligentTestPaperName = intelligentTestPaperName;
        this.id =id;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNologinTopicFlag() {
        return nologinTopicFlag;
    }

    public void setNologinTopicFlag(int nologinTopicFlag) {
        this.nologinTopicFlag = nologinTopicFlag;
    }

    public int getNologinTopicNum() {
        return nologinTopicNum;
    }

    public void setNologinTopicNum(int nologinTopicNum) {
        this.nologinTopicNum = nologinTopicNum;
    }

    public int getSectionTopicFlag() {
        return sectionTopicFlag;
    }

    public void setSectionTopicFlag(int sectionTopicFlag) {
        this.sectionTopicFlag = sectionTopicFlag;
    }

    public String getSectionTopicNum() {
        return sectionTopicNum;
    }

    public void setSectionTopicNum(String sectionTopicNum) {
        this.sectionTopicNum = sectionTopicNum;
    }

    /**
     * The TOPIC_OF_* getters return boxed Integer values that are null unless set. Unboxing them
     * needs a null check first, and comparing two of them with == compares references rather than
     * values.
     */
    public Integer getTOPIC_OF_ALL() {
        return TOPIC_OF_ALL;
    }

    public void setTOPIC_OF_ALL(Integer TOPIC_OF_ALL) {
        this.TOPIC_OF_ALL = TOPIC_OF_ALL;
    }

    public Integer getTOPIC_OF_PAST() {
        return TOPIC_OF_PAST;
    }

    public void setTOPIC_OF_PAST(Integer TOPIC_OF_PAST) {
        this.TOPIC_OF_PAST = TOPIC_OF_PAST;
    }

    public Integer getTOPIC_OF_MODEL() {
        return TOPIC_OF_MODEL;
    }

    public void setTOPIC_OF_MODEL(Integer TOPIC_OF_MODEL) {
        this.TOPIC_OF_MODEL = TOPIC_OF_MODEL;
    }

    public Integer getTOPIC_OF_ALL_NOT_PAPER() {
        return TOPIC_OF_ALL_NOT_PAPER;
    }

    public void setTOPIC_OF_ALL_NOT_PAPER(Integer TOPIC_OF_ALL_NOT_PAPER) {
        this.TOPIC_OF_ALL_NOT_PAPER = TOPIC_OF_ALL_NOT_PAPER;
    }

    public Integer getTOPIC_OF_AFTER_CLASS() {
        return TOPIC_OF_AFTER_CLASS;
    }

    public void setTOPIC_OF_AFTER_CLASS(Integer TOPIC_OF_AFTER_CLASS) {
        this.TOPIC_OF_AFTER_CLASS = TOPIC_OF_AFTER_CLASS;
    }

    public Integer getTOPIC_OF_EXAM() {
        return TOPIC_OF_EXAM;
    }

    public void setTOPIC_OF_EXAM(Integer TOPIC_OF_EXAM) {
        this.TOPIC_OF_EXAM = TOPIC_OF_EXAM;
    }

    public Integer getFreeStuTry() {
        return freeStuTry;
    }

    public void setFreeStuTry(Integer freeStuTry) {
        this.freeStuTry = freeStuTry;
    }

    /**
     * The field itself is named getTopicNum, so JavaBeans naming produces the doubled
     * getGetTopicNum/setGetTopicNum accessors.
     */
    public int getGetTopicNum() {
        return getTopicNum;
    }

    public void setGetTopicNum(int getTopicNum) {
        this.getTopicNum = getTopicNum;
    }

    public String getChapterTestName() {
        return chapterTestName;
    }

    public void setChapterTestName(String chapterTestName) {
        this.chapterTestName = chapterTestName;
    }

    public String getQuickTestName() {
        return quickTestName;
    }

    public void setQuickTestName(String quickTestName) {
        this.quickTestName = quickTestName;
    }

    public String getSimulatedTestName() {
        return simulatedTestName;
    }

    public void setSimulatedTestName(String simulatedTestName) {
        this.simulatedTestName = simulatedTestName;
    }

    public String getIntelligentTestPaperName() {
        return intelligentTestPaperName;
    }

    public void setIntelligentTestPaperName(String intelligentTestPaperName) {
        this.intelligentTestPaperName = intelligentTestPaperName;
    }
}
