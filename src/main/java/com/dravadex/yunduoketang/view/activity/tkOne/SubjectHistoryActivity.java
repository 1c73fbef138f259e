/*
 * Shows a three-tab practice-history screen with one SubjectHistoryFragment per exercise type
 * (chapter, 15, paper) in a ViewPager under a sliding tab strip. onCreate binds views, sets up the
 * toolbar, reads the subject and tiku ids from the intent, and builds the pager. onResume builds
 * the pager again, so on first start it is set up twice. Tab labels default to the enum
 * descriptions but are overwritten by names from the first stored TikuTopicConfig row.
 * showProgressDialog and hideProgressDialog keep one flag per exercise type, so the shared dialog
 * closes only once every type that opened it has hidden it.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectHistoryFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.dravadex.yunduoketang.view.widget.GartaroSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Depends on createComponent having run before initViewPager, which reads mDaoSession.
 */
public class SubjectHistoryActivity extends SubjectBaseActivity {

    @BindView(R.id.slidingtablayout)
    GartaroSlidingTabLayout slidingtablayout;
    /**
     * Index order must match the order of mFragments: 0 chapter, 1 fifteen, 2 paper. The array is
     * static, so labels copied in from the config stay for later instances of this activity.
     */
    public static String[] mTabs={
            ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getDesc(),
            ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc(),
            ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getDesc()};
    @BindView(R.id.subject_history_vp)
    ViewPager mPaperViewPager;
    /**
     * Assigned through the application component in createComponent.
     */
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Tab index kept across pager rebuilds; set by the tab listener and reapplied at the end of
     * initViewPager.
     */
    int currentPosition=0;
    /**
     * Filled once in initViewPager, so later rebuilds reuse the same fragment instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public void initView() {

    }

    /**
     * Bound to the toolbar's left button through the view binding's click listener.
     */
    @OnClick(R.id.toolbar_left)
    void back()
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_history);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // The unbinder is stored in the inherited field.
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Runs before initViewPager so the toolbar views and the subject and tiku ids are set
        // first.
        initToolBar();
        initViewPager();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    public void initToolBar() {
        Drawable drawableLeft = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawableLeft = DrawableUtils.tintDrawable(drawableLeft, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the bounds it is given, so without setBounds the icon
        // would have zero size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        Drawable drawableRight = CommonUtil.getDrawable(R.mipmap.other);
        drawableRight = DrawableUtils.tintDrawable(drawableRight, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));

        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        mBack.setCompoundDrawables(drawableLeft, null, null, null);
        mMenu.setCompoundDrawables(null, null, drawableRight, null);

        // The right-hand menu icon is prepared but the button stays hidden on this screen.
        mMenu.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 3 dp to pixels; for example, density 2.0 gives 6 px.
        int drawablePadding = (int) (3 * dm.density);
        mTitle.setCompoundDrawablePadding(drawablePadding);
        mTitle.setText("做题记录");
        // Both ids fall back to -1 when the extra is missing and are stored in fields of the base
        // class.
        mSubjectId=getIntent().getIntExtra("subjectId",-1);
        mTikuId=getIntent().getIntExtra("tikuId",-1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initViewPager();
    }

    private void initViewPager() {

        // Only the first row is read. With no rows, the tabs keep whatever labels mTabs already
        // holds.
        List<TikuTopicConfig> configs = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(configs)) {
            TikuTopicConfig config = configs.get(0);
            // Null or empty names leave the current label in place.
            if(CheckUtil.isNotEmpty(config.getChapterTestName()))
            {
                mTabs[0] = config.getChapterTestName();
            }
            if(CheckUtil.isNotEmpty(config.getQuickTestName()))
            {
                mTabs[1] = config.getQuickTestName();
            }
            if(CheckUtil.isNotEmpty(config.getSimulatedTestName()))
            {
                mTabs[2] = config.getSimulatedTestName();
            }
        }
        // getDimension returns pixels, which CommonUtil.getTextWidth then uses to measure each
        // label.
        int textSize = (int) mCtx.getResources().getDimension(R.dimen.title_text_size);

        int thirdWidth = ScreenUtils.getScreenWidth(mCtx) / 3;

        slidingtablayout.setTabPadding(0);
        int length=(int) CommonUtil.getTextWidth(mCtx, mTabs[0], textSize);
        // Each tab is as wide as its text plus 30 px, or a third of the screen if that is wider.
        // On a 1080 px screen (third = 360), a 400 px label gets 430 and a 200 px label gets 360.
        slidingtablayout.setmTabWidthItem0(length+30 > thirdWidth ? length+30 : thirdWidth);
        length=(int) CommonUtil.getTextWidth(mCtx, mTabs[1], textSize);
        slidingtablayout.setmTabWidthItem1(length+ 30> thirdWidth ? length+30: thirdWidth);
        length=(int) CommonUtil.getTextWidth(mCtx, mTabs[2], textSize);
        slidingtablayout.setmTabWidthItem2(length+30> thirdWidth ? length+30: thirdWidth);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.black));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.subject_unselect_tab_color));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        // Fragments are created only while the list is empty, so resuming does not add more pages.
        if (CheckUtil.isEmpty(mFragments)) {
            mFragments = new ArrayList<>();
            mFragments.add(SubjectHistoryFragment.newInstance(this,ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER));
            mFragments.add(SubjectHistoryFragment.newInstance(this,ExerciseTypeEnum.EXERCISE_TYPE_15));
            mFragments.add(SubjectHistoryFragment.newInstance(this,ExerciseTypeEnum.EXERCISE_TYPE_PAPER));
        }
        // A limit of 3 covers all three pages.
        mPaperViewPager.setOffscreenPageLimit(3);
        // Every call installs a new adapter over the same fragment list.
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        slidingtablayout.setViewPager(mPaperViewPager,mTabs);
        // Both selecting and reselecting a tab record its index, so a rebuild can restore it.
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition=position;
            }

            @Override
            public void onTabReselect(int position) {
                currentPosition=position;
            }
        });
        // setViewPager resets the strip, so the saved tab is selected again afterwards.
        slidingtablayout.setCurrentTab(currentPosition);
        slidingtablayout.notifyDataSetChanged();
    }


    /**
     * One loading flag per exercise type; the dialog may close only when all three are false.
     */
    boolean load_chapter = false;
    boolean load_15 = false;
    boolean load_pager = false;

    /**
     * Marks the type as loading and shows the shared dialog unless it is already showing. A type
     * outside the three cases sets no flag.
     */
    public void showProgressDialog(ExerciseTypeEnum exerciseType) {
        switch (exerciseType) {
            case EXERCISE_TYPE_CHAPTER:
                load_chapter = true;
                break;
            case EXERCISE_TYPE_15:
                load_15 = true;
                break;
            case EXERCISE_TYPE_PAPER:
                load_pager = true;
                break;
        }
        Dialog dialog = getIProgressDialog();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Clears the type's flag and dismisses the dialog only when no type is still loading. For
     * example, if chapter and 15 both showed it, hiding chapter keeps it open and hiding 15 then
     * closes it.
     */
    public void hideProgressDialog(ExerciseTypeEnum exerciseType) {
        switch (exerciseType) {
            case EXERCISE_TYPE_CHAPTER:
                load_chapter = false;
                break;
            case EXERCISE_TYPE_15:
                load_15 = false;
                break;
            case EXERCISE_TYPE_PAPER:
                load_pager = false;
                break;
        }
        if (!load_chapter && !load_15 && !load_pager) {
            Dialog dialog = getIProgressDialog();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Returns the injected session, or null if injection has not yet run.
     */
    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
