/*
 * Builds a reusable exam prompt dialog with a title, optional body text, either one confirm button
 * or a left/right button pair, an optional progress bar, and a background view whose click
 * dismisses the dialog. The constructor inflates the layout and binds the views before any setter
 * can run. Each chainable setter therefore both records its value in a field and updates the live
 * view at once. The single-button click and the left click dismiss before calling their callback.
 * The right click only calls its callback, so that handler decides whether the dialog closes.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.zrq.spanbuilder.Spans;

public class ExamDialog extends BasicDialog {
    @BindView(R.id.exam_dialog_title)
    TextView mTitle;

    @BindView(R.id.exam_dialog_content)
    TextView mContent;

    @BindView(R.id.exam_dialog_button)
    Button mButton;

    @BindView(R.id.exam_dialog_left)
    Button mLeft;

    @BindView(R.id.exam_dialog_right)
    Button mRight;

    @BindView(R.id.double_button_layout)
    LinearLayout mDoubleButton;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Clicking this view dismisses the dialog through the listener set in initView; clearBgClick
     * removes that listener.
     */
    @BindView(R.id.fl_all)
    View fl_all;

    private ButtonClick mButtonClick;

    private LeftClick mLeftClick;

    private RightClick mRightClick;

    /**
     * Display state that initView reads once during construction, while every field still holds
     * its default; afterwards the setters keep these fields and the views in step.
     */
    private boolean mIsGreenTitle = true;
    private String mTitleText;
    private String mContentText = null;
    private String mLeftText;
    private String mRightText;
    private boolean mIsSingleButton = false;
    private boolean mShowProgressBar = false;

    public ExamDialog(Context context) {
        super(context);
        initView(context);
    }

    public ExamDialog showProgressBar(){
        mShowProgressBar = true;
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike showProgressBar, this does not set mShowProgressBar and does not check mProgressBar
     * for null; it shows the bar and passes the value straight to ProgressBar.
     */
    public void setProgress(int progress){
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
    }

    public ExamDialog hideProgressBar(){
        mShowProgressBar = false;
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Dismisses first, so the confirm callback receives a dialog that is already closing and can
     * still read or reuse it.
     */
    @OnClick(R.id.exam_dialog_button)
    void buttonClick() {
        dismiss();
        if (mButtonClick != null) {
            mButtonClick.confirm(this);
        }
    }

    public ExamDialog setButtonClick(ButtonClick click) {
        mButtonClick = click;
        return this;
    }

    @OnClick(R.id.exam_dialog_left)
    void leftClick() {
        dismiss();
        if (mLeftClick != null) {
            mLeftClick.clickLeft(this);
        }
    }

    /**
     * Toggles only the two-button row; it leaves mButton and mIsSingleButton unchanged.
     */
    public void showButton(boolean isShow) {
        mDoubleButton.setVisibility(isShow?View.VISIBLE:View.GONE);

    }

    /**
     * Enables or disables only the left and right buttons; the single confirm button is
     * unaffected.
     */
    public void setCanClick(boolean isCanClick) {
       if(mLeft!=null) {
           mLeft.setEnabled(isCanClick);
       }
       if(mRight!=null) {
           mRight.setEnabled(isCanClick);
       }
    }

    public ExamDialog setLeftClick(LeftClick click) {
        mLeftClick = click;
        return this;
    }

    /**
     * Does not dismiss, so the dialog stays open unless the RightClick handler closes it, for
     * example after a setProgress update.
     */
    @OnClick(R.id.exam_dialog_right)
    void rightClick() {
        if (mRightClick != null) {
            mRightClick.clickRight(this);
        }
    }

    public ExamDialog setRightClick(RightClick click) {
        mRightClick = click;
        return this;
    }

    /**
     * Colours the title gray_two, whereas the default applied by initView is green.
     */
    public ExamDialog setGreenTitle(String title) {
        mIsGreenTitle = true;
        mTitleText = title;
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            mTitle.setTextColor(getContext().getResources().getColor(R.color.gray_two));
        }
        return this;
    }

    public ExamDialog setRedTitle(String title) {
        mIsGreenTitle = false;
        mTitleText = title;
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            mTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        return this;
    }

    public ExamDialog setContent(String content) {
        mContentText = content;
        if (mContent != null) {
            mContent.setText(mContentText);
            mContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The view gets the styled span, while mContentText keeps only its plain toString() text.
     */
    public ExamDialog setContent(Spans span){
        mContentText = span.toString();
        if (mContent != null) {
            mContent.setText(span);
            mContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets the label, then delegates to setSingleButton, which hides the two-button row.
     */
    public ExamDialog setSingleButtonTilte(String text) {
        if (mButton != null) {
            mButton.setText(text);
        }
        return setSingleButton();
    }

    public ExamDialog setSingleButton() {
        mIsSingleButton = true;

        if (mButton != null) {
            mButton.setVisibility(View.VISIBLE);
        }

        if (mDoubleButton != null) {
            mDoubleButton.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Calling any of the four left/right setters switches the dialog to two-button mode: it hides
     * mButton and shows mDoubleButton.
     */
    public ExamDialog setLeft(String left) {
        mIsSingleButton = false;
        mLeftText = left;

        if (mButton != null) {
            mButton.setVisibility(View.GONE);
        }

        if (mDoubleButton != null) {
            mDoubleButton.setVisibility(View.VISIBLE);
        }

        if (mLeft != null) {
            mLeft.setText(mLeftText);
        }

        return this;
    }

    public ExamDialog setLeftWithColor(String left, int color) {
        mIsSingleButton = false;
        mLeftText = left;

        if (mButton != null) {
            mButton.setVisibility(View.GONE);
        }

        if (mDoubleButton != null) {
            mDoubleButton.setVisibility(View.VISIBLE);
        }

        if (mLeft != null) {
            mLeft.setText(mLeftText);
            mLeft.setTextColor(color);
        }

        return this;
    }

    public ExamDialog setRightWithColor(String right, int color) {
        mIsSingleButton = false;
        mRightText = right;

        if (mButton != null) {
            mButton.setVisibility(View.GONE);
        }

        if (mDoubleButton != null) {
            mDoubleButton.setVisibility(View.VISIBLE);
        }

        if (mRight != null) {
            mRight.setText(mRightText);
            mRight.setTextColor(color);
        }

        return this;
    }

    public ExamDialog setRight(String right) {
        mIsSingleButton = false;
        mRightText = right;

        if (mButton != null) {
            mButton.setVisibility(View.GONE);
        }

        if (mDoubleButton != null) {
            mDoubleButton.setVisibility(View.VISIBLE);
        }

        if (mRight != null) {
            mRight.setText(mRightText);
        }

        return this;
    }


    /**
     * Runs from the constructor, so the fields hold their defaults here: title green with no text,
     * content hidden because mContentText is null, two-button row shown, single button and
     * progress bar hidden.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_exam_common, null);
        // Binding must come before the mTitle and other view accesses below; without it those
        // fields would still be null and throw.
        ButterKnife.bind(this, view);
        setContentView(view);
        if (mIsGreenTitle) {
            mTitle.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            mTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitle.setText(mTitleText);
        }

        if (TextUtils.isEmpty(mContentText)) {
            mContent.setVisibility(View.GONE);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mContentText);
        }

        if (mIsSingleButton) {
            mButton.setVisibility(View.VISIBLE);
            mDoubleButton.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.GONE);
            mDoubleButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mLeftText)) {
            mLeft.setText(mLeftText);
        }

        if (!TextUtils.isEmpty(mRightText)) {
            mRight.setText(mRightText);
        }

        mProgressBar.setVisibility(mShowProgressBar?View.VISIBLE:View.GONE);
        // Any click reaching fl_all closes the dialog; use clearBgClick to make it modal to
        // background taps.
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Each callback receives the dialog itself, so a handler can update or dismiss it without
     * holding a separate reference.
     */
    public interface ButtonClick {
        void confirm(ExamDialog dialog);
    }

    public interface LeftClick {
        void clickLeft(ExamDialog dialog);
    }

    public interface RightClick {
        void clickRight(ExamDialog dialog);
    }
    public void clearBgClick(){
        fl_all.setOnClickListener(null);
    }
}
