/*
 * A full-width dialog fragment pinned to the bottom of the screen, offering cancel and two actions
 * on a single item. A caller sets a listener and then calls showDialog with the item. The item is
 * stored in a field and handed to whichever listener method the tapped view triggers. The window's
 * background, immersive system UI flags, gravity and size are applied each time the view is
 * created.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.UiUtils;

public class YdTk2CollectionChooseDialog<T> extends DialogFragment {

    private ClickListener<T> listener;
    /**
     * This is shared between showDialog, which writes it, and the click handlers, which read it;
     * it stays null until showDialog runs.
     */
    private T item;

    public void setListener(ClickListener<T> listener) {
        this.listener = listener;
    }

    public interface ClickListener<T> {
        void doAgain(T item);
        void insight(T item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yd_tk2_dialog_collection_choose, container, false);
        view.findViewById(R.id.yd_tk2_tv_col_cancel).setOnClickListener(v -> getDialog().dismiss());
        TextView tv_again = view.findViewById(R.id.yd_tk2_tv_col_again);
        tv_again.setOnClickListener(v -> {
            // With no listener set, a tap does nothing, and the dialog also stays open.
            if (listener != null){
                listener.doAgain(item);
                getDialog().dismiss();
            }
        });
        TextView tv_in = view.findViewById(R.id.yd_tk2_tv_col_insight);
        tv_in.setOnClickListener(v -> {
            if (listener != null){
                listener.insight(item);
                getDialog().dismiss();
            }
        });
        TextViewUtils.setTextStyle(tv_again, Typeface.BOLD);
        TextViewUtils.setTextStyle(tv_in, Typeface.BOLD);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent30);
        View decorView = window.getDecorView();
        // These flags hide the navigation and status bars and lay the content out behind them, so
        // the bottom sheet can reach the screen edge.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        //去掉View中的所有Padding，以免在全面屏手机中无法全屏显示
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is fixed at 242 dp, converted to pixels by UiUtils, while the width fills the
        // screen.
        attributes.height = UiUtils.dp2px(242);
        window.setAttributes(attributes);


        return view;
    }

    public void showDialog(FragmentManager manager, T item) {
        // The item is replaced even when the dialog is already showing, so a later tap passes the
        // newest item rather than the one it was opened with.
        this.item = item;
        if (getDialog() != null && getDialog().isShowing()){
            return;
        }
        // Always uses the same fragment tag. Shown at once, so a second call right after this one
        // finds the dialog showing instead of adding the same fragment twice.
        showNow(manager, "YdTk2CollectionChooseDialog");
    }
}
