/*
 * Carries one tiku section row plus progress state used for display. It reports item type 1 so a
 * BaseRecyclerViewAdapterHelper multi-type adapter can tell it apart from rows such as
 * VideoCourseBean, which reports 0. The nine-argument constructor fills only the stored section
 * fields. Positions, the last-chapter flag, topic and answer counts and the unfinished-exercise
 * flag keep their defaults until their setters are called.
 */
package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TikuSection implements MultiItemEntity {

    /**
     * The fields from here to unfinishTikuUserExercise are not constructor arguments. They start
     * at 0 or false and change only through their setters.
     */
    int allPostion;
    int currentPostion;
    boolean isLastChapter;
    /**
     * The explicit 0 equals the int default, so both constructors start topic_num at 0.
     */
    int topic_num = 0;
    int answer_num;
    boolean unfinishTikuUserExercise;
    int chapter_id;
    String section_name;
    int section_order;
    int del_flag;
    int company_id;
    int tiku_category_id;
    int tiku_subject_id;
    /**
     * id is a long while remote_id is an int, so moving a value from one to the other needs a cast
     * and may narrow it.
     */
    private long id;
    private int remote_id;


    public TikuSection() {

    }

    public TikuSection(int chapter_id, String section_name, int section_order, int del_flag, int company_id, int tiku_category_id, int tiku_subject_id, long id, int remote_id) {
        this.chapter_id = chapter_id;
        this.section_name = section_name;
        this.section_order = section_order;
        this.del_flag = del_flag;
        this.company_id = company_id;
        this.tiku_category_id = tiku_category_id;
        this.tiku_subject_id = tiku_subject_id;
        this.id = id;
        this.remote_id = remote_id;
    }


    /**
     * Under the JavaBeans boolean pattern, this getter and setLastChapter expose a property named
     * lastChapter rather than the field name isLastChapter.
     */
    public boolean isLastChapter() {
        return isLastChapter;
    }

    public void setLastChapter(boolean lastChapter) {
        isLastChapter = lastChapter;
    }

    public int getCurrentPostion() {
        return currentPostion;
    }

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }

    public int getAllPostion() {
        return allPostion;
    }

    public void setAllPostion(int allPostion) {
        this.allPostion = allPostion;
    }

    public boolean isUnfinishTikuUserExercise() {
        return unfinishTikuUserExercise;
    }

    public void setUnfinishTikuUserExercise(boolean unfinishTikuUserExercise) {
        this.unfinishTikuUserExercise = unfinishTikuUserExercise;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public int getSection_order() {
        return section_order;
    }

    public void setSection_order(int section_order) {
        this.section_order = section_order;
    }

    public int getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(int del_flag) {
        this.del_flag = del_flag;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getTiku_category_id() {
        return tiku_category_id;
    }

    public void setTiku_category_id(int tiku_category_id) {
        this.tiku_category_id = tiku_category_id;
    }

    public int getTiku_subject_id() {
        return tiku_subject_id;
    }

    public void setTiku_subject_id(int tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    /**
     * Returns 1 for every instance, whatever the field values are. A multi-type adapter keys its
     * layout choice on this number, so it must stay distinct from the 0 returned by
     * VideoCourseBean if both share one list.
     */
    @Override
    public int getItemType() {
        return 1;
    }


}
