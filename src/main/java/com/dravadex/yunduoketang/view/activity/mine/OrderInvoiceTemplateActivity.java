/*
 * Shows the invoice template screen. After inflating the layout and binding its views, it bolds
 * the title, type and lookup text views, and a click on the close button finishes the activity.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

/**
 * 发票模板
 */
public class OrderInvoiceTemplateActivity extends BaseActivity {

    @BindView(R.id.invoice_tv_title)
    TextView invoiceTvTitle;
    @BindView(R.id.invoice_tv_type)
    TextView invoiceTvType;
    @BindView(R.id.invoice_tv_lookup)
    TextView invoiceTvLookup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TextViewUtils.setTextStyle(invoiceTvTitle, Typeface.BOLD);
        TextViewUtils.setTextStyle(invoiceTvType, Typeface.BOLD);
        TextViewUtils.setTextStyle(invoiceTvLookup, Typeface.BOLD);
    }

    @OnClick(R.id.invoice_close_bt)
    void setInvoiceCloseImage() {
        finish();
    }
}
