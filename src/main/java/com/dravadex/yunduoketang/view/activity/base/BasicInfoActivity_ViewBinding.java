/*
 * Wires the views of BasicInfoActivity's layout to its fields and click handlers, and undoes that
 * wiring on unbind. The two-argument constructor looks up each required view under the given root
 * and casts it into the activity field. It keeps clickable views in private fields and gives each
 * one a debouncing listener that calls the activity's matching method. The one-argument form uses
 * the window's decor view as the root. unbind() may run only once: it clears the activity fields,
 * detaches each listener and drops the held views, so none of them keeps a listener that refers to
 * the activity.
 */
package com.dravadex.yunduoketang.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

/**
 * Holds the activity until unbind(); a null target marks the bindings as already cleared.
 */
public class BasicInfoActivity_ViewBinding implements Unbinder {
    private BasicInfoActivity target;

    /**
     * These eight fields keep the clickable views so unbind() can remove each listener without
     * looking the views up again.
     */
    private View view7f0901a6;
    private View view7f0901a1;
    private View view7f0901a2;
    private View view7f0901a3;
    private View view7f0901a7;
    private View view7f0901a4;
    private View view7f0901a5;
    private View view7f091085;

    @UiThread
    public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
        // The decor view contains the whole window, so every id in the activity's layout can be
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from this description, if the id is
        // absent, so a layout missing any of these views fails at bind time rather than leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.basic_name, "field 'basicName' and method 'basicName'");
        // castView checks that the found view is a UserInfoView and reports the field name if it
        // is not.
        target.basicName = Utils.castView(view, R.id.basic_name, "field 'basicName'", UserInfoView.class);
        view7f0901a6 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables
        // itself on the main thread, so a quick double tap calls basicName() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicName();
            }
        });
        view = Utils.findRequiredView(source, R.id.basic_cardType_layout, "field 'basicCardTypeLayout' and method 'basicCardTypeLayout'");
        target.basicCardTypeLayout = Utils.castView(view, R.id.basic_cardType_layout, "field 'basicCardTypeLayout'", UserInfoView.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicCardTypeLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.basic_card_number, "field 'basicCardNumber' and method 'basicCardNumber'");
        target.basicCardNumber = Utils.castView(view, R.id.basic_card_number, "field 'basicCardNumber'", UserInfoView.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicCardNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.basic_gender, "field 'basicGender' and method 'basicGender'");
        target.basicGender = Utils.castView(view, R.id.basic_gender, "field 'basicGender'", UserInfoView.class);
        view7f0901a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicGender();
            }
        });
        view = Utils.findRequiredView(source, R.id.basic_record, "field 'basicRecord' and method 'basicRecord'");
        target.basicRecord = Utils.castView(view, R.id.basic_record, "field 'basicRecord'", UserInfoView.class);
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.basic_info_area, "field 'basicInfoArea' and method 'basicInfoArea'");
        target.basicInfoArea = Utils.castView(view, R.id.basic_info_area, "field 'basicInfoArea'", UserInfoView.class);
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicInfoArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.basic_info_area_detail, "field 'basicInfoAreaDetail' and method 'basicInfoAreaDetail'");
        target.basicInfoAreaDetail = Utils.castView(view, R.id.basic_info_area_detail, "field 'basicInfoAreaDetail'", UserInfoView.class);
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basicInfoAreaDetail();
            }
        });
        // The title is only read, never clicked, so it is found and cast in one call and no view
        // is kept for it.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Unlike the other ids, the back button's id comes from another module's R class, but the
        // view must still exist under the same root.
        view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
        view7f091085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of the method clear
        // the activity's fields while any second call fails.
        BasicInfoActivity target = this.target;
        // A second unbind() throws here instead of reaching the already-null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basicName = null;
        target.basicCardTypeLayout = null;
        target.basicCardNumber = null;
        target.basicGender = null;
        target.basicRecord = null;
        target.basicInfoArea = null;
        target.basicInfoAreaDetail = null;
        target.mTitle = null;
        target.mBack = null;

        // Removing each listener drops the anonymous class that captures the activity; only then
        // is the view field nulled.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f091085.setOnClickListener(null);
        view7f091085 = null;
    }
}
