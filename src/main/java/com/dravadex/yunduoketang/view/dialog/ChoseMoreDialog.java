/*
 * A choice dialog with four option buttons and a cancel button, built on BasicDialog. Each option
 * dismisses the dialog and then reports its view id to OnItemClickListener; cancel only dismisses.
 * Each option can be relabelled or hidden. yu_space belongs to items 1 and 2 together, yu_space1
 * to item 3 and yu_space2 to item 4, and hiding an item also hides its spacer.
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
 * @ClassName ChoseMoreDialog
 * @Description 拍照相册选择弹框
 */
public class ChoseMoreDialog extends BasicDialog {
    @BindView(R.id.userInfo_take_photo_btn)
    TextView userInfo_take_photo_btn;
    @BindView(R.id.userInfo_chose_picture_btn)
    TextView userInfo_chose_picture_btn;
    @BindView(R.id.userInfo_chose_homework_btn)
    TextView userInfo_chose_homework_btn;
    @BindView(R.id.userInfo_cancel_btn)
    TextView userInfo_cancel_btn;
    @BindView(R.id.userInfo_chose_exam_btn)
    TextView userInfo_chose_exam_btn;
    @BindView(R.id.yu_space)
    View yu_space;
    @BindView(R.id.yu_space1)
    View yu_space1;
    @BindView(R.id.yu_space2)
    View yu_space2;
    /**
     * The listener may be null; the options then only close the dialog.
     */
    OnItemClickListener viewClick;
    public ChoseMoreDialog( Context context , OnItemClickListener viewClick) {
        super(context);
        this.viewClick = viewClick;
        initView(context);
    }

    private void initView(Context context) {
        // Binding requires all eight @BindView ids to exist in dialog_more_chose and throws if any
        // is missing; content has to be set before binding.
        View view = View.inflate(context, R.layout.dialog_more_chose, null);
        setContentView(view);
        ButterKnife.bind( this,view);
    }
    /**
     * 第一个按钮
     * @param center
     */
    public void setItem1Text(String center){
        TextViewUtils.setText(userInfo_take_photo_btn, center);
    }

    /**
     * 第二个按钮
     * @param bottom
     */
    public void setItem2Text(String bottom){
        TextViewUtils.setText(userInfo_chose_picture_btn, bottom);

    }
    /**
     * This sets the third option's label.
     */
    public void setItem3Text(String text){
        TextViewUtils.setText(userInfo_chose_homework_btn, text);

    }


    /**
     * This sets the fourth option's label.
     */
    public void setItem4Text(String text){
        TextViewUtils.setText(userInfo_chose_exam_btn, text);

    }

    public void hideItem1(){
        userInfo_take_photo_btn.setVisibility(View.GONE);
        yu_space.setVisibility(View.GONE);
    }

    public void hideItem2(){
        userInfo_chose_picture_btn.setVisibility(View.GONE);
        // yu_space is shared with item 1, so hiding either item 1 or item 2 removes it.
        yu_space.setVisibility(View.GONE);

    }
    public void hideItem3(){
        userInfo_chose_homework_btn.setVisibility(View.GONE);
        // Each of the last two items has its own spacer, so hiding item 3 leaves the other spacers
        // alone.
        yu_space1.setVisibility(View.GONE);

    }
    public void hideItem4(){
        userInfo_chose_exam_btn.setVisibility(View.GONE);
        yu_space2.setVisibility(View.GONE);

    }

    /**
     * Only items 1 to 3 and the spacers yu_space and yu_space1 are made visible here. After
     * hideItem4, the exam button and yu_space2 stay GONE even after this call.
     */
    public void showAllItem(){
        userInfo_take_photo_btn.setVisibility(View.VISIBLE);
        yu_space.setVisibility(View.VISIBLE);
        userInfo_chose_picture_btn.setVisibility(View.VISIBLE);
        yu_space1.setVisibility(View.VISIBLE);
        userInfo_chose_homework_btn.setVisibility(View.VISIBLE);
    }
    /**
     * One handler covers all five buttons and tells them apart by view id.
     */
    @OnClick({R.id.userInfo_take_photo_btn, R.id.userInfo_chose_picture_btn, R.id.userInfo_cancel_btn, R.id.userInfo_chose_homework_btn, R.id.userInfo_chose_exam_btn})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.userInfo_take_photo_btn:
                // Every option dismisses the dialog first, so the listener runs after the dialog
                // is already closing.
                dismiss();
                if (CheckUtil.isNotEmpty(viewClick)){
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
                // Cancel closes the dialog without calling the listener.
                dismiss();
                break;
            case R.id.userInfo_chose_homework_btn:
                dismiss();
                if (CheckUtil.isNotEmpty(viewClick)){
                    viewClick.onClick( this,R.id.userInfo_chose_homework_btn);
                }
                break;
            case R.id.userInfo_chose_exam_btn:
                dismiss();
                if (CheckUtil.isNotEmpty(viewClick)){
                    viewClick.onClick( this,R.id.userInfo_chose_exam_btn);
                }
                break;
            default:
                break;
        }
    }
    public interface OnItemClickListener {
        /**
         * type is the resource id of the tapped option, for example R.id.userInfo_chose_exam_btn
         * for the fourth item.
         */
        void onClick(ChoseMoreDialog dialog, int type);
    }
}
