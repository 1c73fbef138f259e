/*
 * Shows a course's live sessions in three sections (today, following, history), each with its own
 * list, load-more button, empty message and title row. For each section, the fragment posts a list
 * query with a running offset and page size and feeds the reply into that section's adapter. It
 * then updates the load-more and empty views and tells the directory fragment the total count. A
 * separate request fills liveFaces, which getCurrentLiveFace reads to build the hint for an
 * ongoing or upcoming session. The host must be a MeetCourseDetailBaseActivity: its network
 * manager, presenter and class type id drive every request.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetLiveFaceBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetLiveAdapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetLiveFragment extends ScrollBaseFragment {

    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_hint_msg)
    EmptyHintView tv_hint_msg;
    @BindView(R.id.fragment_meet_course_live_content)
    LinearLayout contentLayout;

    /**
     * Section titles; every per-section list here uses the same order: index 0 is today, 1 is
     * following, 2 is history.
     */
    String[] titles = {"今日课程", "后续课程", "历史课程"};
    @BindViews({R.id.tv_empty_hint0, R.id.tv_empty_hint1, R.id.tv_empty_hint2})
    List<TextView> tv_empty_hints;

    @BindViews({R.id.tv_load_more0, R.id.tv_load_more1, R.id.tv_load_more2})
    List<TextView> tv_load_mores;
    @BindViews({R.id.tv_head_title0, R.id.tv_head_title1, R.id.tv_head_title2})
    List<TextView> tv_head_titles;
    @BindViews({R.id.recyclerview0, R.id.recyclerview1, R.id.recyclerview2})
    List<RecyclerView> recyclerViews;

    /**
     * Filled in initView with one adapter per section, in the same order as recyclerViews.
     */
    List<MeetLiveAdapter> adapters = new ArrayList<>();
    @BindViews({R.id.yd_meet_course_live_today_title_layout, R.id.yd_meet_course_live_follow_title_layout, R.id.yd_meet_course_live_history_title_layout})
    List<LinearLayout> linearLayoutTitles;


    /**
     * The tab type picks the playType sent to the server and which branch getCurrentLiveFace
     * takes; TAB_RECORDLIST shares the live branch there.
     */
    public static final int TAB_LIVE = 1000;
    public static final int TAB_FACE = 1001;
    public static final int TAB_RECORDLIST = 1002;

    MeetCourseDetailBaseActivity activity;
    /**
     * Server dateType for each section index: 0 today, 1 following, -1 history. getIndex maps a
     * dateType back to its index.
     */
    Integer[] dateTypes = {0, 1, -1};
    /**
     * Shared by all three sections and overwritten by each response, so it holds the total of
     * whichever section answered last.
     */
    int totalCount;

    int tabType = TAB_LIVE;

    /**
     * Set by getNowLiveing's response; null until then, or if that response had no data.
     */
    List<LiveFace> liveFaces;
    List<LiveFace> live = new ArrayList<>();

    /**
     * Set to true by any section's load-more click; it decides both the page size requested and
     * whether the reply is appended or replaces the list.
     */
    private boolean isLoadMore = false;

    /**
     * Reassigned per request: 3 for a first load, 5 for a load-more.
     */
    private int pageSize = 5;
    /**
     * Per-section offsets for the next request, advanced by the size of each successful page.
     * Example: a first today page of 3 rows makes firstTodIndex 3, so the next load-more asks for
     * rows from 3 with pageSize 5.
     */
    private int firstHisIndex = 0;
    private int firstTodIndex = 0;
    private int firstTorIndex = 0;
    /**
     * Sent unchanged with every list request.
     */
    private String timeOrder = "asc";
    private CourseBean mCourseDetail;
    private MeetDirectoryFragment meetDirectoryFragment;
    String liveFaceMsg;

    /**
     * Arguments read back in initView; the fragment expects its Bundle to carry "tabType" and may
     * carry "courseBean".
     */
    public static MeetLiveFragment newInstance(int tabType, CourseBean courseBean) {
        MeetLiveFragment f = new MeetLiveFragment();
        final Bundle args = new Bundle();
        args.putInt("tabType", tabType);
        args.putParcelable("courseBean", courseBean);
        f.setArguments(args);
        return f;
    }

    /**
     * Keeps the host only when it has the expected type; initView later casts getActivity()
     * without this check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof  MeetCourseDetailBaseActivity) {
            this.activity = (MeetCourseDetailBaseActivity) activity;
        }
    }
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_live);
        ButterKnife.bind(this, mContentView);
        initView();
    }


    private void initView() {
        activity = (MeetCourseDetailBaseActivity) getActivity();
        try {
            // When the presenter or its directory fragment is unavailable, the field stays null
            // and setData skips the tab-count updates.
            meetDirectoryFragment = activity.getPresenter().getMDirectoryFragment();
        } catch (Exception e) {

        }
        // The later containsKey call does not check for null, so arguments must be set, as
        // newInstance does.
        Bundle bundle = getArguments();
        if (CheckUtil.isNotEmpty(bundle)) {
            tabType = BundleUtil.getIntFormBundle(bundle, "tabType");
        }
        if (bundle.containsKey("courseBean")) {
            mCourseDetail = (CourseBean) BundleUtil.getParcelableFormBundle(bundle, "courseBean");
        }

        // Builds each section's list and starts its first load, so three list requests go out as
        // soon as the view is created.
        for (int i = 0; i < 3; i++) {
            RecyclerView recyclerView = recyclerViews.get(i);
            MeetLiveAdapter adapter = new MeetLiveAdapter(activity, this);
            adapters.add(adapter);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            tv_head_titles.get(i).setText(titles[i]);

            TextView tv_load_more = tv_load_mores.get(i);
            // Captured per iteration so each button reloads its own section.
            int dateType = dateTypes[i];
            tv_load_more.setOnClickListener(v -> {
                isLoadMore = true;
                loadMore(dateType);
            });
            loadMore(dateType);
        }

        // Live-status lookup runs only for a bought course (buyFlag 1); otherwise liveFaces stays
        // null and getCurrentLiveFace reports no session.
        if (mCourseDetail != null) {
            if (CheckUtil.isNotEmpty(mCourseDetail.getBuyFlag()) && mCourseDetail.getBuyFlag().intValue() == 1) {
                getNowLiveing();
            }

        }
    }

    private void loadMore(int dateType) {
        queryLiveAndFaceByIndex(dateType);
    }

    @Override
    protected void setListener() {
    }

    /**
     * Lets the enclosing scroll container ask whether this page can still scroll; false before the
     * views are bound.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    /**
     * Passes leftover fling distance from the parent to the inner scroll view.
     */
    @Override
    public void onFlingOver(int y, long duration) {
        if(mScrollView != null) {
            mScrollView.smoothScrollBy(0, y);
        }
    }

    /**
     * 根据当前tab判断提示语
     */
    public CourseLiveFaceHintBean getCurrentLiveFace() {
        // Starts from a bean with the hint shown; each tab case fills in the state text, and any
        // other tab value returns it with no state text.
        Date startTime, stopTime, nowDate;
        nowDate = DateUtil.getNow();
        CourseLiveFaceHintBean courseLiveFaceHintBean = new CourseLiveFaceHintBean();
        courseLiveFaceHintBean.setShowHint(true);
        switch (tabType) {
            case TAB_FACE:
                // Face tab: only reports whether a face-to-face session is current, with no time
                // or name.
                LiveFace liveFace = CommonUtil.getCurrentFace(nowDate, liveFaces);
                if (CheckUtil.isEmpty(liveFace)) {
                    courseLiveFaceHintBean.setLiveStateHint("暂无面授");
                    break;
                }
                courseLiveFaceHintBean.setLiveStateHint("正在面授");
                break;
            case TAB_RECORDLIST:
            case TAB_LIVE:
                // Live and record tabs: if the nearest session is today and now falls in its
                // window, the hint says it is live. If now is in the 30 minutes before its start,
                // the hint shows the start time. Otherwise the hint shows the next session's time
                // range and the live face is cleared.
                LiveFace recentLive = CommonUtil.getRecentLive(nowDate, liveFaces);
                if (CheckUtil.isEmpty(recentLive)) {
                    courseLiveFaceHintBean.setLiveStateHint("暂无直播");
                } else {
                    courseLiveFaceHintBean.setLiveFace(recentLive);
                    try {
                        // Lesson date and times are joined and parsed as Beijing time, and now is
                        // converted to Beijing time too, so both sides of the comparison share one
                        // zone.
                        String startTimeStr = recentLive.getLessonDate() + " " + recentLive.getLessonTimeStart();
                        String endTimeStr = recentLive.getLessonDate() + " " + recentLive.getLessonTimeEnd();
                        startTime = DateUtil.getBJDataByYBJMDHMS(startTimeStr);
                        stopTime = DateUtil.getBJDataByYBJMDHMS(endTimeStr);
                        nowDate = DateUtil.getBJDataByTimeZone(DateUtil.getNow());
                        if (DateUtil.isSameDay(nowDate,startTime)) { // 同一天
                            if (startTime.getTime() <= nowDate.getTime() && nowDate.getTime() <= stopTime.getTime()) {
                                courseLiveFaceHintBean.setLiveStateHint("正在直播");
                                courseLiveFaceHintBean.setLiveTime(recentLive.getLessonName());
                                courseLiveFaceHintBean.setLiveName(recentLive.getClassModuleName());
                                break;
                            } else if ((startTime.getTime() - 30 * 60 * 1000L) <= nowDate.getTime() && nowDate.getTime() <= stopTime.getTime()) {
                                courseLiveFaceHintBean.setLiveStateHint("即将开始:" + new SimpleDateFormat("HH:mm").format(DateUtil.getGlobalDataByBJ(startTime)));
                                courseLiveFaceHintBean.setLiveTime(recentLive.getLessonName());
                                courseLiveFaceHintBean.setLiveName(recentLive.getClassModuleName());
                                break;
                            }
                        }
                        // Reached when the session is on another day or outside the window; the
                        // break statements above leave the whole switch, so they skip this part.
                        startTime = DateUtil.getGlobalDataByBJ(startTime);
                        stopTime = DateUtil.getGlobalDataByBJ(stopTime);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                        courseLiveFaceHintBean.setLiveStateHint("暂无直播");
                        courseLiveFaceHintBean.setLiveTime("下次直播：" + formatter.format(startTime)+"-"+formatter.format(stopTime));
                        courseLiveFaceHintBean.setLiveFace(null);
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return courseLiveFaceHintBean;
    }

    /**
     * Entry point for a list response. Count and button updates run only on a first load; the rows
     * always go to the three-argument overload.
     */
    public void setData(int tag, String playType, GartaroApiListResult<LiveFace> liveFaceList) {
        totalCount = liveFaceList.getTotalCount();
        // On a first load the total goes to the directory fragment's live or face tab; the "meet"
        // play type updates no count but still refreshes the tabs.
        if (!isLoadMore) {
            if (CheckUtil.isNotEmpty(meetDirectoryFragment)) {
                if (playType.equals("live")) {
                    meetDirectoryFragment.setTitleTabLiveCount(liveFaceList.getTotalCount());
                } else if (playType.equals("face")){
                    meetDirectoryFragment.setTitleTabFaceCount(liveFaceList.getTotalCount());
                }
                meetDirectoryFragment.setTitleTabs();
            }
            // The first page holds 3 rows, so a total of 3 or fewer leaves nothing to load and
            // hides the button.
            if (totalCount <= 3) {
                int index = getIndex(tag);
                tv_load_mores.get(index).setVisibility(View.GONE);
            } else {
                tv_load_mores.get(getIndex(tag)).setVisibility(View.VISIBLE);
            }
        }
        setData(tag, liveFaceList.getData(), liveFaceList.getMsg());
    }

    /**
     * Shows either the server message (for an empty list whose message is not the success text) or
     * the rows, then switches the whole page to the empty hint if all three lists are empty.
     */
    public void setData(int tag, List<LiveFace> liveFaceList, String msg) {
        int index = getIndex(tag);
        liveFaceMsg = msg;
        if (CheckUtil.isEmpty(liveFaceList) && CheckUtil.isNotEmpty(msg) && !"成功".equalsIgnoreCase(msg)) {
            tv_empty_hints.get(index).setVisibility(View.VISIBLE);
            // On a server message the today and following title rows are shown, whatever section
            // answered.
            linearLayoutTitles.get(0).setVisibility(View.VISIBLE);
            linearLayoutTitles.get(1).setVisibility(View.VISIBLE);
            tv_empty_hints.get(index).setText(msg);
            recyclerViews.get(index).setVisibility(View.GONE);
            tv_load_mores.get(index).setVisibility(View.GONE);
            return;
        } else {
            tv_empty_hints.get(index).setVisibility(View.GONE);
            recyclerViews.get(index).setVisibility(View.VISIBLE);
            adapters.get(index).setTabType(tabType);
            // Load-more appends after the rows already shown; a first load replaces them.
            if (isLoadMore) {
                adapters.get(index).addData(liveFaceList);
            } else {
                adapters.get(index).setNewData(liveFaceList);
            }
            live = adapters.get(index).getData();
            // The button hides once the adapter holds as many rows as the last reported total.
            // This total may come from another section's reply.
            if (totalCount == live.size()) {
                tv_load_mores.get(index).setVisibility(View.GONE);
            }

            // A section with rows shows its title row and hides its empty hint. An empty history
            // section hides its title row, while empty today and following sections keep theirs.
            if (adapters.get(index).getItemCount() > 0) {
                tv_empty_hints.get(index).setVisibility(View.VISIBLE);
                linearLayoutTitles.get(index).setVisibility(View.VISIBLE);
                tv_empty_hints.get(index).setVisibility(View.GONE);
            } else if (index == 2) {
                linearLayoutTitles.get(2).setVisibility(View.GONE);
            }
        }

        // Checks all three adapters, not only the one just updated, so the page-level hint appears
        // only when every section is empty.
        if (recyclerViews.get(0).getAdapter().getItemCount() == 0 && recyclerViews.get(1).getAdapter().getItemCount() == 0 && recyclerViews.get(2).getAdapter().getItemCount() == 0) {
            contentLayout.setVisibility(View.GONE);
            tv_hint_msg.setVisibility(View.VISIBLE);
            tv_hint_msg.setHintContent("暂无直播");
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            tv_hint_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the empty-page hint string by tab type; any other tab leaves the hint as it is.
     */
    private void setHintView() {
        switch (tabType) {
            case TAB_LIVE:
                tv_hint_msg.setHintContent(R.string.live_is_empty_hint);
                break;
            case TAB_FACE:
                tv_hint_msg.setHintContent(R.string.face_is_empty_hint);
                break;
            case TAB_RECORDLIST:
                tv_hint_msg.setHintContent(R.string.recordlist_is_empty_hint);
                break;
            default:
                break;
        }
    }

    /**
     * True only when the first stored service config row allows cache download (1) and the host's
     * course is bought (buyFlag 1). An empty table, null values or any exception, such as a null
     * host, give false.
     */
    public boolean isShowDownLoadView() {
        boolean isCacheService = false;
        boolean isBuyFlag = false;
        try {
            List<SysConfigService> sysConfigServiceList = activity.getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(sysConfigServiceList) && sysConfigServiceList.get(0).getCacheDownload().intValue() == 1) {
                isCacheService = true;
            }
            if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null && activity.getmCourseDetail().getBuyFlag().intValue() == 1) {
                isBuyFlag = true;
            }
        } catch (Exception e) {
        }
        if (!isCacheService || !isBuyFlag) {
            return false;
        }
        return true;

    }

    /**
     * Inverse of dateTypes; any unknown dateType falls back to the today section.
     */
    private int getIndex(int tag) {
        switch (tag) {
            case 0:
                return 0;
            case 1:
                return 1;
            case -1:
                return 2;
        }
        return 0;
    }

    /**
     * Unknown tags change nothing here and read as offset 0 in getFirstIndexByTag.
     */
    private void setFirstIndexByTag(int tag, int size) {
        if (tag == 1) {
            firstTorIndex += size;
        } else if (tag == -1) {
            firstHisIndex += size;
        } else if (tag == 0) {
            firstTodIndex += size;
        }
    }


    private int getFirstIndexByTag(int tag) {
        if (tag == 1) {
            return firstTorIndex;
        } else if (tag == -1) {
            return firstHisIndex;
        } else if (tag == 0) {
            return firstTodIndex;
        }
        return 0;
    }

    private void queryLiveAndFaceByIndex(int dateType) {
        JsonObject postJson = BasicBean.newInstance();
        postJson.addProperty("token", Setting.getInstance().getToken());
        if (activity != null) {
            postJson.addProperty("classTypeId", activity.getClassTypeId());
        }
        if (Setting.getInstance().getUserId() != -1) {
            postJson.addProperty("userId", Setting.getInstance().getUserId());
        }
        // The offset comes from earlier successful pages of the same section only, so a failed
        // request does not move it.
        postJson.addProperty("firstIndex", getFirstIndexByTag(dateType));
        if (isLoadMore) {
            pageSize = 5;
        } else {
            pageSize = 3;
        }
        postJson.addProperty("pageSize", pageSize);
        postJson.addProperty("dateType", dateType);
        String playType = getPlayType();
        postJson.addProperty("playType",playType );
        postJson.addProperty("timeOrder", timeOrder);

        // Offsets advance only when flag is 0; any other flag shows the server message and leaves
        // the section as it was.
        activity.getMNetManager().getApiData("course/liveAndFace/list", postJson, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiListResult<LiveFace> gartaroApiListResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiListResult<LiveFace>>() {});
                        if (gartaroApiListResult.getFlag() == 0) {
                            List<LiveFace> liveFaceList1 = gartaroApiListResult.getData();
                            setFirstIndexByTag(dateType, liveFaceList1.size());
                            setData(dateType, playType, gartaroApiListResult);
                        } else {
                            notice(gartaroApiListResult.getMsg());
                        }
                    }

                });
    }

    /**
     * Empty string for an unknown tab type.
     */
    private String getPlayType() {
        String playType = "";
        if (tabType == TAB_FACE) {
            playType = "face";
        } else if (tabType == TAB_LIVE) {
            playType = "live";
        } else if (tabType == TAB_RECORDLIST) {
            playType = "meet";
        }
        return playType;
    }

    /**
     * Clears the previous result first, so a failed or empty reply leaves no stale session for
     * getCurrentLiveFace.
     */
    public void getNowLiveing() {
        liveFaces = null;

        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", activity.getClassTypeId());
        if (Setting.getInstance().getUserId() != -1) {
            // Student and user ids are sent only for a logged-in user, meaning a user id other
            // than -1.
            jsonObject.addProperty("studentId", Setting.getInstance().getStuId());
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        }
        activity.getMNetManager().getApiData("course/getNowLiveing", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        MeetLiveFaceBean liveFaceList = JsonUtil.json2Bean(response.body(), MeetLiveFaceBean.class);
                        if (CheckUtil.isNotEmpty(liveFaceList) && CheckUtil.isNotEmpty(liveFaceList.getData())) {
                            // The data is serialized and parsed again to get a typed
                            // List<LiveFace> from the bean's data field.
                            String s = JsonUtil.bean2Json(liveFaceList.getData());
                            liveFaces = JsonUtil.json2List(s, new TypeToken<List<LiveFace>>() {});
                        }
                        // Posted on every successful response, with or without data, so listeners
                        // can refresh after liveFaces changes.
                        EventBus.getDefault().post(new TabChangeEvent());
                    }
                });
    }

    /**
     * Asks every section's adapter to close its popup; nothing happens before initView has created
     * the adapters.
     */
    public void dismissCancelMeetPopup() {
        if (adapters.size() > 0) {
            for (MeetLiveAdapter meetLiveAdapter : adapters) {
                if (meetLiveAdapter != null) {
                    meetLiveAdapter.dismissPopup();
                }
            }
        }
    }

    /**
     * Sends an item click to the activity passed in, not to the stored host field.
     */
    public void detectionPerfect(LiveFace liveFace, MeetCourseDetailBaseActivity mActivity) {
        mActivity.onLiveClick(liveFace);
    }

}
