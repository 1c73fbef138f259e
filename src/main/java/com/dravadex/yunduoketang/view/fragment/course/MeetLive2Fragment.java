/*
 * Shows one tab of a course detail screen (live, face-to-face, record list or other) as a paged
 * list of sessions, plus a hint about the session that is running now. initView reads the tab from
 * the arguments and binds the views. It then requests the first page and, in a separate call, the
 * sessions running now. The paging fields firstIndex, pageSize, isLoadMore and timeOrder are
 * shared by loadMore, queryLiveAndFaceByIndex and setData. setData appends or replaces the adapter
 * data, moves firstIndex to the loaded count and shows or hides the load-more button.
 * getNowLiveing fills liveFaceList and then posts a TabChangeEvent, so listeners can call
 * getCurrentLiveFace, which turns that list into a hint bean.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetLiveFaceBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetLive2Adapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetLive2Fragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    TextView tv_hint_msg;
    @BindView(R.id.tv_load_more)
    TextView tv_load_more;

    MeetLive2Adapter mAdapter;
    MeetCourseDetailBaseActivity activity;

    /**
     * Starts as TAB_LIVE and is overwritten in initView from the "tabType" argument when arguments
     * exist.
     */
    int tabType = TAB_LIVE;
    /**
     * Sent with every list request; sort flips it between "asc" and "desc".
     */
    String timeOrder = "asc";
    /**
     * After each setData this points at the adapter's own data list, or a new empty list. getLive
     * and the TAB_FACE hint read it.
     */
    List<LiveFace> live = new ArrayList<>();
    /**
     * True means the next response is appended and the request keeps the current firstIndex. False
     * means the request restarts at index 0 and the response replaces the list.
     */
    boolean isLoadMore = false;
    /**
     * The first page asks for 3 items and each later page for 5; the value set here is overwritten
     * before every request.
     */
    private int pageSize = 5;
    /**
     * Offset of the next page; setData sets it to the number of items now held by the adapter.
     */
    private int firstIndex = 0;
    public static final int TAB_LIVE = 1000;
    public static final int TAB_FACE = 1001;
    public static final int TAB_RECORDLIST = 1002;
    public static final int TAB_OTHER = 1003;
    /**
     * 直播或者面授数据错误提示
     */
    String liveFaceMsg;
    /**
     * Null until getNowLiveing gets a non-empty response; each call resets it to null first.
     */
    private List<LiveFace> liveFaceList;

    /**
     * Only the tab index goes into the arguments; initView takes the activity from getActivity()
     * instead.
     */
    public static MeetLive2Fragment newInstance(MeetCourseDetailBaseActivity activity, int index) {
        MeetLive2Fragment fragment = new MeetLive2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public List<LiveFace> getLive() {
        return live;
    }

    @Override
    public void onFirstUserVisible(boolean firstVisibleCallBack) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and the adapter
     * must exist before loadMore, because setData uses it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle mBundle = getArguments();
        if (CheckUtil.isNotEmpty(mBundle)) {
            tabType = BundleUtil.getIntFormBundle(mBundle, "tabType");
        }
        activity = (MeetCourseDetailBaseActivity) getActivity();
        setContentView(R.layout.fragment_meet_course_live2);
        ButterKnife.bind(this, mContentView);
        mAdapter = new MeetLive2Adapter(activity, this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        // Forces a first-page request: firstIndex 0 and pageSize 3.
        isLoadMore = false;
        loadMore();

        // Runs in parallel with the list request, so the two responses may arrive in either order.
        getNowLiveing();
    }

    @Override
    protected void setListener() {
        // Sets isLoadMore so the request keeps firstIndex and setData appends instead of
        // replacing.
        tv_load_more.setOnClickListener(v -> {
            isLoadMore = true;
            loadMore();
        });
    }

    /**
     * Maps the tab to a playType; TAB_OTHER sends an empty playType. dateType is always 2 here.
     */
    private void loadMore() {
        String playType = "";
        if (tabType == TAB_LIVE) {
            playType = "live";
        } else if (tabType == TAB_FACE) {
            playType = "face";
        } else if (tabType == TAB_RECORDLIST) {
            playType = "meet";
        }
        queryLiveAndFaceByIndex(2, playType);
    }

    private void queryLiveAndFaceByIndex(int type, String playType) {
        JsonObject req = BasicBean.newInstance(activity);
        req.addProperty("token", Setting.getInstance().getToken());
        req.addProperty("classTypeId", activity.getClassTypeId());
        if (Setting.getInstance().getUserId() != -1) {
            req.addProperty("userId", Setting.getInstance().getUserId());
        }

        // Example: the first load sends firstIndex 0 and pageSize 3 and gets 3 items, so
        // firstIndex becomes 3. A load-more click then sends firstIndex 3 and pageSize 5.
        if (isLoadMore) {
            pageSize = 5;
        } else {
            firstIndex = 0;
            pageSize = 3;
        }
        req.addProperty("firstIndex", firstIndex);
        req.addProperty("pageSize", pageSize);
        req.addProperty("dateType", type);
        req.addProperty("playType", playType);
        req.addProperty("timeOrder", timeOrder);
        // A flag of 0 in the parsed result means success and goes to setData; any other flag shows
        // the server message through notice.
        activity.getMNetManager().getApiData("course/liveAndFace/list", req, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, false) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                GartaroApiListResult<LiveFace> listGartaroApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiListResult<LiveFace>>() {
                });
                if (listGartaroApiResult.getFlag() == 0) {//0是对的
                    setData(listGartaroApiResult.getData(), listGartaroApiResult.getMsg(), listGartaroApiResult.getTotalCount());
                } else {
                    notice(listGartaroApiResult.getMsg());
                }
            }
        });
    }

    public void getNowLiveing() {
        liveFaceList = null;
        JsonObject req = BasicBean.newInstance(activity);
        req.addProperty("token", Setting.getInstance().getToken());
        req.addProperty("classTypeId", activity.getClassTypeId());
        if (Setting.getInstance().getUserId() != -1) {
            // studentId is sent only together with userId, when the stored user id is not -1.
            req.addProperty("studentId", Setting.getInstance().getStuId());
            req.addProperty("userId", Setting.getInstance().getUserId());
        }
        activity.getMNetManager().getApiData("course/getNowLiveing", req, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                MeetLiveFaceBean dataBean = JsonUtil.json2Bean(t.body(), MeetLiveFaceBean.class);
                if (CheckUtil.isNotEmpty(dataBean) && CheckUtil.isNotEmpty(dataBean.getData())) {
                    // The data is serialized back to JSON and then parsed as a List<LiveFace>.
                    String json = JsonUtil.bean2Json(dataBean.getData());
                    liveFaceList = JsonUtil.json2List(json, new TypeToken<List<LiveFace>>() {
                    });
                    // Posted only when data is non-empty, so listeners reach getCurrentLiveFace
                    // only after liveFaceList is filled.
                    EventBus.getDefault().post(new TabChangeEvent());
                }
            }
        });
    }

    /**
     * Returns null while liveFaceList is null or empty; otherwise it returns a bean with showHint
     * true, filled according to tabType.
     */
    public CourseLiveFaceHintBean getCurrentLiveFace() {
        if (CheckUtil.isEmpty(liveFaceList)) {
            return null;
        }
        Date nowDate = DateUtil.getNow();
        CourseLiveFaceHintBean hintBean = new CourseLiveFaceHintBean();
        hintBean.setShowHint(true);
        switch (tabType) {
            case TAB_LIVE:
            case TAB_RECORDLIST:
                // Live and record-list tabs pick a session from liveFaceList; an empty result
                // gives the "no live" text.
                LiveFace recentLive = CommonUtil.getRecentLive(nowDate, liveFaceList);
                if (CheckUtil.isEmpty(recentLive)) {
                    hintBean.setLiveStateHint("暂无直播");
                } else {
                    hintBean.setLiveFace(recentLive);
                    try {
                        // Date and time strings are joined and parsed by DateUtil, and the current
                        // time is converted the same way, so all three comparisons use one time
                        // base.
                        String startDataStr = recentLive.getLessonDate() +  " " +recentLive.getLessonTimeStart();
                        String endDataStr =  recentLive.getLessonDate() +  " " + recentLive.getLessonTimeEnd();

                        Date startDataBj = DateUtil.getBJDataByYBJMDHMS(startDataStr);
                        Date endDataBj = DateUtil.getBJDataByYBJMDHMS(endDataStr);
                        Date nowDataBj = DateUtil.getBJDataByTimeZone(DateUtil.getNow());
                        boolean isToday = DateUtil.isSameDay(nowDataBj,startDataBj);
                        if (isToday) {

                            // Example: a session runs 19:00–21:00 today. At 19:30 this branch
                            // applies; at 18:40 the next one does; at 18:00 or 21:30 the last one
                            // does.
                            if (startDataBj.getTime() <= nowDataBj.getTime() && nowDataBj.getTime() <= endDataBj.getTime()) {
                                hintBean.setLiveStateHint("正在直播");
                                hintBean.setLiveTime(recentLive.getLessonName());
                                hintBean.setLiveName(recentLive.getClassModuleName());
                            } else if (startDataBj.getTime()-30*60*1000 <= nowDataBj.getTime() && nowDataBj.getTime() <= endDataBj.getTime()) {
                                hintBean.setLiveStateHint("即将开始:" + new SimpleDateFormat("HH:mm").format(DateUtil.getGlobalDataByBJ(startDataBj)));
                                hintBean.setLiveTime(recentLive.getLessonName());
                                hintBean.setLiveName(recentLive.getClassModuleName());
                            } else {

                                Date start = DateUtil.getGlobalDataByBJ(startDataBj);
                                Date end = DateUtil.getGlobalDataByBJ(endDataBj);
                                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                                hintBean.setLiveStateHint("暂无直播");
                                hintBean.setLiveTime("下次直播：" + dateFormat.format(start) + "-" +  dateFormat.format(end));
                                // Clears the session set earlier, so callers get only the
                                // next-time text.
                                hintBean.setLiveFace(null);
                            }

                        } else {
                            Date start = DateUtil.getGlobalDataByBJ(startDataBj);
                            Date end = DateUtil.getGlobalDataByBJ(endDataBj);
                            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                            hintBean.setLiveStateHint("暂无直播");
                            hintBean.setLiveTime("下次直播：" + dateFormat.format(start) + "-" +  dateFormat.format(end));
                            hintBean.setLiveFace(null);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case TAB_FACE:
                // The face tab checks the paged list in live, not liveFaceList, yet it is reached
                // only when liveFaceList is non-empty.
                LiveFace liveFace = CommonUtil.getCurrentFace(nowDate, live);
                if (CheckUtil.isEmpty(liveFace)) {
                    hintBean.setLiveStateHint("暂无面授");
                } else {
                    hintBean.setLiveStateHint("正在面授");
                }
                break;
            case TAB_OTHER:
                hintBean.setLiveStateHint("暂无课程");

                break;
            // Other tab values return a bean with only showHint set.
            default:
                break;
        }
        return hintBean;
    }

    /**
     * The message is saved before the view check, so it is kept even after the views are unbound
     * and recyclerView is null.
     */
    public void setData(List<LiveFace> list, String msg, int totalCount) {
        liveFaceMsg = msg;
        if (CheckUtil.isEmpty(recyclerView)) {
            return;
        }
        // An empty message or the success text shows the list. Any other message is shown in place
        // of the list, and the adapter data is left unchanged.
        if (CheckUtil.isEmpty(msg) || "成功".equalsIgnoreCase(msg)) {
            tv_hint_msg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_hint_msg.setText(msg);
            tv_load_more.setVisibility(View.GONE);
            return;
        }
        mAdapter.setTabType(tabType);
        if (isLoadMore) mAdapter.addData(list);
        else mAdapter.setNewData(list);

        // live now shares the adapter's list, so later changes to live also change the adapter
        // data.
        live = CheckUtil.isEmpty(mAdapter.getData()) ? new ArrayList<>() : mAdapter.getData();
        firstIndex = live.size();
        // Example: totalCount 8 after pages of 3 and 5 makes firstIndex 8, which hides the button.
        if (firstIndex == totalCount) {
            tv_load_more.setVisibility(View.GONE);
        } else {
            tv_load_more.setVisibility(View.VISIBLE);
        }

        activity.isShowGartaroSortView();
        // An empty adapter overrides the visibility set above and shows the tab-specific empty
        // text.
        if (mAdapter.getItemCount()<=0){
            tv_load_more.setVisibility(View.GONE);
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            switch (tabType) {
                case TAB_LIVE:
                    tv_hint_msg.setText(R.string.live_is_empty_hint);
                    break;
                case TAB_FACE:
                    tv_hint_msg.setText(R.string.face_is_empty_hint);
                    break;
                case TAB_RECORDLIST:
                    tv_hint_msg.setText(R.string.recordlist_is_empty_hint);
                    break;
                case TAB_OTHER:
                    tv_hint_msg.setText("暂无课次");
                    break;
            }
        }
    }


    /**
     * Flips the order and reloads from the first page; TAB_OTHER does nothing.
     */
    public void sort() {
        switch (tabType) {
            case TAB_LIVE:
            case TAB_FACE:
            case TAB_RECORDLIST:
                isLoadMore = false;
                timeOrder = timeOrder.equals("asc") ? "desc" : "asc";
                loadMore();
                break;
        }
    }

    /**
     * Moves every item with status 1 to the front, keeping their order, and can reverse the rest.
     * i -= 1 makes up for the shift after remove. Example: [A(1),B,C(1),D] with desc gives
     * [A,C,D,B].
     */
    private void getOrRemoveLiveIng(boolean desc) {
        List<LiveFace> liveings = new ArrayList<>();
        for (int i = 0; i < live.size(); i++) {
            if (live.get(i).getStatus() == 1) {
                liveings.add(live.remove(i));
                i -= 1;
            }
        }
        if (desc) Collections.reverse(live);
        for (int i = 0; i < liveings.size(); i++) {
            live.add(i, liveings.get(i));
        }
    }

    public void dismissCancelMeetPopup() {
        // The adapter exists only after initView has run.
        if (mAdapter != null) mAdapter.dismissPopup();
    }

    /**
     * Gives true only when the first SysConfigService row has cacheDownload 1 and the course
     * buyFlag is 1. Any exception leaves both flags at 0, so the result is false.
     */
    public boolean isShowDownLoadView(){
        boolean showDownLoad = false;
        int cacheDownload = 0;//1表示可以缓存
        int buyFlag = 0;//1表示已购买
        try {
            List<SysConfigService> services = activity.getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(services) && services.get(0).getCacheDownload() == 1) {
                cacheDownload = 1;
            }
            if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null) {
                if (activity.getmCourseDetail().getBuyFlag() == 1) {
                    buyFlag = 1;
                }
            }
        }catch (Exception e){
        }
        if (cacheDownload == 0 || buyFlag == 0) {
            showDownLoad = false;
        } else {
            showDownLoad = true;
        }
        return showDownLoad;
    }

    /**
     * Ignores its own state and forwards the session to the given activity's onLiveClick.
     */
    public void detectionPerfect(LiveFace liveFace, MeetCourseDetailBaseActivity activity) {
      activity.onLiveClick(liveFace);
    }
}
