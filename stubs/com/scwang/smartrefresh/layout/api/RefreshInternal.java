// Stand-in for SmartRefreshLayout 1.1 (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * What SmartRefreshLayout asks of its header and footer.
 */
public interface RefreshInternal {

    @NonNull
    View getView();

    /**
     * colors[0] is the background, colors[1] the text.
     */
    void setPrimaryColors(@ColorInt int... colors);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * Shows the finished text; returns how long (ms) it stays before the view is hidden.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
