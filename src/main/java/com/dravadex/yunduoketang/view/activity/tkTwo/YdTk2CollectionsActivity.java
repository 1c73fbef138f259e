/*
 * Shows the user's wrong-answer list or favorite-question list for one subject, chosen by an int
 * extra, and opens practice screens from a picked row. Launch goes through one of the two static
 * starters, onCreate binds views and wires the list, and each onResume triggers a pull-to-refresh
 * that fetches the list from the quiz server. Success and failure both end in showEmptyView, which
 * stops the refresh spinner and lets the null view decide what to show from the adapter's rows. In
 * wrong-answer mode a tap opens a chooser dialog whose two callbacks launch redo or review of that
 * question group; in favorite mode a tap goes straight to review.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.subsciber.ApiTikuSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.YdTk2CollectionsAdapter;
import com.dravadex.yunduoketang.view.bean.YdTk2CollectionsBean;
import com.dravadex.yunduoketang.view.bean.YdTk2CollectionsBean.CollectListBean;
import com.dravadex.yunduoketang.view.dialog.YdTk2CollectionChooseDialog;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.ArrayList;
import java.util.List;

public class YdTk2CollectionsActivity extends BaseActivity {
    /**
     * Both ids come from the launching intent and default to 0; mSubjectId is also put into the
     * request path.
     */
    private long categoryId, mSubjectId;
    private int mType;// 收藏或者错题
    private static final String TYPE = "type";
    private static final int TYPE_WRONG = 1;
    private static final int TYPE_FAVOR = 2;
    YdTk2CollectionsAdapter mAdapter;
    /**
     * Created once in initView and reused for every tap; its listener is attached in setListener.
     */
    private YdTk2CollectionChooseDialog<CollectListBean> mDialog;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Both starters write the same extras under the same keys and differ only in the type value;
     * initView reads them back with these exact keys.
     */
    public static void startCollectionsOfWrongActivity(Context context, long categoryId, long subjectId) {
        Intent i = new Intent(context, YdTk2CollectionsActivity.class);
        i.putExtra(TYPE, TYPE_WRONG);
        i.putExtra("categoryid", categoryId);
        i.putExtra("subjectid", subjectId);
        context.startActivity(i);
    }
    public static void startCollectionsOfFavorActivity(Context context, long categoryId, long subjectId) {
        Intent i = new Intent(context, YdTk2CollectionsActivity.class);
        i.putExtra("categoryid", categoryId);
        i.putExtra("subjectid", subjectId);
        i.putExtra(TYPE, TYPE_FAVOR);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_colletcions);

        // Views are bound before initView, which reads the toolbar and the refresh layout.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();

        mAdapter = new YdTk2CollectionsAdapter();
        // Rows are split by 1-pixel gray lines, with the first margin converted from 15dp and the
        // second passed as a raw 15.
        swipe_target.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(mCtx.getResources().getColor(R.color.gray_hint_ec))
                .margin(CommonUtil.dip2px(mCtx, 15), 15)
                .size(1).build()
        );
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(mAdapter);
        // Listeners go on after the adapter exists, since setListener attaches to mAdapter.
        setListener();
    }

    private void initView() {
        Intent i = getIntent();
        mDialog = new YdTk2CollectionChooseDialog<>();
        // isFavor() tests only for 2, so any other value also behaves as wrong-answer mode.
        mType = i.getIntExtra(TYPE, TYPE_WRONG);
        categoryId = i.getLongExtra("categoryid",0);
        mSubjectId = i.getLongExtra("subjectid", 0);

        String title = isFavor() ? getString(R.string.yd_tk2_collections_favor) : getString(R.string.yd_tk2_collections_wrong);
        toolbar.setTitle(title);
        // Only pull-to-refresh is enabled; the whole list arrives in one request.
        swipeToLoadLayout.setEnableLoadMore(false);
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> refresh());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            // Rows of any other type are ignored.
            if (obj instanceof CollectListBean) {
                if(!isFavor()) {
                    mDialog.showDialog(getSupportFragmentManager(), (CollectListBean) obj);
                }else{
                    toExamDetail((CollectListBean) obj);
                }
            }
        });

        mDialog.setListener(new YdTk2CollectionChooseDialog.ClickListener<CollectListBean>() {
            @Override
            public void doAgain(CollectListBean bean) {
                // Redo and review pass the same category, subject, type id and question count;
                // only the exercise type enum differs.
                ModeController.startYdTk2TopicActivityActivity(YdTk2CollectionsActivity.this,
                        YdTk2ExerciseTypeEnum.WRONG_QUESTION_AGAIN, categoryId, mSubjectId, bean.getTypeId(), bean.getQuestionNum());
            }

            @Override
            public void insight(CollectListBean bean) {
                ModeController.startYdTk2TopicActivityActivity(YdTk2CollectionsActivity.this,
                        YdTk2ExerciseTypeEnum.WRONG_QUESTION_ANALYSIS, categoryId, mSubjectId, bean.getTypeId(), bean.getQuestionNum());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ids default to 0, which passes this test, so every resume reloads the list unless a
        // negative subject id was passed in.
        if(mSubjectId>-1) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    private boolean isFavor(){
        return mType == TYPE_FAVOR;
    }

    private void toExamDetail(CollectListBean bean) {
        ModeController.startYdTk2TopicActivityActivity(YdTk2CollectionsActivity.this,
                YdTk2ExerciseTypeEnum.COLLECT_QUESTION_ANALYSIS,categoryId, mSubjectId, bean.getTypeId(), bean.getQuestionNum());
    }

    private void refresh() {
        NetTikuManager.getApiData(
                String.format(isFavor() ? "question/v1/question/collect/%d" : "question/v1/question/wrong/%d", mSubjectId),
                null, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<YdTk2CollectionsBean>() {
                    @Override
                    protected void onHandleSuccess(YdTk2CollectionsBean data) {
                        fillData(data.getCollectList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure does not clear old rows, so the null view gets the previous list
                        // together with the fail state.
                        super.onError(e);
                        showEmptyView(RequestType.REQUESTFAIL);
                    }
                });
    }

    private void fillData(List<CollectListBean> dataList) {
        // A null or empty result clears the previous adapter rows. The empty view then
        // decides from whatever the adapter still holds.
        mAdapter.setNewData(CheckUtil.isNotEmpty(dataList) ? dataList : new ArrayList<>());
        showEmptyView(RequestType.REQUESTSUCCESS);
    }

    private void showEmptyView(RequestType requestType) {
        // Stopping the spinner here covers both the success and the failure path.
        swipeToLoadLayout.finishRefresh();
        emptyView.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View v) {
                // Retry hides the null view first, then refetches; the next result shows it again
                // as needed.
                emptyView.setVisibility(View.GONE);
                refresh();
            }
        });
    }

}
