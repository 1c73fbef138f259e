/*
 * ButterKnife view binding for SubjectListFragment. The constructor looks up each required view by
 * id, writes it into the fragment's fields, and sends clicks on tv_toLogin to toLogin. unbind
 * nulls those fields, detaches the click listener and then clears the base bindings, and a second
 * unbind throws.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class SubjectListFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SubjectListFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View toLoginView;

    @UiThread
    public SubjectListFragment_ViewBinding(final SubjectListFragment target, View source) {
        // The base binding runs first, before this class binds its own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has the wrong view type.
        target.mTikuPart = Utils.findRequiredViewAsType(source, R.id.rl_tiku_part, "field 'mTikuPart'", FrameLayout.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tiku_tip, "field 'mTip'", TextView.class);
        target.mTipsPart = Utils.findRequiredViewAsType(source, R.id.ll_tips_part, "field 'mTipsPart'", LinearLayout.class);
        target.ydStlSubject = Utils.findRequiredViewAsType(source, R.id.yd_stl_subject, "field 'ydStlSubject'", SlidingTabLayout.class);
        target.ydNspSubjectContent = Utils.findRequiredViewAsType(source, R.id.yd_nsp_subject_content, "field 'ydNspSubjectContent'", NoScrollViewPager.class);
        target.ydTvTiyanTime = Utils.findRequiredViewAsType(source, R.id.yd_tv_tiyan_time, "field 'ydTvTiyanTime'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_toLogin, "method 'toLogin'");
        toLoginView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so one tap starts
        // login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toLogin();
            }
        });
    }

    @Override
    public void unbind() {
        SubjectListFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTikuPart = null;
        target.mTip = null;
        target.mTipsPart = null;
        target.ydStlSubject = null;
        target.ydNspSubjectContent = null;
        target.ydTvTiyanTime = null;
        target.mToolbar = null;

        toLoginView.setOnClickListener(null);
        toLoginView = null;

        // The base bindings are cleared last, after this class's fields and listener.
        super.unbind();
    }
}
