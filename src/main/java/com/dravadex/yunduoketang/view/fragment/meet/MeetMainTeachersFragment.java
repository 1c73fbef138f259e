/*
 * Shows the teachers a student can book for the host activity's class type as a paged list with
 * pull-to-refresh and load-more. On the first visible event and on each pull-to-refresh,
 * findTeacherCanMeet fetches page 1 and replaces the adapter's rows. Each load-more fetches the
 * page after the stored one and appends it. The page field advances only on a successful response,
 * load-more stays enabled while the returned page is below the total, and initEmpty sets the empty
 * hint from the adapter's item count.
 */
package com.dravadex.yunduoketang.view.fragment.meet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.MeetDataTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.course.MeetMainActivity;
import com.dravadex.yunduoketang.view.adapter.MeetTeacherAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
    @Describe:预约老师Fragment
*/

public class MeetMainTeachersFragment extends BaseFragment {
    /**
     * Set through newInstance, or taken from the host activity in initView when the system
     * recreates the fragment. initView and every request dereference it.
     */
    MeetMainActivity activity;
    /**
     * Starts empty in initView; refresh replaces its rows, load-more extends them, and its item
     * count decides whether the empty hint shows.
     */
    MeetTeacherAdapter adapter;

    /**
     * Keeps the host activity in a plain field rather than the arguments bundle, so a fragment
     * rebuilt by the system gets it back only through the fallback in initView.
     */
    public static MeetMainTeachersFragment newInstance(MeetMainActivity meetMainActivity) {
        MeetMainTeachersFragment meetFragment = new  MeetMainTeachersFragment();
        meetFragment.activity = meetMainActivity;
        return meetFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (MeetMainActivity) getActivity();
        }
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_meet_tearchers);
        ButterKnife.bind(this, mContentView);
        swipeToLoadLayout.setEnableRefresh(true);
        // The list starts empty and rows arrive only from findTeacherCanMeet; the class type id is
        // read once here, while each request reads it again from the activity.
        adapter = new MeetTeacherAdapter(activity, new ArrayList<MeetTeacherBean>(), 1001, activity.getClassTypeId());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(com.dravadex.yunduoketang.R.color.gray_five))
                .margin((int) getResources().getDimension(com.dravadex.yunduoketang.R.dimen.home_space),
                        (int) getResources().getDimension(com.dravadex.yunduoketang.R.dimen.home_space))
                .size(1)
                .build());
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request means a failed refresh still leaves page at 1,
                // so the next load-more asks for page 2.
                page = 1;
                findTeacherCanMeet(true, page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last successful one without changing page, which
                // moves only in the success branch; after page 2 loads, a failed load-more of page
                // 3 asks for page 3 again next time.
                findTeacherCanMeet(false, page + 1);
            }
        });
    }
    @Override
	public void onUserVisible() {

	}

	@Override
	public void onUserInvisible() {

	}

	@Override
    public void onFirstUserVisible( boolean isFirstLoad) {
        if ( isFirstLoad) {
            page = 1;
            findTeacherCanMeet(true, page);
        }
    }

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Last page number the server reported as loaded; refresh and first load reset it to 1.
     */
    int page = 1;

    /**
     * 分页查询可预约的老师
     *
     * @param isRer 为 true 时替换列表，否则追加
     */
    protected void findTeacherCanMeet(boolean isRer, final int nextPage) {
        // queryType is fixed at 2 and pageNo is the requested page; token and stuId come from the
        // Setting singleton.
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("classTypeId", activity.getClassTypeId());
        params.addProperty("queryType", 2);
        params.addProperty("pageNo", nextPage);
        params.addProperty("stuId",Setting.getInstance().getStuId());

        activity.getmNetManager().getApiDataFirstNet("course/findTeacherCanMeet", params).subscribe(new GartaroProgressSubscriber<com.lzy.okgo.model.Response<String>>(this) {
            @Override
            protected void onHandleSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                GartaroApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<MeetDataTeacherBean>>() {});
                // Stops the matching spinner before the flag is checked, so the gesture ends
                // whether the server accepted or rejected the call.
                hideSwipeLoad(isRer);
                if (result.getFlag() == 0) {
                    page = nextPage;
                    MeetDataTeacherBean meetBean = result.getData();
                    // With pageNo 2 of totalPage 3 load-more stays on; with pageNo 3 of 3 it is
                    // switched off.
                    if (meetBean.getPageNo() < meetBean.getTotalPage()) {
                        swipeToLoadLayout.setEnableLoadMore(true);
                    } else {
                        swipeToLoadLayout.setEnableLoadMore(false);
                    }
                    List<MeetTeacherBean> dataLit = meetBean.getTeachers();
                    // Refresh and first load replace the rows; load-more appends the new page
                    // after the existing ones.
                    if (isRer) {
                        adapter.setNewData(dataLit);
                    } else {
                        adapter.addData(dataLit);
                    }

                } else {
                    notice(result.getMsg());
                }
                // Runs after both success and a non-zero flag; on a network error it is skipped,
                // so the empty hint keeps its previous state.
                initEmpty();
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                hideSwipeLoad(isRer);
            }
        });
    }

    private void initEmpty() {
        if (adapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the refresh animation when isRer is true, otherwise the load-more animation, matching
     * the gesture that started the request.
     */
    private void hideSwipeLoad(boolean isRer) {
        if (isRer) {
            swipeToLoadLayout.finishRefresh();
        } else {
            swipeToLoadLayout.finishLoadMore();
        }
    }

}
