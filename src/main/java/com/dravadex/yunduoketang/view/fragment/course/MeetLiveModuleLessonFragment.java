/*
 * Shows the modules of one course tab in a list, pages through them, and pages through the lessons
 * of each module on request. The host activity supplies the class type id, the course detail and
 * the DAO session. Each server call builds a JSON body from BasicBean and the Setting session, and
 * its reply is handled in a subscriber that updates adapters and the load-more buttons.
 * getNowLiveing fills liveFaceList, and getCurrentLiveFace reads it to build the tab's hint. sort
 * flips timeOrder and reloads the first module page. initView must run first, because every
 * request reads the activity field it sets.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetLiveFaceBean;
import com.dravadex.yunduoketang.net.response.bean.MeetLiveLessonBean;
import com.dravadex.yunduoketang.net.response.bean.MeetLiveModuleBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetLiveLessonAdapter;
import com.dravadex.yunduoketang.view.adapter.MeetLiveModuleAdapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeetLiveModuleLessonFragment extends BaseFragment {

    /**
     * The tab constants choose the teachMethod sent to the server, the empty-list hint in setData,
     * and the branch taken in getCurrentLiveFace.
     */
    public static final int TAB_LIVE = 1000;
    public static final int TAB_FACE = 1001;
    public static final int TAB_RECORDLIST = 1002;
    public static final int TAB_OTHER = 1003;

    /**
     * States of the module load-more button. TYPE_LOADMORE fetches the next page. TYPE_PUT and
     * TYPE_SHOW alternate on each click, collapsing or expanding the list through the adapter.
     */
    private static final int TYPE_LOADMORE = 2001;
    private static final int TYPE_PUT = 2002;
    private static final int TYPE_SHOW = 2003;

    MeetCourseDetailBaseActivity activity;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    TextView tv_hint_msg;
    @BindView(R.id.tv_module_load_more)
    TextView tvModuleMoadMore;
    int tabType = TAB_LIVE;
    MeetLiveModuleAdapter mAdapter;
    /**
     * Holds the last module page that loaded successfully. Requests read it to find the next page.
     */
    int pageModule = 1;
    int pageSizeModule = 10;
    int pageLesson = 1;
    int pageSizeLesson = 10;
    /**
     * Maps a module id to the last lesson page requested for it, so each module pages on its own.
     */
    private final Map<Integer, Integer> lessonPages = new HashMap<>();
    private int teachMethod;
    private int loadMoreType=TYPE_LOADMORE;
    public long classTypeId;
    /**
     * Stays null until a getNowLiveing reply with data arrives. getCurrentLiveFace passes it to
     * CommonUtil as it stands.
     */
    private List<LiveFace> liveFaceList=null;
    String liveFaceMsg;
    /**
     * Sent as the "sort" value of both module and lesson requests. Only sort() flips it between
     * "asc" and "desc".
     */
    private String timeOrder = "asc";

    /**
     * initView reads "tabType" back from the arguments, so a fragment built without this factory
     * has no arguments to read.
     */
    public static MeetLiveModuleLessonFragment newInstance(int type) {

        MeetLiveModuleLessonFragment fragment = new MeetLiveModuleLessonFragment();
        Bundle args = new Bundle();
        args.putInt("tabType", type);
        fragment.setArguments(args);
        return fragment;
    }

    public MeetCourseDetailBaseActivity getMeetCourseDetailBaseActivity() {
        return activity;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_live_modulelesson);
        // Views must be bound before anything below touches recyclerView or tvModuleMoadMore.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);

        tabType = getArguments().getInt("tabType");

        // The cast requires the host to be a MeetCourseDetailBaseActivity. Every request later
        // reads its class type id through this field.
        activity = (MeetCourseDetailBaseActivity) getActivity();
        classTypeId = activity.getClassTypeId();

        mAdapter = new MeetLiveModuleAdapter(this, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // The live and record-list tabs send teachMethod 0 and the face tab sends 1. Any other tab
        // keeps the field's default of 0.
        if (tabType == TAB_LIVE) {
            teachMethod = 0;
        } else if (tabType == TAB_FACE) {
            teachMethod = 1;
        } else if (tabType == TAB_RECORDLIST) {
            teachMethod = 0;
        }

        // Loads module page 1 and the current live list, then sets the button to its load-more
        // look.
        getClassModulesByClasssId(teachMethod, false);
        getNowLiveing();
        initLoadMore();
    }

    private void initLoadMore() {
        initMore();
        // A single click handler acts on the current loadMoreType. TYPE_LOADMORE asks for the next
        // module page. The other two types swap with each other and call the adapter's collapse or
        // expand action.
        tvModuleMoadMore.setOnClickListener((v) -> {
            switch (loadMoreType) {
                case TYPE_LOADMORE:
                    loadMoreType = TYPE_LOADMORE;
                    getClassModulesByClasssId(teachMethod, true);
                    break;
                case TYPE_PUT:
                    loadMoreType = TYPE_SHOW;
                    tvModuleMoadMore.setCompoundDrawables(null, null, null, null);
                    tvModuleMoadMore.setText("展开");
                    mAdapter.doActionPut();
                    break;
                case TYPE_SHOW:
                    loadMoreType = TYPE_PUT;
                    tvModuleMoadMore.setCompoundDrawables(null, null, null, null);
                    tvModuleMoadMore.setText("收起");
                    mAdapter.doActionShow();
                    break;
            }

        });
    }


    /**
     * Resets the button to its load-more look: visible, dark text, a leading loading icon, 14sp,
     * and the load_more string. The setCompoundDrawables(null…) calls elsewhere remove this icon.
     */
    private void initMore() {
        tvModuleMoadMore.setVisibility(View.VISIBLE);
        tvModuleMoadMore.setTextColor(CommonUtil.getColor(R.color.black_2a));
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.course_chapter_loading_icon);
        tvModuleMoadMore.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tvModuleMoadMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvModuleMoadMore.setText(R.string.load_more);

    }

    /**
     * Builds the hint for the current tab from liveFaceList at the current time. showHint is
     * always set true, and a tab outside the four constants gets a result with no state hint.
     */
    public CourseLiveFaceHintBean getCurrentLiveFace() {
        CourseLiveFaceHintBean result = new CourseLiveFaceHintBean();
        Date now = DateUtil.getNow();
        result.setShowHint(true);
        switch (tabType) {
            case TAB_FACE:
                // The face tab reports only whether CommonUtil finds a face lesson for the current
                // time.
                LiveFace face = CommonUtil.getCurrentFace(now, liveFaceList);
                if (CheckUtil.isEmpty(face)) {
                    result.setLiveStateHint("暂无面授");
                } else {
                    result.setLiveStateHint("正在面授");
                }
                break;
            case TAB_LIVE:
            case TAB_RECORDLIST:
                LiveFace liveFace = CommonUtil.getRecentLive(now, liveFaceList);
                if (CheckUtil.isEmpty(liveFace)) {
                    result.setLiveStateHint("暂无直播");
                } else {
                    result.setLiveFace(liveFace);
                    try {
                        // Start and end are each parsed from the lesson date and time joined by a
                        // space, read as Beijing time and compared with the current Beijing time.
                        String live = liveFace.getLessonDate() + " " + liveFace.getLessonTimeStart();
                        String liveEnd = liveFace.getLessonDate() + " " + liveFace.getLessonTimeEnd();
                        Date lyLiveTime = DateUtil.getBJDataByYBJMDHMS(live);
                        Date lyLiveEndTime = DateUtil.getBJDataByYBJMDHMS(liveEnd);
                        Date bjNow = DateUtil.getBJDataByTimeZone(DateUtil.getNow());

                        // On the lesson's own day, a window of 19:00–21:00 with now at 20:00 gets
                        // the first label, since both bounds are inclusive. At 18:00 or 22:00 that
                        // day it gets the second label.
                        if (DateUtil.isSameDay(bjNow, lyLiveTime)) {
                            if (lyLiveTime.getTime() <= bjNow.getTime() && bjNow.getTime() <= lyLiveEndTime.getTime()) {
                                result.setLiveStateHint("直播中");
                                result.setLiveTime(liveFace.getLessonName());
                                result.setLiveName(liveFace.getClassModuleName());
                            } else {
                                result.setLiveStateHint("即将开始");
                                result.setLiveTime(liveFace.getLessonName());
                                result.setLiveName(liveFace.getClassModuleName());

                            }
                        } else {
                            // On another day the times are converted back from Beijing time and
                            // shown as "yyyy/MM/dd HH:mm" start–end. The face is cleared, so
                            // callers get only the text.
                            Date startTime = DateUtil.getGlobalDataByBJ(lyLiveTime);
                            Date endTime = DateUtil.getGlobalDataByBJ(lyLiveEndTime);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                            result.setLiveStateHint("暂无直播");
                            result.setLiveTime("下次直播：" + format.format(startTime) + "-" + format.format(endTime));
                            result.setLiveFace(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case TAB_OTHER:
                result.setLiveStateHint("暂无课程");
                break;
        }
        return result;
    }



    /**
     * Stores msg even when the views are gone. A message other than the literal success text is
     * shown in place of the list, and an empty or null list shows the tab's empty hint. Otherwise
     * the adapter gets the tab type before the data, then appends it or replaces its contents.
     */
    public void setData(List<MeetLiveModuleBean.DataBeanX.DataBean> data, String msg, boolean addMore) {
        liveFaceMsg = msg;
        // recyclerView is null once the view binding has been unbound, so a reply arriving after
        // that changes nothing.
        if (CheckUtil.isEmpty(recyclerView))
            return;
        if (CheckUtil.isNotEmpty(msg) && !"成功".equalsIgnoreCase(msg)) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_hint_msg.setText(msg);
            return;
        } else if (data == null || data.size() <= 0) {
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
                    tv_hint_msg.setText(R.string.course_is_empty_hint);
                    break;
            }

        } else {
            tv_hint_msg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setTabType(tabType);
            if (addMore)
                mAdapter.addData(data);
            else
                mAdapter.setNewData(data);
        }
        // Reached on the empty and data paths only. The server-message path returns before it.
        activity.isShowGartaroSortView();
    }

    /**
     * 获取模块信息
     */
    public void getClassModulesByClasssId(int teachMethod, boolean isMore) {
        // The body carries token, class type, teach method, sort and paging. Student and user ids
        // are added only when a user id other than -1 is stored.
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("teachMethod", teachMethod);
        if (Setting.getInstance().getUserId() != -1) {
            object.addProperty("studentId", Setting.getInstance().getStuId());
            object.addProperty("userId", Setting.getInstance().getUserId());
        }

        // The page number is stored once the response succeeds, so the response handler reads the
        // page that was asked for. Any non-more call restarts at page 1.
        final int page = isMore ? pageModule + 1 : 1;
        object.addProperty("sort", timeOrder);
        object.addProperty("page", page);
        object.addProperty("pageSize", pageSizeModule);

        NetManager.getApiData("course/getClassModulesByClassId", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> ret) {
                        String json = ret.body();
                        MeetLiveModuleBean mbean = JsonUtil.json2Bean(json, MeetLiveModuleBean.class);
                        // A flag of 0 means success. Only then is the page stored and the data
                        // shown. Any other flag shows the server message through notice().
                        if (mbean.getFlag() == 0) {
                            pageModule = page;
                            setModulesData(mbean, isMore);
                        } else {
                            notice(mbean.getMsg());
                        }
                    }
                });
    }

    /**
     * The data goes to setData when the stored page is within pageCount, or when pageCount is 0 so
     * that the empty hint can appear. The button state then depends on how the request started. A
     * more-request with another page keeps load-more, and without one shows the module_put text in
     * TYPE_PUT. A first load with another page keeps load-more, and without one hides the button.
     */
    private void setModulesData(MeetLiveModuleBean mbean, boolean isMore) {
        int pageCount = mbean.getData().getPageCount();
        boolean hasNext = mbean.getData().isHasNext();
        if (pageModule <= pageCount || pageCount == 0)
            setData(mbean.getData().getData(), mbean.getMsg(), isMore);
        if (isMore) {
            if (hasNext) {
                tvModuleMoadMore.setVisibility(View.VISIBLE);
                initMore();
                loadMoreType = TYPE_LOADMORE;
            } else {
                tvModuleMoadMore.setCompoundDrawables(null, null, null, null);
                tvModuleMoadMore.setText(R.string.module_put);
                loadMoreType = TYPE_PUT;
            }
        } else {
            if (hasNext) {
                initMore();
                loadMoreType = TYPE_LOADMORE;
            } else {
                tvModuleMoadMore.setVisibility(View.GONE);
                loadMoreType = TYPE_LOADMORE;
            }
        }
    }

    /**
     * Loads one page of lessons for module mid into the given adapter and updates that module's
     * lesson button, held in the module adapter. Unlike the module request, the page is recorded
     * before the request goes out.
     */
    public void getClassModuleLessonsBymid(int mid, MeetLiveLessonAdapter adapter, boolean isMore, TextView tvLessonLoadMore) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("moduleId", mid);
        if (Setting.getInstance().getUserId() != -1) {
            object.addProperty("studentId", Setting.getInstance().getStuId());
            object.addProperty("userId", Setting.getInstance().getUserId());
        }

        // A first more-request for a module with no entry asks for page 2, and later ones for the
        // stored page plus one. A non-more call resets the module to page 1.
        if (isMore)
            pageLesson = lessonPages.containsKey(mid) ? lessonPages.get(mid) + 1 : 2;
        else
            pageLesson = 1;
        lessonPages.put(mid, pageLesson);
        final int page = pageLesson;
        object.addProperty("sort", timeOrder);
        object.addProperty("page", page);
        object.addProperty("pageSize", pageSizeLesson);

        NetManager.getApiData("course/getClassModuleLessonsBymid", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> ret) {
                        String json = ret.body();
                        MeetLiveLessonBean mbean = JsonUtil.json2Bean(json, MeetLiveLessonBean.class);
                        if (mbean.getFlag() == 0) {
                            if (isMore)
                                adapter.addData(mbean.getData());
                            else
                                adapter.setNewData(mbean.getData());
                            // Another lesson page exists when the total exceeds the lessons shown. With 25
                            // lessons and a page size of 10: page 2 gives 25 > 20, so more
                            // is offered; page 3 gives 25 > 30, so it is not.
                            boolean loadMore = mbean.getTotalCount() > page * pageSizeLesson;
                            // lesson load-more state kept in the module adapter
                            if (isMore) {
                                if (loadMore) {
                                    mAdapter.initMore(tvLessonLoadMore);
                                    mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_LOADMORE;
                                } else {
                                    tvLessonLoadMore.setCompoundDrawables(null, null, null, null);
                                    tvLessonLoadMore.setText(R.string.module_put);
                                    mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_PUT;
                                }
                            } else {
                                if (loadMore) {
                                    mAdapter.initMore(tvLessonLoadMore);
                                    mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_LOADMORE;
                                } else {
                                    // On a first load with no further page the button is hidden,
                                    // and its type is reset to load-more for when it shows again.
                                    tvLessonLoadMore.setVisibility(View.GONE);
                                    mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_LOADMORE;
                                }
                            }

                        } else {
                            // A non-zero flag shows the server message as an error toast. The
                            // adapter and button stay as they were.
                            YDToastUtil.showErrorInfo(Common.IS_PRIVATE, mbean.getMsg());
                        }
                    }
                });
    }
    /**
     * Clears the list first, so getCurrentLiveFace sees no lessons until the reply arrives. If the
     * reply has no data, the list stays null and no event is posted.
     */
    public void getNowLiveing() {
        liveFaceList=null;

        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        if (Setting.getInstance().getUserId() != -1) {
            object.addProperty("studentId", Setting.getInstance().getStuId());
            object.addProperty("userId", Setting.getInstance().getUserId());
        }

        NetManager.getApiData("course/getNowLiveing", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> ret) {
                        String json = ret.body();
                        MeetLiveFaceBean mbean = JsonUtil.json2Bean(json, MeetLiveFaceBean.class);
                        if (CheckUtil.isNotEmpty(mbean) && CheckUtil.isNotEmpty(mbean.getData())) {
                            // The data is serialized and parsed again as a List<LiveFace>,
                            // converting the reply's item type into LiveFace.
                            String items = JsonUtil.bean2Json(mbean.getData());
                            liveFaceList = JsonUtil.json2List(items, new TypeToken<List<LiveFace>>() {
                            });
                            // Posted only after the list is filled, so subscribers rebuilding
                            // hints can read the new list.
                            EventBus.getDefault().post(new TabChangeEvent());
                        }
                    }
                });
    }

    /**
     * The visibility callbacks do nothing here. Loading happens once, in initView.
     */
    @Override
    public void onFirstUserVisible(boolean isUserInfoVisiable) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    public CourseBean getmCourseDetail() {
        return activity.getmCourseDetail();
    }

    /**
     * Copies the lesson into a LiveFace by serializing it and parsing it back, then passes it to
     * the activity.
     */
    public void onLiveClick(MeetLiveLessonBean.DataBean data) {
        LiveFace liveFace = JsonUtil.json2Bean(JsonUtil.bean2Json(data), LiveFace.class);
        activity.onLiveClick(liveFace);
    }

    /**
     * True only when the first stored SysConfigService row has cacheDownload 1 and the course
     * detail's buyFlag is 1. A missing row, a null buyFlag or any exception gives false.
     */
    public boolean isShowDownLoadView() {
        boolean cacheDownload = false;
        boolean isBuy = false;
        try {
            List<SysConfigService> mList = activity.getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(mList)) {
                cacheDownload = mList.get(0).getCacheDownload().intValue() == 1;
            } else {
                cacheDownload = false;
            }
            if (CheckUtil.isNotEmpty(activity.getmCourseDetail())) {
                if (activity.getmCourseDetail().getBuyFlag() != null)
                    isBuy = activity.getmCourseDetail().getBuyFlag().intValue() == 1;
            } else {
                isBuy = false;
            }
        } catch (Exception e) {
            cacheDownload = false;
        }
        return (cacheDownload && isBuy);
    }

    /**
     * For the three module tabs, the order flips (asc becomes desc and back) and page 1 is
     * reloaded. Before that, the module button is hidden, the adapter's lesson state is set to
     * TYPE_LESSON_PUT and the lesson page is reset. TAB_OTHER does nothing.
     */
    public void sort() {
        switch (tabType) {
            case TAB_LIVE:
            case TAB_FACE:
            case TAB_RECORDLIST:
                if (CheckUtil.isNotEmpty(mAdapter))
                    mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_PUT;
                if (CheckUtil.isNotEmpty(tvModuleMoadMore)) {
                    tvModuleMoadMore.setVisibility(View.GONE);
                }
                pageLesson = 1;
                timeOrder = timeOrder.equals("asc") ? "desc" : "asc";
                getClassModulesByClasssId(teachMethod, false);
                break;
            case TAB_OTHER:

                break;
        }

    }

    /**
     * Sorting is offered only when the adapter exists and holds at least one item.
     */
    public boolean isCanSort() {
        return CheckUtil.isNotEmpty(mAdapter) ? mAdapter.getItemCount() > 0 : false;
    }


}
