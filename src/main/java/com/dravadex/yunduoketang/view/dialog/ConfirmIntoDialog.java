/*
 * Asks the user to type the characters drawn in a validation image before a confirm action runs.
 * The constructor inflates dialog_into_confirm, binds its views and click handlers through
 * ButterKnife, draws a four-character image into ivImage and styles the confirm button. Tapping
 * the image redraws it with the same settings. Confirm dismisses the dialog and calls the listener
 * from setmListener only when the input matches getCode; otherwise it shows a toast.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ImageValidationUtil;

/**
 * 确认取消弹框
 */

public class ConfirmIntoDialog extends BasicDialog {

    @BindView(R.id.confirm_dialog_title)
    TextView confirmDialogTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.confirm_dialog_configm)
    Button confirm;

    private View.OnClickListener mListener;
    private View.OnClickListener mListenerCancel;
    private Context mContext;

    @SuppressLint("WrongConstant")
    public ConfirmIntoDialog(Context context) {
        super(context);
        mContext = context;

        setContentView(R.layout.dialog_into_confirm);
        // Must follow setContentView, because binding searches the views that call installs.
        ButterKnife.bind(this);

        ImageValidationUtil.build().backColor(0xFFFFFF).codeLength(4).fontSize(60).lineNumber(2).size(200, 70).
                type(ImageValidationUtil.TYPE.CHARS).into(ivImage);

        CommonUtil.setGradientDrawable(confirm, R.color.blue);
    }


    @OnClick(R.id.confirm_dialog_configm)
    void confirm() {
        dismiss();
        if (mListener != null) {
            // The comparison is exact and case-sensitive. It is skipped entirely when no listener
            // is set, so without one confirm only dismisses.
            if (edInput.getText().toString().equals(getCode())) {
                mListener.onClick(confirm);
            } else {
                YDToastUtil.showStringToast(mContext, "请输入正确的验证码");
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        // Dismisses first, then the cancel listener receives tvCancel as its view.
        dismiss();
        if (mListenerCancel != null) {
            mListenerCancel.onClick(tvCancel);
        }
    }

    @OnClick(R.id.iv_image)
    void changeImage() {
        ImageValidationUtil.build().backColor(0xFFFFFF).codeLength(4).fontSize(60).lineNumber(2).size(200, 70).
                type(ImageValidationUtil.TYPE.CHARS).into(ivImage);
    }


    public String getCode() {
        return ImageValidationUtil.build().getCode();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Back always dismisses and does not call the cancel listener.
     */
    @Override
    public void onBackPressed() {
       dismiss();
    }


    public void setmListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public void setmListenerCancel(View.OnClickListener mListenerCancel) {
        this.mListenerCancel = mListenerCancel;
    }
}
