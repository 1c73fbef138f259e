/*
 * Shows the user's favourited course packages as a paged, pull-to-refresh list and lets them
 * remove favourites one at a time or in bulk. The adapter is built on first visibility. After
 * that, refresh and loadMore fetch pages from the same endpoint and keep only on-sale packages.
 * They pass them to setData, which advances the page counter and turns pull-up loading on or off.
 * mDatas holds the rows from the latest refresh, and select-all, bulk delete and unchoosing all
 * walk over it. The host activity and callback are told when the list becomes empty or non-empty
 * and when the select or delete state changes.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.mine.FavoriteActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：收藏课程包fragment
 */
public class FavoriteCoursePackageFragment extends FavoriteBaseFragment {

    RecyclerView mList;
    EmptyHintView emptyView;
    HomeCourseFooterAdapter adapter;
    /**
     * Optional; when it is null, initView keeps the string-resource title for packages.
     */
    DaoSession mDaoSession;
    /**
     * Name used for course packages in the empty hint, set once in initView.
     */
    private String pkgTitle;

    ArrayList<CoursePackageBeanSection> mDatas = new ArrayList<>();        //数据源
    ArrayList<CoursePackageBeanSection> mDataSave = new ArrayList<>();
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Wires the host activity, display mode, DAO session and callback straight into the new
     * fragment's fields instead of passing them through arguments.
     */
    public static FavoriteCoursePackageFragment newInstance(FavoriteActivity activity, FavoriteBaseFragment.Mode mode,
                                                            NetManager mNetManager, DaoSession mDaoSession, FavoriteBaseFragment.CallBack callBack) {
        FavoriteCoursePackageFragment fragment = new FavoriteCoursePackageFragment();
        fragment.activity = activity;
        fragment.mode = mode;
        fragment.mDaoSession = mDaoSession;
        fragment.callBack = callBack;
        return fragment;
    }

    /**
     * Returns null until onFirstUserVisible has built the adapter.
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        mList = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        emptyView = (EmptyHintView) mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = (SmartRefreshLayout) mContentView.findViewById(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout);
        pkgTitle = StringUtils.getStringByKey(activity, R.string.coursepackage);
        // The title defaults to the coursepackage string. It is replaced by the first stored
        // SysConfigService's package name only when a DAO session exists and that table has at
        // least one row.
        if(CheckUtil.isNotEmpty(mDaoSession)) {
            List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();
            if(CheckUtil.isNotEmpty(list))
                pkgTitle = list.get(0).getServiceClassPackageName();
        }

    }

    @Override
    protected void setListener() {
        // Pull-down reloads from page 1, and pull-up fetches the page held in mNextRequestPage.
        swipeToLoadLayout.setOnRefreshListener(refresh -> {
            refresh();
        });
        swipeToLoadLayout.setOnLoadMoreListener(loadMore -> {
            loadMore();
        });
    }

    @Override
    public void onFirstUserVisible(boolean isSavedInstanceNull) {
        Context context = getActivity();
        // The adapter starts empty and is created only here, so refresh, loadMore and
        // cancelFavorite depend on the fragment having been shown once.
        adapter = new HomeCourseFooterAdapter(context, R.layout.item_home_footer_course, R.layout.item_home_title, new ArrayList<>());
        adapter.setType(HomeCourseFooterAdapter.TYPE_FAVORITE_COURSEPACKAGE);
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The dialog shown here is dismissed in refresh's onComplete.
        getIProgressDialog().show();
        refresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that package's detail screen by its id.
                CoursePackageBeanSection beanSection = (CoursePackageBeanSection)adapter.getItem(position);
                CoursePackageBean bean = beanSection.t;
                //进入课程包详情
                ModeController.startCoursePackageActivity(context, bean.getId());
            }
        });


        adapter.setViewClickListener(new HomeCourseFooterAdapter.FavorClickListener() {
            @Override
            public void onClick(int position) {
                // The favourite button on a row removes just that one package.
                cancelFavorite(position);
            }
        });
    }

    private void refresh() {
        // Resetting to 1 before the request is built makes every refresh ask for the first page;
        // setData then moves the counter on.
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        JsonObject obj = BasicBean.newInstance(getActivity());
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("stuId", Setting.getInstance().getStuId());
        obj.addProperty("userId", Setting.getInstance().getUserId());
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("schoolId", Setting.getInstance().getSchoolId());
        obj.addProperty("pageSize", PAGE_SIZE);
        obj.addProperty("page", mNextRequestPage);

        // This is the same call loadMore makes; only the handling of the result differs.
        NetManager.getApiDataFirstNet("coursePackage/queryMyCollClassPackage", obj)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        // The refresh indicator is stopped before parsing, so it also ends when
                        // the flag reports failure.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiListResult<CoursePackageBean> result = JsonUtil.json2Bean(rps.body(), new TypeToken<GartaroApiListResult<CoursePackageBean>>(){});
                        // A flag of 0 takes the success path; any other value shows the server's
                        // msg instead.
                        if (result.getFlag() == 0) {
                            // mDatas is rebuilt from scratch, so selection and bulk delete see
                            // only this fresh page.
                            mDatas.clear();
                            List<CoursePackageBean> list = removeUnValidData(result.getData());
                            for(CoursePackageBean bean : list) {
                                // Each bean starts unchosen, so a reload after delete mode shows
                                // no leftover checks.
                                bean.setChose(false);
                                mDatas.add(new CoursePackageBeanSection(bean));
                            }

                            // Emptiness is judged after the on-sale filter. A response whose
                            // packages are all off sale still shows the empty hint and hides the
                            // activity's option control.
                            if (mDatas.size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }

                            // Passing true replaces the adapter's rows instead of appending.
                            setData(true, mDatas);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the indicator has to be stopped here, because onHandleSuccess
                        // does not run.
                        swipeToLoadLayout.finishRefresh();
                    }

                });

    }

    private void loadMore() {
        JsonObject obj = BasicBean.newInstance(getActivity());
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("stuId", Setting.getInstance().getStuId());
        obj.addProperty("userId", Setting.getInstance().getUserId());
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("schoolId", Setting.getInstance().getSchoolId());
        obj.addProperty("pageSize", PAGE_SIZE);
        // The page comes from whatever setData last left, for example 2 right after the first
        // refresh.
        obj.addProperty("page", mNextRequestPage);

        NetManager.getApiDataFirstNet("coursePackage/queryMyCollClassPackage", obj)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        // The load-more indicator is stopped before the flag is checked, so it
                        // ends on either outcome.
                        swipeToLoadLayout.finishLoadMore();
                        GartaroApiListResult<CoursePackageBean> result = JsonUtil.json2Bean(rps.body(), new TypeToken<GartaroApiListResult<CoursePackageBean>>() {});
                        if (result.getFlag() == 0) {
                            // New rows go into a separate list and are appended to the adapter
                            // only; mDatas is not extended.
                            ArrayList<CoursePackageBeanSection> newDatas = new ArrayList<>();
                            List<CoursePackageBean> list = removeUnValidData(result.getData());
                            for(CoursePackageBean bean : list) {
                                bean.setChose(false);
                                newDatas.add(new CoursePackageBeanSection(bean));
                            }
                            setData(false, newDatas);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // The counter advances on every successful page, including an empty one. Refresh sets it
        // to 1 and its setData makes it 2; the next loadMore requests 2 and leaves it at 3.
        mNextRequestPage++;

        // A null list counts as size 0.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // An empty load-more page leaves the adapter untouched.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A full page re-enables pull-up, so a later refresh that returns a full page turns
        // loading more back on.
        if (size < PAGE_SIZE) {
            //不够一页时关闭加载更多
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 移除不可用的数据
     */
    private ArrayList<CoursePackageBean> removeUnValidData(List<CoursePackageBean> list) {
        // Returns a new list, which is empty for null or empty input. A bean is kept only when its
        // publish status name maps to CLASS_ON_SALE.
        ArrayList<CoursePackageBean> serList = new ArrayList<>();
        //只保留在售的课程包
        if(CheckUtil.isNotEmpty(list)) {
            for(CoursePackageBean bean : list) {
                if (PublishStatusEnum.getTypeEnumByName(bean.getPublishStatus()) == PublishStatusEnum.CLASS_ON_SALE) {
                    serList.add(bean);
                }
            }
        }
        return serList;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    private void showEmptyHintView() {
        SimplifySpanBuild simpleSpanBuilder = new SimplifySpanBuild();
        // The hint uses the configured package title twice, once plain and once in blue as the
        // call to action.
        SpecialTextUnit hintTip = new SpecialTextUnit( "您还没有收藏"+pkgTitle+"，不如去");
        SpecialTextUnit hintTo = new SpecialTextUnit(pkgTitle)
                .setTextColor(CommonUtil.getColor(R.color.blue));
        simpleSpanBuilder.append(hintTip).append(hintTo).append("看看吧.");

        emptyView.setHintContent(simpleSpanBuilder.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the hint opens the course package list through the router. The tab title
                // passed is the string resource, not pkgTitle.
                Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CoursePackageActivity");
                postcard.withString("homeTabTitle", getResources().getString(R.string.coursepackage));
                postcard.navigation();
            }
        });
    }

    private void cancelFavorite(int positon) {
        // The position indexes the adapter's current rows, which can include appended pages as
        // well as the refreshed ones.
        int cpId = adapter.getData().get(positon).t.getId();
        JsonArray array = new JsonArray();
        array.add(cpId);
        delCollClassPackage(array)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        JsonObject respObj = JsonUtil.json2Bean(rps.body(), new TypeToken<JsonObject>() {});
                        if(respObj.get("flag").getAsInt() == 0) {
                            // Success is also reported through noticeError.
                            noticeError("取消收藏成功");
                            // Only the tapped row is removed locally and no reload follows, so the
                            // page counter stays where it was.
                            adapter.remove(positon);

                            // Same empty or non-empty handling as refresh, applied to the
                            // adapter's remaining rows.
                            if(adapter.getData().size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                        } else {
                            noticeError(respObj.get("msg").getAsString());
                        }
                    }
                });
    }

    /** Asks the server to drop the given packages (their ids as a JSON array) from the favourites. */
    private Observable<Response<String>> delCollClassPackage(JsonArray cpIds) {
        // Unlike the list requests, this body carries no stuId or schoolId, and the response is
        // never cached.
        JsonObject obj = BasicBean.newInstance(activity);
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("userId", Setting.getInstance().getUserId());
        obj.add("cpId", cpIds);
        return NetManager.getApiData("coursePackage/delCollClassPackage", obj, CacheMode.NO_CACHE);
    }

    @Override
    public void choseAll() {
        // Each call flips select-all, so pressing twice ends with nothing chosen. The new flag is
        // applied to every row of mDatas and reported to the callback along with this fragment's
        // mode.
        checkAllStatus = !checkAllStatus;
        setChose(checkAllStatus);
        callBack.checkAllCallBack(mode, checkAllStatus);
    }

    /**
     * Removes every chosen package in one request, then reloads the list in normal mode.
     */
    @Override
    public void deleteAll() {
        JsonArray array = new JsonArray();
        // Ids of chosen rows in mDatas are collected in list order into one array.
        for (CoursePackageBeanSection beanSection : mDatas) {
            if (beanSection.t.isChose()) {
                array.add(beanSection.t.getId());
            }
        }
        // With nothing chosen the method returns with no request and no callback.
        if (array.size() == 0) {
            return;
        }
        delCollClassPackage(array)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        JsonObject respObj = JsonUtil.json2Bean(rps.body(), new TypeToken<JsonObject>() {});
                        if (respObj.get("flag").getAsInt() == 0) {
                            noticeError("取消收藏成功");
                            // On success the state is reset and pushed to the adapter before the
                            // callback and the page-1 reload, so the reloaded rows are drawn in
                            // that state.
                            initState();
                            adapter.setmStatus(mStatus);
                            callBack.delectCallBack(mode);
                            refresh();
                        } else {
                            noticeError(respObj.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * Switches between normal and delete mode; leaving delete mode unchooses everything.
     */
    @Override
    public void option() {
        // Entering delete mode only changes the status and keeps existing choices. Leaving it runs
        // initState and unchooses every row.
        if (mStatus == NORMAL) {
            mStatus = DELETE;
        } else {
            initState();
            setChose(false);
        }
        // The adapter gets the status before it redraws, and the callback receives the mode,
        // status and select-all flag.
        adapter.setmStatus(mStatus);
        adapter.notifyDataSetChanged();
        callBack.optionCallBack(mode, mStatus, checkAllStatus);
    }

    private void setChose(boolean isChose) {
        // Sets the flag on every row in mDatas and then redraws the whole list once.
        for(int i = 0; i < mDatas.size(); i ++) {
            CoursePackageBeanSection beanSection = mDatas.get(i);
            beanSection.t.setChose(isChose);
        }
        adapter.notifyDataSetChanged();
    }
}
