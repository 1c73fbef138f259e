/*
 * Shows one question and its replies. The question's images, tags and reply count form a header
 * view, and the first-level answers below it load in pages. onCreate binds views, applies router
 * extras, builds the toolbar and list, then requests the question detail; that request's success
 * handler fills the header and starts loading answers. The fields page, isLoadMore, finalCount and
 * detailQuestionId are shared by refresh, load-more, returning replies and inline replies. The
 * type extra (2 or 3) and the server's replyPrivilege together decide whether replying is allowed
 * and which bottom bar shows. First-level replies are written in QaReplyActivity, while replies to
 * an answer go through the inline editor and qa/addAnswer.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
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
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.OneAnswersBean;
import com.dravadex.yunduoketang.net.response.bean.QaDetailsBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.GlideUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.QaDetailComponent;
import com.dravadex.yunduoketang.view.adapter.QaDetailAdapter;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.QaProtocolContentDialog;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.widget.MultiImageVerticalViews;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers open this screen by this router path and pass TYPE, ID, ReplyPrivilege, AnsAuth, CanDel
 * and IsCorP as extras; ARouter.inject in onCreate copies them into the fields below.
 */
@Route(path = "/yd/QaDetailActivity")
public class QaDetailActivity extends BaseActivity implements QaDetailComponent.View {

    /**
     * Screen mode. 3 and 2 pick different titles and reply rules. It is also the result code given
     * to setResult and the value posted in BaseEvent after a delete.
     */
    @Autowired(name = "TYPE")
    public int type;
    /**
     * Question id sent to qa/queryQuestAnswerDetail; answer queries use detailQuestionId from the
     * response instead.
     */
    @Autowired(name = "ID")
    public int id;
    @Autowired(name = "ReplyPrivilege")
    public int mReplyPrivilege;
    @Autowired(name = "AnsAuth")
    public String mAnsAuth;
    /**
     * When true, the toolbar's right button is shown and starts deletion.
     */
    @Autowired(name = "CanDel")
    public boolean canDel;
    @Autowired(name = "IsCorP")
    public String IsCorP;
    /**
     * Loaded question detail; it is null until the detail request succeeds, which the delete
     * button checks.
     */
    QaDetailsBean.DataBean detailsBean;
    /**
     * loadOneLevelAnswerData pre-increments this counter, so the first request after a reset sends
     * page 1.
     */
    private int page = 0;
    private int pageSize = 50;
    /**
     * Reply count shown in the header. It is seeded from the server's answer count and then raised
     * locally after replies, so the detail is not reloaded.
     */
    private int finalCount = 0;
    private QaDetailAdapter circleDetailReplyAdapter;
    private TextView tvReplyCount;
    private int mPos = 0;
    /**
     * Reply permission from the detail response; with type 2, only the value 1 allows replying.
     */
    private int replyPrivilege;
    /**
     * Question id taken from the detail response and used for answer paging; questionId below is
     * instead the target of an inline reply.
     */
    private int detailQuestionId;
    private int questionId;
    /**
     * currentAnswerId, questionId and answerLevel are set when an answer's comment action is
     * tapped and are read later by sendMessage.
     */
    private int currentAnswerId;
    private int answerLevel;
    /**
     * Decides whether the empty-list hint includes a clickable link to reply.
     */
    private boolean canClick;
    /**
     * Read when a request starts, to decide whether page is reset, and again in setData, to choose
     * append or replace.
     */
    boolean isLoadMore;
    private ConfirmDialog mConfirmDialog;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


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
     * Order matters here. Views must be bound before initTitle and initView touch them, and router
     * injection must run before both because they read canDel and type. initData's request then
     * fills the header and loads answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_rv_detail_layout);
        butterKnifeUnBinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitle();
        initView();
        initData();
        mConfirmDialog = new ConfirmDialog(this);
    }


    /**
     * Reads the same extras as router injection but with fixed defaults (-1, false, null) instead
     * of the fields' current values.
     */
    private void getIntentData() {
        type = getIntent().getIntExtra("TYPE", -1);
        id = getIntent().getIntExtra("ID", -1);
        mReplyPrivilege = getIntent().getIntExtra("ReplyPrivilege", -1);
        mAnsAuth = getIntent().getStringExtra("AnsAuth");
        canDel = getIntent().getBooleanExtra("CanDel", false);
        IsCorP = getIntent().getStringExtra("IsCorP");

    }

    //删除或者关注
    private void showConfirmDialog(String title, String message, View.OnClickListener onClickListener) {
        // Reconfigures the one dialog built in onCreate each time, so any earlier title, message
        // and listener are replaced.
        mConfirmDialog.setText(title);
        mConfirmDialog.setContentText(message);
        mConfirmDialog.setOnclick(onClickListener);
        mConfirmDialog.show();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSwipeToLoadLayout.setEnableLoadMore(true);
        // Pull-to-refresh requests page 1 again for the loaded question with pos 0, which scrolls
        // to the top.
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            loadOneLevelAnswerData(detailQuestionId);
            isLoadMore = false;
        });
        // The adapter starts with no data; fillData adds the question header later.
        circleDetailReplyAdapter = new QaDetailAdapter(QaDetailActivity.this, null, this);
        circleDetailReplyAdapter.setType(type);
        // Load-more passes pos -1, so setData appends without scrolling.
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            loadOneLevelAnswerData(detailQuestionId, -1);

        });
        rvList.setAdapter(circleDetailReplyAdapter);
    }

    /**
     * Requests the question detail. On flag 0, fillData builds the header and starts answer
     * loading; otherwise the server message, or a fixed network-error text for an unparsed body,
     * is shown.
     */
    private void initData() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        mNetManager.getApiData("qa/queryQuestAnswerDetail", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        QaDetailsBean qaDetails = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaDetailsBean>() {
                        });
                        if (CheckUtil.isNotEmpty(qaDetails)) {
                            if (qaDetails.getFlag() == 0) {
                                fillData(qaDetails.getData());
                            } else ToastUtils.showShort(qaDetails.getMsg());
                        } else {
                            ToastUtils.showShort("网络错误");
                        }
                    }
                });


    }


    /**
     * Convenience overload that uses pos 0, so the list scrolls back to the top once the answers
     * arrive.
     */
    public void loadOneLevelAnswerData(int id) {
        loadOneLevelAnswerData(id, 0);
    }

    /**
     * pos controls scrolling after the response: -1 means no scroll, 0 scrolls to the top, and any
     * other value smooth-scrolls using the adapter's item count.
     */
    public void loadOneLevelAnswerData(int id, int pos) {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("id", id);
        // Example: on refresh, page is reset to 0 and sent as 1. A load-more after that sends 2.
        // page advances as soon as the request is built, before any response.
        if(!isLoadMore){
            page = 0;
        }
        jsonObject.addProperty("page", ++page);
        jsonObject.addProperty("pageSize", pageSize);
        mNetManager.getApiData("qa/loadFirstLevelAnswer", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        OneAnswersBean oneAnswers = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<OneAnswersBean>() {
                        });
                        List<OneAnswersBean.DataBean> answers = oneAnswers.getData();
                        setData(answers, pos);
                    }
                });

    }

    /**
     * In append mode, the items are added and load-more is finished. In replace mode, the list is
     * replaced; an empty or null result then shows the hint footer, disables load-more and ends
     * the refresh.
     */
    private void setData(List<OneAnswersBean.DataBean> answers, int pos) {
        if (isLoadMore) {
            circleDetailReplyAdapter.addData(answers);
            mSwipeToLoadLayout.finishLoadMore(true);
        } else {
            circleDetailReplyAdapter.setNewData(answers);
            if (answers!=null&&answers.size() > 0) {
                removeEmptyHintView();
                mSwipeToLoadLayout.finishRefresh(true);
                mSwipeToLoadLayout.setEnableLoadMore(true);
            } else {
                // canClick is set in fillData from type and replyPrivilege, so only screens that
                // allow replying get the clickable "写回复" link.
                if (canClick) {
                    showEmptyHintView("暂无回复，", "写回复");
                } else showEmptyHintView("暂无回复");
                mSwipeToLoadLayout.setEnableLoadMore(false);
                mSwipeToLoadLayout.finishRefresh();
            }
        }
        // -1 skips scrolling entirely; it is used by load-more and after an inline reply.
        if(pos!=-1){
            if (pos==0) {
                (( LinearLayoutManager)rvList.getLayoutManager()).scrollToPositionWithOffset(pos,0);
            }else {
                // Non-zero positions, such as finalCount + 1 from onActivityResult, are not used
                // as an index; the scroll target is the adapter's item count.
                int itemCount = circleDetailReplyAdapter.getItemCount();
                if (rvList != null) {
                    rvList.smoothScrollToPosition(itemCount );
                }
            }
        }

    }

    /**
     * Builds a footer hint whose second part is a blue clickable span that calls reply(). Existing
     * footers are removed first, so hints never pile up.
     */
    private void showEmptyHintView(String hint1, String hint2) {
        removeEmptyHintView();
        TextView tv = new TextView(this);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(hint1);
        simplifySpanBuild.append(new SpecialTextUnit(hint2, CommonUtil.getColor(R.color.blue))
                .setClickableUnit(new SpecialClickableUnit(tv, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, String clickText) {
                        reply();
                    }

                })))
                .build();
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 50, 0, 50);
        tv.setText(simplifySpanBuild.build());
        circleDetailReplyAdapter.addFooterView(tv);
        circleDetailReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Plain variant with no clickable part, used when replying is not allowed.
     */
    private void showEmptyHintView(String hint) {
        removeEmptyHintView();
        TextView tv = new TextView(this);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(hint);

        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 50, 0, 50);
        tv.setText(simplifySpanBuild.build());
        circleDetailReplyAdapter.addFooterView(tv);
        circleDetailReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every footer, including any hint, and redraws the list.
     */
    private void removeEmptyHintView() {
        circleDetailReplyAdapter.removeAllFooterView();
        circleDetailReplyAdapter.notifyDataSetChanged();
    }

    private void fillData(QaDetailsBean.DataBean data) {
        this.detailsBean = data;
//        通过 回复权限 控制 点击回复，1正常回复
        replyPrivilege = data.getReplyPrivilege();
        // type 3 always allows replying. type 2 hides the bottom reply bar unless replyPrivilege
        // is 1. Example: type 2 with replyPrivilege 0 hides rl_bottom and leaves canClick unset.
        if (type == 3) {
            canClick = true;
        } else if (type == 2) {
            goneBottom(replyPrivilege != 1);
            if (replyPrivilege == 1) {
                canClick = true;
            }
        }
        // The question header is inflated on its own and added as the adapter's header view, so it
        // scrolls together with the answers.
        View inflate = View.inflate(this, R.layout.activity_circle_detail_layout, null);
        TextView headline = (TextView) inflate.findViewById(R.id.tv_headline);
        TextView onTop = (TextView) inflate.findViewById(R.id.tv_top);
        TextView essential = (TextView) inflate.findViewById(R.id.tv_essence);
        TextView tvName = (TextView) inflate.findViewById(R.id.nameTv);
        TextView tvTime = (TextView) inflate.findViewById(R.id.timeTv);
        tvReplyCount = (TextView) inflate.findViewById(R.id.tv_reply_count);
        MultiImageVerticalViews multiImages = (MultiImageVerticalViews) inflate.findViewById(R.id.multi_images);
        TextView tvDesc = (TextView) inflate.findViewById(R.id.tv_questionDesc);
        TagFlowLayout tagFlowLayout = inflate.findViewById(R.id.tag_flowlayout);

        setImages(multiImages, Arrays.asList(data.getImgPaths()));

        ImageView ivImg = (ImageView) inflate.findViewById(R.id.headIv);
        onTop.setVisibility(data.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        essential.setVisibility(data.getEssenceFlag() == 1 ? View.VISIBLE : View.GONE);
        headline.setText(data.getQuestionTitle());
        GlideUtils.loadDefaultAvatar(mCtx, data.getHeadPic(), ivImg);
        tvName.setText(data.getUserName());
        // Launch time and view count joined by a bullet, e.g. time • 浏览量 12.
        tvTime.setText(data.getLaunchTime() + " • " + "浏览量" + " " + data.getScanCount());
        // Seeds the counter that onActivityResult and sendMessage later raise.
        finalCount = data.getAnswerCount();
        tvReplyCount.setText(String.format("%d条回复", finalCount));
        tvDesc.setText(data.getQuestionDesc());
        // type 3问答详情才有
        if (type == 3) {
            List<QaDetailsBean.DataBean.ClassifyRelationsBean> classifyRelations = data.getClassifyRelations();
            // When tags exist, a placeholder named "相关标签" is put in front of them. setFlowLayout
            // draws position 0 on a white background, so this placeholder reads as a label.
            if (classifyRelations.size() > 0) {
                QaDetailsBean.DataBean.ClassifyRelationsBean relationsBean = new QaDetailsBean.DataBean.ClassifyRelationsBean();
                relationsBean.setSecondeName("相关标签");
                classifyRelations.add(0, relationsBean);
                setFlowLayout(tagFlowLayout, classifyRelations);
            } else {
                setFlowLayout(tagFlowLayout, classifyRelations);
            }

        }

        //设置回复item
        detailQuestionId = data.getId();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        // Adds the header before answers load, so it sits above the first page.
        circleDetailReplyAdapter.addHeaderView(inflate);
        circleDetailReplyAdapter.setReplyPrivilege(replyPrivilege);
        // Loads page 1 and scrolls to the top.
        loadOneLevelAnswerData(detailQuestionId);
    }

    /**
     * Tapping an image opens ImagePagerActivity at that position. It passes the full path list,
     * the tapped view, the string "sharedView" and the view's measured width and height.
     */
    private void setImages(MultiImageVerticalViews multiImages, List<String> imagePaths) {
        multiImages.setList(imagePaths);
        multiImages.setOnItemClickListener(new MultiImageVerticalViews.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(View view, int position) {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(QaDetailActivity.this, imagePaths, "sharedView", view, position, imageSize);
            }
        });

    }

    private void initTitle() {
        Drawable fanhui = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable tinted = DrawableUtils.tintDrawable(fanhui, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Bounds are set by hand because setCompoundDrawables draws with each drawable's own
        // bounds and does not size them.
        tinted.setBounds(0, 0, tinted.getMinimumWidth(), tinted.getMinimumHeight());

        Drawable drawableDelete = CommonUtil.getDrawable(R.mipmap.delete_but);
        Drawable tintedDelete = DrawableUtils.tintDrawable(drawableDelete, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        tintedDelete.setBounds(0, 0, tintedDelete.getMinimumWidth(), tintedDelete.getMinimumHeight());

        toolbarLeft.setCompoundDrawables(tinted, null, null, null);
        toolbarLeft.setPadding(10, 0, 0, 0);
        toolbarRight.setCompoundDrawables(null, null, tintedDelete, null);
        toolbarRight.setPadding(0, 0, 0, 0);
        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns type as the result code with an Intent whose action is "back", the same
                // as onBackPressed.
                setResult(type, new Intent("back"));
                finish();
            }
        });
        // Hidden by default and shown only when canDel was passed as true.
        toolbarRight.setVisibility(View.GONE);
        if (canDel) {
            toolbarRight.setVisibility(View.VISIBLE);
            toolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until the detail has loaded.
                    if (detailsBean == null) return;
                    deleteCircle(detailsBean.getId());
                }
            });
        }
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // Any other type value leaves the title unchanged.
        if (type == 3) {
            title.setText(R.string.qa_detail);
        } else if (type == 2) {
            title.setText(R.string.course_qa);
        }
    }

    /**
     * Asks for confirmation, then posts the delete. The server message is shown whatever the
     * outcome. On flag 0, the result "del" is set, BaseEvent(type) and CourseStateChangeEvent are
     * posted on EventBus, and the screen finishes.
     */
    public void deleteCircle(int id) {
        showConfirmDialog("删除问答", "确定要删除该条问答吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject jsonObject = BasicBean.newInstance(mCtx);
                jsonObject.addProperty("token", Setting.getInstance().getToken());
                jsonObject.addProperty("id", id);
                mNetManager.postApiDataNoCache("qa/deleteQuestionById", jsonObject)
                        .subscribe(new GartaroProgressSubscriber<Response<String>>(QaDetailActivity.this, true) {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                GartaroApiResult<String> statusBeanGartaroApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<String>>() {
                                });
                                noticeError(statusBeanGartaroApiResult.getMsg());
                                if (statusBeanGartaroApiResult.getFlag() == 0) {
                                    setResult(type, new Intent("del"));
                                    EventBus.getDefault().post(new BaseEvent(type));
                                    EventBus.getDefault().post(new CourseStateChangeEvent());
                                    finish();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Renders each relation's name as a tag. Position 0 always gets a white background, whether or
     * not the "相关标签" placeholder was prepended.
     */
    private void setFlowLayout(TagFlowLayout tagFlowLayout, List<QaDetailsBean.DataBean.ClassifyRelationsBean> classifyRelationsBeans) {
        tagFlowLayout.setAdapter(new TagAdapter<QaDetailsBean.DataBean.ClassifyRelationsBean>(classifyRelationsBeans) {
            @Override
            public View getView(FlowLayout parent, int position, QaDetailsBean.DataBean.ClassifyRelationsBean bean) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mCtx).inflate(R.layout.item_bottom_tag_bbs_detail, parent, false);
                if (position == 0) {
                    linearLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.white));
                } else {
                    linearLayout.setBackground(mCtx.getResources().getDrawable(R.drawable.shape_bbs_tag_r3_bg));

                }

                TextView viewById = (TextView) linearLayout.findViewById(R.id.tv_tag);
                viewById.setText(bean.getSecondeName());
                return linearLayout;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

    }

    /**
     * A user id of -1 counts as signed out, and the login screen is started. Callers return early
     * when this yields false.
     */
    private boolean idLogined() {
        boolean isLogined = Setting.getInstance().getUserId() != -1;
        if (isLogined) {
        } else {
            ModeController.startLogin(this);
        }
        return isLogined;
    }

    /**
     * Opens QaReplyActivity for a first-level answer with request code 1; with type 2 this needs
     * replyPrivilege 1. questionId and ReplyName are added only once the detail has loaded. The
     * result is handled in onActivityResult.
     */
    @OnClick(R.id.btn_reply)
    public void reply() {
        if (!idLogined()) return;
        if (type == 3) {
            Intent complainIntent = new Intent(mCtx, QaReplyActivity.class);
            complainIntent.putExtra("TYPE", 1);
            complainIntent.putExtra("answerLevel", 1);
            if (CheckUtil.isNotEmpty(detailsBean)) {
                complainIntent.putExtra("questionId", detailsBean.getId());
                complainIntent.putExtra("ReplyName", detailsBean.getUserName());
            }
            complainIntent.putExtra("IsCorP", IsCorP);
            startActivityForResult(complainIntent, 1);
        } else if (type == 2) {
            if (replyPrivilege == 1) {
                Intent complainIntent = new Intent(mCtx, QaReplyActivity.class);
                complainIntent.putExtra("TYPE", 1);
                complainIntent.putExtra("answerLevel", 1);
                if (CheckUtil.isNotEmpty(detailsBean)) {
                    complainIntent.putExtra("questionId", detailsBean.getId());
                    complainIntent.putExtra("ReplyName", detailsBean.getUserName());
                }
                complainIntent.putExtra("IsCorP", IsCorP);
                startActivityForResult(complainIntent, 1);
            } else noticeError("无回复权限");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. Code 1 means replies were added: addCount
        // (0 if absent) is added to the count, and page 1 is reloaded with pos finalCount + 1.
        // Example: a count of 5 with addCount 1 shows "6条回复" and passes pos 7.
        if (resultCode == 1) {
            isLoadMore = false;
            int addCount = 0;
            if (data != null) {
                addCount = data.getIntExtra("addCount", 0);
            }
            finalCount += addCount;
            tvReplyCount.setText(String.format("%d条回复", finalCount));
            loadOneLevelAnswerData(detailQuestionId,finalCount+1);
        }else if (resultCode == 6) {
            if (type == 3) {
                showConfirmDialog(getString(R.string.already_save_draft), getString(R.string.click_reply_btn_can_again_edit), "toolbarLeft", type);
            } else if (type == 2) {
                showConfirmDialog(getString(R.string.already_save_draft), getString(R.string.click_reply_btn_can_again_edit), "toolbarLeft", type);
            }

        }

    }

    /**
     * Single-button notice that cannot be dismissed with back; its button only closes it.
     */
    private void showConfirmDialog(String line1, String line2, String s, int type) {
        mConfirmDialog.setText(line1, line2);
        mConfirmDialog.setMtextColor(CommonUtil.getColor(R.color.blue));
        mConfirmDialog.setCanBackCancel(false);
        mConfirmDialog.setRightBtnText(getString(R.string.i_know));
        mConfirmDialog.setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    /**
     * Like actions only show a toast with the position; no request is sent.
     */
    @Override
    public void update2AddFavorite(int pos) {
        noticeError(String.format("点击了第%d条数据的 赞", pos));
    }

    @Override
    public void update2AddFavoriteInit(int pos, OneAnswersBean.DataBean.TwoAnswersBean item) {
        noticeError(String.format("点击了二阶回复的第%d条数据的 赞", pos));
    }


    /**
     * Targets a first-level answer. It stores the answer's id and question id, sets answerLevel to
     * 2, and opens the inline editor addressed to the author. The permission rule is the same as
     * in reply().
     */
    @Override
    public void update2AddComment(int pos, OneAnswersBean.DataBean item) {
        if (!idLogined()) return;
        if (type == 3) {
            currentAnswerId = item.getId();
            questionId = item.getQuestionId();
            answerLevel = 2;
            ctrlBottom(true, item.getName(), pos);
        } else if (type == 2) {
            if (replyPrivilege == 1) {
                currentAnswerId = item.getId();
                questionId = item.getQuestionId();
                answerLevel = 2;
                ctrlBottom(true, item.getName(), pos);
            } else noticeError("无回复权限");
        }
    }

    /**
     * Same as update2AddComment but for a second-level item; the inline reply is still sent with
     * answerLevel 2.
     */
    @Override
    public void update2AddCommentInit(int pos, OneAnswersBean.DataBean.TwoAnswersBean item) {
        if (!idLogined()) return;
        if (type == 3) {
            currentAnswerId = item.getId();
            questionId = item.getQuestionId();
            answerLevel = 2;
            ctrlBottom(true, item.getName(), pos);
        } else if (type == 2) {
            if (replyPrivilege == 1) {
                currentAnswerId = item.getId();
                questionId = item.getQuestionId();
                answerLevel = 2;
                ctrlBottom(true, item.getName(), pos);
            } else noticeError("无回复权限");
        }
    }

    private void goneBottom(boolean isGone) {
        rlBottom.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * true swaps the reply bar for the inline editor, focuses it and shows the keyboard. false
     * brings back the reply bar, clears the text and hides the keyboard.
     */
    public void ctrlBottom(boolean isGone, String name, int position) {
        goneBottom(isGone);
        rlBottom2.setVisibility(isGone ? View.VISIBLE : View.GONE);
        if (isGone) {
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
        // Cancel closes the inline editor. Send rejects empty text and otherwise goes on to the
        // protocol check.
        switch (view.getId()) {
            case R.id.tv_cancel:
                ctrlBottom(false, "", -1);
                break;
            case R.id.tv_send:
                String message = StringUtils.getEditTextText(edContent);
                if (message.length() <= 0) {
                    noticeError("回复内容不能为空");
                } else {
                    toNextPageFormReplyQa(message);
                }
                break;
        }
    }

    /**
     * Nothing happens when isLogined() is false. If the Q&A protocol has not been agreed, a dialog
     * loads it from getProtocolContentUrl. Accepting it stores the agreement and sends the
     * message; the left button does nothing more.
     */
    private void toNextPageFormReplyQa(String message) {
        if (isLogined()) {
            boolean agreeQAProtocol = Setting.getInstance().isAgreeQAProtocol();
            if (agreeQAProtocol) {
                toNextPageFormReplyQaStep2(message);
            } else {
                QaProtocolContentDialog contentDialog = new QaProtocolContentDialog(this);
                contentDialog.setMListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Setting.getInstance().setAgreetQAProtocol();
                        toNextPageFormReplyQaStep2(message);
                    }
                });
                contentDialog.setMLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                contentDialog.setWebUrl(getProtocolContentUrl());
                contentDialog.show();
            }
        }

    }

    private void toNextPageFormReplyQaStep2(String message) {

        sendMessage(message);
    }

    /**
     * Posts the inline reply to the target stored by update2AddComment or update2AddCommentInit.
     * On flag 0, the count goes up by one and page 1 is reloaded with pos -1. The response message
     * is shown with "回复" in front either way.
     */
    private void sendMessage(String message) {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        jsonObject.addProperty("answerDesc", message);
        jsonObject.addProperty("answerId", currentAnswerId);
        jsonObject.addProperty("questionId", questionId);
        jsonObject.addProperty("answerLevel", answerLevel);

        mNetManager.postApiDataNoCache("qa/addAnswer", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<JsonObject> answer = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                        });
                        if (answer.getFlag() == 0) {
                            isLoadMore = false;
                            tvReplyCount.setText(String.format("%d条回复", ++finalCount));
                            loadOneLevelAnswerData(detailQuestionId,-1);
                        }
                        noticeError("回复" + answer.getMsg());

                    }
                });
        // Closes the editor right away, before the response arrives.
        ctrlBottom(false, "", -1);

    }

    @Override
    public void onBackPressed() {
        // Reports type as the result code with a "back" intent, the same as the toolbar back
        // button.
        setResult(type, new Intent("back"));
        super.onBackPressed();
    }

}
