/*
 * Edits one text value. The title and original value come in as intent extras, and the original is
 * placed in the field with the cursor after it. The save button returns the trimmed text as the
 * result. Nothing here checks the input, so an empty field saves an empty string with RESULT_OK.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

/**
 * 修改单项资料：extras title 为要改的项、data 为原值；保存后把新值放在 extra data 里返回。
 * 不保存就返回时不带数据，调用方据此什么也不改。
 */
@Route(path = "/yd/ModifySingleActivity")
public class ModifySingleActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mSave;
    @BindView(R.id.modify_single_edit)
    EditText mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_single);
        butterKnifeUnBinder = ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing title gives an empty toolbar title and the bare hint "请输入".
        initBaseTitle(CheckUtil.isEmpty(title) ? "" : title);
        mSave.setText("保存");
        String data = getIntent().getStringExtra("data");
        if (CheckUtil.isNotEmpty(data)) {
            mEdit.setText(data);
            // Puts the cursor at the end, so typing appends to the old value.
            mEdit.setSelection(data.length());
        }
        mEdit.setHint("请输入" + (CheckUtil.isEmpty(title) ? "" : title));
    }

    @OnClick(R.id.toolbar_right)
    void save() {
        Intent intent = new Intent();
        // Surrounding spaces are dropped, so "  Tom " comes back as "Tom".
        intent.putExtra("data", StringUtils.getEditTextText(mEdit).trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
