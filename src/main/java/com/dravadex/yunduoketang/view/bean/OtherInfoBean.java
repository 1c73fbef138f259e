/*
 * Wraps the list of the student's extra fields. Each FieldsBean carries a name, key, type, current
 * value, two int flags, the choices of a select field and, for a file field, the uploaded file's
 * name. Nested objects and lists stay null when unset.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * The other (custom) information fields of the student, as shown on the other info page.
 */
public class OtherInfoBean {

    private List<FieldsBean> fields;

    public List<FieldsBean> getFields() {
        return fields;
    }

    /**
     * A field; fieldValues are the choices of a select field, fileDTO the uploaded file of a file
     * field.
     */
    public static class FieldsBean {

        /**
         * This class has the same fields as PerfectInfoBean.DataBean.FieldsBean plus fileDTO, but
         * the two are separate types, so one list cannot be passed where the other is expected.
         */
        private String fieldName;
        private String fieldKey;
        private String fieldType;
        private String fieldValue;
        private int isAllowNull;
        private int isCustom;
        private List<FieldValuesBean> fieldValues;
        private FileDTOBean fileDTO;

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldKey() {
            return fieldKey;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        /**
         * The only setter in this file, so an edited value can be written back into the same field
         * object while everything else stays as received.
         */
        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public int getIsAllowNull() {
            return isAllowNull;
        }

        public int getIsCustom() {
            return isCustom;
        }

        public List<FieldValuesBean> getFieldValues() {
            return fieldValues;
        }

        public FileDTOBean getFileDTO() {
            return fileDTO;
        }

        public static class FieldValuesBean {

            private String itemCode;
            private String itemValue;

            public String getItemCode() {
                return itemCode;
            }

            public String getItemValue() {
                return itemValue;
            }
        }

        public static class FileDTOBean {

            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
