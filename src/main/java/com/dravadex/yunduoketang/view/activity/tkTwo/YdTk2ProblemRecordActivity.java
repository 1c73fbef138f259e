/*
 * Shows the exercise-record screen: two tabs backed by fragments in a non-swiping pager, where
 * picking a tab switches the page and stores its index. Tab titles are rebuilt from EventBus
 * events that carry counts. A topic-done event marks the data as stale, so the next onResume
 * refreshes only the visible fragment. A guide dialog appears on the first open only, remembered
 * through a Setting flag, and the EventBus registration made in onCreate is undone in onDestroy.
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
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.YDTk2Dialog;
import com.dravadex.yunduoketang.view.event.YDTK2ProblemEventBus;
import com.dravadex.yunduoketang.view.event.YdTK2TopicDone;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ProblemRecordOneFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ProblemRecordTowFragment;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2ProblemRecordActivity extends BaseActivity {

    @BindView(R.id.yd_tik2_stl)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_tk2_id_chapter_nvp)
    NoScrollViewPager viewPager;
    /**
     * The order must match mTitles and the casts in onResume: index 0 is the One fragment and
     * index 1 the Tow fragment.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    private long subjectId;
    /**
     * Changed only by tab selection; it starts at 0, the first tab.
     */
    private int currentPos;
    /**
     * Raised by a topic-done event and consumed and cleared in onResume.
     */
    boolean isRefresh;

    /**
     * Expose the ids that initView reads from the intent; both stay 0 before that call or when the
     * extras are missing.
     */
    public long getSubjectId() {
        return subjectId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    private long categoryId;


    /**
     * A per-instance array: events rewrite its entries in place, and the whole array is then
     * pushed back to the tab layout.
     */
    private String[] mTitles = {"练习", "考试"};


    /**
     * The keys must match the lowercase keys that initView reads.
     */
    public static void toTk2ProblemRecordActivity(Context context, long categoryId, long subjectId) {
        Intent intent = new Intent(context, YdTk2ProblemRecordActivity.class);
        intent.putExtra("categoryid", categoryId);
        intent.putExtra("subjectid", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_problem_record_activity);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Paired with the isRegistered check in onDestroy, so the subscriber is removed once.
        EventBus.getDefault().register(getContext());
        initView();
        showDialog();
    }

    private void showDialog() {
        // Once the flag is stored as true, the dialog never shows again for this Setting store.
        if(Setting.getInstance().getBooleanSp("isShowDialog")){
            return;
        }
        Setting.getInstance().setBooleanSp("isShowDialog", true);
        new YDTk2Dialog(this).show();
    }

    private void initView() {
        categoryId = getIntent().getLongExtra("categoryid", 0);
        subjectId = getIntent().getLongExtra("subjectid", 0);
        mToolbar.setTitle("做题记录");
        mToolbar.showBackIcon();
        tabFragments.clear();
        tabFragments.add(YdTk2ProblemRecordOneFragment.newInstance());
        tabFragments.add(YdTk2ProblemRecordTowFragment.newInstance());
        segmentTabLayout.setTextSelectColor(CommonUtil.getColor(R.color.white));
        segmentTabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setDividerColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorCornerRadius(4);
        segmentTabLayout.setTabPadding(20);
        // The bar stroke colour is written into a private field by reflection. Any exception is
        // swallowed, and the layout then keeps its own stroke colour.
        try {
            Field field = segmentTabLayout.getClass().getDeclaredField("mBarStrokeColor");
            field.setAccessible(true);
            int color = CommonUtil.getColor(R.color.blue);
            field.set(segmentTabLayout, color);
        } catch (Exception e) {
        }


        segmentTabLayout.setTabData(mTitles);

        //添加adapter
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                currentPos = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDTK2ProblemEventBus(Object event) {
        if(event instanceof YdTK2TopicDone){
            isRefresh = true;
            return;
        }
        if(event instanceof YDTK2ProblemEventBus){
            YDTK2ProblemEventBus bus = (YDTK2ProblemEventBus) event;
            if(bus.getFlag() == 0){
                if(bus.getTotal() == 0){
                    mTitles[0] = "练习";
                } else {
                    mTitles[0] = "练习 ("+bus.getTotal()+")";
                }
            } else {
                if(bus.getTotal() == 0){
                    mTitles[1] = "考试";
                } else {
                    mTitles[1] = "考试 ("+bus.getTotal()+")";
                }
            }
            if(CheckUtil.isNotEmpty(segmentTabLayout)){
                segmentTabLayout.setTabData(mTitles);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only for valid users with a pending flag, casting by currentPos according to
        // the tabFragments order. The flag is cleared on every resume, so a flag raised while the
        // user lacks a valid login is dropped and not kept for later.
        if(!Setting.getInstance().isUnValidUser() && isRefresh){
            if(tabFragments.size() > 0){
                if(currentPos == 0){
                    ((YdTk2ProblemRecordOneFragment)tabFragments.get(currentPos)).autoRefresh();
                } else if(currentPos == 1){
                    ((YdTk2ProblemRecordTowFragment)tabFragments.get(currentPos)).autoRefresh();
                }
            }
        }
        isRefresh = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(getContext())) {
            EventBus.getDefault().unregister(getContext());
        }

    }
}
