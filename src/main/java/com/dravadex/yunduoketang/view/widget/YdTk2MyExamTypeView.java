/*
 * Builds a two-row exam filter panel shown in a dialog. initData turns the exam type and status
 * enums into a filter list, and row A gets one chip per type. Picking a type rebuilds row B with
 * the statuses that type allows. Picking a status sends the type and status codes to the host
 * activity's getOnlineData and closes the dialog. The host calls setDialog to hand over the
 * dialog, and changeStatus to restore a saved selection.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.ExamFilterBean;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗
 */
public class YdTk2MyExamTypeView extends LinearLayout {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.titleA)
    TextView titleA;
    @BindView(R.id.type_moreA)
    ImageView typeMoreA;
    @BindView(R.id.flowlayoutA)
    com.nex3z.flowlayout.FlowLayout flowlayoutA;
    @BindView(R.id.titleB)
    TextView titleB;
    @BindView(R.id.type_moreB)
    ImageView typeMoreB;
    @BindView(R.id.partB)
    LinearLayout partB;
    @BindView(R.id.flowlayoutB)
    com.nex3z.flowlayout.FlowLayout flowlayoutB;
    @BindView(R.id.yd_tk2_exam_layout)
    LinearLayout examLayout;
    @BindView(R.id.yd_tk2_my_exam_scroll_view)
    ScrollView scrollView;
    /**
     * Context cast to the host activity; status picks call its getOnlineData.
     */
    private YdTk2MyExamActivity activity;
    /**
     * Row-A chips, in the same order as the examTypes field, so index i names the same type in
     * both lists. setFlowDataB has a local list of the same name for row B.
     */
    List<TextView> textViewList = new ArrayList<>();
    AlertDialog mAlertDialog;
    private Context context;
    private List<ExamFilterBean.ExamTypes> examTypes;
    /**
     * examType and examState hold the selection last given to changeStatus. setFlowDataB
     * re-highlights it when row B is rebuilt for that type; chip clicks do not update these
     * fields.
     */
    int examType;
    int examState;

    public YdTk2MyExamTypeView(Context context) {
        super(context);
        initView(context);
    }

    public YdTk2MyExamTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTk2MyExamTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Throws ClassCastException unless the view is built with YdTk2MyExamActivity itself as
        // its Context.
        activity = (YdTk2MyExamActivity)context;
        // Inflates the layout into this LinearLayout and binds the fields; initData needs
        // flowlayoutA, so it must come after this call.
        ButterKnife.bind(this,inflate(context, R.layout.yd_tk2_fragment_exam_type,this));
        initData();
    }

    /**
     * Builds the filter model from the enums rather than from loaded data: one ExamTypes per type
     * enum, in enum order, each with the statuses its case allows.
     */
    private void initData() {
        ExamFilterBean examFilterBean = new ExamFilterBean();
        List<ExamFilterBean.ExamTypes> examTypes1 = new ArrayList<>();
        for (YdTk2ExamTypeEnum ydTk2ExamTypeEnum : YdTk2ExamTypeEnum.values()) {
            ExamFilterBean.ExamTypes examTypes = new ExamFilterBean.ExamTypes();
            examTypes.setExamType(ydTk2ExamTypeEnum.getCode());
            examTypes.setExamTypeName(ydTk2ExamTypeEnum.getDesc());
            List<ExamFilterBean.ExamTypes.ExamStatus> examStatusList = new ArrayList<>();
            // each exam type only offers a subset of the status codes
            for (YdTk2ExamStatusEnum ydTk2ExamStatusEnum : YdTk2ExamStatusEnum.values()) {
                // A new ExamStatus is made for every type and status pair, but it is only added
                // when that type's rule keeps the status.
                ExamFilterBean.ExamTypes.ExamStatus examStatus = new ExamFilterBean.ExamTypes.ExamStatus();
                switch (ydTk2ExamTypeEnum){
                    // The all-types entry offers every status except EXAM_INVALID.
                    case EXAM_STATE_ALL:
                        if (ydTk2ExamStatusEnum.getCode() != YdTk2ExamStatusEnum.EXAM_INVALID.getCode()){
                            examStatus.setExamStatus(ydTk2ExamStatusEnum.getCode());
                            examStatus.setExamStatusName(ydTk2ExamStatusEnum.getDesc());
                            examStatusList.add(examStatus);
                        }
                        break;
                    // Certificate type: only EXAM_ALL, EXAM_WAIT_VIEW and EXAM_VIEW.
                    case EXAM_STATE_CERTIFICATE:
                        if (ydTk2ExamStatusEnum.getCode() == YdTk2ExamStatusEnum.EXAM_ALL.getCode()
                                ||ydTk2ExamStatusEnum.getCode() == YdTk2ExamStatusEnum.EXAM_WAIT_VIEW.getCode()
                                ||ydTk2ExamStatusEnum.getCode() == YdTk2ExamStatusEnum.EXAM_VIEW.getCode()){
                            examStatus.setExamStatus(ydTk2ExamStatusEnum.getCode());
                            examStatus.setExamStatusName(ydTk2ExamStatusEnum.getDesc());
                            examStatusList.add(examStatus);
                        }
                        break;
                    // Random type: only EXAM_ALL, EXAM_PASS and EXAM_NO_PASS.
                    case EXAM_STATE_RANDOM:
                        if (ydTk2ExamStatusEnum.getCode() == YdTk2ExamStatusEnum.EXAM_ALL.getCode()
                                ||ydTk2ExamStatusEnum.getCode() == YdTk2ExamStatusEnum.EXAM_PASS.getCode()
                                ||ydTk2ExamStatusEnum.getCode() == YdTk2ExamStatusEnum.EXAM_NO_PASS.getCode()){
                            examStatus.setExamStatus(ydTk2ExamStatusEnum.getCode());
                            examStatus.setExamStatusName(ydTk2ExamStatusEnum.getDesc());
                            examStatusList.add(examStatus);
                        }
                        break;
                    // Pay type: every status except EXAM_WAIT_VIEW and EXAM_VIEW.
                    case EXAM_STATE_PAY:
                        if (ydTk2ExamStatusEnum.getCode() != YdTk2ExamStatusEnum.EXAM_WAIT_VIEW.getCode()
                                &&ydTk2ExamStatusEnum.getCode() != YdTk2ExamStatusEnum.EXAM_VIEW.getCode()){
                            examStatus.setExamStatus(ydTk2ExamStatusEnum.getCode());
                            examStatus.setExamStatusName(ydTk2ExamStatusEnum.getDesc());
                            examStatusList.add(examStatus);
                        }
                        break;
                        // Any other type gets an empty list, so picking it leaves row B empty.
                        default:break;
                }

            }
            examTypes.setStatuses(examStatusList);
            examTypes1.add(examTypes);
        }

        examFilterBean.setExamTypes(examTypes1);
        //examStatusList随examType动态变化
        examTypes = examFilterBean.getExamTypes();
        setFlowDataA(examFilterBean.getExamTypes());

    }

    /**
     * examType is used both as a position in textViewList and examTypes and as the type code that
     * setFlowDataB compares, so it must lie in 0..n-1, or get throws IndexOutOfBoundsException.
     * Only this chip turns blue; the other row-A chips keep their look.
     */
    public void changeStatus(int examType,int examStatus){
        this.examType = examType;
        this.examState = examStatus;
        final TextView textView = textViewList.get(examType);
        textView.setTextColor(CommonUtil.getColor(R.color.blue));
        textView.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_select4));
        // Padding and size are set again after setBackground, because a background drawable that
        // has its own padding replaces the view's padding. The same applies after each
        // setBackground below.
        textView.setPadding(CommonUtil.dip2px(context, 14), 0, CommonUtil.dip2px(context, 14), 0);
        textView.setHeight(CommonUtil.dip2px(context, 32));
        textView.setMinWidth(CommonUtil.dip2px(context, 70));

        // Because this.examType now equals examType, rebuilding row B also highlights the chip
        // whose code equals examStatus.
        setFlowDataB(examTypes.get(examType).getStatuses(),examType);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter_anim);
        examLayout.setAnimation(animation);
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public void setDialog(final AlertDialog alertDialog) {
        this.mAlertDialog = alertDialog;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Adds one chip per type to row A. The selector and color list give each chip a normal and a
     * selected look, while clicks recolor chips by hand.
     */
    private void setFlowDataA(final List<ExamFilterBean.ExamTypes> examTypes) {
        for (final ExamFilterBean.ExamTypes examType : examTypes) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, null, false);
            StateListDrawable drawable = CommonUtil.newSelector(R.drawable.radio_back_normal4, R.drawable.radio_back_select4);
            ColorStateList textColor = CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_two), CommonUtil.getColor(R.color.blue));
            textView.setBackground(drawable);
            textView.setTextColor(textColor);
            textView.setPadding(CommonUtil.dip2px(context, 14), 0, CommonUtil.dip2px(context, 14), 0);
            textView.setHeight(CommonUtil.dip2px(context, 32));
            textView.setMinWidth(CommonUtil.dip2px(context, 70));
            // Names over 25 characters are cut by subString.
            textView.setText(subString(examType.getExamTypeName()));
            textViewList.add(textView);
            flowlayoutA.addView(textView);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView msgView = (TextView) v;
                    // Finds the tapped chip by identity. It turns blue and row B is rebuilt for
                    // its type; every other chip turns gray_four, which differs from the gray_two
                    // used at creation.
                    for (int i = 0; i < textViewList.size(); i++) {
                        TextView textView = textViewList.get(i);
                        if (textView == msgView) {
                            textView.setTextColor(CommonUtil.getColor(R.color.blue));
                            textView.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_select4));
                            // Passes the type code, not i, so row B restores the saved status only
                            // when this code equals the stored examType.
                            setFlowDataB(examTypes.get(i).getStatuses(),examTypes.get(i).getExamType());
                        } else {
                            textView.setTextColor(CommonUtil.getColor(R.color.gray_four));
                            textView.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_normal4));
                        }
                        textView.setPadding(CommonUtil.dip2px(context, 14), 0, CommonUtil.dip2px(context, 14), 0);
                        textView.setHeight(CommonUtil.dip2px(context, 32));
                        textView.setMinWidth(CommonUtil.dip2px(context, 70));
                    }
                }
            });
        }
    }

    /**
     * Clears and refills row B. The local textViewList shadows the field and is captured by the
     * listeners, so row A's list is left unchanged.
     */
    private void setFlowDataB(final List<ExamFilterBean.ExamTypes.ExamStatus> examStatuses, final int examType) {
        flowlayoutB.removeAllViews();
        final List<TextView> textViewList = new ArrayList<>();
        for (final ExamFilterBean.ExamTypes.ExamStatus examStatus : examStatuses) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, null, false);
            StateListDrawable drawable = CommonUtil.newSelector(R.drawable.radio_back_normal4, R.drawable.radio_back_select4);
            ColorStateList textColor = CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_two), CommonUtil.getColor(R.color.blue));
            textView.setBackground(drawable);
            textView.setTextColor(textColor);
            textView.setPadding(CommonUtil.dip2px(context, 14), 0, CommonUtil.dip2px(context, 14), 0);
            textView.setHeight(CommonUtil.dip2px(context, 32));
            textView.setMinWidth(CommonUtil.dip2px(context, 70));
            textView.setText(subString(examStatus.getExamStatusName()));
            textViewList.add(textView);
            flowlayoutB.addView(textView);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView msgView = (TextView) v;
                    // Same identity scan as row A. The matching chip turns blue, its type and
                    // status codes go to getOnlineData, and the dialog closes; the loop then goes
                    // on to gray the other chips.
                    for (int i = 0; i < textViewList.size(); i++) {
                        TextView textView = textViewList.get(i);
                        if (textView == msgView) {
                            textView.setTextColor(CommonUtil.getColor(R.color.blue));
                            textView.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_select4));

                            activity.getOnlineData(true,true,examType,examStatuses.get(i).getExamStatus());
                            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                mAlertDialog.dismiss();
                            }
                        } else {
                            textView.setTextColor(CommonUtil.getColor(R.color.gray_four));
                            textView.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_normal4));
                        }
                        textView.setPadding(CommonUtil.dip2px(context, 14), 0, CommonUtil.dip2px(context, 14), 0);
                        textView.setHeight(CommonUtil.dip2px(context, 32));
                        textView.setMinWidth(CommonUtil.dip2px(context, 70));
                    }
                }
            });
        }

        // Restores the saved status only for the type given to changeStatus. The first status
        // whose code equals examState is highlighted; if none matches, none is.
        if(examType == this.examType){
            for(int i=0 ;i<examStatuses.size();i++){
                if(examStatuses.get(i).getExamStatus() == this.examState){
                    final TextView textView = textViewList.get(i);
                    textView.setTextColor(CommonUtil.getColor(R.color.blue));
                    textView.setBackground(CommonUtil.getDrawable(R.drawable.radio_back_select4));
                    textView.setPadding(CommonUtil.dip2px(context, 14), 0, CommonUtil.dip2px(context, 14), 0);
                    textView.setHeight(CommonUtil.dip2px(context, 32));
                    textView.setMinWidth(CommonUtil.dip2px(context, 70));
                    break;
                }
            }
        }
    }

    //截取字符串
    private String subString(String str) {
        // Strings over 25 characters become their first 25 plus "...", 28 characters in all.
        // Values that fail CheckUtil.isNotEmpty pass through unchanged.
        if (CheckUtil.isNotEmpty(str) && str.length() > 25) {
            return str.substring(0, 25) + "...";
        }
        return str;
    }

}
