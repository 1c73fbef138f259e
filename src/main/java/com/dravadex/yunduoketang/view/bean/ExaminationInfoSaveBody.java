package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * The exam sign-up form of a signed-up user: it is read from the server, filled in and sent back
 * to save the sign-up.
 */
public class ExaminationInfoSaveBody {

    private int signUpUserId;
    private List<ExaminationInfoBody> data;

    public void setSignUpUserId(int signUpUserId) {
        this.signUpUserId = signUpUserId;
    }

    public List<ExaminationInfoBody> getData() {
        return data;
    }

    /**
     * A sign-up field (fieldType text, select, file or image) with its value, its choices or its
     * uploaded files.
     */
    public static class ExaminationInfoBody {

        private String fieldName;
        private String fieldType;
        private String fieldValue;
        private int isAllowNull;
        private List<String> options;
        private List<FileValuesBean> fileValues;

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public int getIsAllowNull() {
            return isAllowNull;
        }

        public List<String> getOptions() {
            return options;
        }

        public List<FileValuesBean> getFileValues() {
            return fileValues;
        }

        public void setFileValues(List<FileValuesBean> fileValues) {
            this.fileValues = fileValues;
        }

        /**
         * An uploaded file of a file or image field.
         */
        public static class FileValuesBean {

            private int fileId;
            private String fileName;
            private String fileUrl;

            public void setFileId(int fileId) {
                this.fileId = fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
