/*
 * Binds the pager and tab strip of a VipAreaMoreFragmentAll's layout to its fields and nulls them
 * on unbind. The fragment's refreshComplete and initData test mVpContent before they use the
 * pager.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class VipAreaMoreFragmentAll_ViewBinding extends BaseFragment_ViewBinding {
    private VipAreaMoreFragmentAll target;

    /**
     * Each lookup throws, naming the quoted field, when the id is absent from source or the view
     * is not of the given class.
     */
    @UiThread
    public VipAreaMoreFragmentAll_ViewBinding(VipAreaMoreFragmentAll target, View source) {
        super(target, source);

        this.target = target;

        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    }

    /**
     * Throws on a second call. The two fields are cleared first and the base bindings are released
     * last.
     */
    @Override
    public void unbind() {
        VipAreaMoreFragmentAll target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpContent = null;
        target.slidingtablayout = null;

        super.unbind();
    }
}
