/*
 * Shows a course's directory as a tab bar over a non-swiping pager with up to three child pages:
 * live, recorded video and face-to-face. setData decides from the course flags which pages exist
 * and builds their fragments, tab labels and the pager adapter. It keeps all three lists in the
 * same order so a tab position, a page position and a tag position always match. setTitleTabs
 * later rebuilds only the labels from counters that callers add to and from the video count saved
 * by setData. Vertical-scroll questions and flings are handed to the current page. An EventBus
 * registration from initView to onDestroyView routes video item clicks to the video page.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.bean.TabEntity;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.event.VideoItemCourseClickEvent;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程目录
 */
public class MeetDirectoryFragment extends ScrollBaseFragment {
    @BindView(R.id.commontablayout)
    CommonTabLayout commontablayout;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    /**
     * Set either by newInstance or by onAttach; setData needs it for the support fragment manager
     * that backs the pager adapter.
     */
    MeetCourseDetailBaseActivity activity;
    //top tabs
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Running totals: the setters add to them rather than replace them, so setTitleTabLiveCount(3)
     * followed by setTitleTabLiveCount(2) shows "(5)" on the next setTitleTabs.
     */
    private int TitleTabLiveCount;
    private int TitleTabFaceCount;
    /**
     * Stays null until setData runs, and setTitleTabs reads it without a check, so setTitleTabs
     * depends on setData having run first.
     */
    CourseBean mCourseDetail;
    MeetLiveFragment mLiveFragment;
    MeetLiveFragment mFaceFragment;
    MeetVideoFragment mVideoFragment;
    BasePagerAdapter mBasePagerAdapter;

    /**
     * Stores the activity directly on the new instance; onAttach can later replace it with the
     * attached host.
     */
    public static MeetDirectoryFragment newInstance(MeetCourseDetailBaseActivity activity) {
        MeetDirectoryFragment mMeetDirectoryFragment = new MeetDirectoryFragment();
        mMeetDirectoryFragment.activity = activity;
        return mMeetDirectoryFragment;
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_directory);
        // The views must be bound here before setListener or setData touch commontablayout or
        // mViewPager.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // Paired with the unregister in onDestroyView; without it onPlayVideoItem never receives
        // events.
        EventBus.getDefault().register(this);
        int page_number = 3;
        // Each tab gets a third of the screen width in dp whatever the tab count, so a 360 dp
        // screen gives 120 dp tabs.
        int width = YDAutoSizeUtils.getWithInDp() / page_number;
        commontablayout.setTabWidth(width);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host of any other type leaves the activity passed to newInstance in place.
        if (activity instanceof MeetCourseDetailBaseActivity) {
            this.activity = (MeetCourseDetailBaseActivity) activity;
        }
    }

    @Override
    protected void setListener() {
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager to the same index and announces the change on
                // the event bus.
                mViewPager.setCurrentItem(position);
                EventBus.getDefault().post(new TabChangeEvent());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reverse path: a page change, including one set from code, moves the tab
                // highlight so tab bar and pager stay in step.
                commontablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * TabTag is one of the string resource ids stored as tags in setData; R.string.video or any
     * other value returns null. The live or face fragment must exist for its tag.
     */
    public CourseLiveFaceHintBean getCurrentLiveFaceByTabTag(int TabTag) {
        CourseLiveFaceHintBean currentLiveFace = null;
        switch (TabTag) {
            case R.string.live:
                currentLiveFace = mLiveFragment.getCurrentLiveFace();
                break;
            case R.string.on_face:
                currentLiveFace = mFaceFragment.getCurrentLiveFace();
                break;
            default:
                break;

        }
        return currentLiveFace;
    }

    /**
     * Returns false when the course has no video page.
     */
    public boolean isShowDownLoadView() {
        boolean showDownLoadView = false;
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            showDownLoadView = mVideoFragment.isShowDownLoadView();
        }
        return showDownLoadView;
    }

    /**
     * The answer comes from the live page's isShowDownLoadView, not the video page's, and is false
     * when no live page exists.
     */
    public boolean isShowReDownLoadView() {
        boolean showDownLoadView = false;
        if (CheckUtil.isNotEmpty(mLiveFragment)) {
            showDownLoadView = mLiveFragment.isShowDownLoadView();
        }
        return showDownLoadView;
    }

    /**
     * Pages are added in the fixed order live, video, face. With live and face flags at 1 and
     * video at 0, live is position 0, face is position 1, and the tab bar shows because there are
     * two tabs. Every call rebuilds the lists and the adapter from scratch.
     */
    public void setData(CourseBean courseDetail, List<LiveFace> lives, List<LiveFace> faces, List<VideoCourseBean> videos, String NoPay, String TipText, String PosterPicture) {
        int page_number = 3;
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        List<Object> tabTagList = new ArrayList<>();
        mCourseDetail = courseDetail;
        // The flags are compared as boxed values with equals, so only a value of exactly 1 enables
        // the page.
        if (courseDetail.getLiveFlag().equals(1)) {
            mLiveFragment = MeetLiveFragment.newInstance(MeetLiveFragment.TAB_LIVE, courseDetail);
            mFragments.add(mLiveFragment);
            StringBuffer sb = new StringBuffer();
            sb.append(getDirectoryName(courseDetail, CourseBean.getLIVE()));
            // The count is appended only for a non-empty list, so four live sessions give the
            // default label "直播(4)" and an empty list gives just "直播".
            if (CheckUtil.isNotEmpty(lives) && lives.size() > 0) {
                sb.append("(").append(lives.size()).append(")");
            }
            tabTagList.add(R.string.live);
            mTabEntities.add(new TabEntity(sb.toString(), R.mipmap.zhibo_select, R.mipmap.zhibo_gray));
        }
        if (courseDetail.getVideoFlag().equals(1)) {
            mVideoFragment = MeetVideoFragment.newInstance(courseDetail.getBuyFlag(), courseDetail.getId());
            mFragments.add(mVideoFragment);
            mVideoFragment.setTipMsg(TipText, PosterPicture);
            mVideoFragment.setData(videos);
            StringBuffer sb = new StringBuffer();
            sb.append(getDirectoryName(courseDetail, CourseBean.getVIDEO()));
            // The count is the total of lectures across all video chapters, so chapters with 3 and
            // 5 lectures give "(8)". The total is also saved in vidoSize for setTitleTabs.
            if (CheckUtil.isNotEmpty(videos) && videos.size() > 0) {
                int l = 0;
                for (VideoCourseBean courseBean : videos) {
                    l += courseBean.getLectures().size();
                }
                sb.append("(").append(vidoSize = l).append(")");
            }
            tabTagList.add(R.string.video);
            mTabEntities.add(new TabEntity(sb.toString(), R.mipmap.lubo_select, R.mipmap.lubo_gray));
        }
        if (courseDetail.getFaceFlag().equals(1)) {
            mFaceFragment = MeetLiveFragment.newInstance(MeetLiveFragment.TAB_FACE, courseDetail);
            mFragments.add(mFaceFragment);
            StringBuffer sb = new StringBuffer();
            sb.append("面授课");
            if (CheckUtil.isNotEmpty(faces) && faces.size() > 0) {
                sb.append("(").append(faces.size()).append(")");
            }
            tabTagList.add(R.string.on_face);
            mTabEntities.add(new TabEntity(sb.toString(), R.mipmap.mianshou_select, R.mipmap.mianshou_gray));
        }
        // With no flag set, the method returns before the tab bar or adapter is touched, and any
        // adapter from an earlier call stays in place.
        if (CheckUtil.isEmpty(mTabEntities)) {
            return;
        }
        commontablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        commontablayout.setTextUnselectColor(CommonUtil.getColor(R.color.commontablayout_unselectcolor));
        commontablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        commontablayout.setIndicatorColor(CommonUtil.getColor(R.color.tab_underline_color));
        commontablayout.setTabData(mTabEntities);
        // A single page needs no tab bar, so it is hidden unless there are at least two tabs.
        commontablayout.setVisibility(mTabEntities.size() > 1 ? View.VISIBLE : View.GONE);
        // The tag list goes to the adapter so getCurrentTabTag can map the current position back
        // to its string id.
        mBasePagerAdapter = new BasePagerAdapter(activity.getSupportFragmentManager(), mFragments, tabTagList);
        mViewPager.setAdapter(mBasePagerAdapter);
        // A limit of 3 covers every possible page, so no child fragment is destroyed when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(page_number);
    }

    /**
     * Uses the course's custom directory name when one is set, otherwise a default label; any type
     * other than live or video yields an empty string.
     */
    private String getDirectoryName(CourseBean courseDetail, int type) {
        String name = "";
        if (type == CourseBean.LIVE) {
            if (TextUtils.isEmpty(courseDetail.liveDirectoryName)) {
                name = "直播";
            } else {
                name = courseDetail.liveDirectoryName;
            }
        } else if (type == CourseBean.VIDEO) {
            if (TextUtils.isEmpty(courseDetail.videoDirectoryName)) {
                name = "录播";
            } else {
                name = courseDetail.videoDirectoryName;
            }
        }
        return name;
    }


    public int getTitleTabLiveCount() {
        return TitleTabLiveCount;
    }

    public void setTitleTabLiveCount(int titleTabLiveCount) {
        TitleTabLiveCount += titleTabLiveCount;
    }

    public int getTitleTabFaceCount() {
        return TitleTabFaceCount;
    }

    public void setTitleTabFaceCount(int titleTabFaceCount) {
        TitleTabFaceCount += titleTabFaceCount;
    }


    /**
     * Only the tab labels are rebuilt, not the fragments or adapter. They use the same flag order
     * as setData so each label still sits over its page. The live and face counts come from the
     * accumulated totals, not from list sizes.
     */
    public void setTitleTabs() {
        mTabEntities.clear();
        if (mCourseDetail.getLiveFlag().equals(1)) {
            StringBuffer sb = new StringBuffer();
            sb.append(getDirectoryName(mCourseDetail, CourseBean.getLIVE()));
            if (getTitleTabLiveCount() > 0) {
                sb.append("(").append(getTitleTabLiveCount()).append(")");
            }
            mTabEntities.add(new TabEntity(sb.toString(), R.mipmap.zhibo_select, R.mipmap.zhibo_gray));
        }
        if (mCourseDetail.getVideoFlag().equals(1)) {
            StringBuffer sb = new StringBuffer();
            sb.append(getDirectoryName(mCourseDetail, CourseBean.getVIDEO()));
            // vidoSize stays 0 unless setData saw at least one video chapter, so the recorded tab
            // then shows no count.
            if (vidoSize > 0) {
                sb.append("(").append(vidoSize).append(")");
            }
            mTabEntities.add(new TabEntity(sb.toString(), R.mipmap.lubo_select, R.mipmap.lubo_gray));
        }
        if (mCourseDetail.getFaceFlag().equals(1)) {
            StringBuffer sb = new StringBuffer();
            sb.append("面授课");
            if (getTitleTabFaceCount() > 0) {
                sb.append("(").append(getTitleTabFaceCount()).append(")");
            }
            mTabEntities.add(new TabEntity(sb.toString(), R.mipmap.mianshou_select, R.mipmap.mianshou_gray));
        }
        if (CheckUtil.isEmpty(mTabEntities)) {
            return;
        }
        commontablayout.setTabData(mTabEntities);
        // setTabData supplies the new entries; notifyDataSetChanged makes the tab bar redraw the
        // changed titles.
        commontablayout.notifyDataSetChanged();
    }

    public void refreshVideoStatus() {
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            mVideoFragment.refreshVideoStatus();
        }
    }

    /**
     * Passes straight to the video page, so it needs a course whose video flag made setData create
     * one.
     */
    public Object[] getUnFinishVideo() {
        return mVideoFragment.getUnFinishVideo();
    }

    public int getStudyLen() {
        return mVideoFragment.getStudyLen();
    }

    public int getCurrentTabTag() {
        // Looks up the tag stored for the current page and casts it to int; it is the R.string id
        // chosen in setData, which getCurrentLiveFaceByTabTag accepts.
        return (int) mBasePagerAdapter.getOtherTagByPosition(mViewPager.getmCurrentPosition());
    }

    int vidoSize;

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false until setData has built an adapter; otherwise the current page, cast to
        // ScrollBaseFragment, decides for the given direction.
        if (CheckUtil.isNotEmpty(mBasePagerAdapter) && CheckUtil.isNotEmpty(mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition()))) {
            ScrollBaseFragment cureentFragment = (ScrollBaseFragment) mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition());
            return cureentFragment.canScrollVertically(direction);
        }
        return false;
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // Unlike canScrollVertically this does not check the adapter, so it relies on setData
        // having built the pager first.
        ScrollBaseFragment cureentFragment = (ScrollBaseFragment) mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition());
        cureentFragment.onFlingOver(y, duration);
    }

    /**
     * Delivered on the main thread, and ignored when the course has no video page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideoItem(VideoItemCourseClickEvent event) {
        VideoCourseBean videoCourseBean = event.getVideoCourseBean();
        GartaroLecture lecture = event.getLecture();
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            mVideoFragment.detectionPerfect(videoCourseBean, lecture);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching the fragment once its views are gone.
        EventBus.getDefault().unregister(this);
    }


}
