/*
 * Read-only reply wrapper in which flag and msg describe the request, and data holds the fields to
 * fill in and the product's agreements. Only fieldValue in each field can be changed, through its
 * setter, so the student's input can be kept in the same objects the reply filled. Any object or
 * list may be null when unset, and the int flags then read 0.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.PayorderCheckBean;

import java.util.List;

/**
 * Reply of student/perfectStudentInfo: the information fields the student still has to fill in
 * and, for a purchase, the agreements of the product.
 */
public class PerfectInfoBean {

    private int flag;
    private String msg;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FieldsBean> fields;
        /**
         * The agreements reuse PayorderCheckBean from the network response package, so a change to
         * that class changes what this reply can hold.
         */
        private List<PayorderCheckBean> protocols;

        public List<FieldsBean> getFields() {
            return fields;
        }

        public List<PayorderCheckBean> getProtocols() {
            return protocols;
        }

        /**
         * A field to fill in; fieldValues are the choices of a select field.
         */
        public static class FieldsBean {

            /**
             * These are the same fields as OtherInfoBean.FieldsBean without fileDTO, but in a
             * separate type, so values must be copied field by field to move between the two.
             */
            private String fieldName;
            private String fieldKey;
            private String fieldType;
            private String fieldValue;
            private int isAllowNull;
            private int isCustom;
            private List<FieldValuesBean> fieldValues;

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
        }
    }
}
