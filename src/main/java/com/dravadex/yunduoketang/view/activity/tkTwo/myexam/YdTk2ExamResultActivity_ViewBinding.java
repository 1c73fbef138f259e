/*
 * Connects the exam result screen's layout to the activity's view fields and routes four clickable
 * views to the activity's single onViewClicked method. The constructor looks up each view under a
 * root view, casts it to the field's type and assigns it directly on the target. It also keeps the
 * four clickable views in this object's own fields. unbind reverses the work: it drops the target,
 * nulls every view field it assigned and detaches the four click listeners, and it may run only
 * once.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

public class YdTk2ExamResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private YdTk2ExamResultActivity target;

    /**
     * These four fields hold the clickable views so unbind can remove their listeners, including
     * toolbar_right, which has no matching field on the activity.
     */
    private View view7f09108d;
    private View view7f091088;
    private View view7f09160e;
    private View view7f091610;

    @UiThread
    public YdTk2ExamResultActivity_ViewBinding(YdTk2ExamResultActivity target) {
        // Uses the window's decor view as the search root, so the ids are found anywhere in the
        // activity window; the content view must already be set, or the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YdTk2ExamResultActivity_ViewBinding(final YdTk2ExamResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes the quoted description
        // when the id is absent, so a layout missing any of these ids fails here at bind time
        // rather than with a later null access.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        // castView throws if the found view is not a Button, so the layout type must match the
        // field type.
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
        view7f091088 = view;
        // The listener forwards to onViewClicked, which all four clickable views share, so the
        // activity must branch on the view's id; the debouncing base class filters taps that
        // follow each other too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // toolbarBottom and the other fields bound with findRequiredView keep the plain View type,
        // so no type check is made for them.
        target.toolbarBottom = Utils.findRequiredView(source, R.id.toolbar_bottom, "field 'toolbarBottom'");
        target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
        target.ydTk2TextExamResult = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_exam_result, "field 'ydTk2TextExamResult'", TextView.class);
        target.ydTk2ImageExamResult = Utils.findRequiredViewAsType(source, R.id.yd_tk2_image_exam_result, "field 'ydTk2ImageExamResult'", ImageView.class);
        target.ydTk2LLExamScore = Utils.findRequiredView(source, R.id.yd_tk2_ll_exam_score, "field 'ydTk2LLExamScore'");
        target.ydTk2LLExamScoreZero = Utils.findRequiredView(source, R.id.yd_tk2_ll_exam_score_zero, "field 'ydTk2LLExamScoreZero'");
        target.ydTk2ExamScore = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_score, "field 'ydTk2ExamScore'", TextView.class);
        target.ydTk2ExamScoreName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_score_name, "field 'ydTk2ExamScoreName'", TextView.class);
        target.ydTk2ExamScoreInfo = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_score_info, "field 'ydTk2ExamScoreInfo'", TextView.class);
        target.ydTk2ExamNumber = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_number, "field 'ydTk2ExamNumber'", TextView.class);
        target.ydTk2ExamNumberName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_number_name, "field 'ydTk2ExamNumberName'", TextView.class);
        target.ydTk2ExamNumberInfo = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_number_info, "field 'ydTk2ExamNumberInfo'", TextView.class);
        target.ydTk2ExamTime = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_time, "field 'ydTk2ExamTime'", TextView.class);
        target.ydTk2ExamTimeName = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_time_name, "field 'ydTk2ExamTimeName'", TextView.class);
        target.ydTk2ExamTimeInfo = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_time_info, "field 'ydTk2ExamTimeInfo'", TextView.class);
        target.ydTk2ExamType = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_type, "field 'ydTk2ExamType'", TextView.class);
        target.ydTk2ExamTrue = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_true, "field 'ydTk2ExamTrue'", TextView.class);
        target.ydTk2ExamFalse = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_false, "field 'ydTk2ExamFalse'", TextView.class);
        // The mapping is by id only, so the field recyclerView is filled from the swipe_target
        // view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.ydTk2TextExamRemarkTiShi = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_exam_remark_tishi, "field 'ydTk2TextExamRemarkTiShi'", LinearLayout.class);
        target.ydTk2TextExamRemark = Utils.findRequiredViewAsType(source, R.id.yd_tk2_text_exam_remark, "field 'ydTk2TextExamRemark'", TextView.class);
        target.ydTk2BottomBtn = Utils.findRequiredView(source, R.id.yd_tk2_bottom_btn, "field 'ydTk2BottomBtn'");
        view = Utils.findRequiredView(source, R.id.yd_tk2_btn_left_action, "field 'ydTk2BtnLeftAction' and method 'onViewClicked'");
        target.ydTk2BtnLeftAction = Utils.castView(view, R.id.yd_tk2_btn_left_action, "field 'ydTk2BtnLeftAction'", TextView.class);
        view7f09160e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yd_tk2_btn_right_action, "field 'ydTk2BtnRightAction' and method 'onViewClicked'");
        target.ydTk2BtnRightAction = Utils.castView(view, R.id.yd_tk2_btn_right_action, "field 'ydTk2BtnRightAction'", TextView.class);
        view7f091610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ydTk2ExamResultScore = Utils.findRequiredViewAsType(source, R.id.yd_tk2_exam_result_score, "field 'ydTk2ExamResultScore'", TextView.class);
        target.ydTk2ExamLine = Utils.findRequiredView(source, R.id.yd_tk2_exam_line, "field 'ydTk2ExamLine'");
        target.ydTk2LlExamRemark = Utils.findRequiredView(source, R.id.yd_tk2_ll_exam_remark, "field 'ydTk2LlExamRemark'");
        // toolbar_right is bound for its click method only, so the view is stored in view7f09108d
        // and nothing is assigned on the target.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        view7f09108d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YdTk2ExamResultActivity target = this.target;
        // Calling unbind a second time throws instead of failing on the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above fires on any later call, even if a step below throws.
        this.target = null;

        target.toolbarLeft = null;
        target.title = null;
        target.toolbarBottom = null;
        target.toolBarDoubleLayout = null;
        target.emptyView = null;
        target.ydTk2TextExamResult = null;
        target.ydTk2ImageExamResult = null;
        target.ydTk2LLExamScore = null;
        target.ydTk2LLExamScoreZero = null;
        target.ydTk2ExamScore = null;
        target.ydTk2ExamScoreName = null;
        target.ydTk2ExamScoreInfo = null;
        target.ydTk2ExamNumber = null;
        target.ydTk2ExamNumberName = null;
        target.ydTk2ExamNumberInfo = null;
        target.ydTk2ExamTime = null;
        target.ydTk2ExamTimeName = null;
        target.ydTk2ExamTimeInfo = null;
        target.ydTk2ExamType = null;
        target.ydTk2ExamTrue = null;
        target.ydTk2ExamFalse = null;
        target.recyclerView = null;
        target.ydTk2TextExamRemarkTiShi = null;
        target.ydTk2TextExamRemark = null;
        target.ydTk2BottomBtn = null;
        target.ydTk2BtnLeftAction = null;
        target.ydTk2BtnRightAction = null;
        target.ydTk2ExamResultScore = null;
        target.ydTk2ExamLine = null;
        target.ydTk2LlExamRemark = null;

        // Each anonymous listener holds the target activity, so removing the listeners breaks the
        // link from these views back to the activity.
        view7f091088.setOnClickListener(null);
        view7f091088 = null;
        view7f09160e.setOnClickListener(null);
        view7f09160e = null;
        view7f091610.setOnClickListener(null);
        view7f091610 = null;
        view7f09108d.setOnClickListener(null);
        view7f09108d = null;
    }
}
