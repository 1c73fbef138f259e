// Stand-in for SmartRefreshLayout 1.1 (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Runs on every SmartRefreshLayout as it is created.
 */
public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
