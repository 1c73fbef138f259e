package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class Subject implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = 536871009L;

    @Id
    private Long realId;
    private int subjectId;
    String subjectName;
    long tikuId;

    TikuBean tikuBean;
    int itemPostion;
    int itemCount;

    @Generated(hash = 2060507318)
    public Subject(String subjectName, long tikuId, Long realId, int subjectId) {
        this.subjectName = subjectName;
        this.tikuId = tikuId;
        this.realId = realId;
        this.subjectId = subjectId;
    }

    @Generated(hash = 452425465)
    public Subject() {
    }

    public TikuBean getTikuBean() {
        return tikuBean;
    }

    public void setTikuBean(TikuBean tikuBean) {
        this.tikuBean = tikuBean;
    }

    public int getItemPostion() {
        return itemPostion;
    }

    public void setItemPostion(int itemPostion) {
        this.itemPostion = itemPostion;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public Long getRealId() {
        return this.realId;
    }

    public void setRealId(Long realId) {
        this.realId = realId;
    }

    public void setRealId(long realId) {
        this.realId = realId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getTikuId() {
        return this.tikuId;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
