/*
 * Shows a paged list of the subjects under one category and opens a subject's detail screen when
 * an item is tapped. toTikuItemPage starts the screen with categoryId and kbName extras; initView
 * checks the id, wires refresh, load-more and the adapter, then loads page 1 with a progress
 * indicator. Each request asks question/v1/question/front/subjects for up to 16 records of
 * currentPage. fillData merges them into the shared subjects list, moves currentPage on and
 * switches load-more, and updateNullView then sets the empty or error state and stops the refresh
 * and load animations.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectItemAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YdTk2SubjectItemActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    @BindView(R.id.yd_tiku_name)
    TextView ydTikuName;

    @BindView(R.id.yd_tk2_id_line)
    View viewLine;

    SubjectItemAdapter mSubjectAdapter;

    /**
     * Page number for the next request, starting at 1; pull-to-refresh and the retry reset it, and
     * only a non-empty page advances it.
     */
    int currentPage=1;
    /**
     * A value of 0 means no category was supplied, which initView treats as an error.
     */
    long categoryId;
    /**
     * The same list instance is given to the adapter and to the null view, so an item click
     * position indexes straight into it.
     */
    List<Tk2Subject> subjects = new ArrayList<>();

    /**
     * 打开分类下的科目列表页
     *
     * @param context
     */
    public static void toTikuItemPage(Context context, long categoryId,String kbName) {
        // The extras are read back by initView under these same keys.
        Intent intent = new Intent(context, YdTk2SubjectItemActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("kbName", kbName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_item);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化view
     */
    public void initView() {
        // getLongExtra returns 0 when the extra is absent, so a missing id and an explicit 0 are
        // handled alike.
        categoryId = getIntent().getLongExtra("categoryId",0);
        String kbName = getIntent().getStringExtra("kbName");
        if (categoryId==0) {
            noticeError(getString(R.string.no_result_data));
            // The return after finish skips all listener setup and the first request for an
            // activity that is already closing.
            finish();
            return;
        }

        mToolbar.showBackIcon();
        mToolbar.setToolbarLineGone();
        GradientDrawable bgDrawable = DrawableUtils.getSolidDrawable(R.color.blue, 2);
        viewLine.setBackground(bgDrawable);


        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes fillData replace the list instead of appending; false
                // skips the progress dialog because the refresh header already shows activity.
                currentPage = 1;
                initData(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not touched here because fillData already advanced it after the
                // last non-empty page.
                initData(false);
            }
        });
        mSubjectAdapter = new SubjectItemAdapter(subjects);
        recyclerview.setAdapter(mSubjectAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the category and the tapped subject's id; the position refers to
                // subjects, the list held by the adapter.
                YdTk2SubjectDetailActivity.start(YdTk2SubjectItemActivity.this,categoryId,subjects.get(position).getId());
            }
        });
        // Only the first load passes true, so only it shows the subscriber's progress indicator.
        initData(true);
        ydTikuName.setText(kbName);
    }


    public void initData(boolean isShowProgress) {
        getSubjectList(isShowProgress);
    }

    private void getSubjectList(boolean isShowProgress) {
        Map<String, String> params = BasicBean.getBaseMap();
        params.put("page", String.valueOf(currentPage));
        // The page size of 16 matches the threshold in fillData: for pages of 16, 16 and 5
        // records, the third page has fewer than 16, so load-more is switched off.
        params.put("pageSize", String.valueOf(16));
        params.put("subjectPageSize","0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("companyId", String.valueOf(Setting.getInstance().getCompanyId()));
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache("question/v1/question/front/subjects", params)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(YdTk2SubjectItemActivity.this, isShowProgress) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The body is parsed into a result wrapper whose data holds the page of
                        // Tk2Subject records.
                        TkApiResult<Tk2ListBean<Tk2Subject>> resultTkApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2Subject>>>() {
                        });
                        // Only code 1 counts as success; any other code just shows the server's
                        // message as a toast.
                        if (resultTkApiResult.getCode() == 1) {
                            fillData(resultTkApiResult.getData());
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, resultTkApiResult.getMessage());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // After the base handling, the null view shows the failure state with a
                        // retry that reloads from page 1.
                        super.onHandleError(e);
                        updateNullView(RequestType.REQUESTFAIL);
                    }
                });
    }

    private void fillData( Tk2ListBean<Tk2Subject> listBean) {
        // An empty page leaves currentPage unchanged. On page 1 it clears and hides the list; later
        // pages only stop load-more. The null view then decides from subjects what to show.
        List<Tk2Subject> items = listBean.getRecords();
        if (CheckUtil.isNotEmpty(items)) {
            if (currentPage == 1) {
                subjects.clear();
            }
            subjects.addAll(items);
            recyclerview.setVisibility(View.VISIBLE);
            mSubjectAdapter.setNewData(subjects);
            // A full page of 16 keeps load-more on because another page may follow; a shorter page
            // means the end was reached.
            if(items.size()<16){
                swipeToLoadLayout.setEnableLoadMore(false);
            }else{
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            // Moves to the next page only after records arrived, so a failed or empty load-more
            // retries the same page.
            currentPage++;
        } else if (currentPage == 1) {
            subjects.clear();
            mSubjectAdapter.setNewData(subjects);
            recyclerview.setVisibility(View.GONE);
        } else {
            swipeToLoadLayout.setEnableLoadMore(false);
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }


    private void updateNullView(final RequestType requestType) {
        // showView chooses the empty or error display from subjects and the request type; the
        // listener passed here is the retry action.
        emptyView.showView(subjects, requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                // The retry starts again from page 1 with a progress indicator and hides the null
                // view while that request runs.
                currentPage=1;
                initData(true);
                emptyView.setVisibility(View.GONE);
            }
        });
        // Called on both the success and error paths, so the pull-to-refresh and load-more
        // indicators are ended after those results.
        refreshComplete();
    }

    public void refreshComplete() {
        // Ends a pull-to-refresh; when no refresh is running this is expected to have no visible
        // effect.
        swipeToLoadLayout.finishRefresh();
        // finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
        swipeToLoadLayout.finishLoadMore();
    }
}
