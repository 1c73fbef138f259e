// Stand-in for android-pickers' WheelPicker (not served by Maven Central): only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelView;

/**
 * A bottom dialog holding a header (cancel, title, confirm), a line under it and the picker's
 * centre view of wheels. The content is built on the first show(), so subclasses may change the
 * header and centre views until then. Confirm calls onSubmit(), cancel calls onCancel(), and both
 * close the dialog through dismiss(). Sizes: top height in dp, text sizes in sp, the rest in px.
 */
public abstract class WheelPicker {

    protected Activity activity;

    private final Dialog dialog;
    private final LinearLayout rootView;
    private boolean contentBuilt;

    private int topHeight = 40;
    private int topLineHeight = 1;
    private int topLineColor = 0xFFDDDDDD;
    private int titleTextSize = 16;
    private int cancelTextSize = 15;
    private int submitTextSize = 15;
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";
    private int cancelTextColor = 0xFF333333;
    private int submitTextColor = 0xFF333333;

    private int selectedTextColor = 0xFF000000;
    private LineConfig lineConfig = new LineConfig();
    private int offset = 2;
    private boolean canLoop = true;
    private boolean wheelModeEnable;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Context getContext() {
        return activity;
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    /** The container of the header and centre views. */
    public ViewGroup getRootView() {
        return rootView;
    }

    /** Window size in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setAnimationStyle(int animationStyle) {
        getWindow().setWindowAnimations(animationStyle);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    public void setTopHeight(int topHeightDp) {
        topHeight = topHeightDp;
    }

    public void setTopLineHeight(int topLineHeightPx) {
        topLineHeight = topLineHeightPx;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
        View view = rootView.findViewWithTag("cancel");
        if (view != null) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
        View view = rootView.findViewWithTag("submit");
        if (view != null) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    public void setLineColor(int color) {
        lineConfig.setColor(color);
    }

    public void setLineVisible(boolean visible) {
        lineConfig.setVisible(visible);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Draws the wheels as turning drums. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    /** Whether one wheel's choice changes the next wheel's rows; a single wheel has none. */
    public void setCanLinkage(boolean canLinkage) {
    }

    /** A wheel styled with this picker's settings. */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextColor(0xFF999999, selectedTextColor);
        wheelView.setLineConfig(lineConfig);
        wheelView.setOffset(offset);
        wheelView.setCanLoop(canLoop);
        wheelView.setWheelMode(wheelModeEnable);
        return wheelView;
    }

    @Nullable
    protected View makeHeaderView() {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setTag("cancel");
        cancel.setText(cancelText);
        cancel.setTextSize(cancelTextSize);
        cancel.setTextColor(cancelTextColor);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, 0, padding, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
                dismiss();
            }
        });
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The title never gets any text in this stub, which offers no way to set it, so the
        // header's middle stays blank. In android-pickers, the header shows a title that can be
        // set.
        TextView title = new TextView(activity);
        title.setTextSize(titleTextSize);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView submit = new TextView(activity);
        submit.setTag("submit");
        submit.setText(submitText);
        submit.setTextSize(submitTextSize);
        submit.setTextColor(submitTextColor);
        submit.setGravity(Gravity.CENTER);
        submit.setPadding(padding, 0, padding, 0);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        header.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return header;
    }

    @NonNull
    protected abstract View makeCenterView();

    /** Confirm was pressed. */
    protected void onSubmit() {
    }

    /** Cancel was pressed. */
    protected void onCancel() {
    }

    /** Runs right after the dialog is shown, e.g. for an entrance animation. */
    protected void showAfter() {
    }

    public void show() {
        if (!contentBuilt) {
            contentBuilt = true;
            float density = activity.getResources().getDisplayMetrics().density;
            View header = makeHeaderView();
            if (header != null) {
                rootView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (topHeight * density)));
            }
            if (topLineHeight > 0) {
                View line = new View(activity);
                line.setBackgroundColor(topLineColor);
                rootView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));
            }
            LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            centerParams.gravity = Gravity.CENTER_HORIZONTAL;
            rootView.addView(makeCenterView(), centerParams);
            dialog.setContentView(rootView);
        }
        dialog.show();
        showAfter();
    }

    /** Closes the dialog; subclasses may animate first and then call dismissImmediately(). */
    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        dialog.dismiss();
    }
}
