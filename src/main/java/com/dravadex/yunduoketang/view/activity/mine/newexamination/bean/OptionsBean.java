/*
 * Holds one option of a form field, with its text and the id of the field it belongs to.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.bean;

public class OptionsBean {
    public int id;
    public String content;
    public String sampleFilePath; // 文件样板路径
    public int fieldId; //field信息id
}
