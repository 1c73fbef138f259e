/*
 * Binds VipAreaMorePkgFragment's empty hint, package list and refresh layout from its inflated
 * view, and nulls all three on unbind. The ids match VipAreaMoreFragment's because both fragments
 * inflate fragment_viparea_more.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class VipAreaMorePkgFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VipAreaMorePkgFragment target;

    /**
     * Each lookup throws with the quoted field name when its id is missing or the view has another
     * class.
     */
    @UiThread
    public VipAreaMorePkgFragment_ViewBinding(VipAreaMorePkgFragment target, View source) {
        super(target, source);

        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
        // The list id comes from the com.dravadex.yunduoketang R class and the others from the
        // imported R. All must resolve in the same layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    }

    /**
     * A repeated call throws. The fields are cleared in the order they were bound, and the base
     * bindings are released last.
     */
    @Override
    public void unbind() {
        VipAreaMorePkgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}
