package com.dravadex.yunduoketang.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Generated;

public class School implements Parcelable {
    private Long realId;
    private Integer id;
    private String schoolName;
    private String schoolDesc;
    private Integer defaultFlag;
    String indexDomain;
    String companyIdentification;
    Integer idType;
    private String xzqhCode;//行政区划代码
    private String provinceName;//省名称

    @Generated(hash = 1480924332)
    public School(String indexDomain, String companyIdentification, Integer idType, Long realId, Integer id, String schoolName, String schoolDesc, Integer defaultFlag, String xzqhCode, String provinceName) {
        this.indexDomain = indexDomain;
        this.companyIdentification = companyIdentification;
        this.idType = idType;
        this.realId = realId;
        this.id = id;
        this.schoolName = schoolName;
        this.schoolDesc = schoolDesc;
        this.defaultFlag = defaultFlag;
        this.xzqhCode = xzqhCode;
        this.provinceName = provinceName;
    }

    @Generated(hash = 47792538)
    public School() {
    }

    protected School(Parcel in) {
        if (in.readByte() == 0) {
            realId = null;
        } else {
            realId = in.readLong();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        schoolName = in.readString();
        schoolDesc = in.readString();
        if (in.readByte() == 0) {
            defaultFlag = null;
        } else {
            defaultFlag = in.readInt();
        }
        indexDomain = in.readString();
        companyIdentification = in.readString();
        if (in.readByte() == 0) {
            idType = null;
        } else {
            idType = in.readInt();
        }
        xzqhCode = in.readString();
        provinceName = in.readString();
    }

    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel in) {
            return new School(in);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };

    public Long getRealId() {
        return this.realId;
    }

    public void setRealId(Long realId) {
        this.realId = realId;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolDesc() {
        return this.schoolDesc;
    }

    public void setSchoolDesc(String schoolDesc) {
        this.schoolDesc = schoolDesc;
    }

    public Integer getDefaultFlag() {
        return this.defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getIndexDomain() {
        return this.indexDomain;
    }

    public void setIndexDomain(String indexDomain) {
        this.indexDomain = indexDomain;
    }

    public String getCompanyIdentification() {
        return this.companyIdentification;
    }

    public void setCompanyIdentification(String companyIdentification) {
        this.companyIdentification = companyIdentification;
    }

    public Integer getIdType() {
        return this.idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getXzqhCode() {
        return this.xzqhCode;
    }

    public void setXzqhCode(String xzqhCode) {
        this.xzqhCode = xzqhCode;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable numbers are preceded by a presence byte, as read back in School(Parcel)
        if (realId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(realId);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(schoolName);
        dest.writeString(schoolDesc);
        if (defaultFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(defaultFlag);
        }
        dest.writeString(indexDomain);
        dest.writeString(companyIdentification);
        if (idType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idType);
        }
        dest.writeString(xzqhCode);
        dest.writeString(provinceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
