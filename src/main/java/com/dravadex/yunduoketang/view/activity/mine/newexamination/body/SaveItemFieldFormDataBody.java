/*
 * Groups what is saved for one sign-up form: the sign-up user, the user, a draft flag, and the
 * list of field answers kept behind a getter and setter.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.body;

import java.util.List;

public class SaveItemFieldFormDataBody {
    public String signUpUserId;  // 报名用户id
    public int draftFlag; // 1:保存草稿 2:完成个人报名信息填写
    public String userId; // 个人报名情况userId
    private List<CustomerFieldsBody> customerFields;

    public List<CustomerFieldsBody> getCustomerFields() {
        return customerFields;
    }

    public void setCustomerFields(List<CustomerFieldsBody> customerFields) {
        this.customerFields = customerFields;
    }
}
