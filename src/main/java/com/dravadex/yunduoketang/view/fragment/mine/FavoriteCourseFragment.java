/*
 * Shows the user's favorited courses in a list with pull-to-refresh and load-more, and lets the
 * user open a course or remove it from favorites. Data is not loaded until the fragment is first
 * visible. At that point the adapter is built and a refresh runs behind a progress dialog. refresh
 * and loadMore send the same request, and getParams reads the inherited mNextRequestPage for the
 * page number. setData advances that page and turns load-more on or off. cancelFavorite sends a
 * separate request and removes the row once the server confirms it.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.mine.FavoriteActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：收藏课程fragment
 */
public class FavoriteCourseFragment extends FavoriteBaseFragment {

    RecyclerView mList;
    EmptyHintView emptyView;
    SmartRefreshLayout swipeToLoadLayout;
    DaoSession mDaoSession;
    BaseQuickAdapter<CourseBean, BaseViewHolder> adapter;

    /**
     * Dependencies are set directly on fields, as for FavoriteCoursePackageFragment.
     */
    public static FavoriteCourseFragment newInstance(FavoriteActivity activity, FavoriteBaseFragment.Mode mode,
                                                     NetManager mNetManager, DaoSession mDaoSession, FavoriteBaseFragment.CallBack callBack) {
        FavoriteCourseFragment fragment = new FavoriteCourseFragment();
        // The activity set here is later used as the context for cancelFavorite's request body.
        fragment.activity = activity;
        fragment.mode = mode;
        fragment.mDaoSession = mDaoSession;
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        // swipe_target is the list that sits inside the refresh layout.
        mList = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        emptyView = (EmptyHintView) mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = (SmartRefreshLayout) mContentView.findViewById(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout);
    }

    @Override
    protected void setListener() {
        // Pull-down and pull-up call the same refresh and loadMore methods that the code uses
        // directly.
        swipeToLoadLayout.setOnRefreshListener(refresh -> refresh());
        swipeToLoadLayout.setOnLoadMoreListener(loadMore -> loadMore());
    }

    @Override
    public void onFirstUserVisible(boolean isSavedInstanceNull) {
        Context context = getActivity();
        // The adapter is only created here, on first visibility, together with the first refresh.
        adapter = new BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_favorite_course) {
            @Override
            protected void convert(BaseViewHolder helper, CourseBean item) {
                // The cover falls back to coverUrl when cover is empty. For example, if cover is
                // "" and coverUrl is "a.jpg", then "a.jpg" is loaded.
                String cover = CheckUtil.isEmpty(item.getCover()) ? item.getCoverUrl() : item.getCover();
                ImageView image = helper.getView(R.id.item_favorite_course_image);
                // A failed image load shows img_default instead.
                GlideApp.with(mContext).load(CommonUtil.getImageUrl(cover))
                        .error(R.mipmap.img_default)
                        .into(image);
                helper.setText(R.id.item_favorite_course_name, item.getName());
                helper.setText(R.id.item_favorite_course_type, item.getTypeName());
                // This registers the cancel button so that the child click listener set below
                // receives it.
                helper.addOnClickListener(R.id.item_favorite_course_cancel);
            }
        };
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The course id comes from classTypeId when it is present, and from id otherwise. For
            // example, classTypeId 12 and id 5 open course 12.
            CourseBean bean = adapter.getItem(position);
            // Collected courses are identified by their class type, as in my course list.
            long courseId = CheckUtil.isNotEmpty(bean.getClassTypeId()) ? bean.getClassTypeId() : bean.getId();
            ModeController.startCourseDetailActivity(context, 0, courseId);
        });
        // Only the cancel button is registered as a child view, so any child click removes the
        // favorite at that row.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> cancelFavorite(position));
        // The dialog shown here is dismissed in refresh's onComplete, which onError also calls.
        getIProgressDialog().show();
        refresh();
    }

    /**
     * Always requests page 1; setData then moves mNextRequestPage on to 2.
     */
    private void refresh() {
        // This has to be reset before getParams runs, because getParams reads the page number from
        // this field.
        mNextRequestPage = 1;
        NetManager.getApiDataFirstNet("user/queryMyCollection", getParams())
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        // The spinner is stopped before parsing, so it also stops when the server
                        // answers with an error flag.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiListResult<CourseBean> result = JsonUtil.json2Bean(rps.body(), new TypeToken<GartaroApiListResult<CourseBean>>() {});
                        // A flag of 0 means success; any other flag shows the server's msg.
                        if (result.getFlag() == 0) {
                            List<CourseBean> list = result.getData();
                            // The empty hint is shown, but setData still runs, so the adapter's
                            // old rows are replaced.
                            if (CheckUtil.isEmpty(list)) {
                                showEmptyHintView();
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            // Passing true replaces all rows instead of appending to them.
                            setData(true, list);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog opened in onFirstUserVisible is closed here once the request
                        // finishes.
                        getIProgressDialog().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without this call the pull-down spinner would keep running after a
                        // failed request.
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }

    /**
     * The page is not reset here, so after a refresh this asks for page 2, then page 3, and so on.
     */
    private void loadMore() {
        NetManager.getApiDataFirstNet("user/queryMyCollection", getParams())
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        swipeToLoadLayout.finishLoadMore();
                        GartaroApiListResult<CourseBean> result = JsonUtil.json2Bean(rps.body(), new TypeToken<GartaroApiListResult<CourseBean>>() {});
                        if (result.getFlag() == 0) {
                            // Passing false appends the page to the rows already shown.
                            setData(false, result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Both refresh and loadMore use this request body; only the page value differs between them.
     */
    private JsonObject getParams() {
        JsonObject obj = BasicBean.newInstance(getActivity());
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("stuId", Setting.getInstance().getStuId());
        obj.addProperty("userId", Setting.getInstance().getUserId());
        obj.addProperty("schoolId", Setting.getInstance().getSchoolId());
        obj.addProperty("pageSize", PAGE_SIZE);
        obj.addProperty("page", mNextRequestPage);
        return obj;
    }

    /**
     * A page shorter than PAGE_SIZE is the last one and turns load-more off.
     */
    private void setData(boolean isRefresh, List<CourseBean> data) {
        // The page is advanced even when the result is empty, so the next loadMore asks for the
        // following page.
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A null list becomes an empty list, so the adapter never holds null.
            adapter.setNewData(data == null ? new ArrayList<>() : data);
        } else if (size > 0) {
            adapter.addData(data);
        }
        // A full page keeps load-more on. Zero items, including a null list, turn it off.
        swipeToLoadLayout.setEnableLoadMore(size >= PAGE_SIZE);
    }

    private void showEmptyHintView() {
        // Builds the hint sentence with the word for course colored blue.
        SimplifySpanBuild simpleSpanBuilder = new SimplifySpanBuild();
        SpecialTextUnit hintTo = new SpecialTextUnit("课程")
                .setTextColor(CommonUtil.getColor(R.color.blue));
        simpleSpanBuilder.append("您还没有收藏课程，不如去").append(hintTo).append("看看吧.");
        emptyView.setHintContent(simpleSpanBuilder.build());
        emptyView.setVisibility(View.VISIBLE);
        // Tapping the hint opens the course activity route, with its tab title set from the course
        // string.
        emptyView.addClickListener(v -> {
            Postcard postcard = ARouterUtils.getARouterPostcardnByGreenChannelPath("/yd/CourseActivity");
            postcard.withString("homeTabTitle", getResources().getString(R.string.course));
            postcard.navigation();
        });
    }

    /**
     * The server takes the collected course's comId as a one-element JSON array.
     */
    private void cancelFavorite(int position) {
        JsonArray array = new JsonArray();
        // The row is identified to the server by comId, which is not the id used to open the
        // course.
        array.add(adapter.getItem(position).getComId());
        JsonObject obj = BasicBean.newInstance(activity);
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("userId", Setting.getInstance().getUserId());
        obj.add("comId", array);
        NetManager.getApiDataFirstNet("course/unCollectionCourse", obj)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        // The response is read as a raw JsonObject, so flag and msg are taken out
                        // by hand.
                        JsonObject respObj = JsonUtil.json2Bean(rps.body(), new TypeToken<JsonObject>() {});
                        if (respObj.get("flag").getAsInt() == 0) {
                            // The success message is shown through noticeError as well.
                            noticeError("取消收藏成功");
                            // The position captured at click time picks which row is removed.
                            adapter.remove(position);
                            // Removing the last row switches the view to the empty hint.
                            if (adapter.getData().size() == 0) {
                                showEmptyHintView();
                            }
                        } else {
                            noticeError(respObj.get("msg").getAsString());
                        }
                    }
                });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    // Only the course package tab has a delete mode, so these have nothing to act on.
    @Override
    public void choseAll() {

    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void option() {

    }
}
