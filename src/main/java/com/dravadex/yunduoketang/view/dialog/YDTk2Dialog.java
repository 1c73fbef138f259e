/*
 * A plain modal dialog that shows a text view and one button, binds both by ButterKnife, and
 * dismisses itself when the button is clicked.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;

public class YDTk2Dialog extends BasicDialog implements View.OnClickListener {

    @BindView(R.id.yd_tk2_dialog_tv_content)
    TextView yd_tk2_dialog_tv_content;

    @BindView(R.id.yd_tk2_dialog_bt_click)
    Button yd_tk2_dialog_bt_click;

    private Context mContext;

    public YDTk2Dialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_tk2_ok);
        // Binding must run after setContentView, because the generated binding looks up the
        // required views in the window's decor view and would fail if the layout were not set yet.
        ButterKnife.bind(this);

        yd_tk2_dialog_bt_click.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the button registers this listener, so any other id falls through and is ignored.
        switch (v.getId()){
            case R.id.yd_tk2_dialog_bt_click:
                dismiss();
                break;
        }
    }
}
