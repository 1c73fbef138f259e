/*
 * Shows one paper's summary and its question-type list, then starts an exercise from it. The start
 * method packs the ids into the intent, initView reads them back and asks PaperTypePresenter for
 * the paper, and the presenter answers through updatePaperView or updateNullView. The start button
 * then branches by exercise type and login state into generateDailypractice, generatePaper or a
 * cached-submission path, and each of those three callbacks opens the topic screen and finishes
 * this one. paperBean is the state they share: it keeps the button inert until the paper has
 * loaded.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListPaperType;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.PaperTypePresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.yunduoketang.view.adapter.Tk2PaperTypeAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2PaperBean;
import com.dravadex.yunduoketang.view.bean.Tk2PaperTypeBean;
import com.dravadex.yunduoketang.view.dialog.ExamSpecificationDialog;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.VerticalImageSpan;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.Iterator;
import java.util.List;

/**
 *
 * 题库二期试卷类型
 *
 */
public class YdTk2PaperTypeActivity extends BaseActivity implements PaperTypePresenter.PaperTypeInterface,
        SubjectUnLoginPresenter.SubjectUnLoginInterface  {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Filled in updatePaperView; it keeps its previous rows when a paper arrives with an empty
     * type list.
     */
    Tk2PaperTypeAdapter mAdapter;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(R.id.yd_tk2_id_start_done)
    TextView tvStartDone;
    @BindView(R.id.yd_tk2_id_paper_name)
    TextView tvPaperName;
    @BindView(R.id.yd_tk2_id_paper_time)
    TextView tvPaperTime;
    @BindView(R.id.yd_tk2_id_paper_passscore)
    TextView tvPaperPassScore;
    @BindView(R.id.yd_tk2_id_paper_line)
    View viewPaperLine;
    PaperTypePresenter mPresenter;
    /**
     * Set only by updatePaperView. While it is null the start button does nothing, and
     * generatePaper reads the paper name from it.
     */
    Tk2ListPaperType paperBean;

    /**
     * Read from the intent in initView with 0 as default. subjectId and paperId also locate the
     * locally stored record for users without a valid login, while id is the value handed to the
     * presenter's generate calls.
     */
    long subjectId;
    long id;
    long paperId;
    int exerciseStatus;
    /**
     * Null when the extra is missing, and every branch then takes the non-daily path.
     */
    YdTk2ExerciseTypeEnum typeEnum;

    /**
     * The extra keys written here must match those initView reads back; typeEnum travels as a
     * Serializable extra.
     */
    public static void start(Context context, long subjectId, long id,
                             long paperId, int exerciseStatus, YdTk2ExerciseTypeEnum typeEnum) {
        Intent intent = new Intent(context, YdTk2PaperTypeActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("id", id);
        intent.putExtra("paperId", paperId);
        intent.putExtra("exerciseStatus", exerciseStatus);
        intent.putExtra("key_typeenum_code", typeEnum);
        context.startActivity(intent);
    }

    /**
     * Replaces the last two characters of the view's text with the info icon and makes that icon
     * open a dialog showing des. The text must hold at least two characters, or the span start
     * drops below zero and setSpan throws; showView ensures this by appending three spaces.
     * Example: "Math" becomes "Math   " (length 7), so the icon covers indices 5 to 7 and one
     * space stays as a gap before it.
     */
    public static void setNameIcon(Context context, TextView textView, String des) {
        SpannableString spannableString = new SpannableString(textView.getText());
        Drawable vipDrawable = context.getResources().getDrawable(R.mipmap.yd_tk2_icon_shuoming);
        int width = vipDrawable.getMinimumWidth();
        int height = vipDrawable.getMinimumHeight();
        vipDrawable.setBounds(0, 0, width, height);
        VerticalImageSpan imageSpan = new VerticalImageSpan(vipDrawable);
        spannableString.setSpan(imageSpan, textView.getText().length() - 2, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startIndex = spannableString.getSpanStart(imageSpan);
        int endIndex = spannableString.getSpanEnd(imageSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ExamSpecificationDialog dialog = new ExamSpecificationDialog(context);
                dialog.show();
                dialog.setContent(des);
            }
        };
        // Removes any earlier click spans over the same range, so repeated calls leave a single
        // dialog handler.
        ClickableSpan[] spans = spannableString.getSpans(startIndex, endIndex, ClickableSpan.class);
        if (spans.length != 0) {
            for (ClickableSpan span : spans) {
                spannableString.removeSpan(span);
            }
        }
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Clearing and then appending installs the spanned text. The LinkMovementMethod is what
        // routes taps to the ClickableSpan, and without it the icon would not react.
        textView.setText("");
        textView.append(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextViewUtils.setTextStyle(textView, Typeface.BOLD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_paper_type);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Missing extras fall back to 0. Everything read here must be set before initData, which
        // requests the paper by paperId.
        Bundle extras = getIntent().getExtras();
        subjectId = BundleUtil.getLongFormBundle(extras, "subjectId", 0);
        id = BundleUtil.getLongFormBundle(extras, "id", 0);
        paperId = BundleUtil.getLongFormBundle(extras, "paperId", 0);
        exerciseStatus = BundleUtil.getIntFormBundle(extras, "exerciseStatus", 0);
        typeEnum = (YdTk2ExerciseTypeEnum) BundleUtil.getSerializableFormBundle(extras, "key_typeenum_code");
        mPresenter = new PaperTypePresenter(this);
        mToolbar.showBackIcon();
        // Both pull gestures are off, so a reload only comes from the empty view's retry.
        swipeToLoadLayout.setEnableRefresh(false);
        swipeToLoadLayout.setEnableLoadMore(false);
        mAdapter = new Tk2PaperTypeAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setNestedScrollingEnabled(false);
        GradientDrawable solidDrawable = DrawableUtils.getSolidDrawable(R.color.blue, 2);
        viewPaperLine.setBackground(solidDrawable);
        GradientDrawable solidDrawable1 = DrawableUtils.getSolidDrawable(R.color.blue, 4);
        tvStartDone.setBackground(solidDrawable1);
        // Only EVERY_DAY_EXERCISE gets the daily-practice title; every other type, null included,
        // gets the paper title.
        if(typeEnum == YdTk2ExerciseTypeEnum.EVERY_DAY_EXERCISE){
            mToolbar.setTitle(getString(R.string.yd_tiku2_day_exercise));
        } else {
            mToolbar.setTitle(getString(R.string.yd_tiku2_paper_name));
        }
        initData();
    }

    private void initData() {
        PaperTypePresenter.getPaperTypeList(this, paperId, this);
    }

    private void showView(Tk2PaperBean bean) {
        // The three trailing spaces give setNameIcon two characters to replace with the icon.
        tvPaperName.setText(bean.getPaperName() + "   ");
        setNameIcon(this, tvPaperName, bean.getPaperDesc());
        TextViewUtils.setTextStyle(tvPaperName, Typeface.BOLD);
        // The (int) casts drop any fractional part of the scores, so 59.5 shows as 59.
        tvPaperTime.setText("时长："+bean.getExamTime()+"分钟     总分："+(int)bean.getTotalScore()+"分");
        tvPaperPassScore.setText("通过分："+(int)bean.getPassScore()+"分");
        if(typeEnum == YdTk2ExerciseTypeEnum.EVERY_DAY_EXERCISE){
            // Exercising or pausing selects the "again" string; any other status, including the
            // default 0 unless it equals one of those codes, selects the start string.
            if(YdTk2ExerciseSatusEnum.EXERCISING.getCode() == exerciseStatus ||
                    YdTk2ExerciseSatusEnum.PAUSING.getCode() == exerciseStatus){
                tvStartDone.setText(getString(R.string.yd_tiku2_day_practice_again));
            } else {
                tvStartDone.setText(getString(R.string.yd_tiku2_day_practice_start));
            }
        } else {
            if(YdTk2ExerciseSatusEnum.EXERCISING.getCode() == exerciseStatus ||
                    YdTk2ExerciseSatusEnum.PAUSING.getCode() == exerciseStatus){
                tvStartDone.setText(getString(R.string.yd_tiku2_again_done));
            } else {
                tvStartDone.setText(getString(R.string.yd_tiku2_start_done));
            }

        }

    }

    @Override
    public void updatePaperView(Tk2ListPaperType bean) {
        paperBean = bean;
        showView(bean);
        List<Tk2PaperTypeBean> data = bean.getKbPaperqstypeRels();
        if(CheckUtil.isNotEmpty(data)){
            mAdapter.setNewData(data);
        }
        // Reports success, and so hides the empty view, even when the type list was empty.
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    @Override
    public void updateNullView(RequestType type) {
        if(type == RequestType.REQUESTFAIL){
            emptyView.showView(type, new YdTk2NullView.NetErrListener() {
                @Override
                public void netErr(View view) {
                    emptyView.setVisibility(View.GONE);
                    initData();
                }
            });
            return;
        }
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void generatePaper(String s) {
        if(Setting.getInstance().isUnValidUser()){
            Tk2UnLoginSubject bean = new Tk2UnLoginSubject();
            bean.setSubjectId(subjectId);
            bean.setPaperId(paperId);
            bean.setExerciseType(YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE.getCode());
            bean.setExerciseSatus(YdTk2ExerciseSatusEnum.EXERCISING.getCode());
            bean.setId(Long.parseLong(s));
            bean.setName(paperBean.getPaperName());
            ModeController.startYdTk2TopicActivityActivity(this, Long.parseLong(s), bean);
        } else {
            ModeController.startYdTk2TopicActivityActivity(this, typeEnum, Long.parseLong(s));
        }
        this.finish();
    }

    @Override
    public void generateDailypractice(String s) {
        ModeController.startYdTk2TopicActivityActivity(this, typeEnum, Long.parseLong(s));
        finish();
    }

    @Override
    public void submitCacheSuccess(long id, Object o) {
        ModeController.startYdTk2TopicActivityActivity(this, id, (Tk2UnLoginSubject) o);
        finish();
    }

    @OnClick(R.id.yd_tk2_id_start_done)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.yd_tk2_id_start_done){
            // Taps that arrive before the paper has loaded are ignored.
            if(paperBean == null){
                return;
            }
            if(typeEnum == YdTk2ExerciseTypeEnum.EVERY_DAY_EXERCISE){
                mPresenter.generateDailypractice(id);
            } else {
                // For users without a valid login, the code first looks for a saved
                // simulate-exercise record for this subject and paper. If that record's answer
                // file, named by its id, is non-empty, the file is submitted and
                // submitCacheSuccess continues with that record. With no record or an empty file,
                // a new paper is generated.
                if(Setting.getInstance().isUnValidUser()){
                    Tk2UnLoginSubject bean = SqlUtilsTk2.getRecordItem(YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE.getCode(), subjectId, paperId);
                    if(bean != null){
                        long ids = bean.getId();
                        String topicStr = FileUtils.getFileContent(String.valueOf(ids));
                        if(!TextUtils.isEmpty(topicStr)){
                            //提交数据
                            SubjectUnLoginPresenter.submitCache(YdTk2PaperTypeActivity.this, ids, topicStr, bean, this);
                            return;
                        }
                    }
                    mPresenter.generatePaper(id);
                } else {
                    mPresenter.generatePaper(id);
                }
            }
        }
    }

    /**
     * Returns true as soon as one question type has a positive count, and false for an empty list
     * or when every count is 0 or less.
     */
    private boolean checkTiCount(List<Tk2PaperTypeBean> data) {
        if(CheckUtil.isEmpty(data)){
            return false;
        }
        for (Tk2PaperTypeBean bean : data) {
            if(bean.getQsNum() > 0){
                return true;
            }
        }
        return false;
    }

}
