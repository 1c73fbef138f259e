/*
 * Lists the allowed field type strings. With @StringDef and SOURCE retention, tools can check
 * String values annotated with TypePerfect, but the annotation is not kept in compiled classes.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @explain 完善信息类型
 */
@StringDef(value = {TypePerfect.Text, TypePerfect.Num, TypePerfect.Date, TypePerfect.DateRange, TypePerfect.Radio, TypePerfect.CheckBox, TypePerfect.Select, TypePerfect.CascadeSelect, TypePerfect.Image, TypePerfect.File})
@Retention(RetentionPolicy.SOURCE)
public @interface TypePerfect {

    String Text = "text";           //文字输入框
    String Num = "number";          //数字输入式
    String Date = "date";           //日期
    // Several values differ from the strings produced by CustomerFieldsBody.getType: "period" here
    // against "dateTimeRange" there, "cascade" against "cascadeselect", and "annex" against
    // "file".
    String DateRange = "period";    //日期区间
    String Radio = "radio";         //单选
    String CheckBox = "checkbox";   //多选框
    String Select = "select";       //下拉框
    String CascadeSelect = "cascade"; //联级选择框
    String Image = "image";         //图片
    String File = "annex";          //附件

}
