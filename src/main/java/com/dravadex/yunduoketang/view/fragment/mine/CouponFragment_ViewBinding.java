/*
 * Connects CouponFragment's three @BindView fields to the views in its layout and clears them
 * again on unbind. The constructor lets the base binding run first, then finds each id in source
 * and casts it to the field's type. unbind nulls the fields before the base unbind and may run
 * only once.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CouponFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source or has another type; the quoted text
        // names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        CouponFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeToLoadLayout = null;
        target.emptyView = null;
        super.unbind();
    }
}
