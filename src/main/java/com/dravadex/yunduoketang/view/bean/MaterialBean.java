/*
 * Holds a material's name, file id, format and lecture id. It has getters only, so the fields can
 * be set only from inside this package or by reflection.
 */
package com.dravadex.yunduoketang.view.bean;

public class MaterialBean {
    String name;

    public String getName() {
        return name;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFormat() {
        return format;
    }

    public long getLectureId() {
        return lectureId;
    }

    long fileId;
    String format;
    long lectureId;
}
