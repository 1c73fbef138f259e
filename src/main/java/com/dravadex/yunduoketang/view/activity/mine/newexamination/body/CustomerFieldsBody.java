/*
 * Carries one form field's answer: the field id, its type string, its values and any image
 * entries, with the last two behind getters and setters. getType turns a numeric type code into a
 * type string and reads no state of the object.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.body;

import java.util.List;

public class CustomerFieldsBody {
    public String fieldId; // id

    private List<String> fieldValues; // 值
    public String fieldType;//类型
    private List<ImageInfoListBody> imageInfoList;

    public List<ImageInfoListBody> getImageInfoList() {
        return imageInfoList;
    }

    public void setImageInfoList(List<ImageInfoListBody> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public List<String> getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(List<String> fieldValues) {
        this.fieldValues = fieldValues;
    }

    /**
     * Codes 0 to 10 each map to one name; for example, 7 gives "checkbox". Any other value, such
     * as 11 or -1, falls to default and gives "image", so the empty starting value is never
     * returned.
     */
    public String getType(int type) {
        String fieldtype = "";
        switch (type) {
            case 0:
                fieldtype = "text";    // 输入框
                break;
            case 1:
                fieldtype = "multiText"; // 文本框
                break;
            case 2:
                fieldtype = "number"; // 数字
                break;
            case 3:

                fieldtype = "date"; // 日期
                break;
            case 4:

                fieldtype = "dateTime"; // 日期时间
                break;
            case 5:

                fieldtype = "dateTimeRange"; // 时间段
                break;
            case 6:

                fieldtype = "radio"; // 单选
                break;
            case 7:

                fieldtype = "checkbox"; // 多选
                break;
            case 8:

                fieldtype = "select";  // 下拉
                break;
            case 9:
                fieldtype = "cascadeselect"; // 级联
                break;
            case 10:
                fieldtype = "file"; // 文件
                break;
            default:
                fieldtype = "image"; // 图片
                break;
        }
        return fieldtype;
    }

}
