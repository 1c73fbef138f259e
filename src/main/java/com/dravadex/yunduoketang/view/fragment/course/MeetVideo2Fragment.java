/*
 * Shows a course's chapters and their lectures as an expandable list, with the data taken from the
 * hosting course-detail activity's presenter. Each setData call rebuilds the adapter. The chapter
 * list held in video is shared by the counters, the download check and the study-status handler,
 * while exam results update the adapter's flat item list. EventBus delivers both kinds of update
 * on the main thread; registration happens in initView and ends in onDestroy. setVideoCourseBean
 * does not touch the views, so callers who replace data through it must then call setData
 * themselves.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.response.VideoListResult;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetVideo2Adapter;
import com.dravadex.yunduoketang.view.bean.StudyStatus;
import com.dravadex.yunduoketang.view.event.ExamResultEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetVideo2Fragment extends BaseFragment {

    /**
     * Chapters currently shown; stays null until initView or setVideoCourseBean assigns it, and is
     * read by the counters and the study-status handler.
     */
    List<VideoCourseBean> video = null;
    MeetVideo2Adapter adapter;
    MeetCourseDetailBaseActivity activity;
    private int buyFlag;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    TextView tv_hint_msg;

    public static MeetVideo2Fragment newInstance(Integer buyFlag) {
        MeetVideo2Fragment newInstance = new MeetVideo2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("buyFlag", buyFlag);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Whole result the chapters came from. setData and the footer read its tip message, and the
     * adapter is built with its hide-chapter-name value.
     */
    VideoListResult<VideoCourseBean> videoCourseBean = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_video2);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // EventBus throws when an object registers twice, so this check lets initView run again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity = (MeetCourseDetailBaseActivity) getActivity();
        buyFlag = getArguments().getInt("buyFlag", 0);
        // Any exception while reading the presenter's result leaves an empty result and an empty
        // list, so setData shows the empty hint unless that new result carries a tip message.
        try {
            videoCourseBean = activity.getPresenter2().getVideoListResult();
            video = videoCourseBean.getData();
        } catch (Exception e) {
            videoCourseBean = new VideoListResult<>();
            video = new ArrayList<>();
        }
        setData(video);
    }

    public boolean isVideoEmpty() {
        if (CheckUtil.isEmpty(video)) {
            return true;
        }
        return false;
    }

    /**
     * Only stores the new result and its chapters; the views change when setData is called
     * afterwards.
     */
    public void setVideoCourseBean(VideoListResult<VideoCourseBean> videoCourseBean) {
        this.videoCourseBean = videoCourseBean;
        video = videoCourseBean.getData();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Redraws rows after lecture objects were changed in place, and does nothing before setData
     * has built an adapter.
     */
    public void refreshVideoStatus() {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts lectures over all chapters: chapters holding 2 and 3 lectures give 5. Each chapter's
     * lecture list must be non-null.
     */
    public int getLenth() {
        if (CheckUtil.isEmpty(video)) {
            return 0;
        }
        int i = 0;
        for (int j = 0; j < video.size(); j++) {
            for (int k = 0; k < video.get(j).getLectures().size(); k++) {
                i++;
            }
        }
        return i;
    }

    /**
     * Counts lectures whose study status equals 3: with the 5 lectures above and two of them at
     * status 3, it returns 2.
     */
    public int getStudyLen() {
        if (CheckUtil.isEmpty(video)) {
            return 0;
        }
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


    /**
     * Delegates to the adapter, so setData must already have built one.
     */
    public Object[] getUnFinishVideo() {
        return adapter.getUnFinishVideo();
    }

    public void setData(List<VideoCourseBean> video) {
        // Returns without effect while the recycler view is not bound; initView calls setData once
        // binding is done.
        if (CheckUtil.isEmpty(recyclerView)) {
            return;
        }
        // The empty hint appears only when there are no chapters and no tip message. A tip message
        // alone still takes the list branch, so the footer can show it.
        if (CheckUtil.isEmpty(video) && TextUtils.isEmpty(videoCourseBean.getTipMsg())) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_hint_msg.setText(R.string.video_is_empty_hint);
        } else {
            tv_hint_msg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<MultiItemEntity> list = new ArrayList<>();
            for (int j = 0; j < video.size(); j++) {
                // This local hides the videoCourseBean field inside the loop; the adapter
                // constructor after the loop reads the field again.
                VideoCourseBean videoCourseBean = video.get(j);
                List<GartaroLecture> subItems = videoCourseBean.getLectures();

                if (CheckUtil.isNotEmpty(subItems)) {
                    for (int k = 0; k < subItems.size(); k++) {
                        GartaroLecture GartaroLecture = subItems.get(k);
                        // Each lecture records its chapter index and gets a bottom line only if it
                        // is last in its chapter: in a chapter of 3 lectures only k = 2 has it.
                        GartaroLecture.setParentPosition(j);
                        GartaroLecture.setShowBottomLine(k == subItems.size() - 1);
                        GartaroLecture.setModuleId(videoCourseBean.getModuleId());
                        // Lectures become sub-items of their chapter so the adapter can expand
                        // them beneath it.
                        videoCourseBean.addSubItem(GartaroLecture);
                    }
                }
                list.add(videoCourseBean);
            }

            // The adapter gets both the flat list of chapters and the original chapter list; every
            // call replaces any earlier adapter with a new one.
            adapter = new MeetVideo2Adapter(buyFlag, activity, list, video, videoCourseBean.getNeedHideChapterName());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setNestedScrollingEnabled(false);
            // Opens the first chapter without animation so its lectures are listed from the start.
            adapter.expand(0, false);
            // Runs after the adapter is set because the footer is added to it.
            initfootView();
        }
    }

    private void initfootView() {
        // Adds a centred footer, 45sp converted to pixels in height, showing the tip message when
        // one exists.
        if (!TextUtils.isEmpty(videoCourseBean.getTipMsg())) {
            TextView foot = new TextView(context);
            foot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.sp2px(45)));
            foot.setText(videoCourseBean.getTipMsg());
            foot.setGravity(Gravity.CENTER);
            if (adapter != null) {
                adapter.addFooterView(foot);
            }

        }

    }

    /**
     * The download entry shows only when all three checks pass. CommonUtil must find downloadable
     * videos for these chapters, the first stored SysConfigService row must have its
     * video-download value at 1, and the course detail's buy flag must be 1. No config rows or a
     * null buy flag each make it false.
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

    /**
     * Marks as passed the first lecture in the adapter's flat list whose id matches the exam's
     * test id, then redraws; chapter rows are skipped by the type check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamResultEvent examResultEvent) {
        if (adapter == null) {
            return;
        }
        List<MultiItemEntity> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == MeetVideo2Adapter.TYPE_LECTURE) {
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

    public void detectionPerfect(VideoCourseBean  videoCourseBean,
                                 GartaroLecture GartaroLecture) {
        activity.onVideoClick(videoCourseBean, GartaroLecture, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the stored chapter lists rather than the adapter rows, so lectures of collapsed
     * chapters are also found; only the first lecture with the event's id gets the new status.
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
        // Ends the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
