/*
 * Shows a course's chapters and lectures inside a nested scroll view, with a studied-count line
 * for bought courses and an optional tip footer. Data arrives from outside through setTipMsg and
 * setData. setData stores the chapters even before the views exist, and initView replays them once
 * the views are bound. The inner recycler view never scrolls on its own, so scroll checks and
 * fling distances go to the outer scroll view. EventBus updates from exam results and study-status
 * changes modify lecture objects in place and redraw the adapter.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetVideoBaseAdapter;
import com.dravadex.yunduoketang.view.bean.StudyStatus;
import com.dravadex.yunduoketang.view.event.ExamResultEvent;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetVideoFragment extends ScrollBaseFragment {
    /**
     * Chapters last passed to setData; null until then.
     */
    List<VideoCourseBean> video;

    MeetVideoBaseAdapter adapter;
    private MeetCourseDetailBaseActivity activity;
    private int buyFlag;
    private long classTypeId;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    EmptyHintView tv_hint_msg;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_studylength)
    TextView tv_studylength;
    /**
     * Set by setTipMsg and passed to the adapter that setData builds.
     */
    private boolean isNeedHideChapterName;
    /**
     * Set by setTipMsg. setData reads it to choose between the empty hint and the list, and the
     * footer shows it.
     */
    private String tipMsg;

    public static MeetVideoFragment newInstance(Integer buyFlag, Long classTypeId) {
        MeetVideoFragment newInstance = new MeetVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("buyFlag", buyFlag);
        bundle.putLong("classTypeId", classTypeId);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_video);
        activity = (MeetCourseDetailBaseActivity) getActivity();
        buyFlag = getArguments().getInt("buyFlag", 0);
        classTypeId = getArguments().getLong("classTypeId", 0);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        EventBus.getDefault().register(this);
        // Replays chapters that setData stored before the views existed; with none stored, the
        // empty hint shows unless a tip message is set.
        setData(video);
        // Runs after setData so the adapter exists to take the footer.
        initfootView();
    }

    private void initfootView() {
        if (!TextUtils.isEmpty(tipMsg)) {
            TextView foot = new TextView(context);
            foot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.sp2px(45)));
            foot.setText(tipMsg);
            foot.setGravity(Gravity.CENTER);
            if (adapter != null) {
                adapter.addFooterView(foot);
            }
        }


    }

    @Override
    protected void setListener() {

    }

    /**
     * Redraws rows and recomputes the studied-count line after lecture statuses have changed.
     */
    public void refreshVideoStatus() {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
        }
        refreshStudylength();
    }


    private void refreshStudylength() {
        // The count line is shown only when the course detail has buy flag 1 and there is at least
        // one chapter; otherwise it is hidden.
        if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null && activity.getmCourseDetail().getBuyFlag() == 1 && !CheckUtil.isEmpty(video)) {
            if (CheckUtil.isNotEmpty(tv_studylength)) {
                tv_studylength.setVisibility(View.VISIBLE);
            }
            int videoLen = getLenth();
            int studyLen = getStudyLen();

            // Chapters without lectures give a lecture count of 0, which hides the line again,
            // although the text is still set.
            if (videoLen == 0 && CheckUtil.isNotEmpty(tv_studylength)) {
                tv_studylength.setVisibility(View.GONE);
            }
            if (CheckUtil.isNotEmpty(tv_studylength)) {
                // For 5 lectures with 2 at status 3, the text ends in 2/5.
                tv_studylength.setText("本课程已学" + studyLen + "/" + videoLen);
            }
        } else {
            if (CheckUtil.isNotEmpty(tv_studylength)) {
                tv_studylength.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scroll checks answer for the outer scroll view, which does the actual scrolling.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // Applies the remaining fling distance y as a smooth scroll of the outer view.
        if (mScrollView != null) {
            mScrollView.smoothScrollBy(0, y);
        }
    }

    /**
     * Counts lectures across all chapters, so 2 and 3 lectures give 5. video and each lecture list
     * must be non-null; refreshStudylength checks video before calling.
     */
    public int getLenth() {
        int i = 0;
        for (int j = 0; j < video.size(); j++) {
            for (int k = 0; k < video.get(j).getLectures().size(); k++) {
                i++;
            }
        }
        return i;
    }

    /**
     * Counts lectures whose study status equals 3, under the same preconditions as getLenth.
     */
    public int getStudyLen() {
        int i = 0;
        for (int j = 0; j < video.size(); j++) {
            for (int k = 0; k < video.get(j).getLectures().size(); k++) {
                if (video.get(j).getLectures().get(k).getStudyStatus() == 3) {
                    i++;
                }
            }
        }
        return i;
    }


    public Object[] getUnFinishVideo() {
        return adapter.getUnFinishVideo();
    }

    public void setData(List<VideoCourseBean> video) {
        // Storing the list first lets a call made before view binding take effect when initView
        // calls setData again.
        this.video = video;
        if (CheckUtil.isEmpty(recyclerView)) {
            return;
        }

        // The empty hint shows only when there are no chapters and no tip message. With a tip
        // message the list branch still runs, and the loop condition guards against a null list.
        if (CheckUtil.isEmpty(video) && TextUtils.isEmpty(tipMsg)) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            li_content.setVisibility(View.GONE);
            tv_studylength.setVisibility(View.GONE);
            tv_hint_msg.setHintContent(R.string.video_is_empty_hint);
        } else {
            tv_hint_msg.setVisibility(View.GONE);
            li_content.setVisibility(View.VISIBLE);
            for (int j = 0; video != null && j < video.size(); j++) {
                VideoCourseBean videoCourseBean = video.get(j);
                List<GartaroLecture> subItems = videoCourseBean.getLectures();

                if (CheckUtil.isNotEmpty(subItems)) {
                    for (int k = 0; k < subItems.size(); k++) {
                        GartaroLecture GartaroLecture = subItems.get(k);
                        // Each lecture takes its chapter's module id and becomes that chapter's
                        // sub-item.
                        GartaroLecture.setModuleId(videoCourseBean.getModuleId());
                        videoCourseBean.addSubItem(GartaroLecture);
                    }
                }
            }

            refreshStudylength();
            // Sets show to true on the first chapter before the adapter is built, so the adapter
            // sees the flag.
            if (CheckUtil.isNotEmpty(video) && video.size() > 0) {
                if (CheckUtil.isNotEmpty(video.get(0))) video.get(0).setShow(true);
            }
            adapter = new MeetVideoBaseAdapter(video, buyFlag, classTypeId, isNeedHideChapterName);
            recyclerView.setAdapter(adapter);
            // Vertical scrolling is switched off for this layout manager, leaving scrolling to the
            // outer NestedScrollView.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }

    /**
     * Only "0" clears the hide-chapter-name flag; any other value sets it. Must run before setData
     * to affect the adapter built there and the empty-hint choice.
     */
    public void setTipMsg(String tipMsg, String needHideChapterName) {
        this.tipMsg = tipMsg;
        if (needHideChapterName.equals("0")) {
            isNeedHideChapterName = false;

        } else {
            isNeedHideChapterName = true;

        }
    }

    /**
     * True only when CommonUtil finds downloadable videos for these chapters, the first stored
     * SysConfigService row has video download at 1, and the course detail's buy flag is 1.
     */
    public boolean isShowDownLoadView() {
        boolean isShow = CheckUtil.isNotEmpty(CommonUtil.getDownLoadVideoByVCB(activity.getmCourseDetail(), video, activity));

        List<SysConfigService> listSysConfig = activity.getMDaoSession().getSysConfigServiceDao().loadAll();
        boolean isAllow = false;
        if (CheckUtil.isNotEmpty(listSysConfig)) {
            isAllow = listSysConfig.get(0).getServiceVideoDownLoad() == 1;
        }
        boolean hasBuy = false;
        if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null) {
            hasBuy = activity.getmCourseDetail().getBuyFlag() == 1;
        }
        return isShow && isAllow && hasBuy;
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamResultEvent examResultEvent) {
        // Items of type 1 are treated as lectures; the first whose id matches the exam's test id
        // is marked passed, and the list is redrawn.
        List list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (((MultiItemEntity) list.get(i)).getItemType() == 1) {
                GartaroLecture GartaroLecture = (GartaroLecture) list.get(i);
                if (GartaroLecture.getId() == examResultEvent.testId) {
                    GartaroLecture.setPassFlag(1);
                    list.set(i, GartaroLecture);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    public void detectionPerfect(VideoCourseBean VideoCourseBean,
                                 GartaroLecture GartaroLecture) {
        activity.onVideoClick(VideoCourseBean, GartaroLecture, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Searches the stored chapters rather than the adapter rows, and updates only the first
     * lecture whose id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(StudyStatus statusEvent) {
        for (VideoCourseBean videoCourseBean : video) {
            for (GartaroLecture GartaroLecture : videoCourseBean.getLectures()) {
                if (GartaroLecture.getId() == statusEvent.getLectureId()) {
                    GartaroLecture.setStudyStatus(statusEvent.getStudyState());
                    adapter.notifyDataSetChanged();
                    return;
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
