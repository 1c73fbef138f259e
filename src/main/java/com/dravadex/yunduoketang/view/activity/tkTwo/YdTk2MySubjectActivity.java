/*
 * Runs the "my question bank" screen. It has a statistics header, a two-tab segment bar driving a
 * pager of two list fragments, an ad view, and a banner showing the remaining trial days. onCreate
 * binds the views and builds the tabs once. Each onResume asks the presenter for statistics and
 * bank counts and refills the ad. The presenter answers through updateStatisticsView and
 * updateCountView, which refresh the header, the tab titles with their counts, and the trial
 * banner. The remainingDays value from the latest count decides whether tapping a subject opens
 * its detail screen.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MySubjectPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2CountBean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.bean.Tk2WeekBean;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2MySubjectItemFragment;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.YdADView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 我的题库
 */
public class YdTk2MySubjectActivity extends BaseActivity implements MySubjectPresenter.MySubjectInterface {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_tik2_stl)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.yd_tk2_id_nvp)
    NoScrollViewPager viewPager;

    @BindView(R.id.yd_tk2_id_rank)
    TextView tvRank;
    @BindView(R.id.yd_tk2_id_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.yd_tk2_id_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.yd_tk2_id_duration)
    TextView tvKbCount;
    @BindView(R.id.yd_tk2_id_tiyan_day)
    View tiyanDayView;
    @BindView(R.id.yd_tk2_id_duration_title)
    TextView tvKbCountTitle;
    @BindView(R.id.yd_tk2_tiyan_day_hint)
    TextView tvTiyanDayHint;
    @BindView(R.id.yd_adview)
    YdADView yd_adview;
    @BindView(R.id.yd_view_space)
    View yd_view_space;


    /**
     * Position in this list equals tab position. onTabSelect indexes it directly and casts each
     * entry to YdTk2MySubjectItemFragment.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    MySubjectPresenter mPresenter;
    /**
     * Because this flag is static, dismissing the banner hides it for later instances of this
     * screen in the same process, not just this one.
     */
    public static boolean isShowExperienceDay=true;

    public static void start(Context context){
        Intent starter = new Intent(context, YdTk2MySubjectActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_my_subject);
        ButterKnife.bind(this);
        // Registering the ad view as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(yd_adview);
        initView();
    }

    private void initView() {
        mPresenter= new MySubjectPresenter(this);
        mToolbar.setTitle(getString(R.string.my_tiku));
        mToolbar.showBackIcon();
        GradientDrawable drawable = DrawableUtils.getSolidDrawable(R.color.blue_t10, new float[]{0, 0, 100, 100, 100, 100, 0, 0});
        tvRank.setBackground(drawable);
        tvKbCountTitle.setText("已做题库(个)");
        // Clearing first keeps exactly two fragments, matching the two tab titles.
        tabFragments.clear();
        String[] tabTitles = new String[]{getString(R.string.tiku_tab_one),getString(R.string.tiku_tab_two)};
        tabFragments.add(YdTk2MySubjectItemFragment.newInstance(0));
        tabFragments.add(YdTk2MySubjectItemFragment.newInstance(1));
        segmentTabLayout.setTextSelectColor(CommonUtil.getColor(R.color.white));
        segmentTabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setDividerColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorCornerRadius(4);
        segmentTabLayout.setTabWidth(120);
        // These first titles carry no counts. setTabText replaces them once a count response
        // arrives.
        segmentTabLayout.setTabData(tabTitles);
        //反射修改边框颜色
        try {
            // Sets the tab layout's private border colour field by reflection. If the field is
            // missing or inaccessible, the exception is only printed and the border keeps its
            // default colour.
            Field field = segmentTabLayout.getClass().getDeclaredField("mBarStrokeColor");
            field.setAccessible(true);
            int color = CommonUtil.getColor(R.color.blue);
            field.set(segmentTabLayout, color);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The adapter must be created after both fragments are in the list, since the list's
        // contents are what gets paged.
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),tabFragments));
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                YdTk2MySubjectItemFragment fragment= (YdTk2MySubjectItemFragment) tabFragments.get(position);
                // Loads a tab's data lazily: the fragment refreshes on selection only when it
                // reports that it has no data.
                if (fragment.isDataNull()){
                    fragment.autoRefresh();
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    private void initData() {
        mPresenter.getUserStatistics();
        mPresenter.getTikuCount();
        initAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling initData here rather than in onCreate re-fetches the statistics, counts and ad
        // every time the screen returns to the foreground.
        initData();
    }

    private void initAd() {
        yd_adview.fillData(4);
    }

    @Override
    public void updateStatisticsView(Tk2WeekBean bean) {
        // A null bean leaves the header showing whatever it showed before.
        if (bean!=null){
            tvRank.setText("全站排名：" + bean.getRank());
            tvQuestionCount.setText(bean.getQuestionCount());
            tvAccuracy.setText(DateUtil.getScoreFormat(bean.getAccuracy()));
            tvKbCount.setText(bean.getKbCount());
        }
    }

    @Override
    public void updateCountView(Tk2CountBean bean) {
        requestTikuCountSuccess=true;
        setTabText(bean.getStudiedKbCount(), bean.getAllKbCount());
        setTiyanTime(bean);
    }

    /**
     * The -1 starting values differ from any real count, so the first response always sets the
     * titles. For example, 3 and 10 give "tab one(3)" and "tab two(10)"; the same pair arriving
     * again skips the reset.
     */
    int tikuCount=-1;
    int canTikuCount=-1;
    public void setTabText(int studiedKbCount, int allKbCount) {
        if (tikuCount!=studiedKbCount||canTikuCount!=allKbCount){
            String[] tabTitles = new String[]{getResources().getString(R.string.tiku_tab_one)+"("+studiedKbCount+")",getResources().getString(R.string.tiku_tab_two)+"("+allKbCount+")"};
            segmentTabLayout.setTabData(tabTitles);
            tikuCount=studiedKbCount;
            canTikuCount=allKbCount;
        }
    }
    int remainingDays;
    public void setTiyanTime(Tk2CountBean bean) {
        remainingDays = bean.getRemainingDays();
        // The banner shows only when remainingDays is 0 or more and has not been dismissed. A
        // value of 5 shows "剩余5天", 0 shows the expiry string, and -1 hides it.
        if (remainingDays >-1&&isShowExperienceDay) {
            tiyanDayView.setVisibility(View.VISIBLE);
            if (remainingDays>0){
                tvTiyanDayHint.setText("您免费体验题库，剩余"+bean.getRemainingDays()+"天");
            }else {
                tvTiyanDayHint.setText(getString(R.string.yd_tk2_remaining_days_expire));
            }
        } else {
            tiyanDayView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.yd_tk2_tiyan_day_delete)
    public void onViewClicked(View view) {
        // The id check keeps other views that share this handler from hiding the banner.
        if (view.getId()==R.id.yd_tk2_tiyan_day_delete){
            isShowExperienceDay=false;
            tiyanDayView.setVisibility(View.GONE);
        }
    }

    boolean requestTikuCountSuccess;
    //去做题
    public void onClickItemSubject(Tk2Bean item, Tk2Subject bean) {
        // Only exactly -1 blocks entry, so 0 and any other value open the detail screen. Before
        // the first count response, remainingDays is still 0, so taps go through.
        if (remainingDays==-1){
            noticeError(getString(R.string.yd_tk2_remaining_days_expire));
            return;
        }
        YdTk2SubjectDetailActivity.start(this,item.getId(),bean.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
