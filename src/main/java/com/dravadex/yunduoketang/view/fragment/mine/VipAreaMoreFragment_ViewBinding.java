/*
 * Binds VipAreaMoreFragment's empty hint, course grid and refresh layout from its inflated view,
 * and nulls all three on unbind. The fragment's fillData and refreshComplete read these fields,
 * and refreshComplete checks the refresh layout before it uses it.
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

public class VipAreaMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VipAreaMoreFragment target;

    /**
     * A missing id, or a view of another class, makes the lookup throw with the quoted field name.
     */
    @UiThread
    public VipAreaMoreFragment_ViewBinding(VipAreaMoreFragment target, View source) {
        super(target, source);

        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
        // This id is taken from the com.dravadex.yunduoketang R class and the other two from the
        // imported R. All three must still resolve in the same inflated layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dravadex.yunduoketang.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    }

    /**
     * Throws if called twice. Target is cleared before the fields so that a repeat is detected.
     */
    @Override
    public void unbind() {
        VipAreaMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}
