/*
 * A composite view that inflates a fixed layout into itself and exposes four setters. The setters
 * push a score, hint text, elapsed-time text and an integer progress value into the bound child
 * views. Every constructor ends in the three-argument one, so inflation and binding finish before
 * any setter can run.
 */
package com.dravadex.yunduoketang.view.widget.tk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.SemicircleProgressBar;

public class YdTk2SemicircleView extends LinearLayout {

    @BindView(R.id.yd_tk2_id_num)
    TextView tvNum;
    @BindView(R.id.yd_tk2_id_num_hint)
    TextView tvNumHint;
    @BindView(R.id.yd_tk2_id_cost_time)
    TextView tvCostTime;
    @BindView(R.id.yd_tk2_id_pb)
    SemicircleProgressBar semicircleProgressBar;

    public YdTk2SemicircleView(Context context) {
        // Passes null attributes, reaching the same inflate-and-bind path as the other
        // constructors.
        this(context,null);
    }

    public YdTk2SemicircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTk2SemicircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children to this LinearLayout, so the id
        // lookups during binding search this view's own subtree.
        View view = inflate(context, R.layout.yd_tk2_semicircle_view, this);
        // Binding must follow inflation, because the @BindView fields stay null until then and
        // each setter below dereferences one of them.
        ButterKnife.bind(this, view);

    }

    public void setContentScore(String content){
        tvNum.setText(content);
    }
    public void setContentHint(String content){
        tvNumHint.setText(content);
    }
    public void setContentTime(String content){
        tvCostTime.setText(content);
    }
    public void setProgress(int num){
        semicircleProgressBar.setProgress(num);
    }
}
