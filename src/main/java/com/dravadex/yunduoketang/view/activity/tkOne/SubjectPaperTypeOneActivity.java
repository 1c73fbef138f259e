/*
 * Subject screen for one question bank. onCreate inflates the layout, binds views and builds
 * tinted down and up arrows, then calls initView and initViewPager. The overridden hooks
 * setSubjectData, initSimulateLast, shwoDBView and hideDBView push data into the screen, while
 * click handlers lead to the history page, the wrong and collected topic lists, and a popup that
 * switches subject. mSubjectList is the shared state: setSubjectData fills it and showSubjects
 * reads it, and the title arrow appears only when it holds more than one subject.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧题库科目页：顶部是做题数、错题本和收藏，下面是章节练习、快速做题、模拟真题三个页签。
 * 标题可切换同一题库下的科目，右上角进入做题记录。
 */
public class SubjectPaperTypeOneActivity extends SubjectPaperTypeBaseActivity {

    @BindView(R.id.subject_db_layout)
    View mDbLayout;
    @BindView(R.id.subject_study_num)
    TextView mStudyNum;
    @BindView(R.id.subject_wrong_num)
    TextView mWrongNum;
    @BindView(R.id.subject_collect_num)
    TextView mCollectNum;

    /**
     * This list is never null: it starts empty, and setSubjectData replaces null or empty input
     * with a new empty list, so size checks never meet null.
     */
    private List<Subject> mSubjectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_paper_type);
        butterKnifeUnBinder = ButterKnife.bind(this);
        ColorStateList tint = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        mDown = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.favourable_arrow_down), tint);
        // setCompoundDrawables draws with the drawable's own bounds, so these bounds must be set
        // or the arrow will not appear; the minimum size is used.
        mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());
        mUp = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.favourable_arrow_up), tint);
        mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());
        initView();
        initViewPager();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick({R.id.toolbar_right, R.id.subject_study_num})
    void toHistory() {
        toSubjectHistoryPage();
    }

    @OnClick(R.id.subject_wrong_num)
    void toWrong() {
        jumpTopic(2, getString(R.string.subject_wrong_title));
    }

    @OnClick(R.id.subject_collect_num)
    void toCollect() {
        jumpTopic(3, getString(R.string.subject_collect_title));
    }

    /**
     * 切换科目
     */
    @OnClick(R.id.title)
    void showSubjects() {
        // With zero or one subject there is nothing to switch to, which matches setSubjectData
        // hiding the arrow in those cases.
        if (mSubjectList.size() <= 1) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this, mTitle);
        for (int i = 0; i < mSubjectList.size(); i++) {
            // Item id and order are both the list index, so the click handler maps an item
            // straight back; the third subject, for example, gets id 2 and is read with
            // mSubjectList.get(2).
            popupMenu.getMenu().add(0, i, i, mSubjectList.get(i).getSubjectName());
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            Subject subject = mSubjectList.get(item.getItemId());
            // Choosing the subject already shown skips refreshView.
            if (subject.getSubjectId() != getSubjectId()) {
                refreshView(subject);
            }
            return true;
        });
        // A PopupMenu also dismisses after an item click, so this listener restores the down arrow
        // however the popup closes.
        popupMenu.setOnDismissListener(menu -> mTitle.setCompoundDrawables(null, null, mDown, null));
        mTitle.setCompoundDrawables(null, null, mUp, null);
        popupMenu.show();
    }

    @Override
    public void setSubjectData(List<Subject> subjectList) {
        mSubjectList = CheckUtil.isNotEmpty(subjectList) ? subjectList : new ArrayList<>();
        // For example, two subjects show the down arrow, while one subject or an empty list
        // removes it.
        Drawable arrow = mSubjectList.size() > 1 ? mDown : null;
        mTitle.setCompoundDrawables(null, null, arrow, null);
    }

    /**
     * Runs on the main thread once initDiscipline has counted on the loading thread.
     */
    @Override
    public void initSimulateLast() {
        // Without disciplineBean, the three counters keep their current text.
        if (disciplineBean == null) {
            return;
        }
        mStudyNum.setText(getString(R.string.subject_study_num, disciplineBean.getStudyNum()));
        mWrongNum.setText(getString(R.string.subject_wrong_num, disciplineBean.getWrongNum()));
        mCollectNum.setText(getString(R.string.subject_collect_num, disciplineBean.getCllectNum()));
    }

    @Override
    public void shwoDBView() {
        mDbLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The right button's state follows whether data is shown: true here and false in
        // hideDBView.
        showRightButtonWithState(true);
    }

    @Override
    public void hideDBView() {
        mDbLayout.setVisibility(View.GONE);
        showEmptyHintView();
        showRightButtonWithState(false);
    }
}
