/*
 * Abstract base for bottom-sheet dialogs. The constructor first sets the window to full width,
 * bottom-aligned and dimmed at 50%. It then inflates the subclass layout and passes the root view
 * to onViewInflated. Both abstract hooks run inside this constructor, before any subclass
 * constructor body or subclass field initializer has run.
 */
package com.dravadex.yunduoketang.helper.quick;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.dialog.BasicDialog;

/**
 * 底部弹窗Dialog基类
 * 不能直接使用，需要子类继承
 */
public abstract class QuickBottomDialog extends BasicDialog {

    protected View rootView;
    protected Context context;
    /**
     * Stays null when the dialog has no window, because it is assigned only inside the window
     * check.
     */
    public WindowManager.LayoutParams windowLp;

    protected abstract int getInflateLayoutId();

    protected abstract void onViewInflated(View rootView);

    public QuickBottomDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        // Has to come before setContentView, since Android rejects window feature requests after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogNew);
            // 底部半透明
            window.setGravity(Gravity.BOTTOM);

            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.5f);
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            windowLp = window.getAttributes();
            windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowLp);
        }

        rootView = View.inflate(context, getInflateLayoutId(), null);
        setContentView(rootView);
        onViewInflated(rootView);

    }
}
