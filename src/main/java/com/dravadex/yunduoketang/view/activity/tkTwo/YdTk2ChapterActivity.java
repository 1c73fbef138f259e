/*
 * Chapter practice screen with two tabs, chapter tests and sequential practice, each shown as a
 * fragment in a NoScrollViewPager and switched by a SegmentTabLayout. The category and subject ids
 * arrive as intent extras and are exposed through getters. EventBus events posted on the main
 * thread push exercise status changes into the matching fragment. A login event defers a refresh
 * of both tabs to the next onResume, and that refresh only happens when the user is valid.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2LastExerciseBean;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.YdTK2UpdateExerciseStatus;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ChapterOneFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ChapterTwoFragment;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2ChapterActivity  extends BaseActivity {
    @BindView(R.id.yd_tik2_stl)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.yd_tk2_id_chapter_nvp)
    NoScrollViewPager viewPager;
    /**
     * The order is fixed: index 0 is YdTk2ChapterOneFragment and index 1 is
     * YdTk2ChapterTwoFragment. The casts in onEvent, onResume and the tab listener depend on it.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Tab titles in the same order as tabFragments, so tab position equals pager and fragment
     * index.
     */
    private String[] mTitles = {"章节测试", "顺序刷题"};
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    private long categoryId;
    private long subjectId;
    public long getSubjectId() {
        return subjectId;
    }

    public long getCategoryId() {
        return categoryId;
    }
    /**
     * The extra keys "categoryid" and "subjectid" must match the ones read in initView.
     */
    public static void toTk2ChapterActivity(Context context,long categoryId,long subjectId)
    {
        Intent intent=new Intent(context,YdTk2ChapterActivity.class);
        intent.putExtra("categoryid",categoryId);
        intent.putExtra("subjectid",subjectId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_chapter);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Subscribes to Object, so it receives every posted event and keeps only the two types checked
     * below. Other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if(event instanceof YdTK2UpdateExerciseStatus) {
            YdTK2UpdateExerciseStatus item = (YdTK2UpdateExerciseStatus) event;
            // The tab list is filled in initView before registration, so this guard only skips
            // work while the list is empty.
            if (tabFragments.size()>0)
            {
                // Flag 0 means an exercise started. The event becomes a last-exercise record
                // marked EXERCISING, with its type code mapped from the event's enum, and it
                // always goes to the chapter tab.
                if (item.getFlag()==0)
                {
                    Tk2LastExerciseBean tk2LastExerciseBean=new Tk2LastExerciseBean();
                    tk2LastExerciseBean.setChapterId(item.getChapterId());
                    tk2LastExerciseBean.setSectionId( item.getSectionId());
                    tk2LastExerciseBean.setId(item.getRecordId());
                    tk2LastExerciseBean.setExerciseStatus(YdTk2ExerciseSatusEnum.EXERCISING.getCode());
                    tk2LastExerciseBean.setExerciseType(YdTk2ExerciseTypeEnum.getCodeEnumByType(item.getTypeEnum()));
                    ((YdTk2ChapterOneFragment)tabFragments.get(0)).changeState(tk2LastExerciseBean);
                }else if (item.getFlag()==1)
                {
                    // Flag 1 routes the record id by type. CHAPTER_EXERCISE and
                    // CHAPTER_EXERCISE_EXAM go to tab 0 and ORDER_EXERCISE goes to tab 1. Any
                    // other type or flag value changes nothing.
                    if (item.getTypeEnum()==YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE||item.getTypeEnum()==YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM)
                    {
                        ((YdTk2ChapterOneFragment)tabFragments.get(0)).changeState(item.getRecordId());
                    }else if (item.getTypeEnum()==YdTk2ExerciseTypeEnum.ORDER_EXERCISE)
                    {
                        ((YdTk2ChapterTwoFragment)tabFragments.get(1)).changeState(item.getRecordId());
                    }

                }
            }
        }
        else if (event instanceof RegisterLoginEvent) {

            // The refresh is deferred to onResume, where it also requires a valid user.
            isRefresh=true;
        }
    }
    private void initView()
    {
        // A missing extra gives 0 for either id.
        categoryId =getIntent().getLongExtra("categoryid",0);
        subjectId=getIntent().getLongExtra("subjectid",0);
        mToolbar.setTitle("章节练习");
        mToolbar.showBackIcon();
        tabFragments.clear();
        tabFragments.add(YdTk2ChapterOneFragment.newInstance());
        tabFragments.add(YdTk2ChapterTwoFragment.newInstance());

        segmentTabLayout.setTextSelectColor(CommonUtil.getColor(R.color.white));
        segmentTabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setDividerColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorCornerRadius(4);
        segmentTabLayout.setTabPadding(20);
        segmentTabLayout.setTabData(mTitles);
        // Reflection sets SegmentTabLayout's private mBarStrokeColor so the outer border matches
        // the blue tabs. Any exception, such as the field being absent, is swallowed and leaves
        // the default stroke color.
        try {
            Field mBarStrokeColor = segmentTabLayout.getClass().getDeclaredField("mBarStrokeColor");
            mBarStrokeColor.setAccessible(true);
            int color = CommonUtil.getColor(R.color.blue);
            mBarStrokeColor.set(segmentTabLayout, color);

        } catch (Exception e) {
        }
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // Selecting a tab moves the pager to it. Selecting tab 1 also calls initRefresh on the
        // sequential practice fragment each time, while tab 0 has no extra step.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                if (position==1)
                {
                    ((YdTk2ChapterTwoFragment)tabFragments.get(position)).initRefresh();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Registration happens last, after the fragments exist, and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }
    /**
     * Set by RegisterLoginEvent and consumed by the next onResume.
     */
    boolean  isRefresh;
    @Override
    protected void onResume()
    {
        super.onResume();
        // Both tabs refresh only when the flag is set and Setting reports a valid user. For
        // example, a login event followed by a resume with an invalid user skips the refresh.
        if (!Setting.getInstance().isUnValidUser()&&isRefresh)
        {
            if (tabFragments.size()>0)
            {
                ((YdTk2ChapterOneFragment)tabFragments.get(0)).autoRefresh();
                ((YdTk2ChapterTwoFragment)tabFragments.get(1)).autoRefresh();
            }


        }

        isRefresh=false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
