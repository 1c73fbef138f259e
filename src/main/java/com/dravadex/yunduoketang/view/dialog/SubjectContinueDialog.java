/*
 * Builds a continue-or-cancel prompt in code inside onCreate, with a progress line taken from
 * mCurrent and mTotal. updateCurrentNumber may be called before or after show. Before onCreate,
 * mContent is still null, so the numbers are only stored and onCreate writes them; afterwards they
 * go straight into the text. Both buttons dismiss, and only the confirm button then calls
 * ButtonClick with this dialog.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 章节练习未做完时的提示：显示已做题数/总题数，“继续做题”回调 ButtonClick，“取消”关闭。
 */
public class SubjectContinueDialog extends Dialog {

    public interface ButtonClick {
        void confirm(SubjectContinueDialog dialog);
    }

    private ButtonClick mButtonClick;
    private long mCurrent;
    private int mTotal;
    private TextView mContent;

    public SubjectContinueDialog(Context context) {
        super(context, R.style.comment_dialog);
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public SubjectContinueDialog setButtonClick(ButtonClick buttonClick) {
        mButtonClick = buttonClick;
        return this;
    }

    /** 已作答数和总题数。 */
    public void updateCurrentNumber(long current, int total) {
        mCurrent = current;
        mTotal = total;
        updateContent();
    }

    private void updateContent() {
        if (mContent != null) {
            // Example: current 7 and total 20 give 已完成 7/20 题，是否继续做题？, and %d accepts both the
            // long and the int.
            mContent.setText(String.format("已完成 %d/%d 题，是否继续做题？", mCurrent, mTotal));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int space = CommonUtil.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_bg_white_radius_6);
        // The minimum width in dp is converted to pixels by CommonUtil.dip2px, and the box can
        // grow wider with its content.
        root.setMinimumWidth(CommonUtil.dip2px(context, 280));

        TextView title = new TextView(context);
        title.setText("继续练习");
        title.setTextSize(17);
        title.setTextColor(CommonUtil.getColor(R.color.black));
        title.setGravity(Gravity.CENTER);
        title.setPadding(space, space, space, 0);
        root.addView(title);

        mContent = new TextView(context);
        mContent.setTextSize(14);
        mContent.setTextColor(CommonUtil.getColor(R.color.gray_two));
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(space, space / 2, space, space);
        root.addView(mContent);
        // Writes numbers that were set before the dialog was created; without this call the text
        // would stay empty until the next update.
        updateContent();

        View line = new View(context);
        line.setBackgroundColor(CommonUtil.getColor(R.color.base_divider_line));
        // Adds a one-pixel, full-width divider between the message and the buttons.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        TextView cancel = createButton(context, "取消", R.color.gray_two);
        TextView confirm = createButton(context, "继续做题", R.color.blue);
        // Width 0 with weight 1 on both buttons splits the row equally around the one-pixel
        // divider.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, CommonUtil.dip2px(context, 48), 1));
        View divider = new View(context);
        divider.setBackgroundColor(CommonUtil.getColor(R.color.base_divider_line));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, CommonUtil.dip2px(context, 48), 1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener receives an already closed
                // dialog.
                dismiss();
                if (mButtonClick != null) {
                    mButtonClick.confirm(SubjectContinueDialog.this);
                }
            }
        });
        setContentView(root);
    }

    /**
     * Shared styling for both buttons; the colour is a resource id resolved through
     * CommonUtil.getColor.
     */
    private static TextView createButton(Context context, String text, int colorRes) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(CommonUtil.getColor(colorRes));
        return button;
    }
}
