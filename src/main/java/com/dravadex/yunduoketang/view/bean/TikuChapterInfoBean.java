/*
 * Chapter entry for an expandable list. It extends the adapter library's AbstractExpandableItem
 * with TikuSection children, implements MultiItemEntity, and carries chapter data and progress
 * fields through plain getters and setters. The static converter builds an instance from a
 * database TikuChapter by serializing that object to JSON and parsing the result back as this
 * class. The two types are therefore mapped by their JSON field names, not by an explicit copy.
 * View type and level are both fixed at 0, so an adapter treats every chapter the same way at the
 * top of the hierarchy.
 */
package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuSection;

import java.util.List;

public class TikuChapterInfoBean extends AbstractExpandableItem<TikuSection> implements MultiItemEntity {

    /**
     * Two identifiers are kept: this int remote_id and the long id further down. They are read
     * through separate getters and are never compared here.
     */
    int remote_id;
    int tiku_category_id;
    int tiku_subject_id;

    int answer_num;
    int topic_num;
    int chapter_order;
    /**
     * The progress fields currentPostion, allPostion and unfinishSectionId are set only through
     * setters. Names spelled Postion must stay as they are so that any JSON key matching them
     * still maps.
     */
    int currentPostion;
    int allPostion;
    int unfinishSectionId;
    /**
     * Stored as a String rather than a boolean, so callers compare the text value.
     */
    String del_flag;
    String chapter_name;
    long id;
    int company_id;
    /**
     * setSections only stores this list. Nothing here calls the base class's addSubItem, so these
     * sections are separate from the children the expandable adapter shows unless a caller adds
     * them as sub-items.
     */
    List<TikuSection> sections;
    boolean unfinishChapterTikuUserExercise;


    public void setAllPostion(int allPostion) {
        this.allPostion = allPostion;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_order(int chapter_order) {
        this.chapter_order = chapter_order;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public void setSections(List<TikuSection> sections) {
        this.sections = sections;
    }

    public void setTiku_category_id(int tiku_category_id) {
        this.tiku_category_id = tiku_category_id;
    }

    public void setTiku_subject_id(int tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public void setUnfinishChapterTikuUserExercise(boolean unfinishChapterTikuUserExercise) {
        this.unfinishChapterTikuUserExercise = unfinishChapterTikuUserExercise;
    }

    public void setUnfinishSectionId(int unfinishSectionId) {
        this.unfinishSectionId = unfinishSectionId;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public long getId() {
        return id;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public int getTiku_category_id() {
        return tiku_category_id;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public int getChapter_order() {
        return chapter_order;
    }

    public int getTiku_subject_id() {
        return tiku_subject_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public List<TikuSection> getSections() {
        return sections;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public boolean isUnfinishChapterTikuUserExercise() {
        return unfinishChapterTikuUserExercise;
    }

    public int getUnfinishSectionId() {
        return unfinishSectionId;
    }

    public int getCurrentPostion() {
        return currentPostion;
    }

    public int getAllPostion() {
        return allPostion;
    }

    /**
     * TikuChapter 转 TikuChapterInfoBean
     */
    public static TikuChapterInfoBean TikuChapter2TikuChapterInfoBean(TikuChapter chapterInfo) {
        // Round trip through JSON: any TikuChapter field whose name matches a field here is
        // copied. Fields with no matching key are left for the JSON library to default, and
        // renaming a field on either side silently breaks the copy.
        return JsonUtil.json2Bean(JsonUtil.bean2Json(chapterInfo), TikuChapterInfoBean.class);
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 0, so an adapter that registers layouts by type uses
        // one layout for all chapters.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 puts every chapter at the top of the expandable hierarchy, above its TikuSection
        // children.
        return 0;
    }
}
