package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 课件 附件 公用类.
 */
@Entity
public class MaterialInfo {
    @Id
    private Long id;

    //文件本地存储路径
    private String localFilePath;
    private String fileNetUrl;
    private String fileNetUrlMd5;

    @Generated(hash = 1558095359)
    public MaterialInfo(Long id, String localFilePath, String fileNetUrl,
            String fileNetUrlMd5) {
        this.id = id;
        this.localFilePath = localFilePath;
        this.fileNetUrl = fileNetUrl;
        this.fileNetUrlMd5 = fileNetUrlMd5;
    }

    @Generated(hash = 650614719)
    public MaterialInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocalFilePath() {
        return this.localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getFileNetUrl() {
        return this.fileNetUrl;
    }

    public void setFileNetUrl(String fileNetUrl) {
        this.fileNetUrl = fileNetUrl;
    }

    public String getFileNetUrlMd5() {
        return this.fileNetUrlMd5;
    }

    public void setFileNetUrlMd5(String fileNetUrlMd5) {
        this.fileNetUrlMd5 = fileNetUrlMd5;
    }
}
