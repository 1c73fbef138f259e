/*
 * Builds a bottom sheet in the constructor with a check box and a row of font-size radio buttons,
 * and forwards user changes to TopicDialogListener. showWidthStatus must be used to open it: it
 * sets the check box to the current question's state without firing the listener, then stretches
 * the window to full width at the bottom. The mode picks the check box label and is passed back
 * unchanged with every state change.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 做题页右上角的菜单（底部弹出）：考试模式下“标记本题”、其他模式下“收藏本题”，以及题目字号。
 * 勾选变化与字号变化都回调给做题页。
 */
public class TopicDialog extends Dialog {

    public interface TopicDialogListener {
        /** type 为做题模式：0 标记，1~3 收藏。 */
        void changeCollectState(int type, boolean isChecked);

        void changeTextSize(int textSize);
    }

    /**
     * This array is parallel to TEXT_SIZE_NAMES: index i pairs a size with its label, so index 2
     * is 18 shown as 大, and both arrays must keep the same length.
     */
    private static final int[] TEXT_SIZES = {14, 16, 18, 20};
    private static final String[] TEXT_SIZE_NAMES = {"小", "标准", "大", "超大"};

    private final int mMode;
    private final TopicDialogListener mListener;
    private final CheckBox mStateBox;
    /**
     * True only while showWidthStatus sets the box, so that programmatic change is not reported as
     * a user action.
     */
    private boolean mBinding;

    public TopicDialog(Context context, int mode, TopicDialogListener listener) {
        super(context, R.style.BottomDialog);
        mMode = mode;
        mListener = listener;
        int space = CommonUtil.dip2px(context, 15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(CommonUtil.getColor(R.color.white));
        root.setPadding(space, space, space, space);

        mStateBox = new CheckBox(context);
        mStateBox.setText(mode == 0 ? "标记本题" : "收藏本题");
        mStateBox.setTextSize(15);
        mStateBox.setTextColor(CommonUtil.getColor(R.color.black));
        root.addView(mStateBox);
        mStateBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: in mode 0, the user ticking the box gives changeCollectState(0, true).
                if (!mBinding && mListener != null) {
                    mListener.changeCollectState(mMode, isChecked);
                }
            }
        });

        TextView sizeTitle = new TextView(context);
        sizeTitle.setText("字号");
        sizeTitle.setTextSize(15);
        sizeTitle.setTextColor(CommonUtil.getColor(R.color.black));
        sizeTitle.setPadding(0, space, 0, space / 2);
        root.addView(sizeTitle);

        RadioGroup sizes = new RadioGroup(context);
        sizes.setOrientation(RadioGroup.HORIZONTAL);
        root.addView(sizes);
        for (int i = 0; i < TEXT_SIZES.length; i++) {
            RadioButton button = new RadioButton(context);
            // RadioGroup tracks the checked button by id, so each button needs a unique generated
            // id for exclusive checking and for findViewById below.
            button.setId(View.generateViewId());
            button.setText(TEXT_SIZE_NAMES[i]);
            // The size is stored as an Integer tag and unboxed in the group listener.
            button.setTag(TEXT_SIZES[i]);
            sizes.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            // Pre-checks 16 while no group listener is attached yet, so the default does not call
            // changeTextSize.
            if (TEXT_SIZES[i] == 16) {
                button.setChecked(true);
            }
        }
        sizes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                if (checked != null && mListener != null) {
                    // A checked id of -1, when the selection is cleared, finds no view and is
                    // ignored.
                    mListener.changeTextSize((Integer) checked.getTag());
                }
            }
        });

        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setTextSize(15);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(CommonUtil.getColor(R.color.gray_two));
        cancel.setPadding(0, space, 0, 0);
        root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        // A tap outside closes the menu, just like the cancel text.
        setCanceledOnTouchOutside(true);
    }

    /** 以当前题目的标记/收藏状态弹出。 */
    public void showWidthStatus(boolean status) {
        // Raising mBinding around setChecked suppresses the check-box listener; setting a value
        // equal to the current one fires nothing anyway.
        mBinding = true;
        mStateBox.setChecked(status);
        mBinding = false;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        show();
    }
}
