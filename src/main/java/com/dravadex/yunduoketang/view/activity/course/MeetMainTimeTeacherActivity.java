/*
 * Lists, page by page, the teachers available for one course and time slot, and lets the user
 * toggle a teacher's slot in a cart kept through the injected DaoSession and shown in a bottom
 * sliding drawer. initView reads the slot from intent extras. findTeacherCanMeet sends the slot to
 * the server, replacing the list on refresh and appending to it on load-more. onMeetAction checks
 * the remaining hours, updates the stored cart and posts MeetChangeEvent, which this activity also
 * receives in order to rebuild the cart and pulse its buy view. The activity registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.MeetDataTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetTeacherAdapter;
import com.dravadex.yunduoketang.view.event.MeetChangeEvent;
import com.dravadex.yunduoketang.view.event.MeetCommitEvent;
import com.dravadex.yunduoketang.view.event.MeetDeleteEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartContentView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartHeadView;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.SlidingDrawer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按时间约课：列出在所选时间段（KEY_TIMEDATE 当天 KEY_TIMEBEGIN~KEY_TIMEEND）可约的老师，
 * 点“约课”把该老师这一课时放进底部约课车，再点一次取消。COURSE_ID 为课程 id。
 */
@Route(path = "/yd/MeetMainTimeTeacherActivity")
public class MeetMainTimeTeacherActivity extends BaseActivity
        implements OnDrawerOpenListener, OnDrawerCloseListener, MeetTeacherAdapter.OnTimeTeacherMeetListener {

    /**
     * Injected in createComponent. It is shared with the adapter and both cart views, which read
     * the locally saved slots from it.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.drawer)
    SlidingDrawer drawer;
    /**
     * Overlay that is visible while the drawer is open; tapping it closes the drawer.
     */
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.handle)
    MeetShopCartHeadView handle;
    @BindView(R.id.content)
    MeetShopCartContentView content;
    @BindView(com.teldadex.app_inteaching2018323.R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * The slot values from the intent are sent unchanged with every teacher query. timeDate
     * through timeLenth are also copied into each cart entry.
     */
    long classTypeId;
    /**
     * Milliseconds since the epoch, as new Date expects when the title is built.
     */
    long timeDate;
    String timeBegin;
    String timeEnd;
    int timeLenth;
    MeetTeacherAdapter adapter;
    /**
     * 最后一次加载成功的页，加载更多请求 page + 1
     */
    int page = 1;

    @OnClick({com.teldadex.app_inteaching2018323.R.id.toolbar_back, R.id.view_bg})
    public void viewClick(View view) {
        if (view.getId() == R.id.view_bg) {
            // The overlay stays disabled until onDrawerClosed re-enables it, so taps during the
            // close animation do not call animateClose again.
            view_bg.setEnabled(false);
            drawer.animateClose();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_main_time_teacher);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Missing numeric extras become 0 and missing times become null.
        classTypeId = getIntent().getLongExtra("COURSE_ID", 0L);
        timeDate = getIntent().getLongExtra("KEY_TIMEDATE", 0L);
        timeBegin = getIntent().getStringExtra("KEY_TIMEBEGIN");
        timeEnd = getIntent().getStringExtra("KEY_TIMEEND");
        timeLenth = getIntent().getIntExtra("KEY_TIMELENTH", 0);

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's current bounds, so they must be set explicitly
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The date is formatted as two-digit month and day in the default time zone, followed by
        // the begin and end times joined by a hyphen.
        mTitle.setText(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(timeDate))
                + " " + timeBegin + "-" + timeEnd);

        // The adapter starts empty; rows arrive only from findTeacherCanMeet.
        adapter = new MeetTeacherAdapter(this, new ArrayList<MeetTeacherBean>(), 1002, classTypeId);
        adapter.initTimeTeacherInfo(mDaoSession, timeDate, timeBegin);
        adapter.setListener(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Refresh always asks for page 1. Load-more asks for the page after the last one that
        // loaded successfully.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> findTeacherCanMeet(true, 1));
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> findTeacherCanMeet(false, page + 1));

        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
        // The first load is treated as a refresh, so the adapter's data is replaced.
        findTeacherCanMeet(true, 1);
    }

    /**
     * 分页查询这个时间段可约的老师（queryType 1：按时间）
     */
    protected void findTeacherCanMeet(boolean isRefresh, final int nextPage) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("classTypeId", classTypeId);
        params.addProperty("queryType", 1);
        params.addProperty("timeDate", timeDate);
        params.addProperty("timeBegin", timeBegin);
        params.addProperty("timeEnd", timeEnd);
        params.addProperty("timeLenth", timeLenth);
        // nextPage becomes page only after the server answers with flag 0.
        params.addProperty("pageNo", nextPage);
        params.addProperty("stuId", Setting.getInstance().getStuId());
        mNetManager.getApiDataFirstNet("course/findTeacherCanMeet", params)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<MeetDataTeacherBean>>() {
                                });
                        // The indicator stops before the result is inspected, so it stops on both
                        // success and server-side failure.
                        hideSwipeLoad(isRefresh);
                        // Success needs flag 0 and non-null data. Anything else shows the server's
                        // msg and leaves both the list and page unchanged.
                        if (result.getFlag() == 0 && result.getData() != null) {
                            page = nextPage;
                            MeetDataTeacherBean meetBean = result.getData();
                            // Example: pageNo 2 of totalPage 3 keeps load-more enabled for one
                            // more request; pageNo 3 of 3 disables it.
                            swipeToLoadLayout.setEnableLoadMore(meetBean.getPageNo() < meetBean.getTotalPage());
                            if (isRefresh) {
                                // A refresh hands the returned list straight to setNewData, while
                                // load-more skips a null list.
                                adapter.setNewData(meetBean.getTeachers());
                            } else if (meetBean.getTeachers() != null) {
                                adapter.addData(meetBean.getTeachers());
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                        // Runs after both success and server failure, so the empty hint matches
                        // whatever rows remain.
                        empty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // Transport failures only stop the indicator; page and data stay as they
                        // were.
                        super.onHandleError(e);
                        hideSwipeLoad(isRefresh);
                    }
                });
    }

    private void hideSwipeLoad(boolean isRefresh) {
        if (isRefresh) {
            swipeToLoadLayout.finishRefresh();
        } else {
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * 约课或取消：新约的先看剩余课时，够才放进约课车
     */
    @Override
    public void onMeetAction(View view, MeetTeacherBean itemBean) {
        // A userId of -1 opens the login screen and leaves the cart untouched.
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(mCtx);
            return;
        }
        // The entry combines this row's ids and teacher details with the slot from the intent.
        // SqlUtil uses this bean to decide whether the slot is already in the cart.
        TeacherHourBean hourBean = new TeacherHourBean();
        hourBean.setId((int) itemBean.getId());
        hourBean.setTeacherId(itemBean.getTeacherId());
        hourBean.setTeachername(itemBean.getName());
        hourBean.setHeadpicUrl(itemBean.getHeadpicUrl());
        hourBean.setTimeDate(timeDate);
        hourBean.setTimeBegin(timeBegin);
        hourBean.setTimeEnd(timeEnd);
        hourBean.setTimeLenth(timeLenth);
        // Only a new entry is checked against the hour budget; an entry already in the cart goes
        // straight to SqlUtil.
        if (!SqlUtil.isContainInTeacherHourBeans(mDaoSession, hourBean)) {
            MeetNumInfo meetInfo = SqlUtil.getMeetInfo(mDaoSession);
            // Example: totalClassHour 10, lessonPlan 6 and 4 hours already in the local cart
            // leaves 0, so the add is refused with a toast; with 3 in the cart, 1 remains and the
            // add goes ahead. A totalClassHour of 0 or less skips the check.
            if (meetInfo.getTotalClassHour() > 0
                    && meetInfo.getTotalClassHour() - meetInfo.getLessonPlan() - SqlUtil.getLocalMeetHourNum(mDaoSession) <= 0) {
                YDToastUtil.showToast(mCtx, R.string.meet_hour_out);
                return;
            }
        }
        // After SqlUtil updates the stored entry, every row is redrawn and MeetChangeEvent is
        // posted, which this activity also receives to refresh the cart.
        SqlUtil.saveOrRemoveTeacherHourBean(mCtx, mDaoSession, hourBean);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MeetChangeEvent());
    }

    @Override
    public void onDrawerOpened() {
        view_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerClosed() {
        // Hiding the overlay and re-enabling it undoes the disable set in viewClick.
        view_bg.setVisibility(View.GONE);
        view_bg.setEnabled(true);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the cart reflects the stored data each time the screen
        // resumes.
        resetShoppingCart();
        super.onResume();
    }

    private void resetShoppingCart() {
        // Both cart views read the current cart from the DaoSession; the head view also gets the
        // course id and NetManager.
        handle.initMeetInfo(this, classTypeId, mNetManager, mDaoSession);
        content.initMeetInfo(mDaoSession);
    }

    /**
     * 约课车里删掉一项后刷新“约课/已约”状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetDeleteEvent(MeetDeleteEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetChangeEvent(MeetChangeEvent event) {
        // Also fires for this activity's own posts from onMeetAction. The cart is rebuilt, then
        // the buy view scales to 110% and back over 200 ms.
        resetShoppingCart();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(ObjectAnimator.ofFloat(handle.getBuyView(), "scaleX", 1.0f, 1.1f, 1.0f))
                .with(ObjectAnimator.ofFloat(handle.getBuyView(), "scaleY", 1.0f, 1.1f, 1.0f));
        animatorSet.start();
    }

    /**
     * 约课提交后关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering an object that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
