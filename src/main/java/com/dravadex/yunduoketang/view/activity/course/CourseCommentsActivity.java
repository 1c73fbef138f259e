/*
 * Shows a paged list of comments for one course, with pull-to-refresh and load-more, and lets a
 * buyer open the comment-writing screen. onCreate binds views, registers for events, fills the
 * routed extras, builds the presenter, sets up the toolbar and list, fetches the first page and
 * installs the listeners. Pages are requested by offset: indexSize counts the rows already loaded,
 * and isRefresh records whether the pending response should replace the list or extend it.
 * getCommentData handles each result, and a CommentSuccessEvent triggers a fresh refresh.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.CourseCommentsActivityPresenter;
import com.dravadex.yunduoketang.view.adapter.CourseCommentsActivityAdapter;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.CommentSuccessEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yd/CourseCommentsActivity")
public class CourseCommentsActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.courseCommEmpty)
    EmptyHintView courseCommEmpty;

    private CourseCommentsActivityAdapter courseCommentsActivityAdapter;
    @BindView(R.id.commentsRecycle)
    RecyclerView commentsRecycle;
    @BindView(R.id.commentSmartRefresh)
    SmartRefreshLayout commentSmartRefresh;
    @BindView(R.id.imgButtonGoDetail)
    ImageView imgButtonGoDetail;
    @Inject
    NetManager mNetManager;
    public NetManager getMNetManager() {
        return mNetManager;
    }

    private CourseCommentsActivityPresenter presenter;
    /**
     * These defaults stand when the launching intent lacks the matching extra.
     */
    @Autowired(name = "classid")
    public long classTypeID = -1;
    @Autowired(name = "teachid")
    public int teacherId = -1;
    @Autowired(name = "buyFlag")
    public int buyFlag = -1;
    @Autowired(name = "meetflag")
    public boolean meetFlag = false;

    /**
     * Offset for the next request, equal to the number of rows received since the last refresh.
     */
    private int indexSize = 0;
    /**
     * Set just before each request, so getCommentData knows whether the response replaces the list
     * or is appended to it.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_course_comments_activity);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the presenter and initTitle: the adapter is built with meetFlag, and the
        // first request uses classTypeID and teacherId.
        ARouter.getInstance().inject(this);
        presenter = new CourseCommentsActivityPresenter(mNetManager, this);
        initTitle();
        initData();
        initListner();
    }

    private void initListner() {
        // With this off, load-more does not fire when the rows do not fill the screen.
        commentSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        commentSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The presenter takes an int, so the long course id is cast. Example: with 10 rows
                // loaded, this request starts at offset 10.
                presenter.getHttpData((int) classTypeID, teacherId, indexSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the offset so the first page is fetched again and, through isRefresh,
                // replaces the list.
                indexSize = 0;
                isRefresh = true;
                presenter.getHttpData((int) classTypeID, teacherId, indexSize);
            }
        });
        imgButtonGoDetail.setOnClickListener(view -> {
            // Only buyFlag 1 opens the comment screen; any other value, including the default -1,
            // shows a toast saying the course must be bought first.
            if (buyFlag == 1) {
                ModeController.course2PushCommentsActivity(meetFlag,classTypeID);
            } else {
                ToastUtils.showShort("购买此课程才能评论哦");
            }
        });
    }

    private void initData() {
        // isRefresh is still false at this point, so the first page is appended to the adapter's
        // empty list.
        indexSize = 0;
        presenter.getHttpData((int) classTypeID, teacherId, indexSize);
    }

    public void getCommentData(CourseCommetnsBean bean) {
        // Both indicators are closed on every result, since either a refresh or a load-more may
        // have started the request.
        commentSmartRefresh.finishRefresh();
        commentSmartRefresh.finishLoadMore();
        if (bean.getFlag() == 0) {
            List<CourseCommetnsBean.DataBean> dataBeans = bean.getData();
            if (CheckUtil.isNotEmpty(dataBeans) && dataBeans.size() > 0) {
                setData(isRefresh, dataBeans);
                courseCommEmpty.setVisibility(View.GONE);
                commentSmartRefresh.setVisibility(View.VISIBLE);
            } else {
                // An empty page after a load-more leaves the list as it is; the empty hint
                // replaces the list only after a refresh.
                if (isRefresh) {
                    courseCommEmpty.setVisibility(View.VISIBLE);
                    commentSmartRefresh.setVisibility(View.GONE);
                    courseCommEmpty.setHintContent("暂无信息!");
                }
            }
        } else {
            // Any non-zero flag hides the list, shows a failure hint and toasts the server
            // message.
            courseCommEmpty.setVisibility(View.VISIBLE);
            commentSmartRefresh.setVisibility(View.GONE);
            courseCommEmpty.setHintContent("信息获取失败!");
            ToastUtils.showShort(bean.getMsg());
        }
    }

    private void setData(boolean isRefresh, List<CourseCommetnsBean.DataBean> data) {
        // Advances the offset by the number of rows received. Example: a refresh returning 10 rows
        // makes it 10, and a later page of 5 makes it 15.
        indexSize += data.size();
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            courseCommentsActivityAdapter.setNewData(data);
        } else {
            if (size > 0) {
                courseCommentsActivityAdapter.addData(data);
            }
        }
    }

    private void initTitle() {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's bounds, so they are first set to its minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        toolbarLeft.setOnClickListener(view -> finish());
        title.setText(R.string.comments_title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        toolbarRight.setVisibility(View.GONE);
        // A user id of -1 hides the write-comment button.
        imgButtonGoDetail.setVisibility(Setting.getInstance().getUserId() != -1 ? View.VISIBLE : View.GONE);
        // Starts with null data; rows arrive later through setNewData or addData.
        courseCommentsActivityAdapter = new CourseCommentsActivityAdapter(R.layout.course_comment_item, null, 1,meetFlag);
        commentsRecycle.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Draws 1-pixel dividers inset 15dp on each side, including one after the last row.
        commentsRecycle.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(CommonUtil.getColor(R.color.tab_underline_color))
                .margin(CommonUtil.dip2px(this, 15), CommonUtil.dip2px(this, 15))
                .size(1)
                .showLastDivider()
                .build());
        commentsRecycle.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycle.setAdapter(courseCommentsActivityAdapter);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * 评论成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommentSuccessEvent(CommentSuccessEvent commentSuccessEvent) {
        // autoRefresh invokes onRefresh, so a newly posted comment reloads the list from offset 0.
        commentSmartRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery, so this activity receives no further comment events once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
