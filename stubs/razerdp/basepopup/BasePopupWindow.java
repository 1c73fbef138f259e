// Stand-in for BasePopup 2.x (not served by Maven Central): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose content comes from onCreateContentView(), called by the constructor so
 * that subclasses can look up views right after super(context). It is dismissed by back, by a
 * touch outside it, or by dismiss().
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mOffsetY;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopupWindow = new PopupWindow(mContentView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    /**
     * Inflates the layout keeping its root layout params, which give the popup its size.
     */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A full-screen popup may also cover the status bar.
     */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Shows the popup in the middle of the activity's window.
     */
    public void showPopupWindow() {
        View parent = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : null;
        if (parent == null) {
            return;
        }
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, mOffsetY);
    }

    /**
     * Shows the popup at the anchor's top-left corner, moved down by the Y offset.
     */
    public void showPopupWindow(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1] + mOffsetY);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
