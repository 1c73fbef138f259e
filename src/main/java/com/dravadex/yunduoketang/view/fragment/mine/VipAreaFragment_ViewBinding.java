/*
 * Binds the views of a VipAreaFragment's inflated layout to its fields and releases them again.
 * The constructor looks up six ids in the source view, and unbind nulls the same six fields. When
 * a view is added or removed, both lists must change together.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class VipAreaFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VipAreaFragment target;

    /**
     * Each findRequired lookup throws, naming the quoted field, when its id is absent from source.
     * The AsType variants also cast the view to the given class, so a view of the wrong type fails
     * here instead of later.
     */
    @UiThread
    public VipAreaFragment_ViewBinding(VipAreaFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // li_vip_disable_hint and emptyView are held as plain View, so any view type with these
        // ids binds without a cast.
        target.li_vip_disable_hint = Utils.findRequiredView(source, R.id.li_vip_disable_hint, "field 'li_vip_disable_hint'");
        target.emptyView = Utils.findRequiredView(source, R.id.li_empty, "field 'emptyView'");
        target.myEmptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'myEmptyView'", EmptyHintView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_vip_disable_hint = Utils.findRequiredViewAsType(source, R.id.tv_vip_disable_hint, "field 'tv_vip_disable_hint'", TextView.class);
    }

    /**
     * A second call throws because target is already null. The fields bound in the constructor are
     * cleared before super.unbind releases the base bindings.
     */
    @Override
    public void unbind() {
        VipAreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.li_vip_disable_hint = null;
        target.emptyView = null;
        target.myEmptyView = null;
        target.mToolbar = null;
        target.tv_vip_disable_hint = null;

        super.unbind();
    }
}
