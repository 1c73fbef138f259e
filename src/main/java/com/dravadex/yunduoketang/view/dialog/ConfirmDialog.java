/*
 * Shows a title, an optional message and a cancel/confirm button pair in a dialog built from
 * dialog_confirm. The constructor looks up the views and wires both buttons to dismiss the dialog
 * and then call the listener stored by setOnCancelClick or setOnclick, so listeners can be set at
 * any time before a click. setText, setContentText and setSpannableStringBuilderText write the
 * text and switch the title and message views between visible and gone. The colour and size
 * setters only style the existing views. Back presses close the dialog only after
 * setCanBackCancel(true).
 */
package com.dravadex.yunduoketang.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

/**
 * 确认取消弹框
 */

public class ConfirmDialog extends BasicDialog {



    /**
     * These hold the last text passed to the setters. Both are still empty while the constructor
     * runs.
     */
    private String titleText = "";
    private String contentText = "";
    TextView title;
    TextView content;
    View view_space;
    Button cancel;
    Button confirm;
    LinearLayout ydDialogll;
    View ydDialogView0;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private Context mContext;
    /**
     * Defaults to false, so the back key is ignored and the dialog closes only through a button or
     * dismiss.
     */
    private boolean canBackCancel = false;

    @SuppressLint("WrongConstant")
    public ConfirmDialog(Context context) {
        super(context);
        mContext=context;

        setContentView(R.layout.dialog_confirm);
        title = (TextView) findViewById(R.id.confirm_dialog_title);
        content = (TextView) findViewById(R.id.confirm_dialog_content);
        view_space = findViewById(R.id.view_space);
        cancel = (Button) findViewById(R.id.confirm_dialog_cancel);
        ydDialogll = (LinearLayout) findViewById(R.id.yd_dialog_ll);
        ydDialogView0 = findViewById(R.id.yd_dialog_view0);
        confirm = (Button) findViewById(R.id.confirm_dialog_configm);

        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        // During construction contentText is always empty, so the message view starts hidden until
        // a setter supplies text.
        if (TextUtils.isEmpty(contentText)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(contentText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, and the listener receives the
                // button itself as its view argument.
                dismiss();
                if (cancelListener != null)
                    cancelListener.onClick(cancel);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null)
                    mListener.onClick(confirm);
            }
        });
    }

    public TextView getContent() {
        return content;
    }

    public void setLeftBtnText(String text) {
        cancel.setText(text);
    }


    public ConfirmDialog setRightBtnText(String text) {
        confirm.setText(text);
        return this;
    }

    public ConfirmDialog setRightBtnTextCorlor(int color) {
        confirm.setTextColor(color);
        return this;
    }

    /**
     * The sizes go, in order, to the title, message, cancel and confirm views. The title is also
     * made bold.
     */
    public void  setTextSize(float textSize1,float textSize2,float textSize3,float textSize4){
        if(title != null) {
            title.setTextSize(textSize1);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        content.setTextSize(textSize2);
        cancel.setTextSize(textSize3);
        confirm.setTextSize(textSize4);
    }



    /**
     * Both arguments are colour resource ids resolved through the context's resources. The title
     * is skipped when the layout has none.
     */
    public ConfirmDialog setTextColor(int colorId1,int colorId2){
        if(title != null)
            title.setTextColor(mContext.getResources().getColor(colorId1));
        content.setTextColor(mContext.getResources().getColor(colorId2));
        return this;
    }

    public void  setTextColor(int colorId1,int colorId2,int colorId3,int colorId4){
        if(title!=null)
        title.setTextColor(mContext.getResources().getColor(colorId1));
        content.setTextColor(mContext.getResources().getColor(colorId2));
        cancel.setTextColor(mContext.getResources().getColor(colorId3));
        // The confirm colour is resolved through CommonUtil.getColor, while the other three go
        // through the context's resources.
        confirm.setTextColor(CommonUtil.getColor(colorId4));
    }

    public void  setButtonTextColor(int colorId1,int colorId2,int colorId3){
        content.setTextColor(mContext.getResources().getColor(colorId1));
        cancel.setTextColor(CommonUtil.getColor(colorId2));
        confirm.setTextColor(CommonUtil.getColor(colorId3));
    }

    public void  setConfirmThemeColor(){
        confirm.setTextColor(CommonUtil.getThemeColor());
    }

    /**
     * Unlike setTextColor, these arguments are colour values passed straight to setTextColor, not
     * resource ids.
     */
    public void setTextColorWithResourceColor( int colorId1,int colorId2,int colorId3,int colorId4){
        if(title != null)
            title.setTextColor(colorId1);
        content.setTextColor(colorId2);
        cancel.setTextColor(colorId3);
        confirm.setTextColor(colorId4);
    }

    public void setCanBackCancel(boolean canBackCancel) {
        this.canBackCancel = canBackCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes a null message, so the message view is hidden and only the title shows.
     */
    public ConfirmDialog setText(String title){
       setText(title,null);
       return this;
    }


    public ConfirmDialog setText(String title, String content) {
        titleText = title;
        contentText = content;
        if (null != this.title) {
            this.title.setText(title);
        }

        if (null != this.content) {
            // TextUtils.isEmpty treats null and "" alike. setText("A", null) and setText("A", "")
            // both hide the message, while setText("A", "B") shows B.
            if(TextUtils.isEmpty(contentText)){
                this.content.setVisibility(View.GONE);
            }else {
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public void setSpannableStringBuilderText(String title, SpannableStringBuilder content) {
        titleText = title;
        if (null != this.title) {
            this.title.setText(title);
        }

        // An empty builder leaves the message view as it was, so any earlier text and visibility
        // remain.
        if (CheckUtil.isNotEmpty(content)) {
            this.content.setText(content);
            this.content.setVisibility(View.VISIBLE);
        }
    }

    public void setMtextColor(int color) {
        if (null != this.confirm) {
            confirm.setTextColor(color);
        }
    }

    /**
     * Hides the title so that the message shows alone. A later setText changes the title text but
     * does not make the title visible again.
     */
    public ConfirmDialog setContentText(String contentText) {
        this.contentText = contentText;
        if (null != title) {
            title.setVisibility(View.GONE);
        }
        if (null != content) {
            if(TextUtils.isEmpty(contentText)){
                this.content.setVisibility(View.GONE);
            }else {
                this.content.setText(contentText);
                this.content.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    @Override
    public void onBackPressed() {
        // When canBackCancel is false the press is swallowed, because super.onBackPressed is never
        // called.
        if (canBackCancel) {
            dismiss();
        }
    }

    public void setOnclick(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public void setOnCancelClick(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    /**
     * Hides the cancel button and the view_space view beside it, leaving confirm as the only
     * button.
     */
    public ConfirmDialog setOnlyOnclick(View.OnClickListener mListener) {
        this.mListener = mListener;
        view_space.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides ydDialogll and ydDialogView0 and sets the message colour to black.
     */
    public void setNoButton(){
        ydDialogll.setVisibility(View.GONE);
        ydDialogView0.setVisibility(View.GONE);
        content.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    public void setBoldContent(){
        if(CheckUtil.isNotEmpty(content)){
            TextViewUtils.setTextStyle(content,Typeface.BOLD);
        }
    }


}
