// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
// Plain stand-in: an empty FrameLayout in place of the controller bar. The video view plays
// nothing, so play/pause have nothing to toggle and positions are 0; turning to landscape or
// portrait rotates the hosting activity.
package com.easefun.polyvsdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PolyvPlayerMediaController extends FrameLayout {
    private ViewGroup parentLayout;
    private String vidTitle;
    private boolean onlyLandScape;
    private boolean canBigScreen = true;
    private boolean enabled = true;

    public PolyvPlayerMediaController(Context context) {
        super(context);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** parentLayout is the layout holding the video view. */
    public void initConfig(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setVidTitle(String title) {
        vidTitle = title;
    }

    public void setIsOnlyLandScape(boolean onlyLandScape) {
        this.onlyLandScape = onlyLandScape;
    }

    public void setCanBigScreen(boolean canBigScreen) {
        this.canBigScreen = canBigScreen;
    }

    /** Called once the video is prepared; the stand-in has no controls to enable. */
    public void preparedView() {
    }

    public void show() {
        if (enabled) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void playOrPause() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stopPlayback() {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void changeToLandscape() {
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void changeToPortrait() {
        Activity activity = findActivity();
        if (activity != null && !onlyLandScape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void disable() {
        enabled = false;
        hide();
    }

    public void destroy() {
        disable();
        parentLayout = null;
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
