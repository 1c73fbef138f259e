/*
 * A photo-source dialog with two option buttons and a cancel button, built on BasicDialog's
 * immersive setup. Each option first dismisses the dialog and then passes its own view id to
 * OnItemClickListener; cancel only dismisses. Callers can relabel either option or hide it, and
 * hiding either one also hides the single shared spacer.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

/**
 * @ClassName ChoseDialog
 * @Description 拍照相册选择弹框
 */
public class ChoseDialog extends BasicDialog{
    @BindView(R.id.userInfo_take_photo_btn)
    TextView userInfo_take_photo_btn;
    @BindView(R.id.userInfo_chose_picture_btn)
    TextView userInfo_chose_picture_btn;
    @BindView(R.id.userInfo_cancel_btn)
    TextView userInfo_cancel_btn;
    @BindView(R.id.yu_space)
    View yu_space;
    OnItemClickListener viewClick;
    /**
     * The listener may be null; taps on the options then only dismiss the dialog.
     */
    public ChoseDialog( Context context , OnItemClickListener viewClick) {
        super(context);
        this.viewClick = viewClick;
        initView(context);
    }

    private void initView(Context context) {
        // The view is inflated, set as content and only then bound, because bind looks up the
        // @BindView ids inside this view.
        View view = View.inflate(context, R.layout.dialog_chose, null);
        setContentView(view);
        ButterKnife.bind( this,view);
    }

    /**
     * 第一个按钮
     * @param center
     */

    public void setItem1Text(String center){
        // The label is set through TextViewUtils rather than directly on the view.
        TextViewUtils.setText(userInfo_take_photo_btn, center);
    }

    /**
     * 第二个按钮
     * @param bottom
     */
    public void setItem2Text(String bottom){
        TextViewUtils.setText(userInfo_chose_picture_btn, bottom);

    }
    public void hideItem1(){
        userInfo_take_photo_btn.setVisibility(View.GONE);
        // yu_space is shared by both items, so hiding either one removes it until showAllItem
        // runs.
        yu_space.setVisibility(View.GONE);
    }

    public void hideItem2(){
        userInfo_chose_picture_btn.setVisibility(View.GONE);
        yu_space.setVisibility(View.GONE);

    }

    public void showAllItem(){
        // Makes both options and the spacer visible again after any hideItem call.
        userInfo_take_photo_btn.setVisibility(View.VISIBLE);
        yu_space.setVisibility(View.VISIBLE);
        userInfo_chose_picture_btn.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.userInfo_take_photo_btn, R.id.userInfo_chose_picture_btn, R.id.userInfo_cancel_btn})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.userInfo_take_photo_btn:
                // The dialog is dismissed before the callback runs, so the listener can show it
                // again or open something else.
                dismiss();
                if (CheckUtil.isNotEmpty(viewClick)){
                    // The second argument is the button's resource id, so listeners compare it
                    // against R.id values.
                    viewClick.onClick( this,R.id.userInfo_take_photo_btn);
                }
                break;
            case R.id.userInfo_chose_picture_btn:
                dismiss();
                if (CheckUtil.isNotEmpty(viewClick)){
                    viewClick.onClick( this,R.id.userInfo_chose_picture_btn);
                }
                break;
            case R.id.userInfo_cancel_btn:
                // Cancel never reaches the listener.
                dismiss();
                break;
            default:
                break;
        }
    }
    public interface OnItemClickListener {
        /**
         * type is the resource id of the tapped option button.
         */
        void onClick(ChoseDialog dialog, int type);
    }
}
