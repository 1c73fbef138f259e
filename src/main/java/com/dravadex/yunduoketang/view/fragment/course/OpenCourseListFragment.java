/*
 * Shows open courses in a list grouped under pinned section headers, with pull-to-refresh and
 * paged load-more, and sends a tapped course to a live or replay session. Loading starts in
 * getConfig, which reads whether viewing needs sign-in and then calls refresh for page 1 of
 * course/getOpenClass. Each page is a map from keys to course lists; convertData flattens it into
 * header and data rows, and keeps preKey across pages so a group that continues onto the next page
 * gets no second header. setData advances mNextRequestPage after each successful page and turns
 * load-more off when a page is short. A tap goes through toLiveOrReplay, which picks live or
 * replay from status and provider, and then liveCanPlay, which asks the server for permission
 * before handing the course to CourseLiveManager.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.live.CourseLiveManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.adapter.OpenCourseAdapter;
import com.dravadex.yunduoketang.view.bean.PinnedHeaderEntity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenCourseListFragment extends BaseFragment {

    /**
     * Sent as pageSize and also used by setData as the threshold: a page that brings back fewer
     * entries than this ends paging.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Filled by OpenCourseListFragment_MembersInjector, and reassigned from a MenuBarTab host in
     * onAttach and onCreate.
     */
    @Inject
    NetManager mNetManager;

    /**
     * Passed to CourseLiveManager when a course is opened in liveCanPlay.
     */
    @Inject
    DaoSession mDaoSession;
    /**
     * Created empty in initView; its rows are PinnedHeaderEntity items of type TYPE_HEADER or
     * TYPE_DATA built by convertData.
     */
    OpenCourseAdapter adapter;

    /**
     * The title is stored under "homeTabTitle" and read back in initView; a fragment created
     * without arguments falls back to the openCourse string.
     */
    public static OpenCourseListFragment newInstance(String title){
        OpenCourseListFragment fragment = new OpenCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeTabTitle",title);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof MenuBarTab) {
            MenuBarTab menuBarTab = (MenuBarTab) activity;
            mDaoSession = menuBarTab.getDaoSession();
            mNetManager = menuBarTab.getNetManager();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MenuBarTab) {
            MenuBarTab menuBarTab = (MenuBarTab) activity;
            mDaoSession = menuBarTab.getDaoSession();
            mNetManager = menuBarTab.getNetManager();
        }
    }
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Page number sent by getNetParams; refresh sets it to 1 and each setData call adds one, so
     * successive load-more requests ask for pages 2, 3 and so on.
     */
    private int mNextRequestPage = 0;
    /**
     * Read from the "flag" field in getConfig; when it is 1, a tap by a user who is not signed in
     * opens login instead of the course.
     */
    private int mOpenFlag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_course_list);
        ButterKnife.bind(this, mContentView);
        initView();
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments!=null) {
            String homeTitle = arguments.getString("homeTabTitle");
            mToolbar.setTitle(homeTitle);
        }else {
            mToolbar.setTitle(context.getString(R.string.openCourse));
        }
        mToolbar.hideBackIcon();

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Rows of type TYPE_HEADER stay pinned at the top while their group scrolls.
        recyclerview.addItemDecoration(new PinnedHeaderItemDecoration.Builder(OpenCourseAdapter.TYPE_HEADER).create());

        // Starts with no data; refresh later replaces the contents through setNewData.
        adapter = new OpenCourseAdapter(null);
        recyclerview.setAdapter(adapter);
        // Starts the first load as soon as the views exist.
        getConfig();
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        adapter.setOnItemClickListener((baseAdapter,view,position)->{

            PinnedHeaderEntity entity = (PinnedHeaderEntity) baseAdapter.getData().get(position);
            // Only data rows carry an OpenCourseBean; header rows ignore clicks.
            if (entity.getItemType() == OpenCourseAdapter.TYPE_DATA){
                OpenCourseBean bean = (OpenCourseBean) entity.getData();
                // -1 stands for no signed-in user, the same test getNetParams uses before it
                // leaves userId out.
                if (mOpenFlag == 1 && Setting.getInstance().getUserId() == -1) {
                    ModeController.startLogin(context);
                } else {
                    toLiveOrReplay(bean);
                }
            }

        });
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
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the needs-login setting and only then loads the list, so mOpenFlag is set before the
     * first rows can be tapped.
     */
    private void getConfig() {
        // Stays open across both requests and is cancelled when refresh()'s request completes.
        getIProgressDialog().show();
        JsonObject param = BasicBean.newInstance();
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("code", "OPENCLASS_SETTING_NEEDLOGIN");
        NetManager.getApiDataFirstNet("company/getStatusByFunctionCode", param)
                .subscribe(new BaseSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject setting = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        // Assumes the parsed body carries a numeric "flag" member.
                        mOpenFlag = setting.get("flag").getAsInt();
                        refresh();
                    }
                });

    }


    /**
     * Resets paging and grouping state, so its result replaces the list rather than adding to it.
     */
    private void refresh() {
        // Restores preKey's starting value, so the first group of the new list gets a header
        // unless its prefix equals that value.
        preKey = "preyKey";
        mNextRequestPage = 1;
        JsonObject param = getNetParams();
        NetManager.getApiDataFirstNet("course/getOpenClass", param)
                .subscribe(new BaseSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Closes the dialog that getConfig opened.
                        getIProgressDialog().cancel();
                        TypeToken<GartaroApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>> type = new TypeToken<GartaroApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>>() {
                        };
                        GartaroApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>> result = JsonUtil.json2Bean(response.body(), type);
                        if (result.getFlag() == 0) {
                            ArrayList<PinnedHeaderEntity<OpenCourseBean>> data = convertData(result.getData());

                            // An empty result swaps in the empty view; setData still runs so the
                            // adapter is cleared and load-more is turned off.
                            if (CheckUtil.isEmpty(data)) {
                                showEmptyHintView();
                            }else {
                                showCourseView();
                            }
                            setData(true, data);
                        } else {
                            noticeError(result.getMsg());
                            // After a failure flag, only pulling to refresh can fetch data again.
                            swipeToLoadLayout.setEnableLoadMore(false);
                        }
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        getIProgressDialog().cancel();
                        // Ends the refresh animation; mNextRequestPage stays at 1.
                        refreshComplete(true);
                        super.onHandleError(e);
                    }
                });
    }


    /**
     * Uses mNextRequestPage as left by the last setData and does not reset preKey, so convertData
     * compares the new page's first group with the last group already shown.
     */
    private void loadMore() {
        JsonObject param = getNetParams();
        NetManager.getApiDataFirstNet("course/getOpenClass", param)
                .subscribe(new BaseSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        TypeToken<GartaroApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>> type = new TypeToken<GartaroApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>>() {
                        };
                        GartaroApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>> result = JsonUtil.json2Bean(response.body(), type);
                        if (result.getFlag() == 0) {
                            ArrayList<PinnedHeaderEntity<OpenCourseBean>> data = convertData(result.getData());
                            setData(false, data);
                        } else {
                            noticeError(result.getMsg());
                            swipeToLoadLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // Ends the load-more animation; the page counter is not advanced, so the
                        // next attempt asks for the same page.
                        refreshComplete(false);
                        super.onHandleError(e);
                    }
                });
    }

    /**
     * INVISIBLE rather than GONE keeps the list's layout space while the empty view shows.
     */
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.INVISIBLE);
    }

    public void showCourseView() {
        emptyView.setVisibility(View.INVISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Group prefix of the last header emitted; kept across refresh and loadMore calls so grouping
     * carries on between pages.
     */
    private String preKey = "preyKey";

    //按 key 中 "_" 之前的部分分组，每组前插入一个头部
    private ArrayList<PinnedHeaderEntity<OpenCourseBean>> convertData(LinkedHashMap<String, ArrayList<OpenCourseBean>> linkedHashMap) {
        ArrayList<PinnedHeaderEntity<OpenCourseBean>> data = new ArrayList<>();
        if (CheckUtil.isNotEmpty(linkedHashMap)) {
            Set<String> keys = linkedHashMap.keySet();
            String key = null;
            String currentKey = null;

            for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
                key = it.next();
                // A key without "_" keeps the previous currentKey, so its rows join the group
                // before it; if no earlier key had "_", currentKey stays null.
                if (key.contains("_")) {
                    String[] split = key.split("_");
                    currentKey = split[0];
                }
                // Null-safe comparison, so a null prefix can also start a group: the header's
                // label is then null.
                if (preKey == null ? currentKey != null : !preKey.equals(currentKey)) {
                    preKey = currentKey;
                    // The header carries only the prefix and no course; data rows below carry the
                    // full key.
                    data.add(new PinnedHeaderEntity<OpenCourseBean>(null, OpenCourseAdapter.TYPE_HEADER, currentKey));
                }
                ArrayList<OpenCourseBean> openCourseBeans = linkedHashMap.get(key);
                for (OpenCourseBean bean : openCourseBeans) {
                    data.add(new PinnedHeaderEntity<OpenCourseBean>(bean, OpenCourseAdapter.TYPE_DATA, key));
                }
            }
        }

        return data;
    }


    /**
     * Builds the body for both refresh and loadMore; only mNextRequestPage differs between the
     * two.
     */
    private JsonObject getNetParams() {
        JsonObject param = BasicBean.newInstance();
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("schoolId",Setting.getInstance().getSchoolId());
        long userId = Setting.getInstance().getUserId();
        // Signed-out users send no userId at all.
        if (userId != -1) {
            param.addProperty("userId", userId);
        }
        param.addProperty("page", mNextRequestPage);
        param.addProperty("pageSize", PAGE_SIZE);
        return param;
    }


    /**
     * Shared ending for refresh and loadMore: isRefresh picks between replacing and appending rows
     * and decides which animation refreshComplete ends.
     */
    public void setData(boolean isRefresh, List data) {
        // Advances even for an empty page, so paging moves past it.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // size counts header rows as well as course rows, since data comes from convertData.
        if (size < PAGE_SIZE) {
            //不足一页时关闭加载更多
            swipeToLoadLayout.setEnableLoadMore(false);
            refreshComplete(isRefresh);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
            refreshComplete(isRefresh);
        }
    }

    /**
     * isRefresh chooses which of the two animations to end; the layout is only touched when
     * CheckUtil.isNotEmpty accepts it.
     */
    public void refreshComplete(boolean isRefresh) {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            if (isRefresh) {
                swipeToLoadLayout.finishRefresh();
            } else {
                swipeToLoadLayout.finishLoadMore();
            }
        }
    }

    /**
     * status -1 stops with a not-started notice. For status 0, the provider decides: some
     * providers need hasReplay == 1, HT and TKY always replay, and YS_CLASS stops. Any other
     * status, or status 0 with a provider not listed, goes on as live with isPlayBack false.
     */
    private void toLiveOrReplay(final OpenCourseBean bean) {
        int status = bean.getStatus();

        boolean isPlayBack = false;
        if (status == -1) {
            noticeError(getString(R.string.class_no_begin));
            return;
        } else if (status == 0) {
            LiveCompanyTypeEnum type = LiveCompanyTypeEnum.getTypeEnumByName(bean.getLiveServiceProvider());
            // For these providers a finished course can be opened only if a replay exists;
            // otherwise a no-playback notice is shown and nothing is opened.
            if (type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BJY
                    || type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS
                    || type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC_CLOUD_CLASS
                    || type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC
                    || type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                if (bean.isHasReplay() == 1) {
                    isPlayBack = true;
                } else {
                    noticeError(getString(R.string.no_playback));
                    return;
                }
            } else if (type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT || type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                // HT and TKY finished courses always open in replay mode, with no hasReplay check.
                isPlayBack = true;
            }else if (type == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_YS_CLASS){
                noticeError("暂不支持回放");
                return;
            }
        }
        if (bean == null) return;
        liveCanPlay(bean, isPlayBack);
    }




    /**
     * Asks course/checkOpenCoursePermission whether the user may enter, then starts playback
     * through CourseLiveManager in live or replay mode as chosen by toLiveOrReplay.
     */
    private void liveCanPlay(OpenCourseBean bean, final boolean isPlayBack) {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance().getToken());
        // The room field sent as url depends on liveCompanyType: zs, ht and bjy send liveroomNo
        // and gh sends liveroomIdGh; any other type sends no url.
        if (bean.getLiveCompanyType().equals("zs")) {
            param.addProperty("url", bean.getLiveroomNo());
        } else if (bean.getLiveCompanyType().equals("gh")) {
            param.addProperty("url", bean.getLiveroomIdGh());
        } else if (bean.getLiveCompanyType().equals("ht")) {
            param.addProperty("url", bean.getLiveroomNo());
        } else if (bean.getLiveCompanyType().equals("bjy")) {
            param.addProperty("url", bean.getLiveroomNo());
        }
        param.addProperty("lessonId", bean.getId());
        param.addProperty("status", bean.getPlayStatus());
        long userId = Setting.getInstance().getUserId();
        if (userId != -1) {
            param.addProperty("userId", userId);
        }

        NetManager.getApiData("course/checkOpenCoursePermission", param, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        TypeToken<GartaroApiResult<CheckLivePermissionBean>> type = new TypeToken<GartaroApiResult<CheckLivePermissionBean>>() {
                        };
                        GartaroApiResult<CheckLivePermissionBean> result = JsonUtil.json2Bean(response.body(),type);
                        // Two flags must both be 0: the outer one for the call itself and
                        // permissionBean's for the permission; each failure shows its own message.
                        if (result.getFlag()==0){
                            CheckLivePermissionBean permissionBean = result.getData();
                            if (permissionBean.getFlag() == 0) {
                                if(CheckUtil.isNotEmpty(permissionBean.getYdParam())) {
                                    // A non-empty ydParam from the server overwrites the bean's
                                    // own before the bean is passed on to CourseLiveManager.
                                    bean.setYdParam(permissionBean.getYdParam());
                                }

                                CourseLiveManager.newInstance(getActivity(),mDaoSession,0).live(bean, isPlayBack, permissionBean);
                            } else {
                                noticeError(permissionBean.getReason());
                            }

                        }else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the check avoids registering twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, so events still reach the fragment while it is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        getConfig();
    }

    /**
     * initView hides the back icon; a host can call this afterwards to show it again.
     */
    public void showBackIcon(){
        mToolbar.showBackIcon();
    }
}
