/*
 * Shows one answer as a list header, loads its second-level replies page by page below it, and
 * lets the user reply to the answer or to any reply. onCreate reads the extras, builds the header
 * and adapter, wires pull-to-refresh and load-more to loadReplies, and starts the first load. The
 * page counter and the isLoadMore flag decide whether results replace the list or extend it. A
 * reply passes login and permission checks, and ctrlBottom then opens the input bar and records
 * the target id. sendMessage sends the reply and, on success, raises addCount and reloads from the
 * first page; finish reports addCount to the caller.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.OneAnswersBean;
import com.dravadex.yunduoketang.net.response.bean.TwoAnswersBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.GlideUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.QaDetailInitComponent;
import com.dravadex.yunduoketang.view.adapter.QaDetailInitReplyTwoAdapter;
import com.dravadex.yunduoketang.view.dialog.QaProtocolContentDialog;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalImageViews;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 一条回答及其全部二级回复。extras：Bean（回答）、ReplyPrivilege、TYPE（3 首页问答，2 课程问答，
 * 课程问答须 ReplyPrivilege 为 1 才能回复）。回复过时以结果码 1 返回，addCount 为新增条数。
 */
public class QaAnswerDetailActivity extends BaseActivity implements QaDetailInitComponent.View {

    /**
     * Filled through the app component in createComponent, and mNetManager must be set before
     * loadReplies runs.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvList;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_bottom2)
    LinearLayout rlBottom2;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ed_content)
    EditText edContent;

    /**
     * The answer from the "Bean" extra; without it the activity finishes in onCreate before any
     * list setup.
     */
    private OneAnswersBean.DataBean bean;
    private int type;
    private int replyPrivilege;
    private QaDetailInitReplyTwoAdapter adapter;
    private TextView tvReplyCount;
    /**
     * Number of the last page requested; loadReplies increments it before each request.
     */
    private int page = 0;
    /**
     * Also serves as the load-more threshold: a page shorter than this turns load-more off.
     */
    private int pageSize = 50;
    /**
     * Chooses between replacing and appending results; the refresh and load-more listeners set it,
     * and it is cleared before reloading after a send.
     */
    private boolean isLoadMore;
    /**
     * 本页新增的回复数，返回给问答详情
     */
    private int addCount;
    /**
     * 输入框回复的对象：这条回答或某条二级回复
     */
    private int currentAnswerId;

    @Override
    protected void createComponent() {
        // After the base setup, the application's component injects mDaoSession and mNetManager
        // into this activity.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_rv_detail_layout);
        // Binding must come before initTitle and the view setup below, which use the bound fields.
        butterKnifeUnBinder = ButterKnife.bind(this);
        bean = (OneAnswersBean.DataBean) getIntent().getSerializableExtra("Bean");
        replyPrivilege = getIntent().getIntExtra("ReplyPrivilege", 0);
        type = getIntent().getIntExtra("TYPE", 3);
        // Runs before the null check, so the toolbar is styled even when the activity finishes
        // right away.
        initTitle();
        if (bean == null) {
            finish();
            return;
        }
        // 课程问答没有回复权限时不显示回复栏
        rlBottom.setVisibility(canReply() ? View.VISIBLE : View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts with a null data list; the first loadReplies call fills it.
        adapter = new QaDetailInitReplyTwoAdapter(this, null, this);
        adapter.setReplyPrivilege(replyPrivilege);
        // The header is added before setAdapter, so it is row 0 and the reply rows come after it.
        adapter.addHeaderView(initHeader());
        rvList.setAdapter(adapter);
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            loadReplies();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            loadReplies();
        });
        // First load with isLoadMore false, so page 1 is requested.
        loadReplies();
    }

    private boolean canReply() {
        // Only course Q&A (type 2) is restricted; for example, type 3 with privilege 0 can reply,
        // while type 2 with privilege 0 cannot.
        return type != 2 || replyPrivilege == 1;
    }

    private void initTitle() {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Bounds must be set for setCompoundDrawables to draw the icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        toolbarLeft.setOnClickListener(v -> onBackPressed());
        toolbarRight.setVisibility(View.GONE);
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        title.setText(R.string.qa_answer_detail);
    }

    /**
     * 回答本身作为列表头
     */
    private View initHeader() {
        // Reuses the reply row layout and hides the admire button and nested reply list, which do
        // not apply to the header.
        View header = View.inflate(this, R.layout.adapter_circle_reply_item, null);
        GlideUtils.loadDefaultAvatar(mCtx, bean.getImgurl(), (ImageView) header.findViewById(R.id.headIv));
        ((TextView) header.findViewById(R.id.nameTv)).setText(bean.getName());
        ((TextView) header.findViewById(R.id.timeTv)).setText(bean.getTimes());
        TextView contentTv = header.findViewById(R.id.contentTv);
        contentTv.setTextIsSelectable(true);
        contentTv.setText(bean.getAnswerDesc());
        header.findViewById(R.id.tv_admire).setVisibility(View.GONE);
        header.findViewById(R.id.rv_reply_list).setVisibility(View.GONE);
        // Kept in a field so that showReplyCount can update it after each successful send.
        tvReplyCount = header.findViewById(R.id.tv_comment);
        showReplyCount();
        MultiHorizontalImageViews images = header.findViewById(R.id.multi_horizontal_img);
        if (bean.getImgPaths() != null) {
            final List<String> urls = Arrays.asList(bean.getImgPaths());
            images.setVisibility(View.VISIBLE);
            images.setCanSetClick(true);
            images.setList(urls);
            // Each tap opens the image viewer at that index, using the tapped view's measured size
            // for the preview and "sharedView" as the transition name.
            images.setOnItemClickListener((view, position) -> {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(QaAnswerDetailActivity.this, urls, "sharedView", view, position, imageSize);
            });
        } else {
            images.setVisibility(View.GONE);
        }
        return header;
    }

    private void showReplyCount() {
        // Server count plus the replies sent on this screen; for example, 7 + 2 gives "9条回复".
        tvReplyCount.setText(String.format("%d条回复", bean.getCommentCount() + addCount));
    }

    private void loadReplies() {
        if (!isLoadMore) {
            // A refresh restarts paging, so with the increment below it asks for page 1; a
            // load-more keeps the counter and asks for the next page.
            page = 0;
        }
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("id", bean.getId());
        // Pre-increment, so the field already holds the page just requested before the response
        // arrives.
        jsonObject.addProperty("page", ++page);
        jsonObject.addProperty("pageSize", pageSize);
        mNetManager.getApiData("qa/loadSecondLevelAnswer", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<TwoAnswersBean.DataBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiListResult<TwoAnswersBean.DataBean>>() {
                                });
                        // A null parse result or null data counts as zero replies.
                        List<TwoAnswersBean.DataBean> replies = result == null ? null : result.getData();
                        int size = replies == null ? 0 : replies.size();
                        if (isLoadMore) {
                            if (size > 0) adapter.addData(replies);
                            mSwipeToLoadLayout.finishLoadMore(true);
                        } else {
                            // A refresh replaces the list, and the empty hint is then updated from
                            // the size.
                            adapter.setNewData(replies);
                            mSwipeToLoadLayout.finishRefresh(true);
                            showEmptyHint(size == 0);
                        }
                        // Example with pageSize 50: a full page of 50 keeps load-more on, and a
                        // page of 12 turns it off.
                        mSwipeToLoadLayout.setEnableLoadMore(size >= pageSize);
                        // A non-zero flag shows the server message, while the rows already applied
                        // above stay.
                        if (result != null && result.getFlag() != 0) {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void showEmptyHint(boolean empty) {
        // Clears any earlier hint first, so at most one footer is shown.
        adapter.removeAllFooterView();
        if (empty) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 50, 0, 50);
            tv.setText("暂无回复");
            adapter.addFooterView(tv);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean idLogined() {
        // A user id of -1 means not logged in; the login screen is opened and the caller stops.
        if (Setting.getInstance().getUserId() != -1) return true;
        ModeController.startLogin(this);
        return false;
    }

    /**
     * 回复这条回答
     */
    @OnClick(R.id.btn_reply)
    public void reply() {
        if (!idLogined()) return;
        if (!canReply()) {
            noticeError("无回复权限");
            return;
        }
        // Targets the answer itself, so the reply goes directly under it.
        ctrlBottom(true, bean.getId(), bean.getName());
    }

    /**
     * 回复某条二级回复
     */
    @Override
    public void update2AddCommentInit(int pos, TwoAnswersBean.DataBean item) {
        if (!idLogined()) return;
        if (!canReply()) {
            noticeError("无回复权限");
            return;
        }
        // Targets the tapped reply's id instead of the answer's.
        ctrlBottom(true, item.getId(), item.getName());
    }

    /**
     * show 为 true 时隐藏回复栏、显示输入框并弹出键盘，false 时反之并清空输入
     */
    private void ctrlBottom(boolean show, int answerId, String name) {
        // sendMessage reads this as answerId, and ctrlBottom(false, 0, "") resets it to 0.
        currentAnswerId = answerId;
        rlBottom.setVisibility(show ? View.GONE : View.VISIBLE);
        rlBottom2.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            edContent.setHint("回复:" + name);
            edContent.requestFocus();
            showKeyboard(edContent);
        } else {
            edContent.setText("");
            hideKeyboard(edContent);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ctrlBottom(false, 0, "");
                break;
            case R.id.tv_send:
                String message = StringUtils.getEditTextText(edContent);
                // Empty input is rejected, and sending goes ahead only once the Q&A protocol has
                // been accepted.
                if (message.length() <= 0) {
                    noticeError("回复内容不能为空");
                } else if (Setting.getInstance().isAgreeQAProtocol()) {
                    sendMessage(message);
                } else {
                    // 回复前须同意过问答协议
                    QaProtocolContentDialog dialog = new QaProtocolContentDialog(this);
                    // Accepting records the agreement, so later sends skip the dialog, and then
                    // sends the captured text.
                    dialog.setMListener(v -> {
                        Setting.getInstance().setAgreetQAProtocol();
                        sendMessage(message);
                    });
                    dialog.setWebUrl(getProtocolContentUrl());
                    dialog.show();
                }
                break;
        }
    }

    private void sendMessage(String message) {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        jsonObject.addProperty("answerDesc", message);
        jsonObject.addProperty("answerId", currentAnswerId);
        jsonObject.addProperty("questionId", bean.getQuestionId());
        // Level 2 marks a second-level reply, and questionId ties it to the answer's question.
        jsonObject.addProperty("answerLevel", 2);
        mNetManager.postApiDataNoCache("qa/addAnswer", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<JsonObject> answer = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                        });
                        if (answer == null) return;
                        // Only flag 0 counts as success; the count goes up and the list reloads
                        // from page 1 so the new reply appears.
                        if (answer.getFlag() == 0) {
                            addCount++;
                            showReplyCount();
                            isLoadMore = false;
                            loadReplies();
                        }
                        // Shown for both success and failure, prefixed with "回复".
                        noticeError("回复" + answer.getMsg());
                    }
                });
        // Runs as soon as the request is issued, not when its result arrives, so the input bar
        // closes and clears at once; answerId has already been read into the request.
        ctrlBottom(false, 0, "");
    }

    @Override
    public void finish() {
        if (addCount > 0) {
            // Result code 1 with addCount is set only when something was sent; otherwise the
            // caller gets the default result.
            setResult(1, new Intent().putExtra("addCount", addCount));
        }
        super.finish();
    }
}
