/*
 * Shows one teacher timeline post with its author header, image grid and a paged list of replies,
 * and lets a signed-in user like or unlike it or post a comment. onCreate binds the views, adds
 * the header to the adapter and calls refresh. refresh reloads the header through refreshTeacher
 * and fetches reply page 1, while loadMore fetches the page held in mNextRequestPage. Both reply
 * requests end in setData, which advances the page counter, replaces or appends adapter data and
 * stops the matching spinner. Successful likes and comments re-run refresh and post a
 * RefreshTeacherEvent, and a RegisterLoginEvent also triggers refresh.
 */
package com.dravadex.yunduoketang.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.teacher.adapter.TeacherTimeLineDetailAdapter;
import com.dravadex.yunduoketang.teacher.bean.RefreshTeacherEvent;
import com.dravadex.yunduoketang.teacher.bean.TeacherTimeLineCommentBean;
import com.dravadex.yunduoketang.teacher.bean.TeacherTimelineBean;
import com.dravadex.yunduoketang.teacher.view.GridImageView;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.qa.ImagePagerActivity;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTimelineDetailActivity extends BaseActivity {

    /**
     * Replies requested per page; setData treats a response shorter than this as the last page and
     * disables load-more.
     */
    private static final int PAGE_SIZE = 12;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.image_like)
    ImageView image_like;
    @BindView(R.id.tv_send)
    View tv_send;
    @BindView(R.id.ed_content)
    AppCompatEditText ed_content;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    private TeacherTimeLineDetailAdapter mAdapter;
    private View mHeadView;
    /**
     * Page number for the next loadMore request; refresh sets it to 1 and every setData call
     * increments it, so after the first page arrives it is 2 and loadMore asks for page 2.
     */
    private int mNextRequestPage = 0;
    /**
     * Post identifier taken from the launching intent's "id" extra; it is 0 when the extra is
     * absent, and then the reply queries leave out statusId.
     */
    private long id;
    /**
     * Like state of the current user, set from the server in refreshTeacher and flipped after a
     * successful like request; support sends the opposite of it as the flag.
     */
    private boolean hasSupport;
    private CircleImageView image;
    private GridImageView image_grid;
    private TextView tv_name, tv_date, tv_comment, tv_tips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //activity根容器是否会调整大小以为软键盘腾出空间
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // ADJUST_PAN shifts the window instead of resizing it so the comment box stays above the
        // keyboard, and STATE_HIDDEN keeps the keyboard closed on entry; the next line clears the
        // fullscreen flag.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);

        setContentView(R.layout.activity_teacher_timeline_detail);
        // Binding must follow setContentView so the annotated fields are filled before they are
        // used below.
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Needed for hasLogin to receive login events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("动态详情");
        id = getIntent().getLongExtra("id", 0);
        mAdapter = new TeacherTimeLineDetailAdapter(R.layout.item_teacher_time_line_detail);
        recyclerview.setLayoutManager(new LinearLayoutManager(mCtx));
        recyclerview.setAdapter(mAdapter);
        // Inflated without a parent and added as the adapter's header, so it scrolls above the
        // replies.
        mHeadView = LayoutInflater.from(mCtx).inflate(R.layout.view_head_teacher_detail, null);
        mAdapter.addHeaderView(mHeadView);
        // initHead has to run before refresh and setListener, because the header request's
        // callback and the grid click listener use the views it looks up.
        initHead();
        refresh();

        setListener();
    }

    /**
     * Looks up the header's child views once, for refreshTeacher's callback and setListener.
     */
    private void initHead() {
        image = mHeadView.findViewById(R.id.image);
        image_grid = mHeadView.findViewById(R.id.image_grid);
        tv_name = mHeadView.findViewById(R.id.tv_name);
        tv_date = mHeadView.findViewById(R.id.tv_date);
        tv_comment = mHeadView.findViewById(R.id.tv_comment);
        tv_tips = mHeadView.findViewById(com.gartaro.video.R.id.tv_tips);
    }

    /**
     * Wires pull-to-refresh to refresh and load-more to loadMore, swaps the like icon and send
     * button on editor focus, and opens the image pager from the grid.
     */
    protected void setListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // While the comment box has focus, the send button takes the like icon's place; send
        // clears focus afterward, which swaps them back.
        ed_content.setOnFocusChangeListener((view, b) -> {
            image_like.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
            tv_send.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        });

        image_grid.setOnItemClickListener(new GridImageView.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> urlList, int position, View view) {
                // Each grid URL goes through CommonUtil.getImageUrl before the list is handed to
                // the pager, together with the tapped view, its size and the index tapped.
                List<String> newUrlList = new ArrayList<>();
                for (String url : urlList) {
                    newUrlList.add(CommonUtil.getImageUrl(url));
                }
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getWidth(), view.getHeight());
                ImagePagerActivity.startImagePagerActivity(TeacherTimelineDetailActivity.this, newUrlList, "sharedView", view, position, imageSize);
            }
        });
    }

    /**
     * Fetches the post and fills the header with name, text, date, comment and like counts,
     * avatar, images and like state. The page property carries whatever mNextRequestPage holds at
     * the moment refresh calls this, before refresh resets it.
     */
    private void refreshTeacher() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("statusId", id);
        NetManager.getApiDataFirstNet("teacher/status", jsonObject).subscribe(new ApiSubscriber<TeacherTimelineBean>(this) {
            @Override
            protected void onHandleSuccess(TeacherTimelineBean bean) {
                tv_name.setText(bean.getTeaherName());
                tv_comment.setText(bean.getContent());
                tv_date.setText(bean.getPublishTime());
                tv_tips.setText(String.format("评论 %s    点赞 %s", bean.getCommentsNum(), bean.getSupportNum()));
                GlideApp.with(mCtx).load(CommonUtil.getImageUrl(bean.getHeadpicUrl())).error(bean.getDefaultImage()).into(image);
                image_grid.setImages(bean.getImages(), true);
                // Syncs the local like state with the server so the next tap sends the opposite
                // flag.
                hasSupport = bean.hasSupport();
                image_like.setSelected(hasSupport);
                image_like.setImageResource(hasSupport ? R.mipmap.icon_likes_selected : R.mipmap.icon_likes_unselected);
            }
        });
    }

    /**
     * Reloads from scratch: header first, then reply page 1. Setting the counter to 1 before the
     * request means setData's increment leaves it at 2 for the next loadMore.
     */
    private void refresh() {
        refreshTeacher();
        mNextRequestPage = 1;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        if (id > 0) jsonObject.addProperty("statusId", id);
        NetManager.getApiDataFirstNet("teacher/queryReplayBypage", jsonObject)
                .subscribe(new ApiSubscriber<List<TeacherTimeLineCommentBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherTimeLineCommentBean> beanList) {
                        setData(true, beanList);
                    }
                });
    }

    /**
     * Requests the next reply page without resetting the counter; the counter advances only in
     * setData, which is called only from success callbacks, so another attempt after a request
     * that does not succeed asks for the same page.
     */
    private void loadMore() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        if (id > 0) jsonObject.addProperty("statusId", id);
        NetManager.getApiDataFirstNet("teacher/queryReplayBypage", jsonObject)
                .subscribe(new ApiSubscriber<List<TeacherTimeLineCommentBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherTimeLineCommentBean> beanList) {
                        setData(false, beanList);
                    }
                });
    }

    /**
     * Called from both reply callbacks. A refresh replaces the list even with null or empty data,
     * while a load-more appends only non-empty data. For example, 12 replies keep load-more
     * enabled, and 5 or none disable it.
     */
    public void setData(boolean isRefresh, List<TeacherTimeLineCommentBean> data) {
        mNextRequestPage++;
        // A null list counts as zero replies, which also disables load-more below.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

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
     * Stops the spinner that matches the finished request, refresh or load-more, but only when
     * CheckUtil.isNotEmpty accepts the layout.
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
     * Toggles the like. A user id of 0 or less sends the user to the login screen; otherwise flag
     * 1 asks to add a like and 0 to remove it, with replayType 0. On success the local state
     * flips, the icon and a scale animation show it, and the post and replies reload.
     */
    @OnClick(R.id.image_like)
    void support() {
        long userId = Setting.getInstance().getUserId();
        if (userId <= 0) {
            ARouterUtils.toNavigationByPath("/yd/LoginNewActivity");
            return;
        }
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("statusId", id);
        jsonObject.addProperty("replayType", 0);
        jsonObject.addProperty("flag", hasSupport ? 0 : 1);
        jsonObject.addProperty("userId", userId);
        NetManager.getApiDataFirstNet("teacher/addsupportOrcomment", jsonObject)
                .subscribe(new ApiSubscriber<String>(this) {
                    @Override
                    protected void onHandleSuccess(String bean) {
                        // The state flips only inside the success callback, so the icon and the
                        // next flag change only once the server has answered.
                        hasSupport = !hasSupport;
                        image_like.setSelected(hasSupport);
                        image_like.setImageResource(hasSupport ? R.mipmap.icon_likes_selected : R.mipmap.icon_likes_unselected);
                        if (hasSupport) {
                            animationAdd();
                        } else {
                            animationCancel();
                        }
                        refresh();
                        // Lets any other EventBus subscribers to RefreshTeacherEvent reload their
                        // data.
                        EventBus.getDefault().post(new RefreshTeacherEvent());
                    }
                });
    }

    /**
     * Posts a comment with replayType 1. It sends the user to login without a positive user id and
     * does nothing when the text is empty. On success the editor is cleared and unfocused, which
     * brings back the like icon, and the list reloads.
     */
    @OnClick(R.id.tv_send)
    void send() {
        long userId = Setting.getInstance().getUserId();
        if (userId <= 0) {
            ARouterUtils.toNavigationByPath("/yd/LoginNewActivity");
            return;
        }
        String edString = ed_content.getText().toString();
        if (CheckUtil.isEmpty(edString)) return;

        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("statusId", id);
        jsonObject.addProperty("replayType", 1);
        jsonObject.addProperty("flag", hasSupport ? 1 : 0);
        jsonObject.addProperty("content", edString);
        jsonObject.addProperty("userId", userId);
        NetManager.getApiDataFirstNet("teacher/addsupportOrcomment", jsonObject)
                .subscribe(new ApiSubscriber<String>(this) {
                    @Override
                    protected void onHandleSuccess(String bean) {
                        noticeError("发布成功！");
                        ed_content.setText("");
                        ed_content.clearFocus();
                        refresh();
                        EventBus.getDefault().post(new RefreshTeacherEvent());
                    }
                });

    }

    /**
     * Scales the like icon to 1.8 times its size about its centre over 500 ms; no fill-after is
     * set, so it returns to normal size at the end.
     */
    private void animationAdd() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 1.8f, 1f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        image_like.startAnimation(scaleAnimation);
    }

    /**
     * A smaller pulse, 1.3 times over 400 ms, played after an unlike.
     */
    private void animationCancel() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        image_like.startAnimation(scaleAnimation);
    }

    /**
     * 注册登录之后事件
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasLogin(RegisterLoginEvent messageEvent) {
        // Reloads so the like state and replies match the newly logged-in user.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, which pairs with the register call in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
