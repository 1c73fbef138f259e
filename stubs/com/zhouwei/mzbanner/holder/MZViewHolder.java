// Stand-in for MZBannerView's MZViewHolder (not served by Maven Central): only the members this app calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds one banner page and binds an item to it. */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
